package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;

import java.util.List;

/**
 * A list that slides up from the bottom of the screen: a title, one row per entry of a
 * BottomPopBean and a bottom button that closes it. Choosing a row closes the dialog and hands the
 * row's position, key and text, with the dialog's tag, to the listener.
 */
public class BottomPopDialog extends DialogFragment {

    private static final String ARG_BEAN = "bottomPopBean";
    private static final String ARG_TAG = "bottomPopTag";

    private ButtomDialogListener listener;

    /**
     * @param tag handed back with every choice, so one listener can tell its dialogs apart
     */
    public static BottomPopDialog newInstance(ButtomDialogListener listener, BottomPopBean bean, int tag) {
        BottomPopDialog dialog = new BottomPopDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN, bean);
        args.putInt(ARG_TAG, tag);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.bottompopdialog_layout, container, false);
        BottomPopBean bean = (BottomPopBean) getArguments().getSerializable(ARG_BEAN);
        final int tag = getArguments().getInt(ARG_TAG);

        TextView title = (TextView) rootView.findViewById(R.id.bottom_pop_title);
        TextView cancel = (TextView) rootView.findViewById(R.id.bottom_pop_cancel);
        LinearLayout body = (LinearLayout) rootView.findViewById(R.id.bottom_pop_body);
        if (bean == null) {
            bean = new BottomPopBean();
        }
        if (TextUtils.isEmpty(bean.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getBottomText())) {
            cancel.setText(bean.getBottomText());
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        List<BottomPopBean.BottomPopbodyBean> rows = bean.getBody();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                final int position = i;
                final BottomPopBean.BottomPopbodyBean row = rows.get(i);
                TextView item = (TextView) inflater.inflate(R.layout.item_bottompop, body, false);
                item.setText(row.getValue());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButtomDialogListener l = getListener();
                        dismiss();
                        if (l != null) {
                            l.onClick(position, row.getKey(), row.getValue(), tag);
                        }
                    }
                });
                body.addView(item);
            }
        }
        return rootView;
    }

    /**
     * Full width at the bottom of the screen, sliding up on show and down on dismiss.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
    }

    /**
     * The listener given to newInstance; after the system has recreated the dialog, the activity
     * when it listens.
     */
    private ButtomDialogListener getListener() {
        if (listener == null && getActivity() instanceof ButtomDialogListener) {
            listener = (ButtomDialogListener) getActivity();
        }
        return listener;
    }

    public interface ButtomDialogListener {
        /**
         * @param position the row's place in the list, from 0
         * @param key      the row's key
         * @param value    the row's text
         * @param tag      the tag the dialog was made with
         */
        void onClick(int position, int key, String value, int tag);
    }
}
