package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.LookContractActivity;
import com.selrotix.tanwinpb.activity.mine.ReasonActivity;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.task.PartnerPowerplantProcessFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A project's details as the project list opens them: header, tags, reasons and the server's
 * action buttons; closing the project with a reason and assigning a step's person reload it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgectDetailsActivityTest {

    private StandInServer server;
    private ProgectDetailsActivity activity;

    /** The project's record with these buttons, one status tag, one reason and a contract. */
    private static String info(String buttons) {
        return "\"workbench/project/info\": {\"projectId\": 11, \"taskProjectId\": 111, \"projectNo\": \"P11\","
                + " \"projectDate\": \"2024-06-01\", \"ownerName\": \"张三\", \"ownerPhone\": \"13800000001\","
                + " \"address\": \"杭州市余杭区\", \"agentUserName\": \"光明代理\", \"agentUserPhone\": \"13700000007\","
                + " \"enterName\": \"赵业务\", \"enterPhone\": \"13600000009\", \"contactUserName\": \"钱联系\","
                + " \"contactUserPhone\": \"13500000005\", \"contractUrl\": \"http://127.0.0.1/files/contract.pdf\","
                + " \"statusList\": [{\"colorType\": 5, \"info\": \"施工中\"}],"
                + " \"reasonList\": [{\"reasonType\": 2, \"info\": \"勘察驳回：照片不清晰\"}], \"buttons\": " + buttons + "}";
    }

    private JsonObject data(String reads) {
        return StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}");
    }

    private void open(JsonObject data) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(data);
        activity = Robolectric.buildActivity(ProgectDetailsActivity.class,
                new Intent().putExtra("projectId", "11")).setup().get();
        StandIn.await(() -> "张三".equals(text(activity.getWindow().getDecorView(), R.id.ownerName)));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private RecyclerView bottomButtons() {
        RecyclerView buttons = (RecyclerView) activity.findViewById(R.id.bottom_button_recycler);
        Screens.rows(buttons);
        return buttons;
    }

    /** The dialog the screen shows under the tag "" in the platform fragment manager. */
    private View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("")).getView();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void detailsShowTheProjectAndItsButtonsReasonsAndContractOpenTheirScreens() throws Exception {
        open(data(info("[7, 13]")));
        assertEquals("11", server.received("workbench/project/info").get(0).get("projectId"));
        View screen = activity.getWindow().getDecorView();
        assertEquals("订单号：P11", text(screen, R.id.orderNo));
        assertEquals("施工中", text(screen, R.id.state_1));
        assertEquals(View.GONE, activity.findViewById(R.id.state_2).getVisibility());
        assertEquals("所属代理商：光明代理 13700000007", text(screen, R.id.agentUser));
        assertEquals("报单业务员：赵业务 13600000009", text(screen, R.id.enterUser));
        RecyclerView buttons = bottomButtons();
        assertEquals(2, buttons.getChildCount());
        assertEquals("下载设计稿", text(buttons.getChildAt(1), R.id.button_text));

        Screens.withText(buttons, "面签").performClick();
        Intent opened = Screens.started();
        assertEquals(FaceSignActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("projectId"));

        RecyclerView reasons = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Screens.rows(reasons);
        ((View) Screens.withText(reasons, "勘察驳回：照片不清晰").getParent()).performClick();
        opened = Screens.started();
        assertEquals(ReasonActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("id"));
        assertEquals("2", opened.getStringExtra("type"));

        activity.findViewById(R.id.contact).performClick();
        opened = Screens.started();
        assertEquals(LookContractActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/contract.pdf", opened.getStringExtra("url"));
    }

    @Test
    public void closingTheProjectNeedsAReasonThenSendsItAndReloads() throws Exception {
        open(data(info("[]")));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_button_recycler_rl).getVisibility());
        activity.findViewById(R.id.title_complete_tv).performClick();
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("workbench/project/close").size());

        EditText reason = (EditText) ((ViewGroup) dialog().findViewById(R.id.edit_text)).getChildAt(0);
        reason.setText("业主放弃安装");
        dialog().findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> server.received("workbench/project/info").size() == 2);
        Map<String, String> sent = server.received("workbench/project/close").get(0);
        assertEquals("业主放弃安装", sent.get("reason"));
        assertEquals("11", sent.get("projectId"));
    }

    @Test
    public void aProgressNodeButtonAssignsThePickedPersonAndReloads() throws Exception {
        open(data(info("[]") + ", \"project/node/list\": {\"nodeList\": [{\"date\": \"2024-06-02\", \"info\": \"待施工\", \"button\": 5}]},"
                + " \"workbench/user/list\": {\"list\": [{\"userId\": \"u1\", \"userName\": \"孙施工\", \"userPhone\": \"13400000001\"},"
                + " {\"userId\": \"u2\", \"userName\": \"周施工\", \"userPhone\": \"13400000002\"}]}"));
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PartnerPowerplantProcessFragment) {
                page = fragment.getView();
            }
        }
        RecyclerView nodes = (RecyclerView) page.findViewById(R.id.rvTrace);
        StandIn.await(() -> nodes.getAdapter() != null && Screens.rows(nodes) == 1);
        nodes.getChildAt(0).findViewById(R.id.button).performClick();
        StandIn.await(() -> activity.getFragmentManager().findFragmentByTag("") != null);
        assertEquals("5", server.received("workbench/user/list").get(0).get("type"));
        View picker = dialog();
        assertEquals("指派施工", text(picker, R.id.closeaccount_title));
        RecyclerView users = (RecyclerView) picker.findViewById(R.id.closeaccount_list);
        Screens.rows(users);
        users.getChildAt(1).performClick();
        ((CheckBox) picker.findViewById(R.id.closeaccount_mini_program)).setChecked(true);
        picker.findViewById(R.id.closeaccount_confirm).performClick();
        StandIn.await(() -> server.received("workbench/project/info").size() == 2);
        Map<String, String> sent = server.received("workbench/project/assign").get(0);
        assertEquals("u2", sent.get("userId"));
        assertEquals("5", sent.get("type"));
        assertEquals("1", sent.get("buildType"));
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCloseShowsTheServersMessageAndDoesNotReload() throws Exception {
        open(StandIn.refuse(data(info("[]")), "workbench/project/close", 3002, "项目已进入施工，不能关闭"));
        activity.findViewById(R.id.title_complete_tv).performClick();
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.edit_text)).getChildAt(0)).setText("业主放弃安装");
        dialog().findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> "项目已进入施工，不能关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.received("workbench/project/info").size());
    }

    @Test
    public void theReasonScreenListsTheReasonsOfTheTappedType() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(data("\"workbench/project/reason/list\": {\"list\": [{\"date\": \"2024-06-03\", \"reason\": \"照片不清晰\"},"
                + " {\"date\": \"2024-06-04\", \"reason\": \"屋顶朝向有误\"}]}"));
        ReasonActivity reasons = Robolectric.buildActivity(ReasonActivity.class,
                new Intent().putExtra("id", "11").putExtra("type", "2")).setup().get();
        RecyclerView list = (RecyclerView) reasons.findViewById(R.id.reasonlist);
        StandIn.await(() -> Screens.rows(list) == 2);
        assertEquals("2", server.received("workbench/project/reason/list").get(0).get("type"));
        assertEquals("11", server.received("workbench/project/reason/list").get(0).get("projectId"));
        assertEquals("屋顶朝向有误", text(list.getChildAt(1), R.id.resaonlist));
    }
}
