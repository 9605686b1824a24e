/*
 * Exercises RootActivity after signing in through the login screen against a StandIn server seeded
 * with one user and a qualification/refresh state. openHome takes that state and extra reads as
 * raw JSON fragments, so each test decides which tabs, reminders and dialogs the data calls for;
 * shown finds a fragment of a given class among the support fragments. The tests cover the three
 * bottom-bar tabs, the workbench without functions for viewType 1, the reminder dialogs, a red
 * packet held back while the screen is stopped, and the double back press that exits. After each
 * test the home screen is destroyed, the home state Screens keeps is reset and the server is
 * stopped.
 */
package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.HetongActivity;
import com.selrotix.tanwinpb.activity.mine.PersonCertifyActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.view.BottomBar;
import com.selrotix.tanwinpb.view.InviteSalesmanHintDialog;
import com.selrotix.tanwinpb.view.RealnameAuthenticationHintDialog;
import com.selrotix.tanwinpb.view.RedPacketDialog;
import com.selrotix.tanwinpb.view.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home screen: its three tabs and the reminders it shows on arrival.
 */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    private StandInServer server;
    private ActivityController<RootActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        Screens.resetHome();
        StandIn.stop(server);
    }

    /** Signs in through the login screen and opens the home screen it starts. */
    private RootActivity openHome(String state, String reads) throws Exception {
        // reads is appended right after the refresh state, so when not empty it must begin with a
        // comma; the tests pass either "" or a string starting with ", ".
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/refresh\": " + state + reads + "}"));
        controller = Robolectric.buildActivity(RootActivity.class, Screens.signInOnLogin("13900000001", "s3cret")).setup();
        return controller.get();
    }

    private static <T extends Fragment> T shown(RootActivity activity, Class<T> type) {
        // Returns the first attached fragment of the class, or null if there is none; dialogs are
        // found the same way.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void theThreeTabsShowHomeWorkbenchAndMine() throws Exception {
        RootActivity activity = openHome("{\"status\": 1, \"viewType\": 2}",
                ", \"workbench/index\": {\"buttons\": [{\"buttonType\": 40}, {\"buttonType\": 60, \"buttonUrl\": \"http://127.0.0.1/calc\"}]},"
                        + "\"qualification/mine/info\": {\"name\": \"张三\", \"phone\": \"13900000001\", \"quali\": \"已认证\"}");
        BottomBar bar = (BottomBar) activity.findViewById(R.id.bottomBar);
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.contentContainer);
        // The first tab is a ReactRootView whose first child shows text containing TanwinAppIndex.
        assertTrue(container.getChildAt(0) instanceof ReactRootView);
        assertTrue(((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString().contains("TanwinAppIndex"));

        // Child 1 of the bar is the workbench tab.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView buttons = (RecyclerView) shown(activity, WorkbenchFragment.class).getView().findViewById(R.id.recycler_view);
        // Two button entries give two rows: type 40 leads to HetongActivity, and type 60 opens its
        // buttonUrl in BannerInfoActivity.
        StandIn.await(() -> Screens.rows(buttons) == 2);
        assertEquals("资料下载", ((TextView) buttons.getChildAt(0).findViewById(R.id.chlid_tv)).getText().toString());
        buttons.getChildAt(0).performClick();
        assertEquals(HetongActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling between the two taps lets the first tap's work finish before the second.
        shadowOf(Looper.getMainLooper()).idle();
        buttons.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerInfoActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/calc", web.getStringExtra("url"));

        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = shown(activity, MineFragment.class).getView();
        StandIn.await(() -> "张三".equals(((TextView) mine.findViewById(R.id.name)).getText().toString()));
        // The bar records the checked tab, and switching tabs hides the workbench fragment without
        // removing it.
        assertEquals(2, bar.currentCheckedIndex);
        assertFalse(shown(activity, WorkbenchFragment.class).isVisible());
    }

    @Test
    public void aQualificationStateOfViewType1GetsTheWorkbenchWithoutFunctions() throws Exception {
        // viewType 1 brings in NoFunctionWorkbenchFragment, which never asks for workbench/index.
        RootActivity activity = openHome("{\"status\": 0, \"viewType\": 1}", "");
        ((BottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shown(activity, NoFunctionWorkbenchFragment.class));
        assertTrue(server.received("workbench/index").isEmpty());
    }

    @Test
    public void remindersShowWhenTheDataSaysSo() throws Exception {
        // Storage permissions and a connected Wi-Fi network are set up before openHome, so the
        // home screen starts with both in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // This state, together with the version and red-packet answers, brings up the update,
        // real-name, invite and red-packet dialogs.
        RootActivity activity = openHome("{\"status\": 1, \"viewType\": 2, \"redPacket\": true, \"inviteCount\": 3, \"remind\": true}",
                ", \"sys/version\": {\"android\": \"99\", \"url\": \"http://127.0.0.1/app.apk\"}"
                        + ", \"user/openRedPacket\": {\"money\": \"8.88\"}");
        StandIn.await(() -> shown(activity, UpdateAppDialog.class) != null && shown(activity, RealnameAuthenticationHintDialog.class) != null);
        InviteSalesmanHintDialog invite = shown(activity, InviteSalesmanHintDialog.class);
        // inviteCount 3 appears in the invite dialog's text.
        assertEquals("有3家公司邀请你成为业务员", ((TextView) invite.getView().findViewById(R.id.hint_text)).getText().toString());
        assertEquals("发现新版本，是否立即更新？", ((TextView) shown(activity, UpdateAppDialog.class).getView()
                .findViewById(R.id.hint_text)).getText().toString());

        RealnameAuthenticationHintDialog realname = shown(activity, RealnameAuthenticationHintDialog.class);
        realname.getView().findViewById(R.id.hint_confirm).performClick();
        // Moves the clock on 450 ms before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(PersonCertifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Confirming also reports the reminder to realNameAuth/remind.
        StandIn.await(() -> !server.received("realNameAuth/remind").isEmpty());

        // The red packet dialog shows only after the clock moves on; a one-second advance is
        // enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RedPacketDialog redPacket = shown(activity, RedPacketDialog.class);
        // Opening sends user/openRedPacket, and the money in its answer is shown in the dialog.
        redPacket.getView().findViewById(R.id.open_bt).performClick();
        StandIn.await(() -> !server.received("user/openRedPacket").isEmpty());
        TextView money = (TextView) redPacket.getView().findViewById(R.id.money);
        StandIn.await(() -> money.getText().toString().contains("8.88"));
    }

    @Test
    public void aRedPacketDueWhileTheScreenIsStoppedShowsWhenItReturns() throws Exception {
        RootActivity activity = openHome("{\"status\": 1, \"viewType\": 2, \"redPacket\": true}", "");
        // While stopped, 1.5 seconds pass and no red packet appears.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shown(activity, RedPacketDialog.class));

        // After restart and resume, one more second brings the dialog up.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shown(activity, RedPacketDialog.class));
    }

    @Test
    public void noReminderShowsWhenTheDataHasNone() throws Exception {
        RootActivity activity = openHome("{\"status\": 1, \"viewType\": 2}", "");
        // Waits for a second refresh read, then gives background work 300 ms and the main looper
        // two seconds, so any reminder would have had time to show.
        StandIn.await(() -> server.received("qualification/refresh").size() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The support DialogFragment is the base class checked, so every support dialog
            // counts.
            assertFalse(fragment instanceof DialogFragment);
        }
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        RootActivity activity = openHome("{\"status\": 1, \"viewType\": 2}", "");
        // One back press is a down event and an up event; the first press only shows the
        // press-again toast.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A second press right after the first finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
