package com.selrotix.core.base;

import android.app.Application;

/**
 * Keeps the running application where code without a context of its own can reach it.
 */
public class BaseApplication extends Application {

    public static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
