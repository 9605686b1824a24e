package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled past its top or bottom: its content follows the finger at half
 * the distance and springs back when released.
 */
public class OverScrollView extends ScrollView {

    /**
     * How far the content moves for each pixel dragged past an end.
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final long SPRING_BACK_MILLIS = 300;

    private float lastY;
    private boolean pulling;

    public OverScrollView(Context context) {
        super(context);
        init();
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The platform's edge effect is turned off, so the translation below is the only sign of a
        // pull.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Notes where a touch starts even when a child takes the press, so a drag the view takes over
     * later is measured from there.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            // With no child there is nothing to move, so plain ScrollView handling applies.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // lastY is updated on every move, so dy is the step since the previous event, not
                // since the touch went down.
                lastY = ev.getY();
                float offset = content.getTranslationY();
                // canScrollVertically(-1) is false at the top and canScrollVertically(1) is false
                // at the bottom. A pull starts only at the matching end.
                boolean pullDown = dy > 0 && !canScrollVertically(-1);
                boolean pullUp = dy < 0 && !canScrollVertically(1);
                if (pulling || pullDown || pullUp) {
                    // The content moves half the drag. For example, at offset 0 a 40 px drag down
                    // gives 20 px. A pull under way keeps following the finger in either
                    // direction.
                    float next = offset + dy * DRAG_RATIO;
                    // Pulling back across the resting place ends the pull and lets the view scroll.
                    if (offset > 0 && next < 0 || offset < 0 && next > 0) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    pulling = next != 0;
                    if (pulling) {
                        // Consuming the move keeps ScrollView from also scrolling by the same
                        // step.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    // The content springs back whenever it is off its resting place, even if this
                    // gesture did not move it.
                    content.animate().translationY(0).setDuration(SPRING_BACK_MILLIS)
                            .setInterpolator(new DecelerateInterpolator()).start();
                }
                if (pulling) {
                    pulling = false;
                    // ScrollView gets a cancel instead of the release, so it ends its drag without
                    // starting a fling from the pull.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    // obtain makes a copy, and the copy is recycled once used.
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
