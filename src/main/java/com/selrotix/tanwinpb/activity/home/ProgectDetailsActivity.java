/*
 * Shows one project's details screen, identified by the "projectId" intent extra. getData fetches
 * the project and fills the header texts, status badges, reason list, bottom action buttons and
 * contract card. Each bottom button's numeric type either opens another screen or shows a dialog.
 * Dialog callbacks call server actions, which on a zero result code run getData again and notify
 * the pager adapter. A four-tab ViewPager with a MagicIndicator tab strip hosts per-project
 * fragments, and a RefreshData event on the EventBus also triggers a reload.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rd.draw.data.Indicator;
import com.umeng.socialize.utils.DeviceConfig;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.CloseProjectDialog;
import com.selrotix.tanwinpb.MyApplication;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.AgainWorkActivity;
import com.selrotix.tanwinpb.activity.DeliveryOverActivity;
import com.selrotix.tanwinpb.activity.FlightCheckActivity;
import com.selrotix.tanwinpb.activity.InterconnectionApprovalActivity;
import com.selrotix.tanwinpb.activity.ScanningDesActivity;
import com.selrotix.tanwinpb.activity.SelfTestActivity;
import com.selrotix.tanwinpb.activity.TagResultActivity;
import com.selrotix.tanwinpb.activity.UploadElectricContractActivity;
import com.selrotix.tanwinpb.activity.credit.CreditAuditActivity;
import com.selrotix.tanwinpb.activity.credit.CreditMaterialsActivity;
import com.selrotix.tanwinpb.activity.credit.CreditWorkInformationActivity;
import com.selrotix.tanwinpb.activity.mine.LookContractActivity;
import com.selrotix.tanwinpb.activity.mine.ReasonActivity;
import com.selrotix.tanwinpb.activity.mine.TripartiteContractActivity;
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.activity.taskcenter.AcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.CompletionAcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.DistributionDialog;
import com.selrotix.tanwinpb.activity.taskcenter.UploadingDesigningSchemeActivity;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.adapter.ButtonListAdapter;
import com.selrotix.tanwinpb.adapter.HomePagerAdapter;
import com.selrotix.tanwinpb.adapter.ProgectDetailsReasondapter;
import com.selrotix.tanwinpb.bean.AssignedUserBean;
import com.selrotix.tanwinpb.bean.ProjectDetailsBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.task.PartnerCreditFragment;
import com.selrotix.tanwinpb.task.PartnerDesignFragment;
import com.selrotix.tanwinpb.task.PartnerPowerplantProcessFragment;
import com.selrotix.tanwinpb.task.PartnerSurveyFragment;
import com.selrotix.tanwinpb.task.PayActivity;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.CloseAccountPopDialog;
import com.selrotix.tanwinpb.view.DownLoadDesignsDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends HttpActivity, which supplies getLayoutId/initView hooks, bindRecycler and showMsg used
 * below. Views are injected through the generated ViewBinder before initView reads them.
 */
public class ProgectDetailsActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator tabLayout;//滑动栏

    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;

    @BindView(R.id.state_1)
    TextView state_1;//状态1

    @BindView(R.id.state_2)
    TextView state_2;//状态2

    @BindView(R.id.orderNo)
    TextView orderNo;//订单号

    @BindView(R.id.date)
    TextView date;//下单时间

    @BindView(R.id.ownerName)
    TextView ownerName;//客户名

    @BindView(R.id.ownerPhone)
    TextView ownerPhone;//客户电话

    @BindView(R.id.address)
    TextView address;//客户的地址

    @BindView(R.id.agentUser)
    TextView agentUser;//代理商

    @BindView(R.id.enterUser)
    TextView enterUser;//录单姓名

    @BindView(R.id.contactUserName)
    TextView contactUserName;//业务名

    @BindView(R.id.contactUserPhone)
    TextView contactUserPhone;//业务电话

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.contactUser_rl)
    RelativeLayout contactUser_rl;//联系方式

    @BindView(R.id.bottom_button_recycler)
    RecyclerView bottom_button_recycler;//底部按钮
    /**
     * Container of the horizontal button row; hidden when the server returns no buttons.
     */
    @BindView(R.id.bottom_button_recycler_rl)
    RelativeLayout bottom_button_recycler_rl;

    /**
     * Card opening the contract viewer; visible only when the project has a non-empty contract
     * URL.
     */
    @BindView(R.id.contact)
    CardView contact;
    /**
     * Pager pages, in the same order as titles so tab i shows page i.
     */
    private List<Fragment> mFragments;
    /**
     * Tab labels read by the indicator adapter; null until initPagerTitle runs.
     */
    private List<String> titles;
    /**
     * Pager adapter; every successful server action calls notifyDataSetChanged on it.
     */
    private HomePagerAdapter mAdapter;
    private CloseAccountPopDialog dialog;
    private CloseProjectDialog closeProjectDialog;
    /**
     * Two distribution dialogs built with type "3" and "1"; buttons 18 and 8 show them.
     */
    private DistributionDialog dbT3Dialog, dbT1Dialog;
    private CompletionAcceptanceDialog caDialog;
    private AcceptanceDialog aDialog;
    /**
     * Task item from the "bean" intent extra, passed unchanged into both distribution dialogs'
     * arguments.
     */
    private TaskListBean.ListBean bean;
    /**
     * Id used for every server request here and handed to each page fragment.
     */
    private String projectId;
    /**
     * Rebuilt on every project response in setRecyclerAdapter, then filled with that response's
     * reason list.
     */
    private ProgectDetailsReasondapter reasonAdapter;
    private DownLoadDesignsDialog downLoadDesignsDialog;
    /**
     * Last loaded project; null until the first response, and read by dbT3Dialog's callback for
     * the goods batch number.
     */
    private ProjectDetailsBean projectDetailsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progect_details;
    }

    @Override
    protected void initView() {
        // Read before any dialog is shown, because buttons 8 and 18 copy it into dialog arguments.
        bean = getIntent().getParcelableExtra("bean");
        titleLayout.setActivity(this);
        titleLayout.setTitle("项目详情");
        titleLayout.setComplete("关闭项目");
        titleLayout.setCompleteColor(Color.parseColor("#ff151a26"));
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                showCloseProject();
            }
        });
        // Must be set before getData, initViewPager and every request below, all of which read it.
        projectId = getIntent().getStringExtra("projectId");
        // Starts the asynchronous load; the header views are filled only when the response arrives
        // in onNext.
        getData();
        initDialog();
        // Titles must exist before initMagicIndicator counts them and before showPagerData hands
        // them to the adapter.
        initPagerTitle();
        // Fragments are created here so showPagerData can give them to the adapter; the pager
        // listener is also attached here.
        initViewPager();
        initMagicIndicator();
        showPagerData();
        // The close-project dialog is created once here and reused on every tap of the title bar's
        // action.
        initCloseProjectDialog();
        //EventBus注册
        EventBus.getDefault().register(this);

    }

    /**
     * Undoes the register call made at the end of initView, so the bus stops delivering
     * RefreshData to this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //EventBus反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(RefreshData event) {
        // Only exceptions thrown while starting the request or notifying the adapter are caught
        // and ignored. The response itself is handled later, inside getData's callback.
        try {
            getData();
            // Runs at once, before the new project data arrives, so the pages are refreshed
            // against whatever state they hold.
            mAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }

    }

    /**
     * Called on each project load and replaces the contact row's click listener, so the tap always
     * dials the most recent contact phone.
     */
    private void tellPhote(final String phone) {
        contactUser_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone makes the tap do nothing.
                if (phone == null || phone.equals("")) return;
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }




    private void initCloseProjectDialog() {
        closeProjectDialog = CloseProjectDialog.newInstance(this);
    }


    /**
     * 弹出关闭项目dialog
     */

    private void showCloseProject() {
        // The isAdded check stops the same dialog instance from being shown again while it is
        // already attached.
        if (!closeProjectDialog.isAdded())
            closeProjectDialog.show(getFragmentManager(), "");
        // The listener is set anew on each tap; the entered text becomes the close reason sent
        // with the current projectId.
        closeProjectDialog.setCreditAuditDialogListener(new CloseProjectDialog.CloseProjectDialogListener() {
            @Override
            public void onClick(String text) {
                closeProject(text, projectId);
            }
        });
    }

    /**
     * 原因列表与底部按钮跳转界面
     */
    private void setRecyclerAdapter(ProjectDetailsBean projectDetailsBean) {
        // Called on every project response, so a new reason adapter and button adapter replace the
        // old ones each time. getData fills reasonAdapter right after this call.
        reasonAdapter = new ProgectDetailsReasondapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnClickListener(new ProgectDetailsReasondapter.ClickListener() {
            @Override
            public void click(ProjectDetailsBean.ReasonListBean bean) {
                // The reason type is turned into a string by concatenation, so ReasonActivity
                // receives both extras as strings.
                startActivity(new Intent(getApplicationContext(), ReasonActivity.class)
                        .putExtra("id", projectId)
                        .putExtra("type", bean.getReasonType() + ""));

            }
        });


        ButtonListAdapter childAdapter = new ButtonListAdapter(this);
        // The server-chosen list of button type codes; its order is the order of the buttons in
        // the row.
        List<Integer> formList = projectDetailsBean.getButtons();
        childAdapter.setData(formList);
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DeviceConfig.context);
        // Lays the buttons out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottom_button_recycler.setLayoutManager(linearLayoutManager);
        //设置适配器
        bottom_button_recycler.setAdapter(childAdapter);
        // bringToFront reorders each view within its own parent so the button bar and title bar
        // draw above their overlapping siblings.
        bottom_button_recycler_rl.bringToFront();
        titleLayout.bringToFront();


        // The listener captures this method's projectDetailsBean parameter, which shadows the
        // field. Each button therefore acts on the response that built the adapter.
        childAdapter.setOnClickListener(new ButtonListAdapter.ClickListener() {
            @Override
            public void click(int buttonType) {
                // Types 3 to 11, 13 to 21 and 24 to 26 are handled; any other code, such as 12 or
                // 22, falls to default and does nothing. For example, type 7 opens
                // FaceSignActivity with the project id as a string.
                switch (buttonType) {
                    case 3:
                        //材料审核
                        startActivity(new Intent(ProgectDetailsActivity.this, CreditMaterialsActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 4:
                        startActivity(new Intent(ProgectDetailsActivity.this, CreditAuditActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 5:
                        //资料核实
                        startActivity(new Intent(ProgectDetailsActivity.this, ResourcesProjectsActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));

                        break;
                    case 6:
                        //信息录入
                        startActivity(new Intent(ProgectDetailsActivity.this, CreditWorkInformationActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));

                        break;
                    case 7:
                        //户主签约
                        startActivity(new Intent(ProgectDetailsActivity.this, FaceSignActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));

                        break;
                    case 8:
                        //派单
                        dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                        Bundle dbbundle = new Bundle();
                        dbbundle.putParcelable("bean", bean);
                        dbT1Dialog.setArguments(dbbundle);
                        break;
                    case 9:
                        //扫描设备
                        startActivity(new Intent(ProgectDetailsActivity.this, ScanningDesActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + "")
                                .putExtra("taskprojectid", String.valueOf(projectDetailsBean.getTaskProjectId())));
                        break;
                    case 10:
                        //自动检测
                        startActivity(new Intent(ProgectDetailsActivity.this, SelfTestActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + "")
                                .putExtra("type", projectDetailsBean.getBevel()));
                        break;
                    case 11:
                        //重施工
                        startActivity(new Intent(ProgectDetailsActivity.this, AgainWorkActivity.class)
                                .putExtra("title", "重施工")
                                .putExtra("projectId", String.valueOf(projectDetailsBean.getProjectId()))
                                .putExtra("body", projectDetailsBean.getOwnerName() + "-" + projectDetailsBean.getOwnerPhone()));
                        break;
                    case 13:
                        //下载设计稿
                        Bundle downLoadDesignsBundle = new Bundle();
                        // The design file URL goes in as the "url" argument and is set before
                        // show, so the dialog has it when created.
                        downLoadDesignsBundle.putString("url", projectDetailsBean.getDesignFileUrl());
                        downLoadDesignsDialog.setArguments(downLoadDesignsBundle);
                        downLoadDesignsDialog.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 14:
                        //接入审批
                        startActivity(new Intent(ProgectDetailsActivity.this, InterconnectionApprovalActivity.class)
                                .putExtra("projectId", String.valueOf(projectDetailsBean.getProjectId())));
                        break;
                    case 15:
                        //验收
                        Bundle acceptanceBundle = new Bundle();
                        acceptanceBundle.putString("projectId", String.valueOf(projectDetailsBean.getProjectId()));
                        // The dialog title is a prompt built from owner name and phone; the chosen
                        // date comes back through aDialog's callback into ongirdApply.
                        acceptanceBundle.putString("title", "本次工程业主为" + projectDetailsBean.getOwnerName() + "-" + projectDetailsBean.getOwnerPhone() + "，预约并网验收时间为");

                        aDialog.setArguments(acceptanceBundle);
                        aDialog.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 16:
                        //标记并网结果
                        startActivity(new Intent(ProgectDetailsActivity.this, TagResultActivity.class)
                                .putExtra("tag", "标记并网结果")
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 17:
                        //上传电子合同
                        startActivity(new Intent(ProgectDetailsActivity.this, UploadElectricContractActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 18:
                        //货物发送
                        dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                        Bundle db3bundle = new Bundle();
                        db3bundle.putParcelable("bean", bean);
                        dbT3Dialog.setArguments(db3bundle);

                        break;
                    case 19:
                        //交付完成
                        startActivity(new Intent(ProgectDetailsActivity.this, DeliveryOverActivity.class)
                                .putExtra("projectId", String.valueOf(projectDetailsBean.getProjectId()))
                                .putExtra("taskprojectid", String.valueOf(projectDetailsBean.getTaskProjectId())));
                        break;
                    case 20:
                        //飞检验收
                        startActivity(new Intent(ProgectDetailsActivity.this, FlightCheckActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 21:
                        //竣工验收
                        startActivity(new Intent(ProgectDetailsActivity.this, TagResultActivity.class)
                                .putExtra("tag", "竣工验收")
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 24:
                        //上传设计方案
                        startActivity(new Intent(ProgectDetailsActivity.this, UploadingDesigningSchemeActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 25:
                        //支付
                        startActivity(new Intent(ProgectDetailsActivity.this, PayActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId() + ""));
                        break;
                    case 26:
                        //三方协议
                        startActivity(new Intent(ProgectDetailsActivity.this, TripartiteContractActivity.class)
                                .putExtra("projectId", projectDetailsBean.getProjectId()));
                        break;
                    default:
                        break;
                }
            }

        });

    }


    /**
     * Loads the project and rebuilds the whole header from the result. Every successful server
     * action here calls it again to show the server's new state.
     */
    private void getData() {
        HttpManager.getInstance().getProjectInfo(projectId)
                .compose(this.<ProjectDetailsBean>bindRecycler())
                .subscribe(new BaseSubscriber<ProjectDetailsBean>(new HttpOnNextListener<ProjectDetailsBean>() {
                    @Override
                    public void onNext(final ProjectDetailsBean projectDetailsBean) {
                        // The adapters are rebuilt first, so the reason data set further down goes
                        // into the adapter now attached to the list.
                        setRecyclerAdapter(projectDetailsBean);
                        // Stored for the dbT3Dialog callback, which reads the goods batch number
                        // from it.
                        ProgectDetailsActivity.this.projectDetailsBean = projectDetailsBean;
                        // One status shows only the first badge, and two show both. Any other
                        // count, such as 0 or 3, hides both badges.
                        if (projectDetailsBean.getStatusList().size() == 1) {
                            state_1.setVisibility(View.VISIBLE);
                            state_2.setVisibility(View.GONE);
                            setColorType(state_1, projectDetailsBean.getStatusList().get(0).getColorType());
                            state_1.setText(projectDetailsBean.getStatusList().get(0).getInfo());
                        } else if (projectDetailsBean.getStatusList().size() == 2) {
                            state_1.setVisibility(View.VISIBLE);
                            state_2.setVisibility(View.VISIBLE);
                            setColorType(state_1, projectDetailsBean.getStatusList().get(0).getColorType());
                            setColorType(state_2, projectDetailsBean.getStatusList().get(1).getColorType());
                            state_1.setText(projectDetailsBean.getStatusList().get(0).getInfo());
                            state_2.setText(projectDetailsBean.getStatusList().get(1).getInfo());

                        } else {
                            state_1.setVisibility(View.GONE);
                            state_2.setVisibility(View.GONE);
                        }
                        date.setText("订单时间：" + projectDetailsBean.getProjectDate());
                        orderNo.setText("订单号：" + projectDetailsBean.getProjectNo());
                        ownerName.setText(projectDetailsBean.getOwnerName());
                        ownerPhone.setText(projectDetailsBean.getOwnerPhone());
                        address.setText(projectDetailsBean.getAddress());
                        agentUser.setText("所属代理商：" + projectDetailsBean.getAgentUserName() + " " + projectDetailsBean.getAgentUserPhone());
                        enterUser.setText("报单业务员：" + projectDetailsBean.getEnterName() + " " + projectDetailsBean.getEnterPhone());
                        contactUserName.setText("业务联系人：" + projectDetailsBean.getContactUserName());
                        contactUserPhone.setText(projectDetailsBean.getContactUserPhone());
                        projectDetailsBean.getReasonList();
                        reasonAdapter.setData(projectDetailsBean.getReasonList());
                        tellPhote(projectDetailsBean.getContactUserPhone());
                        // The button bar shows only when at least one button type came back.
                        if (projectDetailsBean.getButtons().size() > 0)
                            bottom_button_recycler_rl.setVisibility(View.VISIBLE);
                        else bottom_button_recycler_rl.setVisibility(View.GONE);

                        // The card shows only when the contract URL is not the empty string.
                        if (!projectDetailsBean.getContractUrl().equals(""))
                            contact.setVisibility(View.VISIBLE);
                        else contact.setVisibility(View.GONE);


                        // The click opens the contract viewer with the URL from this same
                        // response.
                        contact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(ProgectDetailsActivity.this,
                                        LookContractActivity.class)
                                        .putExtra("url", projectDetailsBean.getContractUrl()));
                            }
                        });
                    }
                }, this, this));
    }

    private void initDialog() {
        // Both dialogs send type "1" to buildStart and type "3" to goodsSend. This one ignores the
        // callback's id for goods and sends the loaded project's batch number in brackets, for
        // example 42 becomes "[42]".
        dbT3Dialog = DistributionDialog.newInstance("3", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String projectId) {
                if (type.equals("1"))
                    buildStart(projectId);
                else if (type.equals("3"))
                    goodsSend("[" + projectDetailsBean.getGoodsBatchNo() + "]");
            }
        });
        // Created once and reused; button 13 fills in its URL argument before each show.
        downLoadDesignsDialog = DownLoadDesignsDialog.newInstance(this);

        // Unlike dbT3Dialog, the goods path here sends the id handed back by the dialog, with no
        // brackets.
        dbT1Dialog = DistributionDialog.newInstance("1", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String projectId) {
                if (type.equals("1"))
                    buildStart(projectId);
                else if (type.equals("3"))
                    goodsSend(projectId);
            }
        });

        // Forwards the id and date the dialog returns straight to ongirdApply.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String id, String date) {
                ongirdApply(id, date);
            }
        });

    }

    /**
     * Maps status colour types 1 to 6 to badge backgrounds. Other values leave the background
     * unchanged, so a badge reused across reloads keeps its previous colour.
     */
    private void setColorType(TextView view, int type) {
        switch (type) {
            case 1:
                view.setBackgroundResource(R.drawable.shape_bingwang_backgroud);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.shape_shichang_backgroud);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.shape_fengkong_backgroud);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.shape_kanchasheji_backgroud);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.shape_shigong_backgroud);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.shape_guanbi_backgroud);
                break;
            default:
                break;
        }
    }

    private void initMagicIndicator() {
        tabLayout.setBackgroundColor(Color.parseColor("#F3F5F9"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is still null, so the navigator can be built before
                // titles exist.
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
                        // Tapping tab i selects page i, which relies on titles and mFragments
                        // sharing one order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                new Indicator();
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#3164FF"));
                // MODE_EXACTLY draws the line at the fixed width set below (25dp), not at the
                // tab's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for the current screen density.
                linePagerIndicator.setLineHeight(AppUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(AppUtil.dip2px(context, 25));
                linePagerIndicator.setRoundRadius(AppUtil.dip2px(context, 3));
                // The two interpolators time the start and end edges of the line as it slides
                // between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });

        tabLayout.setNavigator(commonNavigator);
        // Binding lets the indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private void showPagerData() {
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mAdapter.setFragments(mFragments);
        viewPager.setAdapter(mAdapter);
        // Uses page 0, the page shown first; onPageSelected later makes the same call with the
        // selected position.
        viewPager.resetHeight(0);

        // With four pages, a limit of 4 on each side keeps every fragment alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(4);//预加载页面数
    }

    /**
     * Tab order fixed here: process, credit, survey, design. It must match the fragment order in
     * initViewPager.
     */
    private void initPagerTitle() {
        titles = new ArrayList<>();
        titles.add("电站进程");
        titles.add("征信资料");
        titles.add("勘察数据");
        titles.add("设计稿");
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        // Each fragment receives the project id and the pager itself.
        PartnerPowerplantProcessFragment partnerPowerplantProcessFragment = PartnerPowerplantProcessFragment.newInstance(projectId, viewPager);
        mFragments.add(partnerPowerplantProcessFragment);
        PartnerCreditFragment partnerCreditFragment = PartnerCreditFragment.newInstance(projectId, viewPager);
        mFragments.add(partnerCreditFragment);
        PartnerSurveyFragment partnerSurveyFragment = PartnerSurveyFragment.newInstance(projectId, viewPager);
        mFragments.add(partnerSurveyFragment);
        PartnerDesignFragment partnerDesignFragment = PartnerDesignFragment.newInstance(projectId, viewPager);
        mFragments.add(partnerDesignFragment);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adjusts the pager height for the newly selected page before confirming that page
                // as current.
                viewPager.resetHeight(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the process fragment reports buttons back; its button type starts the fetch of
        // assignable users.
        partnerPowerplantProcessFragment.setOnClickListener(new PartnerPowerplantProcessFragment.ClickListener() {
            @Override
            public void click(int buttonType) {
                getUsserList(buttonType);
            }

        });
    }

    /**
     * Fetches assignable users for one button type, then shows a new selection dialog. The dialog
     * gets the user data and the button type as arguments.
     */
    private void getUsserList(final int buttonType) {
        HttpManager.getInstance().getUsserList(projectId, buttonType)
                .compose(this.<AssignedUserBean>bindRecycler())
                .subscribe(new BaseSubscriber<AssignedUserBean>(new HttpOnNextListener<AssignedUserBean>() {
                    @Override
                    public void onNext(final AssignedUserBean assignedUserBean) {
                        dialog = CloseAccountPopDialog.newInstance(ProgectDetailsActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("assignedUserBean", assignedUserBean);
                        bundle.putInt("buttonType", buttonType);
                        dialog.setArguments(bundle);
                        // Shows the dialog only if it is not already attached.
                        if (!dialog.isAdded())
                            dialog.show(getFragmentManager(), "");
                        dialog.setOnItemClickListener(new CloseAccountPopDialog.OnItemClickListener() {
                            @Override
                            public void itemClick(int buttonType, String id, int num, boolean isFlag) {
                                // An empty id means nothing was chosen, so no assignment request
                                // is sent.
                                if (id.equals("")) return;
                                // The count is sent only when isFlag is true; otherwise 0 goes
                                // out. For example, isFlag false with num 3 sends 0.
                                if (isFlag) assignedPersonnel(buttonType, id, num);
                                else assignedPersonnel(buttonType, id, 0);
                            }
                        });
                    }
                }, this, this));
    }

    /**
     * Assigns the chosen person for a button type. A code of 0 shows a success message and
     * reloads; any other code shows the server's message.
     */
    private void assignedPersonnel(int buttonType, String buttonId, int num) {
        HttpManager.getInstance().assignedPersonnel(projectId, buttonType, buttonId, num)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            showMsg("指派成功");
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else showMsg(resultBean.getMsg());
                    }
                }, this, this));
    }


    /**
     * Starts the build for the given project. On code 0 it reloads the page; otherwise it shows
     * the server's message as an application toast.
     */
    public void buildStart(String projectId) {
        HttpManager.getInstance().buildStart(projectId).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(MyApplication.app, resultBean.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * Sends goods by the given string, a bracketed batch number from dbT3Dialog or a project id
     * from dbT1Dialog. It reloads on code 0 and otherwise shows a toast.
     */
    public void goodsSend(String goodsBatchNo) {
        HttpManager.getInstance().goodsSend(goodsBatchNo).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(MyApplication.app, resultBean.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * Sends the acceptance date chosen in aDialog. On code 0 it reloads the page; otherwise it
     * shows the server's message.
     */
    public void ongirdApply(String projectId, String date) {
        HttpManager.getInstance().ongirdApply(projectId, date).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(MyApplication.app, resultBean.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * Accepts or rejects an order. On code 0 it reloads the page; otherwise it shows the server's
     * message through showMsg.
     */
    private void orderAccept(String orderId, String isAccept) {
        HttpManager.getInstance().orderAccept(orderId, isAccept)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else
                            showMsg(resultBean.getMsg());
                    }
                }, this, this));
    }

    /**
     * Requests settlement for an order. On code 0 it reloads the page; otherwise it shows the
     * server's message.
     */
    private void applySettlement(String orderId) {
        HttpManager.getInstance().applySettlement(orderId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else
                            showMsg(resultBean.getMsg());
                    }
                }, this, this));
    }

    /**
     * Sends the reason typed into the close dialog with the project id, reason first. It reloads
     * on code 0 and otherwise shows the server's message.
     */
    private void closeProject(String reason, String projectId) {
        HttpManager.getInstance().closeProject(reason, projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(final ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            getData();
                            mAdapter.notifyDataSetChanged();
                        } else
                            showMsg(resultBean.getMsg());
                    }
                }, this, this));
    }


}
