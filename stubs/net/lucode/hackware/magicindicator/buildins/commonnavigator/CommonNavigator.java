/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator): lays out the adapter's title views in a row (shared width or scrolling) with its indicator under them, and moves both as the pager scrolls. Not the real library. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private boolean followTouch = true;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<Rect> titleBounds = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private int selectedIndex;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: the titles share the width evenly; false: they keep their own width and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) {
            build();
        }
    }

    /** true: titles passed over while the pager scrolls light up in turn. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /** true: the indicator moves with the finger; false: it jumps once a page is selected. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    /**
     * Unlike the library, whose navigator registers an observer so later adapter data changes
     * rebuild the tabs, this stub builds once for each call and watches nothing afterwards.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (followTouch) {
            if (indicator != null) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            scrollTitlesTo(position, positionOffset, false);
        }
        if (skimOver) {
            colorTitles(position + positionOffset);
        }
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        if (!followTouch) {
            if (indicator != null) {
                indicator.onPageScrolled(position, 0, 0);
            }
            scrollTitlesTo(position, 0, true);
        }
        if (!skimOver) {
            colorTitles(position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        titleBounds.clear();
        for (IPagerTitleView title : titles) {
            View v = (View) title;
            titleBounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
            if (followTouch) {
                indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
            } else {
                indicator.onPageScrolled(selectedIndex, 0, 0);
            }
        }
        if (followTouch) {
            scrollTitlesTo(scrollPosition, scrollOffset, false);
        } else {
            scrollTitlesTo(selectedIndex, 0, false);
        }
    }

    private void build() {
        removeAllViews();
        titles.clear();
        titleBounds.clear();
        indicator = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            row.addView((View) title, lp);
        }
        content.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        colorTitles(skimOver ? scrollPosition + scrollOffset : selectedIndex);
    }

    /** Gives each title how close the pager is to its page (1 on it, 0 a page or more away). */
    private void colorTitles(float pagerPosition) {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).onSelectedFraction(Math.max(0f, 1f - Math.abs(i - pagerPosition)));
        }
    }

    /** In scrolling mode, keeps the title of the pager's position in the middle of the strip. */
    private void scrollTitlesTo(int position, float offset, boolean smooth) {
        if (scrollView == null || titleBounds.isEmpty()) {
            return;
        }
        Rect current = titleBounds.get(Math.max(0, Math.min(position, titleBounds.size() - 1)));
        Rect next = titleBounds.get(Math.max(0, Math.min(position + 1, titleBounds.size() - 1)));
        float center = current.centerX() + (next.centerX() - current.centerX()) * offset;
        int x = (int) (center - scrollView.getWidth() / 2f);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
