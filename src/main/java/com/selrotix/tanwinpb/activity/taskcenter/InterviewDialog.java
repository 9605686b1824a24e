/*
 * Confirms an interview hand-off for one or more projects. For type "0" it lists the owners of the
 * projects passed under "beans" and collects their ids. For type "1" it takes one project passed
 * under "bean". On sure it sends the collected ids as a Gson JSON array to the
 * TaskCenterPresenter's creditFaceSign, with true for type "0" and false for type "1", then
 * dismisses. The arguments must carry a Serializable list or bean under the matching key before
 * the view is created, because onViewCreated reads them.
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
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.presenter.TaskCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * des:面谈分配跟进弹窗
 */
public class InterviewDialog extends DialogFragment implements View.OnClickListener {
    private TaskCenterBean.ListBean bean;
    private TextView contentTv;
    private List<TaskCenterBean.ListBean> beans = new ArrayList<>();
    /**
     * Project ids sent on sure. onViewCreated fills it for type "0", and onClick fills it for type
     * "1".
     */
    private List<String> strings = new ArrayList<>();
    private String type;//类别（0：服务经理->业务经理（派发一个/多个项目） 1：服务经理->自己（面谈一个项目））
    private TaskCenterPresenter p;

    public static InterviewDialog newInstance(TaskCenterPresenter p, String type) {
        InterviewDialog sfd = new InterviewDialog();
        // The presenter is held in a field, so a system-recreated dialog loses it and the sure
        // button only closes; type is also kept in the saved state.
        sfd.p = p;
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
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.fragment_interview, container, false);
        contentTv = (TextView) view.findViewById(R.id.interview_content_tv);
        view.findViewById(R.id.interview_cancle_tv).setOnClickListener(this);
        view.findViewById(R.id.interview_sure_tv).setOnClickListener(this);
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
        // type must already be set, either by newInstance or from the saved state, because equals
        // is called on it directly.
        if (type.equals("0")) {
            //服务经理->业务经理（派发一个/多个项目）
            contentTv.setVisibility(View.VISIBLE);
            // Unchecked cast of the Serializable value. Every element must be a
            // TaskCenterBean.ListBean, or the loop below throws ClassCastException.
            beans = (List<TaskCenterBean.ListBean>) getArguments().getSerializable("beans");
            String content = "";
            for (TaskCenterBean.ListBean bean : beans) {
                // One line per project, each ending in a newline. Two projects give
                // "A-555\nB-666\n", and their ids are added to strings in the same order.
                content += bean.getOwnerName() + "-" + bean.getOwnerPhone() + "\n";
                strings.add(String.valueOf(bean.getProjectId()));
            }
            contentTv.setText(content);
        } else if (type.equals("1")) {
            //服务经理->自己（面谈一个项目）
            bean = (TaskCenterBean.ListBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interview_cancle_tv:
                dismiss();
                break;
            case R.id.interview_sure_tv:
                if (type.equals("0")) {
                    //服务经理->业务经理（派发一个/多个项目）
                    if (p != null) p.creditFaceSign(new Gson().toJson(strings), true);
                } else if (type.equals("1")) {
                    //服务经理->自己（面谈一个项目）
                    strings.add(String.valueOf(bean.getProjectId()));
                    // The boolean is the only difference between the two presenter calls: true for
                    // type "0" and false here.
                    if (p != null) p.creditFaceSign(new Gson().toJson(strings), false);
                }
                // Closes whether or not a presenter was set.
                dismiss();
                break;
        }
    }
}
