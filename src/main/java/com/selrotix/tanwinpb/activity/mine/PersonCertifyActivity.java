/*
 * Collects a name, an ID card number, a bank card number and the card's bound phone, then submits
 * them for verification. initView sets the title and hooks the button to sumbit. sumbit checks the
 * fields in a fixed order and shows only the first problem as a toast. When all pass, it sends the
 * four values through HttpManager and, on success, opens SMSCertificationActivity with state true.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.SMSCertificationActivity;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 实名认证
 */

public class PersonCertifyActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.cert_name)
    EditTextWithDel certName;
    @BindView(R.id.cert_idcard)
    EditTextWithDel certIdcard;
    @BindView(R.id.cert_account)
    EditTextWithDel certAccount;
    @BindView(R.id.cert_phone)
    EditTextWithDel certPhone;
    @BindView(R.id.sumbie_calify)
    Button sumbieCalify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_certify;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("实名认证");
        sumbieCalify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbit();
            }
        });
    }


    /**
     * Checks stop at the first failure: with the name filled and the ID empty, only the ID prompt
     * shows, even if the phone is also empty. The phone is first checked for being non-empty, then
     * for format with AppUtil.validatePhone.
     */
    public void sumbit() {
        if (TextUtils.isEmpty(certName.getText())) {
            ToastUtils.showToast(this, "请填写姓名");
        } else if (TextUtils.isEmpty(certIdcard.getText())) {
            ToastUtils.showToast(this, "请填写身份证号");
        } else if (TextUtils.isEmpty(certAccount.getText())) {
            ToastUtils.showToast(this, "请填写银行卡号");
        } else if (TextUtils.isEmpty(certPhone.getText())) {
            ToastUtils.showToast(this, "请填写银行卡绑定的手机号");
        } else if (!AppUtil.validatePhone(certPhone.getText().toString())) {
            ToastUtils.showToast(this, "请正确填写手机号");
        } else {
            // The four texts are sent exactly as typed, without trimming.
            HttpManager.getInstance().sumbit(certName.getText().toString(), certIdcard.getText().toString(),
                    certAccount.getText().toString(), certPhone.getText().toString()).compose(bindRecycler()).
                    subscribe(new BaseSubscriber(new HttpOnNextListener<String>() {
                        @Override
                        public void onNext(String result) {
                            //去短信验证
                            startActivity(new Intent(PersonCertifyActivity.this, SMSCertificationActivity.class)
                                    .putExtra("state", true));
                        }

                        // Errors only go to the superclass handler; no screen is opened and the
                        // form stays as filled.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);

                        }

                    }, this, this));
        }

    }
}
