/*
 * onCreateView builds the content from the arguments and wires the one confirm button, and
 * onStart, which runs once the dialog window exists, clears that window's background so only the
 * layout's own drawing shows. The listener is read when confirm is pressed, so setting it any time
 * before then is enough.
 */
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
import android.widget.ImageView;

import com.selrotix.tanwinpb.R;

/**
 * Shown once an enterprise application is sent: the picture named by the argument "resourceId"
 * tells what comes next, and confirming closes the dialog and tells the listener.
 */
public class QualificationShowHintDialog extends DialogFragment {

    private ShowHintDialogListener mListener;

    public static QualificationShowHintDialog newInstance() {
        return new QualificationShowHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, and the fragment sets the
        // returned view as content after this method.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.qualificationshowhint_dialog, container, false);
        Bundle bundle = getArguments();
        // getInt gives 0 for a missing key, so with no arguments or no "resourceId" the layout's
        // own picture stays.
        int resourceId = bundle == null ? 0 : bundle.getInt("resourceId");
        if (resourceId != 0) {
            ((ImageView) rootView.findViewById(R.id.showhint_image)).setImageResource(resourceId);
        }
        rootView.findViewById(R.id.showhint_confirm).setOnClickListener(v -> {
            // The dialog closes first, then the listener is told.
            dismiss();
            if (mListener != null) {
                mListener.onClick();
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

    public void setShowHintDialogListener(ShowHintDialogListener listener) {
        this.mListener = listener;
    }

    public interface ShowHintDialogListener {
        void onClick();
    }
}
