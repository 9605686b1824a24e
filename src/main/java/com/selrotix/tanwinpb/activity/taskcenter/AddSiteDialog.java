/*
 * Creates a new site from an owner name and phone number, optionally tied to a salesman chosen in
 * a spinner, and sends it to a TaskCenterPresenter. The caller passes the presenter through
 * newInstance and the salesman list through setData. onViewCreated then binds the names to the
 * spinner, and each selection maps the position back into the stored salesman list to record an
 * id. Pressing the confirm text checks the inputs, calls addProject and closes the dialog. The
 * salesman row is hidden for users whose role is "SALESMAN:APP".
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.presenter.TaskCenterPresenter;
import com.selrotix.tanwinpb.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建站点
 */
public class AddSiteDialog extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private AppCompatSpinner spinner;
    private ArrayAdapter<String> adapter;
    /**
     * Spinner labels, one salesman name per entry, in the same order as salesmanListBeans, so a
     * spinner position maps directly to its salesman.
     */
    private List<String> beans = new ArrayList<>();
    private TaskCenterPresenter p;
    private EditText nameEt;
    private EditText phoneEt;
    private List<SalesmanBean.SalesmanListBean> salesmanListBeans;
    /**
     * Selected salesman id as a string; it stays "" until the spinner reports a selection.
     */
    private String salesmanId = "";
    private LinearLayout salmLl;

    public static AddSiteDialog newInstance(TaskCenterPresenter p) {
        AddSiteDialog addSiteDialog = new AddSiteDialog();
        addSiteDialog.p = p;
        return addSiteDialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_add_site, container, false);
        spinner = (AppCompatSpinner) view.findViewById(R.id.add_site_spinner);
        nameEt = (EditText) view.findViewById(R.id.add_site_name_et);
        phoneEt = (EditText) view.findViewById(R.id.add_site_phone_et);
        salmLl = (LinearLayout) view.findViewById(R.id.add_site_salm_ll);
        // Users with the salesman role do not choose a salesman, so the whole row is hidden; the
        // submit path below also ignores salesmanId for them.
        if (AppUtil.getUserInfo(getActivity()).getRoleSign().equals("SALESMAN:APP")) {
            salmLl.setVisibility(View.GONE);
        }
        view.findViewById(R.id.add_site_sure_tv).setOnClickListener(this);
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
        // The adapter wraps whatever list beans refers to at this moment, so setData must run
        // before the view is created for the names to appear.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, beans);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Points beans at a new list of names in the same order as the given salesman list, and keeps
     * that list for lookups in onItemSelected; clear() empties only the previous list object.
     */
    public void setData(List<SalesmanBean.SalesmanListBean> beans) {
        this.beans.clear();
        List<String> strings = new ArrayList<>();
        salesmanListBeans = beans;
        for (SalesmanBean.SalesmanListBean bean : beans) {
            strings.add(bean.getSalesmanName());
        }
        this.beans = strings;
    }

    /**
     * Position i indexes salesmanListBeans directly, which works because the names were built from
     * that list in order.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        //业务员id
        salesmanId = String.valueOf(salesmanListBeans.get(i).getSalesmanId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Checks that a name is present, then that a phone number is present, then the phone format
     * through AppUtil.validatePhone, and shows a toast for the first failure. Only a "PARTNER:APP"
     * user sends the selected salesman id; the id "999" is sent as "", as it is for every other
     * role. Both fields are cleared before addProject, and dismiss runs on every path, including
     * after a validation toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_site_sure_tv:
                String name = nameEt.getText().toString();
                String phone = phoneEt.getText().toString();
                if (name != null && !name.isEmpty()) {
                    if (phone != null && !phone.isEmpty()) {
                        if (AppUtil.validatePhone(phone)) {
                            if (AppUtil.getUserInfo(getActivity()).getRoleSign().equals("PARTNER:APP")) {
                                if (salesmanId.equals("999")) {
                                    nameEt.setText("");
                                    phoneEt.setText("");
                                    p.addProject(name, phone, "");
                                } else {
                                    nameEt.setText("");
                                    phoneEt.setText("");
                                    p.addProject(name, phone, salesmanId);
                                }
                            } else {
                                nameEt.setText("");
                                phoneEt.setText("");
                                p.addProject(name, phone, "");
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), "请输入正确的手机号码");
                        }

                    } else {
                        ToastUtils.showToast(getActivity(), "请输入手机号码");
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "请输入户主姓名");
                }
                dismiss();
                break;
        }
    }
}
