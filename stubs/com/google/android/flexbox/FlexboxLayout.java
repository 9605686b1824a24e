/* Stand-in for FlexboxLayout (com.google.android.flexbox): a row layout that wraps its children onto new lines. Not the real library. */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Always behaves like flexDirection="row" with flexWrap="wrap" and items at the start, which is
 * the FlowLayout stand-in's layout: children keep their measured size and margins, and a child that
 * does not fit starts a new line.
 */
public class FlexboxLayout extends FlowLayout {

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
