package com.selrotix.tanwinpb.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout whose own scrolling can be turned off, for grids inside a scrolling page.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both this flag and the parent's own rule; turning the flag back on
        // restores the parent's rule.
        return isScrollEnabled && super.canScrollVertically();
    }
}
