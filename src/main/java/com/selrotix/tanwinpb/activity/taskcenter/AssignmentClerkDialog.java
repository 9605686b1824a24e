/*
 * Lets the user pick a salesman from a spinner and assign them to one project through either of
 * two presenters. The type decides which one: "0" calls the TaskCenterPresenter given to the first
 * newInstance, and "1" calls the ProjectNodeDetailPresenter given to the second. Each factory
 * leaves the other presenter null, so type must match the factory used. setData supplies the
 * salesman list and project id before the view is built; onViewCreated binds the names to the
 * spinner, selections record an id, and the confirm text submits and closes.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.presenter.ProjectNodeDetailPresenter;
import com.selrotix.tanwinpb.presenter.TaskCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 指派业务员
 */
public class AssignmentClerkDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private AppCompatSpinner spinner;
    private ArrayAdapter<String> adapter;
    private List<String> beans = new ArrayList<>();
    private TaskCenterPresenter p;
    private ProjectNodeDetailPresenter dP;
    private String type;
    /**
     * Project to assign, set by setData; it is "" until then.
     */
    private String projectId = "";
    /**
     * Selected salesman id; it stays "" until the spinner reports a selection, and confirm sends
     * nothing while it is "".
     */
    private String salemanId = "";
    private List<SalesmanBean.SalesmanListBean> salesmanListBeans;

    public static AssignmentClerkDialog newInstance(TaskCenterPresenter p, String type) {
        AssignmentClerkDialog assignmentClerkDialog = new AssignmentClerkDialog();
        assignmentClerkDialog.p = p;
        assignmentClerkDialog.type = type;
        return assignmentClerkDialog;
    }

    public static AssignmentClerkDialog newInstance(ProjectNodeDetailPresenter p, String type) {
        AssignmentClerkDialog assignmentClerkDialog = new AssignmentClerkDialog();
        assignmentClerkDialog.dP = p;
        assignmentClerkDialog.type = type;
        return assignmentClerkDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_assignment_clerk, container, false);
        spinner = (AppCompatSpinner) view.findViewById(R.id.assignment_clerk_spinner);
        view.findViewById(R.id.assignment_clerk_sure_tv).setOnClickListener(this);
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
        // Binds whatever list beans refers to now, so setData must be called before the view is
        // created for the names to appear.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, beans);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Builds spinner labels from the salesman names in list order and stores the list and project
     * id for onItemSelected and onClick.
     */
    public void setData(List<SalesmanBean.SalesmanListBean> beans, String projectId) {
        this.beans.clear();
        salesmanListBeans = beans;
        this.projectId = projectId;
        List<String> strings = new ArrayList<>();
        for (SalesmanBean.SalesmanListBean bean : beans) {
            strings.add(bean.getSalesmanName());
        }

        this.beans = strings;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.assignment_clerk_sure_tv:
                // With no salesman selected nothing is sent, and a type other than "0" or "1" also
                // sends nothing; the dialog closes in every case.
                if (!salemanId.equals("")) {
                    if (type.equals("0"))
                        p.assignmentSalesman(projectId, salemanId);
                    else if (type.equals("1"))
                        dP.assignmentSalesman(projectId, salemanId);
                }
                dismiss();
                break;
        }
    }

    /**
     * Position i maps into salesmanListBeans because the labels were built from that list in the
     * same order.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
//业务员id
        salemanId = String.valueOf(salesmanListBeans.get(i).getSalesmanId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
