/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl.extra.header): a plain header row with a spinner and a status text. Not the real library. */
package me.dkzwm.widget.srl.extra.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class ClassicHeader<T extends IIndicator> extends LinearLayout implements SmoothRefreshLayout.StatusView {

    private final ProgressBar progress;
    private final TextView text;

    public ClassicHeader(Context context) {
        this(context, 60);
    }

    /** A row of the given height in dp, its text chosen by {@link #textFor}. */
    protected ClassicHeader(Context context, int heightDp) {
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
        onStatusChanged(SmoothRefreshLayout.STATUS_PULL);
    }

    @Override
    public void onStatusChanged(int status) {
        progress.setVisibility(status == SmoothRefreshLayout.STATUS_WORKING ? View.VISIBLE : View.GONE);
        text.setText(textFor(status));
    }

    /** The words the row shows for a status. */
    protected String textFor(int status) {
        switch (status) {
            case SmoothRefreshLayout.STATUS_RELEASE:
                return "松开刷新";
            case SmoothRefreshLayout.STATUS_WORKING:
                return "正在刷新...";
            case SmoothRefreshLayout.STATUS_DONE:
                return "刷新完成";
            default:
                return "下拉刷新";
        }
    }
}
