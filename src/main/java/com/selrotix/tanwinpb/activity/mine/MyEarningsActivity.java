/*
 * Shows the user's earnings: the total, a balance that can be masked, a withdraw button, and three
 * pages of earning details switched by a tab strip over a ViewPager. initView wires the title bar,
 * requests the amounts, and builds titles, fragments, indicator and adapter. The masking choice is
 * stored in shared preferences under "show_balance" and mirrored in isHide. Withdraw parses the
 * last fetched balance and, when it is positive, loads bank cards. It then opens the withdraw
 * screen with the first card or shows a dialog that leads to adding one.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rd.draw.data.Indicator;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.WithdrawActivity;
import com.selrotix.tanwinpb.adapter.HomePagerAdapter;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.bean.EarningsBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.WordReplaceUtil;
import com.selrotix.tanwinpb.view.BindCardHintDialog;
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

public class MyEarningsActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.tota_amount_tv)
    TextView tota_amount_tv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabLayout;
    @BindView(R.id.balance)
    EditText balance;
    @BindView(R.id.hide_iv)
    ImageView hide_iv;
    @BindView(R.id.hide)
    LinearLayout hide;
    /**
     * True while the balance is masked. refreshBalance sets it from the stored preference, and the
     * hide row's click flips it.
     */
    boolean isHide = false;
    private HomePagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> titles;
    @BindView(R.id.withdrawdeposit)
    TextView withdrawdeposit;
    private String amount;
    /**
     * Balance text from the latest totalAmount response. It is null until a response arrives, and
     * in that case parseDouble throws in onClick.
     */
    private String balance_conut;
    /**
     * A single dialog instance, created in initView and reused by every getBanks call.
     */
    private BindCardHintDialog showHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myearnings;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("我的收益");
        titleLayout.setComplete("提现记录");
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(MyEarningsActivity.this, WithdrawalsDetailActivity.class));
            }
        });
        // The order matters: titles and mFragments must be filled before showPagerData hands them
        // to the adapter, and the navigator's getCount reads titles.
        getEarnings();
        initEditText();
        initPagerTitle();
        initViewPager();
        initMagicIndicator();
        showPagerData();
        initHintDialog();
    }

    private void refreshBalance() {
        // Defaults to true, so the balance is shown when no choice has been stored yet.
        boolean show_balance = (boolean) SharedPreferencesUtils.get(this, "show_balance", true);
        // The top margin shifts by dip2px(4) in opposite directions for the two states, matching
        // the toggle in onClick, so switching back and forth returns the field to its starting
        // margin.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) balance.getLayoutParams();
        if (show_balance) {//显示
            balance.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isHide = false;
            hide_iv.setImageResource(R.mipmap.show_icon);
            param.topMargin -= AppUtil.dip2px(this, 4);
        } else {//隐藏
            // WordReplaceUtil is the transformation used for the masked state;
            // HideReturnsTransformationMethod shows the text as it is.
            balance.setTransformationMethod(new WordReplaceUtil());
            isHide = true;
            hide_iv.setImageResource(R.mipmap.hide_icon);
            param.topMargin += AppUtil.dip2px(this, 4);
        }
    }

    private void initEditText() {
        // The balance field only displays text; with no focus and no cursor it cannot be edited,
        // and its transformation method decides whether digits are visible.
        balance.setCursorVisible(false);
        balance.setFocusable(false);
        balance.setFocusableInTouchMode(false);
    }

    private void initPagerTitle() {
        titles = new ArrayList<>();
        titles.add("全部收益");
        titles.add("报单收益");
        titles.add("报单赏金");
    }

    /**
     * 加载数据
     */
    private void initViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new AllEarningDetailFragment());
        mFragments.add(new DeclarationEarningDetailFragment());
        mFragments.add(new DeclarationMoneyRewardFragment());
    }

    private void showPagerData() {
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mAdapter.setFragments(mFragments);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page's neighbours alive: from page 0, pages 1
        // and 2 are both within reach, so none of the fragments is torn down while paging.
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(2);
    }


    private void initMagicIndicator() {
        tabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if titles has not been built yet; with initView's order it returns 3.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3164FF"));
                // Each title jumps the ViewPager to its own index; the final parameter ties each
                // tab to its page.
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
                Indicator indicatorStyle = new Indicator();
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#3164FF"));
                // MODE_EXACTLY draws the line at the fixed 25 dp width set below instead of the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(AppUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(AppUtil.dip2px(context, 25));
                linePagerIndicator.setRoundRadius(AppUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so swipes move the tab line and change the title colours.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * 获取收益详情
     */
    private void getEarnings() {
        HttpManager.getInstance().totalAmount()
                .compose(this.<EarningsBean>bindRecycler())
                .subscribe(new BaseSubscriber<EarningsBean>(new HttpOnNextListener<EarningsBean>() {
                    @Override
                    public void onNext(EarningsBean o) {
                        amount = o.getAmount();
                        balance_conut = o.getBalance();
                        tota_amount_tv.setText(amount);
                        // The first load also calls refreshBalance, which applies the stored mask
                        // and margin; the onResume refresh only updates text and the button
                        // background.
                        balance.setText("");
                        balance.setText(o.getBalance());
                        refreshBalance();

                        try {
                            // The button gets the active background only for a balance above zero.
                            // For example, "12.50" is active, "0" takes the _n background, and
                            // non-numeric text throws NumberFormatException and also takes the _n
                            // background.
                            if (Double.parseDouble(balance_conut) > 0) {
                                withdrawdeposit.setBackgroundResource(R.drawable.shape_taskbottombackground);
                            } else {
                                withdrawdeposit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                            }
                        } catch (Exception ex) {
                            withdrawdeposit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                        }
                    }
                }, this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the totals request each time the activity resumes, so amounts are current after
        // returning from another screen. It updates the text and button background but leaves the
        // mask state alone.
        HttpManager.getInstance().totalAmount()
                .compose(this.<EarningsBean>bindRecycler())
                .subscribe(new BaseSubscriber<EarningsBean>(new HttpOnNextListener<EarningsBean>() {
                    @Override
                    public void onNext(EarningsBean o) {
                        amount = o.getAmount();
                        balance_conut = o.getBalance();
                        tota_amount_tv.setText(amount);
                        balance.setText(o.getBalance());
                        try {
                            if (Double.parseDouble(balance_conut) > 0) {
                                withdrawdeposit.setBackgroundResource(R.drawable.shape_taskbottombackground);
                            } else {
                                withdrawdeposit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                            }
                        } catch (Exception ex) {
                            withdrawdeposit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                        }
                    }
                }, this, this));
    }

    /**
     * Both bound ids share this handler, which picks the action by view id.
     */
    @OnClick({R.id.withdrawdeposit, R.id.hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hide:
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) balance.getLayoutParams();
                // Toggles based on the in-memory isHide, then writes the new state to
                // show_balance, so refreshBalance restores it on the next load.
                if (isHide) {//显示
                    balance.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHide = false;
                    hide_iv.setImageResource(R.mipmap.show_icon);
                    param.topMargin -= AppUtil.dip2px(this, 4);
                    SharedPreferencesUtils.put(this, "show_balance", true);
                } else {//隐藏
                    balance.setTransformationMethod(new WordReplaceUtil());
                    isHide = true;
                    hide_iv.setImageResource(R.mipmap.hide_icon);
                    param.topMargin += AppUtil.dip2px(this, 4);
                    SharedPreferencesUtils.put(this, "show_balance", false);
                }
                break;
            case R.id.withdrawdeposit:
                try {
                    // A null or non-numeric balance_conut lands in the catch and shows the
                    // system-error message; "0" or a negative value shows the insufficient-balance
                    // message.
                    if (Double.parseDouble(balance_conut) > 0) {
                        getBanks();
                    } else {
                        showMsg("账户余额不足");
                    }
                } catch (Exception ex) {
                    showMsg("系统错误，提现失败");
                }
                break;
            default:
                break;
        }
    }

    private void initHintDialog() {
        showHintDialog = BindCardHintDialog.newInstance();
    }

    /**
     * 获取可用银行卡列表
     */
    public void getBanks() {
        // Fetches the bank card list with the flag set to true. An empty or null list leads to the
        // bind-card dialog; otherwise the withdraw screen opens with the first card.
        HttpManager.getInstance().getBanksList(true)
                .compose(this.<BanksListBean>bindRecycler())
                .subscribe(new BaseSubscriber<BanksListBean>(new HttpOnNextListener<BanksListBean>() {
                    @Override
                    public void onNext(BanksListBean o) {

                        if (o.getList() == null || o.getList().equals("") || o.getList().size() <= 0) {
                            // showHintDialog is one shared fragment, and showing a fragment that
                            // is already added throws, so it is shown only when it is not
                            // attached.
                            if (!showHintDialog.isAdded()) {
                                showHintDialog.show(getSupportFragmentManager(), "");
                            }
                            // The listener is set on every empty response, replacing the earlier
                            // one. When pressed, it starts AddBankCardActivity after 450 ms.
                            showHintDialog.setShowHintDialogListener(new BindCardHintDialog.ShowHintDialogListener() {
                                @Override
                                public void onClick() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(MyEarningsActivity.this, AddBankCardActivity.class));
                                        }
                                    }, 450);
                                }
                            });
                        } else {
                            Intent intent = new Intent(MyEarningsActivity.this, WithdrawActivity.class);
                            // Only the first card is passed. The cast requires the list element to
                            // implement Parcelable, otherwise a ClassCastException is thrown here.
                            intent.putExtra("BanksListBean", (Parcelable) o.getList().get(0));
                            startActivity(intent);
                        }
                    }
                }, this, this));
    }
}
