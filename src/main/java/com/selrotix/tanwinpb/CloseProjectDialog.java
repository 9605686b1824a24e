/*
 * Shows a reason-entry dialog that scales and fades in, rejects a blank reason with a toast, and
 * otherwise hands the text to a listener before scaling out. The lifecycle builds the view in
 * onCreateView, wires the two buttons in onViewCreated and sizes the window in onStart. Both
 * confirm and cancel leave through slideDown, so dismissal waits for the exit animation to end.
 */
package com.selrotix.tanwinpb;

import android.app.DialogFragment;
import android.content.Context;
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
import android.widget.TextView;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.activity.survey.TilesParametersDialog;

import fj.edittextcount.lib.FJEditTextCount;

public class CloseProjectDialog extends DialogFragment{
    private FJEditTextCount edit_text;
    private TextView cancel, btn_confirm;
    /**
     * Set only by newInstance and used only for the blank-reason toast.
     */
    private Context context;
    private int resourceId;
    private CloseProjectDialogListener mListener;
    private int tag;
    private View rootView;

    public static CloseProjectDialog newInstance(Context context){
        CloseProjectDialog fragment = new CloseProjectDialog();
        fragment.context = context;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window content is set, so it runs
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.closeproject_dialog,container,false);
        // Runs after the setCancelable(false) in newInstance, so the dialog ends up cancelable.
        setCancelable(true);
        slideToUp(rootView);
        return rootView;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow()
                .setLayout(dm.widthPixels,
                        getDialog().getWindow().getAttributes().height);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // -2 is WRAP_CONTENT, so this replaces the screen width set by setLayout above, and the
        // centered dialog sizes to its content.
        params.width = -2;
        window.setAttributes(params);
        //然后设置window背景为透明
        View view = window.getDecorView();
        // A ColorDrawable of 0 is fully transparent, leaving only the inflated layout's own
        // background visible.
        view.setBackground(new ColorDrawable(0));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edit_text= rootView.findViewById(R.id.edit_text);
        cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing, not even close the dialog.
                if (mListener == null) {
                    return;
                }
                // Whitespace-only input such as "  " trims to empty, shows the toast and keeps the
                // dialog open; accepted text reaches the listener untrimmed.
                if(edit_text.getText() == null || edit_text.getText().trim().equals("")) {
                    ToastUtils.showToast(context,"原因不能为空");
                } else {
                    // The listener is called before the exit animation starts, while dismiss waits
                    // for that animation to finish.
                    mListener.onClick(edit_text.getText());
                    slideDown();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideDown();
            }
        });

    }

    public void setCreditAuditDialogListener(CloseProjectDialogListener listener) {
        mListener = listener;
    }

    /**
     * Grows the view from zero to full size around its centre while fading it in, both over 400
     * ms.
     */
    public void slideToUp(View view) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleanimation.setDuration(400);
        scaleanimation.setFillEnabled(true);
        scaleanimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1.0f);
        alphaAnimation.setDuration(400);
        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * Routes both buttons' exit through the shrink animation, calling dismiss only from its end
     * callback.
     */
    private void slideDown() {
        slideToDown(rootView, new TilesParametersDialog.AnimationEndListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
    }


    /**
     * Being static, it needs no dialog instance; it runs a 300 ms shrink-and-fade exit, and the
     * end listener may be null.
     */
    public static void slideToDown(View view, final TilesParametersDialog.AnimationEndListener listener) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleanimation.setDuration(300);
        scaleanimation.setFillEnabled(true);
        // Fill-after holds the view at scale 0 and alpha 0 once the exit ends, so it does not
        // flash back before dismiss runs.
        scaleanimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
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

    public interface CloseProjectDialogListener {
        void onClick(String text);
    }
}
