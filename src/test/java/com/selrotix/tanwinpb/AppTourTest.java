package com.selrotix.tanwinpb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.activity.home.BannerInfoActivity;
import com.selrotix.tanwinpb.activity.home.EntrypPriceActivity;
import com.selrotix.tanwinpb.activity.home.EquipmentProcurementActivity;
import com.selrotix.tanwinpb.activity.home.MineFragment;
import com.selrotix.tanwinpb.activity.home.ProgectListActivity;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.activity.home.WorkbenchFragment;
import com.selrotix.tanwinpb.activity.mine.AboutUsActivity;
import com.selrotix.tanwinpb.activity.mine.HetongActivity;
import com.selrotix.tanwinpb.activity.mine.InviteDistributionActivity;
import com.selrotix.tanwinpb.activity.mine.MyEarningsActivity;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.activity.mine.NewBanksListActivity;
import com.selrotix.tanwinpb.activity.mine.PersonManagerActivity;
import com.selrotix.tanwinpb.activity.mine.ReputationActivity;
import com.selrotix.tanwinpb.activity.login.SettingActivity;
import com.selrotix.tanwinpb.activity.qualification.QualificationActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.task.NewSingleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app as a user meets it from the start command's first screen: the launcher's guide, sign-in,
 * the home screen's three tabs, every workbench entry and every row of the mine tab, each screen
 * started with what the app hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTourTest {

    private StandInServer server;
    /**
     * Holds every controller built by show, in build order, so tearDown can take each through its
     * remaining lifecycle.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        Screens.resetHome();
        StandIn.stop(server);
    }

    private Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the returned activity is on screen and
        // clickable.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** The screen the activity opened last, started as the app starts it. */
    private Activity next(Activity from) throws Exception {
        // Idling first runs posted work, such as a click handler's startActivity, before the
        // started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the oldest started intent, so successive calls walk the
        // queue; when nothing was started, next returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    private static <T extends Fragment> T shown(RootActivity home, Class<T> type) {
        // The first attached fragment of the type wins; if none is attached, the test fails with
        // an AssertionError.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void fromTheFirstStartToEveryWorkbenchEntryAndMineRow() throws Exception {
        StringBuilder buttons = new StringBuilder();
        for (int type = 10; type <= 90; type += 10) {
            buttons.append(type > 10 ? ", " : "").append("{\"buttonType\": ").append(type)
                    .append(", \"buttonUrl\": \"http://127.0.0.1/w").append(type).append("\"}");
        }
        // The phone and password typed in on the sign-in screen must match this user, whose
        // roleSign is PARTNER:APP.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\","
                + " \"name\": \"张三\", \"roleSign\": \"PARTNER:APP\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 1, \"viewType\": 2},"
                + "\"workbench/index\": {\"buttons\": [" + buttons + "]},"
                + "\"qualification/mine/info\": {\"name\": \"张三\", \"phone\": \"13900000001\", \"quali\": \"市场创客\"}}"));

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity guide = show(launcher);
        guide.findViewById(R.id.go_tv).performClick();
        Activity login = next(guide);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.edt_pas)).setText("s3cret");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.tv_login).performClick();
        // The sign-in answer comes from the server off the main thread, so the test waits until
        // something has started; peek leaves that intent for next to take.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        RootActivity home = (RootActivity) next(login);
        // Draining the queue matters because next takes the oldest intent, and the workbench loop
        // must see only the intent from each tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue; // the permission request the home screen makes on arrival
        }

        ((android.view.ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Idling commits the tab switch's fragment transaction before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = (RecyclerView) shown(home, WorkbenchFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits for nine rows, one per seeded button, since the list fills only after the server
        // answers.
        StandIn.await(() -> Screens.rows(entries) == 9);
        // Expected classes in row order; the fifth and sixth entries both open BannerInfoActivity.
        Class<?>[] workbench = {ProgectListActivity.class, PersonManagerActivity.class, EquipmentProcurementActivity.class,
                HetongActivity.class, BannerInfoActivity.class, BannerInfoActivity.class, NewSingleActivity.class,
                EntrypPriceActivity.class, InviteDistributionActivity.class};
        for (int i = 0; i < workbench.length; i++) {
            entries.getChildAt(i).performClick();
            // Each opened screen is kept in the controller list, while taps keep going to home.
            assertEquals(workbench[i], next(home).getClass());
        }

        ((android.view.ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = shown(home, MineFragment.class).getView();
        // Parallel arrays: the i-th row must open the i-th class in screens.
        int[] rows = {R.id.my_earning_ll, R.id.my_reputation_ll, R.id.my_aptitude_ll, R.id.my_contract_ll,
                R.id.my_bankno_ll, R.id.my_aboutus_ll, R.id.my_setting};
        Class<?>[] screens = {MyEarningsActivity.class, ReputationActivity.class, QualificationActivity.class,
                MycompactActivity.class, NewBanksListActivity.class, AboutUsActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i], next(home).getClass());
        }
    }
}
