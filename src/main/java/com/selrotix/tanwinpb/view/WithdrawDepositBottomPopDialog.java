/*
 * Bottom dialog that collects a withdrawal password and then shows the outcome in the same window.
 * newInstance creates it non-cancelable, and onCreateView inflates the layout, starts the slide-in
 * and reads the optional "money" argument. onStart sizes the window to a full-width strip at the
 * bottom and swallows the back key, and onViewCreated wires the password field, close and submit.
 * The caller receives the password through the listener set with setOnClickListener and reports
 * the outcome with setResult; closing from inside the dialog goes through slideDown, so the
 * slide-out plays before dismiss.
 */
package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.AppUtil;

/**
 *  描述：提现功能界面dialog
 */

public class WithdrawDepositBottomPopDialog extends DialogFragment {

    private Context context;
    private TextView submit;
    private ImageView close;
    private EditText password;
    private View rootView;

    //操作结果
    private ImageView result_iv;
    private TextView  result_tv;
    private LinearLayout result;

    private LinearLayout verification;

    //提现金额
    private String money;
    /**
     * Must be registered through setOnClickListener before the user can tap submit.
     */
    private OnClickListener onClickListener;

    public static WithdrawDepositBottomPopDialog newInstance(Context context) {
        WithdrawDepositBottomPopDialog withdrawDepositDetailBottomPopDialog = new WithdrawDepositBottomPopDialog();
        withdrawDepositDetailBottomPopDialog.context = context;
        // Non-cancelable, so an outside touch does not close it, and the key listener in onStart
        // keeps the back key from closing it too.
        withdrawDepositDetailBottomPopDialog.setCancelable(false);
        return withdrawDepositDetailBottomPopDialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window background is cleared here and made transparent in onStart, so only the
        // layout's own background is drawn, without the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(null);
        rootView = inflater.inflate(R.layout.withdrawdeposit_bottompopdialog_layout, container, false);
        slideToUp(rootView);
        //接收传递值
        Bundle bundle = getArguments();
        if (bundle != null) {
            money = bundle.getString("money");
        }
        return rootView;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = win.getAttributes();
        //设置值（底部显示）
        params.gravity = Gravity.BOTTOM;
        //设置宽度为全屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置高度
        params.height = AppUtil.dip2px(getActivity(), 400);

        win.setAttributes(params);
        //拦截返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up back-key events, so they neither
                // close the dialog nor reach the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        close = rootView.findViewById(R.id.close);
        submit = rootView.findViewById(R.id.submit);
        password = rootView.findViewById(R.id.edt_pas);
        result_iv = rootView.findViewById(R.id.result_iv);
        result_tv = rootView.findViewById(R.id.result_tv);
        result =  rootView.findViewById(R.id.result);
        verification = rootView.findViewById(R.id.verification);

        //监听密码变化
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is clickable only while the field is non-empty. The check uses the
                // untrimmed text, so a field of only spaces enables submit, yet the callback then
                // receives an empty string after trim.
                if (!password.getText().toString().equals("")) {
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground);
                    submit.setFocusable(true);
                    submit.setClickable(true);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                    submit.setFocusable(false);
                    submit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //关闭
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideDown();
            }
        });
        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemClick(password.getText().toString().trim());
            }
        });

    }

    //关闭操作
    private void slideDown() {

        // The dialog is dismissed from the animation-end callback, so the 400 ms slide-out
        // completes before the window goes away; fillAfter keeps the view off-screen until then.
        slideToDown(rootView, new AnimationEndListener() {
            @Override
            public void onFinish() {
                WithdrawDepositBottomPopDialog.this.dismiss();
            }
        });

    }

    //显示提现结果
    public void setResult(boolean state, String text){
        verification.setVisibility(View.GONE);
        result.setVisibility(View.VISIBLE);
        if(state){
            result_iv.setImageResource(R.mipmap.withdrawdeposit_succ);
            result_tv.setText("提现成功");

            // new Handler() uses the calling thread's looper, so setResult must run on a thread
            // that has one, normally the main thread. On success the dialog slides out 2000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideDown();
                }
            },2000);

        }else{
            // On failure the dialog stays open and shows the caller's text with the fixed failure
            // message appended after a comma.
            result_iv.setImageResource(R.mipmap.withdrawdeposit_erro);
            result_tv.setText(text+",提现失败");

        }
    }

    public void slideToUp(View view) {

        // Y moves from 1 to 0 in RELATIVE_TO_SELF units, from one full view height below its place
        // up to its place, while X stays 0; a 400dp tall view starts 400dp lower.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

        slide.setDuration(400);
        slide.setFillEnabled(true);
        slide.setFillAfter(true);
        slide.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(slide);
    }

    public static void slideToDown(View view, AnimationEndListener listener) {

        // Reverse of slideToUp: Y goes from 0 to 1 view height, moving the view fully below its
        // own bounds.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1);

        slide.setDuration(400);
        slide.setFillEnabled(true);
        slide.setFillAfter(true);
        slide.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                // listener may be null, in which case the view just slides out with no follow-up.
                if (listener != null) {
                    listener.onFinish();
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    //对外公布设置接口的方法，供调用者注册点击事件监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //定义接口
    public interface OnClickListener {
        void itemClick(String password);
    }

    public interface ButtomDialogListener {
        void onClick();
    }

    public interface AnimationEndListener {
        void onFinish();
    }
}
