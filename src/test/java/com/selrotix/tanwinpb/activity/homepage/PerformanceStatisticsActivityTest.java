/*
 * Opens the statistics screen for a signed-in user whose role sign decides what is shown, against
 * a local server seeded through stats(). stats() builds the statistics read with fixed today,
 * month and total figures plus a member list. open() builds the screen and waits until the total
 * line is filled, so assertions run on loaded data. The refusal test builds the screen itself
 * because that line never fills.
 */
package com.selrotix.tanwinpb.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.MainActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 业绩统计: the grid-connected houses and power of today, this month and in all, and the partner's
 * salesmen ranked, the first three on the podium and the rest in the list below.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceStatisticsActivityTest {

    /**
     * The single user every test signs in as.
     */
    private static final String USERS = "\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]";

    private StandInServer server;
    private PerformanceStatisticsActivity activity;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** The statistics answer with these members (name, houses, power), beside the main screen's empty lists. */
    private static String stats(String... members) {
        // Members are passed flat, three strings each, so the count must be a multiple of three.
        // For example, stats("王一","5","32.5") yields one entry with memName 王一, totalHouse 5 and
        // totalPower 32.5, and stats() yields an empty memList.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < members.length; i += 3) {
            // Entries after the first are preceded by ", " to keep the JSON array valid.
            list.append(i == 0 ? "" : ", ").append("{\"memName\": \"").append(members[i]).append("\", \"totalHouse\": \"")
                    .append(members[i + 1]).append("\", \"totalPower\": \"").append(members[i + 2]).append("\"}");
        }
        return "\"reads\": {\"role/user/list\": {\"roleList\": []}, \"partner/channel/user/list\": {\"partnerChannelList\": []},"
                + " \"build/channel/user/list\": {\"buildChannelList\": []}, \"user/stats/achv\": {\"todayHouse\": \"1\", \"todayPower\": \"6.5\", \"monthHouse\": \"3\","
                + " \"monthPower\": \"19.5\", \"totalHouse\": \"12\", \"totalPower\": \"78\", \"memList\": [" + list + "]}}";
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(PerformanceStatisticsActivity.class, intent).setup().get();
        // A filled total line means the statistics answer has arrived.
        StandIn.await(() -> text(R.id.tv_all_result).length() > 0);
    }

    private void open(String roleSign) throws Exception {
        // Opens the screen directly, with the role sign as the "roleSign" extra.
        open(new Intent(RuntimeEnvironment.getApplication(), PerformanceStatisticsActivity.class).putExtra("roleSign", roleSign));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void partnerSeesThePeriodsAndTheRankingOfHisSalesmen() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data(USERS + ", " + stats("王一", "5", "32.5", "赵二", "4", "26", "孙三", "2", "13",
                "钱四", "1", "6.5", "周五", "0", "0")));
        // Here the screen is reached from the main screen's fourth item, and the intent it started
        // is opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_item4).performClick();
        open(Screens.started());

        assertEquals("业绩统计", ((TextView) activity.findViewById(R.id.title_layout).findViewById(R.id.title_tv)).getText().toString());
        // Each period reads 并网{houses}户, {power}kw. For example, todayHouse 1 and todayPower 6.5
        // give 并网1户, 6.5kw.
        assertEquals("并网1户, 6.5kw", text(R.id.tv_today_result));
        assertEquals("并网3户, 19.5kw", text(R.id.tv_month_result));
        assertEquals("并网12户, 78kw", text(R.id.tv_all_result));
        assertEquals(View.VISIBLE, visibility(R.id.layout_my_person));
        // Members take the podium places in the order they were sent.
        assertEquals("王一", text(R.id.tv_my_name1));
        assertEquals("并网5户, 32.5kw", text(R.id.tv_my_result1));
        assertEquals("赵二", text(R.id.tv_my_name2));
        assertEquals("孙三", text(R.id.tv_my_name3));
        assertEquals("并网2户, 13kw", text(R.id.tv_my_result3));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Of five members, the first three are on the podium, so the list holds the remaining two.
        assertEquals(2, Screens.rows(list));
        // List rows are numbered from 4 and use two spaces as separators, unlike the period lines.
        assertEquals("4.  钱四  并网1户,  6.5kw", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_result)).getText().toString());
        assertEquals("5.  周五  并网0户,  0kw", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_result)).getText().toString());
        // The request carries the token under "t".
        assertEquals("token-1", server.received("user/stats/achv").get(0).get("t"));
    }

    @Test
    public void fewerThanThreeMembersLeaveTheirPlacesEmpty() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data(USERS + ", " + stats("王一", "5", "32.5")));
        open("PARTNER:APP");

        assertEquals("王一", text(R.id.tv_my_name1));
        // With one member, places two and three stay INVISIBLE, keeping their space, and the list
        // is empty.
        assertEquals(View.VISIBLE, visibility(R.id.layout1));
        assertEquals(View.INVISIBLE, visibility(R.id.layout2));
        assertEquals(View.INVISIBLE, visibility(R.id.layout3));
        assertEquals(0, Screens.rows((RecyclerView) activity.findViewById(R.id.recycler_view)));
    }

    @Test
    public void salesmanSeesNoRanking() throws Exception {
        Screens.signIn("13900000001", "token-1", "SALESMAN:APP");
        server = StandIn.start(StandIn.data(USERS + ", " + stats()));
        open("SALESMAN:APP");

        assertEquals("并网12户, 78kw", text(R.id.tv_all_result));
        // For a salesman the totals still show, but the whole ranking block is GONE.
        assertEquals(View.GONE, visibility(R.id.layout_my_person));
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.refuse(StandIn.data(USERS), "user/stats/achv", 500, "统计服务暂不可用"));
        // Built without open(), since open() waits for a total line that a refused answer never
        // fills.
        activity = Robolectric.buildActivity(PerformanceStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerformanceStatisticsActivity.class).putExtra("roleSign", "PARTNER:APP"))
                .setup().get();
        StandIn.await(() -> "统计服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));

        // The refusal leaves the period lines empty.
        assertEquals("", text(R.id.tv_today_result));
    }
}
