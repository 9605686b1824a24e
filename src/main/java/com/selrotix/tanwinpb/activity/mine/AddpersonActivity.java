/*
 * Collects a new person's name, phone, share ratio, login account, remark and roles, checks them,
 * and sends them to the server through HttpManager.addjuese. initView fills a three-column role
 * grid with five fixed roles, all unselected. The submit button reaches sumbit through onClick.
 * sumbit checks the fields in a fixed order and stops at the first failure with a message. On
 * success it shows a confirmation and finishes the activity.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.JueseAdapter;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.RolelistBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class AddpersonActivity extends HttpActivity {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.ap_name)
    EditTextWithDel apName;
    @BindView(R.id.ap_phone)
    EditTextWithDel apPhone;
    @BindView(R.id.ap_bili)
    EditTextWithDel apBili;
    @BindView(R.id.ap_btn_sumbit)
    TextView apBtnSumbit;
    @BindView(R.id.ap_userphone)
    EditTextWithDel apUserphone;
    @BindView(R.id.ap_beizhu)
    EditTextWithDel apBeizhu;
    @BindView(R.id.jueselist)
    RecyclerView jueselist;
    boolean job1 = false;
    boolean job2 = false;
    boolean job3 = false;
    boolean job4 = false;
    boolean job5 = false;
    JueseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addperson;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("添加人员");
        adapter = new JueseAdapter(getApplicationContext());
        // With three columns, the five roles fill one full row and a second row of two.
        jueselist.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        jueselist.setAdapter(adapter);
        // Each role is built from a string id, a label and false as its initial selection state.
        // The adapter tracks selection from there.
        List<RolelistBean.Role> data = new ArrayList<>();
        RolelistBean.Role item1 = new RolelistBean.Role("22","市场",false);
        RolelistBean.Role item2 = new RolelistBean.Role("42","勘察设计",false);
        RolelistBean.Role item3 = new RolelistBean.Role("23","施工",false);
        RolelistBean.Role item4 = new RolelistBean.Role("41","风控",false);
        RolelistBean.Role item5 = new RolelistBean.Role("24","并网",false);
        data.add(item1);
        data.add(item2);
        data.add(item3);
        data.add(item4);
        data.add(item5);
        adapter.setData(data);
    }

    @SuppressLint("WrongConstant")
    @OnClick(R.id.ap_btn_sumbit)
    public void onClick(View v) {
        // Only the submit id is handled, and any other id falls through without effect.
        switch (v.getId()) {
            case R.id.ap_btn_sumbit:
                sumbit();
                break;
        }
    }

    public void sumbit() {
        // The checks run in order: name, phone present, phone format, ratio, then login account.
        // The remark field is never checked and may be sent empty.
        if (TextUtils.isEmpty(apName.getText().toString())) {
            showMsg("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(apPhone.getText().toString())) {
            showMsg("请填写手机号");
            return;
        }
        // Format is checked only after emptiness, so an empty phone gets the "fill in" message
        // rather than the "correct number" one.
        if (!AppUtil.validatePhone(apPhone.getText().toString())){
            showMsg("请填写正确手机号");
            return;
        }
        if (TextUtils.isEmpty(apBili.getText().toString())) {
            showMsg("请填写分润比例");
            return;
        }
        if (TextUtils.isEmpty(apUserphone.getText().toString())) {
            showMsg("请填写登录账号");
            return;
        }
        // An empty string from getSelectedData counts as no role chosen. In that case no request
        // is made and the else branch prompts for a role.
        String styr = adapter.getSelectedData();
        if(!"".equals(styr))
        HttpManager.getInstance().addjuese(apName.getText().toString(), apPhone.getText().toString(),
                styr, apBili.getText().toString(), apUserphone.getText().toString(), apBeizhu.getText().toString()).compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // The success handler shows a message and then finishes the activity. The
                        // person is added only once, and the user returns to the previous screen.
                        showMsg("添加成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handler only defers to the listener's default handling. The
                        // activity stays open with its fields intact, so the user can retry.
                        super.onError(e);
                    }
                }, this, getApplicationContext()));
        else {
            showMsg("请添加角色");
            return;
        }
    }
}
