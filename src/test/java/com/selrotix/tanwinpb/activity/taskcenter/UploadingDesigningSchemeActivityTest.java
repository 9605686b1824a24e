/*
 * Opens the design scheme upload screen for project "41" against a server that answers the design
 * info read and can refuse the upload. start grants the storage write permission before building
 * the activity, then waits until the server's answer reveals the equipment provider row. One test
 * adds a drawing through the photo picker, fills in the capacity and device demand, waits for
 * submit to become clickable, and checks the upload parameters. Those include a design file URL
 * under the server's files path. The other test loads a rejected plan, checks its review reason
 * and stored capacity, picks a provider, and expects the refusal message while the screen stays
 * open.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/**
 * Uploading a project's design scheme: capacity, device demand, provider and drawings.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadingDesigningSchemeActivityTest {

    /**
     * Provider JSON shared by both tests: selectDeviceFlag true, a preset provider type 0, and two
     * choices. The first test never picks a provider, so the preset 0 is sent unchanged.
     */
    private static final String PROVIDERS = "\"selectDeviceFlag\": true, \"deviceProviderType\": 0,"
            + " \"deviceProviderList\": [{\"type\": 1, \"info\": \"业主自购\"}, {\"type\": 2, \"info\": \"平台提供\"}]";
    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private UploadingDesigningSchemeActivity start(String design, boolean refuse) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/survey/design/info\": " + design + "}");
        // refuse affects only the upload call, so the design info read still answers and start's
        // wait can succeed.
        server = StandIn.start(refuse ? StandIn.refuse(data, "project/survey/design/upload", 3004, "设计方案不完整") : data);
        // The permission is granted before setup, so it is already held when the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadingDesigningSchemeActivity activity = Robolectric.buildActivity(UploadingDesigningSchemeActivity.class,
                new Intent().putExtra("projectId", "41")).setup().get();
        // The answer shows the provider row that the server asks for.
        StandIn.await(() -> activity.findViewById(R.id.equipment_provide).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void schemeIsSubmittedWithTheUploadedDrawing() throws Exception {
        UploadingDesigningSchemeActivity activity = start("{\"hasPlan\": false, " + PROVIDERS + "}", false);
        // Before anything is filled in, submit is not clickable.
        assertFalse(activity.findViewById(R.id.submit_iv).isClickable());
        RecyclerView drawings = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Screens.rows(drawings);
        // The drawing list starts with one row. Clicking it opens a picker in which the gallery
        // entry is chosen.
        drawings.getChildAt(0).performClick();
        Screens.pick(activity, "11", "相册");
        // Advancing the clock 450 ms lets delayed work after the pick run before the picked photo
        // is returned as an OK result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        Screens.answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Screens.photo("design1")))));
        // The returned photo adds a second row next to the first.
        assertEquals(2, Screens.rows(drawings));
        ((EditText) activity.findViewById(R.id.installedcapacity_et)).setText("12.5");
        ((EditText) activity.findViewById(R.id.edit_text)).setText("逆变器两台");
        // The 800 ms idle gives the delayed work that follows the edits and the photo time to run.
        // Only after it does submit become clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(activity.findViewById(R.id.submit_iv).isClickable());

        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/survey/design/upload").get(0);
        assertEquals("41", sent.get("projectId"));
        assertEquals("12.5", sent.get("capacity"));
        assertEquals("逆变器两台", sent.get("deviceDemand"));
        assertEquals("0", sent.get("deviceProviderType"));
        // designFiles arrives as a JSON array of strings. Its first entry starts with this
        // server's files path, so the photo was uploaded here before the scheme was submitted.
        assertTrue(new JSONArray(sent.get("designFiles")).getString(0).startsWith(server.url() + "files/"));
    }

    @Test
    public void rejectedSchemeShowsItsReasonsAndProvidersAndARefusedSubmitShowsTheMessage() throws Exception {
        // hasPlan true loads the stored values: capacity "10", one drawing, and one review reason,
        // which makes the reasons list visible.
        UploadingDesigningSchemeActivity activity = start("{\"hasPlan\": true, \"capacity\": \"10\", \"deviceDemand\": \"组件40块\","
                + " \"designFiles\": [{\"url\": \"http://files.example/d1.jpg\"}],"
                + " \"reviewList\": [{\"reason\": \"屋顶朝向有误\", \"date\": \"2024-05-02\"}], " + PROVIDERS + "}", true);
        RecyclerView reasons = (RecyclerView) activity.findViewById(R.id.top_recycler_view);
        assertEquals(View.VISIBLE, reasons.getVisibility());
        assertEquals(1, Screens.rows(reasons));
        assertEquals("屋顶朝向有误", ((TextView) reasons.getChildAt(0).findViewById(R.id.item_agree)).getText().toString());
        assertEquals("10", ((EditText) activity.findViewById(R.id.installedcapacity_et)).getText().toString());
        activity.findViewById(R.id.equipment_provide).performClick();
        // Picking the second choice by its text updates the provider label.
        Screens.pick(activity, "100010", "平台提供");
        assertEquals("平台提供", ((TextView) activity.findViewById(R.id.equipment_provide_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> "设计方案不完整".equals(ShadowToast.getTextOfLatestToast()));
        // A refused upload shows only the server's message, and the screen is not finishing.
        assertFalse(activity.isFinishing());
    }
}
