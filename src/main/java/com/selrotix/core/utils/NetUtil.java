package com.selrotix.core.utils;

import com.selrotix.core.base.BaseApplication;

/**
 * Network check for code without a context of its own; asks with the running application.
 */
public class NetUtil {

    public static boolean isNetworkAvailable() {
        // Works only after BaseApplication.onCreate has set app.
        return NetworkUtil.isNetworkAvailable(BaseApplication.app);
    }
}
