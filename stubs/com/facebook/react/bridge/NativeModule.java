/* Stand-in for React Native (com.facebook.react.bridge): a native module as a ReactPackage hands it over. Not the real SDK. */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
