/*
 * Untitled dialog with a transparent window, a number entry field, a back control and a confirm
 * button. Both controls only forward to the listener: back() for the back row, and sure() with the
 * field's current text, possibly empty, for confirm. Closing the dialog is left to the listener.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;

public class DialogZXingFragment extends DialogFragment {

    private EditText edtNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_z_xing, container);
        edtNum = (EditText) view.findViewById(R.id.edt_num);
        LinearLayout layoutBack = (LinearLayout) view.findViewById(R.id.layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener isn't null-checked, so setDialogAgainSureListener must run before
                // either control is tapped.
                dialogZXingListener.back();
            }
        });
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogZXingListener.sure(edtNum.getText().toString());
            }
        });
        return view;
    }

    private DialogZXingListener dialogZXingListener;

    public void setDialogAgainSureListener(DialogZXingListener dialogZXingListener) {
        this.dialogZXingListener = dialogZXingListener;
    }

    public interface DialogZXingListener{
        void sure(String num);
        void back();
    }
}
