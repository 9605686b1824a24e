package com.selrotix.core.utils;

import android.util.Log;

/**
 * Log wrapper that accepts null messages.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        // A null message is logged as "null" rather than passed on as null.
        Log.e(tag, String.valueOf(msg));
    }
}
