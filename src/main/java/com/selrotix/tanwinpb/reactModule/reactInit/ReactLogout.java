/*
 * Lets JavaScript drive native navigation: switching the home tab, changing the device screen
 * state, and logging out. Tab and screen requests are posted as EventBus events through
 * ShareModule.runOnMainThread, so native subscribers handle them. Logout runs after a delay,
 * clears the session and returns to the login screen.
 */
package com.selrotix.tanwinpb.reactModule.reactInit;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.HomeSelectMessageEvent;
import com.selrotix.tanwinpb.bean.ScalDeviceScreen;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.reactModule.reactUmen.ShareModule;
import com.selrotix.tanwinpb.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReactLogout extends ReactContextBaseJavaModule {

    private static Activity activity;

    public ReactLogout(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactLogout";
    }

    public static void init(Activity activity1){
        activity = activity1;
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        return constants;
    }

    @ReactMethod
    public void selectTabbarIndex(final String position){
        // The position string goes to subscribers unchanged inside HomeSelectMessageEvent; this
        // method does no parsing or range check.
        ShareModule.runOnMainThread( new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new HomeSelectMessageEvent(position));
            }
        });
    }

    @ReactMethod
    public void logout(){
        //退出系统
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // These steps run 800 ms after the call, in order: reset HttpManager, clear the
                // stored user info, start LoginActivity, then finish every activity AppManager
                // tracks. Starting the login screen before closing the stack keeps a screen on
                // display. An exception skips the remaining steps without any report.
                try {
                    HttpManager.setNull();
                    AppUtil.clearUserInfo(getReactApplicationContext());
                    Intent intent = new Intent(getReactApplicationContext(), LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getReactApplicationContext().startActivity(intent);
                    AppManager.finishAllActivity();
                } catch (Exception ignored) {

                }
            }
        },800);
    }
    @ReactMethod
    public void scalDeviceScreen(int screenState){
        int state = screenState;
        ShareModule.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The screenState integer is forwarded as given inside a ScalDeviceScreen event
                // for subscribers to interpret.
                EventBus.getDefault().post(new ScalDeviceScreen(state));
            }
        });
    }

    public void finishO(){
        if (activity != null) {
            activity = null;
        }
    }
}
