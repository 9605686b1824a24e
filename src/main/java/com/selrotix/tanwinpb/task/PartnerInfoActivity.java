package com.selrotix.tanwinpb.task;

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
import com.selrotix.tanwinpb.view.WrapContentHeightViewPager;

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
 * 订单详情
 */
public class PartnerInfoActivity extends HttpActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    private List<Fragment> mFragments;
    private List<String> titles;
    private HomePagerAdapter mAdapter;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partnerinfo;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("订单详情");
        // Null when the intent carries no "projectId" extra.
        projectId = getIntent().getStringExtra("projectId");
        // Titles must exist before the navigator adapter is set, since its getCount and
        // getTitleView read them.
        initPagerTitle();
        // One page per tab title, in the same order.
        initViewPager();
        initMagicIndicator();
        showPagerData();
    }

    private void initMagicIndicator() {
        tabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With no titles the navigator draws no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3164FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index is the tab position, so it must match the pager page
                        // order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                new Indicator();
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3164FF"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Fixed 25dp by 3dp underline with matching corner radius, since MODE_EXACTLY uses
                // the set width.
                indicator.setLineHeight(AppUtil.dip2px(context, 3));
                indicator.setLineWidth(AppUtil.dip2px(context, 25));
                indicator.setRoundRadius(AppUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Binding keeps tab selection and pager scrolling in step both ways; the pager receives
        // its adapter only afterwards in showPagerData.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private void showPagerData() {
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // The adapter receives the same list objects, so later additions to titles or mFragments
        // are visible to it.
        mAdapter.setTitles(titles);
        mAdapter.setFragments(mFragments);
        viewPager.setAdapter(mAdapter);
    }

    private void initPagerTitle() {
        titles = new ArrayList<>();
        titles.add("电站进程");
        titles.add("征信资料");
        titles.add("勘察数据");
        titles.add("设计稿");
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        WrapContentHeightViewPager pager = (WrapContentHeightViewPager) viewPager;
        mFragments.add(PartnerPowerplantProcessFragment.newInstance(projectId, pager));
        mFragments.add(PartnerCreditFragment.newInstance(projectId, pager));
        mFragments.add(PartnerSurveyFragment.newInstance(projectId, pager));
        mFragments.add(PartnerDesignFragment.newInstance(projectId, pager));
    }
}
