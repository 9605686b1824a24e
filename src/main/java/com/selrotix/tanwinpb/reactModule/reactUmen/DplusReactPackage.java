/*
 * React Native calls createNativeModules for a React context and gets six modules, each built on
 * that context. createViewManagers returns no native views.
 */
package com.selrotix.tanwinpb.reactModule.reactUmen;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.selrotix.tanwinpb.reactModule.reactInit.ReactFinish;
import com.selrotix.tanwinpb.reactModule.reactInit.ReactInit;
import com.selrotix.tanwinpb.reactModule.reactInit.ReactLogout;
import com.selrotix.tanwinpb.reactModule.reactInit.ReactMessage;
import com.selrotix.tanwinpb.reactModule.reactInit.ReactMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands the app's native modules to the React pages: sharing, the token, logout and tab
 * switching, the notice center and closing a screen.
 */
public class DplusReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list and new module objects are made on every call, so each module holds the
        // context it was created with.
        List<NativeModule> modules = new ArrayList<>();
        // This module is exposed to JavaScript under its getName value, "UMShareModule". React
        // Native rejects two modules with the same name, so each module here needs a distinct one.
        modules.add(new ShareModule(reactContext));
        modules.add(new ReactInit(reactContext));
        modules.add(new ReactLogout(reactContext));
        modules.add(new ReactMessage(reactContext));
        modules.add(new ReactMsg(reactContext));
        modules.add(new ReactFinish(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // With no view managers offered, a React page cannot use a native component from this
        // package.
        return Collections.emptyList();
    }
}
