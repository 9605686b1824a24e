/* Stand-in for React Native (com.facebook.react.bridge): base of the app's native modules; their methods are called directly, as the host would. Not the real SDK. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    /**
     * Empty map here; React Native returns null.
     */
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }
}
