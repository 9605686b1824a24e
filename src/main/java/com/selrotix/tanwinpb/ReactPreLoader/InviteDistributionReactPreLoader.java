/*
 * Does the same preloading as the home loader, but for the invitation screen: it uses
 * index.bundle, starts the app named TanwinApp and adds no video package. Its maps are private, so
 * callers reach the cached view and manager only through the two getters, which return null until
 * init has run. onDestroy detaches the view but keeps it cached for reuse.
 */
package com.selrotix.tanwinpb.ReactPreLoader;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.selrotix.tanwinpb.JpushConfiguration.Logger;
import com.selrotix.tanwinpb.reactModule.reactUmen.DplusReactPackage;
import com.selrotix.tanwinpb.reactModule.reactUmen.ShareModule;

import java.util.Map;

public class InviteDistributionReactPreLoader {

    private static final String TAG = "ReactPreLoader";
    private static final String PROJECT_KEY = "invitereact";

    //缓存RN根视图
    private static final Map<String, ReactRootView> CACHE_VIEW_MAP = new ArrayMap<>();

    //缓存RN根管理
    private static final Map<String, ReactInstanceManager> CACHE_MANAGE_MAP = new ArrayMap<>();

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
        // Only a missing view triggers creation, so the first activity's context stays with the
        // cached view and later calls have no effect.
        if (CACHE_VIEW_MAP.get(PROJECT_KEY) == null) {
            ReactRootView mReactRootView = new ReactRootView(activity);
            ReactInstanceManager mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(activity.getApplication())
                    .setBundleAssetName("index.bundle")
                    .setJSMainModulePath("index")
                    .addPackage(new MainReactPackage())
                    .addPackage(new DplusReactPackage())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
            ShareModule.initSocialSDK(activity);
            // The view and manager are stored only after the app has started, so an exception here
            // leaves nothing cached and the next init retries.
            mReactRootView.startReactApplication(mReactInstanceManager, "TanwinApp", null);
            CACHE_VIEW_MAP.put(PROJECT_KEY, mReactRootView);
            CACHE_MANAGE_MAP.put(PROJECT_KEY, mReactInstanceManager);
        }
    }

    public static void onDestroy() {
        try {
            ReactRootView rootView = getRootView();
            // The view is detached so a new parent can add it; if init never ran, the null view
            // throws here and the error is only logged.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.toString());
        }
    }

}
