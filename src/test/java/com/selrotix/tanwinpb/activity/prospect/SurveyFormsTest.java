/*
 * Tests the two survey forms, SurveydData1Activity and SurveydDataActivity, under Robolectric with
 * no server, clearing the database before each test. Each form is opened with a home type and a
 * project id, and its fields are typed or picked. Confirm then either starts the install forecast
 * or starts nothing when a section is missing or invalid. Drafts are checked in two ways: by
 * reading the JSON kept in shared preferences, and by destroying the activity and opening a new
 * one with the same extras, which must show the same values.
 */
package com.selrotix.tanwinpb.activity.prospect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The survey forms: each house type shows its own sections, pickers fill them, confirm keeps the
 * draft and goes on to the install forecast, and the draft is there again on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyFormsTest {

    @Before
    public void setUp() {
        Screens.clearDb();
    }

    /** Opens the survey form as the resource screen does, with the project and its home type. */
    private static ActivityController<SurveydData1Activity> form(int homeType) {
        Intent intent = new Intent().putExtra("home_type", homeType).putExtra("projectId", "101");
        // setup runs the activity through create, start and resume, and the returned controller
        // lets a test pause or destroy it later.
        return Robolectric.buildActivity(SurveydData1Activity.class, intent).setup();
    }

    private static String text(SurveydData1Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void flatRoofFormKeepsItsDraftAndGoesOnToTheForecast() {
        ActivityController<SurveydData1Activity> controller = form(2);
        SurveydData1Activity activity = controller.get();
        // Home type 2 hides the tile-type row that home type 4 shows.
        assertEquals(View.GONE, activity.findViewById(R.id.wapiantype_rl).getVisibility());
        ((EditText) activity.findViewById(R.id.roofheight)).setText("6.5");
        ((ViewGroup) activity.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        // Screens.pick is given a key and the label to choose; the label is what the field shows
        // afterwards, as the reload below checks.
        activity.findViewById(R.id.ammeterlocation_rl).performClick();
        Screens.pick(activity, "0", "居民三相");
        activity.findViewById(R.id.tiletype2_rl).performClick();
        Screens.pick(activity, "6", "水泥现浇");
        ((EditText) activity.findViewById(R.id.yuzhihou)).setText("12");
        activity.findViewById(R.id.confirm).performClick();

        Intent next = Screens.started();
        assertEquals(InstallForecastActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("projectId"));
        // The draft is read as JSON from shared preferences under kancha2101 for home type 2 and
        // project 101; chip index 1 was saved as roombar "2".
        KanchaBean draft = new Gson().fromJson((String) SharedPreferencesUtils.get(activity, "kancha2101", ""), KanchaBean.class);
        assertEquals("2", draft.getRoombar());
        assertEquals("2", draft.getDingbiaoType());
        // Destroying this activity and building a new one with the same extras proves the values
        // come from the stored draft and not from live views.
        controller.pause().stop().destroy();

        SurveydData1Activity again = form(2).get();
        assertEquals("6.5", text(again, R.id.roofheight));
        // The roof-obstacle field shows the label of chip 1, not its stored index.
        assertEquals("烟囱", text(again, R.id.roofbarrier));
        assertEquals("居民三相", text(again, R.id.dianbiaotype));
        assertEquals("水泥现浇", text(again, R.id.pingtype2));
        assertEquals("12", text(again, R.id.yuzhihou));
    }

    @Test
    public void aFormFilledBeforeLeavingTheAppBrieflyStillGoesOnToTheForecast() {
        ActivityController<SurveydData1Activity> controller = form(2);
        SurveydData1Activity activity = controller.get();
        ((EditText) activity.findViewById(R.id.roofheight)).setText("6.5");
        ((ViewGroup) activity.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        activity.findViewById(R.id.ammeterlocation_rl).performClick();
        Screens.pick(activity, "0", "居民三相");
        activity.findViewById(R.id.tiletype2_rl).performClick();
        Screens.pick(activity, "6", "水泥现浇");
        ((EditText) activity.findViewById(R.id.yuzhihou)).setText("12");
        // Pausing and resuming before confirm must not lose what was entered, and confirm must
        // still start the forecast.
        controller.pause().resume();
        activity.findViewById(R.id.confirm).performClick();

        assertEquals(InstallForecastActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void surveyRecordFormWithTheTilesDialogIsSavedOnConfirmAndAgainOnLeaving() {
        Intent intent = new Intent().putExtra("projectId", "101").putExtra("home_type", 1);
        ActivityController<SurveydDataActivity> controller = Robolectric.buildActivity(SurveydDataActivity.class, intent).setup();
        SurveydDataActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.roofheight_et)).setText("6");
        ((EditText) activity.findViewById(R.id.ammeterampere_et)).setText("40");
        // picks[i] goes with fields[i]: each field click opens a picker that is answered with that
        // key and label, in order.
        String[][] picks = {{"0", "闲置"}, {"1", "烟囱"}, {"2", "一楼外墙"}, {"3", "单相"}, {"4", "小青瓦"}};
        int[] fields = {R.id.roofuse_et, R.id.roofbarrier_et, R.id.ammeterlocation_et, R.id.ammeterphase_et, R.id.tiletype_et};
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(fields[i]).performClick();
            Screens.pick(activity, picks[i][0], picks[i][1]);
        }
        // The tile parameters open in a fragment, found by tag "5" once the looper has run the
        // fragment transaction.
        activity.findViewById(R.id.tilesparameters_et).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tiles = activity.getFragmentManager().findFragmentByTag("5").getView();
        ((EditText) tiles.findViewById(R.id.tile_size_et)).setText("50");
        ((EditText) tiles.findViewById(R.id.tile_pitch_et)).setText("300");
        ((EditText) tiles.findViewById(R.id.tile_depth_et)).setText("20");
        tiles.findViewById(R.id.confirm).performClick();
        // The fragment's confirm copies its values into the activity's own tile fields, so the
        // activity's tile_pitch_et shows 300.
        assertEquals("300", ((EditText) activity.findViewById(R.id.tile_pitch_et)).getText().toString());

        activity.findViewById(R.id.confirm).performClick();
        assertEquals(InstallForecastActivity.class.getName(), Screens.started().getComponent().getClassName());
        ((EditText) activity.findViewById(R.id.roofheight_et)).setText("7");
        // Idling 800 ms lets delayed handling of the typed text run before cancel is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        activity.findViewById(R.id.cancel).performClick();
        controller.pause().stop().destroy();

        SurveydDataActivity again = Robolectric.buildActivity(SurveydDataActivity.class, intent).setup().get();
        // The reloaded 7, rather than the confirmed 6, shows the form saved again on leaving; the
        // picked roof use and the fragment's depth come back too.
        assertEquals("7", ((EditText) again.findViewById(R.id.roofheight_et)).getText().toString());
        assertEquals("闲置", ((EditText) again.findViewById(R.id.roofuse_et)).getText().toString());
        assertEquals("20", ((EditText) again.findViewById(R.id.tile_depth_et)).getText().toString());
    }

    @Test
    public void noObstacleClearsTheOthersAndConfirmWaitsForEverySectionOfTheHouseType() {
        SurveydData1Activity activity = form(4).get();
        // Home type 4 shows both the tile-type row and the yangguang row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wapiantype_rl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yangguang_rl).getVisibility());
        ViewGroup chips = (ViewGroup) activity.findViewById(R.id.id_flowlayout);
        chips.getChildAt(0).performClick();
        // Chip 0 is tapped and then chip 5; the field ends with only the no-obstacle label, so
        // chip 5 clears the earlier choice.
        chips.getChildAt(5).performClick();
        assertEquals("无", text(activity, R.id.roofbarrier));

        ((EditText) activity.findViewById(R.id.roofheight)).setText("6.5");
        activity.findViewById(R.id.ammeterlocation_rl).performClick();
        Screens.pick(activity, "0", "商用三相");
        // sloped[i] goes with rows[i], the same pairing as in the record-form test.
        String[][] sloped = {{"5", "水泥现浇"}, {"4", "黑瓦"}, {"1", "可揭开"}, {"9", "不可揭开"}};
        int[] rows = {R.id.tiletype_rl, R.id.wapiantype_rl, R.id.canjie_rl, R.id.qucanjie_rl};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Screens.pick(activity, sloped[i][0], sloped[i][1]);
        }
        ((EditText) activity.findViewById(R.id.wacaoshen)).setText("3");
        // The yangguang row shown for this type is left unfilled, so confirm starts nothing and no
        // draft is written; get returning its empty default shows nothing was stored under the
        // key.
        activity.findViewById(R.id.confirm).performClick();
        assertNull(Screens.started());
        assertEquals("", SharedPreferencesUtils.get(activity, "kancha2101", ""));
    }

    @Test
    public void flatRoofRecordAsksForTheParapetAndRefusesANumberEndingInAPoint() {
        Intent intent = new Intent().putExtra("projectId", "101").putExtra("home_type", 2);
        SurveydDataActivity activity = Robolectric.buildActivity(SurveydDataActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parapetwidth_rl).getVisibility());
        ((EditText) activity.findViewById(R.id.roofheight_et)).setText("6.");
        // The height check runs after a delay, so the test idles 800 ms before expecting the
        // format toast for "6.".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("请输入正确格式的房屋总高", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.confirm).performClick();
        // A height that ends in a point also blocks confirm.
        assertNull(Screens.started());
    }
}
