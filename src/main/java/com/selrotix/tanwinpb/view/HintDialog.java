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
 * A short message with a cancel and a confirm button (layout dialog_hint); either button closes
 * it, and the dialog says what its words are and what an answer does.
 */
public abstract class HintDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_hint, container, false);
        ((TextView) rootView.findViewById(R.id.hint_text)).setText(message());
        // A null word leaves the layout's own text on the button.
        if (cancelText() != null) {
            ((TextView) rootView.findViewById(R.id.hint_cancel)).setText(cancelText());
        }
        if (confirmText() != null) {
            ((TextView) rootView.findViewById(R.id.hint_confirm)).setText(confirmText());
        }
        // Each button dismisses before answer runs. Closing by the back key or an outside tap
        // calls answer not at all.
        rootView.findViewById(R.id.hint_cancel).setOnClickListener(v -> {
            dismiss();
            answer(false);
        });
        rootView.findViewById(R.id.hint_confirm).setOnClickListener(v -> {
            dismiss();
            answer(true);
        });
        return rootView;
    }

    /**
     * @return the text shown: the "message" argument, unless the dialog has its own
     */
    protected String message() {
        // With no arguments the text is "". With arguments but no "message" key, getString gives
        // null.
        return getArguments() == null ? "" : getArguments().getString("message");
    }

    /**
     * @return the cancel button's word, or null for the layout's 取消
     */
    protected String cancelText() {
        return null;
    }

    /**
     * @return the confirm button's word, or null for the layout's 确定
     */
    protected String confirmText() {
        return null;
    }

    /**
     * Called after the dialog closed: true for confirm, false for cancel.
     */
    protected abstract void answer(boolean confirmed);
}
