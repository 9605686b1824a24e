/*
 * Shows an electronic contract in a WebView and lets the user either sign it or return home. Three
 * intent extras are read in initView: the contract data bean, a fallback URL and an id. The check
 * on the bean is repeated in initView, onClick and initWebView, and it selects one of two modes.
 * In the signing mode, the button is labelled for signing, the page shows the bean's URL, and
 * tapping requests a contract verification code. In the other mode, the page shows the plain url
 * extra, and tapping asks for the qualification state and routes to RootActivity.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.ResendContractVerificationBean;
import com.selrotix.tanwinpb.bean.SubmitContractDataBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 查看电子合同
 */
public class SignContractActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.submit_iv)
    TextView submit_iv;

    /**
     * Contract id taken from the intent, -1 when the extra is absent; it is sent to the
     * verification-code request and forwarded to the next screen.
     */
    private int id;
    private SubmitContractDataBean submitContractDataBean;//合同数据对象
    /**
     * Contract address used only when the data bean fails the check, so it is what a signed
     * contract is displayed from.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signcontract;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("生成合同");
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                // The title's complete action closes this screen and the MycompactActivity screen
                // through AppManager.
                AppManager.finishActivity(SignContractActivity.class);
                AppManager.finishActivity(MycompactActivity.class);
            }
        });
        submitContractDataBean = getIntent().getParcelableExtra("SubmitContractDataBean");
        url = getIntent().getStringExtra("url");
        id = getIntent().getIntExtra("id", -1);
        // This check picks the mode. The same condition is repeated in onClick and initWebView, so
        // the label, the click action and the loaded page stay in agreement.
        if (submitContractDataBean != null && !submitContractDataBean.equals("")) {
            submit_iv.setText("签署");
        } else {
            submit_iv.setText("签署成功，返回首页");
        }

        initWebView();
    }

    @OnClick({R.id.submit_iv})
    public void onClick(View v) {
        if (submitContractDataBean != null && !submitContractDataBean.equals("")) {
            signContract();
        } else {
            HttpManager.getInstance().aptitudeState()
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AptitudeStateBean>() {
                        @Override
                        public void onNext(AptitudeStateBean statusBean) {
                            Intent intent = new Intent(SignContractActivity.this, RootActivity.class);
                            // Statuses 0, 1 and 2 each copy the status and the whole bean into the
                            // intent. Any other value still starts RootActivity, but with neither
                            // extra.
                            switch (statusBean.getStatus()) {
                                case 0:
                                    intent.putExtra("status", 0);
                                    intent.putExtra("list", statusBean);
                                    break;
                                case 1:
                                    intent.putExtra("status", 1);
                                    intent.putExtra("list", statusBean);
                                    break;
                                case 2:
                                    intent.putExtra("status", 2);
                                    intent.putExtra("list", statusBean);
                                    break;
                                default:
                                    break;
                            }
                            startActivity(intent);
                            // The transition is set right after startActivity, so it applies to
                            // this switch. finish then removes this screen from the back stack.
                            overridePendingTransition(R.anim.right_exit, R.anim.left);
                            finish();
                        }
                    }, SignContractActivity.this, SignContractActivity.this));
        }
    }

    //重新发送合同验证码
    private void signContract() {
        // The id sent here is the -1 default if the caller passed no id.
        HttpManager.getInstance().resendContractVerificationCode(id).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResendContractVerificationBean>() {
                    @Override
                    public void onNext(ResendContractVerificationBean resendBean) {
                        // The next screen gets the same contract id plus the phone number returned
                        // by the server; this screen then finishes.
                        startActivity(new Intent(SignContractActivity.this, MSMContractActivity.class).putExtra("id", id).putExtra("phone", resendBean.getPhone()));
                        finish();
                    }
                }, SignContractActivity.this, SignContractActivity.this));
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
                return super.onJsConfirm(webView, url, message, result);
            }
        });
        // Remote debugging of the page is on only when the app is built with the debuggable flag
        // set.
        webView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });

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
        webSetting.setAllowFileAccess(true);
        // Pages loaded from file URLs, including the local pdf.html, get no further file access
        // and no cross-origin access.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 is the private mode and creates the directory if it does not exist
        // yet; this holds for the cache, database and geolocation paths below.
        String appCachePath = getDir("appcache", 0).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        if (submitContractDataBean != null && !submitContractDataBean.equals("")) {
            // The contract address is appended after "?", so the local viewer page receives it as
            // its query string. If the address is null, Java concatenation appends the text
            // "null".
            webView.loadUrl("file:///android_asset/pdf.html?" + submitContractDataBean.getUrl());
        } else {
            webView.loadUrl("file:///android_asset/pdf.html?" + url);
        }
        /**
         * 同步一下cookie
         */
        CookieSyncManager.createInstance(this);
        // createInstance is called just before, so getInstance has an instance to return when the
        // cookies are synced.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroy() {
        // The view is emptied and destroyed before super.onDestroy. The null check covers a view
        // that was never bound.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
