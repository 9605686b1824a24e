/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl): pull-to-refresh and load-more around one scrollable child, on a plain ViewGroup. Not the real library. */
package me.dkzwm.widget.srl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * The first child that is not the header or footer is the content (a RecyclerView or ListView from
 * XML). Pulling it down at its top shows the header; releasing past ratioToRefresh times the header
 * height starts a refresh. Pulling it up at its bottom (or, with auto load-more, scrolling to the
 * bottom) starts a load-more. Both call the listener's onRefreshBegin, and refreshComplete closes
 * whichever is open. Header, footer and content are moved together with translationY.
 */
public class SmoothRefreshLayout extends ViewGroup {

    /** Implemented by header and footer views; the layout tells them what to show. */
    public interface StatusView {
        void onStatusChanged(int status);
    }

    /** Pulled, not yet far enough. */
    public static final int STATUS_PULL = 0;
    /** Pulled far enough: letting go starts the refresh or load-more. */
    public static final int STATUS_RELEASE = 1;
    /** Refreshing or loading, waiting for refreshComplete. */
    public static final int STATUS_WORKING = 2;
    /** Finished and closing. */
    public static final int STATUS_DONE = 3;
    /** Footer only: there is no more data to load. */
    public static final int STATUS_NO_MORE = 4;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_HEADER = 1;
    private static final int DRAG_FOOTER = 2;

    private View header;
    private View footer;
    private RefreshingListenerAdapter listener;
    private IIndicator.IOffsetCalculator calculator;
    private float resistanceOfHeader = 1.65f;
    private float resistanceOfFooter = 1.65f;
    private float ratioToRefresh = 1.1f;
    private int durationToCloseHeader = 350;
    private int durationToCloseFooter = 350;
    private int durationOfBackToKeepHeader = 300;
    private int durationOfBackToKeepFooter = 300;
    private boolean autoLoadMore;
    private boolean loadMoreDisabled;
    private boolean disableLoadMoreWhenContentNotFull;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    /** Positive: the header is out by this many px; negative: the footer is. */
    private float offset;
    private ValueAnimator animator;
    private final int touchSlop;
    private int drag = DRAG_NONE;
    private float downY;
    private float lastY;
    private View watchedContent;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // A RecyclerView content reports its own scrolls (see watchContent).
                    if (!(content() instanceof RecyclerView)) {
                        maybeAutoLoadMore();
                    }
                }
            };

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View view) {
        header = replace(header, view);
    }

    public void setFooterView(View view) {
        footer = replace(footer, view);
        notifyFooter(noMoreData ? STATUS_NO_MORE : STATUS_PULL);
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

    public void setOnRefreshListener(RefreshingListenerAdapter listener) {
        this.listener = listener;
    }

    public void setIndicatorOffsetCalculator(IIndicator.IOffsetCalculator calculator) {
        this.calculator = calculator;
    }

    public void setResistanceOfHeader(float resistance) {
        resistanceOfHeader = resistance > 0 ? resistance : 1f;
    }

    public void setResistanceOfFooter(float resistance) {
        resistanceOfFooter = resistance > 0 ? resistance : 1f;
    }

    public void setRatioToRefresh(float ratio) {
        ratioToRefresh = ratio;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void setDurationToCloseFooter(int duration) {
        durationToCloseFooter = duration;
    }

    public void setDurationOfBackToKeepHeader(int duration) {
        durationOfBackToKeepHeader = duration;
    }

    public void setDurationOfBackToKeepFooter(int duration) {
        durationOfBackToKeepFooter = duration;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        autoLoadMore = enable;
    }

    public void setDisableLoadMore(boolean disable) {
        loadMoreDisabled = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        disableLoadMoreWhenContentNotFull = disable;
    }

    /** The content always moves together with the header and footer here, so nothing to switch. */
    public void setEnableCompatSyncScroll(boolean enable) {
    }

    /** While set, load-more is not started and the footer says there is nothing more. */
    public void setEnableNoMoreData(boolean enable) {
        noMoreData = enable;
        if (!loading) {
            notifyFooter(enable ? STATUS_NO_MORE : STATUS_PULL);
        }
    }

    /** Opens the header and starts a refresh, unless a refresh or load-more is still running. */
    public void autoRefresh() {
        if (refreshing || loading) {
            return;
        }
        startRefresh();
    }

    /** Ends the running refresh or load-more and closes the header or footer. */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            notifyHeader(STATUS_DONE);
            animateTo(0, durationToCloseHeader);
        }
        if (loading) {
            loading = false;
            notifyFooter(noMoreData ? STATUS_NO_MORE : STATUS_DONE);
            animateTo(0, durationToCloseFooter);
        }
    }

    private void startRefresh() {
        refreshing = true;
        notifyHeader(STATUS_WORKING);
        animateTo(headerHeight(), durationOfBackToKeepHeader);
        if (listener != null) {
            listener.onRefreshBegin(true);
        }
    }

    private void startLoadMore() {
        loading = true;
        notifyFooter(STATUS_WORKING);
        animateTo(-footerHeight(), durationOfBackToKeepFooter);
        if (listener != null) {
            listener.onRefreshBegin(false);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canLoadMore() {
        if (loadMoreDisabled || refreshing || loading) {
            return false;
        }
        View c = content();
        boolean full = c != null && (c.canScrollVertically(-1) || c.canScrollVertically(1));
        return full || !disableLoadMoreWhenContentNotFull;
    }

    private void maybeAutoLoadMore() {
        View c = content();
        if (autoLoadMore && !noMoreData && drag == DRAG_NONE && offset == 0 && c != null
                && c.isShown() && !c.canScrollVertically(1) && canLoadMore()) {
            startLoadMore();
        }
    }

    private int headerHeight() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : dp(60);
    }

    private int footerHeight() {
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : dp(50);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void notifyHeader(int status) {
        if (header instanceof StatusView) {
            ((StatusView) header).onStatusChanged(status);
        }
    }

    private void notifyFooter(int status) {
        if (footer instanceof StatusView) {
            ((StatusView) footer).onStatusChanged(status);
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

    private void animateTo(float target, int duration) {
        stopAnimation();
        if (duration <= 0 || offset == target) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(duration);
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
                    } else if (y < downY && offset <= 0 && !c.canScrollVertically(1) && canLoadMore()) {
                        drag = DRAG_FOOTER;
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
                    dragBy(dy);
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

    private void dragBy(float dy) {
        float move;
        if (calculator != null) {
            int status = offset > 0 ? 2 : offset < 0 ? 1 : 0;
            move = calculator.calculate(status, (int) Math.abs(offset), dy);
        } else {
            move = dy / (drag == DRAG_HEADER ? resistanceOfHeader : resistanceOfFooter);
        }
        float next = offset + move;
        if (Float.isNaN(next) || Float.isInfinite(next)) {
            next = 0;
        }
        if (drag == DRAG_HEADER) {
            next = Math.max(0, Math.min(next, getHeight()));
            setOffset(next);
            notifyHeader(next >= headerHeight() * ratioToRefresh ? STATUS_RELEASE : STATUS_PULL);
        } else {
            next = Math.min(0, Math.max(next, -getHeight()));
            setOffset(next);
            if (noMoreData) {
                notifyFooter(STATUS_NO_MORE);
            } else {
                notifyFooter(-next >= footerHeight() * ratioToRefresh ? STATUS_RELEASE : STATUS_PULL);
            }
        }
    }

    private void release(int was) {
        if (was == DRAG_HEADER) {
            if (offset >= headerHeight() * ratioToRefresh) {
                startRefresh();
            } else {
                animateTo(0, durationToCloseHeader);
            }
        } else {
            if (!noMoreData && -offset >= footerHeight() * ratioToRefresh) {
                startLoadMore();
            } else {
                animateTo(0, durationToCloseFooter);
            }
        }
    }

    /** Watches the content's scrolling so auto load-more can start when it reaches the bottom. */
    private void watchContent() {
        View c = content();
        if (c == watchedContent) {
            return;
        }
        watchedContent = c;
        if (c instanceof RecyclerView) {
            ((RecyclerView) c).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && recyclerView == watchedContent) {
                        maybeAutoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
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
        if (footer != null) {
            footer.measure(inner, free);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = (b - t) - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - h, left + w, top);
            } else if (child == footer) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        watchContent();
    }
}
