/*
 * Checks the install forecast screen, which the survey form opens on confirm and which sends the
 * survey to the server. setUp clears the database, then signs in before starting the server, so
 * each test begins with no stored draft and with a user whose token the server accepts. One test
 * walks from the form through to submit and checks the fields the server received. The other
 * submits without a capacity and checks that nothing is sent while the typed remark stays stored
 * for the project.
 */
package com.selrotix.tanwinpb.activity.prospect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.db.InstallForecastDaoOpe;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The install forecast, the survey's last step: it is opened by the survey form's confirm and
 * submits the whole survey to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallForecastTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The forecast draft is stored per project in the local database, so clearing it keeps one
        // test's remark from showing up in the other.
        Screens.clearDb();
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static InstallForecastActivity forecast(Intent intent) {
        return Robolectric.buildActivity(InstallForecastActivity.class, intent).setup().get();
    }

    @Test
    public void surveyFormsConfirmLeadsHereAndSubmitSendsTheWholeSurvey() throws Exception {
        SurveydData1Activity form = Robolectric.buildActivity(SurveydData1Activity.class,
                new Intent().putExtra("home_type", 2).putExtra("projectId", "101")).setup().get();
        ((EditText) form.findViewById(R.id.roofheight)).setText("6.5");
        ((ViewGroup) form.findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        form.findViewById(R.id.ammeterlocation_rl).performClick();
        Screens.pick(form, "0", "居民单相");
        form.findViewById(R.id.tiletype2_rl).performClick();
        Screens.pick(form, "6", "预制板");
        ((EditText) form.findViewById(R.id.yuzhihou)).setText("12");
        form.findViewById(R.id.confirm).performClick();

        // The forecast is built from the intent the form started, so it gets the projectId the
        // form received.
        InstallForecastActivity activity = forecast(Screens.started());
        ((EditText) activity.findViewById(R.id.installedcapacity_et)).setText("12.5");
        ((EditText) activity.findViewById(R.id.othersupplementary_et)).setText("南向无遮挡");
        activity.findViewById(R.id.submit_tv).performClick();

        // Submit finishes the screen on success, and the test waits for that before reading the
        // recorded request.
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/survey/submit").get(0);
        assertEquals("101", sent.get("projectId"));
        assertEquals("6.5", sent.get("houseHeight"));
        // These expectations tie the form's choices to the codes sent: chip 0 goes out as
        // roofObstacle "1", the meter-type pick as meterPhaseLine "1", and the roof-type pick as
        // flatRoofType "0".
        assertEquals("1", sent.get("roofObstacle"));
        assertEquals("1", sent.get("meterPhaseLine"));
        assertEquals("0", sent.get("flatRoofType"));
        assertEquals("12", sent.get("boardThickness"));
        assertEquals("12.5", sent.get("capacity"));
        assertEquals("南向无遮挡", sent.get("remark"));
        // A successful submit also finishes the survey form that led here.
        assertTrue(form.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutACapacityNothingIsSentButWhatWasTypedIsKept() {
        InstallForecastActivity activity = forecast(new Intent().putExtra("projectId", "101"));
        ((EditText) activity.findViewById(R.id.othersupplementary_et)).setText("屋顶需加固");
        activity.findViewById(R.id.submit_tv).performClick();

        assertEquals("请填写装机容量", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("project/survey/submit").isEmpty());
        assertFalse(activity.isFinishing());
        // The remark is read back from the database for project 101, so it is stored even though
        // submit was refused for the missing capacity.
        assertEquals("屋顶需加固", InstallForecastDaoOpe.queryByProjectId(activity, "101").getOthersupplementary());
    }
}
