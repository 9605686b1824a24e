/*
 * Shows the amount due for a project and lets the user pay it through one of two channels.
 * initView registers with EventBus, reads projectId from the Intent and calls getdata, which fills
 * the labels and stores orderId. Tapping a payment row sets payType. Submit then either requests
 * WeChat parameters and hands them to WechatPayUtils, or opens an identity dialog whose name and
 * ID number are sent to fetch LianLian order data; MobileSecurePayer processes that order and
 * reports back through mHandler. Results arrive either through mHandler or as EventPay events, and
 * a success in either path posts RefreshData and closes the screen.
 */
package com.selrotix.tanwinpb.task;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EventPay;
import com.selrotix.tanwinpb.bean.LianLianPayInfoBean;
import com.selrotix.tanwinpb.bean.PayInfoBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.WechatPayInfoBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.lianlianpay.utils.BaseHelper;
import com.selrotix.tanwinpb.lianlianpay.utils.MobileSecurePayer;
import com.selrotix.tanwinpb.lianlianpay.utils.PayOrder;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.WechatPayUtils;
import com.selrotix.tanwinpb.view.AuthenticationDialog;
import com.selrotix.tanwinpb.view.TitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.wechat_check)
    ImageView wechat_check;
    @BindView(R.id.union_check)
    ImageView union_check;
    @BindView(R.id.submit_bt)
    TextView submit_bt;
    @BindView(R.id.wechat_ll)
    LinearLayout wechat_ll;
    @BindView(R.id.union_ll)
    LinearLayout union_ll;

    /**
     * -1 means no channel has been chosen, so submit does nothing. 1 selects WeChat (wechat_ll),
     * and 2 selects LianLian through the identity dialog (union_ll).
     */
    private int payType = -1;

    private String projectId;

    /**
     * Parsed from the pay-info response in getdata and 0 until that response arrives. It is sent
     * as a string for WeChat and as an int for LianLian.
     */
    private int orderId;

    /**
     * Rebuilt from lianLianPayInfo on each LianLian attempt.
     */
    private PayOrder order = null;

    private AuthenticationDialog authenticationDialog;

    /**
     * Created during field initialization, so it is bound to the looper of the thread constructing
     * the activity; it receives the payAuth result message.
     */
    private Handler mHandler = createHandler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so onShowMessageEvent receives EventPay posts
        // only while the activity is alive.
        EventBus.getDefault().register(this);
        projectId = getIntent().getStringExtra("projectId");
        titleLayout.setActivity(this);
        titleLayout.setTitle("支付");
        initAuthenticationDialog();
        getdata();
    }

    private void initAuthenticationDialog() {
        authenticationDialog = AuthenticationDialog.newInstance(this);
    }

    /**
     * isAdded keeps repeated submit taps from showing the same dialog fragment twice. The listener
     * is set again after every call, replacing the previous one.
     */
    private void showAuthenticationMessage() {
        if (!authenticationDialog.isAdded()) {
            authenticationDialog.show(getSupportFragmentManager(), "");
        }
        authenticationDialog.setCreditAuditDialogListener(new AuthenticationDialog.CreditAuditDialogListener() {

            @Override
            public void onClick(final String name, final String id) {
                // The 1 ms delay runs the request on a later pass of the current looper, after the
                // dialog's click callback has returned, instead of inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLianLinaPayData(name,id);
                    }
                }, 1);
            }
        });
    }


    private void lianLinaPay(){
        order = constructGesturePayOrder();
        // The order is serialized to JSON and handed to MobileSecurePayer together with mHandler
        // and message code 1, which is the case handleMessage processes.
        String content4Pay = BaseHelper.toJSONString(order);
        MobileSecurePayer msp = new MobileSecurePayer();
        msp.payAuth(content4Pay, mHandler, 1, this, false);
    }

    /**
     * Copies every field of the server-provided lianLianPayInfo, including its sign, into a
     * PayOrder unchanged. lianLianPayInfo must already be set by getLianLinaPayData.
     */
    private PayOrder constructGesturePayOrder() {
        PayOrder order = new PayOrder();
        order.setBusi_partner(lianLianPayInfo.getBusi_partner());

        order.setNo_order(lianLianPayInfo.getNo_order());
        order.setDt_order(lianLianPayInfo.getDt_order());
        order.setName_goods(lianLianPayInfo.getName_goods());
        order.setNotify_url(lianLianPayInfo.getNotify_url());
        order.setSign_type(lianLianPayInfo.getSign_type());
        order.setValid_order(lianLianPayInfo.getValid_order());

        order.setUser_id(lianLianPayInfo.getUser_id());
        order.setMoney_order(lianLianPayInfo.getMoney_order());
        order.setRisk_item(lianLianPayInfo.getRisk_item());
        order.setOid_partner(lianLianPayInfo.getOid_partner());
        order.setSign(lianLianPayInfo.getSign());
        order.setId_no(lianLianPayInfo.getId_no());
        order.setAcct_name(lianLianPayInfo.getAcct_name());

        return order;
    }


    private Handler createHandler(){
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // obj is cast to String before the switch, so a message carrying a non-String obj
                // throws here whatever its what value is.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");

                            // "0000" is treated as success: other screens are told to reload
                            // through RefreshData and this one closes. "2008" shows a dialog only
                            // when result_pay is PROCESSING, compared case-insensitively, and is
                            // otherwise silent. Every other code shows ret_msg together with the
                            // code.
                            if ("0000".equals(retCode)) {
                                EventBus.getDefault().post( new RefreshData());
                                finish();
                        }else if ("2008".equals(retCode)){
                                //交易状态未知

                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {

                                BaseHelper.showDialog(PayActivity.this, "提示", objContent.optString("ret_msg") + "交易状态码：" + retCode, android.R.drawable.ic_dialog_alert);
                            }

                        }else{
                            BaseHelper.showDialog(PayActivity.this, "提示", retMsg+"，交易状态码:"+ retCode + "",
                                    android.R.drawable.ic_dialog_alert);
                        }

                        break;
                    }
                     default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    private void getdata() {
        HttpManager.getInstance()
                .payInfo(projectId)
                .compose(this.<PayInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<PayInfoBean>(new HttpOnNextListener<PayInfoBean>() {
                    @Override
                    public void onNext(PayInfoBean bean) {
                        capacity.setText("电站装机容量"+bean.getCapacity()+"KW");
                        money.setText("需支付："+bean.getPrice()+"元");
                        submit_bt.setText("支付"+bean.getPrice()+"元");

                        // parseInt throws NumberFormatException when the server's orderId is not a
                        // decimal integer, for example "12a"; "42" yields 42.
                        orderId = Integer.parseInt(bean.getOrderId());

                    }
                }, this, this));
    }

    /**
     * Shared by the three click listeners set up in the ViewBinder. Choosing a row swaps the two
     * check images and restyles submit. For example, tapping union_ll and then submit_bt sets
     * payType to 2 and opens the identity dialog.
     */
    @OnClick({R.id.wechat_ll, R.id.union_ll, R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_ll:
                wechat_check.setImageResource(R.mipmap.choose_button_y);
                union_check.setImageResource(R.mipmap.choose_button);
                payType = 1;
                submit_bt.setBackgroundResource(R.drawable.shape_taskbottombackground);
                break;
            case R.id.union_ll:
                wechat_check.setImageResource(R.mipmap.choose_button);
                union_check.setImageResource(R.mipmap.choose_button_y);
                payType = 2;
                submit_bt.setBackgroundResource(R.drawable.shape_taskbottombackground);
                break;
            case R.id.submit_bt:
                if (payType != -1) {
                    switch (payType) {
                        case 1:
                            getWechatData();
                            break;
                        case 2:
                            showAuthenticationMessage();
                            break;
                    }
                }
                break;
        }
    }

    private void getWechatData() {

        // The device IP address is sent with the order id, and orderId+"" turns 42 into "42".
        String ipAddress = AppUtil.getIPAddress(this);

        HttpManager.getInstance()
                .wechatPayInfo(orderId+"",ipAddress)
                .compose(this.<WechatPayInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<WechatPayInfoBean>(new HttpOnNextListener<WechatPayInfoBean>() {
                    @Override
                    public void onNext(WechatPayInfoBean bean) {

                      pay(bean);

                    }
                }, this, this));

    }

    private void getLianLinaPayData(String acctName,String idNo) {

        String ipAddress = AppUtil.getIPAddress(this);

        HttpManager.getInstance()
                .getLianLinaPayData(orderId,ipAddress,acctName,idNo)
                .compose(this.<LianLianPayInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<LianLianPayInfoBean>(new HttpOnNextListener<LianLianPayInfoBean>() {
                    @Override
                    public void onNext(LianLianPayInfoBean bean) {
                        // Must be stored before lianLinaPay runs, because constructGesturePayOrder
                        // reads this field.
                        PayActivity.this.lianLianPayInfo = bean;
                        lianLinaPay();
                    }
                }, this, this));

    }


    /**
     * Builds the WeChat request entirely from server values, including the server's paySign, then
     * launches it through toWXPayNotSign with the app id.
     */
    private void pay(WechatPayInfoBean bean){


        WechatPayUtils.WXPayBuilder builder = new WechatPayUtils.WXPayBuilder();
        builder.setAppId(bean.getAppId())
                .setPartnerId(bean.getPartnerId())
                .setPrepayId(bean.getPrepayId())
                .setPackageValue(bean.getPkg())
                .setNonceStr(bean.getNonceStr())
                .setTimeStamp(bean.getTimeStamp())
                .setSign(bean.getPaySign())
                .build().toWXPayNotSign(PayActivity.this,bean.getAppId());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(EventPay data) {
        // A code of "0" counts as success. Any other code shows the failure text with the event's
        // message appended and leaves the screen open.
        if (data.getCode().equals("0")){
            showMsg("支付成功");
            EventBus.getDefault().post( new RefreshData());
            finish();
        }else {
            showMsg("支付失败"+data.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Set only by the response handler in getLianLinaPayData and read by constructGesturePayOrder.
     */
    private LianLianPayInfoBean lianLianPayInfo;

}
