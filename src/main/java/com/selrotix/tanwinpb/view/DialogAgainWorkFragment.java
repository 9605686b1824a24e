/*
 * Inflates the dialog_hint layout as a confirm-or-cancel prompt whose text comes from the "title"
 * argument. Cancel dismisses it, and confirm only calls sure on the listener, if one is set.
 */
package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;

/**
 * Asks to confirm a rebuild or a grid revision; shows the "title" argument. Confirming hands on to
 * the listener and leaves the dialog open, since the screen closes it once the server agreed.
 */
public class DialogAgainWorkFragment extends DialogFragment {

    private DialogAgainSureListener dialogAgainSureListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the window background transparent, so the default dialog frame is not drawn around
        // the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_hint, container, false);
        // Without arguments the text stays as the layout sets it; a missing "title" key gives
        // null, which setText shows as empty text.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.hint_text)).setText(getArguments().getString("title"));
        }
        view.findViewById(R.id.hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.hint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing and the dialog stays open, so the
                // listener should be set before the user can tap.
                if (dialogAgainSureListener != null) {
                    dialogAgainSureListener.sure();
                }
            }
        });
        return view;
    }

    public void setDialogAgainSureListener(DialogAgainSureListener dialogAgainSureListener) {
        this.dialogAgainSureListener = dialogAgainSureListener;
    }

    public interface DialogAgainSureListener {
        void sure();
    }
}
