/*
 * Drives the electricity contract screen for project 21 through to one
 * project/ongrid/contract/upload request. All four lender slots are filled from the camera and one
 * contract page comes from the album. choose taps a row of the bottom sheet the screen shows and
 * returns the intent it started. shoot answers a camera intent by writing a photo into the file
 * that intent names. Submit stays unclickable until the four lender pictures and a contract page
 * are all present.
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
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * Electricity contract: the four lender pictures and the contract pages, uploaded and submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadElectricContractActivityTest {

    /**
     * Set by the test; tearDown stops it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Chooses a row of the screen's "请选择" sheet: 0 takes a photo, 1 picks one from the album. */
    private Intent choose(UploadElectricContractActivity activity, int row) {
        // Idles first so the sheet fragment tagged "11" has a view to search.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) activity.getFragmentManager().findFragmentByTag("11").getView()
                .findViewById(R.id.bottom_pop_body);
        rows.getChildAt(row).performClick();
        // Advances the clock by 450 ms so work the click posts with a delay has run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        return shadowOf(activity).peekNextStartedActivityForResult().intent;
    }

    /** Taps an empty lender slot and answers the camera with a photo where it was asked to write. */
    private void shoot(UploadElectricContractActivity activity, int slot) throws Exception {
        activity.findViewById(slot).performClick();
        Intent camera = choose(activity, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A capture intent returns its picture through the EXTRA_OUTPUT uri, not the result data.
        // The test therefore writes the photo into that uri's file itself.
        try (OutputStream out = new FileOutputStream(Screens.cameraFile((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            Screens.writePhoto(out);
        }
        // Data is null because the camera result carries nothing; the screen must read the file it
        // asked the camera to write.
        Screens.answer(activity, Activity.RESULT_OK, null);
    }

    @Test
    public void contractIsSubmittedOnceAllFourLenderPicturesAreThere() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
        // Both permissions are granted so the camera row starts the capture intent directly.
        Screens.allowCamera(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadElectricContractActivity activity = Robolectric.buildActivity(UploadElectricContractActivity.class,
                new Intent().putExtra("projectId", "21")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        shoot(activity, R.id.photo_background1);
        shoot(activity, R.id.photo_background2);
        shoot(activity, R.id.photo_background3);
        // Three pictures are not enough; submit is still not clickable.
        assertFalse(activity.findViewById(R.id.submit_iv).isClickable());
        shoot(activity, R.id.photo_background4);
        // All four lender pictures are set, but submit stays unclickable while no contract page
        // exists.
        assertFalse(activity.findViewById(R.id.submit_iv).isClickable());

        RecyclerView pages = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Only the first row of the page list is needed here; tapping it opens the same choice
        // sheet.
        Screens.rows(pages);
        pages.getChildAt(0).performClick();
        Intent album = choose(activity, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Answers the album with a file uri of a stored photo.
        Screens.answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Screens.photo("contract1")))));
        // The page list grows from one row to two once the page is added.
        assertEquals(2, Screens.rows(pages));
        assertTrue(activity.findViewById(R.id.submit_iv).isClickable());

        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/ongrid/contract/upload").get(0);
        assertEquals("21", sent.get("projectId"));
        // files is a JSON array holding the one contract page.
        assertEquals(1, new JSONArray(sent.get("files")).length());
        String[] lender = {sent.get("panoramaUrl"), sent.get("ownerUrl"), sent.get("inverterUrl"), sent.get("closeViewUrl")};
        // The four lender URLs must all differ, one per slot, so no slot reused another's upload.
        assertEquals(4, new HashSet<>(Arrays.asList(lender)).size());
        for (String url : lender) {
            assertTrue(url.startsWith(server.url() + "files/"));
        }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }
}
