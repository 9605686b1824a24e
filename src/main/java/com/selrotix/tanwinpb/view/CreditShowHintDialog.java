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
 * Shows an example of the photo to take before the camera opens. The arguments name the example
 * image ("resourceId") and a tag ("tag"); confirming closes the dialog and hands the tag back to
 * the listener, so the screen knows which photo slot to fill.
 */
public class CreditShowHintDialog extends DialogFragment {

    private ShowHintDialogListener mListener;

    public static CreditShowHintDialog newInstance() {
        return new CreditShowHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.creditshowhint_dialog, container, false);
        Bundle bundle = getArguments();
        // With no arguments the tag is 0, and confirming still hands 0 to the listener.
        final int tag = bundle == null ? 0 : bundle.getInt("tag");
        int resourceId = bundle == null ? 0 : bundle.getInt("resourceId");
        ImageView image = (ImageView) rootView.findViewById(R.id.showhint_image);
        // Without an image the view is hidden with GONE, so it takes no space above the buttons.
        if (resourceId != 0) {
            image.setImageResource(resourceId);
        } else {
            image.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.showhint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.showhint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The tag is the one read when
                // the view was built.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(tag);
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
            // A transparent window background lets only the layout's own background show, with no
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * May be set after show(); the listener in place when the user confirms is the one told.
     */
    public void setShowHintDialogListener(ShowHintDialogListener listener) {
        this.mListener = listener;
    }

    public interface ShowHintDialogListener {
        /**
         * @param tag the "tag" argument the dialog was shown with
         */
        void onClick(int tag);
    }
}
