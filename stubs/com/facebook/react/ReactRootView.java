/* Stand-in for React Native (com.facebook.react): a root view that shows a placeholder, since no JS bundle is here. Not the real SDK. */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {

    private ReactInstanceManager reactInstanceManager;
    private String moduleName;
    private TextView placeholder;

    public ReactRootView(Context context) {
        super(context);
    }

    /** Keeps the manager and component name and shows a placeholder instead of the JS app. */
    public void startReactApplication(ReactInstanceManager manager, String moduleName,
            Bundle initialProperties) {
        this.reactInstanceManager = manager;
        this.moduleName = moduleName;
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setGravity(Gravity.CENTER);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        placeholder.setText("The React page \"" + moduleName + "\" is not bundled in this build.");
    }

    /** Detaches the app from this view; the placeholder goes with it. */
    public void unmountReactApplication() {
        reactInstanceManager = null;
        moduleName = null;
        if (placeholder != null) {
            removeView(placeholder);
            placeholder = null;
        }
    }
}
