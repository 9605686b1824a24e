/*
 * Shows one order's details and turns a list of one to three button type codes, passed in by the
 * caller, into action buttons. initView reads the list item, the button codes and a list type from
 * the Intent, then requests the order detail from the server and creates the dialogs before it
 * wires the click listeners. When the detail response arrives, it fills the text views and shows
 * the button row that matches the number of codes. A click maps the button's position to an index
 * into the code list, and gotoInfo then either opens a screen keyed by project id or shows a
 * dialog. Dialog callbacks send start, ship or grid-acceptance requests, and on result code 0 the
 * screen is finished; otherwise the server message is shown.
 */
package com.selrotix.tanwinpb.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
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
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.activity.taskcenter.AcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.CompletionAcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.DistributionDialog;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

public class RiskManagementListInfoActivity extends HttpActivity implements View.OnClickListener {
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
    @BindView(R.id.type_one)
    LinearLayout type_one;
    @BindView(R.id.type_two)
    LinearLayout type_two;
    @BindView(R.id.type_three)
    LinearLayout type_three;
    @BindView(R.id.btn_1_1)
    TextView btn_1_1;
    @BindView(R.id.partnerName)
    TextView partnerName;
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
     * List item passed in by the caller; its project id keys the detail request and most follow-up
     * screens, and the whole item is handed to the distribution dialogs.
     */
    private TaskListBean.ListBean bean;
    /**
     * Position i holds both the label and the action of the i-th button in whichever row is
     * visible, so setCommonData and onClick must use the same indices.
     */
    private ArrayList<Integer> buttonTypes;
    private String listType;   // 页面跳转过来的类型
    private AcceptanceDialog aDialog;
    /**
     * The two distribution dialogs differ only in the type string, "1" or "3", given at creation;
     * both route their callbacks to the same requests.
     */
    private DistributionDialog dbT1Dialog;
    private DistributionDialog dbT3Dialog;
    private CompletionAcceptanceDialog caDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riskmanagement_listinfo;
    }


    @Override
    protected void initView() {
        // All three extras are read before anything else runs, because setTitle, initData and
        // every later click depend on them.
        bean = getIntent().getParcelableExtra("bean");
        buttonTypes = getIntent().getIntegerArrayListExtra("buttonTypes");
        listType = getIntent().getStringExtra("listType");
        setTitle();
        // The numeric project id becomes a string (42 becomes "42"), no order id is sent, and
        // listType must hold a decimal integer; otherwise parseInt throws here.
        initData("" + bean.getProjectId(), null, Integer.parseInt(listType)); // 订单详情接口
        // Dialogs are built before the listeners are attached, so no click can reach gotoInfo
        // while a dialog field is still null.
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
    }

    /**
     * 订单详情
     */
    private void initData(String projectId, String orderId, int type) {
        // The request result is delivered to onNext, which fills the shared fields first and then
        // the partner-specific field.
        HttpManager.getInstance().orderDetail(projectId, orderId, type)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean o) {
                        setCommonData(o);
                        setdata(o);
                    }
                }, this, this));
    }

    private void setdata(OrderDetailBean o) {
        partnerName.setText(o.getEnterName());

    }

    // 设置订单公共数据及按钮
    private void setCommonData(OrderDetailBean o) {
        date.setText(o.getDate());
        orderNo.setText(o.getProjectNo());
        statusInfo.setText(o.getStatusStr());
        ownerName.setText(o.getOwnerName());
        ownerPhone.setText(o.getOwnerPhone());
        address.setText(o.getAddress());

        // Color code 1 gives green and 2 gives red; any other value leaves the text color from the
        // layout unchanged.
        if (o.getStatusColor() == 1) {
            // 绿色
            statusInfo.setTextColor(Color.parseColor("#57A413"));
        } else if (o.getStatusColor() == 2) {
            // 红色
            statusInfo.setTextColor(Color.parseColor("#F8403F"));
        }

        // The number of codes picks the row: one code shows type_one, two show type_two and three
        // show type_three, and the other rows are hidden. An empty list hides all rows, and a size
        // above three matches no case and leaves visibility as it is.
        if (buttonTypes.size() > 0) {
            switch (buttonTypes.size()) {
                case 1:
                    // 显示一个按钮
                    type_one.setVisibility(View.VISIBLE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.GONE);

                    // Labels come from ButtonTypeEnum, looked up by the code at the same index
                    // that onClick will later read for this button.
                    btn_1_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    break;
                case 2:
                    // 显示两个按钮
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.VISIBLE);
                    type_three.setVisibility(View.GONE);

                    btn_2_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    btn_2_2.setText(ButtonTypeEnum.ofType(buttonTypes.get(1)).getInfo());
                    break;
                case 3:
                    // 显示三个按钮
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.VISIBLE);

                    btn_3_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    btn_3_2.setText(ButtonTypeEnum.ofType(buttonTypes.get(1)).getInfo());
                    btn_3_3.setText(ButtonTypeEnum.ofType(buttonTypes.get(2)).getInfo());
                    break;
            }
        } else {
            // 不显示button
            type_one.setVisibility(View.GONE);
            type_two.setVisibility(View.GONE);
            type_three.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击：根据按钮位置取对应的按钮类型并跳转
     */
    @Override
    public void onClick(View v) {
        // Each id maps to the index of its button within its row. For example, btn_3_2 reads
        // buttonTypes.get(1), which is the same code whose label setCommonData placed on that
        // button.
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
        }
    }

    /**
     * Dispatches on the button code, which is unboxed for the switch. Codes without a case, such
     * as 12 or 13, do nothing. Most cases start a screen with the project id as a string extra.
     */
    private void gotoInfo(Integer buttonType) {
        switch (buttonType) {
            case 3:
                //  融资资料
                startActivity(new Intent(this, CreditMaterialsActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 4:
                // 审核
                startActivity(new Intent(this, CreditAuditActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 5:
                // 资源编排
                startActivity(new Intent(this, ResourcesProjectsActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 6:
                // 工作信息
                startActivity(new Intent(this, CreditWorkInformationActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 7:
                // 人脸签约
                startActivity(new Intent(this, FaceSignActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 8:
                // 分配弹窗
                dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle dbbundle = new Bundle();
                dbbundle.putParcelable("bean", bean);
                dbT1Dialog.setArguments(dbbundle);
                break;
            case 9:
                // 设备扫码
                startActivity(new Intent(this, ScanningDesActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 10:
                // 上传自检资料
                startActivity(new Intent(this, SelfTestActivity.class).putExtra("projectId", "" + bean.getProjectId())
                        .putExtra("type", bean.getBevel()));
                break;
            case 11:
                // 重施工
                startActivity(new Intent(this, AgainWorkActivity.class).putExtra("title", "重施工")
                        .putExtra("projectId", String.valueOf(bean.getProjectId()))
                        .putExtra("body", bean.getOwnerName() + "-" + bean.getOwnerPhone()));
                break;
            case 14:
                // 并网审批
                startActivity(new Intent(this, InterconnectionApprovalActivity.class).putExtra("projectId",
                        String.valueOf(bean.getProjectId())));
                break;
            case 15:
                // 并网验收
                Bundle acceptanceBundle = new Bundle();
                acceptanceBundle.putString("projectId", String.valueOf(bean.getProjectId()));
                acceptanceBundle.putString("title", "本次工程业主为" + bean.getOwnerName() + "-" + bean.getOwnerPhone() + "，预约并网验收时间为");
                aDialog.setArguments(acceptanceBundle);
                aDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 16:
                // 标记并网结果
                startActivity(new Intent(this, TagResultActivity.class).putExtra("tag", "标记并网结果").putExtra("projectId", ""
                        + bean.getProjectId()));
                break;
            case 17:
                // 上传用电合同
                startActivity(new Intent(this, UploadElectricContractActivity.class).putExtra("projectId", ""
                        + bean.getProjectId()));
                break;
            case 18:
                // 分配弹窗
                dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle db3bundle = new Bundle();
                db3bundle.putParcelable("bean", bean);
                dbT3Dialog.setArguments(db3bundle);
                break;
            case 19:
                // 签收
                startActivity(new Intent(this, DeliveryOverActivity.class).putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 20:
                // 立即复核
                startActivity(new Intent(this, FlightCheckActivity.class).putExtra("projectId", "" + bean.getProjectId()));
                break;
            case 21:
                // 竣工验收
                startActivity(new Intent(this, TagResultActivity.class).putExtra("tag", "竣工验收").putExtra("projectId", "" + bean.getProjectId()));
                break;
        }
    }

    private void initDialog() {
        // Both listeners route type "1" to buildStart and type "3" to goodsSend, with the id the
        // dialog returns; any other type is ignored.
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

        // The acceptance dialog returns a project id and a chosen time, which go straight into the
        // grid acceptance request.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String id, String time) {
                ongirdApply(id, time);
            }
        });
    }

    /**
     * 开工
     *
     * @param projectId
     */
    public void buildStart(String projectId) {
        HttpManager.getInstance().buildStart(projectId).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Code 0 means success and closes this screen; any other code keeps it
                        // open and toasts the server message through the application context.
                        if (o.getCode() == 0) {
                            finish();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }

                    }
                }, this, this));
    }

    /**
     * 发货
     *
     * @param projectId
     */
    public void goodsSend(String projectId) {
        HttpManager.getInstance().goodsSend(projectId).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Handles the result the same way as buildStart: code 0 finishes the
                        // screen, and any other code toasts the message.
                        if (o.getCode() == 0) {
                            finish();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }

                    }
                }, this, this));
    }

    /**
     * 并网申请
     */
    public void ongirdApply(String projectId, String date) {
        HttpManager.getInstance().ongirdApply(projectId, date)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // On failure the message goes through showMsg rather than a toast; on code
                        // 0 the screen finishes.
                        if (o.getCode() == 0) {
                            finish();
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * 接单or拒单
     */
    private void orderAccept(String orderId, String isAccept) {
        // Sends the order id with an accept-or-reject flag as given; code 0 finishes the screen,
        // and any other code shows the server message.
        HttpManager.getInstance().orderAccept(orderId, isAccept)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }
}
