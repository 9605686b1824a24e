/*
 * Lets the user sign in with a phone number and an SMS code. The send-code button validates the
 * number and asks the server for a code. On success it shows the server's message and starts a
 * 60-second countdown on that button. The login button, enabled only when both fields hold text,
 * posts phone and code to codeLogin. A successful login saves the user info and calls
 * AppUtil.getToken; initpage then fetches the aptitude state and opens RootActivity before
 * finishing.
 */
package com.selrotix.tanwinpb.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.BarUtils;
import com.selrotix.tanwinpb.utils.TimeCount;

public class MessageLoginActivity extends HttpActivity implements TextWatcher {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.coed_tv)
    TextView coedTv;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.goto_register)
    TextView gotoRegister;
    @BindView(R.id.goto_messagelogin)
    TextView gotoMessagelogin;
    /**
     * Created in initView and started only by a successful code request, so initView must have run
     * before the send-code button can work.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_login;
    }

    @Override
    protected void initView() {
        BarUtils.fullScreen(MessageLoginActivity.this);
        getSwipeBackLayout().setEnableGesture(false);
        edtPhone.addTextChangedListener(this);
        codeEt.addTextChangedListener(this);
        // Disabled until afterTextChanged sees both the phone and the code filled in.
        tvLogin.setEnabled(false);
        AppUtil.setEdNoChinaese(codeEt);
        // 60 s countdown on the "send code" button, ticking every second
        timeCount = new TimeCount(60 * 1000, 1000, coedTv);
    }

    @OnClick({R.id.coed_tv, R.id.tv_login, R.id.goto_register, R.id.goto_messagelogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coed_tv:
                // The phone number is checked locally first; an invalid one only shows an error
                // toast, and no code request is sent.
                if (AppUtil.validatePhone(edtPhone.getText().toString())) {
                    registerCode(edtPhone.getText().toString());
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
            case R.id.tv_login:
                login(edtPhone.getText().toString(), codeEt.getText().toString());
                break;
            case R.id.goto_register:
                Intent intent = new Intent(MessageLoginActivity.this, RegisterOrForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.goto_messagelogin:
                // Going back to password login finishes this screen, as LoginActivity does in
                // reverse, so only one login screen stays on the back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void registerCode(String phone) {
        new HttpManager("https://api.example").registerCode(phone).compose(this.<ResultBean>bindRecycler()).
                subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // The countdown starts only after the server answers successfully, so a
                        // failed request leaves the send-code button usable at once; the toast
                        // shows the server's own message.
                        ToastUtils.showToast(MessageLoginActivity.this, resultBean.getMsg());
                        timeCount.start();
                    }
                }, this, this));
    }

    private void login(String phone, String code) {
        String registrationId = (String) SharedPreferencesUtils.get(this, "registrationId", "");
        new HttpManager("https://api.example").codeLogin(phone, code).compose(this.<UserBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        AppUtil.saveUserInfo(MessageLoginActivity.this, userBean);
                        AppUtil.getToken();
                        // No onError override is given, so a failed code login gets only
                        // BaseSubscriber's default handling, unlike the password login's extra
                        // toast.
                        initpage();
                    }
                }, this, this));
    }

    /**
     * Same hand-off as the password login: fetch the aptitude state, then open RootActivity and
     * close this screen.
     */
    private void initpage() {
        HttpManager.getInstance().aptitudeState().compose(this.<AptitudeStateBean>bindRecycler()).
                subscribe(new BaseSubscriber<>(new HttpOnNextListener<AptitudeStateBean>() {

                    @Override
                    public void onNext(AptitudeStateBean aptitudeStateBean) {
                        Intent intent = new Intent(MessageLoginActivity.this, RootActivity.class);
                        // Status 0, 1 or 2 copies that status and the bean into the intent; any
                        // other value, for example 5, starts RootActivity without extras.
                        switch (aptitudeStateBean.getStatus()) {
                            case 0:
                                intent.putExtra("status", 0);
                                intent.putExtra("list", aptitudeStateBean);
                                break;
                            case 1:
                                intent.putExtra("status", 1);
                                intent.putExtra("list", aptitudeStateBean);
                                break;
                            case 2:
                                intent.putExtra("status", 2);
                                intent.putExtra("list", aptitudeStateBean);
                                break;
                        }
                        startActivity(intent);
                        // Must come right after startActivity for the anim_in enter and fade-out
                        // exit animations to replace the defaults.
                        overridePendingTransition(R.anim.anim_in, android.R.anim.fade_out);
                        finish();
                    }
                }, this, this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both fields, so both are tested: a filled phone with an empty code keeps the
        // button disabled with submit_n.
        if (!edtPhone.getText().toString().equals("") && !codeEt.getText().toString().equals("")) {
            tvLogin.setEnabled(true);
            tvLogin.setBackgroundResource(R.drawable.submit_y);
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackgroundResource(R.drawable.submit_n);
        }
    }
}
