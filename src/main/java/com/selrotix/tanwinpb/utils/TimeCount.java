package com.selrotix.tanwinpb.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "send code" button: while it runs the button cannot be clicked and shows the
 * seconds left; when it ends the button can send a new code.
 */
public class TimeCount extends CountDownTimer {

    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick; only onFinish makes it clickable again. CountDownTimer.cancel() does
        // not call onFinish, so a cancelled countdown leaves the button unclickable.
        textView.setClickable(false);
        // Integer division rounds down: 1500 ms left shows "1s".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
        textView.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
        textView.setTextColor(Color.parseColor("#3164FF"));
    }
}
