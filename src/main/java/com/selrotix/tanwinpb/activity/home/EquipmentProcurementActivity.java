/*
 * Hosts a web page in a Tencent WebView and lets that page start payments through a JavaScript
 * bridge named control. The page URL comes from the intent extra url; links on the same host stay
 * in the view, and other links go to outside apps. A pay call chooses WeChat or LianLian by its
 * type, fetches payment data from the server, and hands that data to the matching payment code.
 * LianLian results come back through mHandler and EventPay events come through EventBus, and both
 * end in sendInfoToJs, which reports success or error to the page's payCallBack.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EventPay;
import com.selrotix.tanwinpb.bean.LianLianPayInfoBean;
import com.selrotix.tanwinpb.bean.PayBean;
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

public class EquipmentProcurementActivity extends HttpActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Start page from the url extra, and also the host that isSameHost compares against.
     */
    private String url;

    /**
     * Latest LianLian payment data from the server; constructGesturePayOrder reads it, so it must
     * be set before lianLinaPay runs.
     */
    private LianLianPayInfoBean o;

    private PayOrder order = null;

    /**
     * Created during field initialization, so the handler uses the looper of the thread that
     * constructs the activity; it receives the LianLian payment result.
     */
    private Handler mHandler = createHandler();

    @BindView(R.id.title_layout)
    TitleLayout title_layout;

    private AuthenticationDialog authenticationDialog;

    /**
     * Returns a new SupplychainFragment with no arguments; it takes no state from this activity.
     */
    public static SupplychainFragment newInstance() {

        SupplychainFragment fragment = new SupplychainFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bannerinfo;
    }

    @Override
    protected void initView() {

        // Paired with the unregister in onDestroy; onShowMessageEvent needs this registration to
        // receive payment results.
        EventBus.getDefault().register(this);

        AppUtil.getUserInfo(this);

        // url must be read before initWebView, which loads it.
        url= getIntent().getStringExtra("url");
        initWebView();
        initAuthenticationDialog();

        title_layout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history, and falls to the default handling only
        // when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initAuthenticationDialog() {
        authenticationDialog = AuthenticationDialog.newInstance(this);
    }

    /**
     * Compares hosts without regard to letter case, so two URLs whose hosts differ only in case
     * match; a null or host-less start url gives false, so every non-tel link then opens outside
     * the view.
     */
    private boolean isSameHost(String target) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

                return super.onJsConfirm(view, url, message, result);
            }
        });

        // Remote debugging of page contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new WebViewClient() {

            // Always returns true, so the web view never follows a link by itself: tel links go to
            // an ACTION_VIEW intent, same-host links are loaded in this view, and any other link
            // is offered to another app, with a missing handler only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (isSameHost(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Exposes JsInteration to page scripts as the object control, for example
        // control.pay(json) or control.closeWV().
        webView.addJavascriptInterface(new JsInteration(), "control");

        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // App cache size is unbounded; cache, database and geolocation data go in private app
        // directories (mode 0).
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();


        // The load is issued only after the clients, bridge and settings are in place, so the
        // first page already has them.
        webView.loadUrl(url);

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();


    }

    /**
     * Methods that page scripts can call; only those marked JavascriptInterface are visible to
     * them.
     */
    public class JsInteration {

        @JavascriptInterface
        public void pay(String json) {
            Gson gson = new Gson();
            PayBean bean = gson.fromJson(json, PayBean.class);
            String type = bean.getType();

            String ipAddress = AppUtil.getIPAddress(EquipmentProcurementActivity.this);

            if (type.equals("wepay")) {
                getPayInfo(bean, ipAddress);
            } else if (type.equals("lianlian")) {

                showAuthenticationMessage(bean,ipAddress);
            }
        }

        @JavascriptInterface
        public void goIndex(String json) {
        }

        @JavascriptInterface
        public void closeWV() {
            finish();
        }
    }

    /**
     * Shows the dialog unless it is already added, then replaces its listener so that the latest
     * bean and IP are used when the user confirms.
     */
    private void showAuthenticationMessage(PayBean bean, String ipAddress) {
        if (!authenticationDialog.isAdded()) {
            authenticationDialog.show(getSupportFragmentManager(), "");
        }

        authenticationDialog.setCreditAuditDialogListener(new AuthenticationDialog.CreditAuditDialogListener() {
            @Override
            public void onClick(String name, String id) {
                // The LianLian request is posted to run 1 ms later rather than inside the dialog
                // callback.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getLianLianPayInfo(bean, ipAddress, name, id);
                    }
                }, 1);
            }
        });
    }

    private void getLianLianPayInfo(PayBean bean, String ipAddress, String name, String id) {
        // orderId must be a decimal integer string, so "1024" becomes 1024 and any other text
        // throws NumberFormatException before a request is made. The response is stored in o and
        // used at once to start the LianLian payment.
        HttpManager.getInstance().getLianLinaPayData1(Integer.parseInt(bean.getOrderId()), ipAddress, name, id).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<LianLianPayInfoBean>() {

            @Override
            public void onNext(LianLianPayInfoBean as) {

                o = as;
                lianLinaPay();
            }
        }, this, this));
    }

    /**
     * 连连支付
     */
    private void lianLinaPay() {
        // Builds the order from o, turns it into JSON and passes it to payAuth along with mHandler
        // and RESULT_FIRST_USER, which comes back as msg.what in the handler.
        order = constructGesturePayOrder();

        String content4Pay = BaseHelper.toJSONString(order);

        MobileSecurePayer msp = new MobileSecurePayer();
        msp.payAuth(content4Pay, mHandler,
                AppCompatActivity.RESULT_FIRST_USER, this, false);
    }

    /**
     * 构造支付订单参数列表
     */
    private PayOrder constructGesturePayOrder() {
        // Copies each server field one to one, including sign, so the order carries the server's
        // signature unchanged.
        PayOrder order = new PayOrder();
        order.setBusi_partner(o.getBusi_partner());//商户业务类型
        order.setNo_order(o.getNo_order());// 商户唯一订单号
        order.setDt_order(o.getDt_order());// 商户订单时间
        order.setName_goods(o.getName_goods());// 商品名称
        order.setNotify_url(o.getNotify_url());
        order.setSign_type(o.getSign_type());
        order.setValid_order(o.getValid_order());// 订单有效时间
        order.setUser_id(o.getUser_id());
        order.setMoney_order(o.getMoney_order());
        order.setRisk_item(o.getRisk_item());
        order.setOid_partner(o.getOid_partner());//商户编号
        order.setSign(o.getSign());
        order.setId_no(o.getId_no());
        order.setAcct_name(o.getAcct_name());
        return order;
    }

    /**
     * the handler use to receive the pay result.
     */
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only RESULT_FIRST_USER messages are handled; their msg.obj is read as the JSON
                // result string.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case AppCompatActivity.RESULT_FIRST_USER: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");

                        // ret_code 0000 means success. 2008 shows a dialog only when result_pay is
                        // PROCESSING and still reports error. Every other code shows ret_msg with
                        // the code and reports error.
                        if ("0000".equals(retCode)) {
                            sendInfoToJs("success");

                        } else {// 其他状态值则为失败
                            if ("2008".equals(retCode)) {

                                String result_pay = objContent
                                        .optString("result_pay");

                                // result_pay为PROCESSING，银行处理中

                                if ("PROCESSING"
                                        .equalsIgnoreCase(result_pay)) {
                                    BaseHelper.showDialog(
                                            EquipmentProcurementActivity.this,
                                            "提示",
                                            objContent.optString("ret_msg")
                                                    + "交易状态码："
                                                    + retCode,
                                            android.R.drawable.ic_dialog_alert);
                                }
                                sendInfoToJs("error");
                            } else {
                                BaseHelper.showDialog(
                                        EquipmentProcurementActivity.this, "提示",
                                        retMsg + "，交易状态码:" + retCode,
                                        android.R.drawable.ic_dialog_alert);

                                sendInfoToJs("error");
                            }
                        }
                    }
                    break;
                }

                super.handleMessage(msg);
            }
        };

    }

    private void getPayInfo(PayBean bean, String ipAddress) {

        // orderId is passed as text here, unlike the LianLian path; the response feeds pay, which
        // hands it to WechatPayUtils.
        HttpManager.getInstance().pay(bean.getOrderId(), ipAddress).compose(bindRecycler()).subscribe(new BaseSubscriber(

                new HttpOnNextListener<WechatPayInfoBean>() {

                    @Override
                    public void onNext(WechatPayInfoBean o) {

                        pay(o);
                    }
                }, this, this));
    }

    private void pay(WechatPayInfoBean o) {

        WechatPayUtils.WXPayBuilder
                builder = new WechatPayUtils.WXPayBuilder();
        // Every field, the signature included, comes straight from the server response, so
        // toWXPayNotSign is used with the server's paySign.
        builder.setAppId(o.getAppId())
                .setPartnerId(o.getPartnerId())
                .setPrepayId(o.getPrepayId())
                .setPackageValue(o.getPkg())
                .setNonceStr(o.getNonceStr())
                .setTimeStamp(o.getTimeStamp())
                .setSign(o.getPaySign())
                .build().toWXPayNotSign(EquipmentProcurementActivity.this, o.getAppId());
    }

    /**
     * Delivered on the main thread; code "0" is reported to the page as success and any other code
     * as error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(EventPay data) {
        if (data.getCode().equals("0")) {
            sendInfoToJs("success");
        } else {
            sendInfoToJs("error");
        }
    }



    public void sendInfoToJs(String result) {

        // Calls the page's payCallBack with the result in single quotes, such as
        // payCallBack('success'); the page must define that function to get the result.
        webView.loadUrl("javascript:payCallBack('" + result + "')");
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        // Matches the register in initView, so no EventBus events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
