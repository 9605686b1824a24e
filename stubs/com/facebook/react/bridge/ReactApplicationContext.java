/* Stand-in for React Native (com.facebook.react.bridge): the context native modules run with, a plain wrapper of the app context. Not the real SDK. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
