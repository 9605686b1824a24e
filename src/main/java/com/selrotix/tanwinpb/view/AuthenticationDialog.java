package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
 * 认证信息填写框: asks for the payer's name and ID card number before a LianLian payment. Confirm
 * checks both, closes the dialog and hands them to the listener; cancel just closes it.
 */
public class AuthenticationDialog extends DialogFragment {

    private Context context;
    private CreditAuditDialogListener mListener;

    public static AuthenticationDialog newInstance(Context context) {
        AuthenticationDialog dialog = new AuthenticationDialog();
        // Kept for toasts when the dialog is no longer attached to an activity. Like the listener,
        // it is not restored when the system recreates the dialog.
        dialog.context = context;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, hence first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_authentication, container, false);
        final EditText name = (EditText) rootView.findViewById(R.id.acct_name);
        final EditText idNo = (EditText) rootView.findViewById(R.id.id_no);
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before they are checked and passed on.
                String acctName = name.getText().toString().trim();
                String id = idNo.getText().toString().trim();
                // The name is checked before the ID. The first failure shows a toast and keeps the
                // dialog open with what was typed.
                if (TextUtils.isEmpty(acctName)) {
                    ToastUtils.showToast(getContextForToast(), "请输入姓名");
                    return;
                }
                // Only the exact text "正确" counts as valid. Any other text returned is shown to
                // the user as the reason.
                String idCheck = AppUtil.IDCardValidate(id);
                if (!"正确".equals(idCheck)) {
                    ToastUtils.showToast(getContextForToast(), idCheck);
                    return;
                }
                // Closes before the listener runs; it closes even when no listener is set.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(acctName, id.toUpperCase());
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
            // Drops the default dialog frame so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private Context getContextForToast() {
        return getActivity() != null ? getActivity() : context;
    }

    /**
     * May be set after show(); the listener in place when the user confirms is the one told.
     */
    public void setCreditAuditDialogListener(CreditAuditDialogListener listener) {
        this.mListener = listener;
    }

    public interface CreditAuditDialogListener {
        /**
         * @param name the payer's name as typed
         * @param id   the payer's ID card number, checked, with a final x as X
         */
        void onClick(String name, String id);
    }
}
