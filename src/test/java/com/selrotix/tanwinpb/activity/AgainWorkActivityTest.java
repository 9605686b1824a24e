/*
 * Drives AgainWorkActivity against a server that answers both acceptance-list reads with the same
 * single failed result, so only the "title" extra decides which mode the screen runs in. The start
 * helper signs in, serves the data and launches the screen. The confirm helper taps the action
 * button and pulls the shown dialog out of the fragment manager. Each test then confirms, waits
 * for the screen to finish, and checks which endpoint received the project id.
 */
package com.selrotix.tanwinpb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Rework: the earlier acceptance results, then the confirmed rebuild or grid revision.
 */
@RunWith(RobolectricTestRunner.class)
public class AgainWorkActivityTest {

    /**
     * This one failed result, with a remark and no files, is served under both list paths. Row
     * contents therefore can't show which list was read, so the grid test checks the requested
     * path instead.
     */
    private static final String RESULTS = "{\"list\": [{\"pass\": false, \"date\": \"2024-05-02\","
            + " \"remark\": \"接地电阻不合格\", \"files\": []}]}";
    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private AgainWorkActivity start(String title) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // The user entry's "t" matches the token passed to signIn. Both the completion list and
        // the grid list return RESULTS.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/build/complete/acceptanceList\": " + RESULTS + ", \"project/ongrid/acceptanceList\": " + RESULTS + "}"));
        // The "body" extra appears again inside the confirmation text checked in the rebuild test.
        Intent intent = new Intent().putExtra("title", title).putExtra("projectId", "21")
                .putExtra("body", "张三-13800000000");
        return Robolectric.buildActivity(AgainWorkActivity.class, intent).setup().get();
    }

    /** Taps the button and returns the confirmation the screen shows. */
    private View confirm(AgainWorkActivity activity) {
        activity.findViewById(R.id.tv_again).performClick();
        // Runs the pending show transaction, so the dialog fragment and its view exist before they
        // are looked up.
        activity.getFragmentManager().executePendingTransactions();
        // The dialog is found by the tag "DialogFragment". A different tag would give null here
        // and fail with a NullPointerException.
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("DialogFragment")).getView();
    }

    @Test
    public void rebuildShowsTheCompletionResultsAndStartsOnceConfirmed() throws Exception {
        AgainWorkActivity activity = start("重施工");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The list is fetched asynchronously, so this waits until its single row is bound.
        StandIn.await(() -> Screens.rows(list) == 1);
        // A result with pass false is rendered in item_agree as the refusal text.
        assertEquals("不同意", ((TextView) list.getChildAt(0).findViewById(R.id.item_agree)).getText().toString());
        assertEquals("接地电阻不合格", ((TextView) list.getChildAt(0).findViewById(R.id.item_note)).getText().toString());
        assertEquals("重新施工", ((TextView) activity.findViewById(R.id.tv_again)).getText().toString());

        View dialog = confirm(activity);
        // The hint joins the "body" extra with the rebuild wording of this mode.
        assertEquals("本次工程业主为张三-13800000000确认重施工开始?",
                ((TextView) dialog.findViewById(R.id.hint_text)).getText().toString());
        dialog.findViewById(R.id.hint_confirm).performClick();
        // The screen finishing marks the request as done; only then are the received requests and
        // the toast checked.
        StandIn.await(activity::isFinishing);
        assertEquals("21", server.received("project/build/rebuild").get(0).get("projectId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridRevisionReadsTheGridResultsAndReportsTheRevision() throws Exception {
        AgainWorkActivity activity = start("查看并网结果");
        // No rows are asserted in this test. A request to the grid list is the proof that the
        // title chose grid mode.
        StandIn.await(() -> !server.received("project/ongrid/acceptanceList").isEmpty());
        assertEquals("已整改", ((TextView) activity.findViewById(R.id.tv_again)).getText().toString());

        confirm(activity).findViewById(R.id.hint_confirm).performClick();
        StandIn.await(activity::isFinishing);
        assertEquals("21", server.received("project/ongrid/revise").get(0).get("projectId"));
        // Confirms that grid mode posts only to the revise endpoint and never to the rebuild
        // endpoint.
        assertTrue(server.received("project/build/rebuild").isEmpty());
    }
}
