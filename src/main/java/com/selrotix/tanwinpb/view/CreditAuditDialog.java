package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;

/**
 * Asks for the reason a project's credit materials fail the audit. A blank reason is refused with
 * a toast; otherwise the dialog closes and hands the reason to the listener.
 */
public class CreditAuditDialog extends DialogFragment {

    private CreditAuditDialogListener mListener;

    public static CreditAuditDialog newInstance() {
        return new CreditAuditDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.creditaudit_dialog, container, false);
        final EditText editText = (EditText) rootView.findViewById(R.id.edit_text);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                // Text made only of spaces counts as empty.
                if (text.equals("")) {
                    ToastUtils.showToast(getActivity(), "原因不能为空");
                    return;
                }
                dismiss();
                if (mListener != null) {
                    mListener.onClick(text);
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
    public void setCreditAuditDialogListener(CreditAuditDialogListener listener) {
        this.mListener = listener;
    }

    public interface CreditAuditDialogListener {
        /**
         * @param text the reject reason, trimmed and never empty
         */
        void onClick(String text);
    }
}
