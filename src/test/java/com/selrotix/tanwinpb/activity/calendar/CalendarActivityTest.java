/*
 * Drives the schedule screen against the server's schedule/plan and schedule/day/info reads. A day
 * listed in the plan gets a bottom drawable on its calendar cell. Clicking that day requests its
 * entries; an entry row opens DeliveryOverActivity, and its point icon opens MarkMapActivity with
 * one marker at the entry's coordinates. A day not in the plan triggers no day request and shows
 * no rows. The helper day finds a calendar cell by its LocalDate tag, and field reads private
 * fields by reflection.
 */
package com.selrotix.tanwinpb.activity.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.DeliveryOverActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The schedule: days with entries, the list of a day, and an entry's place marked on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    /**
     * Set by the test; tearDown stops it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** The shown cell of the calendar for this day. */
    private static View day(View view, LocalDate date) {
        // Depth-first search for the first shown view tagged with this date. Views with the same
        // tag that are not shown are skipped, and null comes back when no shown view matches.
        if (date.equals(view.getTag()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the owner's own class, not superclasses, so a field
        // declared higher up throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void dayListsItsEntriesWhichOpenDeliveryAndTheMap() throws Exception {
        // Plan dates are written as yyyy-MM-dd, so the plan marks the current day.
        LocalDate today = new LocalDate();
        Screens.signIn("13900000001", "token-1", "DRIVER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"schedule/plan\": {\"list\": [{\"date\": \"" + today.toString("yyyy-MM-dd") + "\", \"expired\": false}]},"
                + " \"schedule/day/info\": {\"list\": [{\"projectId\": 21, \"taskProjectId\": 31, \"ownerName\": \"张三\", \"ownerPhone\": \"13800000001\","
                + " \"address\": \"杭州市余杭区\", \"info\": \"配送\", \"latitude\": \"30.42\", \"longitude\": \"120.30\"}]}}"));
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View calendar = activity.findViewById(R.id.ncalendarrrr);
        // Index 3 of getCompoundDrawables is the bottom drawable. A marked day gets one, so
        // waiting on it means the plan reply has been applied.
        StandIn.await(() -> ((TextView) day(calendar, today)).getCompoundDrawables()[3] != null);
        // The title shows year, month and day unpadded, each followed by 年, 月 or 日; a month of 3
        // shows as 3, not 03.
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月" + today.getDayOfMonth() + "日",
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());

        day(calendar, today).performClick();
        RecyclerView entries = (RecyclerView) activity.findViewById(R.id.recyclerView);
        StandIn.await(() -> Screens.rows(entries) == 1);
        // The day request sends the date unpadded as y-M-d, unlike the plan's zero-padded
        // yyyy-MM-dd.
        assertEquals(today.getYear() + "-" + today.getMonthOfYear() + "-" + today.getDayOfMonth(),
                server.received("schedule/day/info").get(0).get("date"));
        assertEquals("张三", ((TextView) entries.getChildAt(0).findViewById(R.id.calendar_name)).getText().toString());

        entries.getChildAt(0).performClick();
        Intent opened = Screens.started();
        // The entry's projectId 21 and taskProjectId 31 arrive as string extras on the delivery
        // screen.
        assertEquals(DeliveryOverActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("21", opened.getStringExtra("projectId"));
        assertEquals("31", opened.getStringExtra("taskprojectid"));

        entries.getChildAt(0).findViewById(R.id.calendar_coordinate_point).performClick();
        opened = Screens.started();
        assertEquals(MarkMapActivity.class.getName(), opened.getComponent().getClassName());
        MarkMapActivity map = Robolectric.buildActivity(MarkMapActivity.class, opened).setup().get();
        // The overlays list of the map, each overlay's position and its latitude and longitude are
        // all read by reflection.
        List<?> overlays = (List<?>) field(((MapView) map.findViewById(R.id.bdmapView)).getMap(), "overlays");
        assertEquals(1, overlays.size());
        Object position = field(overlays.get(0), "position");
        // 1e-9 tolerance, since the coordinates arrive as strings and are compared as doubles.
        assertEquals(30.42, (double) field(position, "latitude"), 1e-9);
        assertEquals(120.30, (double) field(position, "longitude"), 1e-9);
    }

    @Test
    public void dayWithoutEntriesAsksNothing() throws Exception {
        LocalDate today = new LocalDate();
        Screens.signIn("13900000001", "token-1", "DRIVER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"schedule/plan\": {\"list\": [{\"date\": \"" + today.plusDays(1).toString("yyyy-MM-dd") + "\", \"expired\": false}]}}"));
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View calendar = activity.findViewById(R.id.ncalendarrrr);
        // Waits for the plan request before waiting for its effect on tomorrow's cell.
        StandIn.await(() -> !server.received("schedule/plan").isEmpty());
        StandIn.await(() -> ((TextView) day(calendar, today.plusDays(1))).getCompoundDrawables()[3] != null);
        // The current day has no entry in the plan, so clicking it must not ask the server for
        // anything.
        day(calendar, today).performClick();
        assertEquals(0, Screens.rows((RecyclerView) activity.findViewById(R.id.recyclerView)));
        assertEquals(0, server.received("schedule/day/info").size());
    }
}
