package com.selrotix.tanwinpb.view;

/**
 * Tells the user that no bank card is bound yet; confirming goes on to add one.
 */
public class BindCardHintDialog extends HintDialog {

    private ShowHintDialogListener mListener;

    public static BindCardHintDialog newInstance() {
        return new BindCardHintDialog();
    }

    @Override
    protected String message() {
        return "您还没有绑定银行卡，请先绑定银行卡";
    }

    @Override
    protected void answer(boolean confirmed) {
        if (confirmed && mListener != null) {
            mListener.onClick();
        }
    }

    public void setShowHintDialogListener(ShowHintDialogListener listener) {
        this.mListener = listener;
    }

    public interface ShowHintDialogListener {
        void onClick();
    }
}
