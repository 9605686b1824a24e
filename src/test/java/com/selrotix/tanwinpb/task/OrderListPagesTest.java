/*
 * Robolectric tests for PageFragmentB and PageFragmentC. show signs in and serves order/list
 * through a $variants entry whose params carry the list type. It hosts the page in a bare
 * FragmentActivity and waits for the first list request. The tests then wait for rows and check
 * their contents, page B's selection mode and accept flow, and the empty panel. order builds the
 * row JSON that OrderDetailsTest also uses.
 */
package com.selrotix.tanwinpb.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The order list pages the task engine shows for its "已完工的任务" (110, page B) and
 * "竣工验收中的任务" (120, page C) tabs: the orders of the list type, and page B's way to an order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListPagesTest {

    private StandInServer server;
    /**
     * The screen hosting the page; the tests read the activities it starts.
     */
    private FragmentActivity host;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Builds one row from id. taskProjectId is id + 100, projectNo is "NO" + id, and the date's
     * day and the phone's last digit are id % 10. For 11 that gives 111, NO11, 2024-05-01 and
     * 13800000001; for 21 the date is 2024-05-01. buttons must be a JSON array literal.
     */
    static String order(int id, String owner, String buttons) {
        return "{\"projectId\": " + id + ", \"taskProjectId\": " + (id + 100) + ", \"projectNo\": \"NO" + id + "\","
                + " \"projectDate\": \"2024-05-0" + id % 10 + "\", \"ownerName\": \"" + owner + "\","
                + " \"ownerPhone\": \"1380000000" + id % 10 + "\", \"address\": \"杭州市余杭区\", \"bevel\": \"1\","
                + " \"buttons\": " + buttons + "}";
    }

    /** Serves these orders for the list type and shows the page in a screen, as the task engine does. */
    private View show(Fragment page, String listType, String orders) throws Exception {
        Screens.signIn("13900000001", "token-1", "BUILDER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"order/list\": {\"$variants\": [{\"params\": {\"listType\": \"" + listType + "\"},"
                + " \"data\": {\"list\": [" + orders + "]}}]}}"));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the page at once, so getView is non-null; the idle lets its first
        // load start.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits only for the request; each test then waits for the rows it expects.
        StandIn.await(() -> !server.received("order/list").isEmpty());
        return page.getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pageBListsTheOrdersAndARowOpensItsConstructionDetail() throws Exception {
        View page = show(PageFragmentB.newInstance("110"), "110",
                order(11, "张三", "[15, 16]") + ", " + order(12, "李四", "[]"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(list) == 2);
        // The first load asks for pageNo 1.
        assertEquals("1", server.received("order/list").get(0).get("pageNo"));
        assertEquals("订单号：NO11", text(list.getChildAt(0), R.id.orderNo));
        assertEquals("李四", text(list.getChildAt(1), R.id.ownerName));
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_button).getVisibility());

        // Outside selection mode, a tap opens the construction detail. The intent carries the list
        // type, the row's buttons and the row itself.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ConstructionListInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("110", opened.getStringExtra("listType"));
        assertEquals(Arrays.asList(15, 16), opened.getIntegerArrayListExtra("buttonTypes"));
        assertEquals(11, ((TaskListBean.ListBean) opened.getParcelableExtra("bean")).getProjectId());
    }

    @Test
    public void pageBInSelectionModeAcceptsTheMarkedRowsInsteadOfOpeningThem() throws Exception {
        View page = show(PageFragmentB.newInstance("110"), "110", order(11, "张三", "[15]") + ", " + order(12, "李四", "[15]"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(list) == 2);
        // image_button switches the page into selection mode, which shows the bottom bar and a
        // select mark on each row.
        page.findViewById(R.id.image_button).performClick();
        Screens.rows(list);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.select).getVisibility());

        // In selection mode a tap marks the second row instead of starting anything, and the
        // positive button counts the mark: 验收(1).
        list.getChildAt(1).performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals("验收(1)", text(page, R.id.positive));
        page.findViewById(R.id.positive).performClick();
        StandIn.await(() -> !server.received("project/build/complete/apply").isEmpty());
        // The marked rows' projectIds are sent as one JSON array string, here ["12"].
        assertEquals("[\"12\"]", server.received("project/build/complete/apply").get(0).get("projectId"));
        // After the acceptance the page loads again, so the test waits for the second order/list
        // request and its two rows.
        StandIn.await(() -> server.received("order/list").size() == 2 && Screens.rows(list) == 2);
        // passive leaves selection mode, so the tap below opens a detail again.
        page.findViewById(R.id.passive).performClick();
        Screens.rows(list);
        list.getChildAt(0).performClick();
        assertEquals(ConstructionListInfoActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageCListsTheOrdersWithTheirButtons() throws Exception {
        View page = show(PageFragmentC.newInstance("120"), "120",
                order(21, "王五", "[21, 23]") + ", " + order(22, "赵六", "[]"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(list) == 2);
        assertEquals("订单时间：2024-05-01", text(list.getChildAt(0), R.id.date));
        ViewGroup buttons = (ViewGroup) list.getChildAt(0).findViewById(R.id.buttons);
        // Button types 21 and 23 become two labelled views, in the served order.
        assertEquals(2, buttons.getChildCount());
        assertEquals("竣工验收", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals("申请结算", ((TextView) buttons.getChildAt(1)).getText().toString());
        // A row with an empty buttons array hides its button container.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.buttons).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyPanelOnBothPages() throws Exception {
        // An empty orders string serves an empty list.
        View b = show(PageFragmentB.newInstance("110"), "110", "");
        StandIn.await(() -> b.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // The pull-to-refresh frame stays visible beside the empty panel.
        assertEquals(View.VISIBLE, b.findViewById(R.id.ptr_frame).getVisibility());
        // Stopped here because show starts a new server; tearDown stops the second one.
        StandIn.stop(server);

        View c = show(PageFragmentC.newInstance("120"), "120", "");
        StandIn.await(() -> c.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, c.findViewById(R.id.ptr_frame).getVisibility());
    }
}
