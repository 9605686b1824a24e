/*
 * Opens NoticeCenterActivity straight from JavaScript, starting it from whichever Activity
 * AppManager reports as current, rather than posting an event the way ReactMessage does.
 */
package com.selrotix.tanwinpb.reactModule.reactInit;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;

public class ReactMsg extends ReactContextBaseJavaModule {
    public ReactMsg(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactMsg";
    }

    @ReactMethod
    public void goMsg() {
        // Starting from an Activity context needs no new-task flag, unlike the application-context
        // start in ReactLogout.
        AppManager.currentActivity().startActivity(new Intent(AppManager.currentActivity(), NoticeCenterActivity.class));
    }

}
