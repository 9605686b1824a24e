/*
 * Creates the home bundle's React Native root view and instance manager ahead of time and caches
 * both in static maps under one fixed key, so a screen can take a view that is already started.
 * Both getters return null until init has run, and onDestroy only detaches the view from its
 * parent while leaving both maps filled, so the same view can be attached again.
 */
package com.selrotix.tanwinpb.ReactPreLoader;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.ViewGroup;

import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.selrotix.tanwinpb.JpushConfiguration.Logger;
import com.selrotix.tanwinpb.reactModule.reactUmen.DplusReactPackage;
import com.selrotix.tanwinpb.reactModule.reactUmen.ShareModule;

import java.util.Map;

/**
 * 类描述：主页RN预加载
 */
public class HomeReactPreLoader {

    private static final String TAG = "HomeReactPreLoader";
    private static final String PROJECT_KEY = "homereact";

    //缓存RN根视图
    public static final Map<String, ReactRootView> CACHE_VIEW_MAP = new ArrayMap<>();

    //缓存RN根管理
    public static final Map<String, ReactInstanceManager> CACHE_MANAGE_MAP = new ArrayMap<>();

    //获取根view
    public static ReactRootView getRootView() {
        return CACHE_VIEW_MAP.get(PROJECT_KEY);
    }

    //获取根管理
    public static ReactInstanceManager getManager() {
        return CACHE_MANAGE_MAP.get(PROJECT_KEY);
    }

    /**
     * 初始化方法
     */
    public static void init(Activity activity) {
        // Only the view map guards creation, so later calls do nothing and the view keeps the
        // context of the first activity passed in.
        if (CACHE_VIEW_MAP.get(PROJECT_KEY) == null) {
            ReactRootView mReactRootView = new ReactRootView(activity);
            ReactInstanceManager mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(activity.getApplication())
                    .setBundleAssetName("home.bundle")
                    .setJSMainModulePath("index")
                    .addPackage(new MainReactPackage())
                    .addPackage(new DplusReactPackage())
                    .addPackage(new ReactVideoPackage())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
            ShareModule.initSocialSDK(activity);
            // Starts the JavaScript app registered as TanwinAppIndex; the objects are cached only
            // after this returns, so if it throws, the maps stay empty and a later init tries
            // again.
            mReactRootView.startReactApplication(mReactInstanceManager, "TanwinAppIndex", null);
            CACHE_VIEW_MAP.put(PROJECT_KEY, mReactRootView);
            CACHE_MANAGE_MAP.put(PROJECT_KEY, mReactInstanceManager);
        }
    }

    public static void onDestroy() {
        try {
            ReactRootView rootView = getRootView();
            // A view can have only one parent, so it is removed here so another screen can add it;
            // before init the null view makes this throw, and the catch only logs it.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.toString());
        }
    }
}
