package com.selrotix.tanwinpb.reactModule.reactUmen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.umeng.socialize.UMShareAPI;

/**
 * Umeng share module for the React pages; also runs the other modules' work on the main thread.
 */
public class ShareModule extends ReactContextBaseJavaModule {

    /**
     * Bound to the main looper, so work posted from the React bridge's own thread runs on the UI
     * thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UMShareModule";
    }

    /**
     * Starts the share SDK before the React page first renders.
     */
    public static void initSocialSDK(Activity activity) {
        // Only the side effect matters: this creates the share SDK instance for this activity.
        UMShareAPI.get(activity);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Returns at once; the runnable runs later, even if the caller is already on the main
        // thread.
        mHandler.post(runnable);
    }
}
