/*
 * Shows three earnings-detail pages in a swipeable pager with a tab strip above it. initView
 * builds the title list and the fragment list, configures the tab strip and then gives the pager
 * its adapter. The titles list is read by the tab adapter's callbacks and by the pager adapter, so
 * it has to be filled first. The title at position i labels the fragment at position i in
 * mFragments, so both lists must keep the same order and length.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.rd.draw.data.Indicator;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.HomePagerAdapter;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Describe:收益明细
 */
public class EarningDetailActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> titles;
    private List<Fragment> mFragments;
    private HomePagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earningdetail;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("收益明细");
        initPagerTitle();
        initViewPager();
        initMagicIndicator();
        showPagerData();

    }

    private void initPagerTitle() {
        titles = new ArrayList<>();
        titles.add("全部收益");
        titles.add("报单收益");
        titles.add("报单赏金");
    }

    /**
     * Each fragment sits at the same index as its title in initPagerTitle.
     */
    private void initViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new AllEarningDetailFragment());
        mFragments.add(new DeclarationEarningDetailFragment());
        mFragments.add(new DeclarationMoneyRewardFragment());
    }

    /**
     * 将Fragment和标题添加到容器中
     */
    private void showPagerData() {
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mAdapter.setFragments(mFragments);
        viewPager.setAdapter(mAdapter);
        // Opens on index 0, the tab labelled 全部收益.
        viewPager.setCurrentItem(0);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        // Gives the strip an opaque white background.
        tabLayout.setBackgroundColor(0xFFFFFFFF);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of sizing each one to
        // its text.
        commonNavigator.setAdjustMode(true);
        //设置平分屏幕
        commonNavigator.setSkimOver(true);//切换
        commonNavigator.setFollowTouch(true);//切换过度动画效果
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            //设置标题栏数量
            public int getCount() {
                // The null guard reports 0 if the navigator asks before titles is set. In
                // initView, titles is already filled, so the count is 3.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's colour fades between the normal and selected colours as the page
                // scrolls toward or away from this tab.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3164FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager, and the binding made by ViewPagerHelper feeds the
                        // scroll back to the strip.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            /**
             * 指示器
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                Indicator mIndicator = new Indicator();
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3164FF"));
                // MODE_EXACTLY draws the line at the fixed width set below, centred under the
                // title, instead of letting its width follow the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                int lineheight = AppUtil.dip2px(context, 3);
                int linewidth = AppUtil.dip2px(context, 25);

                //下边划线高度
                indicator.setLineHeight(lineheight);
                //下边划线宽度
                indicator.setLineWidth(linewidth);
                //下边划线圆角
                indicator.setRoundRadius(AppUtil.dip2px(context, 3));
                // During a swipe the line's start and end edges follow different curves, so the
                // line stretches and then shrinks as it moves.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                return indicator;
            }
        });
        // The navigator must be in place before the strip is bound to the pager.
        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip so that the titles and the
        // line follow swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }
}
