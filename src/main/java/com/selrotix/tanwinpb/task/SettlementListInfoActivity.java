/*
 * Shows the detail of one settlement list item and offers up to three action buttons for it. The
 * launching intent supplies the list item, the list type and the ordered list of button type
 * codes. initView reads those extras, requests the order detail for the item's project, and fills
 * the header and settlement fields from the response. The size of the button list picks which
 * button row is visible, and each button's position indexes back into that list. A click maps the
 * code either to another screen, with the project id passed along, or to a dialog. The dialog
 * callbacks send further requests, and a response code of 0 closes this screen.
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
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

public class SettlementListInfoActivity extends HttpActivity implements View.OnClickListener {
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
     * Button type codes from the intent, in display order. Index 0 feeds the first button of the
     * visible row, index 1 the second, index 2 the third.
     */
    private ArrayList<Integer> buttonTypes;
    /**
     * Kept as the raw intent string and converted to int only when the detail request is made.
     */
    private String listType;
    /**
     * The list item this screen describes. Its project id keys every request and every screen
     * launched from here.
     */
    private TaskListBean.ListBean bean;
    /**
     * Distribution dialog created with type "1". It is shown for button code 8.
     */
    private DistributionDialog dbT1Dialog;
    /**
     * Distribution dialog created with type "3". It is shown for button code 18.
     */
    private DistributionDialog dbT3Dialog;
    /**
     * Acceptance appointment dialog, shown for button code 15. Its callback submits the chosen
     * time.
     */
    private AcceptanceDialog aDialog;
    private CompletionAcceptanceDialog caDialog;
    @BindView(R.id.componentCount)
    TextView componentCount;
    @BindView(R.id.completeAcceptanceDate)
    TextView completeAcceptanceDate;
    @BindView(R.id.settleRecordStr)
    TextView settleRecordStr;
    @BindView(R.id.settleResult)
    TextView settleResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlementlistinfo;
    }

    @Override
    protected void initView() {
        // All three extras are read before anything else runs, because setCommonData and every
        // click handler depend on bean and buttonTypes.
        bean = getIntent().getParcelableExtra("bean");
        buttonTypes = getIntent().getIntegerArrayListExtra("buttonTypes");
        listType = getIntent().getStringExtra("listType");
        setTitle();
        // The detail request is keyed by project id alone, with a null order id. The listType
        // extra must be a decimal integer string; otherwise parseInt throws before the request is
        // sent.
        initData(bean.getProjectId() + "", null, Integer.parseInt(listType));
        // The dialogs are created here, during setup, so they already exist before any button can
        // be clicked.
        initDialog();

        // Listeners go on all six buttons whether or not their row is visible. Hidden rows cannot
        // be clicked, so only the active row's buttons ever reach onClick.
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
     * Fetches the order detail. On success the same response fills the shared header fields first
     * and then the settlement-specific fields. Failures are left to BaseSubscriber, which also
     * receives this activity.
     */
    private void initData(String projectId, String orderId, int listType) {
        HttpManager.getInstance().orderDetail(projectId, orderId, listType)
                .compose(this.<OrderDetailBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean o) {
                        setCommonData(o);
                        setdata(o);
                    }
                }, this, this));
    }

    private void setdata(OrderDetailBean o) {
        settleRecordStr.setText(o.getSettleRecordStr());
        settleResult.setText(o.getSettleResult());
        // Appending "" turns the count into text. A bare int passed to TextView.setText would be
        // read as a string resource id.
        componentCount.setText(o.getComponentCount()+"");
        completeAcceptanceDate.setText(o.getCompleteAcceptanceDate());
    }

    private void setCommonData(OrderDetailBean o) {
        date.setText(o.getDate());
        orderNo.setText(o.getProjectNo());
        statusInfo.setText(o.getStatusStr());
        ownerName.setText(o.getOwnerName());
        ownerPhone.setText(o.getOwnerPhone());
        address.setText(o.getAddress());

        // Status colour code 1 or 2 selects one of two fixed text colours. Any other value keeps
        // the colour set in the layout.
        if (o.getStatusColor() == 1) {
            statusInfo.setTextColor(Color.parseColor("#57A413"));
        } else if (o.getStatusColor() == 2) {
            statusInfo.setTextColor(Color.parseColor("#F8403F"));
        }
        // The number of codes decides which row is shown. For example, codes [8, 10] give size 2:
        // type_two becomes visible, btn_2_1 gets the label for 8 and btn_2_2 the label for 10. A
        // size above 3 matches no case and leaves all visibilities as they were.
        if (buttonTypes.size() > 0) {
            switch (buttonTypes.size()) {
                case 1:
                    type_one.setVisibility(View.VISIBLE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.GONE);
                    // ButtonTypeEnum.ofType maps the numeric code to its enum entry, and getInfo
                    // supplies the button label.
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
            }
        } else {
            // An empty list hides all three rows, so no action button is offered.
            type_one.setVisibility(View.GONE);
            type_two.setVisibility(View.GONE);
            type_three.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button id is mapped to a fixed index into buttonTypes, matching the way
        // setCommonData labelled it. For example, btn_3_2 reads index 1, the second code.
        switch (v.getId()) {
            case R.id.btn_1_1: {
                Integer buttonType = buttonTypes.get(0);
                gotoInfo(buttonType);
                break;
            }
            case R.id.btn_2_1: {
                Integer buttonType = buttonTypes.get(0);
                gotoInfo(buttonType);
                break;
            }
            case R.id.btn_2_2: {
                Integer buttonType = buttonTypes.get(1);
                gotoInfo(buttonType);
                break;
            }
            case R.id.btn_3_1: {
                Integer buttonType = buttonTypes.get(0);
                gotoInfo(buttonType);
                break;
            }
            case R.id.btn_3_2: {
                Integer buttonType = buttonTypes.get(1);
                gotoInfo(buttonType);
                break;
            }
            case R.id.btn_3_3: {
                Integer buttonType = buttonTypes.get(2);
                gotoInfo(buttonType);
                break;
            }
        }
    }

    private void gotoInfo(Integer buttonType) {
        // Switching on the Integer unboxes it. Codes not listed here, such as 1, 2, 12 or 13, fall
        // through and do nothing. Most cases open another screen and pass the project id as a
        // string.
        switch (buttonType) {
            case 3: //征信资料
                startActivity(new Intent(this, CreditMaterialsActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 4:
                startActivity(new Intent(this, CreditAuditActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 5:
                startActivity(new Intent(this, ResourcesProjectsActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 6:
                startActivity(new Intent(this, CreditWorkInformationActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 7:
                startActivity(new Intent(this, VisaInterviewActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 8://施工开始
                // The distribution dialog receives the whole list item under the key "bean", not
                // just the project id.
                dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle dbbundle = new Bundle();
                dbbundle.putParcelable("bean", bean);
                dbT1Dialog.setArguments(dbbundle);
                break;
            case 9:
                startActivity(new Intent(this, ScanningDesActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 10://自检
                startActivity(new Intent(this, SelfTestActivity.class)
                        .putExtra("projectId", bean.getProjectId() + "")
                        .putExtra("type", bean.getBevel()));
                break;
            case 11://重施工
                // The rework screen gets a fixed title, the project id, and a body built as owner
                // name, hyphen, owner phone.
                startActivity(new Intent(this, AgainWorkActivity.class)
                        .putExtra("title", "重施工")
                        .putExtra("projectId", String.valueOf(bean.getProjectId()))
                        .putExtra("body", bean.getOwnerName() + "-" + bean.getOwnerPhone()));
                break;
            case 14://并网审批
                startActivity(new Intent(this, InterconnectionApprovalActivity.class)
                        .putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 15://验收预约
                // The acceptance dialog gets the project id and a prompt text built from the
                // owner's name and phone. The arguments are set before show.
                Bundle acceptanceBundle = new Bundle();
                acceptanceBundle.putString("projectId", String.valueOf(bean.getProjectId()));
                acceptanceBundle.putString("title", "本次工程业主为" + bean.getOwnerName() + "-" + bean.getOwnerPhone() + "，预约并网验收时间为");
                aDialog.setArguments(acceptanceBundle);
                aDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 16: //标记并网结果
                // The same result-tagging screen serves codes 16 and 21; only the "tag" extra
                // tells the two apart.
                startActivity(new Intent(this, TagResultActivity.class)
                        .putExtra("tag", "标记并网结果")
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 17://上传电子合同
                startActivity(new Intent(this, UploadElectricContractActivity.class)
                        .putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 18:
                // This is the same flow as code 8 but uses the type "3" dialog instance.
                dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle db3bundle = new Bundle();
                db3bundle.putParcelable("bean", bean);
                dbT3Dialog.setArguments(db3bundle);
                break;
            case 19://发货结束
                startActivity(new Intent(this, DeliveryOverActivity.class)
                        .putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 20:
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
        // Both distribution dialogs get identical listeners. A callback type of "1" starts
        // construction and "3" records shipment, each using the id the dialog hands back. Any
        // other type is ignored.
        dbT3Dialog = DistributionDialog.newInstance("3", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")) {//施工开始
                    buildStart(id);
                } else if (type.equals("3")) {//发货
                    goodsSend(id);
                }

            }
        });
        //施工开始
        dbT1Dialog = DistributionDialog.newInstance("1", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")) {//施工开始
                    buildStart(id);
                } else if (type.equals("3")) {//发货
                    goodsSend(id);
                }
            }
        });
        //并网验收
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String projectId, String time) {
                ongirdApply(projectId, time);
            }
        });
    }

    /**
     * Sends the construction-start request. A result code of 0 closes this screen; any other code
     * shows the server message as a toast, using the application context.
     */
    public void buildStart(String projectId) {
        HttpManager.getInstance().buildStart(projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * Same handling as buildStart, but for the shipment request: code 0 finishes the screen,
     * anything else is shown as a toast.
     */
    public void goodsSend(String projectId) {
        HttpManager.getInstance().goodsSend(projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * Submits the acceptance appointment with the date string from the dialog. Unlike the two
     * methods above, a non-zero code is reported through showMsg rather than a toast.
     */
    public void ongirdApply(String projectId, String date) {
        HttpManager.getInstance().ongirdApply(projectId, date)
                .compose(this.<ResultBean>bindRecycler())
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

    /**
     * 接单请求
     *
     * @param orderId  订单id
     * @param isAccept 是否接单
     */
    private void orderAccept(String orderId, String isAccept) {
        HttpManager.getInstance().orderAccept(orderId, isAccept)
                .compose(this.<ResultBean>bindRecycler())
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

    /**
     * Requests settlement for the project. On code 0 the screen is closed through
     * AppManager.finishActivity rather than finish(); any other code is shown through showMsg.
     */
    private void applySettlement(String projectId) {
        HttpManager.getInstance().applySettlement(projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            AppManager.finishActivity(SettlementListInfoActivity.this);
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }
}
