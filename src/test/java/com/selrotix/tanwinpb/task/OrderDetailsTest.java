/*
 * Robolectric tests for the four order detail screens. serve puts HEADER plus the test's own
 * members under the order/detail read, and can make one path refuse with 3003 设备未到货. open builds a
 * screen from the same intent a list row sends and waits for the header to show. Each test then
 * checks fields, visibility and button labels, and follows a button either to a started activity
 * or to a dialog fragment tagged "dialog".
 */
package com.selrotix.tanwinpb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.ScanningDesActivity;
import com.selrotix.tanwinpb.activity.TagResultActivity;
import com.selrotix.tanwinpb.activity.credit.CreditMaterialsActivity;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The order details the task engine's lists open: construction, grid, quality and settlement
 * orders, each with the header the server answers and the action buttons of the row.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * A JSON fragment without braces; serve appends the test's members and wraps the whole in one
     * object.
     */
    private static final String HEADER = "\"projectNo\": \"NO11\", \"date\": \"2024-05-01\", \"statusStr\": \"待安装\","
            + " \"statusColor\": 2, \"ownerName\": \"张三\", \"ownerPhone\": \"13800000001\", \"address\": \"杭州市余杭区\"";
    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * detail has to be empty or begin with a comma, because it is joined right after HEADER's last
     * member. The refusal test passes "" and so serves the header alone.
     */
    private void serve(String detail, String refusedPath) throws Exception {
        Screens.signIn("13900000001", "token-1", "BUILDER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"order/detail\": {" + HEADER + detail + "}}");
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3003, "设备未到货"));
    }

    /** Opens the detail as the list opens it for its row (list type, the row and its buttons). */
    private static <T extends Activity> T open(Class<T> screen, String listType, Integer... buttons) throws Exception {
        // The row comes from OrderListPagesTest.order(11, ...), so projectId is 11 and
        // taskProjectId is 111. The tests expect projectId 11 to be sent and forwarded.
        TaskListBean.ListBean row = new Gson().fromJson(OrderListPagesTest.order(11, "张三", "[]"), TaskListBean.ListBean.class);
        // The buttons become buttonTypes. In these tests their count matches the action row shown:
        // one button uses btn_1_1, two show type_two and three show type_three. designfileurl is
        // the value the grid dialog later displays.
        Intent intent = new Intent().putExtra("bean", row).putExtra("listType", listType)
                .putExtra("hometype", "1").putExtra("taskprojectid", "111")
                .putExtra("designfileurl", "http://127.0.0.1/design/NO11.pdf")
                .putIntegerArrayListExtra("buttonTypes", new ArrayList<>(Arrays.asList(buttons)));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits until orderNo reads NO11, which both the row and the served header carry.
        StandIn.await(() -> "NO11".equals(text(activity, R.id.orderNo)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so that a dialog shown by the last click is attached. It then finds the
     * DialogFragment by its "dialog" tag and returns its view. Callers look it up again for each
     * view they need.
     */
    private static View dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    @Test
    public void constructionOrderShowsItsInstallPlanAndAButtonOpensTheScanner() throws Exception {
        serve(", \"preAdmissionDate\": \"2024-05-10\", \"preGoodsArrivalTime\": \"2024-05-08\","
                + " \"arrivalStatusStr\": \"已到货\", \"componentCount\": 24, \"meterPhaseLine\": \"三相\"", null);
        ConstructionListInfoActivity activity = open(ConstructionListInfoActivity.class, "100", 8, 9);
        Map<String, String> sent = server.received("order/detail").get(0);
        assertEquals("11", sent.get("projectId"));
        assertEquals("100", sent.get("listType"));
        // The construction detail is requested by projectId and listType only, with no orderId.
        assertFalse(sent.containsKey("orderId"));
        assertEquals("待安装", text(activity, R.id.statusInfo));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_construction).getVisibility());
        assertEquals("2024-05-08", text(activity, R.id.preGoodsArrivalTime));
        // The arrival status row is expected to be hidden even though arrivalStatusStr is served.
        assertEquals(View.GONE, activity.findViewById(R.id.arrivalStatus_rl).getVisibility());
        assertEquals("24", text(activity, R.id.componentCount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.type_two).getVisibility());
        assertEquals("开始安装", text(activity, R.id.btn_2_1));

        activity.findViewById(R.id.btn_2_2).performClick();
        // Screens.started returns the intent that the click started.
        Intent opened = Screens.started();
        assertEquals(ScanningDesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("projectId"));
        assertEquals("111", opened.getStringExtra("taskprojectid"));
    }

    @Test
    public void finishedConstructionWithRejectionsListsThemInsteadOfItsGridDetail() throws Exception {
        // Served with listType 110 and an ongrildAcceptanceList (named as served) holding one
        // rejection. The construction block must hide and the list must show that reason.
        serve(", \"checkDate\": \"2024-05-20\", \"ongrildAcceptanceList\": [{\"date\": \"2024-05-21\", \"reason\": \"接地不规范\"}]", null);
        ConstructionListInfoActivity activity = open(ConstructionListInfoActivity.class, "110", 15);
        assertEquals(View.GONE, activity.findViewById(R.id.construction).getVisibility());
        RecyclerView rejections = (RecyclerView) activity.findViewById(R.id.top_recycler_view);
        assertEquals(1, Screens.rows(rejections));
        assertEquals("接地不规范", ((TextView) rejections.getChildAt(0).findViewById(R.id.item_agree)).getText().toString());
    }

    @Test
    public void startingTheInstallGoesThroughTheDialogAndARefusalKeepsTheOrderOpen() throws Exception {
        // Empty detail, with the install start refused. Button 8 alone puts the start action on
        // btn_1_1.
        serve("", "project/build/start");
        ConstructionListInfoActivity activity = open(ConstructionListInfoActivity.class, "100", 8);
        activity.findViewById(R.id.btn_1_1).performClick();
        // The confirmation dialog joins the owner's name and phone with a hyphen.
        assertEquals("张三-13800000001", ((TextView) dialog(activity).findViewById(R.id.distribution_detail_tv)).getText().toString());
        dialog(activity).findViewById(R.id.distribution_sure_tv).performClick();
        // The refusal arrives on the IO thread, so the test waits for the server's message as a
        // toast.
        StandIn.await(() -> "设备未到货".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gridOrderShowsItsCapacityAndBooksTheGridAcceptance() throws Exception {
        // preCapacity "8" is expected to show as 8KW, with the capacity row hidden.
        serve(", \"preCapacity\": \"8\"", null);
        ParallelListInfoActivity activity = open(ParallelListInfoActivity.class, "60", 13, 15);
        assertEquals("8KW", text(activity, R.id.preCapacityData));
        assertEquals(View.GONE, activity.findViewById(R.id.capacity_rl).getVisibility());

        activity.findViewById(R.id.btn_2_1).performClick();
        // This dialog shows the designfileurl extra that open put on the intent.
        assertEquals("http://127.0.0.1/design/NO11.pdf", ((TextView) dialog(activity).findViewById(R.id.design_url)).getText().toString());
        dialog(activity).findViewById(R.id.cancel).performClick();
        // Cancels and idles so the first dialog is gone before dialog() looks up the tag "dialog"
        // again; otherwise it could return the old one.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_2_2).performClick();
        assertEquals("本次工程业主为张三-13800000001，预约并网验收时间为",
                ((TextView) dialog(activity).findViewById(R.id.acceptance_title_tv)).getText().toString());
        // Confirming books the grid acceptance; the screen finishes and project/ongrid/apply
        // receives projectId 11.
        dialog(activity).findViewById(R.id.acceptance_sure_tv).performClick();
        StandIn.await(activity::isFinishing);
        assertEquals("11", server.received("project/ongrid/apply").get(0).get("projectId"));
    }

    @Test
    public void qualityOrderListsItsBuildersAndOpensTheCreditMaterials() throws Exception {
        // Two builders are served; the second row must show the second name.
        serve(", \"builderList\": [{\"name\": \"钱师傅\", \"phone\": \"13700000001\"}, {\"name\": \"孙师傅\", \"phone\": \"13700000002\"}]", null);
        QualityListInfoActivity activity = open(QualityListInfoActivity.class, "200", 3);
        RecyclerView builders = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(2, Screens.rows(builders));
        assertEquals("孙师傅", ((TextView) builders.getChildAt(1).findViewById(R.id.partnerName)).getText().toString());
        // Button 3 alone puts 征信及合同上传 on btn_1_1.
        assertEquals("征信及合同上传", text(activity, R.id.btn_1_1));

        activity.findViewById(R.id.btn_1_1).performClick();
        Intent opened = Screens.started();
        assertEquals(CreditMaterialsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("projectId"));
    }

    @Test
    public void settlementOrderShowsItsSettlementAndOpensTheCompletionCheck() throws Exception {
        serve(", \"componentCount\": 24, \"completeAcceptanceDate\": \"2024-06-01\", \"settleRecordStr\": \"已结算1笔\","
                + " \"settleResult\": \"合计12000元\"", null);
        // Three buttons (4, 10, 21) show type_three, with 竣工验收 on btn_3_3.
        SettlementListInfoActivity activity = open(SettlementListInfoActivity.class, "130", 4, 10, 21);
        assertEquals("合计12000元", text(activity, R.id.settleResult));
        assertEquals("2024-06-01", text(activity, R.id.completeAcceptanceDate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.type_three).getVisibility());
        assertEquals("竣工验收", text(activity, R.id.btn_3_3));

        activity.findViewById(R.id.btn_3_3).performClick();
        Intent opened = Screens.started();
        assertEquals(TagResultActivity.class.getName(), opened.getComponent().getClassName());
        // The started screen gets the button's label as its tag extra.
        assertEquals("竣工验收", opened.getStringExtra("tag"));
    }
}
