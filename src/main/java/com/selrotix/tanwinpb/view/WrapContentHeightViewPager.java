package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as its current page, so it can sit inside a scroll view. Each page registers
 * its root view with setObjectForPosition; resetHeight(position) makes the pager take that page's
 * height. Before any page is registered it is as tall as its tallest child. Given an exact height
 * (a fixed size or a layout weight), it takes that height and its pages scroll on their own.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int current;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is taken as given, and each page then scrolls inside it.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = 0;
        // UNSPECIFIED lets a page report its full height instead of being clipped to what the
        // parent offers.
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // current starts at 0, so page 0's view counts once registered, even before any
        // resetHeight call.
        View page = mChildrenViews.get(current);
        if (page != null) {
            page.measure(widthMeasureSpec, unbounded);
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unbounded);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // A height of 0 (no children, or none with height) leaves the parent's spec unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sizes the pager to the page at position (the page must have registered its view, else the
     * tallest child counts).
     */
    public void resetHeight(int position) {
        current = position;
        if (getLayoutParams() != null) {
            // Clears any fixed height in the layout params so the parent can pass a non-exact
            // spec, letting the page's height decide.
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        requestLayout();
    }

    /**
     * Records the root view of the page at position, so the pager can measure it.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        // Only the page on show changes the pager's height; other pages wait for resetHeight.
        if (position == current) {
            requestLayout();
        }
    }
}
