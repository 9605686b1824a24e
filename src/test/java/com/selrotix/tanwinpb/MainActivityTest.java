package com.selrotix.tanwinpb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.king.view.superslidingpanelayout.SuperSlidingPaneLayout;
import com.selrotix.backend.StandInServer;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;
import com.selrotix.tanwinpb.activity.calendar.CalendarActivity;
import com.selrotix.tanwinpb.activity.home.HomePageActivity;
import com.selrotix.tanwinpb.activity.homepage.PerformanceStatisticsActivity;
import com.selrotix.tanwinpb.activity.login.ChangePsActivity;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.utils.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The main screen behind the sliding pane: the pane's rows for the stored role, the choice dialog
 * for roles, market and build channels, and the screens its rows and icons open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Two roles; picking 施工方 must send BUILDER:APP.
     */
    private static final String ROLES = "\"role/user/list\": {\"roleList\": [{\"roleName\": \"业务员\", \"roleSign\": \"SALESMAN:APP\"},"
            + " {\"roleName\": \"施工方\", \"roleSign\": \"BUILDER:APP\"}]}";
    /**
     * Channel ids 11 and 12; picking 光伏之家 must send 12, which the server records as the string
     * "12".
     */
    private static final String PARTNERS = "\"partner/channel/user/list\": {\"partnerChannelList\": [{\"partnerChannelId\": 11, \"partnerName\": \"阳光渠道\"},"
            + " {\"partnerChannelId\": 12, \"partnerName\": \"光伏之家\"}]}";
    private static final String BUILDERS = "\"build/channel/user/list\": {\"buildChannelList\": [{\"buildChannelId\": 21, \"buildChannelName\": \"华东施工\"},"
            + " {\"buildChannelId\": 22, \"buildChannelName\": \"华南施工\"}]}";
    /**
     * Joined by commas to form the inside of the reads object that data wraps.
     */
    private static final String LISTS = ROLES + ", " + PARTNERS + ", " + BUILDERS;

    private StandInServer server;
    private MainActivity activity;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static JsonObject data(String reads) {
        return StandIn.data("\"users\": [{\"phone\": \"13900000002\", \"password\": \"s3cret\", \"t\": \"token-2\"}],"
                + "\"reads\": {" + reads + "}");
    }

    /** Stores the signed-in user as sign-in leaves it and opens the main screen, waiting for its three lists' answers. */
    private void open(String roleSign) throws Exception {
        UserBean user = new UserBean();
        user.setPhone("13900000002");
        user.setT("token-2");
        user.setName("李四");
        user.setRoleSign(roleSign);
        user.setPartnerName("阳光渠道");
        user.setBuildChannelName("华东施工");
        AppUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        // The count taken before building lets the wait work when open runs several times in one
        // test; the same value is compared with all three lists, whose counts rise together by one
        // per opening.
        int sent = server.received("partner/channel/user/list").size();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> server.received("partner/channel/user/list").size() > sent
                && server.received("build/channel/user/list").size() > sent && server.received("role/user/list").size() > sent
                && !ShadowDialog.getLatestDialog().isShowing());
        // Extra fake time so work posted after the answers has run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the click settle, so the next tap is taken. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a pane row that opens a choice dialog, again until its list has arrived and it opens. */
    private void openChoice(int id) throws InterruptedException {
        // The tap is retried inside the wait: taps before the list has arrived only toast and open
        // nothing.
        StandIn.await(() -> {
            click(id);
            return dialog() != null;
        });
        ShadowToast.reset(); // the "no list yet" toasts of the taps before
    }

    private DialogFragment dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog fragment with this tag is attached to the platform fragment manager.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("DialogFragment");
    }

    /** Taps the row of the open choice dialog showing this text and returns the dialog's title. */
    private String choose(String row) {
        View dialog = dialog().getView();
        Screens.rows((RecyclerView) dialog.findViewById(R.id.recycler_dialog_homepage));
        Screens.withText(dialog, row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title is read from the same dialog view after the tap.
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Lets the pane's slide run its course; the pane moves only when computeScroll runs. */
    private void settle(SuperSlidingPaneLayout pane) {
        // 200 steps of 16 ms give 3.2 seconds of fake time, with computeScroll called by hand at
        // each step.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pane.computeScroll();
        }
    }

    @Test
    public void paneShowsTheRowsOfTheStoredRole() throws Exception {
        server = StandIn.start(data(LISTS));

        // Each open re-stores the user with another role and builds a new activity. SALESMAN must
        // show items 2, 4, 5 and 6. PARTNER must show 4, 5 and 6, BUILDER 3, 5 and 6, and MARKET,
        // a role matching none of these, only 6.
        open("SALESMAN:APP");
        assertEquals("李四", text(R.id.tv_window_name));
        assertEquals("默认市场通道: 阳光渠道", text(R.id.partnerName));
        assertEquals("默认施工通道: 华东施工", text(R.id.buildChannelName));
        assertTrue(shown(R.id.layout_item2) && !shown(R.id.layout_item3) && shown(R.id.layout_item4)
                && shown(R.id.layout_item5) && shown(R.id.layout_item6));
        // The list request carries the stored token as parameter t.
        assertEquals("token-2", server.received("role/user/list").get(0).get("t"));

        open("PARTNER:APP");
        assertTrue(!shown(R.id.layout_item2) && !shown(R.id.layout_item3) && shown(R.id.layout_item4)
                && shown(R.id.layout_item5) && shown(R.id.layout_item6));

        open("BUILDER:APP");
        assertTrue(!shown(R.id.layout_item2) && shown(R.id.layout_item3) && !shown(R.id.layout_item4)
                && shown(R.id.layout_item5) && shown(R.id.layout_item6));

        open("MARKET:APP");
        assertTrue(!shown(R.id.layout_item2) && !shown(R.id.layout_item3) && !shown(R.id.layout_item4)
                && !shown(R.id.layout_item5) && shown(R.id.layout_item6));
    }

    @Test
    public void iconsOpenHomePageNoticeCenterAndCalendar() throws Exception {
        server = StandIn.start(data(LISTS));
        open("SALESMAN:APP");

        click(R.id.img_task_center);
        assertEquals(HomePageActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(R.id.img_notice_message);
        assertEquals(NoticeCenterActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(R.id.img_calendar);
        assertEquals(CalendarActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(R.id.img_wait);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started());
    }

    @Test
    public void statisticsAndPasswordRowsOpenTheirScreensAndLeavingSignsOut() throws Exception {
        server = StandIn.start(data(LISTS));
        open("PARTNER:APP");

        click(R.id.layout_item4);
        Intent statistics = Screens.started();
        assertEquals(PerformanceStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        // The statistics screen receives the stored roleSign as an extra.
        assertEquals("PARTNER:APP", statistics.getStringExtra("roleSign"));
        click(R.id.layout_item6);
        assertEquals(ChangePsActivity.class.getName(), Screens.started().getComponent().getClassName());

        click(R.id.tv_leave);
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        // Leaving must clear the stored user and finish the main screen as well as open sign-in.
        assertNull(AppUtil.getUserInfo(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingARoleSwitchesTheUserAndClosesThePane() throws Exception {
        // The variant is set up to answer role/user/change with roleSign BUILDER:APP: a new token,
        // token-3, and build channel 华南施工.
        server = StandIn.start(data(LISTS + ", \"role/user/change\": {\"$variants\": [{\"params\": {\"roleSign\": \"BUILDER:APP\"},"
                + " \"data\": {\"t\": \"token-3\", \"phone\": \"13900000002\", \"name\": \"李四\", \"roleSign\": \"BUILDER:APP\","
                + " \"partnerName\": \"阳光渠道\", \"buildChannelName\": \"华南施工\"}}]}"));
        open("SALESMAN:APP");
        SuperSlidingPaneLayout pane = (SuperSlidingPaneLayout) activity.findViewById(R.id.drawer_layout);
        // The window icon opens the pane, and settle lets the slide finish.
        click(R.id.img_window);
        settle(pane);
        assertTrue(pane.isOpen());
        // tv_leave fades with the pane: alpha 1 when open, 0 when closed.
        assertEquals(1f, activity.findViewById(R.id.tv_leave).getAlpha(), 0.01f);

        openChoice(R.id.layout_item5);
        assertEquals("请选择您的角色", choose("施工方"));
        // A role switch requests the role list again, and that second request must carry token-3
        // from the change reply.
        StandIn.await(() -> server.received("role/user/list").size() == 2);
        assertEquals("BUILDER:APP", server.received("role/user/change").get(0).get("roleSign"));
        assertEquals("BUILDER:APP", AppUtil.getUserInfo(activity).getRoleSign());
        assertEquals("token-3", server.received("role/user/list").get(1).get("t"));
        assertEquals("默认施工通道: 华南施工", text(R.id.buildChannelName));
        assertTrue(!shown(R.id.layout_item2) && shown(R.id.layout_item3) && !shown(R.id.layout_item4));
        // After the switch the pane closes without any tap.
        settle(pane);
        assertFalse(pane.isOpen());
        assertEquals(0f, activity.findViewById(R.id.tv_leave).getAlpha(), 0.01f);
    }

    @Test
    public void choosingAMarketChannelMovesTheSalesmanThere() throws Exception {
        server = StandIn.start(data(LISTS));
        open("SALESMAN:APP");

        openChoice(R.id.layout_item2);
        assertEquals("请选择市场通道", choose("光伏之家"));
        StandIn.await(() -> "默认市场通道: 光伏之家".equals(text(R.id.partnerName)));
        assertEquals("12", server.received("partner/channel/user/change").get(0).get("partnerChannelId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingABuildChannelMovesTheBuilderThere() throws Exception {
        server = StandIn.start(data(LISTS));
        open("BUILDER:APP");

        openChoice(R.id.layout_item3);
        assertEquals("请选择施工通道", choose("华南施工"));
        StandIn.await(() -> "默认施工通道: 华南施工".equals(text(R.id.buildChannelName)));
        assertEquals("22", server.received("build/channel/user/change").get(0).get("buildChannelId"));
    }

    @Test
    public void emptyListsOpenNoDialog() throws Exception {
        // All three lists are empty, so neither choice dialog has rows to offer.
        server = StandIn.start(data("\"role/user/list\": {\"roleList\": []}, \"partner/channel/user/list\": {\"partnerChannelList\": []},"
                + " \"build/channel/user/list\": {\"buildChannelList\": []}"));
        open("SALESMAN:APP");

        // Uses click rather than openChoice, because no dialog ever opens and each tap only
        // toasts.
        click(R.id.layout_item5);
        assertEquals("没有更多角色", ShadowToast.getTextOfLatestToast());
        click(R.id.layout_item2);
        assertEquals("没有更多市场通道", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
    }

    @Test
    public void refusedChannelChangeKeepsTheChannel() throws Exception {
        // The channel-change request is refused with code 1 and a message, while the lists still
        // answer.
        server = StandIn.start(StandIn.refuse(data(LISTS), "partner/channel/user/change", 1, "该渠道已停用"));
        open("SALESMAN:APP");

        openChoice(R.id.layout_item2);
        choose("光伏之家");
        // A progress dialog shows while the change request is in flight.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("默认市场通道: 阳光渠道", text(R.id.partnerName));
        // Neither a success toast nor the refusal message is shown, and the old channel stays.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutOnTheServerGoesBackToSignIn() throws Exception {
        // The role list is refused with 401, and ROLES is left out of the reads.
        server = StandIn.start(StandIn.refuse(data(PARTNERS + ", " + BUILDERS), "role/user/list", 401, "未登录"));
        // Only a token and a role are stored, with no name or channels.
        UserBean user = new UserBean();
        user.setT("token-2");
        user.setRoleSign("PARTNER:APP");
        AppUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the activity to finish, which the 401 leads to.
        StandIn.await(() -> activity.isFinishing());

        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        // The stored user is cleared as well as sign-in being opened.
        assertNull(AppUtil.getUserInfo(activity));
    }
}
