/*
 * Signs in, starts a StandIn server holding one user, opens the appointment screen for project 11,
 * and works its RecyclerView of title rows and slot rows. Each test adds slots by tapping a title
 * row's add button, then taps upload. Once the screen is finishing, it reads the form that reached
 * "partner/build/reserve": the deliveryDate and installDate JSON arrays, and the allDay flag on
 * each install slot. The last test picks an end before the start and checks that upload stops with
 * a toast and sends nothing.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

/**
 * Booking the delivery and construction times of a project, as the task center opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeOfAppointmentActivityTest {

    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private StandInServer server;
    private TimeOfAppointmentActivity activity;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        // The phone and token match the single user record given to the server below.
        Screens.signIn("13900000001", "token-1", "BUILDER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
        activity = Robolectric.buildActivity(TimeOfAppointmentActivity.class, new Intent().putExtra("projectId", "11")).setup().get();
        rows = (RecyclerView) activity.findViewById(R.id.time_of_appointment_rv);
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Taps the add button of the title row at this position. */
    private void add(int title) {
        // Screens.rows is called first so the RecyclerView has laid out its children; title is a
        // child index among the views shown.
        Screens.rows(rows);
        rows.getChildAt(title).findViewById(R.id.title_time_of_appointment_add_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedSlotsAreSentAsDeliveryAndInstallDates() throws Exception {
        // The list starts with two title rows, delivery at 0 and construction at 1.
        assertEquals(2, Screens.rows(rows));
        add(0);
        // add(0) puts a delivery slot at 1 and pushes the construction title to 2, so add(2) adds
        // to the construction section: 4 rows, with "施工时间" at child 2.
        add(2);
        assertEquals(4, Screens.rows(rows));
        assertTrue(Screens.withText(rows.getChildAt(2), "施工时间") != null);

        activity.findViewById(R.id.time_of_appointment_upload_tv).performClick();
        // Waits until the screen finishes, which follows a reply to the upload.
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("partner/build/reserve").get(0);
        assertEquals("11", sent.get("projectId"));
        // The dates travel as JSON array text inside form fields, so they are parsed back here.
        JsonArray delivery = new JsonParser().parse(sent.get("deliveryDate")).getAsJsonArray();
        JsonArray install = new JsonParser().parse(sent.get("installDate")).getAsJsonArray();
        assertEquals(1, delivery.size());
        assertEquals(1, install.size());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsBelowAnAddedDeliverySlotEditTheirOwnSlot() throws Exception {
        // Three taps on the construction title at 1 give three install slots; add(0) then inserts
        // a delivery slot at 1, moving that title to 2 and the install slots to 3 to 5.
        add(1);
        add(1);
        add(1);
        add(0);
        Screens.rows(rows);
        // Child 3 is the first row below the shifted construction title. The assertions expect its
        // toggle to set the second installDate entry and leave the first false.
        rows.getChildAt(3).findViewById(R.id.item_time_of_appointment_all_day_iv).performClick();

        activity.findViewById(R.id.time_of_appointment_upload_tv).performClick();
        StandIn.await(activity::isFinishing);
        JsonArray install = new JsonParser().parse(server.received("partner/build/reserve").get(0).get("installDate")).getAsJsonArray();
        assertFalse(install.get(0).getAsJsonObject().get("allDay").getAsBoolean());
        assertTrue(install.get(1).getAsJsonObject().get("allDay").getAsBoolean());
    }

    @Test
    public void slotEndingBeforeItStartsIsNotSent() throws Exception {
        add(0);
        rows.getChildAt(1).findViewById(R.id.item_time_of_appointment_start_date_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date picker is found through the window that holds its "确定" button.
        View year = Screens.inWindows("确定").getRootView().findViewById(R.id.pop_date_year_lp);
        // The tap lands a fifth of the picker's height below its centre. The row check below
        // expects this to pick next year, giving a start of 1 January next year.
        float below = year.getHeight() / 2f + year.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, below, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, below, 0));
        Screens.inWindows("确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.rows(rows);
        assertTrue(Screens.withText(rows.getChildAt(1), (Calendar.getInstance().get(Calendar.YEAR) + 1) + "年1月1日") != null);

        activity.findViewById(R.id.time_of_appointment_upload_tv).performClick();
        // With the end now before the start, upload shows this toast, keeps the screen open and
        // sends no request.
        assertEquals("预约时间存在结束时间小于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.received("partner/build/reserve").isEmpty());
    }
}
