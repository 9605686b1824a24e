/*
 * Covers InterconnectionApprovalActivity and both modes of TagResultActivity against one server
 * whose grid acceptance list holds a failed result followed by a passed one. The "tag" extra picks
 * the mode: one value reads and posts on the grid acceptance paths, the other on the completion
 * paths. A refusal needs a reason before submit enables, and when tagging a result it also needs a
 * photo. A pass submits at once with an empty file list and no upload.
 */
package com.selrotix.tanwinpb.activity;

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

import java.util.ArrayList;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/**
 * Grid-connection approval, and tagging the grid or completion acceptance result.
 */
@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {

    private StandInServer server;

    private void start() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // The grid list is served as two rows: a failed result with a remark and a passed result
        // with an empty remark.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/ongrid/acceptanceList\": {\"list\": ["
                + "{\"pass\": false, \"date\": \"2024-05-02\", \"remark\": \"电表未安装\", \"files\": []},"
                + "{\"pass\": true, \"date\": \"2024-05-09\", \"remark\": \"\", \"files\": []}]}}"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void approvalRefusedNeedsAReasonAndSendsIt() throws Exception {
        start();
        InterconnectionApprovalActivity activity = Robolectric.buildActivity(InterconnectionApprovalActivity.class,
                new Intent().putExtra("projectId", "21")).setup().get();
        TextView submit = (TextView) activity.findViewById(R.id.tv_submit);
        // Submit is disabled until a verdict is chosen.
        assertFalse(submit.isEnabled());

        activity.findViewById(R.id.img_un_pass).performClick();
        // Choosing the failing verdict reveals the reason box.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_reason).getVisibility());
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.edt_reason)).setText("变压器容量不足");
        // A non-empty reason enables submit.
        assertTrue(submit.isEnabled());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        submit.performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/ongrid/access").get(0);
        assertEquals("21", sent.get("projectId"));
        // A refusal is sent as isPass "0", and a pass as "1", as the completion test shows.
        assertEquals("0", sent.get("isPass"));
        assertEquals("变压器容量不足", sent.get("reason"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedGridResultIsSentWithItsNoteAndUploadedPhotos() throws Exception {
        start();
        TagResultActivity activity = Robolectric.buildActivity(TagResultActivity.class,
                new Intent().putExtra("tag", "标记并网结果").putExtra("projectId", "21")).setup().get();
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.recycler_views);
        // Rows appear only after the asynchronous list read has finished.
        StandIn.await(() -> Screens.rows(results) == 2);
        // The second row is the passed result, shown with the agreeing text.
        assertEquals("同意", ((TextView) results.getChildAt(1).findViewById(R.id.item_agree)).getText().toString());

        TextView submit = (TextView) activity.findViewById(R.id.tv_submit);
        activity.findViewById(R.id.img_un_pass).performClick();
        // The failing verdict alone leaves submit disabled.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.edt_note)).setText("表箱接线错误");
        // A note without a photo still leaves submit disabled, because tagging a failure needs
        // both.
        assertFalse(submit.isEnabled());
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Screens.rows(photos);
        photos.getChildAt(0).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screens.photo("meter"));
        Screens.answer(activity, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        assertTrue(submit.isEnabled());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        submit.performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/ongrid/acceptance").get(0);
        assertEquals("0", sent.get("isPass"));
        assertEquals("表箱接线错误", sent.get("reason"));
        // files is a JSON array of URLs uploaded to the server's files/ path.
        assertTrue(sent.get("files").startsWith("[\"" + server.url() + "files/"));
        // Confirms that grid mode never posts to the completion acceptance endpoint.
        assertTrue(server.received("project/build/complete/acceptance").isEmpty());
    }

    @Test
    public void passedCompletionIsSentAtOnceToTheCompletionAcceptance() throws Exception {
        start();
        TagResultActivity activity = Robolectric.buildActivity(TagResultActivity.class,
                new Intent().putExtra("tag", "竣工验收").putExtra("projectId", "21")).setup().get();
        // Waiting for the completion list request shows the tag chose completion mode and that the
        // screen has loaded.
        StandIn.await(() -> !server.received("project/build/complete/acceptanceList").isEmpty());

        activity.findViewById(R.id.img_pass).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        activity.findViewById(R.id.tv_submit).performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/build/complete/acceptance").get(0);
        // A pass needs neither a note nor a photo, and is sent as isPass "1".
        assertEquals("1", sent.get("isPass"));
        assertEquals("[]", sent.get("files"));
        // With no photos there is no upload request, and files is the empty JSON array.
        assertTrue(server.received("upload/files").isEmpty());
    }
}
