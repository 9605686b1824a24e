/*
 * Opens the node detail screen for project "11" with a status extra, against a server that answers
 * the node list and salesman list reads. start signs in with a partner role before the server
 * starts and the activity is built, so the first requests already carry the token. With status
 * "10010" the test waits for both node rows and for the loading dialog to close. It checks that
 * the last row hides its connector line, then confirms the assignment dialog and expects the
 * project and salesman ids, a toast and the screen finishing. With "10020" the assign button stays
 * gone and the salesman list is never requested.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A project's node detail, as a task center row opens it: its nodes, and assigning a salesman.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectNodeDetailActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Each test calls this first, so server is set before tearDown stops it.
     */
    private ProjectNodeDetailActivity start(String status) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/node/list\": {\"nodeList\": ["
                + "{\"nodeType\": 100300, \"date\": \"2024-05-01\", \"info\": \"勘察完成\"},"
                + "{\"nodeType\": 100600, \"date\": \"2024-05-03\", \"info\": \"设计完成\"}]},"
                + " \"salesman/user/list\": {\"salesmanList\": [{\"salesmanId\": 5, \"salesmanName\": \"赵业务\"}]}}"));
        return Robolectric.buildActivity(ProjectNodeDetailActivity.class,
                new Intent().putExtra("projectId", "11").putExtra("status", status)).setup().get();
    }

    @Test
    public void nodesShowAndTheSalesmanIsAssigned() throws Exception {
        ProjectNodeDetailActivity activity = start("10010");
        RecyclerView nodes = (RecyclerView) activity.findViewById(R.id.project_node_detail_pro_rv);
        // Requiring the latest dialog to be hidden makes the wait last past the loading dialog as
        // well, not just until both rows are laid out.
        StandIn.await(() -> Screens.rows(nodes) == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("设计完成", ((TextView) nodes.getChildAt(1).findViewById(R.id.item_project_node_content_tv)).getText().toString());
        // The second of the two rows is the last node, and the test expects the last node to show
        // no connector line.
        assertEquals(View.GONE, nodes.getChildAt(1).findViewById(R.id.item_project_node_line).getVisibility());

        activity.findViewById(R.id.assignment_salesman_tv).performClick();
        // Idling the main looper runs the pending fragment transaction, so findFragmentByTag finds
        // the dialog. The second idle runs any work the dialog queued when shown, before its
        // confirm button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.assignment_clerk_sure_tv).performClick();
        StandIn.await(activity::isFinishing);
        // received returns each call's parameters as string maps in arrival order, so index 0 is
        // the only assignment call. With one salesman (id 5) served, confirming without touching
        // the spinner sends "5".
        Map<String, String> sent = server.received("project/salesman/assigned").get(0);
        assertEquals("11", sent.get("projectId"));
        assertEquals("5", sent.get("salesmanId"));
        assertEquals("成功指派业务员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherStatusesOfferNoAssignment() throws Exception {
        ProjectNodeDetailActivity activity = start("10020");
        StandIn.await(() -> Screens.rows((RecyclerView) activity.findViewById(R.id.project_node_detail_pro_rv)) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.assignment_salesman_tv).getVisibility());
        // No call to salesman/user/list shows that the screen skips loading salesmen for this
        // status, rather than loading them and only hiding the button.
        assertEquals(0, server.received("salesman/user/list").size());
    }
}
