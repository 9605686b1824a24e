/* Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): pull-down refresh and pull-up load-more around one scrollable child, on a plain ViewGroup. Not the real library. */
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The first child that is not the header or bottom view is the content (a RecyclerView from XML).
 * Pulling it down at its top and letting go past the header's height calls onRefresh; pulling it
 * up at its bottom past the bottom view's height calls onLoadMore. finishRefreshing and
 * finishLoadmore close them again. Header, bottom view and content move together by translationY.
 */
public class TwinklingRefreshLayout extends ViewGroup {

    /** Implemented by the header and bottom views; the layout tells them what to show. */
    public interface StateView {
        /**
         * In the library, headers and bottom views implement IHeaderView and IBottomView, which
         * get several callbacks instead of one state number, so a library header view does not fit
         * this stub.
         */
        void onStateChanged(int state);
    }

    /** Pulled, not yet far enough. */
    public static final int STATE_PULL = 0;
    /** Pulled far enough: letting go starts the refresh or load. */
    public static final int STATE_RELEASE = 1;
    /** Refreshing or loading, waiting for the finish call. */
    public static final int STATE_WORKING = 2;
    /** Finished and closing. */
    public static final int STATE_DONE = 3;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_HEADER = 1;
    private static final int DRAG_BOTTOM = 2;
    private static final int CLOSE_MS = 300;

    private View header;
    private View bottom;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loading;
    /** Positive: the header is out by this many px; negative: the bottom view is. */
    private float offset;
    private ValueAnimator animator;
    private final int touchSlop;
    private int drag = DRAG_NONE;
    private float downY;
    private float lastY;

    /**
     * The stub reads nothing from attrs. The library takes its tr_ XML attributes here, such as
     * the header height and whether load-more is enabled.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View view) {
        header = replace(header, view);
    }

    public void setBottomView(View view) {
        bottom = replace(bottom, view);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            view.setTranslationY(offset);
        }
        return view;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            notify(header, STATE_DONE);
            animateTo(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            notify(bottom, STATE_DONE);
            animateTo(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != bottom) {
                return child;
            }
        }
        return null;
    }

    private int heightOf(View view, int fallbackDp) {
        if (view != null && view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return (int) (fallbackDp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void notify(View view, int state) {
        if (view instanceof StateView) {
            ((StateView) view).onStateChanged(state);
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(float target) {
        stopAnimation();
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(CLOSE_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View c = content();
        if (!isEnabled() || c == null || refreshing || loading) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                drag = DRAG_NONE;
                super.dispatchTouchEvent(ev);
                // Claim the gesture even if the child does not, so the moves keep coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (drag == DRAG_NONE && Math.abs(y - downY) > touchSlop) {
                    if (y > downY && offset >= 0 && !c.canScrollVertically(-1)) {
                        drag = DRAG_HEADER;
                    } else if (y < downY && offset <= 0 && !c.canScrollVertically(1)) {
                        drag = DRAG_BOTTOM;
                    }
                    if (drag != DRAG_NONE) {
                        stopAnimation();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                if (drag != DRAG_NONE) {
                    dragBy(dy / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != DRAG_NONE) {
                    int was = drag;
                    drag = DRAG_NONE;
                    release(was);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dragBy(float move) {
        float next = offset + move;
        if (drag == DRAG_HEADER) {
            next = Math.max(0, Math.min(next, getHeight()));
            setOffset(next);
            notify(header, next >= heightOf(header, 60) ? STATE_RELEASE : STATE_PULL);
        } else {
            next = Math.min(0, Math.max(next, -getHeight()));
            setOffset(next);
            notify(bottom, -next >= heightOf(bottom, 50) ? STATE_RELEASE : STATE_PULL);
        }
    }

    private void release(int was) {
        if (was == DRAG_HEADER && offset >= heightOf(header, 60)) {
            refreshing = true;
            notify(header, STATE_WORKING);
            animateTo(heightOf(header, 60));
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (was == DRAG_BOTTOM && -offset >= heightOf(bottom, 50)) {
            loading = true;
            notify(bottom, STATE_WORKING);
            animateTo(-heightOf(bottom, 50));
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == bottom || child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + padW, widthMeasureSpec),
                resolveSize(height + padH, heightMeasureSpec));
        int inner = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - padW), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.measure(inner, free);
        }
        if (bottom != null) {
            bottom.measure(inner, free);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int end = (b - t) - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - h, left + w, top);
            } else if (child == bottom) {
                child.layout(left, end, left + w, end + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }
}
