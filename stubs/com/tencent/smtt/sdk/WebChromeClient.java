/* Stand-in for Tencent X5 (com.tencent.smtt.sdk): the JS dialog callbacks, called by the android.webkit chrome client the X5 WebView stand-in installs. Not the real SDK. */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    /** Returning false leaves the confirm dialog to the web view's default handling. */
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
