/*
 * Fills all sixteen photo slots of SelfTestActivity through the camera intent, checking that the
 * counter and the next button follow completeness. It then deletes and retakes one slot before
 * sending. take answers each camera request by writing a photo to the file behind the output Uri
 * the screen supplied, so the screen finds a real file when the result arrives. The sent
 * checkFiles map must hold sixteen distinct uploaded URLs.
 */
package com.selrotix.tanwinpb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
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

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;

/**
 * Self test: sixteen photos taken with the camera, one per slot, uploaded and sent as one check.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfTestActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Taps the slot and answers the camera with a photo written where the screen asked for it. */
    private void take(SelfTestActivity activity, RecyclerView slots, int slot) throws Exception {
        // Lays out the grid so getChildAt returns the view of the requested slot.
        Screens.rows(slots);
        slots.getChildAt(slot).performClick();
        Intent camera = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen chose this Uri. The photo must be written there, because the result intent is
        // null and carries no image.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(Screens.cameraFile(output))) {
            Screens.writePhoto(out);
        }
        // Answers RESULT_OK with no intent, as a camera does when EXTRA_OUTPUT was given.
        Screens.answer(activity, Activity.RESULT_OK, null);
    }

    @Test
    public void sixteenPhotosAreUploadedAndSentAsOneCheck() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
        // Grants the camera permission before launch, so a tap on a slot leads straight to the
        // capture intent checked in take.
        Screens.allowCamera(Manifest.permission.CAMERA);
        Intent intent = new Intent().putExtra("projectId", "21").putExtra("type", "斜屋顶");
        SelfTestActivity activity = Robolectric.buildActivity(SelfTestActivity.class, intent).setup().get();
        RecyclerView slots = (RecyclerView) activity.findViewById(R.id.recycler_view);
        TextView count = (TextView) activity.findViewById(R.id.tv_phone_num);
        TextView next = (TextView) activity.findViewById(R.id.tv_next);
        // The counter reads taken over 16 and starts at 0.
        assertEquals("0/16", count.getText().toString());

        // Takes slots 0 to 15 in order, one camera round-trip each.
        for (int slot = 0; slot < 16; slot++) {
            take(activity, slots, slot);
        }
        assertEquals("16/16", count.getText().toString());
        // Next is enabled only once all sixteen slots hold a photo.
        assertTrue(next.isEnabled());

        Screens.rows(slots);
        // Deleting slot 4 drops the count to 15/16 and disables next, so every slot is required.
        slots.getChildAt(4).findViewById(R.id.delete).performClick();
        assertEquals("15/16", count.getText().toString());
        assertFalse(next.isEnabled());
        // Retaking the same slot restores 16/16.
        take(activity, slots, 4);
        assertTrue(next.isEnabled());

        next.performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/build/check").get(0);
        assertEquals("21", sent.get("projectId"));
        // checkFiles is a JSON object, parsed here as a map from slot keys to URLs.
        @SuppressWarnings("unchecked")
        Map<String, String> check = new Gson().fromJson(sent.get("checkFiles"), Map.class);
        // Sixteen distinct values means each slot was uploaded on its own, including the retaken
        // slot 4.
        assertEquals(16, new HashSet<>(check.values()).size());
        // The key f16 exists and points to an uploaded file URL.
        assertTrue(check.get("f16").startsWith(server.url() + "files/"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
