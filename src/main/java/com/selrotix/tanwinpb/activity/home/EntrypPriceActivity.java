/*
 * Shows the page whose address comes in the "url" extra and lets the page's script start payments
 * through the "control" object. A pay call from the page is parsed into a PayBean. For type
 * "wepay", the activity fetches order data and hands it to WechatPayUtils. For type "lianlian", it
 * first asks the user for a name and id number in a dialog, then fetches order data, builds a
 * PayOrder and passes it to MobileSecurePayer, which answers through mHandler. Both paths end in
 * sendInfoToJs, which calls the page's payCallBack with "success" or "error"; wepay results arrive
 * as EventPay events.
 */
package com.selrotix.tanwinpb.activity.home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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

public class EntrypPriceActivity extends HttpActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    //跳转传入的地址
    private String url;
    /**
     * Rebuilt from payInfo on each lianlian payment, so it holds only the last order sent.
     */
    private PayOrder order = null;
    /**
     * Created when the activity object is constructed, so it runs on that thread's looper. payAuth
     * reports its result here with what = 1.
     */
    private Handler mHandler = createHandler();
    /**
     * Set from the server reply in getLianLianPayInfo just before lianLinaPay reads it.
     */
    private LianLianPayInfoBean payInfo;
    /**
     * Created once in initView and reused for every lianlian payment.
     */
    private AuthenticationDialog authenticationDialog;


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
        // Paired with the unregister in onDestroy. onShowMessageEvent receives events only while
        // the activity is registered.
        EventBus.getDefault().register(this);
        // Read before initWebView, which loads this address and later compares link hosts against
        // it. A missing extra leaves it null.
        url = getIntent().getStringExtra("url");
        initWebView();
        initAuthenticationDialog();
        title_layout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's history first, and leaves the activity only when there is
        // no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化认证信息填写框
     */
    private void initAuthenticationDialog() {
        authenticationDialog = AuthenticationDialog.newInstance(this);
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

        });
        // Remote debugging of the page is switched on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            // Returns true in every case, so the WebView never follows a link by itself. tel links
            // go to the dialer through ACTION_VIEW. Links on the same host as url are loaded here.
            // Anything else is handed to another app, and if no app can handle it the exception is
            // printed and ignored.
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
            public void onPageFinished(WebView webview, String s) {
                super.onPageFinished(webview, s);
            }
        });
        // Page script reaches JsInteration as the global "control", for example control.pay(json)
        // or control.closeWV().
        webView.addJavascriptInterface(new JsInteration(), "control");

        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        //设置支持缩放
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 keeps the cache, database and geolocation stores in the app's private
        // directories.
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();
        // Loads the page only after the clients, settings and JS interface are in place, so the
        // first page already has them.
        webView.loadUrl(url);
        CookieSyncManager.createInstance(this);//Create a singleton CookieSyncManager within this context
        CookieSyncManager.getInstance().sync(); // sync the existing cookies
    }

    private boolean isSameHost(String target) {
        // Hosts are compared ignoring case. A null url, or a target with no host such as a mailto
        // link, gives false, so such links open outside.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * 连连支付(获取支付信息)
     * type : lianlian
     */
    private void getLianLianPayInfo(PayBean bean, String createIp, String acctName, String idNo) {
        // orderId must be a plain decimal integer, or parseInt throws NumberFormatException before
        // any request is made. On success the reply is stored in payInfo and lianLinaPay starts at
        // once.
        HttpManager.getInstance().getLianLinaPayData1(Integer.parseInt(bean.getOrderId()), createIp, acctName, idNo)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<LianLianPayInfoBean>() {
                    @Override
                    public void onNext(LianLianPayInfoBean info) {
                        payInfo = info;
                        lianLinaPay();
                    }
                }, this, this));
    }

    /**
     * 连连支付时，手动输入认证信息
     */
    private void showAuthenticationMessage(PayBean bean, String ipAddress) {
        // The dialog is shown only if it is not already added, so repeated pay calls don't stack
        // copies. The listener is replaced on each call, so the latest bean and IP are the ones
        // used.
        if (!authenticationDialog.isAdded()) {
            authenticationDialog.show(getSupportFragmentManager(), "");
        }
        authenticationDialog.setCreditAuditDialogListener(new AuthenticationDialog.CreditAuditDialogListener() {
            @Override
            public void onClick(String name, String id) {
                // Defers the request by 1 ms on the looper of the thread that handled the click,
                // so it runs after the click callback returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLianLianPayInfo(bean,ipAddress,name,id);
                    }
                }, 1);
            }
        });
    }

    // 连连支付
    private void lianLinaPay() {
        // Needs payInfo to be set already. The order is turned into JSON, and payAuth answers
        // through mHandler with what = 1, the case handled in createHandler.
        order = constructGesturePayOrder();
        String content4Pay = BaseHelper.toJSONString(order);

        MobileSecurePayer msp = new MobileSecurePayer();
        msp.payAuth(content4Pay, mHandler, 1, this, false);
    }

    private PayOrder constructGesturePayOrder() {
        // Copies each field one to one from payInfo, including the server's sign, so the order
        // goes to the payer exactly as the server built it.
        PayOrder order = new PayOrder();
        order.setBusi_partner(payInfo.getBusi_partner());
        order.setNo_order(payInfo.getNo_order());
        order.setDt_order(payInfo.getDt_order());
        order.setName_goods(payInfo.getName_goods());
        order.setNotify_url(payInfo.getNotify_url());
        order.setSign_type(payInfo.getSign_type());
        order.setValid_order(payInfo.getValid_order());
        order.setUser_id(payInfo.getUser_id());
        order.setMoney_order(payInfo.getMoney_order());
        order.setRisk_item(payInfo.getRisk_item());
        order.setOid_partner(payInfo.getOid_partner());
        order.setSign(payInfo.getSign());
        order.setId_no(payInfo.getId_no());
        order.setAcct_name(payInfo.getAcct_name());
        return order;
    }

    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                // The payer's reply arrives as a JSON string in msg.obj, and missing keys read as
                // empty strings through optString.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // 成功
                        if ("0000".equals(retCode)) {
                            sendInfoToJs("success");
                        } else if ("2008".equals(retCode)) {
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING"
                                    .equalsIgnoreCase(resulPay)) {
                                BaseHelper
                                        .showDialog(
                                                EntrypPriceActivity.this,
                                                "提示",
                                                objContent.optString("ret_msg") + "交易状态码：" + retCode,
                                                android.R.drawable.ic_dialog_alert);
                            }
                            sendInfoToJs("error");
                        } else {
                            // Any other code shows ret_msg followed by the code and reports error
                            // to the page.
                            BaseHelper
                                    .showDialog(
                                            EntrypPriceActivity.this,
                                            "提示",
                                            retMsg + "，交易状态码:" + retCode,
                                            android.R.drawable.ic_dialog_alert);
                            sendInfoToJs("error");
                        }
                    }
                    break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 微信支付
     * type : wepay
     */
    private void getPayInfo(PayBean bean, String createIp) {
        // Unlike the lianlian path, orderId is passed on as a string. The reply goes straight to
        // pay.
        HttpManager.getInstance().pay(bean.getOrderId(), createIp)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<WechatPayInfoBean>() {
                    @Override
                    public void onNext(WechatPayInfoBean info) {
                        pay(info);
                    }
                }, this, this));
    }

    /**
     * 微信支付
     */
    private void pay(WechatPayInfoBean info) {
        // Every field, including paySign, is taken from the server reply; nothing is signed in
        // this method.
        WechatPayUtils.WXPayBuilder builder = new WechatPayUtils.WXPayBuilder();//构造实例
        builder.setAppId(info.getAppId())
                .setPartnerId(info.getPartnerId())
                .setPrepayId(info.getPrepayId())
                .setPackageValue(info.getPkg())
                .setNonceStr(info.getNonceStr())
                .setTimeStamp(info.getTimeStamp())
                .setSign(info.getPaySign())
                .build().toWXPayNotSign(this, info.getAppId());
    }

    /**
     * Runs on the main thread, so sendInfoToJs can reach the WebView. Code "0" reports success and
     * any other code reports error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(EventPay data) {
        if (data.getCode().equals("0")) {
            sendInfoToJs("success");
        } else {
            sendInfoToJs("error");
        }
    }

    // JS 与 JAVA 通信类
    public class JsInteration {
        @JavascriptInterface
        public void goIndex(String json) {
        }

        @JavascriptInterface
        public void pay(String json) {
            // The JSON needs a type field. Types other than wepay and lianlian do nothing.
            Gson gson = new Gson();
            PayBean bean = gson.fromJson(json, PayBean.class);
            String type = bean.getType();
            // On both paths the device IP goes to the server with the order.
            String ipAddress = AppUtil.getIPAddress(EntrypPriceActivity.this);
            if (type.equals("wepay")) {//微信支付
                getPayInfo(bean, ipAddress);
            } else if (type.equals("lianlian")) {//连连支付
                showAuthenticationMessage(bean, ipAddress);
            }
        }

        /**
         * 关闭按钮
         */
        @JavascriptInterface
        public void closeWV() {
            finish();
        }
    }

    /**
     * JAVA 向 JS 发送支付结果信息
     */
    public void sendInfoToJs(final String str) {
        // Runs payCallBack('success') or payCallBack('error') in the page, so the page must define
        // payCallBack.
        webView.loadUrl("javascript:payCallBack('" + str + "')");
    }

    @Override
    public void onDestroy() {
        // Child views are removed before destroy. Then the activity unregisters so EventBus stops
        // sending events to it.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
