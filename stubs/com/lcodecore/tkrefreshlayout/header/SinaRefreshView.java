/* Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.header): a plain refresh header row with a spinner and a status text. Not the real library. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Unlike the library's header, this row has no arrow that turns once the pull passes the header
 * height. It has only a spinner while working and the status text.
 */
public class SinaRefreshView extends LinearLayout implements TwinklingRefreshLayout.StateView {

    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
        this(context, 60);
    }

    /** A row of the given height in dp, its text chosen by {@link #textFor}. */
    protected SinaRefreshView(Context context, int heightDp) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (heightDp * density + 0.5f));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        int size = (int) (20 * density + 0.5f);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density + 0.5f);
        addView(progress, lp);
        text = new TextView(context);
        text.setTextSize(14);
        text.setTextColor(Color.parseColor("#666666"));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(TwinklingRefreshLayout.STATE_PULL);
    }

    @Override
    public void onStateChanged(int state) {
        progress.setVisibility(state == TwinklingRefreshLayout.STATE_WORKING ? View.VISIBLE : View.GONE);
        text.setText(textFor(state));
    }

    /** The words the row shows for a state. */
    protected String textFor(int state) {
        switch (state) {
            case TwinklingRefreshLayout.STATE_RELEASE:
                return "释放刷新";
            case TwinklingRefreshLayout.STATE_WORKING:
                return "正在刷新";
            case TwinklingRefreshLayout.STATE_DONE:
                return "刷新完成";
            default:
                return "下拉刷新";
        }
    }
}
