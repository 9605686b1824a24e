/* Stand-in for JPush (cn.jpush.android.api): init only keeps the app context; there is no push service here. Not the real SDK. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static Context appContext;

    private JPushInterface() {
    }

    public static void init(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }
}
