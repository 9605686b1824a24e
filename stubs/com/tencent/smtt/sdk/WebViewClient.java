/* Stand-in for Tencent X5 (com.tencent.smtt.sdk): the page-navigation callbacks, called by the android.webkit client the X5 WebView stand-in installs. Not the real SDK. */
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** Returning false lets the web view load the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
