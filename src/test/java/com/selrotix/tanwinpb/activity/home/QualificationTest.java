/*
 * Exercises the qualification screens under Robolectric against a StandInServer. It covers
 * choosing a role and cooperation model, the personal and enterprise application forms, the
 * enterprise real-name form, the SMS code screen and the remittance screen. Each test signs in and
 * starts the server with just the reads it needs through start. It builds one activity with the
 * extras the previous screen would pass, fills or picks its inputs, and asserts on the next
 * started activity and on what the server received. Forms that prefill from qualification/lastInfo
 * are waited on until their id field fills, so typing does not race the prefill.
 */
package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Applying for a role (personal or enterprise qualification), the enterprise real-name check, the
 * SMS and remittance checks that follow.
 */
@RunWith(RobolectricTestRunner.class)
public class QualificationTest {

    /**
     * The id number the forms accept. The personal test also types a variant that differs only in
     * its last character, which is refused.
     */
    private static final String ID_NO = "11010519491231002X";
    private static final String CARD_NO = "6225880000001231";
    /**
     * The prefill for the forms. Its two photo URLs count as the id photos already taken; the
     * camera test blanks them, and then a submit sends nothing.
     */
    private static final String LAST_INFO = "\"qualification/lastInfo\": {\"name\": \"张三\", \"phone\": \"13900000001\","
            + " \"address\": \"北京市 北京 朝阳区\", \"idNo\": \"" + ID_NO + "\", \"cardNo\": \"" + CARD_NO + "\","
            + " \"portraitFile\": {\"url\": \"http://127.0.0.1/p.jpg\"}, \"emblemFile\": {\"url\": \"http://127.0.0.1/e.jpg\"}}";
    /**
     * Gives each of the four levels of the bank dialog a single entry, so each level's list has
     * exactly one row to tap.
     */
    private static final String BANKS = "\"realNameAuth/enterprise/bank/province\": {\"list\": [\"浙江省\"]},"
            + "\"realNameAuth/enterprise/bank/city\": {\"list\": [\"杭州市\"]},"
            + "\"realNameAuth/enterprise/bank/name\": {\"list\": [\"招商银行\"]},"
            + "\"realNameAuth/enterprise/bank/branch\": {\"list\": [\"西湖支行\"]}";
    private StandInServer server;

    private void start(String reads) throws Exception {
        // Signs in with token-1. The one user in the server's data carries the same token.
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** The role types as the mine tab hands them to "add role", the first one checked when asked. */
    private static QualificationTypeBean roles(boolean firstChecked) {
        // Two role types. Only the first can be pre-checked; the second has no ischeck field.
        return new Gson().fromJson("{\"list\": [{\"name\": \"市场创客\", \"type\": \"1\", \"ischeck\": " + firstChecked + "},"
                + " {\"name\": \"施工创客\", \"type\": \"2\"}]}", QualificationTypeBean.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the 800 ms input check run. */
    private static void pause() {
        // Idling 800 ms is enough for that check to run, and it may toast, as with the refused id
        // number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Picks province, city, bank and branch in the bank dialog, one choice each. */
    private static void pickBranch(Activity activity) throws Exception {
        // the branch row opens its dialog once the bank list has arrived
        StandIn.await(() -> {
            // Clicks repeatedly until the dialog fragment appears. Clicks made before the bank
            // list has arrived open nothing.
            activity.findViewById(R.id.branch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return activity.getFragmentManager().findFragmentByTag("") != null;
        });
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        // The dialog's second child is its ListView. For each of the four levels the loop waits
        // for that level's single row and taps it, which moves on to the next level.
        ListView list = (ListView) ((ViewGroup) dialog.getView()).getChildAt(1);
        for (int tab = 0; tab < 4; tab++) {
            StandIn.await(() -> list.getAdapter().getCount() == 1);
            list.performItemClick(null, 0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRoleNeedsARoleAndLeadsToTheQualificationOfTheChosenKind() throws Exception {
        start("");
        AddRoleActivity activity = Robolectric.buildActivity(AddRoleActivity.class,
                new Intent().putExtra("QualificationTypeBean", roles(false))).setup().get();
        // With no role checked, OK only shows a toast.
        activity.findViewById(R.id.positive).performClick();
        assertEquals("请至少选择一种角色", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.select);
        Screens.rows(list);
        // Checks the first role, then picks 企业 in the cooperation-model dialog tagged TAG.
        list.getChildAt(0).findViewById(R.id.content).performClick();
        activity.findViewById(R.id.cooperation_model).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.withText(((DialogFragment) activity.getFragmentManager().findFragmentByTag("TAG")).getView(), "企业").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.positive).performClick();

        // Choosing 企业 opens the enterprise form with cooperation 2 and the role list whose first
        // role is checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualificationCertificationEnterpriseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("cooperation", 0));
        assertTrue(((QualificationTypeBean) next.getParcelableExtra("QualificationTypeBean")).getList().get(0).isIscheck());
    }

    @Test
    public void personalQualificationChecksTheIdNumberThenSubmitsAndGoesOnToTheSmsCheck() throws Exception {
        // The apply answer with step checkCode is what leads on to the SMS screen.
        start(LAST_INFO + ", \"qualification/apply\": {\"step\": \"checkCode\"}");
        QualificationCertificationActivity activity = Robolectric.buildActivity(QualificationCertificationActivity.class,
                new Intent().putExtra("QualificationTypeBean", roles(true)).putExtra("cooperation", 1)).setup().get();
        // Waits for the prefill to reach the id field before overwriting it.
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.id_card)).length() > 0);
        type(activity, R.id.id_card, "110105194912310021");
        pause();
        // After the pause the check toasts, and a submit then sends no apply request.
        assertEquals("身份证校验码错误，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.submit_iv).performClick();
        assertTrue(server.received("qualification/apply").isEmpty());

        type(activity, R.id.id_card, ID_NO);
        pause();
        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The SMS screen gets the phone from the prefill.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMSCertificationActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13900000001", sms.getStringExtra("phone"));
        // The req field holds the entries as a JSON array. One checked role gives one entry of
        // type 1, with area 110105 and the prefilled portrait URL.
        JsonArray sent = new JsonParser().parse(server.received("qualification/apply").get(0).get("req")).getAsJsonArray();
        JsonObject entry = sent.get(0).getAsJsonObject();
        assertEquals(1, sent.size());
        assertEquals("1", entry.get("type").getAsString());
        assertEquals(110105, entry.get("area").getAsInt());
        assertEquals("http://127.0.0.1/p.jpg", entry.get("idCardPortraitImg").getAsString());
    }

    @Test
    public void personalQualificationUploadsTheIdPhotosTakenWithTheCamera() throws Exception {
        // Both photo URLs are removed from the prefill, so the form lacks its id photos and the
        // first submit sends nothing.
        start(LAST_INFO.replace("http://127.0.0.1/p.jpg", "").replace("http://127.0.0.1/e.jpg", "")
                + ", \"qualification/apply\": {\"step\": \"checkCode\"}");
        Screens.allowCamera(Manifest.permission.CAMERA);
        QualificationCertificationActivity activity = Robolectric.buildActivity(QualificationCertificationActivity.class,
                new Intent().putExtra("QualificationTypeBean", roles(true)).putExtra("cooperation", 1)).setup().get();
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.id_card)).length() > 0);
        pause();
        activity.findViewById(R.id.submit_iv).performClick();
        assertTrue(server.received("qualification/apply").isEmpty());

        // For each side, the test taps the photo box and chooses 去拍照. It waits 450 ms for the
        // dialog tagged 11, then chooses 拍照, which starts the camera intent.
        for (int side : new int[]{R.id.photo_background1, R.id.photo_background2}) {
            activity.findViewById(side).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Screens.withText(activity.getFragmentManager().findFragmentByTag("").getView(), "去拍照").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
            Screens.withText(activity.getFragmentManager().findFragmentByTag("11").getView(), "拍照").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent camera = shadowOf(activity).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // the camera writes its picture into the file it was handed
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output URI's first path segment picks the backing directory. "icon" maps to the
            // app's external Pictures directory and anything else to files/Pictures, with the file
            // inside its icon folder under the URI's last segment.
            File photo = new File(output.getPathSegments().get(0).equals("icon")
                    ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : new File(activity.getFilesDir(), "Pictures"),
                    "icon/" + output.getLastPathSegment());
            try (OutputStream out = new FileOutputStream(photo)) {
                // Writes a 40×30 JPEG at quality 90, giving the screen a real image to use.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result carries no data, so the picture has to come from the file the intent
            // named.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        }
        // delete2 becoming visible shows the second photo was taken in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete2).getVisibility());
        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JsonObject entry = new JsonParser().parse(server.received("qualification/apply").get(0).get("req"))
                .getAsJsonArray().get(0).getAsJsonObject();
        // Both photos go through upload/files, and both image URLs in the entry point under the
        // server's files/ path.
        assertEquals(2, server.received("upload/files").size());
        assertTrue(entry.get("idCardEmblemImg").getAsString().startsWith(server.url() + "files/"));
        assertTrue(entry.get("idCardPortraitImg").getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void personalQualificationUploadsTheDocumentPhotoAddedInTheGrid() throws Exception {
        start(LAST_INFO + ", \"qualification/apply\": {\"step\": \"checkCode\"}");
        Screens.allowCamera(Manifest.permission.CAMERA);
        QualificationCertificationActivity activity = Robolectric.buildActivity(QualificationCertificationActivity.class,
                new Intent().putExtra("QualificationTypeBean", roles(true)).putExtra("cooperation", 1)).setup().get();
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.id_card)).length() > 0);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Screens.rows(list);
        // The nested grid of the first row. Its first cell opens the picker.
        RecyclerView grid = (RecyclerView) list.getChildAt(0).findViewById(R.id.child_recycler);
        Screens.rows(grid);
        grid.getChildAt(0).performClick();
        // Screens.pick chooses 拍照 in the dialog tagged 11, as the id-photo test does by hand.
        Screens.pick(activity, "11", "拍照");
        Intent camera = shadowOf(activity).getNextStartedActivity();
        try (OutputStream out = new FileOutputStream(Screens.cameraFile((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            Screens.writePhoto(out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.rows(list);
        // the photo cell and the add cell
        assertEquals(2, Screens.rows((RecyclerView) list.getChildAt(0).findViewById(R.id.child_recycler)));
        pause();
        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JsonArray photos = new JsonParser().parse(server.received("qualification/apply").get(0).get("req"))
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("qualificationImg");
        // qualificationImg holds exactly one URL, that of the uploaded photo.
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void enterpriseQualificationTakesTheBranchFromTheBankDialogAndLeadsToTheRemittanceCheck() throws Exception {
        start(LAST_INFO + ", " + BANKS + ", \"qualification/apply\": {\"step\": \"checkCode\"}");
        QualificationCertificationEnterpriseActivity activity = Robolectric.buildActivity(QualificationCertificationEnterpriseActivity.class,
                new Intent().putExtra("QualificationTypeBean", roles(true)).putExtra("cooperation", 2)).setup().get();
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.idNo)).length() > 0);
        // LAST_INFO carries no company data, so the company fields are typed by hand.
        type(activity, R.id.entName, "光伏科技有限公司");
        type(activity, R.id.legalName, "张三");
        type(activity, R.id.accountName, "光伏科技有限公司");
        type(activity, R.id.codeUsc, "91330100MA2XXXXX0X");
        pickBranch(activity);
        // The branch field shows all four picks joined by single spaces. The request later carries
        // only the branch.
        assertEquals("浙江省 杭州市 招商银行 西湖支行", ((EditText) activity.findViewById(R.id.branch)).getText().toString());
        pause();
        activity.findViewById(R.id.submit_iv).performClick();
        // Submitting shows a hint dialog. The wait covers the fragment, its view and its confirm
        // button all existing.
        StandIn.await(() -> activity.getFragmentManager().findFragmentByTag("") != null
                && activity.getFragmentManager().findFragmentByTag("").getView() != null
                && activity.getFragmentManager().findFragmentByTag("").getView().findViewById(R.id.showhint_confirm) != null);

        activity.getFragmentManager().findFragmentByTag("").getView().findViewById(R.id.showhint_confirm).performClick();
        // After the confirm, 450 ms of idle lets the remittance screen be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(RemitVerificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject entry = new JsonParser().parse(server.received("qualification/apply").get(0).get("req"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("西湖支行", entry.get("branch").getAsString());
        // applicantType is 2 here, matching the cooperation extra of 2.
        assertEquals(2, entry.get("applicantType").getAsInt());
    }

    @Test
    public void enterpriseQualificationEchoesTheLastCompanyEvenWithoutIdPhotos() throws Exception {
        // This prefill has company, bank and branch data but no photo URLs. The company name is
        // still shown.
        start("\"qualification/lastInfo\": {\"name\": \"张三\", \"phone\": \"13900000001\", \"idNo\": \"" + ID_NO + "\","
                + " \"entName\": \"光伏科技有限公司\", \"legalName\": \"张三\", \"accountName\": \"光伏科技有限公司\","
                + " \"bank\": \"招商银行\", \"branch\": \"西湖支行\"}, " + BANKS);
        QualificationCertificationEnterpriseActivity activity = Robolectric.buildActivity(QualificationCertificationEnterpriseActivity.class,
                new Intent().putExtra("QualificationTypeBean", roles(true)).putExtra("cooperation", 2)).setup().get();
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.idNo)).length() > 0);
        assertEquals("光伏科技有限公司", ((EditText) activity.findViewById(R.id.entName)).getText().toString());
    }

    @Test
    public void enterpriseRealNameCheckSendsTheCompanyAndItsAccount() throws Exception {
        start(LAST_INFO + ", " + BANKS);
        // The real-name form is started with no extras.
        QiyequalifyActivity activity = Robolectric.buildActivity(QiyequalifyActivity.class).setup().get();
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.idNo)).length() > 0);
        type(activity, R.id.entName, "光伏科技有限公司");
        type(activity, R.id.legalName, "张三");
        type(activity, R.id.accountName, "光伏科技有限公司");
        pickBranch(activity);
        pause();
        activity.findViewById(R.id.submit_iv).performClick();
        // The screen finishes once the submit is answered.
        StandIn.await(activity::isFinishing);

        assertEquals("光伏科技有限公司", server.received("realNameAuth/enterprise/basicInfo").get(0).get("name"));
        // The card number comes from the prefill, and the branch is sent as subbranch.
        assertEquals(CARD_NO, server.received("realNameAuth/enterprise/basicInfo").get(0).get("cardNo"));
        assertEquals("西湖支行", server.received("realNameAuth/enterprise/basicInfo").get(0).get("subbranch"));
    }

    @Test
    public void smsCheckTakesTheResentCodeAndOpensTheHomeScreen() throws Exception {
        // The refresh answer has status 0 and viewType 1. It reaches the home screen as the list
        // extra.
        start("\"qualification/refresh\": {\"status\": 0, \"viewType\": 1}");
        SMSCertificationActivity activity = Robolectric.buildActivity(SMSCertificationActivity.class,
                new Intent().putExtra("state", true).putExtra("phone", "13900000001")).setup().get();
        // The resend button starts disabled by its countdown. After 60 s of idle it is clickable,
        // and clicking it sends a code to the phone.
        assertFalse(activity.findViewById(R.id.time).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        activity.findViewById(R.id.time).performClick();
        StandIn.await(() -> server.codeSentTo("13900000001") != null);

        // Types a code sure to differ from the one sent: 111111 if that code is 000000, otherwise
        // 000000.
        type(activity, R.id.numberInputView, "000000".equals(server.codeSentTo("13900000001")) ? "111111" : "000000");
        activity.findViewById(R.id.submit).performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The real code opens the home screen with showDialog set and the refresh bean.
        type(activity, R.id.numberInputView, server.codeSentTo("13900000001"));
        activity.findViewById(R.id.submit).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent root = shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        assertTrue(root.getBooleanExtra("showDialog", false));
        assertEquals(1, ((AptitudeStateBean) root.getParcelableExtra("list")).getViewType());
    }

    @Test
    public void remittanceCheckSendsTheAmountAndGoesOnToTheContracts() throws Exception {
        start("");
        // The stored role list is what the remittance screen reads. After success the key reads
        // back as its empty default.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "qualificationtypebean", new Gson().toJson(roles(true)));
        RemitVerificationActivity activity = Robolectric.buildActivity(RemitVerificationActivity.class).setup().get();
        // The amount is sent as typed, 0.35 in the cash field.
        type(activity, R.id.money, "0.35");
        pause();
        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MycompactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0.35", server.received("realNameAuth/enterprise/checkCash").get(0).get("cash"));
        assertEquals("", SharedPreferencesUtils.get(activity, "qualificationtypebean", ""));
    }
}
