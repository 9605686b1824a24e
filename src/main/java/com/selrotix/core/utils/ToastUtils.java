/*
 * Shows a short toast and does nothing when the context is null.
 */
package com.selrotix.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to the calling screen.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
