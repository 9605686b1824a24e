/*
 * Drives the task center screen end to end against a local server seeded through data, which
 * registers the signed-in user and serves the project/list and salesman/user/list reads. Most
 * tests sign in with a role, start the server, build the activity and wait until the expected rows
 * show and the loading dialog has closed. Row buttons, batch mode, search, filter and the add-site
 * dialog are then clicked through. server.received checks the parameters of each request, keyed by
 * path and in arrival order. activity and list are set by start, so the helpers that read them
 * work only after it.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.DeliveryOverActivity;
import com.selrotix.tanwinpb.activity.ScanningDesActivity;
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.adapter.TaskCenterAdapter;
import com.selrotix.tanwinpb.adapter.TaskCenterBatchOperationAdapter;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The task center: its list for the signed-in role, search, filter, batch mode and each row button
 * through its dialog to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {

    private StandInServer server;
    /**
     * Set by start and read by the helpers below. refusedListShowsTheServerMessage builds the
     * activity itself and leaves list unset.
     */
    private TaskCenterActivity activity;
    private RecyclerView list;

    /** A row of the task center's list with these button codes (see Config.TASK_CENTER_BUTTONS). */
    private static String row(int id, String owner, String status, String statusName, String buttons) {
        // Builds one row as JSON text. The phone is a fixed prefix plus id % 10, so id 11 ends in
        // 1 and id 13 ends in 3, which the "name-phone" assertions rely on. buttons is inserted
        // raw, so it must be a JSON array such as "[2, 1]". The row's only closing brace is its
        // last character, which is why tests append fields with replace("}", ...).
        return "{\"projectId\": " + id + ", \"ownerName\": \"" + owner + "\", \"ownerPhone\": \"1380000000" + id % 10 + "\","
                + " \"address\": \"杭州市余杭区\", \"status\": \"" + status + "\", \"statusName\": \"" + statusName + "\","
                + " \"buttons\": " + buttons + "}";
    }

    /** Signs in with this role, serves these list answers and opens the task center on its first page. */
    private JsonObject data(String list) {
        // list is inserted raw as the project/list answer. It is either a plain {"list": [...]} or
        // a "$variants" array, in which the tests pair params to match with a data answer and give
        // the last entry no params for all other calls.
        return StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/list\": " + list + ","
                + " \"salesman/user/list\": {\"salesmanList\": [{\"salesmanId\": 5, \"salesmanName\": \"赵业务\"}]}}");
    }

    /**
     * rows must match what the first page lays out, not what was served. With three rows served,
     * the paging tests expect two here.
     */
    private void start(String role, JsonObject data, int rows) throws Exception {
        Screens.signIn("13900000001", "token-1", role);
        server = StandIn.start(data);
        activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.task_center_rv);
        // The loading dialog closes once the salesmen the dialogs offer have come.
        StandIn.await(() -> Screens.rows(list) == rows && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Shortcut for the common case of two rows, both of which fit on the first page.
     */
    private void start(String role, String first, String second) throws Exception {
        start(role, data("{\"list\": [" + first + ", " + second + "]}"), 2);
    }

    /**
     * Looks up a view by id inside the given row. Used for the two buttons and also for the name
     * and status texts.
     */
    private TextView button(int row, int id) {
        return (TextView) list.getChildAt(row).findViewById(id);
    }

    /** Waits until batch mode shows the rows of the batch list the screen asked for. */
    private void awaitBatchList() throws InterruptedException {
        // All three conditions are needed: a list request sent with isBatch "1", the adapter
        // swapped to the batch adapter, and its two rows laid out. Only then do clicks on rows and
        // the operation bar act on batch rows.
        StandIn.await(() -> server.received("project/list").stream().anyMatch(call -> "1".equals(call.get("isBatch")))
                && list.getAdapter() instanceof TaskCenterBatchOperationAdapter && Screens.rows(list) == 2);
    }

    /** The view of the dialog the screen shows under "dialog". */
    private View dialog() {
        // Idling first commits the dialog fragment's pending show, so the lookup by tag finds it.
        // Calling dialog() again re-reads the view of whichever dialog is showing now.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /** Drags the list up past its end, as a user does to load the next page. */
    private void pullUp() {
        View refresh = activity.findViewById(R.id.refresh_tr_layout);
        // Every event shares one timestamp. The finger goes down at y 600, moves up in 20-pixel
        // steps from 580 to 200 (20 moves, 400 pixels in all) and lifts at 200.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int y = 580; y >= 200; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void listShowsTheRowsOfTheRoleAndAButtonOpensItsScreen() throws Exception {
        start("PARTNER:APP", row(11, "张三", "10010", "待指派", "[2, 1]"), row(12, "李四", "10020", "施工中", "[10]"));
        // For the partner role the add-site button shows and the batch operation button stays
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_station_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.task_center_operation_ib).getVisibility());
        assertEquals("张三-13800000001", button(0, R.id.task_center_name_tv).getText().toString());
        assertEquals("待指派", button(0, R.id.task_center_status_tv).getText().toString());
        // With two codes both buttons show, and the right one carries the assign-salesman label.
        assertEquals("指派业务员", button(0, R.id.item_task_center_button_right_tv).getText().toString());
        // A row with a single code hides its left button.
        assertEquals(View.GONE, button(1, R.id.item_task_center_button_left_tv).getVisibility());
        // The plain list is requested with isBatch "0", while batch mode asks again with "1".
        assertEquals("0", server.received("project/list").get(0).get("isBatch"));

        button(0, R.id.item_task_center_button_left_tv).performClick();
        Intent opened = Screens.started();
        assertEquals(ResourcesProjectsActivity.class.getName(), opened.getComponent().getClassName());
        // The project id reaches the next screen as a string extra, although the row's JSON has it
        // as a number.
        assertEquals("11", opened.getStringExtra("projectId"));
    }

    @Test
    public void deliveredAndScanInstallOpenWithTheRowsTaskId() throws Exception {
        // The appended taskProjectId 31 must reach both screens. The delivery screen sends it with
        // its device info request, and the scan-install screen gets it under the lower-case key
        // "taskprojectid".
        start("BUILDER:APP", row(11, "张三", "10010", "施工中", "[9, 11]").replace("}", ", \"taskProjectId\": 31}"),
                row(12, "李四", "10020", "施工中", "[]"));
        button(0, R.id.item_task_center_button_left_tv).performClick();
        Intent delivered = Screens.started();
        assertEquals(DeliveryOverActivity.class.getName(), delivered.getComponent().getClassName());
        // Building the delivery screen from the captured intent makes it send its request, which
        // shows which ids the intent carried.
        Robolectric.buildActivity(DeliveryOverActivity.class, delivered).setup();
        StandIn.await(() -> !server.received("project/goods/device/info").isEmpty());
        Map<String, String> sent = server.received("project/goods/device/info").get(0);
        assertEquals("11", sent.get("projectId"));
        assertEquals("31", sent.get("taskProjectId"));

        button(0, R.id.item_task_center_button_right_tv).performClick();
        Intent install = Screens.started();
        assertEquals(ScanningDesActivity.class.getName(), install.getComponent().getClassName());
        assertEquals("31", install.getStringExtra("taskprojectid"));
    }

    @Test
    public void rowUnfoldsItsStagesAndOpensTheNodeDetail() throws Exception {
        // The row gets two stages. Folded, its stage list shows only one of them. A row with no
        // codes hides its whole button bar.
        String stages = row(11, "张三", "10010", "待指派", "[]").replace("}", ", \"proList\": ["
                + "{\"type\": 3, \"statusType\": 1, \"info\": \"勘察已完成\"}, {\"type\": 2, \"statusType\": 2, \"info\": \"设计中\"}]}");
        start("PARTNER:APP", stages, row(12, "李四", "10020", "施工中", "[10]"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_task_center_button_rl).getVisibility());
        RecyclerView stagesList = (RecyclerView) list.getChildAt(0).findViewById(R.id.item_task_center_pro_rv);
        assertEquals(1, stagesList.getAdapter().getItemCount());
        // Screens.rows lays out the stage list, so its first child exists before the click.
        Screens.rows(stagesList);
        stagesList.getChildAt(0).findViewById(R.id.item_task_center_pro_open_ib).performClick();
        // The open button changes the row, so the outer list is laid out again and the stage list
        // is looked up afresh instead of reusing the old reference.
        Screens.rows(list);
        stagesList = (RecyclerView) list.getChildAt(0).findViewById(R.id.item_task_center_pro_rv);
        assertEquals(2, Screens.rows(stagesList));
        assertEquals("设计中", ((TextView) stagesList.getChildAt(1).findViewById(R.id.item_task_center_pro_tv)).getText().toString());

        // A click on the row itself opens the node detail with the project id and status as string
        // extras, the same extras ProjectNodeDetailActivityTest supplies.
        list.getChildAt(0).performClick();
        Intent opened = Screens.started();
        assertEquals(ProjectNodeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("projectId"));
        assertEquals("10010", opened.getStringExtra("status"));
    }

    @Test
    public void pullingUpAddsTheNextPage() throws Exception {
        // Three rows are served but two show. The pull-up then asks for page 2, and the third row
        // is added after the first two rather than replacing them.
        start("PARTNER:APP", data("{\"list\": [" + row(11, "张三", "10010", "待指派", "[]") + ", "
                + row(12, "李四", "10020", "施工中", "[]") + ", " + row(13, "王五", "10030", "待验收", "[]") + "]}"), 2);
        pullUp();
        StandIn.await(() -> Screens.rows(list) == 3);
        // get(1) is the second project/list call, since the first one was the initial load.
        assertEquals("2", server.received("project/list").get(1).get("pageNo"));
        assertEquals("王五-13800000003", button(2, R.id.task_center_name_tv).getText().toString());
    }

    @Test
    public void aListReloadedAfterAnActionStartsAgainFromTheFirstPage() throws Exception {
        start("PARTNER:APP", data("{\"list\": [" + row(11, "张三", "10010", "待指派", "[]") + ", "
                + row(12, "李四", "10020", "施工中", "[]") + ", " + row(13, "王五", "10030", "待验收", "[]") + "]}"), 2);
        pullUp();
        StandIn.await(() -> Screens.rows(list) == 3);
        // After page 2 is loaded, adding a site reloads the list. That third call must ask for
        // pageNo "1", and the list shrinks back to two rows. The next pull-up then asks for page 2
        // again instead of page 3, so the page counter was reset.
        activity.findViewById(R.id.add_station_tv).performClick();
        ((EditText) dialog().findViewById(R.id.add_site_name_et)).setText("钱六");
        ((EditText) dialog().findViewById(R.id.add_site_phone_et)).setText("13800000006");
        // Idling before the confirm click lets the work the text edits queued finish first.
        shadowOf(Looper.getMainLooper()).idle();
        dialog().findViewById(R.id.add_site_sure_tv).performClick();
        StandIn.await(() -> server.received("project/list").size() == 3);
        assertEquals("1", server.received("project/list").get(2).get("pageNo"));
        StandIn.await(() -> Screens.rows(list) == 2);

        pullUp();
        StandIn.await(() -> server.received("project/list").size() == 4);
        assertEquals("2", server.received("project/list").get(3).get("pageNo"));
    }

    @Test
    public void searchSendsTheNameAndKeepsItInTheHistory() throws Exception {
        // The variant with a keyword param answers only the search request, while the initial load
        // without a keyword gets the two-row answer.
        JsonObject data = data("{\"$variants\": [{\"params\": {\"keyword\": \"王五\"}, \"data\": {\"list\": ["
                + row(13, "王五", "10030", "待验收", "[]") + "]}}, {\"data\": {\"list\": ["
                + row(11, "张三", "10010", "待指派", "[]") + ", " + row(12, "李四", "10020", "施工中", "[]") + "]}}]}");
        start("SALESMAN:APP", data, 2);
        activity.findViewById(R.id.task_center_search_tv).performClick();
        EditText search = (EditText) activity.findViewById(R.id.task_center_search_et);
        search.setText("王五");
        // A key-down Enter event on the search field submits the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screens.rows(list) == 1);
        assertEquals("王五-13800000003", button(0, R.id.task_center_name_tv).getText().toString());
        // After the search, the search label shows the keyword in place of its prompt.
        assertEquals("王五", ((TextView) activity.findViewById(R.id.task_center_search_tv)).getText().toString());

        // Idling lets the closing of the search view finish before it is opened again. The history
        // then shows the earlier keyword as a chip, and a click on it searches again. That makes a
        // third list call with the same keyword.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.task_center_search_tv).performClick();
        View chip = Screens.withText(activity.findViewById(R.id.task_center_search_history_fl), "王五");
        chip.performClick();
        StandIn.await(() -> server.received("project/list").size() == 3);
        assertEquals("王五", server.received("project/list").get(2).get("keyword"));
    }

    @Test
    public void filterListsTheStatusesAndAsksForThePickedOne() throws Exception {
        // The variant matching status "10020" serves only that row, so a single row after the pick
        // proves the status was sent.
        JsonObject data = data("{\"$variants\": [{\"params\": {\"status\": \"10020\"}, \"data\": {\"list\": ["
                + row(12, "李四", "10020", "施工中", "[]") + "]}}, {\"data\": {\"list\": ["
                + row(11, "张三", "10010", "待指派", "[]") + ", " + row(12, "李四", "10020", "施工中", "[]") + "]}}]}");
        start("PARTNER:APP", data, 2);
        activity.findViewById(R.id.task_center_screen_tv).performClick();
        // The clock is advanced 300 ms so that delayed work of opening the filter runs, and the
        // dim background shows while the filter is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_center_bg).getVisibility());
        // The status entries are searched for by text across all windows.
        View entry = Screens.inWindows("施工中");
        entry.performClick();
        StandIn.await(() -> Screens.rows(list) == 1);
        // get(1) is the call the pick made. Besides carrying the status, the pick sets the label
        // to the status name and hides the background again.
        assertEquals("10020", server.received("project/list").get(1).get("status"));
        assertEquals("施工中", ((TextView) activity.findViewById(R.id.task_center_screen_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.task_center_bg).getVisibility());
    }

    @Test
    public void batchCompletionAcceptanceSendsTheSelectedRowsAndLeavesBatchMode() throws Exception {
        // The builder role's batch mode offers the completion-acceptance operation on the right of
        // the operation bar.
        start("BUILDER:APP", row(11, "张三", "10010", "施工中", "[]"), row(12, "李四", "10020", "施工中", "[]"));
        activity.findViewById(R.id.task_center_operation_ib).performClick();
        awaitBatchList();
        TextView operation = (TextView) activity.findViewById(R.id.operation_right_tv);
        assertEquals("申请竣工验收", operation.getText().toString());
        operation.performClick();
        // Nothing is selected yet, so the operation shows a toast asking to pick owners first.
        assertEquals("请先选择要操作的农户", ShadowToast.getTextOfLatestToast());

        // A click on a batch row selects it. Only row 1 (project 12) is picked, so the dialog
        // lists one owner.
        list.getChildAt(1).performClick();
        operation.performClick();
        assertEquals(1, ((RecyclerView) dialog().findViewById(R.id.completion_acceptance_rv)).getAdapter().getItemCount());
        dialog().findViewById(R.id.completion_acceptance_sure_tv).performClick();
        // Leaving batch mode swaps the normal adapter back in, and the operation bar is hidden
        // again.
        StandIn.await(() -> list.getAdapter() instanceof TaskCenterAdapter);
        // Project ids go as a JSON array of strings in a single parameter, even when only one
        // project is picked.
        assertEquals("[\"12\"]", server.received("project/build/complete/apply").get(0).get("projectId"));
        assertEquals(View.GONE, activity.findViewById(R.id.operation_rl).getVisibility());
    }

    @Test
    public void batchFaceSignSendsTheSelectedRows() throws Exception {
        // The risk-control role's batch operation is face sign, and both rows are picked with the
        // select-all button.
        start("RISK_CONTROL:APP", row(11, "张三", "10010", "征信中", "[]"), row(12, "李四", "10020", "征信中", "[]"));
        activity.findViewById(R.id.task_center_operation_ib).performClick();
        awaitBatchList();
        activity.findViewById(R.id.operation_parther_select_ib).performClick();
        activity.findViewById(R.id.operation_right_tv).performClick();
        // The interview dialog lists each picked row as name-phone followed by a newline, in list
        // order.
        assertEquals("张三-13800000001\n李四-13800000002\n",
                ((TextView) dialog().findViewById(R.id.interview_content_tv)).getText().toString());
        dialog().findViewById(R.id.interview_sure_tv).performClick();
        StandIn.await(() -> server.received("project/credit/faceSign").size() == 1);
        Map<String, String> sent = server.received("project/credit/faceSign").get(0);
        // Both ids go in one JSON array, along with type "1".
        assertEquals("[\"11\",\"12\"]", sent.get("projectId"));
        assertEquals("1", sent.get("type"));
    }

    @Test
    public void assignClerkSendsThePickedSalesman() throws Exception {
        // For the market role, code 1 on the right button opens the assign dialog. Its spinner
        // lists the one served salesman, and confirming sends project 11 with salesman 5.
        start("MARKET:APP", row(11, "张三", "10010", "待指派", "[1]"), row(12, "李四", "10020", "施工中", "[]"));
        button(0, R.id.item_task_center_button_right_tv).performClick();
        AppCompatSpinner spinner = (AppCompatSpinner) dialog().findViewById(R.id.assignment_clerk_spinner);
        assertEquals("赵业务", spinner.getAdapter().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        dialog().findViewById(R.id.assignment_clerk_sure_tv).performClick();
        // The test waits for the list reload that follows the dialog, then reads the recorded
        // assignment request.
        StandIn.await(() -> server.received("project/list").size() == 2);
        Map<String, String> sent = server.received("project/salesman/assigned").get(0);
        assertEquals("11", sent.get("projectId"));
        assertEquals("5", sent.get("salesmanId"));
    }

    @Test
    public void startWorkAndDeliveryGoThroughTheDistributionDialog() throws Exception {
        // With codes [17, 10] both buttons open the same distribution dialog. It names the owner,
        // and confirming sends a different request per button.
        start("BUILDER:APP", row(11, "张三", "10010", "待开工", "[17, 10]"), row(12, "李四", "10020", "施工中", "[]"));
        button(0, R.id.item_task_center_button_right_tv).performClick();
        assertEquals("张三-13800000001", ((TextView) dialog().findViewById(R.id.distribution_detail_tv)).getText().toString());
        dialog().findViewById(R.id.distribution_sure_tv).performClick();
        StandIn.await(() -> server.received("project/build/start").size() == 1);
        // The right button starts the build, sending the project id as a one-entry JSON array.
        assertEquals("[\"11\"]", server.received("project/build/start").get(0).get("projectId"));

        button(0, R.id.item_task_center_button_left_tv).performClick();
        dialog().findViewById(R.id.distribution_sure_tv).performClick();
        StandIn.await(() -> server.received("project/goods/send").size() == 1);
        // The left button's goods request carries the project id under goodsBatchNo, also as a
        // JSON array.
        assertEquals("[\"11\"]", server.received("project/goods/send").get(0).get("goodsBatchNo"));
    }

    @Test
    public void refusedDeliveryShowsTheServerMessage() throws Exception {
        // StandIn.refuse makes project/goods/send answer with an error code and message, while the
        // list read still answers normally. The test expects that message as a toast.
        start("DRIVER:APP", StandIn.refuse(data("{\"list\": [" + row(11, "张三", "10010", "待配送", "[17]") + ", "
                + row(12, "李四", "10020", "施工中", "[]") + "]}"), "project/goods/send", 3002, "货物未到仓"), 2);
        button(0, R.id.item_task_center_button_right_tv).performClick();
        dialog().findViewById(R.id.distribution_sure_tv).performClick();
        StandIn.await(() -> "货物未到仓".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void completionAndGridAcceptanceAreSentForTheRow() throws Exception {
        // With codes [18, 5] the left button opens the completion dialog for this one owner, and
        // the right button opens the grid-acceptance dialog.
        start("BUILDER:APP", row(11, "张三", "10010", "待验收", "[18, 5]"), row(12, "李四", "10020", "施工中", "[]"));
        button(0, R.id.item_task_center_button_left_tv).performClick();
        RecyclerView owners = (RecyclerView) dialog().findViewById(R.id.completion_acceptance_rv);
        assertEquals(1, owners.getAdapter().getItemCount());
        dialog().findViewById(R.id.completion_acceptance_sure_tv).performClick();
        StandIn.await(() -> server.received("project/build/complete/apply").size() == 1);
        assertEquals("[\"11\"]", server.received("project/build/complete/apply").get(0).get("projectId"));
        // Waiting for the reload that follows the first action keeps the next click on the rebuilt
        // row.
        StandIn.await(() -> server.received("project/list").size() == 2);

        button(0, R.id.item_task_center_button_right_tv).performClick();
        // The dialog title names the owner and phone joined by a dash, and the date the user picks
        // follows it.
        assertEquals("本次工程业主为张三-13800000001，预约并网验收时间为",
                ((TextView) dialog().findViewById(R.id.acceptance_title_tv)).getText().toString());
        dialog().findViewById(R.id.acceptance_sure_tv).performClick();
        StandIn.await(() -> server.received("project/ongrid/apply").size() == 1);
        Map<String, String> sent = server.received("project/ongrid/apply").get(0);
        // Unlike the batch calls, grid acceptance sends the plain id, not a JSON array.
        assertEquals("11", sent.get("projectId"));
        // The expected date is today's, formatted yyyy-MM-dd, which matches what the dialog sends
        // when no date is picked.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), sent.get("date"));
    }

    @Test
    public void addSiteSendsOwnerAndPhoneOnceThePhoneIsValid() throws Exception {
        start("PARTNER:APP", row(11, "张三", "10010", "待指派", "[]"), row(12, "李四", "10020", "施工中", "[]"));
        activity.findViewById(R.id.add_station_tv).performClick();
        ((EditText) dialog().findViewById(R.id.add_site_name_et)).setText("钱六");
        ((EditText) dialog().findViewById(R.id.add_site_phone_et)).setText("12345");
        dialog().findViewById(R.id.add_site_sure_tv).performClick();
        // A five-digit phone fails validation, so a toast appears before any request is made.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("project/user/add").isEmpty());

        // Idling before reopening lets pending fragment work finish, so dialog() finds the new
        // dialog under the same tag.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.add_station_tv).performClick();
        AppCompatSpinner spinner = (AppCompatSpinner) dialog().findViewById(R.id.add_site_spinner);
        // Selection 1 picks the served salesman, whose id 5 is sent with the new owner.
        spinner.setSelection(1);
        ((EditText) dialog().findViewById(R.id.add_site_name_et)).setText("钱六");
        ((EditText) dialog().findViewById(R.id.add_site_phone_et)).setText("13800000006");
        shadowOf(Looper.getMainLooper()).idle();
        dialog().findViewById(R.id.add_site_sure_tv).performClick();
        // The add-site call is followed by a list reload, which the test awaits before reading the
        // recorded request.
        StandIn.await(() -> server.received("project/list").size() == 2);
        Map<String, String> sent = server.received("project/user/add").get(0);
        assertEquals("钱六", sent.get("ownerName"));
        assertEquals("13800000006", sent.get("ownerPhone"));
        assertEquals("5", sent.get("salesmanId"));
    }

    @Test
    public void refusedListShowsTheServerMessage() throws Exception {
        // The activity is built directly instead of through start, because a refused list lays out
        // no rows for start to wait for. The message of the refused project/list call is expected
        // as a toast.
        Screens.signIn("13900000001", "token-1", "SALESMAN:APP");
        server = StandIn.start(StandIn.refuse(data("{\"list\": []}"), "project/list", 3003, "登录已过期"));
        activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        StandIn.await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
    }
}
