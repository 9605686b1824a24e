/* Stand-in for React Native (com.facebook.react.bridge): a JS callback a module answers through; tests implement it to see the answer. Not the real SDK. */
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
