/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner): guide pages in a ViewPager with page dots, and an enter/skip view that calls a delegate. Not the real library. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one full-size image per page. The enter view (and the skip view, if given) is looked up
 * by id in the window this banner sits in; the enter view shows only on the last page, the skip
 * view on every other page, and a tap on either calls the delegate.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<ImageView> pages = new ArrayList<>();
    private View enterView;
    private View skipView;

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = dp(24);
        addView(dots, dotsLp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /** One page per drawable resource, scaled with scaleType; the banner goes back to page 0. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        pages.clear();
        dots.removeAllViews();
        // localImageSize is not used here: each page gets the full resource through
        // setImageResource, while the real BGABanner decodes each image to fit within that size.
        for (int resId : resIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            image.setImageResource(resId);
            pages.add(image);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(0, false);
        showPosition(0);
    }

    /** Ids of 0 mean "no such view". Call it once the banner is in the activity's layout. */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        View root = getRootView();
        enterView = enterResId == 0 ? null : root.findViewById(enterResId);
        skipView = skipResId == 0 ? null : root.findViewById(skipResId);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        showPosition(pager.getCurrentItem());
    }

    private void showPosition(int position) {
        boolean last = pages.isEmpty() || position == pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
