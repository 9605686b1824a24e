/*
 * Passes the stored user token to JavaScript through the pair of callbacks that React Native
 * methods use instead of return values.
 */
package com.selrotix.tanwinpb.reactModule.reactInit;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.selrotix.tanwinpb.utils.AppUtil;

public class ReactInit extends ReactContextBaseJavaModule {

    private static final String TOKEN = "token";
    private static final String USERID = "userId";

    public ReactInit(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactInit";
    }

    @ReactMethod
    public void token(Callback errorCallback, Callback successCallback) {
        try {
            // On success the callback gets two arguments: the token from the saved user info and a
            // fixed base URL string. Any exception goes to errorCallback with its message instead.
            successCallback.invoke(AppUtil.getUserInfo(getReactApplicationContext()).getT(),"http://api.backend.example");
        } catch (Exception e) {
            errorCallback.invoke(e.getMessage());
        }
    }
}
