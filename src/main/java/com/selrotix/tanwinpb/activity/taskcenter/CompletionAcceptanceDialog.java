/*
 * Shows a list of projects for completion acceptance and, on confirmation, gives the caller a JSON
 * array of their project ids. The projects come in through the fragment arguments under the key
 * "beans", not through newInstance, which stores only the button listener, so the caller must set
 * those arguments before showing the dialog. onViewCreated reads them into beans and fills a
 * RecyclerView adapter; the confirm text serializes the ids and closes the dialog.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.CompletionAcceptanceAdapter;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 完工验收
 */
public class CompletionAcceptanceDialog extends DialogFragment implements View.OnClickListener {
    private RecyclerView rv;
    private CompletionAcceptanceAdapter adapter;
    private ButtonClickListener listener;
    /**
     * Projects that are shown and submitted; replaced by the argument list in onViewCreated.
     */
    List<TaskCenterBean.ListBean> beans = new ArrayList<>();

    public static CompletionAcceptanceDialog newInstance(ButtonClickListener listener) {
        CompletionAcceptanceDialog dialog = new CompletionAcceptanceDialog();
        dialog.setButtonClickListener(listener);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_completion_acceptance, container, false);
        rv = (RecyclerView) view.findViewById(R.id.completion_acceptance_rv);
        view.findViewById(R.id.completion_acceptance_sure_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CompletionAcceptanceAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // The "beans" argument is cast to a List of TaskCenterBean.ListBean; that same list fills
        // the adapter and supplies the ids sent on confirm.
        beans = (List<TaskCenterBean.ListBean>) getArguments().getSerializable("beans");
        adapter.addData(beans);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.completion_acceptance_sure_tv:
                // Each listed project's id is turned into a string and Gson encodes the list, so
                // ids 12 and 15 become ["12","15"]; the listener receives that string and the
                // dialog closes.
                List<String> strings = new ArrayList<>();
                for (TaskCenterBean.ListBean bean : beans) {
                    strings.add(String.valueOf(bean.getProjectId()));
                }
                listener.onClick(new Gson().toJson(strings));
                dismiss();
                break;
        }
    }


    /**
     * Private and called only by newInstance.
     */
    private void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonClickListener {
        void onClick(String beans);
    }
}
