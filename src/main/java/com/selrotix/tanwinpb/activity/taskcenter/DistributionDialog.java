/*
 * Shows a confirm-or-cancel dialog whose text and sure-button behaviour depend on a type string.
 * newInstance stores the type and a ButtonClickListener. onViewCreated fills the title, prompt and
 * detail views from the type and the "bean" argument, and onClick reports the chosen project back.
 * For types "1" and "3" the caller must put a TaskListBean.ListBean under "bean" in the arguments
 * before the view is created. On sure, those types wrap the project id in a one-element list, turn
 * it into JSON with Gson and pass it with the type to the listener; the dialog then closes in
 * every case.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:分配弹窗
 */
public class DistributionDialog extends DialogFragment implements View.OnClickListener {
    private TextView sureTv;
    private TextView detailTv;
    private TextView titleTv;
    private TextView promptTv;
    /**
     * Compared with equals against "0", "1" and "3", so it must be non-null by onViewCreated. Any
     * other value leaves the detail empty and makes sure only close.
     */
    private String type;//类别（0：机构经理分配业务员  1：服务经理领取任务  3：业务员录入信息）
    /**
     * Set only in onViewCreated for types "1" and "3". onClick reads its project id, so the sure
     * branch for those types depends on onViewCreated having run first.
     */
    private TaskListBean.ListBean bean;
    private
    List<TaskCenterBean.ListBean> beans = new ArrayList<>();
    private ButtonClickListener listener;

    /**
     * type and listener are kept in fields, not in arguments; type is also kept in the saved state
     * so a dialog rebuilt by the system restores it, while the listener stays null.
     */
    public static DistributionDialog newInstance(String type, ButtonClickListener listener) {
        DistributionDialog sfd = new DistributionDialog();
        sfd.setButtonClickListener(listener);
        sfd.type = type;
        return sfd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the dialog's content is set, which
        // DialogFragment does after this view is returned. The zero ColorDrawable is fully
        // transparent, so only the inflated layout is drawn.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.fragment_distribution, container, false);
        sureTv = (TextView) view.findViewById(R.id.distribution_sure_tv);
        // Sure and cancel share onClick, which tells them apart by view id.
        sureTv.setOnClickListener(this);
        view.findViewById(R.id.distribution_cancle_tv).setOnClickListener(this);
        detailTv = (TextView) view.findViewById(R.id.distribution_detail_tv);
        titleTv = (TextView) view.findViewById(R.id.distribution_title_tv);
        promptTv = (TextView) view.findViewById(R.id.distribution_prompt_tv);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog contentView = super.onCreateDialog(savedInstanceState);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is dereferenced only in the "1" and "3" branches, so a type "0" dialog
        // needs no arguments.
        Bundle arguments = getArguments();
        // Stays empty for type "0" and for unknown types, so the detail view is cleared rather
        // than left with the layout's text.
        String content = "";
        if (type.equals("0")) {
            //机构经理分配业务员：无内容显示
        } else if (type.equals("1")) {
            //服务经理领取任务
            titleTv.setText("本次项目为");
            sureTv.setText("开工");
            promptTv.setText("确定开工？");
            bean = (TaskListBean.ListBean) arguments.getParcelable("bean");
            // Example: owner name "A" and phone "555" give the detail line "A-555".
            content = bean.getOwnerName() + "-" + bean.getOwnerPhone();
        } else if (type.equals("3")) {
            //业务员录入信息
            bean = (TaskListBean.ListBean) arguments.getParcelable("bean");
            content = bean.getOwnerName() + "-" + bean.getOwnerPhone();
        }
        detailTv.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.distribution_cancle_tv:
                dismiss();
                break;
            case R.id.distribution_sure_tv:
                // Type "0" dismisses without notifying the listener.
                if (type.equals("0")) {
                    //机构经理分配业务员：不回调
                } else if (type.equals("1")) {
                    //服务经理领取任务
                    List<String> strings = new ArrayList<>();
                    // String.valueOf turns the id into text, so project id 42 becomes the list
                    // ["42"], and Gson yields the JSON text ["42"].
                    strings.add(String.valueOf(bean.getProjectId()));
                    // A dialog rebuilt by the system has a null listener, so this check lets it
                    // close without a callback.
                    if (listener != null) listener.onClick(type, new Gson().toJson(strings));
                } else if (type.equals("3")) {
                    //业务员录入信息
                    List<String> strings = new ArrayList<>();
                    strings.add(String.valueOf(bean.getProjectId()));
                    if (listener != null) listener.onClick(type, new Gson().toJson(strings));
                }
                // Dismiss comes after the callback, so the listener runs while the dialog is still
                // shown.
                dismiss();
                break;
        }
    }

    /**
     * Private; newInstance is the only way a listener is attached.
     */
    private void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonClickListener {

        /**
         * Receives the dialog type and the JSON array of project ids built in onClick.
         */
        void onClick(String type, String str);
    }
}
