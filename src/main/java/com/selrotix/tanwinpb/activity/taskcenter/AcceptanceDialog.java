/*
 * Gets its listener through newInstance and reads "title" and "projectId" from arguments, which
 * the caller sets separately. onCreateView fills the title and today's date, and one onClick
 * handles the date, cancel and confirm views by id. The time picker is built on the first date
 * click and reused afterwards. Its selection rewrites dateTv, which is the only place the returned
 * date is read from.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selrotix.tanwinpb.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 预约并网验收：shows the "title" argument (the owner and a prompt) and a date, today's until the
 * user picks another (yyyy-MM-dd). Confirming hands the "projectId" argument and the date to the
 * listener and closes the dialog.
 */
public class AcceptanceDialog extends DialogFragment implements View.OnClickListener {

    /**
     * This may be null, for example when the framework recreates the fragment through the empty
     * constructor. The confirm branch checks it and still dismisses.
     */
    private ButtonClickListener listener;
    private TextView dateTv;
    private TimePickerView pvTime;

    /**
     * The listener is kept in a field, not in arguments, like the other dialogs of the task center.
     */
    public static AcceptanceDialog newInstance(ButtonClickListener listener) {
        AcceptanceDialog dialog = new AcceptanceDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window title is removed and the background made transparent before inflating, so
        // only the layout's own drawing shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_acceptance, container, false);
        TextView titleTv = (TextView) view.findViewById(R.id.acceptance_title_tv);
        dateTv = (TextView) view.findViewById(R.id.acceptance_date_tv);
        Bundle arguments = getArguments();
        // Without arguments the title keeps the layout's text, and the date still starts as today.
        if (arguments != null) {
            titleTv.setText(arguments.getString("title"));
        }
        dateTv.setText(format(new Date()));
        dateTv.setOnClickListener(this);
        view.findViewById(R.id.acceptance_cancle_tv).setOnClickListener(this);
        view.findViewById(R.id.acceptance_sure_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acceptance_date_tv:
                // Built on first use only. setType enables the year, month and day columns and
                // disables the hour, minute and second ones, whose labels are left empty.
                if (pvTime == null) {
                    pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked day goes through the same zero-padded yyyy-MM-dd pattern
                            // as the initial date.
                            dateTv.setText(format(date));
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .setTitleText("并网验收时间")
                            .build();
                }
                pvTime.show();
                break;
            case R.id.acceptance_cancle_tv:
                dismiss();
                break;
            case R.id.acceptance_sure_tv:
                // Without arguments projectId is "", and getString gives null when the key is
                // absent. The date is read back from the text view, so it is whatever format()
                // last wrote there.
                String projectId = getArguments() == null ? "" : getArguments().getString("projectId");
                if (listener != null) {
                    listener.onClick(projectId, dateTv.getText().toString());
                }
                dismiss();
                break;
        }
    }

    private static String format(Date date) {
        // A new formatter is built on each call. The fixed locale keeps the output independent of
        // the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public interface ButtonClickListener {
        /**
         * @param projectId the "projectId" argument
         * @param date      the chosen day, yyyy-MM-dd
         */
        void onClick(String projectId, String date);
    }
}
