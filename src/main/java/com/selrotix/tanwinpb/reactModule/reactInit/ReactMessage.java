/*
 * Gives JavaScript a goMsg call that asks the native side to show the message center by posting a
 * MessageCenterEvent on EventBus. Whatever native subscribers receive that event decide what
 * happens next. init stores an Activity in a static field shared across instances.
 */
package com.selrotix.tanwinpb.reactModule.reactInit;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.selrotix.tanwinpb.bean.MessageCenterEvent;
import com.selrotix.tanwinpb.reactModule.reactUmen.ShareModule;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReactMessage extends ReactContextBaseJavaModule {

    private static Activity activity;

    public ReactMessage(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactMessage";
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
    public void goMsg() {
        ShareModule.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Each call posts a new event that carries no data, so repeated calls reach
                // subscribers every time.
                EventBus.getDefault().post(new MessageCenterEvent());
            }
        });
    }

}
