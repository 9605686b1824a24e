/*
 * Shows a web page inside the fragment and lets that page start payments and toggle the host's
 * bottom bar through a script bridge named control. initView registers for events, builds the page
 * address from the stored user, configures the web view and loads the page. A pay call from the
 * page takes one of two routes. The wepay route fetches server data for WechatPayUtils. The
 * lianlian route first asks for a name and ID number, then fetches pay info, stores it in a field
 * and passes a built order to MobileSecurePayer. Results return to the page as
 * payCallBack('success') or payCallBack('error').
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EventPay;
import com.selrotix.tanwinpb.bean.GoBackBean;
import com.selrotix.tanwinpb.bean.LianLianPayInfoBean;
import com.selrotix.tanwinpb.bean.PayBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.bean.WechatPayInfoBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.lianlianpay.utils.BaseHelper;
import com.selrotix.tanwinpb.lianlianpay.utils.MobileSecurePayer;
import com.selrotix.tanwinpb.lianlianpay.utils.PayOrder;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.WechatPayUtils;
import com.selrotix.tanwinpb.view.AuthenticationDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SupplychainFragment extends HttpFragment {

    /**
     * Page address built in initView; isSameHost later compares link hosts against it.
     */
    private String url;
    @BindView(R.id.webView)
    WebView webView;

    private AuthenticationDialog authenticationDialog;

    public static SupplychainFragment newInstance() {
        SupplychainFragment fragment = new SupplychainFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplychain;
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister call in onDestroy, and
        // onShowMessageEvent only receives events while it is in place.
        EventBus.getDefault().register(this);
        UserBean userInfo = AppUtil.getUserInfo(getActivity());
        // The address is the user's share URL followed directly by the token, a pipe character and
        // the phone number, so the share URL must already end where the token belongs.
        url = userInfo.getShareUrl() + AppUtil.getToken() + "|" + userInfo.getPhone();
        initWebView();
        initAuthenticationDialog();
    }

    @Override
    public boolean onBackPressed() {
        boolean ret = true;
        // Back first walks the web view's own history, which holds the same-host pages loaded by
        // shouldOverrideUrlLoading, and only then defers to the base fragment.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ret = super.onBackPressed();
        }
        return ret;
    }

    private void initAuthenticationDialog() {
        authenticationDialog = AuthenticationDialog.newInstance(getActivity());
    }

    /**
     * The comparison ignores case. If the page address has no host, the result is false, so every
     * non-tel link opens outside the app.
     */
    private boolean isSameHost(String target) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    private void initWebView() {

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }
        });
        // Remote debugging of page content is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A tel: link is handed to the system as a view intent so a dialer can
                        // handle it.
                        if (url.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else if (isSameHost(url)) {
                            // Same-host links stay in this web view and its back history.
                            webView.loadUrl(url);
                        } else {
                            try {
                                // Links to other hosts go to any app that can view them. If no
                                // such app exists, the exception is printed and the click does
                                // nothing.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning true in every branch means the web view never loads a link on
                        // its own; each branch above decides what happens.
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                    }
                }
        );
        // The page reaches JsInteration as the global object control, for example
        // control.pay(json).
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
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (private) creates the directory if needed and returns it, so the
        // cache, database and geolocation stores live in app-private storage.
        String appCachePath = getActivity().getDir("appcache", 0).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();
        // The page is loaded only after every setting above is applied, so the first load already
        // uses them.
        webView.loadUrl(url);

        // The sync manager instance is created before getInstance is called on it.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    /*
    获取连连支付信息
     */
    private void getLianLianPayInfo(final PayBean bean, final String createIp, String acctName, String idNo) {
        // The order id is parsed as an int here, so a non-numeric id throws before any request is
        // made. The wepay route passes it as a string.
        HttpManager.getInstance().getLianLinaPayData1(Integer.parseInt(bean.getOrderId()), createIp, acctName, idNo)
                .compose(this.<LianLianPayInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<LianLianPayInfoBean>() {
                    @Override
                    public void onNext(LianLianPayInfoBean lianLianPayInfo) {
                        // The result must be stored before lianLinaPay runs, because
                        // constructGesturePayOrder reads this field rather than taking a
                        // parameter.
                        SupplychainFragment.this.lianLianPayInfo = lianLianPayInfo;
                        lianLinaPay();
                    }
                }, this, getActivity()));
    }

    private void showAuthenticationMessage(final PayBean bean,final String ipAddress) {
        // The dialog is shown only if it is not already added, so repeated pay calls do not add it
        // twice.
        if (!authenticationDialog.isAdded()) {
            authenticationDialog.show(getFragmentManager(), "");

        }
        // The listener is replaced on every call, so a confirm always uses the bean and IP address
        // from the latest pay request.
        authenticationDialog.setCreditAuditDialogListener(new AuthenticationDialog.CreditAuditDialogListener() {
            @Override
            public void onClick(final String acctName, final String idNo) {
                //延迟1毫秒后获取支付信息
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getLianLianPayInfo(bean, ipAddress, acctName, idNo);
                    }
                }, 1);
            }
        });
    }

    private void lianLinaPay() {
        //创建订单信息
        order = constructGesturePayOrder();
        //将订单信息转换成json串
        String content4Pay = BaseHelper.toJSONString(order);
        MobileSecurePayer msp = new MobileSecurePayer();
        // mHandler receives the outcome. The 1 passed here is the message code that handleMessage
        // handles under case 1.
        msp.payAuth(content4Pay, mHandler, 1, getActivity(), false);
    }

    //根据支付信息创建订单
    private PayOrder constructGesturePayOrder() {
        // Copies each field from the stored pay info one to one. lianLianPayInfo must already be
        // set, which getLianLianPayInfo guarantees before calling lianLinaPay.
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

    /**
     * Created when the fragment is constructed, so it is bound to the Looper of the thread that
     * builds the fragment.
     */
    private Handler mHandler = createHandler();

    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    // For this code the page gets exactly one callback. 0000 sends success. 2008
                    // and every other code send error, with a dialog shown first, except for 2008
                    // when result_pay is not PROCESSING.
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        if ("0000".equals(retCode)) {
                            sendInfoToJs("success");
                        } else {
                            // 失败
                            // 判断交易状态
                            if ("2008".equals(retCode)) {// 订单处理中
                                String resulPay = objContent.optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    BaseHelper.showDialog(getActivity(), "提示", objContent.optString("ret_msg") + "交易状态码：" + retCode,
                                            android.R.drawable.ic_dialog_alert);
                                }
                                sendInfoToJs("error");
                            } else {
                                BaseHelper.showDialog(getActivity(), "提示", retMsg + "，交易状态码:" + retCode,
                                        android.R.drawable.ic_dialog_alert);
                                sendInfoToJs("error");
                            }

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
     * Shared state for the lianlian route: the last fetched pay info and the order built from it.
     */
    private PayOrder order = null;
    private LianLianPayInfoBean lianLianPayInfo;

    private void getPayInfo(PayBean bean, String createIp) {
        HttpManager.getInstance().pay(bean.getOrderId(), createIp)
                .compose(this.<WechatPayInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<WechatPayInfoBean>() {
                    @Override
                    public void onNext(final WechatPayInfoBean wechatPayInfo) {
                        pay(wechatPayInfo);
                    }
                }, this, getActivity()));
    }


    /**
     * Nothing here reports back to the page. For this route the page callback comes from
     * onShowMessageEvent when an EventPay is posted.
     */
    private void pay(WechatPayInfoBean wechatPayInfo) {
        WechatPayUtils.WXPayBuilder builder = new WechatPayUtils.WXPayBuilder();
        builder.setAppId(wechatPayInfo.getAppId())
                .setPartnerId(wechatPayInfo.getPartnerId())
                .setPrepayId(wechatPayInfo.getPrepayId())
                .setPackageValue(wechatPayInfo.getPkg())
                .setNonceStr(wechatPayInfo.getNonceStr())
                .setTimeStamp(wechatPayInfo.getTimeStamp())
                .setSign(wechatPayInfo.getPaySign())
                .build().toWXPayNotSign(getActivity(), wechatPayInfo.getAppId());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(EventPay data) {
        // Only code 0 counts as success and any other value is an error. A null code would throw
        // at equals.
        if (data.getCode().equals("0")) {
            sendInfoToJs("success");
        } else {
            sendInfoToJs("error");
        }
    }


    public void sendInfoToJs(String result) {
        // The result is placed inside single quotes in a call to the page's payCallBack. Callers
        // in this class only ever pass success or error.
        webView.loadUrl("javascript:payCallBack('" + result + "')");
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before its view was bound. Child views are
        // removed before the web view is destroyed.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public class JsInteration {
        @JavascriptInterface
        public void pay(String json) {
            Gson gson = new Gson();
            PayBean bean = gson.fromJson(json, PayBean.class);
            String type = bean.getType();
            final String ipAddress = AppUtil.getIPAddress(getActivity());
            if(type.equals("wepay")){
                getPayInfo(bean, ipAddress);
            }else if(type.equals("lianlian")){
                showAuthenticationMessage(bean, ipAddress);
            }

        }

        @JavascriptInterface
        public void goIndex(String json) {
            Gson gson = new Gson();
            GoBackBean bean = gson.fromJson(json, GoBackBean.class);
            // The host activity must be a RootActivity or the cast throws. A status of exactly
            // false shows the bottom bar, and any other value hides it.
            RootActivity rootActivity = (RootActivity) getActivity();
            if (bean.getStatus().equals("false")) {
                rootActivity.showbottombar(true);
            } else {
                rootActivity.showbottombar(false);
            }
        }

    }


}
