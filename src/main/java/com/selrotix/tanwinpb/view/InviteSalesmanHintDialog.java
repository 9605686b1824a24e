package com.selrotix.tanwinpb.view;

/**
 * Tells the user that companies invite them to be their salesman; confirming goes on to see the
 * invitations. The argument "message" is the text shown; the
 * listener hears true when the user confirms and false when they close the dialog.
 */
public class InviteSalesmanHintDialog extends HintDialog {

    private ShowHintDialogListener mListener;

    public static InviteSalesmanHintDialog newInstance() {
        return new InviteSalesmanHintDialog();
    }

    @Override
    protected String confirmText() {
        return "去查看";
    }

    @Override
    protected void answer(boolean confirmed) {
        // false comes only from the cancel button. A back key or outside tap closes the dialog
        // without the listener hearing anything.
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
