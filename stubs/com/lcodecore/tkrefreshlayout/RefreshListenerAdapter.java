/* Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the listener TwinklingRefreshLayout calls when a refresh or load-more begins. Not the real library. */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Called when the header is pulled past its height and released. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Called when the bottom view is pulled past its height and released. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
