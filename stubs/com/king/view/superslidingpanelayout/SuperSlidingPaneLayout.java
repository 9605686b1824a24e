/* Stand-in for SuperSlidingPaneLayout (com.king.view.superslidingpanelayout): a sliding pane on the support library's SlidingPaneLayout. Not the real library. */
package com.king.view.superslidingpanelayout;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;

/**
 * The first child is the menu under the pane, the second the pane that slides aside. Opening,
 * closing, dragging, fade colour, parallax and the slide listener are SlidingPaneLayout's own.
 */
public class SuperSlidingPaneLayout extends SlidingPaneLayout {
    private Mode mode = Mode.TRANSLATION;

    /** How the pane moves; TRANSLATION slides it sideways (SlidingPaneLayout's own motion). */
    public enum Mode {
        TRANSLATION
    }

    /** Told of the pane's slide offset (0 closed, 1 open) and when it opens or closes. */
    public interface PanelSlideListener extends SlidingPaneLayout.PanelSlideListener {
    }

    public SuperSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored; unlike the real library, the mode changes nothing.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
