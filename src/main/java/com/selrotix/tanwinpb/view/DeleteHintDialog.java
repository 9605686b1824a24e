/*
 * Centred confirm dialog that shows a hint text from the "title" argument and two image buttons.
 * It scales and fades in when its view is created. On either button it scales and fades out, then
 * dismisses itself. Only the positive button notifies the listener, with position 0, and it does
 * so before the exit animation starts, so the callback runs while the dialog is still on screen.
 * The exit animation helper is static and takes an end callback, which slideDown uses to call
 * dismiss().
 */
package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.survey.TilesParametersDialog;

public class DeleteHintDialog extends DialogFragment {
    private String title;

    private ImageView positive,passive;
    private TextView showhint_text;

    private DeleteHintDialogListener mListener;

    /**
     * Non-cancelable, so back presses and outside taps don't close it and the buttons drive
     * dismissal.
     */
    public static DeleteHintDialog newInstance() {
        DeleteHintDialog fragment = new DeleteHintDialog();
        fragment.setCancelable(false);
        return fragment;
    }

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.deletehint_dialog, container, false);
        slideToUp(rootView);
        // Read here but applied in onViewCreated; without arguments title stays null.
        Bundle bundle = getArguments();
        if(bundle!=null) {
            title = bundle.getString("title");
        }
        return rootView;
    }

    /**
     * Requires API 16 because View.setBackground was added at that level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onStart() {
        // 调整dialog显示的大小
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set to the screen width here, but the params below replace it with
        // WRAP_CONTENT, so the dialog sizes to its content and sits centred.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //设置透明背景
        View decorView = window.getDecorView();
        // A transparent decor background leaves only the layout's own drawing visible around the
        // content.
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view onCreateView returned, so these lookups search the same tree as
        // view.
        showhint_text = rootView.findViewById(R.id.showhint_text);
        passive = rootView.findViewById(R.id.passive);
        positive = rootView.findViewById(R.id.positive);

        showhint_text.setText(title);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog still closes when none is set.
                if(mListener!=null){
                    mListener.onClick(0);
                }
                slideDown();
            }
        });
        passive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideDown();
            }
        });
    }
    /**
     * Can be set before or after showing, since the listener is read only at click time.
     */
    public void setShowHintDialogListener(DeleteHintDialogListener listener){
        this.mListener = listener;
    }
    public  interface DeleteHintDialogListener{
        void onClick(int position);
    }

    /**
     * Grows from zero to full size about its centre while fading in, both over 400 ms; fill-after
     * keeps the final full scale.
     */
    public void slideToUp(View view) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleanimation.setDuration(400);
        // 设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
        scaleanimation.setFillEnabled(true);
        scaleanimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        alphaAnimation.setDuration(400);
        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    private void slideDown() {
        // dismiss() runs only once the 300 ms exit animation ends, so the view stays visible until
        // then.
        slideToDown(rootView, new TilesParametersDialog.AnimationEndListener() {
            @Override
            public void onFinish() {
                //dismiss dialog when animation finished
                dismiss();
            }
        });
    }

    /**
     * Mirror of slideToUp over 300 ms, shrinking to zero about the centre and fading out, with
     * fill-after holding the zero scale until dismissal. The listener is attached after
     * startAnimation and still gets the end callback, because the animation runs on later frames.
     * A null listener just skips the end notice.
     */
    public static void slideToDown(View view, final TilesParametersDialog.AnimationEndListener listener) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleanimation.setDuration(300);
        // 设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
        scaleanimation.setFillEnabled(true);
        scaleanimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
