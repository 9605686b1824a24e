/*
 * Signs the user in with a phone number and password. The login button stays disabled until both
 * fields hold text. Tapping it sends phone, password, the platform tag android and the stored
 * registrationId to the login call. On success the user info is saved, AppUtil.getToken is called,
 * initpage fetches the aptitude state to open RootActivity, and the React preloader caches are
 * rebuilt. Other buttons open registration or password recovery, or swap this screen for SMS-code
 * login.
 */
package com.selrotix.tanwinpb.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.ReactPreLoader.HomeReactPreLoader;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.BarUtils;

public class LoginActivity extends HttpActivity implements TextWatcher {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pas)
    EditText edtPas;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.goto_register)
    TextView goto_register;
    boolean isLook = true;
    @BindView(R.id.forget_password)
    TextView forget_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        BarUtils.fullScreen(LoginActivity.this);
        getSwipeBackLayout().setEnableGesture(false);
        edtPhone.addTextChangedListener(this);
        // setRawInputType only changes the content type, so the soft keyboard opens in number mode
        // while no key listener filters what is typed or pasted.
        edtPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        edtPas.addTextChangedListener(this);
        // The button starts disabled; afterTextChanged re-enables it whenever both fields hold
        // text.
        tvLogin.setEnabled(false);

        // The watchers were attached above, so filling both fields from the phone and password
        // extras fires afterTextChanged and leaves the button already enabled. A null or empty
        // extra leaves its field untouched.
        String phone = getIntent().getStringExtra("phone");
        String psd = getIntent().getStringExtra("password");
        if (phone != null && !phone.equals("")){
            edtPhone.setText(phone);
        }
        if (psd != null && !psd.equals("")){
            edtPas.setText(psd);
        }
        AppUtil.setEdNoChinaese(edtPas);
    }

    @OnClick({R.id.tv_login, R.id.goto_register, R.id.goto_messagelogin, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login(edtPhone.getText().toString(), edtPas.getText().toString());
                break;
            case R.id.goto_register:
                Intent intent = new Intent(LoginActivity.this, RegisterOrForgetActivity.class);
                startActivity(intent);
                break;
            // Finishing here, as MessageLoginActivity does when switching back, makes the two
            // login screens replace each other instead of piling up on the back stack.
            case R.id.goto_messagelogin:
                startActivity(new Intent(LoginActivity.this, MessageLoginActivity.class));
                finish();
                break;
            case R.id.forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void login(String phone, String pas) {
        // A missing stored registrationId falls back to an empty string, which is still sent with
        // the login call alongside the fixed platform tag android.
        String registrationId = (String) SharedPreferencesUtils.get(this, "registrationId", "");
        new HttpManager("https://api.example").login(phone, pas, "android", registrationId)
                .compose(this.<UserBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        // The user info is saved before initpage starts the follow-up aptitude
                        // request, which is made only after a successful login.
                        AppUtil.saveUserInfo(LoginActivity.this, userBean);
                        AppUtil.getToken();
                        initpage();
                        // rebuild the preloaded React views for the newly logged-in user
                        HomeReactPreLoader.onDestroy();
                        // Both caches are emptied between onDestroy and init so that init starts
                        // from empty maps.
                        HomeReactPreLoader.CACHE_VIEW_MAP.clear();
                        HomeReactPreLoader.CACHE_MANAGE_MAP.clear();
                        HomeReactPreLoader.init(LoginActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast goes through runOnUiThread so it is shown on the main thread
                        // whichever thread delivers the error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(getApplicationContext(), e.getMessage());
                            }
                        });
                    }
                }, this, this));
    }

    private void initpage() {
        HttpManager.getInstance().aptitudeState().compose(this.<AptitudeStateBean>bindRecycler()).
                subscribe(new BaseSubscriber<>(new HttpOnNextListener<AptitudeStateBean>() {

                    @Override
                    public void onNext(AptitudeStateBean aptitudeStateBean) {
                        Intent intent = new Intent(LoginActivity.this, RootActivity.class);
                        // Status 0, 1 and 2 each pass the status and the bean; any other value,
                        // say 3, opens RootActivity with neither extra.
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
                        // overridePendingTransition must follow startActivity immediately to
                        // replace the default animations with anim_in and a fade-out.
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
        // This watcher is shared by both fields, so both are tested, not just the edited text s.
        // For example, phone 138 with an empty password gives a disabled button with the submit_n
        // background.
        if (!edtPhone.getText().toString().equals("") && !edtPas.getText().toString().equals("")) {
            tvLogin.setEnabled(true);
            tvLogin.setBackgroundResource(R.drawable.submit_y);
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackgroundResource(R.drawable.submit_n);
        }
    }
}
