/*
 * Lets the user mark a project as approved or not approved and then submit that choice with a
 * reason, for the project id passed in the launching intent. The isPass field holds the choice as
 * "1" or "0", and the reason row's visibility also marks the not-approved choice. The submit view
 * starts disabled. Choosing approval enables it at once. Choosing not approved shows the reason
 * row and enables submit only while the reason is non-empty, which the text watcher rechecks on
 * every edit. Submitting calls projectOngirdAccess; on code 0 that posts RefreshData and closes
 * the screen.
 */
package com.selrotix.tanwinpb.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import org.greenrobot.eventbus.EventBus;

public class InterconnectionApprovalActivity extends HttpActivity implements TextWatcher {
    @BindView(R.id.img_pass)
    ImageView imgPass;
    @BindView(R.id.img_un_pass)
    ImageView imgUnPass;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_un_pass)
    TextView tvUnPass;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    /**
     * isPass stays null until one of the two images is tapped. Submit starts disabled, so it
     * cannot be reached through the submit view before a choice is made.
     */
    String isPass;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interconnection_approval;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("并网申请");
        // projectId is read once here and reused for every submit.
        projectId = getIntent().getStringExtra("projectId");
        tvSubmit.setEnabled(false);
        edtReason.addTextChangedListener(this);
    }

    @OnClick({R.id.img_pass, R.id.img_un_pass, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pass:
                // Approval hides the reason row and enables submit without any reason text.
                isPass = "1";
                imgPass.setImageResource(R.mipmap.img_pass);
                imgUnPass.setImageResource(R.mipmap.closes);
                tvPass.setTextColor(Color.parseColor("#2FC651"));
                tvUnPass.setTextColor(Color.parseColor("#000000"));
                tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
                tvSubmit.setEnabled(true);
                layoutReason.setVisibility(View.GONE);
                break;
            case R.id.img_un_pass:
                isPass = "0";
                imgPass.setImageResource(R.mipmap.passssss);
                imgUnPass.setImageResource(R.mipmap.red_close);
                tvPass.setTextColor(Color.parseColor("#000000"));
                tvUnPass.setTextColor(Color.parseColor("#F92A2A"));
                // For example, with an empty reason, choosing not approved leaves submit disabled
                // until the user types into the reason field.
                if (edtReason.getText().toString().equals("")) {
                    tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary_100);
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
                    tvSubmit.setEnabled(true);
                }
                layoutReason.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Whatever the reason field holds is sent for both choices, including text typed
                // before switching to approval.
                projectOngirdAccess(projectId, isPass, edtReason.getText().toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Row visibility stands in for the not-approved choice here. While the row is hidden, any
        // text change disables submit.
        if (layoutReason.getVisibility() == View.VISIBLE && !edtReason.getText().toString().equals("")) {
            tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary_100);
            tvSubmit.setEnabled(false);
        }
    }

    boolean isSelect = false;

    /**
     * 并网申请
     */
    private void projectOngirdAccess(String projectId, String isPass, String text) {
        // Both branches show the server's message. Only code 0 notifies EventBus subscribers with
        // RefreshData and closes this activity through AppManager.
        HttpManager.getInstance().projectOngirdAccess(projectId, isPass, text).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(InterconnectionApprovalActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(InterconnectionApprovalActivity.class);
                        } else {
                            Toast.makeText(InterconnectionApprovalActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }
}
