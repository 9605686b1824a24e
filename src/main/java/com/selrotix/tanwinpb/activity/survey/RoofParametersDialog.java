/*
 * Shows a dialog for entering roof dimensions, using a four-field layout for homeType 1 and an
 * eight-field layout for homeType 2, with the fields seeded from a RoofParametersBean. Each text
 * edit is debounced through one shared Handler. When the timer fires, detectionAll validates every
 * field, stores a validity flag per field, copies the fields into bean, and sets the confirm image
 * and isclick. Focus changes swap the illustration to match the focused field. Confirm reruns the
 * check and, only when isclick is true, passes bean to the ClickConfirmCallBack; cancel passes
 * false and null. Either way the dialog then shrinks, fades and dismisses itself.
 */
package com.selrotix.tanwinpb.activity.survey;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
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

import com.google.gson.Gson;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.RoofParametersBean;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.SoftKeyBoardListener;
import com.selrotix.tanwinpb.view.DecimalEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoofParametersDialog extends DialogFragment implements View.OnClickListener {
    private View rootView;
    /**
     * a1_et, b1_et, b2_et and h1_et are looked up only for homeType 2 and stay null otherwise, so
     * every use must be guarded by a homeType check, as getEditText, setNumberKeyboard and
     * detectionAll do.
     */
    private DecimalEditText a_et, b_et, h_et, o_et, a1_et, b1_et, b2_et, h1_et;
    private ImageView cancel, confirm,notpentroof_iv;
    /**
     * roofParametersBean holds the initial values shown in the fields; bean holds the latest
     * snapshot built by detectionAll, which is what confirm hands to the callback.
     */
    private RoofParametersBean roofParametersBean;
    private RoofParametersBean bean;
    private int homeType;
    private ClickConfirmCallBack callBack;
    /**
     * Whether confirm currently accepts a tap; only detectionAll writes it.
     */
    private boolean isclick = false;

    private Handler handler = new Handler();
    private View root_view;
    /**
     * Per-field validity flags written by checkEdittext. All start false, and a flag changes only
     * when its field is non-empty, so an empty field keeps its last value (false if it was never
     * filled).
     */
    private boolean h1_et_isclick = false,o_et_isclick,h_et_isclick,b_et_isclick,a_et_isclick,a1_et_isclick,b1_et_isclick,b2_et_isclick;

    /**
     * homeType 1 selects the flat-roof layout and 2 the non-flat one. Both values are read in
     * onCreateView, which dereferences roofParametersBean, so it must be non-null. They are also
     * kept in the arguments, so a dialog the system recreates gets them back.
     */
    public static RoofParametersDialog newInstance(int type, RoofParametersBean roofParametersBean) {
        RoofParametersDialog fragment = new RoofParametersDialog();
        // Setting the fields directly serves the normal path; the arguments bundle is read only
        // when these fields come back empty after the system recreates the fragment.
        fragment.homeType = type;
        fragment.roofParametersBean = roofParametersBean;
        Bundle args = new Bundle();
        args.putInt("homeType", type);
        // The bean goes into the bundle as a JSON string, so RoofParametersBean must round-trip
        // through Gson with the getters used below intact.
        args.putString("roofParameters", new Gson().toJson(roofParametersBean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // After recreation the fragment is rebuilt with its no-argument constructor, leaving
        // roofParametersBean null and homeType 0, so both are restored from the arguments here.
        if (roofParametersBean == null && getArguments() != null) {
            homeType = getArguments().getInt("homeType");
            roofParametersBean = new Gson().fromJson(getArguments().getString("roofParameters"), RoofParametersBean.class);
        }
        // homeType must be 1 or 2, because rootView is inflated only in these two branches and is
        // dereferenced right after them.
        if (homeType == 1) {//平顶
            rootView = inflater.inflate(R.layout.pentroofparametersdialog, container, false);
            notpentroof_iv = rootView.findViewById(R.id.notpentroof_iv);
            notpentroof_iv.setImageResource(R.mipmap.pentroof_a);
        } else if (homeType == 2) {//非平顶
            rootView = inflater.inflate(R.layout.notpentroofparametersdialog, container, false);
            a1_et = rootView.findViewById(R.id.a1_et);
            b1_et = rootView.findViewById(R.id.b1_et);
            b2_et = rootView.findViewById(R.id.b2_et);
            h1_et = rootView.findViewById(R.id.h1_et);
            // The text is set before the watchers are attached, so seeding the fields schedules no
            // check; onStart runs detectionAll once instead.
            a1_et.setText(roofParametersBean.getA1());
            b1_et.setText(roofParametersBean.getB1());
            b2_et.setText(roofParametersBean.getB2());
            h1_et.setText(roofParametersBean.getH1());
            a1_et.setOnFocusChangeListener(new myFocusChangeListener());
            b1_et.setOnFocusChangeListener(new myFocusChangeListener());
            b2_et.setOnFocusChangeListener(new myFocusChangeListener());
            h1_et.setOnFocusChangeListener(new myFocusChangeListener());
            a1_et.addTextChangedListener(new TextChangedListener());
            b1_et.addTextChangedListener(new TextChangedListener());
            b2_et.addTextChangedListener(new TextChangedListener());
            h1_et.addTextChangedListener(new TextChangedListener());
            notpentroof_iv = rootView.findViewById(R.id.notpentroof_iv);
            notpentroof_iv.setImageResource(R.mipmap.notpentroof_a);
        }
        a_et = rootView.findViewById(R.id.a_et);
        b_et = rootView.findViewById(R.id.b_et);
        h_et = rootView.findViewById(R.id.h_et);
        o_et = rootView.findViewById(R.id.θ_et);
        a_et.setText(roofParametersBean.getA());
        b_et.setText(roofParametersBean.getB());
        h_et.setText(roofParametersBean.getH());
        o_et.setText(roofParametersBean.getO());

        confirm = rootView.findViewById(R.id.confirm);
        cancel = rootView.findViewById(R.id.cancel);

        // Entrance animation runs as soon as the view is created.
        slideToUp(rootView);

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        a_et.setOnFocusChangeListener(new myFocusChangeListener());
        b_et.setOnFocusChangeListener(new myFocusChangeListener());
        h_et.setOnFocusChangeListener(new myFocusChangeListener());
        o_et.setOnFocusChangeListener(new myFocusChangeListener());
        a_et.addTextChangedListener(new TextChangedListener());
        b_et.addTextChangedListener(new TextChangedListener());
        h_et.addTextChangedListener(new TextChangedListener());
        o_et.addTextChangedListener(new TextChangedListener());
        // Runs last because for homeType 2 it needs the four extra fields already looked up.
        setNumberKeyboard();
        return rootView;
    }

    @Override
    @RequiresApi(api = 16)
    public void onStart() {
        super.onStart();
        // The registered keyboard callbacks are empty, so showing or hiding the soft keyboard has
        // no effect on the dialog.
        listeningTokeyboard();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the window to the full screen width while keeping its current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // FILL_PARENT width is applied again through the layout params together with centred
        // gravity.
        wlp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(wlp);

        View view = window.getDecorView();
        if (homeType == 1) {
            view.setPadding(AppUtil.dip2px(getActivity(), 40), AppUtil.dip2px(getActivity(), 0),
                    AppUtil.dip2px(getActivity(), 40), AppUtil.dip2px(getActivity(), 0));
        } else if (homeType == 2) {
            view.setPadding(AppUtil.dip2px(getActivity(), 40), AppUtil.dip2px(getActivity(), 0),
                    AppUtil.dip2px(getActivity(), 40), AppUtil.dip2px(getActivity(), 0));

        }
        // A transparent decor background lets the 40 dp side padding set above show the activity
        // behind it as margins around the dialog.
        view.setBackground(new ColorDrawable(0));
        // Initial check so the confirm button reflects the seeded values. For example, four
        // flat-roof fields seeded with "3" all pass checkNumber, every flag turns true, and
        // confirm shows confirm_buttom_y.
        detectionAll();
    }

    /**
     * Grows the view from its centre, from zero to full size, while fading it in over 400 ms.
     * Fill-after keeps the final scale once the animation ends.
     */
    public void slideToUp(View view) {
        AnimationSet set = new AnimationSet(false);

        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(400);
        scale.setFillEnabled(true);
        scale.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(400);

        set.addAnimation(scale);
        set.addAnimation(alphaAnimation);
        view.startAnimation(set);
    }

    private void slideDown() {
        // dismiss is called only when the exit animation ends, so the shrink is visible before the
        // window goes away.
        slideToDown(rootView, new CompassDialog.AnimationEndListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
    }

    /**
     * Reverse of slideToUp over 300 ms. Being static, it can animate any view; a null listener
     * simply means nothing runs at the end.
     */
    public static void slideToDown(View view, CompassDialog.AnimationEndListener animationEndListener) {
        AnimationSet set = new AnimationSet(false);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillEnabled(true);
        scale.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(300);
        set.addAnimation(scale);
        set.addAnimation(alphaAnimation);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationEndListener != null) {
                    animationEndListener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds a fresh bean from the trimmed field text. For homeType 1 the A1, B1, B2 and H1 values
     * are left unset on the new bean.
     */
    public RoofParametersBean getEditText() {
        RoofParametersBean bean = new RoofParametersBean();
        bean.setType(homeType);
        bean.setA(a_et.getText().toString().trim());
        bean.setB(b_et.getText().toString().trim());
        bean.setH(h_et.getText().toString().trim());
        bean.setO(o_et.getText().toString().trim());
        if (homeType == 1) {
        } else if (homeType == 2) {
            bean.setA1(a1_et.getText().toString().trim());
            bean.setB1(b1_et.getText().toString().trim());
            bean.setB2(b2_et.getText().toString().trim());
            bean.setH1(h1_et.getText().toString().trim());
        }
        return bean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // callBack is dereferenced without a check, so setClickButtonCallBack must be
                // called before the user can tap either button.
                callBack.onClick(false, null);
                slideDown();
                break;
            case R.id.confirm:
                // Re-validates now rather than relying on the debounce. If the user types and taps
                // within 800 ms, bean and isclick still reflect the current text.
                detectionAll();
                if (isclick) {
                    callBack.onClick(true, bean);
                    slideDown();
                }
                break;
            default:
                break;
        }
    }

    private void setNumberKeyboard() {
        // The phone keypad offers digits plus symbols, so checkNumber still has to reject text
        // such as "12*".
        a_et.setInputType(InputType.TYPE_CLASS_PHONE);
        b_et.setInputType(InputType.TYPE_CLASS_PHONE);
        h_et.setInputType(InputType.TYPE_CLASS_PHONE);
        o_et.setInputType(InputType.TYPE_CLASS_PHONE);
        if (homeType == 1) {
        } else if (homeType == 2) {
            a1_et.setInputType(InputType.TYPE_CLASS_PHONE);
            b1_et.setInputType(InputType.TYPE_CLASS_PHONE);
            b2_et.setInputType(InputType.TYPE_CLASS_PHONE);
            h1_et.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    //注册软键盘显示/隐藏监听
    private void listeningTokeyboard() {
        // Registers a listener whose show and hide callbacks do nothing.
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
     * One watcher is created per field, but all of them share handler and delayRun, so typing in
     * any field restarts a single common 800 ms timer.
     */
    class TextChangedListener implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // delayRun is assigned at field initialisation, so by the time any watcher fires it is
            // already set.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);
        }
    }

    /**
     * Validates one field and records the result in the flag chosen by input_string. Empty text
     * changes nothing and shows no toast. Invalid text clears the flag and toasts tost_string.
     * Valid text sets the flag.
     */
    public void checkEdittext(DecimalEditText et, String input_string, String tost_string) {
        if (et.getText().toString() != null && !et.getText().toString().equals("")) {
            if (!checkNumber(et.getText().toString().trim())) {
                switch (input_string) {
                    case "a_et":
                        a_et_isclick = false;
                        break;
                    case "b_et":
                        b_et_isclick = false;
                        break;
                    case "h_et":
                        h_et_isclick = false;
                        break;
                    case "o_et":
                        o_et_isclick = false;
                        break;
                    case "a1_et":
                        a1_et_isclick = false;
                        break;
                    case "b1_et":
                        b1_et_isclick = false;
                        break;
                    case "b2_et":
                        b2_et_isclick =false;
                        break;
                    case "h1_et":
                        h1_et_isclick =false;
                        break;
                }
                // Each invalid field raises its own toast on every run, so one check can queue
                // several messages.
                ToastUtils.showToast(getActivity(), tost_string);
            } else {
                switch (input_string) {
                    case "a_et":
                        a_et_isclick = true;
                        break;
                    case "b_et":
                        b_et_isclick = true;
                        break;
                    case "h_et":
                        h_et_isclick = true;
                        break;
                    case "o_et":
                        o_et_isclick = true;
                        break;
                    case "a1_et":
                        a1_et_isclick = true;
                        break;
                    case "b1_et":
                        b1_et_isclick = true;
                        break;
                    case "b2_et":
                        b2_et_isclick =true;
                        break;
                    case "h1_et":
                        h1_et_isclick =true;
                        break;
                }
            }
        }
    }

    /**
     * Without a '.', every character must be a digit: "120" gives true, "12a" gives false. With a
     * '.', a trailing dot fails ("12." gives false); otherwise the regex decides ("12.5" gives
     * true, ".5" gives false because at least one leading digit is required).
     */
    private boolean checkNumber(String et_string) {
        boolean FalgOrTure_falg = false;
        if (et_string != null && et_string != "") {
            if (!et_string.contains(".")) {  //如果不带小数点，执行此模块，
                // Scans from the last character back to the first and returns false at the first
                // non-digit.
                for (int i = et_string.length(); --i >= 0; ) {
                    if (Character.isDigit(et_string.charAt(i)) == false) {
                        return FalgOrTure_falg;
                    }
                }
                FalgOrTure_falg = true;
                return FalgOrTure_falg;
            } else if (!(et_string.substring(et_string.length() - 1, et_string.length())).equals(".")) {//先判断最后一位字符串是否不等于"."
                Pattern pattern = Pattern.compile("^[0-9]+.?[0-9]*$");  //正则表示式
                Matcher isNum = pattern.matcher(et_string);
                return FalgOrTure_falg = isNum.matches();
            }
        }
        return FalgOrTure_falg;
    }

    /**
     * Runs the full check once the shared timer expires without another edit.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            detectionAll();
        }
    };


    /**
     * The order matters. First the flags are updated, then bean is snapshotted from the fields,
     * then the confirm image and isclick are set from the flags and the snapshot. onClick depends
     * on bean being current after this call.
     */
    private void detectionAll(){
        checkEdittext(a_et, "a_et", "请输入a的正确格式尺寸");
        checkEdittext(b_et, "b_et", "请输入b的正确格式尺寸");
        checkEdittext(h_et, "h_et", "请输入h的正确格式尺寸");
        checkEdittext(o_et, "o_et", "请输入θ的正确格式尺寸");
        if (homeType == 2) {
            checkEdittext(a1_et, "a1_et", "请输入a1的正确格式尺寸");
            checkEdittext(b1_et, "b1_et", "请输入b1的正确格式尺寸");
            checkEdittext(b2_et, "b2_et", "请输入b2正确格式尺寸");
            checkEdittext(h1_et, "h1_et", "请输入h1正确格式尺寸");
        }
        bean = getEditText();
        if (homeType == 2) {
            // For homeType 2, the first test requires all eight strings non-empty and all eight
            // flags true.
            if (bean.getA().equals("") || bean.getA1().equals("") || bean.getB().equals("") || bean.getB1().equals("") ||
                    bean.getB2().equals("") || bean.getH().equals("") || bean.getH1().equals("") || bean.getO().equals("") ||
                    !a_et_isclick || !b_et_isclick || !h_et_isclick || !o_et_isclick || !a1_et_isclick || !b1_et_isclick ||
                    !b2_et_isclick || !h1_et_isclick) {
                confirm.setImageResource(R.mipmap.confirm_buttom_n);
                isclick =false;
            } else {
                confirm.setImageResource(R.mipmap.confirm_buttom_y);
                isclick = true;
            }
            // This block runs last, so it decides the final image and isclick from the eight flags
            // alone.
            if (a_et_isclick && b_et_isclick && h_et_isclick && o_et_isclick && a1_et_isclick && b1_et_isclick &&
                    b2_et_isclick && h1_et_isclick) {
                confirm.setImageResource(R.mipmap.confirm_buttom_y);
                isclick = true;
            }else{
                confirm.setImageResource(R.mipmap.confirm_buttom_n);
                isclick =false;
            }
        } else if (homeType == 1) {
            // Flat-roof version of the same two-step decision, over the four shared fields only.
            if (bean.getA().equals("") || bean.getB().equals("") || bean.getH().equals("") || bean.getO().equals("") ||
                    !a_et_isclick || !b_et_isclick || !h_et_isclick || !o_et_isclick) {
                confirm.setImageResource(R.mipmap.confirm_buttom_n);
                isclick =false;
            } else {
                confirm.setImageResource(R.mipmap.confirm_buttom_y);
                isclick =true;
            }
            // As in the homeType 2 branch, this last block decides the final state from the four
            // flags.
            if (a_et_isclick && b_et_isclick && h_et_isclick && o_et_isclick)  {
                confirm.setImageResource(R.mipmap.confirm_buttom_y);
                isclick =true;
            }else{
                confirm.setImageResource(R.mipmap.confirm_buttom_n);
                isclick =false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must be called before the dialog can receive clicks; onClick uses callBack unguarded.
     */
    public void setClickButtonCallBack(ClickConfirmCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * isConfirm is true with the validated bean on confirm, and false with null on cancel.
     */
    public interface ClickConfirmCallBack {
        void onClick(boolean isConfirm, RoofParametersBean roofBean);
    }
    /**
     * Swaps the illustration to the image for the field that gains focus; losing focus leaves the
     * current image in place.
     */
    class myFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // homeType 1 uses the pentroof image set for the four shared fields; homeType 2 uses
            // the notpentroof set, including the four extra fields.
            if (homeType == 1) {
                if (hasFocus) {
                    switch (v.getId()) {
                        case R.id.a_et:
                            notpentroof_iv.setImageResource(R.mipmap.pentroof_a);
                            break;
                        case R.id.b_et:
                            notpentroof_iv.setImageResource(R.mipmap.pentroof_b);
                            break;
                        case R.id.h_et:
                            notpentroof_iv.setImageResource(R.mipmap.pentroof_h);
                            break;
                        case R.id.θ_et:
                            notpentroof_iv.setImageResource(R.mipmap.pentroof_o);
                            break;

                    }
                }
            } else if (homeType == 2) {
                if (hasFocus) {
                    switch (v.getId()) {
                        case R.id.a_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_a);
                            break;
                        case R.id.b_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_b);
                            break;
                        case R.id.h_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_h);
                            break;
                        case R.id.θ_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_0);
                            break;
                        case R.id.a1_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_a1);
                            break;
                        case R.id.b1_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_b1);
                            break;
                        case R.id.b2_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_b2);
                            break;
                        case R.id.h1_et:
                            notpentroof_iv.setImageResource(R.mipmap.notpentroof_h1);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending debounced check so detectionAll does not run, or toast, while the
        // fragment is paused.
        handler.removeCallbacks(delayRun);
    }
}
