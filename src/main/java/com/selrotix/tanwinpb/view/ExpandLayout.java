package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A section that opens and closes: initExpand sets whether it starts open, toggleExpand opens a
 * closed one and closes an open one, and the click listener hears the new state.
 */
public class ExpandLayout extends LinearLayout {

    private boolean isExpand;
    private OnClickboolean click;

    public interface OnClickboolean {
        void onClickboolean(boolean s);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // GONE rather than INVISIBLE, so a closed section takes no space.
        setVisibility(isExpand ? VISIBLE : GONE);
    }

    public void toggleExpand() {
        initExpand(!isExpand);
        // Only toggleExpand tells the listener; initExpand changes the state silently.
        if (click != null) {
            click.onClickboolean(isExpand);
        }
    }

    public void setClick(OnClickboolean click) {
        this.click = click;
    }
}
