package com.selrotix.tanwinpb.view;

/**
 * Asks before releasing the tie to an agent; shows the "message" argument and reports a confirm.
 */
public class UnboundHintDialog extends HintDialog {

    private ShowHintDialogListener mListener;

    public static UnboundHintDialog newInstance() {
        return new UnboundHintDialog();
    }

    @Override
    protected void answer(boolean confirmed) {
        // Cancel is not passed on; the listener hears only a confirm.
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
