/* Stand-in for Umeng share (com.umeng.socialize.utils): the app context the share SDK was first given (null until then). Not the real SDK. */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context;

    private DeviceConfig() {
    }
}
