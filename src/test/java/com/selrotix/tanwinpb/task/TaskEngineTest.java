/*
 * Exercises the home page, TaskEngineActivity and RiskManagementListInfoActivity against a local
 * server, signed in with the role string RISK:APP. READS supplies one home group of four functions
 * (10, 20, 170, 180), the user's order state, order lists that hold one order only when listType
 * is 170, and one order detail. Most tests build the engine with the intent the home page would
 * send, the group plus the tapped position, then follow taps into the list, the state menu, the
 * detail screen and its dialog. They assert on the started intents, the shown texts and the
 * parameters the server received. start must run before anything else, and tearDown stops the
 * server.
 */
package com.selrotix.tanwinpb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;
import com.selrotix.tanwinpb.activity.home.HomePageActivity;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.bean.HomePageBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home page's function groups and the task engine they open: one list page per function
 * (page A for most), the order state menu, and the risk-management order detail page A opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskEngineTest {

    /**
     * Started by start and stopped in tearDown; received(path) is used to check what each screen
     * sent.
     */
    private StandInServer server;

    /** The home page's groups, the orders of list type 170 and the order detail they open. */
    private static final String READS = "\"index\": {\"indexUrl\": [{\"img\": \"http://127.0.0.1/files/banner.jpg\", \"url\": \"\"}],"
            + " \"list\": [{\"title\": \"风控\", \"formList\": [10, 20, 170, 180]}]},"
            + " \"order/user/state/info\": {\"singleState\": 0},"
            + " \"order/list\": {\"$variants\": [{\"params\": {\"listType\": \"170\"}, \"data\": {\"list\": ["
            + OrderListPagesTest.order(31, "王五", "[7]") + "]}}, {\"data\": {\"list\": []}}]},"
            + " \"order/detail\": {\"projectNo\": \"NO31\", \"date\": \"2024-06-01\", \"ownerName\": \"王五\","
            + " \"ownerPhone\": \"13800000001\", \"address\": \"杭州市余杭区\", \"statusStr\": \"待征信\", \"statusColor\": 2,"
            + " \"enterName\": \"光明安装\"}";

    /**
     * The sign-in token and the users entry share the same token, so calls carrying it are treated
     * as this user's; a non-null refusedPath is refused with the message the state test expects.
     */
    private void start(String refusedPath) throws Exception {
        Screens.signIn("13900000001", "token-1", "RISK:APP");
        com.google.gson.JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + READS + "}");
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3004, "今日已收工"));
    }

    /** The task engine as the home page opens it: the group's functions and the tapped one's place. */
    private static Intent engine(int position) {
        // Parses the same group that READS gives the home page, so the engine gets what a tile tap
        // would pass; position is an index into formList, and 2 picks function 170.
        HomePageBean.ListBean group = new com.google.gson.Gson().fromJson("{\"title\": \"风控\", \"formList\": [10, 20, 170, 180]}",
                HomePageBean.ListBean.class);
        return new Intent().putExtra("homepagelist", group).putExtra("position", position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        // Only the server needs stopping here; the activities built by the tests are left as they
        // are.
        StandIn.stop(server);
    }

    @Test
    public void theHomePageShowsTheGroupsAndATileOpensTheTaskEngineAtItsFunction() throws Exception {
        start(null);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        RecyclerView groups = (RecyclerView) home.findViewById(R.id.recycler_view);
        // The home read has a single group, so the outer list settles at one row once the read has
        // arrived.
        StandIn.await(() -> Screens.rows(groups) == 1);
        assertEquals("风控", text(groups.getChildAt(0), R.id.title));
        RecyclerView tiles = (RecyclerView) groups.getChildAt(0).findViewById(R.id.child_recycler);
        // One tile per function in formList; tile 2 stands for function 170 and carries the title
        // the engine later shows for that page.
        assertEquals(4, Screens.rows(tiles));
        assertEquals("待征信", text(tiles.getChildAt(2), R.id.chlid_tv));

        tiles.getChildAt(0).findViewById(R.id.child_item).performClick();
        // Tile 0 (function 10) opens NewSingleActivity instead of the task engine.
        assertEquals(NewSingleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Runs what the tile click posted before the header button is clicked, which opens the
        // notice center.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.title_back_rl).performClick();
        assertEquals(NoticeCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tiles.getChildAt(2).findViewById(R.id.child_item).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskEngineActivity.class.getName(), opened.getComponent().getClassName());
        // Tile 2 opens the engine with position 2 and the whole group, passed as a Parcelable with
        // all four functions.
        assertEquals(2, opened.getIntExtra("position", -1));
        assertEquals(Arrays.asList(10, 20, 170, 180),
                ((HomePageBean.ListBean) opened.getParcelableExtra("homepagelist")).getFormList());
        TaskEngineActivity engine = Robolectric.buildActivity(TaskEngineActivity.class, opened).setup().get();
        ViewPager pager = (ViewPager) engine.findViewById(R.id.viewPager);
        // The engine opens on the page of the tapped function, so its title matches tile 2's.
        assertEquals("待征信", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void theEngineShowsAPagePerFunctionAndItsListOpensTheOrderAndItsButtons() throws Exception {
        start(null);
        TaskEngineActivity engine = Robolectric.buildActivity(TaskEngineActivity.class, engine(2)).setup().get();
        ViewPager pager = (ViewPager) engine.findViewById(R.id.viewPager);
        // The group has four functions but the pager has three pages, and position 2 lands on page
        // 1, so one of the two functions before 170 has no page in the engine.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("待征信", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, pager.getCurrentItem());
        // Waits for the list read with listType 170; anyMatch is used because other pages may
        // fetch too, and the read answers those with an empty list.
        StandIn.await(() -> server.received("order/list").stream().anyMatch(call -> "170".equals(call.get("listType"))));
        View page = null;
        // The pager keeps neighbouring pages' fragments alive, so the shown one is picked by its
        // user-visible hint; if none matches, page stays null and the next line throws.
        for (Fragment fragment : engine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PageFragmentA && fragment.getUserVisibleHint()) {
                page = fragment.getView();
            }
        }
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // One row, the only order in the 170 variant of the list read.
        StandIn.await(() -> Screens.rows(list) == 1);
        assertEquals("王五", text(list.getChildAt(0), R.id.ownerName));

        list.getChildAt(0).performClick();
        // A row click opens the detail with the list type, the order's button types ([7] from its
        // JSON) and the order itself as a Parcelable.
        Intent detail = shadowOf(engine).getNextStartedActivity();
        assertEquals(RiskManagementListInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("170", detail.getStringExtra("listType"));
        assertEquals(Arrays.asList(7), detail.getIntegerArrayListExtra("buttonTypes"));
        assertEquals(31, ((TaskListBean.ListBean) detail.getParcelableExtra("bean")).getProjectId());

        // The row's first button, for button type 7, opens face signing with the project id passed
        // as a string.
        list.getChildAt(0).findViewById(R.id.btn_1_1).performClick();
        Intent sign = shadowOf(engine).getNextStartedActivity();
        assertEquals(FaceSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("31", sign.getStringExtra("projectId"));
    }

    @Test
    public void theOrderStateMenuSwitchesBetweenTakingOrdersAndKnockingOff() throws Exception {
        start(null);
        TaskEngineActivity engine = Robolectric.buildActivity(TaskEngineActivity.class, engine(0)).setup().get();
        StandIn.await(() -> server.received("order/user/state/info").size() == 1);
        // Advancing the clock 400 ms runs work posted with a delay after the state read, so the
        // menu button is shown by the time it is checked; singleState 0 shows as 接单.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, engine.findViewById(R.id.title_complete).getVisibility());
        assertEquals("接单", text(engine.getWindow().getDecorView(), R.id.title_complete_tv));

        engine.findViewById(R.id.title_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) Screens.inWindows("收工").getParent()).performClick();
        StandIn.await(() -> "收工".equals(text(engine.getWindow().getDecorView(), R.id.title_complete_tv)));
        // The change sends singleState 1, and the title shows the picked label only after the
        // server accepts it, as the refused case shows.
        assertEquals("1", server.received("order/user/state/change").get(0).get("singleState"));
    }

    @Test
    public void aRefusedStateChangeShowsTheServersMessageAndKeepsTheState() throws Exception {
        start("order/user/state/change");
        TaskEngineActivity engine = Robolectric.buildActivity(TaskEngineActivity.class, engine(0)).setup().get();
        StandIn.await(() -> server.received("order/user/state/info").size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        engine.findViewById(R.id.title_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) Screens.inWindows("收工").getParent()).performClick();
        // With the change refused, the server's message is toasted and the title keeps its old
        // label.
        StandIn.await(() -> "今日已收工".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("接单", text(engine.getWindow().getDecorView(), R.id.title_complete_tv));
    }

    @Test
    public void theRiskOrderDetailShowsTheOrderAndItsButtonsAct() throws Exception {
        start(null);
        // The detail is built directly with the intent a list row would send, here with button
        // types 7 and 8.
        TaskListBean.ListBean bean = new com.google.gson.Gson().fromJson(OrderListPagesTest.order(31, "王五", "[7, 8]"),
                TaskListBean.ListBean.class);
        Intent intent = new Intent().putExtra("bean", bean).putExtra("listType", "170")
                .putIntegerArrayListExtra("buttonTypes", new ArrayList<>(Arrays.asList(7, 8)));
        RiskManagementListInfoActivity detail = Robolectric.buildActivity(RiskManagementListInfoActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The wait ends when the order number from the detail read is shown; that read is sent
        // with the project id and list type taken from the intent.
        StandIn.await(() -> "NO31".equals(text(screen, R.id.orderNo)));
        assertEquals("31", server.received("order/detail").get(0).get("projectId"));
        assertEquals("170", server.received("order/detail").get(0).get("listType"));
        assertEquals("光明安装", text(screen, R.id.partnerName));
        // Two button types show the two-button row, whose first button is the face-sign one.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.type_two).getVisibility());
        assertEquals("面签", text(screen, R.id.btn_2_1));

        detail.findViewById(R.id.btn_2_1).performClick();
        assertEquals(FaceSignActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.btn_2_2).performClick();
        // The second button (type 8) opens a confirmation dialog under the tag "dialog", showing
        // the owner's name and phone joined by a dash.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertEquals("王五-13800000001", text(dialog, R.id.distribution_detail_tv));
        dialog.findViewById(R.id.distribution_sure_tv).performClick();
        StandIn.await(detail::isFinishing);
        // Confirming sends project/build/start with projectId as a JSON array string of ids, and
        // the detail screen finishes.
        assertEquals("[\"31\"]", server.received("project/build/start").get(0).get("projectId"));
    }
}
