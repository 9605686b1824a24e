package com.selrotix.tanwinpb.Base.BaseViewpager;

import android.content.Context;
import android.view.View;

/**
 * One page of a CommonViewPager: makes the page's view once, then fills it with the page's data.
 *
 * @param <T> the type of one page's data
 */
public interface ViewPagerHolder<T> {

    /**
     * Makes the page's view; called once per page.
     */
    View createView(Context context);

    /**
     * Fills the view made by createView with the data of the page at position.
     */
    void onBind(Context context, int position, T data);
}
