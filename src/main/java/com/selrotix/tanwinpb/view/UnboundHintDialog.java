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
 * Asks before releasing the tie to an agent; shows the "message" argument and reports a confirm.
 */
public class UnboundHintDialog extends DialogFragment {

    private ShowHintDialogListener mListener;

    public static UnboundHintDialog newInstance() {
        return new UnboundHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_hint, container, false);
        if (getArguments() != null) {
            ((TextView) rootView.findViewById(R.id.hint_text)).setText(getArguments().getString("message"));
        }
        rootView.findViewById(R.id.hint_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.hint_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick();
            }
        });
        return rootView;
    }

    public void setShowHintDialogListener(ShowHintDialogListener listener) {
        this.mListener = listener;
    }

    public interface ShowHintDialogListener {
        void onClick();
    }
}
