/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl.extra.footer): a plain load-more footer row with a spinner and a status text. Not the real library. */
package me.dkzwm.widget.srl.extra.footer;

import android.content.Context;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * The header's row, lower, with the load-more words.
 */
public class ClassicFooter<T extends IIndicator> extends ClassicHeader<T> {

    public ClassicFooter(Context context) {
        super(context, 50);
    }

    @Override
    protected String textFor(int status) {
        switch (status) {
            case SmoothRefreshLayout.STATUS_RELEASE:
                return "松开加载更多";
            case SmoothRefreshLayout.STATUS_WORKING:
                return "正在加载...";
            case SmoothRefreshLayout.STATUS_DONE:
                return "加载完成";
            case SmoothRefreshLayout.STATUS_NO_MORE:
                return "没有更多数据了";
            default:
                return "上拉加载更多";
        }
    }
}
