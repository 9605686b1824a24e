/* Stand-in for React Native (com.facebook.react.uimanager): the type a ReactPackage lists its native views as; nothing renders them here. Not the real SDK. */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
