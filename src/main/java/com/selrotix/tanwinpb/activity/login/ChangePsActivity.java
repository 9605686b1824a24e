/*
 * Lets a signed-in user change their password. Three text fields feed a check that enables the
 * change button once each is non-empty, and a click runs ordered local checks before sending the
 * new and old passwords to the server. On a success code it clears stored user info, calls
 * HttpManager.setNull, and restarts at LoginActivity in a fresh task carrying the new password;
 * otherwise it shows the server message. The activity is its own TextWatcher, so one
 * afterTextChanged handles edits from all three fields.
 */
package com.selrotix.tanwinpb.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

public class ChangePsActivity extends HttpActivity implements TextWatcher {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.edt_old)
    EditText edtOld;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_new_again)
    EditText edtNewAgain;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_ps;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("修改密码");
        edtOld.addTextChangedListener(this);
        edtNew.addTextChangedListener(this);
        edtNewAgain.addTextChangedListener(this);
        // Starts disabled; afterTextChanged is the only place that enables it again.
        tvChange.setEnabled(false);
        AppUtil.setEdNoChinaese(edtNew);
        AppUtil.setEdNoChinaese(edtOld);
        AppUtil.setEdNoChinaese(edtNewAgain);
    }

    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure. For example, old "abc12" (5
        // characters) reports the old-password length message even if the new fields also differ.
        // The final check compares the repeat with the old password, which by then equals the new
        // one.
        if (edtOld.getText().toString().length() < 6) {
            Toast.makeText(this, "原始密码位数不正确", Toast.LENGTH_SHORT).show();
        } else if (edtNew.getText().toString().length() < 6) {
            Toast.makeText(this, "新密码位数不正确", Toast.LENGTH_SHORT).show();
        } else if (!edtNewAgain.getText().toString().equals(edtNew.getText().toString())) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else if (edtNewAgain.getText().toString().equals(edtOld.getText().toString())) {
            Toast.makeText(this, "新密码不能与原始密码相同", Toast.LENGTH_SHORT).show();
        } else {
            // New password first, old second, matching updatePwd's parameter order.
            updatePwd(edtNew.getText().toString(), edtOld.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of any of the three fields. The single & evaluates all three
        // comparisons, giving the same result as &&: the button is enabled only while none is
        // empty, and clearing any field disables it again.
        if (!edtOld.getText().toString().equals("") &
                !edtNew.getText().toString().equals("") &
                !edtNewAgain.getText().toString().equals("")) {
            tvChange.setBackgroundResource(R.drawable.shape_taskbottombackground);
            tvChange.setEnabled(true);
        } else {
            tvChange.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            tvChange.setEnabled(false);
        }
    }

    /**
     * 修改密码
     */
    private void updatePwd(String newPwd, String oldPwd) {
        // The server result arrives in onNext; only a code of 0 counts as success.
        HttpManager.getInstance().updatePwd(newPwd, oldPwd)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            AppUtil.clearUserInfo(ChangePsActivity.this);
                            HttpManager.setNull();
                            Intent intent = new Intent(ChangePsActivity.this, LoginActivity.class);
                            intent.putExtra("password", newPwd);
                            // NEW_TASK with CLEAR_TASK starts LoginActivity in a cleared task, so
                            // Back cannot return to this or earlier screens after the password
                            // change.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            // 修改失败
                            Toast.makeText(ChangePsActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }
}
