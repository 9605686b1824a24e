/*
 * Main screen with a sliding side panel whose entries depend on the signed-in user's role.
 * initView sets up push, full-screen mode and the panel. initData then reads the stored user,
 * picks which panel items show, fills the name and default-channel labels, and fires three
 * requests that load the role, construction-channel and market-channel lists into fields.
 * onViewClicked opens other screens, signs out, or builds a choice dialog from one of those lists
 * and records which list in dialogNum; dialogSelect reads dialogNum to send the matching switch
 * request. A role switch saves the new user and reruns initData.
 */
package com.selrotix.tanwinpb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.king.view.superslidingpanelayout.SuperSlidingPaneLayout;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;
import com.selrotix.tanwinpb.activity.calendar.CalendarActivity;
import com.selrotix.tanwinpb.activity.home.HomePageActivity;
import com.selrotix.tanwinpb.activity.homepage.PerformanceStatisticsActivity;
import com.selrotix.tanwinpb.activity.login.ChangePsActivity;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.BuildChannelListBean;
import com.selrotix.tanwinpb.bean.ChannelUserChangeListBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.bean.UserListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.BarUtils;
import com.selrotix.tanwinpb.view.DialogHomePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Both an HttpActivity, whose bindRecycler is applied to every request here, and the listener that
 * receives the index picked in the choice dialog.
 */
public class MainActivity extends HttpActivity implements DialogHomePageFragment.DialogHomePageListener {

    /**
     * These fields are filled by the companion binder from activity_main, and each id must exist
     * in that layout or binding fails.
     */
    @BindView(R.id.img_window)
    ImageView imgWindow;
    @BindView(R.id.img_task_center)
    ImageView imgTaskCenter;
    @BindView(R.id.img_notice_message)
    ImageView imgNoticeMessage;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.layout_window)
    LinearLayout layoutWindow;
    @BindView(R.id.drawer_layout)
    SuperSlidingPaneLayout drawerLayout;
    @BindView(R.id.img_window_icon)
    ImageView imgWindowIcon;
    @BindView(R.id.tv_window_name)
    TextView tvWindowName;
    @BindView(R.id.layout_item2)
    RelativeLayout layoutItem2;
    @BindView(R.id.layout_item3)
    RelativeLayout layoutItem3;
    @BindView(R.id.layout_item4)
    RelativeLayout layoutItem4;
    @BindView(R.id.layout_item5)
    RelativeLayout layoutItem5;
    @BindView(R.id.layout_item6)
    RelativeLayout layoutItem6;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.img_wait)
    ImageView imgWait;
    @BindView(R.id.partnerName)
    TextView partnerName;
    @BindView(R.id.buildChannelName)
    TextView buildChannelName;
    /**
     * Kept so that dialogSelect can dismiss the dialog that reported the pick.
     */
    private DialogHomePageFragment dialogHomePageFragment;
    /**
     * Records which list the open dialog was built from: 1 for market channels, 2 for construction
     * channels, 3 for roles, and -1 before any dialog opens. dialogSelect treats any value other
     * than 1 or 2 as the role list.
     */
    int dialogNum = -1;
    private Bundle bundle;
    private PopupWindow personPop;
    // 角色
    private String roleSign;
    // 岗位
    List<UserListBean.RoleListEntity> roleListEntities = new ArrayList<>();
    // 施工通道
    List<BuildChannelListBean.BuildChannelListEntity> buildChannelListEntities = new ArrayList<>();
    // 市场通道
    List<ChannelUserChangeListBean.PartnerChannelListEntity> partnerChannelListEntities = new ArrayList<>();
    // 侧滑界面
    List<View> viewList = new ArrayList<>();


    /**
     * The layout resource whose ids the binder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    public static final String MESSAGE_RECEIVED_ACTION = "com.selrotix.tanwinpb.MESSAGE_RECEIVED_ACTION";

    /**
     * Push setup and full screen come first. Next, initData reads and writes the bound view
     * fields, so they must already be bound. Only after that are the panel settings and slide
     * listener applied.
     */
    @Override
    protected void initView() {
        init();
        BarUtils.fullScreen(this);                                                                  //全屏
        getSwipeBackLayout().setEnableGesture(false);                                               //显示的页面禁用滑动返回
        initData();                                                                                 //初始化数据
        //设置动画模式
        drawerLayout.setMode(SuperSlidingPaneLayout.Mode.TRANSLATION);
        //设置主遮罩灰度
        drawerLayout.setSliderFadeColor(Color.parseColor("#44000000"));
        //视差距离，负数为反向
        drawerLayout.setParallaxDistance(-250);


        // Every slide movement drives startAnimation; the opened and closed callbacks add nothing.
        drawerLayout.setPanelSlideListener(new SuperSlidingPaneLayout.PanelSlideListener() {
            //滑动监听
            @Override
            public void onPanelSlide(View view, float v) {
                //处理位移和透明度动画
                startAnimation(v);
            }

            @Override
            public void onPanelOpened(View view) {
            }

            @Override
            public void onPanelClosed(View view) {
            }
        });


    }

    /**
     * 初始化极光推送
     */
    private void init() {
        // Runs on every initView, so each creation of this screen initialises push again.
        JPushInterface.init(getApplicationContext());
    }

    /**
     * 侧滑位移与透明度动画设置
     */
    private void startAnimation(float v) {
        // The order of viewList sets each entry's speed factor, so the order in which initData
        // adds items matters. After the loop, the sign-out label's alpha follows v rounded to two
        // decimals; for example, v 0.456 gives Math.round(45.6) = 46 and alpha 0.46.
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            //获取控件宽度
            int width = view.getWidth();
            //offeset为放大1000倍后的滑动比例，便于整数计算
            int offeset = (int) (v * 1000);
            //根据滑动比例计算横向滚动偏移，越靠后的控件变化越快
            int scale = (int) (width - width * offeset / 1000 * (((double) i * 0.1) + 1));
            // Near v = 1 the later views overshoot: width 500, v 1.0 and index 1 give 500-550 =
            // -50, which would scroll the view the other way, so the value is clamped to 0.
            if (scale < 0) {
                scale = 0;
            }
            //设置横向滚动偏移
            view.setScrollX(scale);
        }
        //保留两位小数
        float opacity = Math.round(v * 100) / 100f;
        //设置新的透明度
        tvLeave.setAlpha((float) (opacity));
    }

    /**
     * Rebuilds the panel for the stored user's role and reloads the lists. It is called from
     * initView and again after a role switch, so each step here must tolerate running twice.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        // The stored role must be non-null, because a switch on a null String throws
        // NullPointerException.
        roleSign = AppUtil.getUserInfo(this).getRoleSign();                                         //用户角色
        Log.d("MainActivity222", roleSign);
        // Each listed role starts with initPerson, which hides items 2 to 5 and resets viewList to
        // the password item alone; the case then appends and shows its extra items. A role that
        // matches no case skips that reset, so visibility and viewList stay as they were.
        switch (roleSign) {
            // 渠道商
            case "PARTNER:APP":
                // viewList becomes [item6, item5, item4]; item4 sits at index 2, uses factor 1.2
                // in startAnimation and settles first.
                initPerson();
                viewList.add(layoutItem5);
                viewList.add(layoutItem4);
                layoutItem4.setVisibility(View.VISIBLE);
                layoutItem5.setVisibility(View.VISIBLE);
                break;
            // 渠道商业务员
            case "SALESMAN:APP":
                // Among the listed roles, only this one shows the market-channel switch (item2).
                initPerson();
                viewList.add(layoutItem5);
                viewList.add(layoutItem4);
                viewList.add(layoutItem2);
                layoutItem2.setVisibility(View.VISIBLE);
                layoutItem4.setVisibility(View.VISIBLE);
                layoutItem5.setVisibility(View.VISIBLE);
                break;
            // 市场专员
            case "MARKET:APP":
                initPerson();
                break;
            case "RISK_CONTROL:APP":
                initPerson();
                break;
            case "DRIVER:APP":
                initPerson();
                break;
            // 施工方
            case "BUILDER:APP":
                // Among the listed roles, only this one shows the construction-channel switch
                // (item3).
                initPerson();
                viewList.add(layoutItem5);
                viewList.add(layoutItem3);
                layoutItem3.setVisibility(View.VISIBLE);
                layoutItem5.setVisibility(View.VISIBLE);
                break;
            // 巡检员
            case "INSPECTOR:APP":
                initPerson();
                break;
            // 运维
            case "MAINTAIN:APP":
                initPerson();
                break;
        }

        // These labels start from the stored user's defaults; a later successful channel switch
        // overwrites them with the name picked in the dialog.
        partnerName.setText("默认市场通道: " + AppUtil.getUserInfo(this).getPartnerName());                //市场通道
        buildChannelName.setText("默认施工通道: " + AppUtil.getUserInfo(this).getBuildChannelName());       //工程通道
        tvWindowName.setText(AppUtil.getUserInfo(this).getName());                                  //姓名

        // The three requests run independently, and each reply replaces its list field outright.
        // Until a reply arrives, that list is empty and its dialog shows the "none" toast instead.
        userList();
        buildChannelList();
        channelUserChangeList();
    }

    /**
     * One handler serves every clickable view and dispatches by id.
     */
    @OnClick({R.id.img_window, R.id.img_task_center, R.id.img_notice_message, R.id.img_calendar, R.id
            .img_wait, R.id.tv_leave, R.id.layout_item2, R.id.layout_item3, R.id.layout_item4, R.id
            .layout_item5, R.id.layout_item6})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_window:                                                                   //侧滑打开
                drawerLayout.openPane();
                break;
            case R.id.img_task_center:                                                              //首页
                intent = new Intent(this, HomePageActivity.class);
                startActivity(intent);
                break;
            case R.id.img_notice_message:                                                           //消息中心
                intent = new Intent(this, NoticeCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.img_calendar:                                                                 //日历
                intent = new Intent(this, CalendarActivity.class);
                startActivity(intent);
                break;
            case R.id.img_wait:                                                                     //敬请期待
                Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_leave:                                                                     //离开当前账号
                // Sign-out clears the stored user and resets HttpManager before opening login. It
                // then finishes this screen so that Back does not return to it.
                AppUtil.clearUserInfo(this);
                HttpManager.setNull();
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.layout_item2:                                                                 //市场通道
                // Set first so that dialogSelect knows to index partnerChannelListEntities. The
                // dialog rows follow that list's order, because dialogStringList is built from it
                // index by index.
                dialogNum = 1;
                // One buffer is shared by all three dialogs and is emptied before each rebuild.
                dialogStringList.clear();
                if (partnerChannelListEntities.size() == 0) {
                    Toast.makeText(this, "没有更多市场通道", Toast.LENGTH_SHORT).show();
                    return;
                }

                for (int i = 0; i < partnerChannelListEntities.size(); i++) {
                    dialogStringList.add(partnerChannelListEntities.get(i).getPartnerName());
                }
                // A new dialog is built each time; it receives the title and names as arguments
                // and reports the pick back to dialogSelect.
                dialogHomePageFragment = new DialogHomePageFragment();
                bundle = new Bundle();
                bundle.putString("title", "请选择市场通道");
                bundle.putStringArrayList("bodyList", dialogStringList);
                dialogHomePageFragment.setArguments(bundle);
                dialogHomePageFragment.setDialogHomePageListener(this);
                dialogHomePageFragment.show(getFragmentManager(), "DialogFragment");
                break;
            case R.id.layout_item3:                                                                 //施工通道
                // Same pattern as the market list, but positions map into
                // buildChannelListEntities.
                dialogNum = 2;
                dialogStringList.clear();
                if (buildChannelListEntities.size() == 0) {
                    Toast.makeText(this, "没有更多施工通道", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < buildChannelListEntities.size(); i++) {
                    dialogStringList.add(buildChannelListEntities.get(i).getBuildChannelName());
                }
                dialogHomePageFragment = new DialogHomePageFragment();
                bundle = new Bundle();
                bundle.putString("title", "请选择施工通道");
                bundle.putStringArrayList("bodyList", dialogStringList);
                dialogHomePageFragment.setArguments(bundle);
                dialogHomePageFragment.setDialogHomePageListener(this);
                dialogHomePageFragment.show(getFragmentManager(), "DialogFragment");
                break;
            case R.id.layout_item4:                                                                 //绩效统计
                // The current role is passed along as the roleSign extra.
                startActivity(new Intent(this, PerformanceStatisticsActivity.class).putExtra
                        ("roleSign", roleSign));
                break;
            case R.id.layout_item5:                                                                 //角色切换
                // dialogSelect reaches the role list through its final else branch.
                dialogNum = 3;
                dialogStringList.clear();
                if (roleListEntities.size() == 0) {
                    Toast.makeText(this, "没有更多角色", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < roleListEntities.size(); i++) {
                    dialogStringList.add(roleListEntities.get(i).getRoleName());
                }
                dialogHomePageFragment = new DialogHomePageFragment();
                bundle = new Bundle();
                bundle.putString("title", "请选择您的角色");
                bundle.putStringArrayList("bodyList", dialogStringList);
                dialogHomePageFragment.setArguments(bundle);
                dialogHomePageFragment.setDialogHomePageListener(this);
                dialogHomePageFragment.show(getFragmentManager(), "DialogFragment");
                break;
            case R.id.layout_item6:                                                                 //修改密码
                startActivity(new Intent(this, ChangePsActivity.class));
                break;
        }
    }


    /**
     * 通用岗位页面
     */
    public void initPerson() {
        // Resets the panel to the base shared by all roles: only the password item (item6) stays
        // in viewList, at index 0 with factor 1.0. item6's own visibility is not touched here.
        layoutItem2.setVisibility(View.GONE);
        layoutItem3.setVisibility(View.GONE);
        layoutItem4.setVisibility(View.GONE);
        layoutItem5.setVisibility(View.GONE);
        viewList.clear();
        viewList.add(layoutItem6);
    }

    /**
     * Shared by the three dialogs; it is typed as ArrayList because putStringArrayList requires
     * that type.
     */
    private ArrayList<String> dialogStringList = new ArrayList<>();

    /**
     * position indexes the list chosen by dialogNum when the dialog opened. The dialog is
     * dismissed first, and the pane closes right after the request is sent, without waiting for
     * the reply.
     */
    @Override
    public void dialogSelect(int position) {                                                        //切换角色，市场通道，施工通道
        dialogHomePageFragment.dismiss();
        if (dialogNum == 1) {
            // The id is sent as a string; the name travels along only so the label can be updated
            // on success.
            channelUserChange(String.valueOf(partnerChannelListEntities.get(position)
                    .getPartnerChannelId()), partnerChannelListEntities.get(position)
                    .getPartnerName());
        } else if (dialogNum == 2) {
            buildChannel(String.valueOf(buildChannelListEntities.get(position)
                    .getBuildChannelId()), buildChannelListEntities.get(position)
                    .getBuildChannelName());
        } else {
            // Sends the chosen role's sign; the reply is a full user, which changeUser handles.
            changeUser(roleListEntities.get(position).getRoleSign());
        }
        drawerLayout.closePane();
    }

    /**
     * 角色列表
     */
    private void userList() {
        // On success, the reply's role list replaces roleListEntities.
        HttpManager.getInstance().userList()
                .compose(this.<UserListBean>bindRecycler())
                .subscribe(new BaseSubscriber<UserListBean>(new HttpOnNextListener<UserListBean>() {
                    @Override
                    public void onNext(UserListBean userListBean) {
                        roleListEntities = userListBean.getRoleList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the not-logged-in message triggers a full sign-out: the stored user
                        // is cleared, every activity finished, HttpManager reset and login opened.
                        // Any other error gets only the base handling through super.onError.
                        if ("未登录".equals(e.getMessage())) {
                            AppUtil.clearUserInfo(MainActivity.this);
                            AppManager.finishAllActivity();
                            HttpManager.setNull();
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }, this, this));
    }

    /**
     * 施工通道列表
     */
    private void buildChannelList() {
        HttpManager.getInstance().buildChannelList()
                .compose(this.<BuildChannelListBean>bindRecycler())
                .subscribe(new BaseSubscriber<BuildChannelListBean>(new HttpOnNextListener<BuildChannelListBean>() {
                    @Override
                    public void onNext(BuildChannelListBean buildChannelListBean) {
                        // The reply's list becomes the field as it is, with nothing merged.
                        buildChannelListEntities = buildChannelListBean.getBuildChannelList();
                    }
                }, this, this));
    }

    /**
     * 市场通道列表
     */
    private void channelUserChangeList() {
        HttpManager.getInstance().channelUserChangeList()
                .compose(this.<ChannelUserChangeListBean>bindRecycler())
                .subscribe(new BaseSubscriber<ChannelUserChangeListBean>(new
                        HttpOnNextListener<ChannelUserChangeListBean>() {
                    @Override
                    public void onNext(ChannelUserChangeListBean changeListBean) {
                        // Same as the other lists: the reply's list replaces the field outright.
                        partnerChannelListEntities = changeListBean.getPartnerChannelList();
                    }
                }, this, this));

    }

    /**
     * 切换角色
     */
    private void changeUser(String body) {
        // body is the role sign picked in the dialog.
        HttpManager.getInstance().changeUser(body)
                .compose(this.<UserBean>bindRecycler())
                .subscribe(new BaseSubscriber<UserBean>(new HttpOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        // The steps run in order: clear the old user, reset HttpManager, save the
                        // new user, then call initData to rebuild the panel and refetch all three
                        // lists for the new role.
                        AppUtil.clearUserInfo(MainActivity.this);
                        HttpManager.setNull();
                        AppUtil.saveUserInfo(MainActivity.this, userBean);
                        initData();
                    }
                }, this, this));
    }

    /**
     * 切换施工通道
     */
    private void buildChannel(String buildChannelId, final String body) {
        HttpManager.getInstance().buildChannel(buildChannelId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only code 0 counts as success; the server's message is then shown, and
                        // the label takes the name picked in the dialog, not one from the reply.
                        // Any other code changes nothing here.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(MainActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            buildChannelName.setText("默认施工通道: " + body);
                        }
                    }
                }, this, this));
    }

    /**
     * 切换市场通道
     */
    private void channelUserChange(String partnerChannelId, final String body) {
        HttpManager.getInstance().channelUserChange(partnerChannelId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Same rule as for construction channels: only code 0 shows the message
                        // and updates the market-channel label with the picked name.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(MainActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            partnerName.setText("默认市场通道: " + body);
                        }
                    }
                }, this, this));
    }
}
