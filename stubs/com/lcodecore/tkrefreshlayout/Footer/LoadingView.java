/* Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.Footer): a plain load-more bottom row with a spinner and a status text. Not the real library. */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * The refresh header's row, lower, with the load-more words.
 */
public class LoadingView extends SinaRefreshView {

    public LoadingView(Context context) {
        super(context, 50);
    }

    @Override
    protected String textFor(int state) {
        switch (state) {
            case TwinklingRefreshLayout.STATE_RELEASE:
                return "释放加载更多";
            case TwinklingRefreshLayout.STATE_WORKING:
                return "正在加载";
            case TwinklingRefreshLayout.STATE_DONE:
                return "加载完成";
            default:
                return "上拉加载更多";
        }
    }
}
