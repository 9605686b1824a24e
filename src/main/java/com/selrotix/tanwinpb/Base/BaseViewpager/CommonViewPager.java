package com.selrotix.tanwinpb.Base.BaseViewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager whose pages come from holders: each page gets a new holder from the creator, which
 * makes the page's view and fills it with that page's data. Setting new data rebuilds every page.
 * Without an exact height it is as tall as its tallest page.
 *
 * @param <T> the type of one page's data
 */
public class CommonViewPager<T> extends FrameLayout {

    private final ViewPager viewPager;
    private final PagesAdapter adapter = new PagesAdapter();
    private final List<T> pages = new ArrayList<>();
    /**
     * Until a creator is set, the pager reports no pages.
     */
    private ViewPagerHolderCreator<? extends ViewPagerHolder<T>> creator;
    private PageChangeListener pageChangeListener;

    public CommonViewPager(Context context) {
        this(context, null);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pages live in the inner pager, which sets its own height when not fixed.
        viewPager = new WrapHeightViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    // Fires for swipes and for pages selected after a data change.
                    pageChangeListener.onChange(position);
                }
            }
        });
    }

    /**
     * Sets the holder creator and the pages; a null list shows no pages until data arrives.
     */
    public void setPages(List<T> data, ViewPagerHolderCreator<? extends ViewPagerHolder<T>> creator) {
        this.creator = creator;
        setPages(data);
    }

    /**
     * Replaces the pages, keeping the creator given before; a null list empties the pager.
     */
    public void setPages(List<T> data) {
        // Copies the data, so later changes to the caller's list reach the pager only through
        // another setPages.
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        // With POSITION_NONE this rebuilds every page. The new layout pass lets the height follow
        // the new pages.
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    /**
     * Told the position of the page that comes into view after a swipe or a data change.
     */
    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public interface PageChangeListener {
        void onChange(int position);
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A count of 0 keeps instantiateItem from running without a creator.
            return creator == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new holder for each page made; holders are never reused.
            ViewPagerHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            // Bound after createView, with the position and that page's data.
            holder.onBind(container.getContext(), position, pages.get(position));
            container.addView(view);
            // The view is its own key, which isViewFromObject checks with ==.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is made again after a data change, so it shows the new data.
         */
        @Override
        public int getItemPosition(Object object) {
            // Tells the pager to destroy and recreate every page on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    /**
     * Measures its pages when its height is not fixed and takes the tallest.
     */
    private static class WrapHeightViewPager extends ViewPager {

        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only a wrap_content or at-most height is computed; an exact one is kept.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Measured with unlimited height so each page reports its full height. Only
                    // pages the pager currently holds are counted. Heights 200, 350 and 300 give
                    // 350.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                // With no pages this fixes the height at 0.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
