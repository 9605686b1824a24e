package com.selrotix.core.base;

import android.app.Application;

import com.selrotix.core.utils.AppManager;

/**
 * Keeps the running application where code without a context of its own can reach it, and has
 * AppManager track its screens.
 */
public class BaseApplication extends Application {

    public static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set on startup before anything can read app, such as NetUtil.
        app = this;
        AppManager.register(this);
    }
}
