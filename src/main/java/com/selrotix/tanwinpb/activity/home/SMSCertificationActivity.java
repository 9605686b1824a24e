/*
 * Screen where the user types a six-digit SMS code for the phone number passed in the launching
 * intent. initView reads the extras, starts a 60-second countdown on the resend label and wires
 * three listeners: the input box sets canClick once exactly six digits are present, submit sends
 * the code only while canClick is true, and the resend label asks the server for a new code. A
 * verified code triggers a second request for the aptitude state, whose status decides the extras
 * handed to RootActivity before this screen closes. The countdown object is shared, so a
 * successful resend restarts the same timer.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.NumberInputView;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 验证码页面
 */

public class SMSCertificationActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;        //titleLayout
    @BindView(R.id.phone)
    TextView phone_tv;      //手机号
    @BindView(R.id.numberInputView)
    NumberInputView numberInputView;    //输入框
    @BindView(R.id.submit)
    TextView submit;    //提交
    @BindView(R.id.time)
    TextView time;      //重新发送
    /**
     * Single timer reused for every countdown; sendMessage restarts it rather than creating a new
     * one.
     */
    private time timeCount;
    private String phone;   //手机号
    /**
     * Copied unchanged into the showDialog extra when forwarding to RootActivity.
     */
    private boolean state;  //跳转后是否显示弹窗

    /**
     * Written by the input listener and read by the submit listener; true only while the last
     * reported count was exactly 6.
     */
    private boolean canClick;   //验证码是否输入完整

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smscertification;
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        // Defaults to false when the launcher passed no state extra.
        state = getIntent().getBooleanExtra("state",false);
        phone_tv.setText(phone);
        // 60000 ms total with 1000 ms ticks; each tick shows the whole seconds left, e.g. 45500 ms
        // remaining displays 45.
        timeCount = new time(60000, 1000, time);
        timeCount.start();
        /*
        监听输入框
         */
        numberInputView.setTextChange(new NumberInputView.TextChange() {
            @Override
            public void onChange(int current) {
                // Any count other than 6, including after deleting a digit from a full code,
                // disarms submit and swaps back to the inactive background.
                if (current == 6) {
                    canClick = true;
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground);
                } else {
                    canClick = false;
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                }
            }
        });

        // The listener stays attached the whole time; the countdown blocks taps by toggling
        // setClickable on this label.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps with an incomplete code are ignored without any message.
                if (canClick) {
                    verifyVerificationCode();
                }
            }
        });
    }

    /*
    验证验证码
     */
    private void verifyVerificationCode() {
        String code = numberInputView.getCurrentNumber();
        HttpManager.getInstance().verifyVerificationCode(code)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Code 0 means the code was accepted; any other code shows the server's
                        // message and keeps the user here to retry.
                        if (resultBean.getCode() == 0) {
                            // Navigation waits for this second request, because the target screen
                            // needs the aptitude state.
                            initpage();
                        } else {
                            showMsg(resultBean.getMsg());
                        }
                    }
                }, SMSCertificationActivity.this, SMSCertificationActivity.this));
    }

    /*
    跳转页面
     */
    private void initpage() {
        HttpManager.getInstance().aptitudeState()
                .compose(this.<AptitudeStateBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AptitudeStateBean>() {
                    @Override
                    public void onNext(AptitudeStateBean list) {
                        Intent intent = new Intent(SMSCertificationActivity.this, RootActivity.class);
                        // Statuses 0, 1 and 2 put the same three extras, differing only in the
                        // status value; any other status still starts RootActivity, but with none
                        // of these extras.
                        switch (list.getStatus()) {
                            case 0:
                                intent.putExtra("status",0);
                                intent.putExtra("list",(AptitudeStateBean)list);
                                if(state){
                                    intent.putExtra("showDialog",true);
                                }else{
                                    intent.putExtra("showDialog",false);
                                };
                                break;
                            case 1:
                                intent.putExtra("status",1);
                                intent.putExtra("list",(AptitudeStateBean)list);
                                if(state){
                                    intent.putExtra("showDialog",true);
                                }else{
                                    intent.putExtra("showDialog",false);
                                };
                                break;
                            case 2:
                                intent.putExtra("status",2);
                                intent.putExtra("list",(AptitudeStateBean)list);
                                if(state){
                                    intent.putExtra("showDialog",true);
                                }else{
                                    intent.putExtra("showDialog",false);
                                };
                                break;

                        }
                        // Hides the keyboard before leaving; focus and window token are checked
                        // first because hideSoftInputFromWindow needs a window token.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive() && getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_exit, R.anim.left);
                        // Finishing removes this screen from the back stack, so Back does not
                        // return to the code entry.
                        finish();

                    }
                }, SMSCertificationActivity.this, SMSCertificationActivity.this));
    }

    /*重新发送*/
    private void sendMessage() {
        HttpManager.getInstance().resendVerificationCode()
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only a successful resend restarts the countdown; on failure the label
                        // keeps its current clickable state.
                        if (resultBean.getCode() == 0) {
                            showMsg("发送成功");
                            // Calling start on the existing timer begins a fresh 60-second run,
                            // and the next tick makes the label unclickable again.
                            timeCount.start();
                        } else {
                            showMsg(resultBean.getMsg());
                        }
                    }
                }, SMSCertificationActivity.this, SMSCertificationActivity.this));
    }

    /*
     倒计时
      */
    public class time extends CountDownTimer {
        /**
         * Label whose text, colour and clickability the countdown controls.
         */
        private TextView tv;

        public time(long millisInFuture, long countDownInterval, TextView tv) {
            super(millisInFuture, countDownInterval);
            this.tv = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick so the label cannot trigger a resend at any point during the
            // countdown.
            tv.setClickable(false);
            tv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv.setTextColor(Color.parseColor("#999999"));
        }

        @Override
        public void onFinish() {
            // On finish the label's text, clickability and colour are restored, letting the user
            // request a new code.
            tv.setText("重新发送");
            tv.setClickable(true);
            tv.setTextColor(Color.parseColor("#3268FC"));
        }
    }
}
