/*
 * Shows a contract read-only. The screen titles itself, sets up a zoomable WebView and loads the
 * bundled pdf.html page with the intent's "url" extra appended as its query string, so that page
 * receives the PDF address to render. The WebView is destroyed before the activity's own teardown
 * runs.
 */
package com.selrotix.tanwinpb.activity.mine;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 查看合同: shows the contract PDF at the extra "url" in the app's PDF page, as signing does.
 */
public class LookContractActivity extends HttpActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookcontract;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("查看合同");
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        // File access stays on for the asset page. Pages loaded from file URLs may not read other
        // files or reach other origins.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        // The extra is appended as is, without encoding. A missing extra becomes the literal text
        // "null" in the query.
        webView.loadUrl("file:///android_asset/pdf.html?" + getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
