/*
 * Shows one order's detail and opens the follow-up screen or dialog for each action the caller
 * allows. initView reads the order bean, the allowed action codes, the list type and a design file
 * URL from the launching Intent, requests the order detail and builds the dialogs; the response
 * fills the text views and picks one of three button rows by how many action codes there are. A
 * button click maps its row position back to an action code, and gotoInfo starts an activity or
 * shows a dialog for it. Dialog callbacks send one of the submit requests, which finish this
 * screen when the result code is 0.
 */
package com.selrotix.tanwinpb.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.DownLoadDesignsDialog;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 *  并网阶段订单详情
 */
public class ParallelListInfoActivity extends HttpActivity implements View.OnClickListener {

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
    @BindView(R.id.preCapacityData)
    TextView preCapacityData;
    @BindView(R.id.capacity_rl)
    RelativeLayout capacity_rl;
    @BindView(R.id.capacityData)
    TextView capacityData;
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
     * Order passed in by the caller; its project id keys the detail request and every action, and
     * the whole bean goes to the distribution dialogs.
     */
    private TaskListBean.ListBean bean;
    /**
     * Numeric list type kept as text; it is parsed to an int only for the detail request.
     */
    private String listType;
    /**
     * Action codes from the caller, in button order; its size picks the row layout, and indices 0
     * to 2 map to the buttons of that row.
     */
    private ArrayList<Integer> buttonTypes ;
    private  DownLoadDesignsDialog downLoadDesignsDialog;
    /**
     * Distribution dialog built with mode "1" and shown for action code 8.
     */
    private DistributionDialog dbT1Dialog;
    /**
     * Distribution dialog built with mode "3" and shown for action code 18.
     */
    private DistributionDialog dbT3Dialog;
    private AcceptanceDialog aDialog;
    private CompletionAcceptanceDialog caDialog;
    /**
     * Design file URL from the Intent, handed to the download dialog as its "url" argument for
     * action code 13.
     */
    private String designfileurl;

    /**
     * This layout has to contain every id the view binder requires, or binding fails before
     * initView runs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_parallellistinfo;
    }

    @Override
    protected void initView() {
        // The Intent must carry "bean", "buttonTypes" and "listType": bean and buttonTypes are
        // dereferenced later, and listType must be a decimal integer string or Integer.parseInt
        // throws.
        bean = getIntent().getParcelableExtra("bean");
        buttonTypes = getIntent().getIntegerArrayListExtra("buttonTypes");
        listType = getIntent().getStringExtra("listType");
        designfileurl = getIntent().getStringExtra("designfileurl");
        setTitle();
        // The project id becomes a string by concatenation and the order id is null; for example
        // projectId 42 with listType "2" requests ("42", null, 2).
        initData(bean.getProjectId() + "", null, Integer.parseInt(listType));
        // Dialogs are built here, before any click can reach gotoInfo, which uses them without
        // creating them.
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
     * Fetches the order detail; setData and setCommonData only run inside onNext.
     */
    private void initData(String projectId,String orderId,int listType) {
        HttpManager.getInstance().orderDetail(projectId,orderId,listType)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<OrderDetailBean>(new HttpOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean o) {
                        setData(o);
                        setCommonData(o);
                    }
                }, this,this));
    }

    /**
     * Expected capacity is always shown with a KW suffix. The actual-capacity row appears only for
     * a non-empty capacity: "5.2" shows "5.2KW", while null or "" sets the row to GONE so it takes
     * no space.
     */
    private void setData(OrderDetailBean o) {
        preCapacityData.setText(o.getPreCapacity()+"KW");//预计装机容量
        if (o.getCapacity()!=null&&!o.getCapacity().equals("")){
            capacity_rl.setVisibility(View.VISIBLE);
            capacityData.setText(o.getCapacity()+"KW");//实际装机容量
        }else{
            capacity_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Header fields are copied straight from the response; the button row, by contrast, is chosen
     * from buttonTypes, which came from the Intent and not from the response.
     */
    private void setCommonData(OrderDetailBean o) {
        date.setText(o.getDate());
        orderNo.setText(o.getProjectNo());
        statusInfo.setText(o.getStatusStr());
        ownerName.setText(o.getOwnerName());
        ownerPhone.setText(o.getOwnerPhone());
        address.setText(o.getAddress());
        // Colour codes other than 1 and 2 leave the status text in whatever colour it already has.
        if (o.getStatusColor()==1){//绿色
            statusInfo.setTextColor(Color.parseColor("#57A413"));
        }else if (o.getStatusColor()==2){//红色
            statusInfo.setTextColor(Color.parseColor("#F8403F"));
        }
        // One code shows type_one, two show type_two and three show type_three, and each case
        // hides the other two rows; an empty list hides all three. A size above three matches no
        // case and leaves the row visibility as it was.
        if (buttonTypes.size()>0){
            switch (buttonTypes.size()) {
                case 1://布局1
                    type_one.setVisibility(View.VISIBLE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.GONE);
                    // Each label comes from ButtonTypeEnum.ofType for the code at the same index,
                    // so the list order fixes which button shows which action.
                    btn_1_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    break;
                case 2://布局2
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.VISIBLE);
                    type_three.setVisibility(View.GONE);
                    btn_2_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    btn_2_2.setText(ButtonTypeEnum.ofType(buttonTypes.get(1)).getInfo());
                    break;
                case 3://布局3
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.GONE);
                    type_three.setVisibility(View.VISIBLE);
                    btn_3_1.setText(ButtonTypeEnum.ofType(buttonTypes.get(0)).getInfo());
                    btn_3_2.setText(ButtonTypeEnum.ofType(buttonTypes.get(1)).getInfo());
                    btn_3_3.setText(ButtonTypeEnum.ofType(buttonTypes.get(2)).getInfo());
                    break;
            }
        }else{
            type_one.setVisibility(View.GONE);
            type_two.setVisibility(View.GONE);
            type_three.setVisibility(View.GONE);
        }
    }

    /**
     * Buttons are named by row and position, and the position is the index into buttonTypes; for
     * example, with codes [14, 15] btn_2_2 reads index 1 and gotoInfo(15) shows aDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_1_1:
                // types is declared in this first case and reused by the later ones, which Java
                // allows because all cases share the switch block's scope.
                int types = buttonTypes.get(0);
                gotoInfo(types);
                break;
            case R.id.btn_2_1:
                 types = buttonTypes.get(0);
                 gotoInfo(types);
                break;
            case R.id.btn_2_2:
                types = buttonTypes.get(1);
                gotoInfo(types);
                break;
            case R.id.btn_3_1:
                types = buttonTypes.get(0);
                gotoInfo(types);
                break;
            case R.id.btn_3_2:
                types = buttonTypes.get(1);
                gotoInfo(types);
                break;
            case R.id.btn_3_3:
                types = buttonTypes.get(2);
                gotoInfo(types);
                break;
        }
    }

    /**
     * Most cases start an activity with the project id as the string extra "projectId". Codes
     * without a case, namely 12, anything below 3 and anything above 21, do nothing.
     */
    private void gotoInfo(int types) {
        switch (types){
            case 3: //资料提交
                startActivity(new Intent(this, CreditMaterialsActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 4: //授信审核
                startActivity(new Intent(this, CreditAuditActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 5: //确认项目
                startActivity(new Intent(this, ResourcesProjectsActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 6: //工程信息
                startActivity(new Intent(this, CreditWorkInformationActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 7: //面签
                startActivity(new Intent(this, VisaInterviewActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 8:    //发货
                // The order bean goes to the dialog in its arguments Bundle under "bean"; the
                // user's choice comes back through the listener set in initDialog.
                dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle dbbundle = new Bundle();
                dbbundle.putParcelable("bean", bean);
                dbT1Dialog.setArguments(dbbundle);
                break;
            case 9:// 到货验货
                startActivity(new Intent(this, ScanningDesActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 10:// 自检上报
                // Besides the project id, this screen also gets the bean's bevel value under
                // "type".
                startActivity(new Intent(this, SelfTestActivity.class).putExtra("projectId",""+bean.getProjectId()).putExtra("type",bean.getBevel()));
                break;
            case 11:// 重施工
                // The body extra joins owner name and phone with a hyphen, so name "A" and phone
                // "123" give "A-123".
                startActivity(new Intent(this, AgainWorkActivity.class).putExtra("title","重施工").putExtra("projectId", String.valueOf(bean.getProjectId())).putExtra("body",bean.getOwnerName() + "-" + bean.getOwnerPhone()));
                break;
            case 13://下载设计
                Bundle bundle = new Bundle();
                bundle.putString("url",designfileurl);
                // designfileurl is passed through unchanged as "url"; getStringExtra returned null
                // if the Intent had no such extra.
                downLoadDesignsDialog.setArguments(bundle);
                downLoadDesignsDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 14://并网申请
                startActivity(new Intent(this, InterconnectionApprovalActivity.class).putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 15://并网预约
                Bundle bundle2 = new Bundle();
                bundle2.putString("projectId",String.valueOf(bean.getProjectId()));
                // The prompt embeds the owner name and phone; when the dialog reports back, its
                // listener forwards the projectId and date it gives to ongirdApply.
                bundle2.putString("title","本次工程业主为"+bean.getOwnerName() + "-" + bean.getOwnerPhone()+"，预约并网验收时间为");
                aDialog.setArguments(bundle2);
                aDialog.show(getSupportFragmentManager(),"dialog");
                break;
            case 16://并网确认
                // Codes 16 and 21 both open TagResultActivity with the project id; only the "tag"
                // text differs.
                startActivity(new Intent(this, TagResultActivity.class).putExtra("tag", "标记并网结果").putExtra("projectId",""+bean.getProjectId()));
                break;
            case 17://合同
                startActivity(new Intent(this, UploadElectricContractActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 18://分销发货
                dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle db3bundle = new Bundle();
                db3bundle.putParcelable("bean", bean);
                dbT3Dialog.setArguments(db3bundle);
                break;
            case 19:// 完工验收
                startActivity(new Intent(this, DeliveryOverActivity.class).putExtra("projectId", String.valueOf(bean.getProjectId())));
                break;
            case 20://飞检确认
                startActivity(new Intent(this, FlightCheckActivity.class).putExtra("projectId",""+bean.getProjectId()));
                break;
            case 21:// 竣工验收
                startActivity(new Intent(this, TagResultActivity.class).putExtra("tag", "竣工验收").putExtra("projectId",""+bean.getProjectId()));
                break;
        }
    }

    /**
     * Builds the four dialogs once per initView; the two distribution dialogs differ only in the
     * mode string given to newInstance and route their results the same way.
     */
    private void initDialog() {
        dbT3Dialog = DistributionDialog.newInstance("3", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                // Callback type "1" sends buildStart and "3" sends goodsSend with the id the
                // dialog reports; any other type is ignored.
                if (type.equals("1")){
                    buildStart(id);
                }else if (type.equals("3")){
                    goodsSend(id);
                }
            }
        });
        dbT1Dialog = DistributionDialog.newInstance("1", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")){
                    buildStart(id);
                }else if (type.equals("3")){
                    goodsSend(id);
                }
            }
        });
        // Takes this activity as its only argument; the URL arrives later through setArguments in
        // gotoInfo.
        downLoadDesignsDialog = DownLoadDesignsDialog.newInstance(this);
        // Its listener passes the project id and date straight to ongirdApply.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {//并网预约申请
            @Override
            public void onClick(String projectId,String date) {
                ongirdApply(projectId,date);
            }
        });
    }

    /**
     * 挂网接口
     */
    public void buildStart(String projectId) {
        HttpManager.getInstance().buildStart(projectId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Code 0 finishes the screen and then shows the server message; any other
                        // code shows the message as a toast on the application context and leaves
                        // the screen open.
                        if (o.getCode() == 0) {
                            finish();
                            showMsg(o.getMsg());
                        } else {
                            ToastUtils.showToast(MyApplication.app,o.getMsg());
                        }
                    }
                }, this, this));
    }
    /**
     * 分销商发货
     */
    public void goodsSend(String projectId) {
        // Same rule as buildStart: code 0 finishes the screen and shows the message, and any other
        // code toasts it.
        HttpManager.getInstance().goodsSend(projectId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                            showMsg(o.getMsg());
                        } else {
                            ToastUtils.showToast(MyApplication.app,o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * 并网预约申请
     */
    public void ongirdApply(String projectId,String date) {
        HttpManager.getInstance().ongirdApply(projectId,date)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Unlike the two requests above, a non-zero code also goes through showMsg
                        // instead of a toast; only code 0 finishes the screen.
                        if (o.getCode() == 0) {
                            finish();
                            showMsg(o.getMsg());
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }
    /**
     * 并网确认（结果反馈）
     */
    private void orderAccept(String orderId,String isAccept) {
        // Sends the order id and the acceptance flag exactly as given; code 0 finishes the screen,
        // and both outcomes show the server message.
        HttpManager.getInstance().orderAccept(orderId,isAccept)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            finish();
                            showMsg(o.getMsg());
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }
    /**
     * 申请结算
     */
    private void applySettlement(String orderId) {
        HttpManager.getInstance().applySettlement(orderId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            // Success closes the screen through AppManager.finishActivity instead
                            // of finish, then shows the message; a non-zero code only shows it.
                            AppManager.finishActivity(ParallelListInfoActivity.this);
                            showMsg(o.getMsg());
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }
}
