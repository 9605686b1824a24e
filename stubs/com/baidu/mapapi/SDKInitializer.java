/* Stand-in for Baidu map (com.baidu.mapapi): initialize only keeps the app context; there is no map service here. Not the real SDK. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }
}
