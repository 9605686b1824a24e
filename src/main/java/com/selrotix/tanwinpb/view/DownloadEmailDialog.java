package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.AppUtil;

/**
 * Asks for the email address the credit materials are sent to. An empty or malformed address is
 * refused with a toast; otherwise the dialog closes and hands the address to the listener.
 */
public class DownloadEmailDialog extends DialogFragment {
    private Context context;
    private CloseProjectDialogListener mListener;

    public static DownloadEmailDialog newInstance(Context context) {
        DownloadEmailDialog fragment = new DownloadEmailDialog();
        // The context is kept as given, not as the application context. The shown code uses it
        // only for the validation toast.
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.downloademail_dialog, container, false);
        final EditText editEmail = (EditText) rootView.findViewById(R.id.edit_email);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means spaces around the address neither fail the check nor reach
                // the listener.
                String email = editEmail.getText().toString().trim();
                // The same check as the contract download's email dialog.
                if (TextUtils.isEmpty(email) || !AppUtil.isEmail(email)) {
                    // After a recreation context is null, so the activity is used for the toast.
                    ToastUtils.showToast(context != null ? context : getActivity(), "请填写正确邮箱地址");
                    // The dialog stays open on a bad address, so the user can correct it in place.
                    return;
                }
                // The dialog is dismissed before the listener hears the trimmed address.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(email);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * May be set after show(); the listener in place when the user confirms is the one told.
     */
    public void setDialogListener(CloseProjectDialogListener listener) {
        this.mListener = listener;
    }

    public interface CloseProjectDialogListener {
        /**
         * @param text the email address, trimmed
         */
        void onClick(String text);
    }
}
