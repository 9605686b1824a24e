/*
 * Shows an SMS code screen for signing a tripartite contract, using the contract id and phone
 * number from the starting Intent. initView starts a 60-second resend countdown on the time view
 * and allows submission only when NumberInputView reports exactly six characters. It also wires
 * the resend and submit clicks. Submit sends the id and the entered code through HttpManager; on
 * success it opens TripartiteSignContractActivity with the returned url and the same id, then
 * finishes. Resend asks for a new code and restarts the shared countdown.
 */
package com.selrotix.tanwinpb.activity.mine;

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
import com.selrotix.tanwinpb.bean.ResendContractVerificationBean;
import com.selrotix.tanwinpb.bean.SignContractBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.NumberInputView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class TripartiteMSMContractActivity  extends HttpActivity {

    private int id;
    private String phone;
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
    private boolean canClick;
    private time timeCount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msmcontract;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("短信验证");
        // Falls back to -1 when the Intent has no "id" extra; that value is still passed unchanged
        // to both requests.
        id = getIntent().getIntExtra("id",-1);
        phone = getIntent().getStringExtra("phone");
        phone_tv.setText(phone);
        // 60000 ms with 1000 ms ticks, started at once, so resend stays blocked for the first
        // minute after the screen opens.
        timeCount = new time(60000, 1000, time);
        timeCount.start();
        numberInputView.setTextChange(new NumberInputView.TextChange() {
            @Override
            public void onChange(int length) {
                // canClick is the real gate checked on submit; the background swap only shows the
                // user whether six characters have been entered.
                if (length == 6) {
                    canClick = true;
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground);
                } else {
                    canClick = false;
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                }
            }
        });
        // onTick makes this view unclickable and onFinish makes it clickable again, so resend taps
        // are only accepted once a countdown has ended.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canClick){
                    SignContract();
                    hideKeyboard();
                }
            }
        });
    }
    private void hideKeyboard(){
        View view =   getCurrentFocus();
        InputMethodManager inputmanger = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);

    }
    private void SignContract(){
        String currentNumber = numberInputView.getCurrentNumber();
        // Only the success path is handled here; the activity is handed to BaseSubscriber twice,
        // in both of its trailing arguments.
        HttpManager.getInstance().TripartiteSignContract(id,currentNumber).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<SignContractBean>() {
            @Override
            public void onNext(SignContractBean o) {
                // The same id is forwarded so the signing screen works on the same contract, and
                // finish removes this screen from the back stack.
                startActivity(new Intent(TripartiteMSMContractActivity.this,TripartiteSignContractActivity.class).putExtra("url",o.getUrl()).putExtra("id",id));
                finish();
            }
        },this,this));
    }
    private void sendMessage(){
        HttpManager.getInstance().resendRipartiteContractVerificationCode(id).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<ResendContractVerificationBean>() {
            @Override
            public void onNext(ResendContractVerificationBean o) {
                showMsg("发送成功");
                // Restarting the shared timer resets it to the full 60 seconds and blocks resend
                // again.
                timeCount.start();
            }
        },this,this));
    }
    /**
     * Countdown that drives one TextView: while running it shows the remaining seconds in grey and
     * is not clickable, and when done it shows the plain resend label in blue and is clickable.
     */
    public class time extends CountDownTimer {
        private TextView tv;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public time(long millisInFuture, long countDownInterval,TextView tv) {
            super(millisInFuture, countDownInterval);
            this.tv = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv.setClickable(false);
            // Integer division drops the fraction, e.g. 45900 ms left shows as 45.
            tv.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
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
