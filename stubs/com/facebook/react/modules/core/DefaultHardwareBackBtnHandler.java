/* Stand-in for React Native (com.facebook.react.modules.core): the host's default back-press action. Not the real SDK. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
