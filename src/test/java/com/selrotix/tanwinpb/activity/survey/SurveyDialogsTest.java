/*
 * Opens the survey form as a screen for project 101 with home_type 2, shows its roof parameters
 * and compass dialogs over it through the platform FragmentManager, and drains the main looper
 * after each step so the dialog's view exists before it is read. The roof tests check three
 * things: prefilled sizes reach the fields, confirm stays silent until the H1 size is given, and
 * the values outlive a recreated screen. The compass test supplies a last known GPS fix and one
 * orientation event, then reads the heading, the coordinates and the location callback from the
 * dialog's views.
 */
package com.selrotix.tanwinpb.activity.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.prospect.SurveydDataActivity;
import com.selrotix.tanwinpb.bean.LocationDetailBean;
import com.selrotix.tanwinpb.bean.RoofParametersBean;
import com.selrotix.tanwinpb.support.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The roof parameters and compass dialogs of the survey, shown over the survey form.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyDialogsTest {

    /**
     * A new host is built before each test; the dialogs are shown through its fragment manager.
     */
    private SurveydDataActivity host;

    @Before
    public void setUp() {
        Screens.clearDb();
        // setup() moves the activity through create, start and resume, so its fragment manager can
        // commit a dialog.
        host = Robolectric.buildActivity(SurveydDataActivity.class,
                new Intent().putExtra("projectId", "101").putExtra("home_type", 2)).setup().get();
    }

    @Test
    public void roofParametersWaitForEverySizeOfTheRoofThenComeBack() {
        // Every size except H1 is filled in, so H1 is the one field the first confirm finds empty.
        RoofParametersBean prefilled = new RoofParametersBean();
        prefilled.setA("8");
        prefilled.setA1("4");
        prefilled.setB("6");
        prefilled.setB1("3");
        prefilled.setB2("2");
        prefilled.setH("5");
        prefilled.setO("30");
        RoofParametersDialog dialog = RoofParametersDialog.newInstance(2, prefilled);
        AtomicReference<RoofParametersBean> back = new AtomicReference<>();
        // The callback keeps only the bean and ignores isConfirm, so back stays null until the
        // dialog calls back.
        dialog.setClickButtonCallBack((isConfirm, roofBean) -> back.set(roofBean));
        dialog.show(host.getFragmentManager(), "roof");
        // Idling runs the pending show transaction; without it getView() would still be null.
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        // The prefilled O value "30" is shown in the θ field.
        assertEquals("30", ((EditText) view.findViewById(R.id.θ_et)).getText().toString());
        view.findViewById(R.id.confirm).performClick();
        // With H1 still empty, confirm must not reach the callback.
        assertNull(back.get());

        ((EditText) view.findViewById(R.id.h1_et)).setText("1.5");
        view.findViewById(R.id.confirm).performClick();
        // Once H1 is typed, confirm returns a bean with the new H1 ("1.5") and the untouched
        // prefilled A1 ("4").
        assertEquals("1.5", back.get().getH1());
        assertEquals("4", back.get().getA1());
    }

    @Test
    public void roofParametersComeBackWhenTheScreenIsRecreated() {
        // Keeps its own controller because recreate() needs the ActivityController; the host from
        // setUp is not used here.
        ActivityController<SurveydDataActivity> screen = Robolectric.buildActivity(SurveydDataActivity.class,
                new Intent().putExtra("projectId", "101").putExtra("home_type", 2)).setup();
        RoofParametersBean prefilled = new RoofParametersBean();
        prefilled.setA1("4");
        prefilled.setO("30");
        RoofParametersDialog.newInstance(2, prefilled).show(screen.get().getFragmentManager(), "roof");
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating destroys and rebuilds the activity, and the dialog comes back under the tag
        // "roof", so the fields read below come from the rebuilt instance.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.get().getFragmentManager().findFragmentByTag("roof").getView();
        assertEquals("30", ((EditText) view.findViewById(R.id.θ_et)).getText().toString());
        assertEquals("4", ((EditText) view.findViewById(R.id.a1_et)).getText().toString());
    }

    @Test
    public void compassTurnsWithThePhoneAndShowsTheFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and the fix stored before the dialog shows, so the dialog can
        // find the fix at 120.15, 30.28.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SensorManager sensors = (SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // An orientation sensor is registered so the dialog has a sensor to listen to.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowSensors.addSensor(orientation);

        CompassDialog dialog = CompassDialog.newInstance();
        dialog.show(host.getFragmentManager(), "CompassDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Sent only after show and idle, so the dialog's listener is registered; value 0 is the
        // azimuth, 180 here, shown as "南 180°".
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[]{180, 0, 0}).build());
        // The compass children are read by index: 1 is the heading text, 2 the coordinates, 3 the
        // view that returns the location.
        ViewGroup compass = (ViewGroup) dialog.getView().findViewById(R.id.compassView);
        assertEquals("南 180°", ((TextView) compass.getChildAt(1)).getText().toString());
        assertTrue(((TextView) compass.getChildAt(2)).getText().toString().contains("120.15, 30.28"));

        AtomicReference<LocationDetailBean> back = new AtomicReference<>();
        // The callback is attached after the dialog is shown, and tapping child 3 must deliver a
        // LocationDetailBean.
        dialog.setLocationDetailCallBack(back::set);
        compass.getChildAt(3).performClick();
        assertNotNull(back.get());
    }
}
