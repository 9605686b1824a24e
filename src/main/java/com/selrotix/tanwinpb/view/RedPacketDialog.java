/*
 * Shows a red packet dialog that grows into view. Tapping the open button spins it while a request
 * for the packet runs. On success the button fades out, the closed packet splits apart, the opened
 * top slides in, and the amount returned by the server is shown. On error a toast appears and the
 * dialog shrinks away. Back presses and outside touches are ignored, so the dialog closes only
 * through the submit button or the error path, both of which go through slideDown. The static
 * slideToDown and convertDipOrPx helpers use no state of the dialog.
 */
package com.selrotix.tanwinpb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.bean.RredPacketBean;
import com.selrotix.tanwinpb.http.HttpManager;

@SuppressLint("ValidFragment")
public class RedPacketDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Comes from the constructor or, when that is empty, from onAttach; onClick casts it to
     * RootActivity, so it must be that activity.
     */
    private Context  context;
    private View rootView;
    private FrameLayout redpacket_rootview, open_redpacket, close_redpacket;
    private View           open_redpacket_top;
    private TextView money;
    /**
     * The amount text from the server, assigned in onNext and read only when the top-half
     * animation ends, at least 650 ms later.
     */
    private String money1;
    private ImageView      redpacket_submit, open_bt;
    private LinearLayout redpacket_submit_ll;
    private View           redpacket_open_top;
    private View           redpacket_bottom, redpacket_top;
    /**
     * No-argument form used when the framework recreates the fragment; context is then filled in
     * by onAttach.
     */
    public RedPacketDialog(){
    }
    public RedPacketDialog(Context context){
        this.context=context;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor wins over the attached one.
        if (this.context == null) {
            this.context = context;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.redpacket_open_dialog_view, container, false);
        //加动画
        slideToUp(rootView);
        return rootView;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width and height set here are replaced below by the fixed 290 x 380 dp size.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // For example, at density 2.0 this is 290 * 2 + 0.5 = 580.5, truncated to 580 px.
        layoutParams.width = convertDipOrPx(getContext(), 290);
        layoutParams.height = convertDipOrPx(getContext(), 380);
        window.setAttributes(layoutParams);
        View decorView = window.getDecorView();
        decorView.setBackground(new ColorDrawable(0));
        //设置window背景为透明
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听返回键，点击返回的时候不做任何操作
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI reads rootView, which onCreateView has already inflated by the time this runs.
        initUI();
    }

    private void initUI() {
        redpacket_rootview = (FrameLayout) rootView.findViewById(R.id.redpacket_rootview);//根视图
        open_redpacket = (FrameLayout) rootView.findViewById(R.id.open_redpacket);//整个红包拆开后的视图
        close_redpacket = (FrameLayout) rootView.findViewById(R.id.close_redpacket);//关闭按钮
        redpacket_open_top = rootView.findViewById(R.id.redpacket_open_top);//上面的半边的红包 拆开后的视图
        money = (TextView) rootView.findViewById(R.id.money);//金额
        redpacket_submit = (ImageView) rootView.findViewById(R.id.redpacket_submit);//确定按钮
        redpacket_submit_ll = (LinearLayout) rootView.findViewById(R.id.redpacket_submit_ll);//确定按钮的父视图
        redpacket_bottom = rootView.findViewById(R.id.redpacket_bottom);//下面的半边的红包
        redpacket_top = rootView.findViewById(R.id.redpacket_top);//上面的半边的红包　还没拆开后的视图
        open_bt=rootView.findViewById(R.id.open_bt);
        // The open button is routed through this class's onClick; the submit button gets its own
        // listener.
        open_bt.setOnClickListener(this);
        redpacket_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideDown();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.open_bt:
                //拆开红包　请求接口
                float centerX = open_bt.getWidth() / 2.0f;
                float centerY = open_bt.getHeight() / 2.0f;
                //按钮绕Y轴循环旋转，直到接口返回
                RotateY3DAdmin rotateY3DAdmin = new RotateY3DAdmin(centerX,centerY);
                rotateY3DAdmin.setDuration(800);
                rotateY3DAdmin.setRepeatCount(-1);
                open_bt.startAnimation(rotateY3DAdmin);
                // bindRecycler ties the request to the activity's lifecycle; the context cast
                // fails unless the dialog was shown from RootActivity.
                HttpManager.getInstance().openRredPacket().compose(((RootActivity) context).bindRecycler())//绑定生命周期
                    .subscribe(new BaseSubscriber(new HttpOnNextListener<RredPacketBean>() {
                        @Override
                        public void onNext(RredPacketBean rredPacketBean) {
                            // money1 is assigned after this call, which is still in time, because
                            // the text is only built after the 200 ms fade and the 450 ms split;
                            // the shown amount comes from money1, not from coinNum.
                            onRedPacketOpen(true, 10, "");
                            money1=rredPacketBean.getMoney();
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showToast(context, "数据错误");
                            // On failure the whole dialog shrinks and is dismissed rather than
                            // showing the opened view.
                            slideDown();
                        }
                    }, null, context));
                break;
        }
    }


    /**
     * 拆开红包后的界面
     *
     * @param isSuccess 是否获取红包
     * @param coinNum   金币数量(未获取则传0)
     * @param failReason 获取失败的原因
     */
    public void onRedPacketOpen(final boolean isSuccess, final int coinNum, String failReason) {
        //开始动画 ---> 拆开按钮淡出，结束后展示拆开红包的动画
        open_bt.clearAnimation();
        //AlphaAnimation 透明度动画  构造方法参数 fromAlpha 初始化透明度，toAlpha 结束时透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.f,0);
        // The opening animation is chained to the end of this 200 ms fade, so the spin has stopped
        // and the button has faded before the packet splits.
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showOpenRedPacketAnim(isSuccess, coinNum, failReason);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        open_bt.startAnimation(alphaAnimation);
        // Hidden at once so the button no longer takes clicks; the fade still ends and triggers
        // the next step.
        open_bt.setVisibility(View.GONE);
    }



    /**
     * 展示拆开红包的界面
     *
     * @param isSuccess 是否获取红包
     * @param coinNum   金币数量(未获取则传0)
     * @param failReason 获取失败的原因
     */
    private void showOpenRedPacketAnim (final boolean isSuccess, final int coinNum, String failReason) {
                //拆开红包的动画  透明度动画和移动动画组合在一起
                open_redpacket.setVisibility(View.VISIBLE);
                //上半边的动画
                AnimationSet topAnimationSet = new AnimationSet(true);
                // Shrinks the closed top to half size around its own center while it fades out and
                // moves.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation topAlpAnimation = new AlphaAnimation(1.0f, 0.0f);
                // Moves the closed top 225 dp upward; for example, at density 3.0 that is 675 px.
                TranslateAnimation topTranslate = new TranslateAnimation(0, 0, 0, -convertDipOrPx(getContext(), 225));
                // A duration set on the set is applied to each of its three children, so all of
                // them run 450 ms with a shared interpolator.
                topAnimationSet.setDuration(450);
                topAnimationSet.addAnimation(scaleAnimation);
                topAnimationSet.addAnimation(topAlpAnimation);
                topAnimationSet.addAnimation(topTranslate);
                redpacket_top.startAnimation(topAnimationSet);
                //上面的按钮 向上移动的时候  拆开的图片显示出来
                new Handler().postDelayed(new Runnable() {
                    @Override
                   public void run() {
                        // 拆开后的上半边从下方移入
                        AnimationSet bottomAnimationSet = new AnimationSet(true);
                        // Starts 150 ms after the top half begins moving, so the opened top rises
                        // 120 dp from below while the closed top is still leaving, with both
                        // overlapping for 300 ms.
                        TranslateAnimation bottomTranslate = new TranslateAnimation(0, 0, convertDipOrPx(getContext(), 120), 0);
                        AlphaAnimation bottomAlphAnnimation = new AlphaAnimation(0.8f, 1.0f);
                        bottomAnimationSet.setDuration(600);
                        bottomAnimationSet.addAnimation(bottomAlphAnnimation);
                        bottomAnimationSet.addAnimation(bottomTranslate);
                        redpacket_open_top.startAnimation(bottomAnimationSet);
                    }
                }, 150);
                topAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //显示金额
                        money.setVisibility(View.VISIBLE);
                        redpacket_submit_ll.setVisibility(View.VISIBLE);
                        money.setText("恭喜你\n获得"+money1+"元");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                topTranslate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both closed halves are hidden once the upward move ends, leaving only
                        // the opened view and the amount.
                        redpacket_top.setVisibility(View.GONE);
                        redpacket_bottom.setVisibility(View.GONE);
                        if (isSuccess) {

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * 放大并淡入显示
     *  @param view  被操作的视图
     */
    public void slideToUp(View view) {
        // false lets each child keep its own interpolator; both run 400 ms together.
        AnimationSet animationSet = new AnimationSet(false);
        //创建一个缩放动画
        ScaleAnimation scaleanimation = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleanimation.setDuration(400);
        scaleanimation.setFillEnabled(true);
        // Fill-after keeps the final full scale instead of snapping back when the animation ends.
        scaleanimation.setFillAfter(true);
        AlphaAnimation alphaAnimation =new AlphaAnimation(0,1);
        alphaAnimation.setDuration(400);
        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * 缩小消失后关闭对话框
     */
    private void slideDown() {
        slideToDown(rootView, new AnimationEndListener() {
            @Override
            public void onFinish() {
                // The dialog is dismissed only after the 300 ms shrink-and-fade has played on the
                // root view.
                dismiss();
            }
        });
    }
    /**
     * 缩小并淡出，结束后回调
     * @param view
     * @param animationEndListener
     */
    public static void slideToDown(View view, final AnimationEndListener animationEndListener){
        // Mirrors slideToUp: scale 1 to 0 about the center plus alpha 1 to 0, both 300 ms.
        AnimationSet animationSet = new AnimationSet(false);
        //创建一个缩放动画
        ScaleAnimation scaleanimation = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleanimation.setDuration(300);
        scaleanimation.setFillEnabled(true);
        scaleanimation.setFillAfter(true);
        AlphaAnimation alphaAnimation =new AlphaAnimation(1,0);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
        // The listener is attached right after starting; its end callback still fires when the 300
        // ms set finishes.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null listener is allowed and simply lets the animation play.
                if (animationEndListener != null) {
                    animationEndListener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static interface AnimationEndListener {
        void onFinish();
    }

    public static int convertDipOrPx(Context context, float dp) {
        float scal = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero: density 1.5 with 1 dp gives 1.5 + 0.5 = 2, and -10 dp at
        // density 2 gives -20.5, truncated to -20.
        int newValue = (int) (dp * scal + (0 < dp ? 0.5f : -0.5f));
        return newValue;
    }


}
