package com.selrotix.core.SwipeBackBase.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content so that a drag from the left edge slides it away and finishes the
 * screen once it is dragged out (or released past the threshold).
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Part of the width past which a released drag finishes the screen.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    /**
     * Set up in the constructor with only the left edge tracked, so a drag can start only at the
     * left edge.
     */
    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View content;
    private boolean enable = true;
    private float scrollPercent;
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the activity's content into this layout, which takes its place in the window.
     */
    public void attachToActivity(Activity activity) {
        // Call after setContentView, so that the decor view's first child is the screen's content.
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        // Removed from the decor first, because a view can have only one parent and addView fails
        // on a view that still has one.
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Slides the content out to the right; the screen finishes when it is gone.
     */
    public void scrollToFinishActivity() {
        // Reaching left == width makes onViewPositionChanged see scrollPercent 1 and finish the
        // screen. The invalidate starts the computeScroll loop that drives the slide.
        dragHelper.smoothSlideViewTo(content, content.getWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the gesture is off, touches pass through to the content.
        return enable && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing until the settle animation ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Listeners hear every left-edge touch. Only the content view is captured.
            boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                // Reset for each new edge drag, so onScrollOverThreshold fires at most once per
                // drag.
                overThreshold = false;
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
                }
            }
            return child == content && edge;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range lets the helper start a horizontal drag even over children that
            // take touches.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The content moves only right and never past fully out. With width 1080, -20 becomes
            // 0 and 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // For example, left 324 of width 1080 gives 0.3.
            scrollPercent = Math.abs((float) left / content.getWidth());
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(dragHelper.getViewDragState(), scrollPercent);
            }
            // Position callbacks continue while settling, so isFinishing keeps finish from running
            // twice. The content has already slid out, so the exit animation is turned off.
            if (scrollPercent >= 1 && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling finishes, and so does a release past the threshold. With width
            // 1000 and left 350, 0.35 is over 0.3, so the content slides out; otherwise it returns
            // to 0.
            int left = xvel > 0 || scrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            // Triggers computeScroll, which runs the settle.
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Each new state is reported with the last known scrollPercent.
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }

    /**
     * Told about the swipe: state changes with how far the content is out, the first touch on the
     * edge, and the first pass over the finishing threshold.
     */
    public interface SwipeListener {

        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
