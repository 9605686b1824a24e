package com.selrotix.tanwinpb.view;

/**
 * Reminds the user to verify their real name; confirming goes on to the verification. The argument
 * "message" is the text shown; the listener hears true when the user confirms and false when they
 * close the dialog.
 */
public class RealnameAuthenticationHintDialog extends HintDialog {

    private ShowHintDialogListener mListener;

    public static RealnameAuthenticationHintDialog newInstance() {
        return new RealnameAuthenticationHintDialog();
    }

    @Override
    protected String confirmText() {
        return "去认证";
    }

    @Override
    protected void answer(boolean confirmed) {
        // false comes only from the cancel button. The back key or an outside tap tells the
        // listener nothing.
        if (mListener != null) {
            mListener.onClick(confirmed);
        }
    }

    public void setShowHintDialogListener(ShowHintDialogListener listener) {
        this.mListener = listener;
    }

    public interface ShowHintDialogListener {
        void onClick(boolean state);
    }
}
