package com.selrotix.core.SwipeBackBase.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout that lets a screen be swiped away from its edge.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
