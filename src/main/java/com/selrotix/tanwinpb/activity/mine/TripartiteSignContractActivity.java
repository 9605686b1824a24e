/*
 * Signs a tripartite contract in one of two modes, chosen by whether the intent carries a
 * SubmitContractDataBean. With the bean, the screen shows that contract's PDF, and its button
 * requests an SMS code for project id and opens the code-entry screen. Without it, the screen
 * shows the PDF at the "url" extra, and its button fetches the qualification state and opens the
 * home screen with it. Both modes show the bundled pdf.html with the PDF address as its query.
 * Each network answer starts the next screen and then finishes this one.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.ResendContractVerificationBean;
import com.selrotix.tanwinpb.bean.SubmitContractDataBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 三方合同签署: shows the generated tripartite contract ("SubmitContractDataBean") with "签署", which
 * sends the SMS code for project "id" and goes on to enter it; shown again after signing (with
 * "url"), its button goes back to the home screen.
 */
public class TripartiteSignContractActivity extends HttpActivity {

    private WebView webView;
    private int id;
    /**
     * Non-null only before signing. Whether it is present decides the button's text, its click
     * action and which PDF address is loaded.
     */
    private SubmitContractDataBean submitContractDataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signcontract;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("签署合同");
        webView = (WebView) findViewById(R.id.webView);
        TextView submit = (TextView) findViewById(R.id.submit_iv);
        submitContractDataBean = getIntent().getParcelableExtra("SubmitContractDataBean");
        // Is -1 when no id was passed, and is forwarded unchanged to the resend request.
        id = getIntent().getIntExtra("id", -1);
        submit.setText(submitContractDataBean != null ? "签署" : "签署成功，返回首页");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitContractDataBean != null) {
                    sendCode();
                } else {
                    goHome();
                }
            }
        });
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // Before signing the address comes from the bean's url; after signing it comes from the
        // plain "url" extra.
        webView.loadUrl("file:///android_asset/pdf.html?"
                + (submitContractDataBean != null ? submitContractDataBean.getUrl() : getIntent().getStringExtra("url")));
    }

    /**
     * 发送三方合同验证码
     */
    private void sendCode() {
        HttpManager.getInstance().resendRipartiteContractVerificationCode(id).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResendContractVerificationBean>() {
                    @Override
                    public void onNext(ResendContractVerificationBean resendBean) {
                        // The code screen gets the project id and the phone the code was sent to.
                        // Finishing here means going back does not return to the unsigned
                        // contract.
                        startActivity(new Intent(TripartiteSignContractActivity.this, TripartiteMSMContractActivity.class)
                                .putExtra("id", id).putExtra("phone", resendBean.getPhone()));
                        finish();
                    }
                }, this, this));
    }

    private void goHome() {
        // The qualification state is fetched first because the home screen is started with both
        // its status and the whole bean.
        HttpManager.getInstance().aptitudeState().compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AptitudeStateBean>() {
                    @Override
                    public void onNext(AptitudeStateBean statusBean) {
                        Intent intent = new Intent(TripartiteSignContractActivity.this, RootActivity.class);
                        intent.putExtra("status", statusBean.getStatus());
                        intent.putExtra("list", statusBean);
                        startActivity(intent);
                        finish();
                    }
                }, this, this));
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the activity's own onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }
}
