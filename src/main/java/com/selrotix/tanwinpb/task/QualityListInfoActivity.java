/*
 * Shows one order's details and offers up to three action buttons whose behaviour depends on
 * integer codes passed in by the caller. initView reads the order item, button codes and list type
 * from the launching Intent, requests the order detail from the server, and prepares the list and
 * the dialogs. When the reply arrives, setCommonData fills the text fields, colours the status and
 * picks which button row to show. A click maps the button's position back to the matching code in
 * buttonTypes, and gotoInfo turns that code into a new screen or a dialog, whose callbacks post a
 * further request and close this screen when the server answers with code 0.
 */
package com.selrotix.tanwinpb.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.selrotix.tanwinpb.activity.credit.VisaInterviewActivity;
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.activity.taskcenter.AcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.CompletionAcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.DistributionDialog;
import com.selrotix.tanwinpb.adapter.QualitylityListAdapter;
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

public class QualityListInfoActivity extends HttpActivity implements View.OnClickListener {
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


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initCreditReject and fed the builder list from each order-detail reply.
     */
    private QualitylityListAdapter qualitylityListAdapter;
    /**
     * The order item from the Intent; its project id keys the detail request and every screen or
     * dialog opened from gotoInfo.
     */
    private TaskListBean.ListBean bean;
    /**
     * Codes for the action buttons in display order: index 0 drives the first button of whichever
     * row is visible, index 1 the second, index 2 the third.
     */
    private ArrayList<Integer> buttonTypes;
    /**
     * Kept as text from the Intent and parsed to an int only when the detail is requested.
     */
    private String listType;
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
     * Two instances of the same dialog class, built with "3" and "1"; gotoInfo shows dbT1Dialog
     * for code 8 and dbT3Dialog for code 18.
     */
    private DistributionDialog dbT3Dialog;
    private DistributionDialog dbT1Dialog;
    private CompletionAcceptanceDialog caDialog;
    /**
     * Shown for code 15; the id and time it returns are passed to ongirdApply.
     */
    private AcceptanceDialog aDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualitylistinfo;
    }

    @Override
    protected void initView() {
        // All three extras must be present: bean and buttonTypes are dereferenced without a null
        // check, and listType must hold a decimal integer for parseInt.
        bean = getIntent().getParcelableExtra("bean");
        buttonTypes = getIntent().getIntegerArrayListExtra("buttonTypes");
        listType = getIntent().getStringExtra("listType");
        setTitle();
        // Passes the project id as text and a null order id; the reply arrives through the
        // subscriber and is handled in setCommonData.
        initData(bean.getProjectId() + "", null, Integer.parseInt(listType));
        initCreditReject();
        // The dialogs must exist before any click, since gotoInfo uses these fields directly.
        initDialog();
        // All six buttons share this activity as listener; onClick tells them apart by view id.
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
     * Gives the list a layout manager with scrolling turned off and also disables nested
     * scrolling, so the list does not scroll on its own.
     */
    private void initCreditReject() {
        qualitylityListAdapter = new QualitylityListAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(qualitylityListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the order detail with bindRecycler() from the base activity composed in;
     * BaseSubscriber wraps the listener, whose onNext fills the header and hands the builder list
     * to the adapter.
     */
    private void initData(String projectId, String orderId, int listType) {
        HttpManager.getInstance().orderDetail(projectId, orderId, listType).compose(this.<OrderDetailBean>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean o) {
                setCommonData(o);
                o.getBuilderList();
                qualitylityListAdapter.setData(o.getBuilderList());
            }
        }, this, this));
    }

    private void setCommonData(OrderDetailBean o) {
        date.setText(o.getDate());
        orderNo.setText(o.getProjectNo());
        statusInfo.setText(o.getStatusStr());
        ownerName.setText(o.getOwnerName());
        ownerPhone.setText(o.getOwnerPhone());
        address.setText(o.getAddress());
        // Status colour: 1 and 2 each select a fixed colour; any other value leaves the text
        // colour unchanged.
        if (o.getStatusColor() == 1) {
            statusInfo.setTextColor(Color.parseColor("#57A413"));
        } else if (o.getStatusColor() == 2) {
            statusInfo.setTextColor(Color.parseColor("#F8403F"));
        }
        // The number of codes picks the row: one code shows type_one, two show type_two, three
        // show type_three, and the other rows are hidden. For example buttonTypes [3, 4] shows
        // type_two with btn_2_1 labelled by ButtonTypeEnum.ofType(3) and btn_2_2 by ofType(4).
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
            }
        } else {
            // With no codes every row is hidden, so no action button can be clicked.
            type_one.setVisibility(View.GONE);
            type_two.setVisibility(View.GONE);
            type_three.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case reads the code at that button's position in its row; btn_2_2 and btn_3_2 both
        // use index 1 because they are second in their rows.
        switch (v.getId()) {
            case R.id.btn_1_1: {
                Integer buttonType = buttonTypes.get(0);
                gotoInfo(buttonType);
            }
            break;
            case R.id.btn_2_1: {
                Integer buttonType = buttonTypes.get(0);
                gotoInfo(buttonType);
            }
            break;
            case R.id.btn_2_2: {
                Integer buttonType = buttonTypes.get(1);
                gotoInfo(buttonType);
            }
            break;
            case R.id.btn_3_1: {
                Integer buttonType = buttonTypes.get(0);
                gotoInfo(buttonType);
            }
            break;
            case R.id.btn_3_2: {
                Integer buttonType = buttonTypes.get(1);
                gotoInfo(buttonType);
            }
            break;
            case R.id.btn_3_3: {
                Integer buttonType = buttonTypes.get(2);
                gotoInfo(buttonType);
            }
            break;
        }
    }

    // Opens the page or dialog that belongs to the given button type
    private void gotoInfo(Integer buttonType) {
        // The Integer is unboxed for the switch, so a null entry would throw; codes with no case
        // here, such as 1, 2, 12 or 13, do nothing.
        switch (buttonType) {
            case 3:
                // Most screens receive the project id as a string under "projectId", built either
                // with + "" or String.valueOf, which give the same text.
                startActivity(new Intent(QualityListInfoActivity.this, CreditMaterialsActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 4:
                startActivity(new Intent(QualityListInfoActivity.this, CreditAuditActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 5:
                startActivity(new Intent(QualityListInfoActivity.this, ResourcesProjectsActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 6:
                startActivity(new Intent(QualityListInfoActivity.this, CreditWorkInformationActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 7:
                startActivity(new Intent(QualityListInfoActivity.this, VisaInterviewActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 8:
                // The dialog is given a Bundle holding the whole order item under "bean".
                dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle dbbundle = new Bundle();
                dbbundle.putParcelable("bean", bean);
                dbT1Dialog.setArguments(dbbundle);
                break;
            case 9:
                startActivity(new Intent(QualityListInfoActivity.this, ScanningDesActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 10:
                // Also passes the order item's bevel value under "type".
                startActivity(new Intent(QualityListInfoActivity.this, SelfTestActivity.class).putExtra
                        ("projectId", bean.getProjectId() + "").putExtra("type", bean.getBevel()));
                break;
            case 11:
                // Passes a fixed title and a body built as owner name, a dash, then owner phone.
                startActivity(new Intent(QualityListInfoActivity.this, AgainWorkActivity.class).putExtra("title", "重施工").
                                putExtra("projectId", String.valueOf(bean.getProjectId())).
                                putExtra("body", bean.getOwnerName() + "-" + bean.getOwnerPhone()));
                break;
            case 14:
                startActivity(new Intent(QualityListInfoActivity.this, InterconnectionApprovalActivity.class).
                                putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 15:
                Bundle acceptanceBundle = new Bundle();
                acceptanceBundle.putString("projectId", String.valueOf(bean.getProjectId()));
                // The title text embeds the owner's name and phone joined by a dash.
                acceptanceBundle.putString("title", "本次工程业主为" + bean.getOwnerName() + "-" + bean.getOwnerPhone() + "，预约并网验收时间为");
                aDialog.setArguments(acceptanceBundle);
                aDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 16:
                // Cases 16 and 21 open the same screen; only the "tag" text passed to it differs.
                startActivity(new Intent(QualityListInfoActivity.this, TagResultActivity.class).putExtra("tag", "标记并网结果").putExtra("projectId", bean.getProjectId() + ""));
                break;

            case 17: //上传生产电费合同
                startActivity(new Intent(QualityListInfoActivity.this, UploadElectricContractActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 18:
                dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle db3bundle = new Bundle();
                db3bundle.putParcelable("bean", bean);
                dbT3Dialog.setArguments(db3bundle);
                break;
            case 19:
                startActivity(new Intent(QualityListInfoActivity.this, DeliveryOverActivity.class).putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 20:
                startActivity(new Intent(QualityListInfoActivity.this, FlightCheckActivity.class).putExtra("projectId", bean.getProjectId() + ""));
                break;
            case 21:
                startActivity(new Intent(QualityListInfoActivity.this, TagResultActivity.class).putExtra("tag", "竣工验收").putExtra("projectId", bean.getProjectId() + ""));
                break;
        }
    }

    private void initDialog() {
        // Both dialogs share the same handling: reply type "1" calls buildStart and "3" calls
        // goodsSend with the returned id; any other type is ignored.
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
        // Passes the id and time picked in the dialog straight to ongirdApply.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String id, String time) {
                ongirdApply(id, time);
            }
        });
    }

    /**
     * Posts the build start for a project; code 0 closes this screen, and any other code shows the
     * server message as a toast using the application context.
     */
    public void buildStart(String projectId) {
        HttpManager.getInstance().buildStart(projectId).compose(bindRecycler()).subscribe(
                new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                                       @Override
                                       public void onNext(ResultBean o) {
                                           if (o.getCode() == 0) {
                                               finish();
                                           } else {
                                               ToastUtils.showToast(MyApplication.app, o.getMsg());
                                           }
                                       }
                                   },
                        this, this));
    }

    /**
     * Same request and reply pattern as buildStart, for the goods-send call.
     */
    public void goodsSend(String projectId) {
        HttpManager.getInstance().
                goodsSend(projectId).
                compose(bindRecycler()).subscribe(
                new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                                       @Override
                                       public void onNext(ResultBean o) {
                                           if (o.getCode() == 0) {
                                               finish();
                                           } else {
                                               ToastUtils.showToast(MyApplication.app, o.getMsg());
                                           }
                                       }
                                   },
                        this, this));
    }

    /**
     * Sends the id and chosen date; code 0 closes this screen, otherwise the message goes through
     * showMsg rather than a toast.
     */
    public void ongirdApply(String projectId, String date) {
        HttpManager.getInstance().ongirdApply(projectId, date).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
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
     * Same reply handling as ongirdApply: code 0 finishes the activity, any other code shows the
     * message through showMsg.
     */
    private void orderAccept(String orderId, String isAccept) {
        HttpManager.getInstance().orderAccept(orderId, isAccept).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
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
