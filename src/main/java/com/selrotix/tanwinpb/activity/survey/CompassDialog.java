/*
 * Shows a compass in a bottom-anchored dialog and returns the user's heading and position to the
 * host through a callback. onCreateView wires two live inputs into CompassView: orientation-sensor
 * readings and Baidu location fixes, which are also kept in bdLocation. When the view's button is
 * pressed, the handler combines the button's values with the latest fix and with area ids looked
 * up in a bundled JSON file. It passes the result to callBack, then plays a shrink-and-fade exit
 * and dismisses. setLocationDetailCallBack has to be called before the button is pressed; with
 * callBack still null the call throws inside the try, and the catch leaves the dialog open.
 */
package com.selrotix.tanwinpb.activity.survey;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.bean.LocationDetailBean;
import com.selrotix.tanwinpb.utils.BDLocationUtils;
import com.selrotix.tanwinpb.utils.JsonFileReader;
import com.selrotix.tanwinpb.view.CompassView;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class CompassDialog extends BlurDialogFragment {
    /**
     * Receives every sensor heading and location fix, and reports button presses back with the
     * values it was given.
     */
    CompassView CompassView;

    /**
     * Overwritten by every area lookup, because the JSON file is read and parsed again on each
     * press.
     */
    private JsonBean jsonBean;
    private SensorManager mSensorManager;
    private SensorEventListener mSensorEventListener;
    /**
     * Latest azimuth, in degrees, from the orientation sensor.
     */
    private float val;

    private View rootView;
    /**
     * Null until the first location fix and replaced by each later one, so altitude and POIs in
     * the result come from the most recent fix.
     */
    private BDLocation bdLocation;
    private returnlLocationDetailCallBack callBack;

    public interface returnlLocationDetailCallBack {
        void onResult(LocationDetailBean locationDetail);
    }

    /**
     * Takes no arguments; the result callback is attached afterwards with
     * setLocationDetailCallBack.
     */
    public static CompassDialog newInstance() {
        CompassDialog fragment = new CompassDialog();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this comes
        // ahead of inflating and returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_compass, container, false);
        // Must be assigned before initSensor and initBDlocation, whose callbacks write to this
        // view.
        CompassView = (CompassView) rootView.findViewById(R.id.compassView);
        slideToUp(rootView);
        initSensor();
        initBDlocation();
        CompassView.setClickButtonCallBack(new CompassView.ClickButtonCallBack() {
            @Override
            public void onClick(String orientation, float angle, String region, double Longitude, double Latitude, float radius) {
                // Before the first fix bdLocation is null and the dialog stays open, so the button
                // can be pressed again once the fix arrives. A place missing from the area file
                // leaves province, city and district null.
                try {
                    LocationDetailBean locationDetailBean = new LocationDetailBean();
                    locationDetailBean.setOrientation(orientation);
                    // Rounded to two decimals, e.g. 123.456f becomes 123.46.
                    locationDetailBean.setAngle(scaleFloat(angle));
                    locationDetailBean.setRegion(region);
                    locationDetailBean.setLongitude(Longitude);
                    locationDetailBean.setLatitude(Latitude);
                    locationDetailBean.setAltitude(bdLocation.getAltitude());
                    locationDetailBean.setList(bdLocation.getPoiList());
                    locationDetailBean.setRadius(radius);
                    // Looks up the area by the names in the latest fix, not by the region string
                    // the view passed in.
                    HashMap<String, String> area = initJsonData(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getDistrict());
                    if (area != null) {
                        locationDetailBean.setProvince(area.get("province"));
                        locationDetailBean.setCity(area.get("city"));
                        locationDetailBean.setDistrict(area.get("district"));
                    }
                    callBack.onResult(locationDetailBean);
                } catch (Exception e) {
                    return;
                }
                // Runs once the result has reached callBack.
                slideDown();
            }
        });
        return rootView;
    }

    /**
     * Matches the province name exactly, then the city name with every "市" removed, then the
     * district name exactly, and returns the three ids under the keys "province", "city" and
     * "district".
     */
    private HashMap<String, String> initJsonData(String province, String city, String district) {
        //获取json文件数据
        String JsonData = JsonFileReader.getJson(getActivity(), "tanwin_area.json").replaceAll("\r\n", "");

        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        List<JsonBean.ProvinceBean> provincelist = jsonBean.getProvince();

        for (int i = 0; i < provincelist.size(); i++) {
            if (provincelist.get(i).getName().equals(province)) {
                for (int j = 0; j < provincelist.get(i).getCity().size(); j++) {
                    // A null city throws here once the province has matched; the click handler's
                    // catch absorbs it.
                    if (provincelist.get(i).getCity().get(j).getName().equals(city.replaceAll("市", ""))) {
                        for (int k = 0; k < provincelist.get(i).getCity().get(j).getArea().size(); k++) {
                            if (provincelist.get(i).getCity().get(j).getArea().get(k).getName().equals(district)) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("province", provincelist.get(i).getId());
                                map.put("city", provincelist.get(i).getCity().get(j).getId());
                                map.put("district", provincelist.get(i).getCity().get(j).getArea().get(k).getId());
                                return map;
                            }
                        }
                        // Only the first city whose name matches is searched; if its districts
                        // don't match, the search ends.
                        break;
                    }
                }
                // Likewise, the search stops after the first province whose name matches.
                break;
            }
        }
        // Null for places not in the area file; the click handler then sends no area ids.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);

        View decorView = window.getDecorView();
        // Colour value 0 is fully transparent, so only the inflated layout is drawn.
        ColorDrawable drawable = new ColorDrawable(0);
        //背景 
        decorView.setBackground(drawable);
    }

    /**
     * 获取保留两位小数的浮点数
     */
    private float scaleFloat(float d) {
        // The float's exact binary value is used, so a number stored just below a half-way point
        // rounds down rather than up.
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void initSensor() {
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
                // For TYPE_ORIENTATION, values[0] is the azimuth in degrees.
                val = event.values[0];
                CompassView.setVal(val);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        // Registered each time the view is created and removed only in onDestroy.
        mSensorManager.registerListener(mSensorEventListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Starts a location client; every fix it delivers replaces bdLocation and updates the view.
     */
    private void initBDlocation() {
        BDLocationUtils bdLocationUtils = new BDLocationUtils(getActivity());
        bdLocationUtils.doLocation();
        bdLocationUtils.mLocationClient.start();
        bdLocationUtils.setLocationCallBack(new BDLocationUtils.LocationCallBack() {
            @Override
            public void Location(BDLocation Location) {
                bdLocation = Location;
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nerror code : ");
                sb.append(bdLocation.getLocType());

                sb.append("\nlatitude : ");
                sb.append(bdLocation.getLatitude());

                sb.append("\nlontitude : ");
                sb.append(bdLocation.getLongitude());

                sb.append("\nradius : ");
                sb.append(bdLocation.getRadius());

                sb.append("\nAltitude : ");
                sb.append(bdLocation.getAltitude());

                sb.append("\ndirection : ");
                sb.append(bdLocation.getDirection());

                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());

                bdLocation.getPoiList();

                // The view keeps these coordinates, the "city district" label and the accuracy
                // radius, and hands them back through its button click.
                CompassView.setLocation(bdLocation.getLongitude(), bdLocation.getLatitude(),
                        bdLocation.getCity() + " " + bdLocation.getDistrict(), bdLocation.getRadius());// 定位结果回调
            }
        });
    }

    /**
     * Grows the view from zero size about its centre while fading it in, both over 400 ms.
     * AnimationSet(false) gives each child animation its own interpolator.
     */
    public void slideToUp(View v) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 整个动画的播放时间 0.4s;
        scaleanimation.setDuration(400);
        // 设置为true表示动画停留在动画完成的状态
        scaleanimation.setFillEnabled(true);
        // 设置了该属性和setFillEnabled属性,才是动画播放完停留在动画的终止时的画面
        scaleanimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);

        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        v.startAnimation(animationSet);
    }

    /**
     * dismiss runs only when the exit animation ends, so the shrink and fade stay visible.
     */
    private void slideDown(){
        slideToDown(rootView, new AnimationEndListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
    }

    public void setLocationDetailCallBack(returnlLocationDetailCallBack callBack) {
        this.callBack = callBack;
    }

    public interface AnimationEndListener {
        void onFinish();
    }

    /**
     * Shrinks the view to 40% about its centre and fades it out over 200 ms. setFillAfter holds
     * the last frame until the listener fires. A null listener is allowed and skipped.
     */
    public static void slideToDown(View v, final AnimationEndListener listener) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(1, 0.4f, 1, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 整个动画的播放时间 0.2s;
        scaleanimation.setDuration(200);
        // 设置为true表示动画停留在动画完成的状态
        scaleanimation.setFillEnabled(true);
        // 设置了该属性和setFillEnabled属性,才是动画播放完停留在动画的终止时的画面
        scaleanimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);

        animationSet.addAnimation(scaleanimation);
        animationSet.addAnimation(alphaAnimation);
        v.startAnimation(animationSet);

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

    @Override
    public void onDestroy() {
        // Stops sensor updates so the listener no longer writes to CompassView once the fragment
        // is gone.
        super.onDestroy();
        //解注册传感器监听器
        mSensorManager.unregisterListener(mSensorEventListener);
    }
}
