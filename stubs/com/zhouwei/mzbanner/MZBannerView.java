/* Stand-in for MZBanner (com.zhouwei.mzbanner): a looping, auto-playing ViewPager banner with page clicks and optional dots. Not the real library. */
package com.zhouwei.mzbanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from a new holder each; with two or more items the pager repeats them many times
 * over so it can keep going forward. Listeners and clicks always get the item's own position
 * (0 to count - 1). After start() the banner moves on one page every delayed time, taking
 * duration ms for the move, and holds still while the user touches it.
 */
public class MZBannerView extends FrameLayout {
    private static final int LOOPS = 200;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    private BannerPageClickListener pageClickListener;
    private int realCount;
    private int delayedTime = 3000;
    private int duration = 800;
    private boolean playing;
    private ValueAnimator scrollAnimator;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (playing && realCount > 1) {
                scrollToNext();
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    /**
     * Reads none of the banner's own XML attributes, such as open_mz_mode, canLoop or
     * indicatorAlign. The real MZBanner reads them here to set its mode, looping and dot
     * alignment, so in this stub those attributes have no effect.
     */
    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (realCount == 0) {
                    return;
                }
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrolled(position % realCount, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (realCount == 0) {
                    return;
                }
                showIndicator(position % realCount);
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageSelected(position % realCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows data from the first item; each page gets its own holder from creator. */
    public <T> void setPages(List<T> data, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        final List<T> items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        stopScroll();
        realCount = items.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return realCount > 1 ? realCount * LOOPS : realCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int real = position % realCount;
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), real, items.get(real));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            pageClickListener.onPageClick(v, real);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        for (int i = 0; i < realCount; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(new View(getContext()), lp);
        }
        if (realCount > 1) {
            pager.setCurrentItem(realCount * LOOPS / 2, false);
        }
        showIndicator(0);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    /** Time in ms between two automatic page moves. */
    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Time in ms one automatic page move takes. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Starts moving on by itself; needs two or more pages. */
    public void start() {
        playing = true;
        handler.removeCallbacks(autoPlay);
        if (realCount > 1) {
            handler.postDelayed(autoPlay, delayedTime);
        }
    }

    /** Drags the pager one page on over duration ms (a plain smooth scroll before layout). */
    private void scrollToNext() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (pager.getCurrentItem() + 1 >= adapter.getCount()) {
            pager.setCurrentItem(realCount * LOOPS / 2 + pager.getCurrentItem() % realCount, false);
        }
        final int target = pager.getCurrentItem() + 1;
        int width = pager.getWidth();
        if (width <= 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(target, true);
            return;
        }
        final int[] dragged = {0};
        scrollAnimator = ValueAnimator.ofInt(0, width);
        scrollAnimator.setDuration(duration);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (pager.isFakeDragging()) {
                    pager.fakeDragBy(dragged[0] - value);
                }
                dragged[0] = value;
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                    // endFakeDrag may take a fast end as a fling one page further.
                    if (pager.getCurrentItem() != target) {
                        pager.setCurrentItem(target, false);
                    }
                }
            }
        });
        scrollAnimator.start();
    }

    private void stopScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlay);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            handler.removeCallbacks(autoPlay);
            handler.postDelayed(autoPlay, delayedTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        stopScroll();
        super.onDetachedFromWindow();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
