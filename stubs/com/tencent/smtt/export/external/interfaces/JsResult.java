/* Stand-in for Tencent X5 (com.tencent.smtt.export.external.interfaces): the JS dialog result handed to WebChromeClient; the app only passes it back to super, and the android.webkit dialog answers it. Not the real SDK. */
package com.tencent.smtt.export.external.interfaces;

/**
 * Empty here; the X5 interface has confirm() and cancel() to answer the dialog.
 */
public interface JsResult {
}
