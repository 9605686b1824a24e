/*
 * Robolectric tests of FaceRecordActivity's video list and of VideoChatViewActivity against a
 * local test server. start seeds the three answers the screens read: the face-sign rule given per
 * test, the channel key and token from initiate, and a list of two videos. join grants camera and
 * microphone, builds the call through the controller kept in call, and waits until the local video
 * view is attached. tearDown destroys that controller and stops the server. The rule's mustManual
 * and manualWaitTime choose between a countdown that ends in a choice dialog and a call that keeps
 * waiting for an agent.
 */
package com.selrotix.tanwinpb.activity.visa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * After the form: the project's face-sign records, and the video interview that joins the
 * project's channel and, when no agent answers in the rule's time, offers the self-recorded one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoInterviewTest {

    private static final Intent PROJECT = new Intent().putExtra("projectId", "11");
    private StandInServer server;
    /**
     * Null unless a test built the call; tearDown destroys it when set.
     */
    private ActivityController<VideoChatViewActivity> call;

    /**
     * rule is raw JSON inserted as the value of the rule path; the other answers are the same in
     * every test.
     */
    private void start(String rule) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/credit/faceSign/rule/info\": " + rule + ","
                + " \"project/credit/faceSign/initiate\": {\"channelKey\": \"face-11\", \"token\": \"tk-11\"},"
                + " \"project/credit/faceSign/video/list\": {\"videoList\": [{\"url\": \"http://127.0.0.1/files/v1.mp4\","
                + " \"surfacePlotUrl\": \"\"}, {\"url\": \"http://127.0.0.1/files/v2.mp4\", \"surfacePlotUrl\": \"\"}]}}"));
    }

    /** Opens the call with camera and microphone allowed and waits until it has joined the channel. */
    private VideoChatViewActivity join() throws Exception {
        // Granting both permissions before setup keeps the activity from asking for them; the last
        // test leaves them out on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        call = Robolectric.buildActivity(VideoChatViewActivity.class, PROJECT).setup();
        VideoChatViewActivity activity = call.get();
        ViewGroup local = (ViewGroup) activity.findViewById(R.id.local_video_view_container);
        // The call counts as joined once the local container holds its single view and toaudio has
        // become clickable.
        StandIn.await(() -> local.getChildCount() == 1 && activity.findViewById(R.id.toaudio).isClickable());
        return activity;
    }

    @After
    public void tearDown() {
        if (call != null) {
            call.destroy();
        }
        StandIn.stop(server);
    }

    @Test
    public void theRecordsListTheProjectsVideosAndOpenTheInterview() throws Exception {
        start("{\"mustManual\": false, \"manualWaitTime\": 30000}");
        FaceRecordActivity records = Robolectric.buildActivity(FaceRecordActivity.class, PROJECT).setup().get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.record_recyclerview);
        // rows lays out the RecyclerView so that its rows exist; the wait ends when both videos
        // from the list answer are shown.
        StandIn.await(() -> Screens.rows(list) == 2);
        assertEquals("11", server.received("project/credit/faceSign/video/list").get(0).get("projectId"));
        assertEquals(View.VISIBLE, records.findViewById(R.id.lin1).getVisibility());
        // Titles number the videos from 1 by position, so the second row reads "面签视频2".
        assertEquals("面签视频2", ((TextView) list.getChildAt(1).findViewById(R.id.video_face_title)).getText().toString());

        // A row click starts an ACTION_VIEW intent on that video's url, not a screen of the app.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://127.0.0.1/files/v2.mp4", play.getDataString());

        records.findViewById(R.id.btn_tovideo1).performClick();
        Intent interview = shadowOf(records).getNextStartedActivity();
        assertEquals(VideoChatViewActivity.class.getName(), interview.getComponent().getClassName());
        assertEquals("11", interview.getStringExtra("projectId"));
    }

    @Test
    public void theInterviewJoinsTheChannelAndOffersSelfSigningWhenNobodyAnswers() throws Exception {
        // With a 2000 ms wait and no agent, the choice dialog appears within the await below.
        start("{\"mustManual\": false, \"manualWaitTime\": 2000}");
        VideoChatViewActivity activity = join();
        assertEquals("11", server.received("project/credit/faceSign/initiate").get(0).get("projectId"));
        ViewGroup local = (ViewGroup) activity.findViewById(R.id.local_video_view_container);
        assertEquals(1, local.getChildCount());
        assertTrue(local.getChildAt(0) instanceof SurfaceView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_togone).getVisibility());

        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Once the dialog shows, the time label holds the waiting text followed by "0:00".
        assertEquals("等待面签中  0:00", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        Dialog choice = ShadowDialog.getLatestDialog();
        // btn_1 in the dialog starts LocalViewActivity with the project id and finishes the call.
        choice.findViewById(R.id.btn_1).performClick();
        Intent self = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalViewActivity.class.getName(), self.getComponent().getClassName());
        assertEquals("11", self.getStringExtra("projectId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRuleThatWantsAnAgentKeepsTheCallWithoutCountdownAndEndingTellsTheServer() throws Exception {
        // mustManual true makes the call show a toast and hide line_togone instead of offering
        // self-recording.
        start("{\"mustManual\": true, \"manualWaitTime\": 2000}");
        VideoChatViewActivity activity = join();
        StandIn.await(() -> "必须人工面签".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.line_togone).getVisibility());
        // Sleeping past the 2000 ms wait and then running the main looper shows that no countdown
        // was started: the label lacks the clock suffix.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("等待面签中", ((TextView) activity.findViewById(R.id.time)).getText().toString());

        ((ViewGroup) Screens.withText(activity.getWindow().getDecorView(), "挂断").getParent()).getChildAt(0).performClick();
        // The hang-up control is taken as the first child of the parent of the "挂断" label; ending
        // the call sends cancel with the project id and finishes the activity.
        StandIn.await(() -> server.received("project/credit/faceSign/cancel").size() == 1);
        assertEquals("11", server.received("project/credit/faceSign/cancel").get(0).get("projectId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheCameraTheInterviewAsksAndClosesWhenRefused() throws Exception {
        start("{\"mustManual\": false, \"manualWaitTime\": 30000}");
        // Without granted permissions, setup asks for them, and RECORD_AUDIO comes first in that
        // request.
        call = Robolectric.buildActivity(VideoChatViewActivity.class, PROJECT).setup();
        VideoChatViewActivity activity = call.get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Answers the request as refused (-1 is PackageManager.PERMISSION_DENIED); the activity
        // finishes without ever calling initiate.
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(activity.isFinishing());
        assertEquals(0, server.received("project/credit/faceSign/initiate").size());
    }
}
