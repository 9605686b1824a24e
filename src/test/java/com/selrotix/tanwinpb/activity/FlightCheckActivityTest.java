/*
 * Checks that FlightCheckActivity enables its send button only when a note and at least one photo
 * are both present. It then uploads the photos and posts them together with the note and the
 * project id. The test types the note, answers the photo picker with two files, and waits for the
 * screen to finish before it inspects the request and the toast.
 */
package com.selrotix.tanwinpb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
 * Flight check: a note and picked photos, uploaded and sent for the project.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightCheckActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void noteAndPhotosAreSentOnlyWhenBothAreThere() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
        FlightCheckActivity activity = Robolectric.buildActivity(FlightCheckActivity.class,
                new Intent().putExtra("projectId", "21")).setup().get();
        TextView sure = (TextView) activity.findViewById(R.id.tv_sure);
        ((EditText) activity.findViewById(R.id.edt_note)).setText("支架螺栓已紧固");
        // A note alone is not enough, so the button stays disabled.
        assertFalse(sure.isEnabled());

        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Screens.rows(photos);
        // With an empty photo list, the first child is the add tile that opens the picker.
        photos.getChildAt(0).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screens.photo("roof"));
        picked.add(Screens.photo("inverter"));
        Screens.answer(activity, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        // Two picked photos plus the trailing add tile make three rows.
        assertEquals(3, Screens.rows(photos));
        assertTrue(sure.isEnabled());

        // Submitting uploads the photos first; the URLs it gets back end up in the files
        // parameter.
        sure.performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("inspector/inspection").get(0);
        assertEquals("21", sent.get("projectId"));
        assertEquals("支架螺栓已紧固", sent.get("remark"));
        // Splitting on the files/ URL gives one more piece than there are matches, so length - 1
        // counts the uploaded URLs: two photos give 2.
        assertEquals(2, sent.get("files").split(server.url() + "files/").length - 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
