/*
 * Signs in with a maintenance role, serves one project from the project/list read, and checks that
 * the operations task list shows it as owner name and phone joined by a dash. A click on the row
 * starts the troubleshooting screen with the row's bean as a serializable extra. A click on the
 * row's location text starts the map screen with a parcelable that carries the latitude and
 * longitude as strings. The map screen is then built from that intent. tearDown stops the server
 * the test started.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.TroubleshootingActivity;
import com.selrotix.tanwinpb.activity.calendar.MarkMapActivity;
import com.selrotix.tanwinpb.bean.CalendarListBean;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Operations tasks: the list, a task's troubleshooting screen and its place on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationsTaskActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void taskOpensTroubleshootingAndItsLocationOnTheMap() throws Exception {
        Screens.signIn("13900000001", "token-1", "MAINTAIN:APP");
        // The server's only user carries the same token the sign-in stored. The read is keyed by
        // request path, so the project/list call gets this single row.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/list\": {\"list\": [{\"projectId\": 31, \"ownerName\": \"张三\", \"ownerPhone\": \"13800000001\","
                + " \"address\": \"杭州市余杭区\", \"latitude\": \"30.42\", \"longitude\": \"120.30\"}]}}"));
        OperationsTaskActivity activity = Robolectric.buildActivity(OperationsTaskActivity.class).setup().get();
        RecyclerView tasks = (RecyclerView) activity.findViewById(R.id.operations_task_rv);
        // Rows arrive from an asynchronous request, so the check polls until exactly one row is
        // laid out before reading it.
        StandIn.await(() -> Screens.rows(tasks) == 1);
        assertEquals("张三-13800000001", ((TextView) tasks.getChildAt(0).findViewById(R.id.item_operations_task_name_tv)).getText().toString());

        tasks.getChildAt(0).performClick();
        // Screens.started is read after each click, so each assertion sees the intent that this
        // click launched.
        Intent opened = Screens.started();
        assertEquals(TroubleshootingActivity.class.getName(), opened.getComponent().getClassName());
        // The project id 31 served as a JSON number comes back through the serialized bean, so the
        // whole row travels in the intent, not just its id.
        assertEquals(31, ((TaskCenterBean.ListBean) opened.getSerializableExtra("bean")).getProjectId());

        tasks.getChildAt(0).findViewById(R.id.item_operations_task_location_tv).performClick();
        opened = Screens.started();
        assertEquals(MarkMapActivity.class.getName(), opened.getComponent().getClassName());
        CalendarListBean.ListBean place = opened.getParcelableExtra("CalendarListBean");
        assertEquals("30.42", place.getLatitude());
        assertEquals("120.30", place.getLongitude());
        // Building the map activity from the captured intent checks that it sets up without error
        // on the parcelable the list sent.
        Robolectric.buildActivity(MarkMapActivity.class, opened).setup();
    }
}
