/*
 * Drives ProgectListActivity under Robolectric against a StandInServer whose reads answer the
 * workbench list, filter and row-action requests. Each test then checks what the screen shows and
 * what each request carried. Most tests sign in and open the screen through open, which blocks
 * until the first rows and the agent request have arrived. tearDown destroys the screen and stops
 * the server. Requests are read back per endpoint by index from server.received, so the order of
 * loads matters: index 0 is the first page load, and later indexes are reloads caused by
 * scrolling, pulling, filtering, searching or a dialog.
 */
package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The project list (工作台 我的项目): its pages, pull to refresh, the right-hand filter, the search
 * box and each row's way on to the project, its screens and its dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgectListActivityTest {

    private StandInServer server;
    /**
     * Kept so tearDown can destroy the screen. It stays null in the test that never opens the
     * list.
     */
    private ActivityController<ProgectListActivity> controller;
    private ProgectListActivity activity;
    /**
     * The project RecyclerView. The tap and scroll helpers work on its children.
     */
    private RecyclerView list;

    /** A project of the list with these status tags and button codes (see ButtonTypeEnum). */
    static String project(int id, String owner, String tags, String buttons) {
        // The tags and buttons arguments are inserted raw as JSON arrays. For id 11: taskProjectId
        // is 111, the phone ends in 11 % 10 = 1, giving 13800000001, and goodsBatchNo is B11. The
        // delivery test expects these values back.
        return "{\"projectId\": " + id + ", \"taskProjectId\": " + (id + 100) + ", \"projectNo\": \"P" + id + "\","
                + " \"projectDate\": \"2024-06-0" + id % 10 + "\", \"ownerName\": \"" + owner + "\","
                + " \"ownerPhone\": \"1380000000" + id % 10 + "\", \"address\": \"杭州市余杭区\", \"bevel\": \"1\","
                + " \"goodsBatchNo\": \"B" + id + "\", \"statusList\": " + tags + ", \"buttons\": " + buttons + "}";
    }

    /** The filter options: agent, salesman and status sections, two statuses and one agent with one salesman. */
    private static final String CONDITIONS = "\"workbench/list/condition\": {\"conditionList\": [10, 20, 40],"
            + " \"conditionStatusList\": [{\"projectStatus\": 10, \"info\": \"待勘察\"}, {\"projectStatus\": 20, \"info\": \"施工中\"}]},"
            + " \"workbench/list/agent\": {\"list\": [{\"agentUserId\": 7, \"agentCompanyName\": \"光明代理\"}]},"
            + " \"workbench/list/salesman\": {\"list\": [{\"userId\": 9, \"userName\": \"赵业务\"}]}";

    /**
     * Adds the filter reads and the given project answer to one user, whose token-1 matches the
     * token open signs in with.
     */
    private JsonObject data(String projects) {
        return StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + CONDITIONS + ", \"workbench/list/project\": " + projects + "}");
    }

    /**
     * Signs in, starts the server and sets up the screen. It then waits until the list shows
     * exactly rows rows and the agent list has been asked for exactly once, so later assertions
     * start from a settled first load.
     */
    private void open(JsonObject data, int rows) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(data);
        controller = Robolectric.buildActivity(ProgectListActivity.class).setup();
        activity = controller.get();
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(list) == rows && server.received("workbench/list/agent").size() == 1);
    }

    private void open(String first, String second) throws Exception {
        // A first page of exactly two projects.
        open(data("{\"list\": [" + first + ", " + second + "]}"), 2);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the row's action button showing this text. */
    private void tapButton(int row, String label) {
        // A row's action buttons live in their own nested RecyclerView. rows is called on it
        // before the lookup, as it is before every child lookup in these tests.
        RecyclerView buttons = (RecyclerView) list.getChildAt(row).findViewById(R.id.child_recycler);
        Screens.rows(buttons);
        Screens.withText(buttons, label).performClick();
        // Idling runs whatever the click posted, such as starting a screen or showing a dialog,
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The row dialogs are DialogFragments added under the tag "dialog". The looper is idled
        // first so a dialog that was just shown is attached, and each call fetches it again.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /** Closes the screen, so it leaves the event bus the other tests' screens post to. */
    @After
    public void tearDown() {
        // controller is null when a test built its own host instead of opening the list.
        if (controller != null) {
            controller.destroy();
        }
        StandIn.stop(server);
    }

    @Test
    public void listShowsTheProjectsAndOpensOneWithItsDetails() throws Exception {
        // The first project has two status tags and button code 7, and the second has neither, so
        // both the filled and the empty row layouts are checked.
        open(project(11, "张三", "[{\"colorType\": 3, \"info\": \"风控\"}, {\"colorType\": 5, \"info\": \"施工\"}]", "[7]"),
                project(12, "李四", "[]", "[]"));
        // The first load asks for page 1 with an empty status filter.
        assertEquals("1", server.received("workbench/list/project").get(0).get("pageNo"));
        assertEquals("[]", server.received("workbench/list/project").get(0).get("statusList"));
        View first = list.getChildAt(0);
        assertEquals("订单号：P11", text(first, R.id.orderNo));
        // With two tags, the second tag's text is shown in state_2.
        assertEquals("施工", text(first, R.id.state_2));
        // A project with no tags hides state_1, and one with no buttons hides its whole button
        // strip.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.state_1).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.child_recycler_ll).getVisibility());

        // The info area opens the details screen with projectId as a string and the row's bean as
        // a parcelable.
        first.findViewById(R.id.project_info).performClick();
        Intent opened = Screens.started();
        assertEquals(ProgectDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("projectId"));
        assertEquals("张三", ((TaskListBean.ListBean) opened.getParcelableExtra("bean")).getOwnerName());

        // Button code 7 is shown as 面签 and opens face signing for the same project.
        tapButton(0, "面签");
        opened = Screens.started();
        assertEquals(FaceSignActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("projectId"));
    }

    /** Drags the list from one height to another, as a finger does. */
    private void drag(int fromY, int toY) {
        // The touches go to the pull-to-refresh frame, not the list.
        View refresh = activity.findViewById(R.id.ptr_frame);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Moves go in 20-pixel steps from just past fromY up to and including toY, all at one
        // timestamp. For example, 100 to 700 sends moves at 120, 140 … 700 and then ACTION_UP at
        // 700.
        int step = toY > fromY ? 20 : -20;
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageAndPullingDownStartsOver() throws Exception {
        // Builds eight projects, ids 21 to 28. With a page size of 6, page 1 holds six, page 2 the
        // last two, and page 3 nothing.
        StringBuilder projects = new StringBuilder();
        for (int id = 21; id <= 28; id++) {
            projects.append(id > 21 ? ", " : "").append(project(id, "业主" + id, "[]", "[]"));
        }
        JsonObject data = data("{\"list\": [" + projects + "]}");
        data.addProperty("pageSize", 6);
        open(data, 6);
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling far past the end triggers loading page 2, which brings the adapter to 8 items.
        list.scrollBy(0, 10000);
        StandIn.await(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("2", server.received("workbench/list/project").get(1).get("pageNo"));
        // A second scroll asks for page 3. The extra second of idle lets its empty answer land,
        // and the count stays at 8.
        list.scrollBy(0, 10000);
        StandIn.await(() -> server.received("workbench/list/project").size() == 3);
        assertEquals("3", server.received("workbench/list/project").get(2).get("pageNo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(8, list.getAdapter().getItemCount());

        // Back at the top, a 600-pixel pull (100 to 700) refreshes. The drag is sent only while
        // three list requests are recorded, so it is not repeated after the refresh request has
        // gone out.
        list.scrollToPosition(0);
        Screens.rows(list);
        // the pull is taken once the last load-more has been answered
        StandIn.await(() -> {
            if (server.received("workbench/list/project").size() == 3) {
                drag(100, 700);
            }
            // The refresh starts over at page 1 and replaces the eight items with the six of the
            // first page.
            return server.received("workbench/list/project").size() == 4 && list.getAdapter().getItemCount() == 6;
        });
        assertEquals("1", server.received("workbench/list/project").get(3).get("pageNo"));
    }

    @Test
    public void anEmptyListShowsTheEmptyPanel() throws Exception {
        open(data("{\"list\": []}"), 0);
        // open waits for zero rows, which is already true before the answer arrives. The empty
        // panel's visibility is therefore awaited separately.
        StandIn.await(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Lets the drawer slide to its end: it moves only as the screen is drawn. */
    private void settle() {
        // Draws the whole window 40 times, 50 ms apart, two seconds in all.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void theFilterSendsTheChosenAgentSalesmanAndStatusWhenItCloses() throws Exception {
        open(project(11, "张三", "[]", "[]"), project(12, "李四", "[]", "[]"));
        // filtrate_ll opens the right-hand drawer, nav_view.
        activity.findViewById(R.id.filtrate_ll).performClick();
        settle();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertEquals(true, drawer.isDrawerOpen(activity.findViewById(R.id.nav_view)));
        ViewGroup filter = (ViewGroup) activity.findViewById(R.id.nav_view);

        // Before an agent is chosen, the salesman section only toasts. The first salesman request
        // later carries agent 7, so none was sent here.
        filter.findViewById(R.id.clerk_ll).performClick();
        assertEquals("请先选择所属代理商", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        filter.findViewById(R.id.agent_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) Screens.inWindows("光明代理").getParent()).performClick();
        Screens.inWindows("所属代理商").getRootView().findViewById(R.id.select_brand_back_im).performClick();
        assertEquals("光明代理", text(filter, R.id.agent_tv));
        filter.findViewById(R.id.clerk_ll).performClick();
        // Opening the salesman section now fetches the salesmen of agent 7 and lists them.
        StandIn.await(() -> Screens.inWindows("赵业务") != null);
        assertEquals("7", server.received("workbench/list/salesman").get(0).get("agentUserId"));
        ((View) Screens.inWindows("赵业务").getParent()).performClick();
        Screens.inWindows("所属业务员").getRootView().findViewById(R.id.select_brand_back_im).performClick();
        assertEquals("赵业务", text(filter, R.id.clerk_tv));

        // The status section lists the two conditionStatusList entries. Choosing 施工中, whose
        // projectStatus is 20, yields statusList [20].
        RecyclerView statuses = (RecyclerView) filter.findViewById(R.id.recycler_view);
        Screens.rows(statuses);
        Screens.withText(statuses, "施工中").performClick();
        // The reload comes after OK once the drawer has closed. The second list request then
        // carries agent 7, salesman 9 and status 20.
        filter.findViewById(R.id.fram_ok_but).performClick();
        settle();
        assertEquals(false, drawer.isDrawerOpen(filter));
        StandIn.await(() -> server.received("workbench/list/project").size() == 2);
        java.util.Map<String, String> sent = server.received("workbench/list/project").get(1);
        assertEquals("7", sent.get("agentUserId"));
        assertEquals("9", sent.get("salesmanId"));
        assertEquals("[20]", sent.get("statusList"));
    }

    @Test
    public void resettingAFilterWithoutTheStatusSectionKeepsTheScreenAndReloadsOnClose() throws Exception {
        JsonObject data = data("{\"list\": [" + project(11, "张三", "[]", "[]") + "]}");
        // The condition read is replaced with one whose conditionStatusList is empty, so the
        // status section, powerstate, is hidden.
        data.getAsJsonObject("reads").add("workbench/list/condition",
                new com.google.gson.JsonParser().parse("{\"conditionList\": [10, 20], \"conditionStatusList\": []}"));
        open(data, 1);
        activity.findViewById(R.id.filtrate_ll).performClick();
        settle();
        ViewGroup filter = (ViewGroup) activity.findViewById(R.id.nav_view);
        assertEquals(View.GONE, filter.findViewById(R.id.powerstate).getVisibility());

        // Reset followed by OK still reloads, and the second request sends an empty status list.
        filter.findViewById(R.id.fram_reset_but).performClick();
        filter.findViewById(R.id.fram_ok_but).performClick();
        settle();
        StandIn.await(() -> server.received("workbench/list/project").size() == 2);
        assertEquals("[]", server.received("workbench/list/project").get(1).get("statusList"));
    }

    @Test
    public void searchAsksForTheTypedNameAfterAPauseAndAnEmptyBoxShowsAllAgain() throws Exception {
        // $variants makes the answer depend on the request: a keyword matching the second owner
        // gets only that project, and any other request gets both.
        open(data("{\"$variants\": [{\"params\": {\"keyword\": \"李四\"}, \"data\": {\"list\": ["
                + project(12, "李四", "[]", "[]") + "]}}, {\"data\": {\"list\": ["
                + project(11, "张三", "[]", "[]") + ", " + project(12, "李四", "[]", "[]") + "]}}]}"), 2);
        EditText search = (EditText) activity.findViewById(R.id.search_et);
        // The text changes again within 500 ms and then pauses for 1 s. Only one search request
        // results, for the latest text.
        search.setText("李");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The trailing space does not reach the server: the keyword sent is the name without it.
        search.setText("李四 ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        StandIn.await(() -> Screens.rows(list) == 1);
        // Two list requests in all: the first load and the single search.
        assertEquals(2, server.received("workbench/list/project").size());
        assertEquals("李四", server.received("workbench/list/project").get(1).get("keyword"));

        // Clearing the box sends a third request with an empty keyword and brings both rows back.
        search.setText("");
        StandIn.await(() -> Screens.rows(list) == 2);
        assertEquals("", server.received("workbench/list/project").get(2).get("keyword"));
    }

    @Test
    public void rowDialogsSendDeliveryAndGridAcceptanceAndReloadTheList() throws Exception {
        // Button codes 18 and 15 are shown on the first row as 开始配送 and 预约并网验收.
        open(project(11, "张三", "[]", "[18, 15]"), project(12, "李四", "[]", "[]"));
        tapButton(0, "开始配送");
        // The delivery dialog joins the owner's name and phone with a hyphen.
        assertEquals("张三-13800000001", text(dialog(), R.id.distribution_detail_tv));
        dialog().findViewById(R.id.distribution_sure_tv).performClick();
        // Waits for the reload's answer too, as the next action's reload starts only once it ends.
        StandIn.await(() -> server.received("workbench/list/project").size() == 2
                && Screens.withText(activity.findViewById(R.id.ptr_frame), "刷新完成") != null);
        // The send request carries the row's batch number as a one-element list, [B11].
        assertEquals("[B11]", server.received("project/goods/send").get(0).get("goodsBatchNo"));

        // The list is laid out again after the reload so the first row's buttons can be found.
        Screens.rows(list);
        tapButton(0, "预约并网验收");
        assertEquals("本次工程业主为张三-13800000001，预约并网验收时间为", text(dialog(), R.id.acceptance_title_tv));
        // The date shown in the dialog is read back so it can be compared with the date the apply
        // request sends.
        String day = text(dialog(), R.id.acceptance_date_tv);
        dialog().findViewById(R.id.acceptance_sure_tv).performClick();
        // Confirming reloads the list again, making the third list request.
        StandIn.await(() -> server.received("workbench/list/project").size() == 3);
        assertEquals("11", server.received("project/ongrid/apply").get(0).get("projectId"));
        assertEquals(day, server.received("project/ongrid/apply").get(0).get("date"));
    }

    @Test
    public void aRefusedDeliveryShowsTheServersMessageAndKeepsTheList() throws Exception {
        // StandIn.refuse makes project/goods/send fail with code 3001 and the given message.
        open(StandIn.refuse(data("{\"list\": [" + project(11, "张三", "[]", "[18]") + "]}"),
                "project/goods/send", 3001, "该批次已发货"), 1);
        tapButton(0, "开始配送");
        dialog().findViewById(R.id.distribution_sure_tv).performClick();
        // The server's message is shown as a toast. Only the first list request exists, so the
        // refusal does not reload the list.
        StandIn.await(() -> "该批次已发货".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.received("workbench/list/project").size());
    }

    @Test
    public void theWorkbenchsMyProjectsOpensTheList() throws Exception {
        // This test builds its own host instead of calling open, so controller stays null.
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"workbench/index\": {\"buttons\": [{\"buttonType\": 10}]}}"));
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // Hosts WorkbenchFragment in a plain FragmentActivity and commits it at once, so its views
        // exist for the lookups that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WorkbenchFragment.newInstance()).commitNow();
        RecyclerView buttons = (RecyclerView) host.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(buttons) == 1);
        // Button type 10 is shown as 我的项目, and clicking it starts the project list.
        assertEquals("我的项目", text(buttons.getChildAt(0), R.id.chlid_tv));
        buttons.getChildAt(0).performClick();
        assertEquals(ProgectListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
