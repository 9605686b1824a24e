/* Stand-in for React Native (com.facebook.react.common): the host lifecycle states the instance manager tracks. Not the real SDK. */
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
