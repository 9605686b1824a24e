/*
 * Lets JavaScript close a native screen. init stores an Activity in a static field that every
 * instance of the module shares. finishActivity finishes that Activity and then drops the
 * reference through finishO.
 */
package com.selrotix.tanwinpb.reactModule.reactInit;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class ReactFinish extends ReactContextBaseJavaModule {
    /**
     * Static, so every instance sees the Activity passed to init; it stays null until init runs.
     */
    private static Activity activity;

    public ReactFinish(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module through NativeModules under this exact string.
        return "ReactFinish";
    }

    public static void init(Activity activity1){
        activity = activity1;
    }

    @Override
    public Map<String, Object> getConstants() {
        // The map is empty, so the module exports no constants to JavaScript.
        final Map<String, Object> constants = new HashMap<>();
        return constants;
    }

    @ReactMethod
    public void finishActivity() {
        // Does nothing if init was never called or the reference was already cleared, so a second
        // call after the first is ignored.
        if (activity != null) {
            activity.finish();
        }
        finishO();
    }

    public void finishO(){
        if (activity != null) {
            activity = null;
        }
    }
}
