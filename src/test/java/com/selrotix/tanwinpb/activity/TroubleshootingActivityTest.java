/*
 * Drives the troubleshooting screen against a StandIn server. A task with project id 31 opens the
 * screen, a solution type is chosen, and photos come back from the picker. The upload button then
 * sends each photo to upload/file, followed by one project/maintain/check request that carries the
 * type, the remark and the returned file URLs. The second test makes the server refuse the check
 * once and shows that sending again does not repeat the first attempt's photo. Each test signs in
 * before starting the server, and keeps the server in a field so tearDown can stop it.
 */
package com.selrotix.tanwinpb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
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
 * Troubleshooting through its presenter: a solution type, photos uploaded one by one, the check sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshootingActivityTest {

    /**
     * Set by whichever test ran; tearDown stops it after each test.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void checkIsSentWithTheChosenTypeAndTheUploadedPhotos() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
        TaskCenterBean.ListBean task = new TaskCenterBean.ListBean();
        task.setProjectId(31);
        TroubleshootingActivity activity = Robolectric.buildActivity(TroubleshootingActivity.class,
                new Intent().putExtra("bean", task)).setup().get();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.troubleshooting_rv);
        // The list starts with two rows. The clicks below show what they are: row 0 holds the
        // solution-type icons and row 1 holds the add-photo button.
        assertEquals(2, Screens.rows(rows));

        activity.findViewById(R.id.troubleshooting_upload_tv).performClick();
        // Uploading before a type is chosen only shows the toast asking to choose the solution
        // type first.
        assertEquals("请先选择解决类型", ShadowToast.getTextOfLatestToast());

        // Picks the need-repair type; the check later carries it as faultType "2".
        rows.getChildAt(0).findViewById(R.id.head_troubleshooting_need_repair_iv).performClick();
        rows.getChildAt(1).findViewById(R.id.head_upload_elctric_contract_add_iv).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screens.photo("fault1"));
        picked.add(Screens.photo("fault2"));
        // Answers the photo picker with two paths. The list then grows from 2 rows to 4, one added
        // row per returned photo.
        Screens.answer(activity, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        assertEquals(4, Screens.rows(rows));
        ((EditText) activity.findViewById(R.id.foot_troubleshooting_remarks_et)).setText("更换直流开关");

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        activity.findViewById(R.id.troubleshooting_upload_tv).performClick();
        // Finishing ends the chain, so once the activity is finishing the server has already
        // recorded both uploads and the check.
        StandIn.await(activity::isFinishing);
        assertEquals(2, server.received("upload/file").size());
        Map<String, String> sent = server.received("project/maintain/check").get(0);
        assertEquals("31", sent.get("maintainId"));
        assertEquals("2", sent.get("faultType"));
        assertEquals("更换直流开关", sent.get("remark"));
        // files is a JSON array string whose entries are the URLs the server handed back for the
        // uploads, under its files/ path.
        assertTrue(sent.get("files").startsWith("[\"" + server.url() + "files/"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCheckSentAgainUploadsOnlyItsOwnPhotos() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]");
        // The server answers project/maintain/check with code 3001 and this message until the
        // refusal is removed from data.
        server = StandIn.start(StandIn.refuse(data, "project/maintain/check", 3001, "排查信息不完整"));
        TaskCenterBean.ListBean task = new TaskCenterBean.ListBean();
        task.setProjectId(31);
        TroubleshootingActivity activity = Robolectric.buildActivity(TroubleshootingActivity.class,
                new Intent().putExtra("bean", task)).setup().get();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.troubleshooting_rv);
        Screens.rows(rows);
        rows.getChildAt(0).findViewById(R.id.head_troubleshooting_need_repair_iv).performClick();
        rows.getChildAt(1).findViewById(R.id.head_upload_elctric_contract_add_iv).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screens.photo("fault1"));
        Screens.answer(activity, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.troubleshooting_upload_tv).performClick();
        // The refusal message arrives as a toast and the activity stays open; the one photo was
        // already uploaded by then.
        StandIn.await(() -> "排查信息不完整".equals(ShadowToast.getTextOfLatestToast()));
        // data is read live by the running server, so removing the refusal lets the next check
        // through without a restart.
        data.getAsJsonObject("refusals").remove("project/maintain/check");
        activity.findViewById(R.id.troubleshooting_upload_tv).performClick();
        StandIn.await(activity::isFinishing);
        String files = server.received("project/maintain/check").get(0).get("files");
        // The resent check lists exactly one URL for the one picked photo, so the first attempt's
        // upload is not added a second time.
        assertEquals(1, new JsonParser().parse(files).getAsJsonArray().size());
    }
}
