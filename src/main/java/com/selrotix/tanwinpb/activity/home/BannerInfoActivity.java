/*
 * The web view is set up once in initView and owned by this activity: its client keeps navigation
 * inside it, onKeyDown consumes Back while history remains, and onDestroy releases it. Without a
 * "url" extra the view stays blank.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 详情网页: shows the page given in the "url" extra (a banner's link or a news article); links
 * open in the same view, "tel:" links go to the dialler, Back steps back through the page history.
 */
public class BannerInfoActivity extends HttpActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bannerinfo;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("详情");
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches tells the view the client handled every URL, so
                // ordinary links load here through loadUrl.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the screen only once there is no earlier page to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Guards against the activity being destroyed before initView set the field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
