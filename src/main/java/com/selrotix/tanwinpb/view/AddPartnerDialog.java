package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.AddPartnerAdapter;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;

/**
 * Lets the user tick the roles to apply for, from the "QualificationTypeBean" argument; confirming
 * closes the dialog and hands the bean, with its ticks, to the listener.
 */
public class AddPartnerDialog extends DialogFragment {

    private addPartnerDialogListener mListener;
    private QualificationTypeBean qualificationTypeBean;
    private AddPartnerAdapter addPartnerAdapter;

    /**
     * @param context the screen that shows the dialog; the rows are built from the dialog's own
     *                context once it is shown
     */
    public static AddPartnerDialog newInstance(Context context) {
        // No arguments are set here. The caller adds "QualificationTypeBean" before showing;
        // without it an empty bean is used.
        return new AddPartnerDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, hence first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_addpartner, container, false);
        if (getArguments() != null) {
            qualificationTypeBean = getArguments().getParcelable("QualificationTypeBean");
        }
        if (qualificationTypeBean == null) {
            qualificationTypeBean = new QualificationTypeBean();
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.addpartner_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addPartnerAdapter = new AddPartnerAdapter(getActivity(), qualificationTypeBean);
        recyclerView.setAdapter(addPartnerAdapter);
        addPartnerAdapter.setOnItemListener(new AddPartnerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Flips only the tapped role, then redraws the list.
                QualificationTypeBean.ListBean bean = qualificationTypeBean.getList().get(position);
                bean.setIscheck(!bean.isIscheck());
                // Hands the same bean back so the adapter redraws with the new tick.
                addPartnerAdapter.setData(qualificationTypeBean);
            }
        });
        // Cancel sends nothing, but ticks already made stay on the bean.
        rootView.findViewById(R.id.addpartner_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.addpartner_confirm).setOnClickListener(v -> {
            // The dialog closes even when no listener is set.
            dismiss();
            if (mListener != null) {
                mListener.onClick(qualificationTypeBean);
            }
        });
        return rootView;
    }

    /**
     * The listener lives only in this instance. A dialog the system recreates has none until it is
     * set again, and confirm then only closes it.
     */
    public void setShowHintDialogListener(addPartnerDialogListener listener) {
        this.mListener = listener;
    }

    public interface addPartnerDialogListener {
        /**
         * @param qualificationTypeBean the roles shown, with the ones the user ticked marked
         */
        void onClick(QualificationTypeBean qualificationTypeBean);
    }
}
