package com.selrotix.tanwinpb.utils;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Refresh listener for a TwinklingRefreshLayout that hands pull-to-refresh and load-more on to the
 * screen as plain onRefresh() and onLoad() calls.
 */
public class RefreshUtil extends RefreshListenerAdapter {

    private OnRefreshListener listener;

    public RefreshUtil(OnRefreshListener listener) {
        // Must not be null; both callbacks call it without a check.
        this.listener = listener;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        listener.onRefresh();
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        listener.onLoad();
    }

    /**
     * onLoad answers the layout's load-more.
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 上拉加载
         */
        void onLoad();
    }
}
