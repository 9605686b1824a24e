package com.selrotix.core.http.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog shown while a request or an upload runs: a spinner that a touch outside does
 * not close.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // The whole content is a bare spinner.
        dialog.setContentView(new ProgressBar(context));
        // Back still cancels it; only outside touches are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
