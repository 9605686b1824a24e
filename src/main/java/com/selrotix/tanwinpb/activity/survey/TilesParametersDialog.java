/*
 * Collects three tile measurements (size, pitch and depth) in a dialog, checks that each is an
 * unsigned number, and reports the outcome to a callback the caller supplies. Starting values come
 * from the bean given to newInstance and are copied into the three DecimalEditText fields in
 * onCreateView. Every edit schedules a delayed re-check, and onStart checks once more so the
 * confirm icon matches the prefilled text. detectionAll does the checking: it updates the
 * per-field validity flags through checkEdittext, copies the trimmed text into bean, and sets
 * isclick, which onClick reads before passing bean to the callback. Both buttons close the dialog
 * with a shrink-and-fade animation whose end calls dismiss.
 */
package com.selrotix.tanwinpb.activity.survey;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TilesParametersBean;
import com.selrotix.tanwinpb.utils.SoftKeyBoardListener;
import com.selrotix.tanwinpb.view.DecimalEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 瓦片参数
 */
public class TilesParametersDialog extends DialogFragment  implements View.OnClickListener {

    private DecimalEditText tile_size_et;//檩条尺寸
    private DecimalEditText tile_pitch_et;//间距
    /**
     * Receives the confirm or cancel outcome; it must be set through setClickButtonCallBack before
     * the user presses either button, because onClick calls it directly.
     */
    private ClickConfirmCallBack callBack;
    private ImageView confirm,cancel;
    /**
     * Starting values, set directly by newInstance or rebuilt from the arguments in onCreateView
     * when the fragment has been recreated and this field is null.
     */
    private TilesParametersBean tilesParametersBean;
    private boolean isclick=false;  //输入是否全部有效，可以确认
    /**
     * Runs the 800 ms delay; the same delayRun instance is always posted and removed, so
     * removeCallbacks can cancel the pending run.
     */
    private Handler handler = new Handler();
    private DecimalEditText tile_depth_et;
    private boolean tile_depth_isclick=false;
    private LinearLayout rootlayout;
    /**
     * Runs the full check once 800 ms pass with no further edit in any field.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            detectionAll();
        }
    };
    private View rootView;
    /**
     * Per-field validity flags written by checkEdittext; an empty field leaves its flag at the
     * previous value, so detectionAll also tests for empty text on its own.
     */
    private boolean tile_size_isclick;
    private boolean tile_pitch_isclick;
    /**
     * Copy of the trimmed field text taken by the latest detectionAll; confirm passes this to the
     * callback, and it is current because onClick calls detectionAll first.
     */
    private TilesParametersBean bean;

    /**
     * Stores the bean in a field and also as three strings in the arguments Bundle; the Bundle
     * survives when the system recreates the fragment but the field does not, and onCreateView
     * then falls back to the Bundle.
     */
    public static TilesParametersDialog newInstance(TilesParametersBean bean) {
        TilesParametersDialog tilesParametersDialog = new TilesParametersDialog();
        tilesParametersDialog.tilesParametersBean=bean;
        Bundle args = new Bundle();
        args.putString("tileSize", bean.getTileSize());
        args.putString("tilePitch", bean.getTilePitch());
        args.putString("tileDepth", bean.getTileDepth());
        tilesParametersDialog.setArguments(args);
        return tilesParametersDialog;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.tilesparametersdialog, container, false);
        tile_size_et = (DecimalEditText) rootView.findViewById(R.id.tile_size_et);
        tile_pitch_et = (DecimalEditText) rootView.findViewById(R.id.tile_pitch_et);
        tile_depth_et = (DecimalEditText) rootView.findViewById(R.id.tile_depth_et);
        rootlayout=(LinearLayout)rootView.findViewById(R.id.rootlayout);
        // Rebuilds the starting values from the arguments when the field is null, as after the
        // system recreates the fragment.
        if (tilesParametersBean == null && getArguments() != null) {
            tilesParametersBean = new TilesParametersBean();
            tilesParametersBean.setTileSize(getArguments().getString("tileSize"));
            tilesParametersBean.setTilePitch(getArguments().getString("tilePitch"));
            tilesParametersBean.setTileDepth(getArguments().getString("tileDepth"));
        }
        tile_size_et.setText(tilesParametersBean.getTileSize());
        tile_pitch_et.setText(tilesParametersBean.getTilePitch());
        tile_depth_et.setText(tilesParametersBean.getTileDepth());
        confirm=(ImageView) rootView.findViewById(R.id.confirm);
        cancel=(ImageView)  rootView.findViewById(R.id.cancel);
        // Each field has its own watcher, but all of them share delayRun, so an edit in any field
        // restarts the same 800 ms countdown before all three fields are checked.
        tile_size_et.addTextChangedListener(new TextChangedListener());
        tile_pitch_et.addTextChangedListener(new TextChangedListener());
        tile_depth_et.addTextChangedListener(new TextChangedListener());

        //设置动画
        slideToUp(rootView);

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setNumberKeyboard();
        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onStart() {
        super.onStart();
        listeningTokeyboard();
        DisplayMetrics metrics = new DisplayMetrics();

        // Reads the screen width in pixels from the host activity's display to size the dialog
        // window.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        Window window = getDialog().getWindow();

        // The width set through setLayout above is replaced here with WRAP_CONTENT in the
        // attributes applied below, so the final window width follows the content and the height
        // keeps its current attribute value.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        View decorView = window.getDecorView();
        // A transparent decor background keeps the window's default frame from showing behind the
        // layout.
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Checks the prefilled values so the confirm icon and isclick are right as soon as the
        // dialog appears; an invalid prefilled value also shows its toast at this point.
        detectionAll();
    }

    /**
     * Entry animation: over 400 ms the view scales from 0 to full size about its centre while
     * fading in; AnimationSet(false) lets each child keep its own interpolator.
     */
    public void slideToUp(View view) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation translateAnimation = new ScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);//初始的缩放参数。最终的缩放参数。初始的缩放中心点。   相对自身的百分比
        translateAnimation.setDuration(400);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);//透明度  0是透明   1完全显示
        alphaAnimation.setDuration(400);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * Plays the exit animation and dismisses only when it ends, so the dialog stays on screen
     * during the 300 ms shrink.
     */
    private void slideDown(){
        slideToDown(rootView, new AnimationEndListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
    }

    /**
     * Exit animation, the reverse of slideToUp: the view shrinks to zero about its centre and
     * fades out over 300 ms. Fill-after keeps it collapsed until the listener runs, so it does not
     * spring back to full size before dismissal. With a null listener the animation simply plays.
     */
    public static void  slideToDown(View view,final AnimationEndListener listener){  //消失动画
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation translateAnimation = new ScaleAnimation(1,0,1,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);//初始的缩放参数。最终的缩放参数。初始的缩放中心点。   相对自身的百分比
        translateAnimation.setDuration(300);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);//透明度  0是透明   1完全显示
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);


        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(listener!=null){
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns a new bean built from the current trimmed text of the three fields; the bean passed
     * to newInstance is not modified.
     */
    public TilesParametersBean getEditText() {
        TilesParametersBean filest = new TilesParametersBean();
        filest.setTileSize(tile_size_et.getText().toString().trim());
        filest.setTilePitch(tile_pitch_et.getText().toString().trim());
        filest.setTileDepth(tile_depth_et.getText().toString().trim());
        return filest;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports (false, null) and closes. Confirm checks the fields again first, so a
        // press inside the 800 ms delay still judges the latest text; if any field is empty or
        // invalid, the dialog stays open and the callback is not called.
        switch (v.getId()) {
            case R.id.cancel:
                callBack.onClick(false,null);
                slideDown();
                break;
            case R.id.confirm:
                detectionAll();
                if(isclick)
                {
                    callBack.onClick(true,bean);
                    slideDown();
                }
                break;
        }
    }

    /**
     * The phone input type gives all three fields a dial-style keypad in place of the full
     * keyboard.
     */
    private void setNumberKeyboard() {
        tile_size_et.setInputType(InputType.TYPE_CLASS_PHONE);
        tile_pitch_et.setInputType(InputType.TYPE_CLASS_PHONE);
        tile_depth_et.setInputType(InputType.TYPE_CLASS_PHONE);

    }


    /**
     * 监听键盘的隐藏显示
     */
    private void listeningTokeyboard() {
        // Creates the listener for the activity, then attaches callbacks that do nothing on show
        // or hide.
        new SoftKeyBoardListener(getActivity());
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }


    /**
     * Checks one field and stores the result in the flag named by key, showing info as a toast
     * when the text is not a number. Empty text changes neither the flag nor shows a toast. A key
     * other than the three names changes no flag, though an invalid value still shows the toast.
     * Example: "3.5" with key "tile_pitch_isclick" sets tile_pitch_isclick to true; "3." sets it
     * to false and shows the pitch message.
     */
    public  void  checkEdittext(final DecimalEditText et,String key,String info)
    {
        if(et.getText().toString()==null||et.getText().toString().equals(""))
        {

        }else {
            if(checkNumber(et.getText().toString().trim()))
            {
                switch (key)
                {
                    case "tile_size_isclick":
                    tile_size_isclick=true;
                    break;
                    case "tile_pitch_isclick":
                    tile_pitch_isclick=true;
                    break;
                    case "tile_depth_isclick":
                    tile_depth_isclick=true;
                    break;
                    default:
                        break;
                }

            }else{
                switch (key)
                {

                    case "tile_size_isclick":
                        tile_size_isclick=false;
                        break;
                    case "tile_pitch_isclick":
                        tile_pitch_isclick=false;
                        break;
                    case "tile_depth_isclick":
                        tile_depth_isclick=false;
                        break;
                    default:
                        break;
                }
                ToastUtils.showToast(getActivity(), info);
            }
        }
    }
    /**
     * Accepts unsigned numbers. When a dot is present, a trailing dot is rejected at once and the
     * rest must match the pattern; without a dot, every character must be a digit. Traces: "12.5"
     * matches the pattern and gives true, "12." fails on the trailing dot, "125" passes the digit
     * loop, and "-3" gives false at '-'.
     */
    private  boolean checkNumber(String num_Str) {
        boolean flag=false;

        if(num_Str==null||num_Str=="")
            flag=false;
        else{
            if(num_Str.contains("."))
            {
                if(!num_Str.substring(num_Str.length()-1,num_Str.length()).equals("."))
                {
                    //该数字为浮点数字
                    Pattern pattern = Pattern.compile("^[0-9]+.?[0-9]*$");
                    Matcher isNum = pattern.matcher(num_Str);

                    flag = isNum.matches();
                }else{
                    flag=false;
                }
            }else{
                flag=true;
                // Walks from the last index down to 0 and returns false at the first non-digit.
                for (int i = num_Str.length(); --i >= 0; ) {
                    if (!Character.isDigit(num_Str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * 监听数据是否更改
     */
    class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);
        }
    }

    /**
     * Runs all three field checks, copies the text into bean, and sets the confirm state. The "_y"
     * image and isclick true are used only when all three texts are non-empty and all three flags
     * are true; otherwise the "_n" image and false are used. Example: with size "100", pitch ""
     * and depth "30", the empty pitch keeps confirm disabled even if tile_pitch_isclick is still
     * true from an earlier value.
     */
    private void  detectionAll()
    {
        checkEdittext(tile_size_et,"tile_size_isclick","请输入正确格式的檩条尺寸");
        checkEdittext(tile_pitch_et,"tile_pitch_isclick","请输入正确格式的间距");
        checkEdittext(tile_depth_et,"tile_depth_isclick","请输入正确格式的瓦片到檩条深度");
        bean=getEditText();
        if(bean.getTileSize().equals("")||bean.getTilePitch().equals("")||bean.getTileDepth().equals("")||!tile_size_isclick||!tile_pitch_isclick||!tile_depth_isclick)
        {
            confirm.setImageResource(R.mipmap.confirm_buttom_n);
            isclick=false;
        }else{
            confirm.setImageResource(R.mipmap.confirm_buttom_y);
            isclick=true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending delayed check so it cannot run, or show a toast, while the dialog is
        // paused.
        handler.removeCallbacks(delayRun);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setClickButtonCallBack(ClickConfirmCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called with true and the checked bean on confirm, and with false and null on cancel.
     */
    public interface ClickConfirmCallBack {
        void onClick(boolean isclick,TilesParametersBean bean);
    }
    /**
     * Called by slideToDown when the exit animation ends.
     */
    public interface AnimationEndListener{
        void onFinish();
    }
}
