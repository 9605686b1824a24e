/*
 * Shows a swipeable set of task pages, one per function type in the list passed through the
 * launching intent, with a tab strip above them and a header button for the order state. initView
 * reads the intent, drops type 10 from the list, requests the current order state, then builds
 * titles, fragments, tabs and pager in that order. This order matters because the tab adapter and
 * pager adapter read the titles and fragments lists. The header button toggles a popup whose two
 * rows request a state change and, when the server accepts it, repaint the button.
 */
package com.selrotix.tanwinpb.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rd.draw.data.Indicator;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.HomePagerAdapter;
import com.selrotix.tanwinpb.bean.HomePageBean;
import com.selrotix.tanwinpb.bean.OrderStateBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.enums.RoleFunctionEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.FAQPopup;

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
 * @Desc 任务引擎
 */

public class TaskEngineActivity extends HttpActivity {


    /**
     * Fields are package-visible so the view binder can assign them and later set them back to
     * null.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @BindView(R.id.title_back_rl)
    RelativeLayout title_back_rl;
    @BindView(R.id.title_complete)
    LinearLayout title_complete;

    @BindView(R.id.title_complete_iv)
    ImageView title_complete_iv;
    @BindView(R.id.title_complete_tv)
    TextView title_complete_tv;

    private HomePagerAdapter mAdapter;
    private HomePageBean.ListBean listBean;
    /**
     * titles and mFragments are both built from homepagelist in the same order, so index i in each
     * describes the same page.
     */
    private List<Fragment> mFragments;//Fragments数组
    private List<Integer> homepagelist;//首页功能列表
    private List<String> titles;//顶部大标题集合
    private FAQPopup fAQPopup;//操作弹窗
    /**
     * Flipped on every tap of title_complete; it alone decides whether the next tap shows or
     * dismisses the popup.
     */
    private boolean faqshow=false;//弹窗是否显示

    /**
     * Index of the page to open first, taken from the intent; -1 when the extra is absent.
     */
    private int position;//点击的viewPager的边滑到的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_engine;
    }

    @Override
    protected void initView() {
        // The intent must carry this parcelable, since getFormList is called on it straight away.
        listBean = getIntent().getParcelableExtra("homepagelist");
        position = getIntent().getIntExtra("position", -1);
        homepagelist = listBean.getFormList();
        //去掉功能类型10
        for (int i = 0; i < homepagelist.size(); i++) {
            // Example: for types [5, 10, 110] with position 2, the 10 at index 1 is removed,
            // leaving [5, 110] and position 1, which still points at the 110 page.
            if (homepagelist.get(i) == 10) {
                homepagelist.remove(i);
                // The tapped function's place counted the removed one, so it moves up with it.
                if (i < position) position--;
            }
        }
        //获取订单状态
        initOrderState();

        //初始化标题
        initPagerTitle();
        //配置Fragment
        initViewPager();
        //为TabLayout设置适配器
        initMagicIndicator();
        //为viewPager设置适配器
        showPagerData();
        //初始化popwindow
        initfaqPopup();
    }

    /*
* 配置ViewPager
*/
    private void initViewPager() {
        //按功能类型创建Fragment
        mFragments = new ArrayList<Fragment>();
        // One fragment per remaining type, each given the type as a string; types 110 and 120 get
        // their own page classes and every other type uses PageFragmentA.
        for (int title : homepagelist) {
            switch (title) {
                case 110:
                    PageFragmentB pageFragmentB = PageFragmentB.newInstance("" + title);
                    mFragments.add(pageFragmentB);
                    break;
                case 120:
                    PageFragmentC pageFragmentC = PageFragmentC.newInstance("" + title);
                    mFragments.add(pageFragmentC);
                    break;
                default:

                    PageFragmentA pageFragment = PageFragmentA.newInstance("" + title);
                    mFragments.add(pageFragment);

                    break;
            }

        }

    }

    /*
* 标题
*/
    private void initPagerTitle() {
        //顶部数据
        titles = new ArrayList<String>();
        for (int title : homepagelist) {
            // ofType maps the numeric type to an enum entry whose info text becomes the tab title.
            String info = RoleFunctionEnum.ofType(title).getInfo();
            titles.add(info);
        }
    }

    /*
    * 添加数据
    */
    private void showPagerData() {
        // The adapter serves mFragments as pages with titles alongside, using the activity's
        // support FragmentManager.
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());

        mAdapter.setTitles(titles);
        mAdapter.setFragments(mFragments);
        viewPager.setAdapter(mAdapter);


        // Opens the page tapped on the previous screen; with the default of -1 the ViewPager falls
        // back to the first page.
        viewPager.setCurrentItem(position);

    }

    private void initMagicIndicator() {
        tabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Example: with four types adjust mode is off and the tab strip scrolls; with three or
        // fewer the tabs share the strip's width.
        if (homepagelist.size() > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        // Skim-over and follow-touch let the title colours and the line track the pager while it
        // is being dragged.
        commonNavigator.setSkimOver(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list gives zero tabs instead of an exception.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3164FF"));
                // Tapping a title moves the pager to the same index, which relies on titles and
                // pages sharing one order.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Indicator indicator = new Indicator();
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#3164FF"));
                // MODE_EXACTLY draws the line at the fixed width set below instead of the title's
                // width; dip2px turns each dp size into pixels for this screen.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(AppUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(AppUtil.dip2px(context, 25));
                linePagerIndicator.setRoundRadius(AppUtil.dip2px(context, 3));
                // Separate interpolators for the line's start and end let the two ends move at
                // different speeds during a page change.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);


        // Links the pager's scroll and selection events to the indicator so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private void initfaqPopup() {
        // The popup reports the chosen row; row 0 requests order state 0, row 1 requests state 1,
        // and other rows do nothing.
        fAQPopup = new FAQPopup(TaskEngineActivity.this, 90, 98, new FAQPopup.IPopuWindowListener() {
            @Override
            public void dispose(int position) {
                switch (position) {
                    case 0://接单
                        orderStateChange(0);
                        break;
                    case 1://收工
                        orderStateChange(1);
                        break;
                }

            }
        });

    }

    //订单状态
    private void initOrderState() {
        // title_complete is shown only when the reply's state is 0 or 1; any other state leaves it
        // as the layout defines it.
        HttpManager.getInstance().orderState()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<OrderStateBean>() {
                    @Override
                    public void onNext(OrderStateBean o) {
                        switch (o.getSingleState()) {
                            case 0: //接单
                                // The change is posted to run 300 ms later on a Handler tied to
                                // the current thread's looper instead of being applied at once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        title_complete.setVisibility(View.VISIBLE);
                                        title_complete_iv.setImageResource(R.mipmap.order_receiving);
                                        title_complete_tv.setText("接单");
                                        title_complete_tv.setTextColor(Color.parseColor("#57A413"));
                                    }
                                }, 300);


                                break;
                            case 1: //收工
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        title_complete.setVisibility(View.VISIBLE);
                                        title_complete_iv.setImageResource(R.mipmap.order_knnck_off);
                                        title_complete_tv.setText("收工");
                                        title_complete_tv.setTextColor(Color.parseColor("#F8403F"));
                                    }
                                }, 300);
                                break;
                        }
                    }
                }, this, this));
    }

    /**
     * Both ids arrive here through the view binder's listeners and are told apart by view id.
     */
    @OnClick({R.id.title_back_rl, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.title_complete:
                // Each tap on title_complete alternates between opening the popup anchored to it
                // and closing it.
                if (faqshow) {
                    fAQPopup.dismiss();
                    faqshow = false;
                } else {
                    fAQPopup.showPopupWindow(title_complete);
                    faqshow = true;
                }
                break;

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new extras, but the pages already built are not rebuilt
        // here.
        setIntent(intent);
    }

    //订单状态修改
    private void orderStateChange(final int singleState) {
        // singleState is final so the callback can read it to choose which look to apply.
        HttpManager.getInstance().orderStateChange(singleState)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // A code of 0 counts as success and repaints the button with the same
                        // icon, text and colour used after the initial state query; any other code
                        // shows the server's message and leaves the button unchanged.
                        if (o.getCode() == 0) {
                            switch (singleState) {
                                case 0: //接单
                                    title_complete_iv.setImageResource(R.mipmap.order_receiving);
                                    title_complete_tv.setText("接单");
                                    title_complete_tv.setTextColor(Color.parseColor("#57A413"));
                                    break;
                                case 1: //收工
                                    title_complete_iv.setImageResource(R.mipmap.order_knnck_off);
                                    title_complete_tv.setText("收工");
                                    title_complete_tv.setTextColor(Color.parseColor("#F8403F"));
                                    break;
                            }

                        } else {
                            showMsg(o.getMsg());
                        }

                    }
                }, this, this));

    }

}
