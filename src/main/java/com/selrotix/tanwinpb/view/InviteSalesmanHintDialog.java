package com.selrotix.tanwinpb.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;

/**
 * Tells the user that companies invite them to be their salesman; confirming goes on to see the
 * invitations. The argument "message" is the text shown; the
 * listener hears true when the user confirms and false when they close the dialog.
 */
public class InviteSalesmanHintDialog extends DialogFragment {

    private ShowHintDialogListener mListener;

    public static InviteSalesmanHintDialog newInstance() {
        return new InviteSalesmanHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_hint, container, false);
        Bundle bundle = getArguments();
        ((TextView) rootView.findViewById(R.id.hint_text)).setText(bundle == null ? "" : bundle.getString("message"));
        ((TextView) rootView.findViewById(R.id.hint_confirm)).setText("去查看");
        rootView.findViewById(R.id.hint_cancel).setOnClickListener(v -> answer(false));
        rootView.findViewById(R.id.hint_confirm).setOnClickListener(v -> answer(true));
        return rootView;
    }

    private void answer(boolean state) {
        dismiss();
        if (mListener != null) {
            mListener.onClick(state);
        }
    }

    public void setShowHintDialogListener(ShowHintDialogListener listener) {
        this.mListener = listener;
    }

    public interface ShowHintDialogListener {
        void onClick(boolean state);
    }
}
