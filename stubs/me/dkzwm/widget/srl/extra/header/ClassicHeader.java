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
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * density + 0.5f));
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
        switch (status) {
            case SmoothRefreshLayout.STATUS_RELEASE:
                text.setText("松开刷新");
                break;
            case SmoothRefreshLayout.STATUS_WORKING:
                text.setText("正在刷新...");
                break;
            case SmoothRefreshLayout.STATUS_DONE:
                text.setText("刷新完成");
                break;
            default:
                text.setText("下拉刷新");
                break;
        }
    }
}
