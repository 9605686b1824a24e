/*
 * Runs the registration form. initView wires three fields and two buttons. The code button sends
 * the phone to registerCode, and the submit button sends phone, password and code to register. One
 * TextWatcher keeps the submit button enabled only while all three fields hold text. The timeCount
 * helper, built once in initView, is started only when the code request answers with code 0. On a
 * successful register, the typed phone and password go to LoginActivity as extras and the form
 * finishes.
 */
package com.selrotix.tanwinpb.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 注册页: phone, SMS code and password; once the server has registered the phone, sign-in opens
 * with the new phone and password filled in.
 */
public class RegisterOrForgetActivity extends HttpActivity {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    private TextView loginTv;
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        getSwipeBackLayout().setEnableGesture(false);
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setTitle("注册");
        titleLayout.setActivity(this);
        phoneEt = (EditText) findViewById(R.id.phone_et);
        codeEt = (EditText) findViewById(R.id.code_et);
        passwordEt = (EditText) findViewById(R.id.password_et);
        loginTv = (TextView) findViewById(R.id.login_tv);
        TextView coedTv = (TextView) findViewById(R.id.coed_tv);
        loginTv.setText("注册");
        // Built once with 60000 and 1000 and the code TextView. registerCode starts it only after
        // a code 0 answer, so a rejected request never starts it.
        timeCount = new TimeCount(60000, 1000, coedTv);
        AppUtil.setEdNoChinaese(passwordEt);
        // The same watcher is added to all three fields. Whichever field changes, afterTextChanged
        // rechecks all three lengths, so the button state never depends on which field was edited
        // last.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is required here. The phone format and the six-character
                // password minimum are checked later in the submit handler, so a filled but
                // invalid form still enables the button.
                boolean filled = phoneEt.length() > 0 && codeEt.length() > 0 && passwordEt.length() > 0;
                loginTv.setBackgroundResource(filled ? R.drawable.submit_y : R.drawable.submit_n);
                loginTv.setEnabled(filled);
            }
        };
        phoneEt.addTextChangedListener(watcher);
        codeEt.addTextChangedListener(watcher);
        passwordEt.addTextChangedListener(watcher);
        // The watcher runs only after a text change. Without this line the button would keep
        // whatever state the layout gives it until the first keystroke.
        loginTv.setEnabled(false);
        coedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString();
                // The code request goes out only for a phone that AppUtil.validatePhone accepts.
                // Otherwise a toast asks for a correct number and nothing is sent.
                if (AppUtil.validatePhone(phone)) {
                    registerCode(phone);
                } else {
                    ToastUtils.showToast(RegisterOrForgetActivity.this, "请输入正确的手机号码");
                }
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString();
                String password = passwordEt.getText().toString();
                // The checks run in order: phone format first, then a password of at least 6
                // characters. For example, "abc12" (5 characters) shows the length toast. The SMS
                // code is sent as typed; it is only required to be non-empty.
                if (!AppUtil.validatePhone(phone)) {
                    ToastUtils.showToast(RegisterOrForgetActivity.this, "请输入正确的手机号码");
                } else if (password.length() < 6) {
                    ToastUtils.showToast(RegisterOrForgetActivity.this, "请输入至少6位的密码");
                } else {
                    register(phone, password, codeEt.getText().toString());
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void registerCode(String phone) {
        new HttpManager(HttpManager.BASE_URL).registerCode(phone)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // The server's message is shown whatever the result code.
                        ToastUtils.showToast(RegisterOrForgetActivity.this, resultBean.getMsg());
                        if (resultBean.getCode() == 0) {
                            timeCount.start();
                        }
                    }
                }, this, this));
    }

    /**
     * 注册
     */
    private void register(final String phone, final String password, String code) {
        new HttpManager(HttpManager.BASE_URL).register(phone, password, code)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Code 0 is success. The phone and password travel as the "phone" and
                        // "password" extras, and finish() keeps the filled form off the back
                        // stack. Any other code keeps the form open with the server's message.
                        if (resultBean.getCode() == 0) {
                            Intent intent = new Intent(RegisterOrForgetActivity.this, LoginActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("password", password);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(RegisterOrForgetActivity.this, resultBean.getMsg());
                        }
                    }
                }, this, this));
    }
}
