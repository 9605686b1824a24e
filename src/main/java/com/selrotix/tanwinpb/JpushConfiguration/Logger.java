/*
 * Static-only helper forwarding error messages to Android's Log with the caller's tag.
 */
package com.selrotix.tanwinpb.JpushConfiguration;

import android.util.Log;

/**
 * The app's log helper.
 */
public class Logger {

    private Logger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
