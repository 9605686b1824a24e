/*
 * Exercises the team screens under Robolectric against a local server whose canned reads are put
 * together per test. The start helper signs in before starting the server, and each test builds
 * its screen afterwards, so the screen's first request finds both a server and a signed-in user.
 * tearDown stops whichever server the last start left in the field. Tests read what the screens
 * show and what the server recorded per endpoint, and follow started intents through
 * Screens.started. ButterKnife-bound buttons are clicked through tap, while list rows and plain
 * views are clicked directly.
 */
package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * 团队管理 (workbench button 20): the team list, its search, adding a person with roles and a
 * person's details saved back.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamManagementTest {

    /**
     * Two variants of the list read: a request whose searchInfo is the no-match term gets an empty
     * list, and any other request gets the two people with ids 7 and 8, in that order.
     */
    private static final String PEOPLE = "\"user/agent/personnel/list\": {\"$variants\": ["
            + "{\"params\": {\"searchInfo\": \"无人\"}, \"data\": {\"personnerlList\": []}},"
            + "{\"data\": {\"personnerlList\": [{\"userId\": \"7\", \"userName\": \"张三\", \"userPhone\": \"13900000007\","
            + " \"contactPhone\": \"13800001234\"}, {\"userId\": \"8\", \"userName\": \"李四\", \"userPhone\": \"13900000008\","
            + " \"contactPhone\": \"13700000000\"}]}}]}";
    /**
     * roleIds is a comma-separated list; the detail test expects 22 and 41 to tick role rows 0 and
     * 3.
     */
    private static final String DETAIL = "\"user/agent/personnel/detail\": {\"userName\": \"张三\", \"userPhone\": \"13900000007\","
            + " \"contactPhone\": \"13800001234\", \"profitPrice\": \"30\", \"memo\": \"老员工\", \"roleIds\": \"22,41\"}";
    private StandInServer server;

    private void start(JsonObject data) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(data);
    }

    /**
     * Wraps the given read entries, which may be an empty string, in a data object that also holds
     * the signed-in user, so the server accepts token-1 in every test.
     */
    private static JsonObject data(String reads) {
        return StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view ButterKnife handles, once the looper took the previous click. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void theTeamListShowsThePeopleAndLeadsToDetailSearchAndAdding() throws Exception {
        start(data(PEOPLE));
        PersonManagerActivity activity = Robolectric.buildActivity(PersonManagerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.re_persons);
        // Rows appear only after the list response arrives, so the test waits for exactly two rows
        // before reading any child view.
        StandIn.await(() -> Screens.rows(list) == 2);
        // Opening the team list sends an empty searchInfo, which the variants answer with both
        // people.
        assertEquals("", server.received("user/agent/personnel/list").get(0).get("searchInfo"));
        View first = list.getChildAt(0);
        assertEquals("张三", text(first, R.id.item_pm_name));
        // The team list puts the labelled login account in item_pm_key and the contact phone in
        // item_pm_phone.
        assertEquals("登录账号: 13900000007", text(first, R.id.item_pm_key));
        assertEquals("13800001234", text(first, R.id.item_pm_phone));

        // Tapping the second row must open the detail with that row's userId, 8, not with its
        // position.
        list.getChildAt(1).performClick();
        Intent detail = Screens.started();
        assertEquals(PersonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("id"));
        activity.findViewById(R.id.edit_search).performClick();
        assertEquals(SearchPersonActivity.class.getName(), Screens.started().getComponent().getClassName());
        // The add button is ButterKnife-bound, so it goes through tap, which idles the looper
        // first.
        tap(activity, R.id.title_complete_iv);
        assertEquals(AddpersonActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void searchShowsTheMatchesUntilCancelledAndSaysWhenNothingMatches() throws Exception {
        start(data(PEOPLE));
        SearchPersonActivity activity = Robolectric.buildActivity(SearchPersonActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.spl_list);
        TextView button = (TextView) activity.findViewById(R.id.spl_search);
        // With the search field empty, the button sends nothing, as the empty record for the list
        // endpoint shows.
        button.performClick();
        assertTrue(server.received("user/agent/personnel/list").isEmpty());

        // Any term other than the no-match one is answered with both people, so "0000" yields two
        // rows.
        type(activity, R.id.spl_edit_search, "0000");
        button.performClick();
        StandIn.await(() -> Screens.rows(list) == 2);
        assertEquals("0000", server.received("user/agent/personnel/list").get(0).get("searchInfo"));
        // Search rows fill item_pm_key with other text than the login account the team list shows
        // there.
        assertEquals("勘察设计", text(list.getChildAt(0), R.id.item_pm_key));
        assertEquals("13800001234", text(list.getChildAt(0), R.id.item_pm_phone));
        // After a search the button switches to its cancel label, and the next click clears
        // instead of searching.
        assertEquals("取消", button.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("7", Screens.started().getStringExtra("id"));

        // Cancel hides the list, empties its adapter and restores the search label, ready for a
        // new term.
        button.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("搜索", button.getText().toString());
        type(activity, R.id.spl_edit_search, "无人");
        button.performClick();
        // The no-match term gets an empty list back, which the screen reports with a toast while
        // the list stays hidden.
        StandIn.await(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void addingAPersonSendsTheFormWithTheTickedRoles() throws Exception {
        // No reads are configured, and the test counts five role rows without waiting for the
        // server.
        start(data(""));
        AddpersonActivity activity = Robolectric.buildActivity(AddpersonActivity.class).setup().get();
        type(activity, R.id.ap_name, "王五");
        type(activity, R.id.ap_phone, "13600000006");
        type(activity, R.id.ap_bili, "20");
        type(activity, R.id.ap_userphone, "13600000066");
        type(activity, R.id.ap_beizhu, "新人");
        RecyclerView roles = (RecyclerView) activity.findViewById(R.id.jueselist);
        assertEquals(5, Screens.rows(roles));
        // Rows 0 and 2 are ticked; the submit below expects them to go out as roleIds "22,23", in
        // row order and joined by commas.
        roles.getChildAt(0).performClick();
        roles.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, roles.getChildAt(2).findViewById(R.id.ap_job_img).getVisibility());
        tap(activity, R.id.ap_btn_sumbit);
        // A successful save finishes the screen, so the test waits for isFinishing before reading
        // what the server received.
        StandIn.await(activity::isFinishing);

        Map<String, String> sent = server.received("user/agent/save/personnel").get(0);
        assertEquals("王五", sent.get("userName"));
        // The form's ap_phone goes out as contactPhone, and ap_userphone goes out as userPhone.
        assertEquals("13600000006", sent.get("contactPhone"));
        assertEquals("13600000066", sent.get("userPhone"));
        assertEquals("22,23", sent.get("roleIds"));
        assertEquals("20", sent.get("profitPrice"));
        assertEquals("新人", sent.get("memo"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAPersonAsksForWhatIsMissingAndKeepsTheFormWhenRefused() throws Exception {
        // The save endpoint is set to refuse with code 2001 and a message, so the last submit
        // reaches the server and is turned down.
        start(StandIn.refuse(data(""), "user/agent/save/personnel", 2001, "该账号已存在"));
        AddpersonActivity activity = Robolectric.buildActivity(AddpersonActivity.class).setup().get();
        // Each submit stops at the first missing or bad field, in the order name, phone, login
        // account, roles.
        tap(activity, R.id.ap_btn_sumbit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ap_name, "王五");
        // A seven-digit phone is rejected as malformed rather than as missing.
        type(activity, R.id.ap_phone, "1360000");
        tap(activity, R.id.ap_btn_sumbit);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ap_phone, "13600000006");
        type(activity, R.id.ap_bili, "20");
        tap(activity, R.id.ap_btn_sumbit);
        assertEquals("请填写登录账号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ap_userphone, "13600000066");
        tap(activity, R.id.ap_btn_sumbit);
        assertEquals("请添加角色", ShadowToast.getTextOfLatestToast());

        RecyclerView roles = (RecyclerView) activity.findViewById(R.id.jueselist);
        // Its row count is ignored; the call comes before getChildAt reads a role row.
        Screens.rows(roles);
        roles.getChildAt(1).performClick();
        tap(activity, R.id.ap_btn_sumbit);
        // The server's refusal message is shown as a toast, and the screen stays open with the
        // typed name still in place.
        StandIn.await(() -> "该账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("王五", ((EditText) activity.findViewById(R.id.ap_name)).getText().toString());
    }

    @Test
    public void aPersonsDetailShowsTheRolesAndSavesTheEditsBack() throws Exception {
        start(data(DETAIL));
        // The detail screen takes the person's id from the "id" extra, the same extra the team
        // list sets on a row tap.
        PersonDetailActivity activity = Robolectric.buildActivity(PersonDetailActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        // Waiting on the name field ensures the detail response has been applied before anything
        // else is read.
        StandIn.await(() -> "张三".equals(text(activity, R.id.pde_name)));
        assertEquals("7", server.received("user/agent/personnel/detail").get(0).get("userId"));
        // The detail screen adds its own labels to the phone and the login account, with no space
        // after the colon, unlike the team list.
        assertEquals("电话号码:13800001234", text(activity, R.id.pde_phone));
        assertEquals("登录账号:13900000007", text(activity, R.id.pde_phone2));
        assertEquals("30", text(activity, R.id.pde_bili));
        RecyclerView roles = (RecyclerView) activity.findViewById(R.id.jueselist);
        Screens.rows(roles);
        assertEquals(View.VISIBLE, roles.getChildAt(0).findViewById(R.id.ap_job_img).getVisibility());
        assertEquals(View.GONE, roles.getChildAt(1).findViewById(R.id.ap_job_img).getVisibility());
        // roleIds "22,41" ticks rows 0 and 3 and leaves row 1 unticked.
        assertEquals(View.VISIBLE, roles.getChildAt(3).findViewById(R.id.ap_job_img).getVisibility());

        type(activity, R.id.pde_bili, "35");
        // Starting from 22 and 41, tapping row 3 unticks 41 and tapping row 4 ticks 24, so the
        // save sends "22,24".
        roles.getChildAt(3).performClick();
        roles.getChildAt(4).performClick();
        // Saving goes through the title bar's complete text; fields left alone, such as the memo,
        // are sent back as they were loaded.
        tap(activity, R.id.title_complete_tv);
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("user/agent/save/personnel").get(0);
        assertEquals("张三", sent.get("userName"));
        assertEquals("13800001234", sent.get("contactPhone"));
        assertEquals("13900000007", sent.get("userPhone"));
        assertEquals("22,24", sent.get("roleIds"));
        assertEquals("35", sent.get("profitPrice"));
        assertEquals("老员工", sent.get("memo"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPersonsDetailIsNotSavedWithoutAShareOrBeforeItLoaded() throws Exception {
        // The detail read is refused with code 2002, so this screen never holds a loaded person.
        start(StandIn.refuse(data(""), "user/agent/personnel/detail", 2002, "人员不存在"));
        PersonDetailActivity activity = Robolectric.buildActivity(PersonDetailActivity.class,
                new Intent().putExtra("id", "9")).setup().get();
        StandIn.await(() -> "人员不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity, R.id.title_complete_tv);
        // Saving before any detail loaded stops on the device with a data-error toast.
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        // The first server is stopped here because start overwrites the field, and tearDown only
        // stops the last server.
        StandIn.stop(server);

        start(data(DETAIL));
        PersonDetailActivity loaded = Robolectric.buildActivity(PersonDetailActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        StandIn.await(() -> "张三".equals(text(loaded, R.id.pde_name)));
        // Clearing the share alone blocks the save: nothing reaches the save endpoint and the
        // screen stays open.
        type(loaded, R.id.pde_bili, "");
        tap(loaded, R.id.title_complete_tv);
        assertEquals("请填写分润比例", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("user/agent/save/personnel").isEmpty());
        assertFalse(loaded.isFinishing());
    }
}
