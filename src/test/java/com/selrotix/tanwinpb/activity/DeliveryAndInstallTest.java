/*
 * Exercises two screens that share one device payload. DeliveryOverActivity needs a scanned batch
 * number and a picked receipt photo before it sends the delivery. ScanningDesActivity needs only
 * the scan before it sends the install. The start helper serves DEVICES under both device-info
 * reads and can wrap the data so that one path is refused; it returns the data object so a test
 * can lift that refusal later. scan drives the real ScanningActivity through its manual input
 * dialog and feeds the result back to the screen, and pickReceipt answers the photo picker with
 * one file.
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * Delivery done and scan install: the project's devices, the scanner, and what each submits.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAndInstallTest {

    /**
     * Holds three device groups: one inverter, two modules and one collector, each with an empty
     * sn. The counters asserted below ("0/2", "0/1", "2/2") follow from these group sizes.
     */
    private static final String DEVICES = "{\"ownerName\": \"张三\", \"ownerPhone\": \"13800000000\","
            + " \"address\": \"杭州市余杭区\", \"date\": \"2024-05-01\", \"list\": ["
            + "{\"deviceName\": \"逆变器\", \"devices\": [{\"deviceName\": \"逆变器\", \"supplierName\": \"华为\", \"model\": \"SUN2000\", \"sn\": \"\"}]},"
            + "{\"deviceName\": \"组件\", \"devices\": [{\"deviceName\": \"组件\", \"supplierName\": \"隆基\", \"model\": \"LR4\", \"sn\": \"\"},"
            + " {\"deviceName\": \"组件\", \"supplierName\": \"隆基\", \"model\": \"LR4\", \"sn\": \"\"}]},"
            + "{\"deviceName\": \"采集器\", \"devices\": [{\"deviceName\": \"采集器\", \"supplierName\": \"华为\", \"model\": \"SDongle\", \"sn\": \"\"}]}]}";
    private StandInServer server;

    private void start() throws Exception {
        // Starts the server with no path refused.
        start(null);
    }

    private JsonObject start(String refusedPath) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/goods/device/info\": " + DEVICES + ", \"project/build/install/device/info\": " + DEVICES + "}");
        // With a path given, the server answers that path with code 3001 and the message that the
        // refused-delivery test later waits for as a toast.
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3001, "发货信息不完整"));
        // The same object is returned, so a test can remove an entry from its "refusals" object
        // while the server is running and the next request succeeds.
        return data;
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Opens the scanner from the screen's title bar, types the code and lets the server accept it. */
    private Intent scan(Activity screen, String code) throws Exception {
        // The title bar's complete icon starts the scanner for a result. The test picks up that
        // request instead of a real launch.
        screen.findViewById(R.id.title_complete_iv).performClick();
        // peek leaves the intent in the started list, and the caller reads its "type" extra from
        // the returned request.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ScanningActivity scanner = Robolectric.buildActivity(ScanningActivity.class, request).setup().get();
        scanner.findViewById(R.id.tv_input).performClick();
        // Idling the main looper commits the input dialog, so it can be found by the tag "input".
        shadowOf(Looper.getMainLooper()).idle();
        View input = scanner.getFragmentManager().findFragmentByTag("input").getView();
        ((EditText) input.findViewById(R.id.edt_num)).setText(code);
        input.findViewById(R.id.tv_sure).performClick();
        // Waits for the scanner to finish. If its result code is not RESULT_SCANNED, the helper
        // fails on the next line.
        StandIn.await(scanner::isFinishing);
        assertEquals(ScanningActivity.RESULT_SCANNED, shadowOf(scanner).getResultCode());
        // Passes the scanner's result back to the screen, which updates its counters from it.
        Screens.answer(screen, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return request;
    }

    /** Taps the photo list's add tile and answers the picker with one new photo. */
    private void pickReceipt(Activity screen, RecyclerView photos, String name) throws Exception {
        // Forces a layout so view holders exist before one is looked up by adapter position.
        Screens.rows(photos);
        // The add tile is always the last adapter item: item 0 with no photos, item 1 after one
        // photo.
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screens.photo(name));
        Screens.answer(screen, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
    }

    @Test
    public void deliveryIsSentWithTheScannedBatchAndTheUploadedReceipt() throws Exception {
        start();
        Intent intent = new Intent().putExtra("projectId", "21").putExtra("taskprojectid", "7");
        DeliveryOverActivity activity = Robolectric.buildActivity(DeliveryOverActivity.class, intent).setup().get();
        TextView zj = (TextView) activity.findViewById(R.id.tv_zj_num);
        // Counters read scanned over total. The total of 2 comes from the two module entries in
        // DEVICES.
        StandIn.await(() -> "0/2".equals(zj.getText().toString()));
        // The owner line joins ownerName and ownerPhone from DEVICES with fixed spacing.
        assertEquals("当前业主:  张三    13800000000", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        Intent request = scan(activity, "PB-2024-001");
        // A delivery scan sends type "2"; the install test expects "1".
        assertEquals("2", request.getStringExtra("type"));
        Map<String, String> checked = server.received("project/goods/delivery/projectBatchNo/scan").get(0);
        assertEquals("PB-2024-001", checked.get("projectBatchNo"));
        // The "taskprojectid" extra is forwarded as the taskProjectId parameter of the batch
        // check.
        assertEquals("7", checked.get("taskProjectId"));
        // After one accepted batch scan, every module counts as scanned.
        assertEquals("2/2", zj.getText().toString());
        TextView submit = (TextView) activity.findViewById(R.id.tv_submit);
        // Submit stays disabled because a receipt photo is still missing.
        assertFalse(submit.isEnabled());

        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.recycler_view_photo);
        Screens.rows(photos);
        // With no photos yet, the first child is the add tile.
        photos.getChildAt(0).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screens.photo("receipt"));
        Screens.answer(activity, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        assertTrue(submit.isEnabled());

        submit.performClick();
        StandIn.await(activity::isFinishing);
        Map<String, String> sent = server.received("project/goods/delivery").get(0);
        assertEquals("21", sent.get("projectId"));
        assertEquals("PB-2024-001", sent.get("projectBatchNo"));
        // receiptFiles is a JSON array of URLs under the server's files/ path. This shows the
        // photo was uploaded before the delivery was sent.
        assertTrue(sent.get("receiptFiles").startsWith("[\"" + server.url() + "files/"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedDeliveryResentSendsOnlyTheNewReceipts() throws Exception {
        // The delivery path stays refused until the refusal is removed further down.
        JsonObject data = start("project/goods/delivery");
        Intent intent = new Intent().putExtra("projectId", "21").putExtra("taskprojectid", "7");
        DeliveryOverActivity activity = Robolectric.buildActivity(DeliveryOverActivity.class, intent).setup().get();
        TextView zj = (TextView) activity.findViewById(R.id.tv_zj_num);
        StandIn.await(() -> "0/2".equals(zj.getText().toString()));
        scan(activity, "PB-2024-001");
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.recycler_view_photo);
        TextView submit = (TextView) activity.findViewById(R.id.tv_submit);
        pickReceipt(activity, photos, "receipt");
        submit.performClick();
        // A refused submit leaves the screen open, so the same screen is used for the resend.
        StandIn.await(() -> "发货信息不完整".equals(ShadowToast.getTextOfLatestToast()));

        Screens.rows(photos);
        // Deletes the receipt from the refused attempt. With no receipt left, submit is disabled
        // again.
        photos.getChildAt(0).findViewById(R.id.delete).performClick();
        assertFalse(submit.isEnabled());
        pickReceipt(activity, photos, "receipt-2");
        // The refusal is lifted just before the second submit, so that submit goes through.
        data.getAsJsonObject("refusals").remove("project/goods/delivery");
        submit.performClick();
        StandIn.await(activity::isFinishing);
        String sent = server.received("project/goods/delivery").get(0).get("receiptFiles");
        // Exactly one URL is sent, so the deleted receipt is not sent again next to the new one.
        assertEquals(1, new JsonParser().parse(sent).getAsJsonArray().size());
    }

    @Test
    public void installIsSubmittedOnceTheScannerMarkedEveryDevice() throws Exception {
        start();
        Intent intent = new Intent().putExtra("projectId", "21").putExtra("taskprojectid", "7");
        ScanningDesActivity activity = Robolectric.buildActivity(ScanningDesActivity.class, intent).setup().get();
        TextView nb = (TextView) activity.findViewById(R.id.tv_nbq_num);
        // The inverter total of 1 comes from the single inverter entry.
        StandIn.await(() -> "0/1".equals(nb.getText().toString()));
        TextView submit = (TextView) activity.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());

        // Install scans send type "1" and are checked through the build batch endpoint.
        Intent request = scan(activity, "PB-2024-002");
        assertEquals("1", request.getStringExtra("type"));
        assertEquals("PB-2024-002", server.received("project/build/projectBatchNo/scan").get(0).get("projectBatchNo"));
        assertEquals("1/1", nb.getText().toString());
        // The same scan also fills the module counter. With every counter full, submit is enabled
        // without any photo.
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_zj_num)).getText().toString());
        assertTrue(submit.isEnabled());

        submit.performClick();
        StandIn.await(activity::isFinishing);
        assertEquals("21", server.received("project/build/install").get(0).get("projectId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
