/*
 * Resets a forgotten password in two server calls. The code button checks the phone number and
 * requests a verification code; the submit button checks the phone and password length, then sends
 * phone, password and code. Watchers on the three inputs enable submit only while all are
 * non-empty. The phone, code and password fields hold the values read at the latest click, and
 * phone is read again when the reset response arrives. On a success code it opens LoginActivity
 * with phone and password extras and finishes.
 */
package com.selrotix.tanwinpb.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.TimeCount;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 忘记密码页
 */

public class ForgetPasswordActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.coed_tv)
    TextView coedTv;
    @BindView(R.id.password_et)
    EditText passwordEt;

    @BindView(R.id.login_tv)
    TextView loginTv;

    private TimeCount timeCount;
    private String phone;
    private String code;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        // Turns off the swipe-back gesture for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        titleLayout.setTitle("忘记密码");
        titleLayout.setActivity(this);
        // Built with 60000, 1000 and the code button, but only started from the code request's
        // onNext.
        timeCount = new TimeCount(60000, 1000, coedTv);
        setViewOfType();
        initEdtListener();

    }

    private void setViewOfType() {
        // The shared button is labelled "提交" (submit) here.
        loginTv.setText("提交");
    }

    private void initEdtListener() {
        editTextChange(phoneEt, true);
        editTextChange(codeEt, true);
        editTextChange(passwordEt, true);
    }

    /**
     * Each call adds a new watcher, so calling it twice on one field makes initCondition run twice
     * per edit.
     */
    public void editTextChange(EditText editText, boolean isHave) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initCondition();
            }
        });

    }

    /**
     * Runs after each edit of any watched field. It enables the submit button only while phone,
     * code and password are all non-empty, and swaps its background to match.
     */
    public void initCondition() {
        if (!phoneEt.getText().toString().equals("")
                && !codeEt.getText().toString().equals("")
                && !passwordEt.getText().toString().equals("")
                ) {
            loginTv.setBackgroundResource(R.drawable.submit_y);
            loginTv.setEnabled(true);
        } else {
            loginTv.setBackgroundResource(R.drawable.submit_n);
            loginTv.setEnabled(false);
        }
    }

    @OnClick({R.id.coed_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        // Handles both buttons by id; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.coed_tv:
                // Only the phone number is checked before a code is requested.
                phone = phoneEt.getText().toString();
                // 验证码
                if (AppUtil.validatePhone(phone)) {
                    registerCode(phone);
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
            case R.id.login_tv:
                phone = phoneEt.getText().toString();
                code = codeEt.getText().toString();
                password = passwordEt.getText().toString();
                // The code is not checked here beyond the non-empty rule that enables the button.
                if (AppUtil.validatePhone(phone)) {
                    // A password must have at least 6 characters: "12345" shows the length
                    // message, while "123456" proceeds to the reset call.
                    if (password.length() >= 6) {
                        register(phone, password, code);
                    } else {
                        ToastUtils.showToast(this, "请输入至少6位的密码");
                    }

                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void registerCode(String username) {
        // Uses a new HttpManager built with an explicit base address rather than the shared
        // getInstance used elsewhere.
        new HttpManager("https://api.solar.example")
                .forgetCode(username)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        ToastUtils.showToast(ForgetPasswordActivity.this, resultBean.getMsg());
                        // The countdown starts whenever onNext delivers a result, whatever its
                        // code, after the server message is shown.
                        timeCount.start();
                    }
                }, this, this));
    }

    /**
     * 重置密码
     */
    private void register(String username, final String password, String code) {
        new HttpManager("https://api.solar.example")
                .forget(username, password, code)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only code 0 counts as success; any other code shows the server message
                        // and stays on this screen.
                        if (resultBean.getCode() == 0) {
                            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                            // Reads the phone field, which holds the number from the latest click
                            // on either button.
                            intent.putExtra("phone", phone);
                            intent.putExtra("password", password);
                            startActivity(intent);
                            finish();
                            // Called after finish so the custom exit animation replaces the
                            // default transition.
                            overridePendingTransition(R.anim.right_exit, R.anim.left);
                        } else {
                            ToastUtils.showToast(ForgetPasswordActivity.this, resultBean.getMsg());
                        }
                    }
                }, this, this));
    }
}
