/*
 * Shows the detail screen for one order. It reads the order, its action button codes and a list
 * type from the launching Intent, requests the full detail from the server, then fills the shared
 * header plus a section chosen by list type. Up to three action buttons are labeled from
 * buttonTypes. A tap maps the pressed button back to its code, and gotoInfo turns that code into
 * either a new screen or one of three dialogs prepared in initView. Dialog callbacks send
 * follow-up requests, and a successful request closes the screen with a toast.
 */
package com.selrotix.tanwinpb.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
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
import com.selrotix.tanwinpb.activity.credit.VisaInterviewActivity;
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.activity.taskcenter.AcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.CompletionAcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.DistributionDialog;
import com.selrotix.tanwinpb.adapter.ConstructionRejectListAdapter;
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.enums.RoleFunctionEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides HttpActivity's getLayoutId and initView hooks and uses its bindRecycler for every
 * request. The activity is also the click listener for all six action buttons.
 */
public class ConstructionListInfoActivity extends HttpActivity implements View.OnClickListener {

    /**
     * Holds the list of rejection records. initCreditReject sets it up and setData fills its
     * adapter.
     */
    @BindView(R.id.top_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.statusInfo)
    TextView statusInfo;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerPhone)
    TextView ownerPhone;
    @BindView(R.id.address)
    TextView address;

    /**
     * type_one, type_two and type_three are the containers for one, two or three action buttons.
     * setCommonData makes at most one of them visible.
     */
    @BindView(R.id.type_one)
    LinearLayout type_one;
    @BindView(R.id.type_two)
    LinearLayout type_two;
    @BindView(R.id.type_three)
    LinearLayout type_three;

    @BindView(R.id.btn_1_1)
    TextView btn_1_1;
    @BindView(R.id.preGoodsArrival_rl)
    RelativeLayout preGoodsArrival_rl;
    /**
     * Detail section for list type 100. It is shown only when the order has no
     * completion-acceptance rejection records.
     */
    @BindView(R.id.no_construction)
    LinearLayout no_construction;
    @BindView(R.id.preAdmissionDate)
    TextView preAdmissionDate;
    @BindView(R.id.arrivalStatus)
    TextView arrivalStatus;
    @BindView(R.id.preGoodsArrivalTime)
    TextView preGoodsArrivalTime;
    @BindView(R.id.arrivalStatusStr)
    TextView arrivalStatusStr;
    @BindView(R.id.componentCount)
    TextView componentCount;
    @BindView(R.id.meterPhaseLine)
    TextView meterPhaseLine;

    /**
     * Detail section for list type 110. It is shown only when the order has no ongrid rejection
     * records.
     */
    @BindView(R.id.construction)
    LinearLayout construction;
    @BindView(R.id.ongridAcceptance_rl)
    RelativeLayout ongridAcceptance_rl;
    @BindView(R.id.arrivalStatus_rl)
    RelativeLayout arrivalStatus_rl;
    @BindView(R.id.preOngridAcceptance_ll)
    LinearLayout preOngridAcceptance_ll;
    @BindView(R.id.checkDate)
    TextView checkDate;
    @BindView(R.id.ongridAcceptanceDate)
    TextView ongridAcceptanceDate;
    @BindView(R.id.waitOngridInfo)
    TextView waitOngridInfo;
    @BindView(R.id.preOngridAcceptanceDate)
    TextView preOngridAcceptanceDate;

    @BindView(R.id.btn_2_1)
    TextView btn_2_1;
    @BindView(R.id.btn_2_2)
    TextView btn_2_2;
    @BindView(R.id.btn_3_1)
    TextView btn_3_1;
    @BindView(R.id.btn_3_2)
    TextView btn_3_2;
    @BindView(R.id.btn_3_3)
    TextView btn_3_3;


    /**
     * Button codes from the Intent, in display order. Its size picks the visible button group, and
     * index 0 feeds the first button of that group, index 1 the second, and so on.
     */
    private ArrayList<Integer> buttonTypes;
    private ConstructionRejectListAdapter constructionRejectListAdapter;
    /**
     * Order passed in the Intent. Its project id drives the detail request and every follow-up
     * screen, and the whole bean is handed to both distribution dialogs.
     */
    private TaskListBean.ListBean bean;
    /**
     * Two instances created with the type strings "3" and "1". gotoInfo shows dbT1Dialog for
     * button code 8 and dbT3Dialog for code 18.
     */
    private DistributionDialog dbT3Dialog, dbT1Dialog;
    private AcceptanceDialog aDialog;
    private CompletionAcceptanceDialog caDialog;
    /**
     * listType arrives as a numeric string: initView parses it for the request, and setData
     * compares it as text. hometype and taskprojectid are only forwarded to other screens.
     */
    private String listType, hometype, taskprojectid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_constructionlistinfo;
    }

    @Override
    protected void initView() {
        // All extras are read before any view setup. A null bean or a non-numeric listType makes
        // the initData call below throw during initView.
        bean = getIntent().getParcelableExtra("bean");
        buttonTypes = getIntent().getIntegerArrayListExtra("buttonTypes");
        listType = getIntent().getStringExtra("listType");
        hometype = getIntent().getStringExtra("hometype");
        taskprojectid = getIntent().getStringExtra("taskprojectid");

        setTitle();
        // The project id is turned into text by concatenation, and pricingId is passed as null.
        initData(bean.getProjectId() + "", null, Integer.parseInt(listType));
        // The dialogs are built before the click listeners are attached, so they exist before any
        // button can be tapped.
        initDialog();

        btn_1_1.setOnClickListener(this);
        btn_2_1.setOnClickListener(this);
        btn_2_2.setOnClickListener(this);
        btn_3_1.setOnClickListener(this);
        btn_3_2.setOnClickListener(this);
        btn_3_3.setOnClickListener(this);

    }

    private void setTitle() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("订单详情");
        // The list and its adapter are set up here, before the detail response arrives, so setData
        // can pass records straight to the adapter.
        initCreditReject();//征信信息驳回
    }

    private void initData(String projectId, String pricingId, int listType) {
        // The request is composed with bindRecycler before subscribing. Only a successful response
        // reaches onNext.
        HttpManager.getInstance().orderDetail(projectId, pricingId, listType).compose(this.<OrderDetailBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean o) {
                        // The header and action buttons are filled first, then the section
                        // specific to the list type.
                        setCommonData(o);
                        setData(o);
                    }
                }, this, this));


    }

    private void initCreditReject() {
        constructionRejectListAdapter = new ConstructionRejectListAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off on the layout manager, and nested scrolling is turned off on the
        // list, so the rejection list does not scroll on its own.
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(constructionRejectListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setData(OrderDetailBean o) {
        // listType is compared as text against the string form of the type RoleFunctionEnum gives
        // for 100. Any list type that matches neither this branch nor the 110 branch leaves both
        // sections as the layout defines them.
        if (listType.equals(RoleFunctionEnum.ofType(100).getType() + "")) {
            List<OrderDetailBean.ReasonVO> completeAcceptanceList = o.getCompleteAcceptanceList();
            // When rejection records exist, they replace the detail section in the list. Otherwise
            // the section is shown and filled from the detail fields.
            if (completeAcceptanceList != null && !completeAcceptanceList.equals("") && completeAcceptanceList.size() > 0) {
                no_construction.setVisibility(View.GONE);
                constructionRejectListAdapter.setData(completeAcceptanceList);
            } else {//没有驳回记录则显示以下信息

                no_construction.setVisibility(View.VISIBLE);
                // Optional rows: a null or empty value hides the whole row instead of showing a
                // blank value.
                if (o.getPreGoodsArrivalTime() != null && !o.getPreGoodsArrivalTime().equals("")) {
                    preGoodsArrival_rl.setVisibility(View.VISIBLE);
                    preGoodsArrivalTime.setText(o.getPreGoodsArrivalTime());
                } else {
                    preGoodsArrival_rl.setVisibility(View.GONE);
                }
                if (o.getArrivalStatus() != null && !o.getArrivalStatus().equals("")) {
                    arrivalStatus.setText(o.getArrivalStatus());
                    arrivalStatus_rl.setVisibility(View.VISIBLE);
                } else {
                    arrivalStatus_rl.setVisibility(View.GONE);
                }

                preAdmissionDate.setText(o.getPreAdmissionDate());
                arrivalStatusStr.setText(o.getArrivalStatusStr());
                // The count is concatenated with an empty string so that setText receives text.
                componentCount.setText(o.getComponentCount() + "");
                meterPhaseLine.setText(o.getMeterPhaseLine());
            }

        } else if (listType.equals(RoleFunctionEnum.ofType(110).getType() + "")) {
            List<OrderDetailBean.ReasonVO> ongrildAcceptanceList = o.getOngrildAcceptanceList();
            if (ongrildAcceptanceList != null && !ongrildAcceptanceList.equals("") && ongrildAcceptanceList.size() > 0) {
                construction.setVisibility(View.GONE);
                constructionRejectListAdapter.setData(ongrildAcceptanceList);
            } else {

                // This row shows the pre-goods arrival time, not a separate acceptance date, and
                // it is hidden when that time is null or empty.
                construction.setVisibility(View.VISIBLE);
                checkDate.setText(o.getCheckDate());
                if (o.getPreGoodsArrivalTime() != null && !o.getPreGoodsArrivalTime().equals("")) {
                    ongridAcceptance_rl.setVisibility(View.VISIBLE);
                    ongridAcceptanceDate.setText(o.getPreGoodsArrivalTime());
                } else {
                    ongridAcceptance_rl.setVisibility(View.GONE);
                }

                waitOngridInfo.setText(o.getWaitOngridInfo());

                // The whole pre-acceptance block is hidden when its date is null or empty.
                if (o.getPreOngridAcceptanceDate() != null && !o.getPreOngridAcceptanceDate().equals("")) {
                    preOngridAcceptance_ll.setVisibility(View.VISIBLE);
                    preOngridAcceptanceDate.setText(o.getPreOngridAcceptanceDate());
                } else {
                    preOngridAcceptance_ll.setVisibility(View.GONE);
                }

            }
        }


    }

    private void setCommonData(OrderDetailBean o) {
        date.setText(o.getDate());
        orderNo.setText(o.getProjectNo());
        statusInfo.setText(o.getStatusStr());
        ownerName.setText(o.getOwnerName());
        ownerPhone.setText(o.getOwnerPhone());
        address.setText(o.getAddress());
        // Status colors 1 and 2 pick the two fixed text colors. Any other value leaves whatever
        // color the view already has.
        if (o.getStatusColor() == 1) {
            statusInfo.setTextColor(Color.parseColor("#57A413"));
        } else if (o.getStatusColor() == 2) {
            statusInfo.setTextColor(Color.parseColor("#F8403F"));
        }

        // The number of codes chooses the group. For example, buttonTypes [8, 15] shows type_two,
        // with btn_2_1 labeled from code 8 and btn_2_2 from code 15. With four or more codes no
        // case matches and the groups keep their current visibility; an empty list hides all
        // three.
        if (buttonTypes.size() > 0) {
            switch (buttonTypes.size()) {
                case 1:
                    type_one.setVisibility(View.VISIBLE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.GONE);
                    btn_1_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    break;
                case 2:
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.VISIBLE);
                    type_three.setVisibility(View.GONE);
                    btn_2_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    btn_2_2.setText(ButtonTypeEnum.ofType(buttonTypes.get(1)).getInfo());
                    break;
                case 3:
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.VISIBLE);
                    btn_3_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    btn_3_2.setText(ButtonTypeEnum.ofType(buttonTypes.get(1)).getInfo());
                    btn_3_3.setText(ButtonTypeEnum.ofType(buttonTypes.get(2)).getInfo());
                    break;
                default:
                    break;
            }
        } else {
            type_one.setVisibility(View.GONE);
            type_two.setVisibility(View.GONE);
            type_three.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button maps back to the code at its own position in buttonTypes, matching how
        // setCommonData labeled it. For example, btn_2_2 and btn_3_2 both read index 1.
        switch (v.getId()) {
            case R.id.btn_1_1:
                Integer buttonType1 = buttonTypes.get(0);
                gotoInfo(buttonType1);
                break;
            case R.id.btn_2_1:
                Integer buttonType2 = buttonTypes.get(0);
                gotoInfo(buttonType2);
                break;
            case R.id.btn_2_2:
                Integer buttonType = buttonTypes.get(1);
                gotoInfo(buttonType);
                break;
            case R.id.btn_3_1:
                Integer buttonType4 = buttonTypes.get(0);
                gotoInfo(buttonType4);
                break;
            case R.id.btn_3_2:
                Integer buttonType5 = buttonTypes.get(1);
                gotoInfo(buttonType5);
                break;
            case R.id.btn_3_3:
                Integer buttonType6 = buttonTypes.get(2);
                gotoInfo(buttonType6);
                break;
            default:
                break;
        }
    }

    private void gotoInfo(Integer buttonType) {
        // Codes not listed here, such as 12 or 13, do nothing. Most codes open a screen with the
        // project id as text, while 8, 15 and 18 open a dialog instead.
        switch (buttonType) {
            case 3://征信材料收集
                startActivity(new Intent(this, CreditMaterialsActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 4://征信材料审核
                startActivity(new Intent(this, CreditAuditActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 5://项目资源提交
                startActivity(new Intent(this, ResourcesProjectsActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 6://工作信息核实
                startActivity(new Intent(this, CreditWorkInformationActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 7://电话面签
                startActivity(new Intent(this, VisaInterviewActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 8://分销发货
                // The dialog built with type "1" receives the order bean as its "bean" argument.
                dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle dbbundle = new Bundle();
                dbbundle.putParcelable("bean", bean);
                dbT1Dialog.setArguments(dbbundle);
                break;
            case 9://扫码录入
                // Also forwards taskprojectid exactly as it was received from the Intent.
                startActivity(new Intent(this, ScanningDesActivity.class).putExtra("projectId", bean.getProjectId() + "").putExtra("taskprojectid", taskprojectid));
                break;
            case 10://自检录入
                // hometype is forwarded under the extra name "type".
                startActivity(new Intent(this, SelfTestActivity.class).putExtra("projectId", bean.getProjectId() + "").putExtra("type", hometype));
                break;
            case 11://重施工
                // The body extra joins the owner's name and phone with a hyphen.
                startActivity(new Intent(this, AgainWorkActivity.class)
                        .putExtra("title", "重施工")
                        .putExtra("projectId", String.valueOf(bean.getProjectId()))
                        .putExtra("body", bean.getOwnerName() + "-" + bean.getOwnerPhone())
                );
                break;
            case 14://申请并网
                startActivity(new Intent(this, InterconnectionApprovalActivity.class)
                        .putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 15://申请并网验收
                // The dialog title embeds the owner's name and phone. The listener set in
                // initDialog receives the chosen id and time and passes them to ongirdApply.
                Bundle acceptanceBundle = new Bundle();
                acceptanceBundle.putString("projectId", String.valueOf(bean.getProjectId()));
                acceptanceBundle.putString("title", "本次工程业主为" + bean.getOwnerName() + "-" + bean.getOwnerPhone() + "，预约并网验收时间为");
                aDialog.setArguments(acceptanceBundle);
                aDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 16://标记并网结果
                startActivity(new Intent(this, TagResultActivity.class)
                        .putExtra("tag", "标记并网结果")
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 17://上传电费合同
                startActivity(new Intent(this, UploadElectricContractActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 18://发货
                // Code 18 uses the dialog built with type "3", which receives the same "bean"
                // argument as the code 8 dialog.
                dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle db3bundle = new Bundle();
                db3bundle.putParcelable("bean", bean);
                dbT3Dialog.setArguments(db3bundle);
                break;
            case 19://物流状态维护
                startActivity(new Intent(this, DeliveryOverActivity.class)
                        .putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 20://设备航检
                startActivity(new Intent(this, FlightCheckActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 21://竣工验收
                startActivity(new Intent(this, TagResultActivity.class)
                        .putExtra("tag", "竣工验收")
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
        }
    }

    private void initDialog() {
        // Both distribution dialogs share the same callback logic: type "1" starts construction
        // and type "3" marks goods as sent, each for the id the dialog returns. Any other type is
        // ignored.
        dbT3Dialog = DistributionDialog.newInstance("3", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")) {
                    buildStart(id);
                } else if (type.equals("3")) {
                    goodsSend(id);
                }
            }
        });

        dbT1Dialog = DistributionDialog.newInstance("1", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")) {
                    buildStart(id);
                } else if (type.equals("3")) {
                    goodsSend(id);
                }
            }
        });

        // Passes the id and time returned by the acceptance dialog to ongirdApply.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String id, String time) {
                ongirdApply(id, time);
            }
        });
    }


    /**
     * 开始施工
     */
    public void buildStart(String projectId) {
        // A result code of 0 closes this screen and toasts the server message; any other code only
        // shows the toast and leaves the screen open. The toast uses the application context, so
        // it can still appear after finish.
        HttpManager.getInstance().buildStart(projectId).compose(this.<ResultBean>bindRecycler()).subscribe
                (new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, this));
    }


    /**
     * 设备配送	更改物流单状态为 已发货
     */
    public void goodsSend(String projectId) {
        // Handles the result the same way as buildStart: code 0 closes the screen with a toast,
        // and any other code only shows the toast.
        HttpManager.getInstance().goodsSend(projectId).compose(this.<ResultBean>bindRecycler()).subscribe
                (new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, this));
    }


    /**
     * 申请并网验收
     */
    public void ongirdApply(String projectId, String date) {
        // On success the screen closes with a toast, as in buildStart. A failure message goes
        // through showMsg instead of a toast, and the screen stays open.
        HttpManager.getInstance().ongirdApply(projectId, date).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(
                new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * Sends the accept decision for an order id. The result is handled the same way as in
     * ongirdApply.
     */
    private void orderAccept(String orderId, String isAccept) {
        HttpManager.getInstance().orderAccept(orderId, isAccept).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(
                new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * On success it closes through AppManager.finishActivity instead of calling finish directly.
     * On failure it shows the message with showMsg.
     */
    private void applySettlement(String orderId) {
        HttpManager.getInstance().applySettlement(orderId).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(
                new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            AppManager.finishActivity(ConstructionListInfoActivity.this);
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }

}
