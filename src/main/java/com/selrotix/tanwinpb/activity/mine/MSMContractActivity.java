/*
 * Runs the SMS-code step of signing a contract. It shows the phone number passed in, requests a
 * code for the contract id, and lets the user submit a six-digit code. initView reads id (default
 * -1) and phone from the intent, starts a 60-second countdown on the resend label, and requests a
 * code right away; each successful code request starts the countdown again. Submitting signs the
 * contract with the entered code, then requests the aptitude state. Once that answers, it opens
 * SignContractActivity with the signed contract's url and the id, and closes this screen.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.ResendContractVerificationBean;
import com.selrotix.tanwinpb.bean.SignContractBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.NumberInputView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MSMContractActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.phone)
    TextView phone_tv;
    @BindView(R.id.numberInputView)
    NumberInputView numberInputView;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.time)
    TextView time;
    private int id;
    private String phone;
    // 是否可以点击提交按钮
    private boolean canClick = false;
    /**
     * Countdown for the resend label, used by both initView and sendMessage.
     */
    private time timeCount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msmcontract;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("短信验证");
        id=getIntent().getIntExtra("id",-1);
        phone=getIntent().getStringExtra("phone");
        phone_tv.setText(phone);
        // 60 000 ms in total with 1 000 ms ticks, so the label counts down by one each second from
        // about 60 to 0.
        timeCount = new time(60*1000, 1000, time);
        // Started before the code request returns; a successful sendMessage calls start on the
        // same timer again.
        timeCount.start();
        sendMessage();
        numberInputView.setTextChange(new NumberInputView.TextChange() {
            @Override
            public void onChange(int length) {
                //输入框六位数字，则为true
                if (length == 6) {
                    canClick = true;
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground);
                } else {
                    canClick = false;
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                }
            }
        });
        // Tapping the label requests a new code. onTick makes the label unclickable while it
        // counts, and onFinish makes it clickable again, so resends happen only after the
        // countdown ends.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canClick is set only by the input listener, so submitting is ignored until
                // exactly six digits are entered.
                if (canClick){
                    SignContract();
                }
            }
        });
    }

    private void SignContract() {
        // The entered code is read at the moment of submitting and sent with the contract id from
        // the intent.
        String currentNumber = numberInputView.getCurrentNumber();
        HttpManager.getInstance().SignContract(id,currentNumber)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<SignContractBean>(new HttpOnNextListener<SignContractBean>() {
                    @Override
                    public void onNext(SignContractBean o) {
                        // Passes the sign response along so its url is still available after the
                        // second request.
                        initpage(o);
                    }
                },MSMContractActivity.this,MSMContractActivity.this));
    }

    private void initpage(final SignContractBean o) {
        HttpManager.getInstance().aptitudeState()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<AptitudeStateBean>(new HttpOnNextListener<AptitudeStateBean>() {
                    @Override
                    public void onNext(AptitudeStateBean aptitudeStateBean) {
                        // The aptitude response itself is not read; only its arrival triggers the
                        // navigation, using the earlier sign response's url.
                        startActivity(new Intent(MSMContractActivity.this,SignContractActivity.class)
                                .putExtra("url",o.getUrl())
                                .putExtra("id",id));
                        // Closes this screen so going back from the signing page does not return
                        // to the code entry.
                        finish();
                    }
                },MSMContractActivity.this,MSMContractActivity.this));
    }

    private void sendMessage() {
        HttpManager.getInstance().resendContractVerificationCode(id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResendContractVerificationBean>(new HttpOnNextListener<ResendContractVerificationBean>() {
                    @Override
                    public void onNext(ResendContractVerificationBean o) {
                        showMsg("发送成功");
                        timeCount.start();
                    }
                }, MSMContractActivity.this, MSMContractActivity.this));
    }

    /**
     * Countdown bound to one TextView. Each tick shows the remaining whole seconds in grey and
     * disables clicks; for example, 42 500 ms left shows (42). When it finishes, the label resets
     * to plain text in blue and becomes clickable.
     */
    public class time extends CountDownTimer {
        private TextView tv;

        public time(long millisInFuture, long countDownInterval, TextView tv) {
            super(millisInFuture, countDownInterval);
            this.tv = tv;
        }

        @Override
        public void onTick(long l) {
            tv.setClickable(false);
            // Integer division drops the fraction of a second, so 999 ms left shows (0).
            tv.setText("重新发送" + "(" + l / 1000 + ")");
            tv.setTextColor(Color.parseColor("#999999"));
        }

        @Override
        public void onFinish() {
            tv.setText("重新发送");
            tv.setClickable(true);
            tv.setTextColor(Color.parseColor("#3268FC"));
        }
    }
}
