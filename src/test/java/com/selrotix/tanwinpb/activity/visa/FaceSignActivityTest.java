/*
 * Robolectric tests of FaceSignActivity and AddRepaidPersonActivity against a local test server,
 * all for project 11. Each test first calls start to sign in, clear two preference keys and seed
 * the server's answers. It then calls open to build the form and wait for the server's data to
 * show. It drives views and checks the toasts, the started intents and the parameter maps the
 * server recorded for each path. Common-borrower cases build AddRepaidPersonActivity from the
 * intent the form started for a result. They fill it with fill and hand its result back to the
 * form with receiveResult. tearDown stops the server kept in the shared field.
 */
package com.selrotix.tanwinpb.activity.visa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/**
 * The video face-sign form a project's 面签 button opens: the server's data or the local draft,
 * the common borrowers added on their own screen, and the submit that leads to the records.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSignActivityTest {

    /**
     * Every form here is opened with this intent, so "11" is the project id the tests expect in
     * the requests and in the extras of the screens the form starts.
     */
    private static final Intent PROJECT = new Intent().putExtra("projectId", "11");
    /**
     * Set by start and stopped by tearDown; received(path) returns, in arrival order, the
     * parameter maps of the requests made to that path.
     */
    private StandInServer server;

    /** The form as the server holds it: loan, main borrower with both ID pictures, one product, one review. */
    private static final String FORM = "\"project/credit/faceSign/info\": {\"projectId\": \"11\", \"faceSignInfoId\": \"f1\","
            + " \"ownerName\": \"张三\", \"lenderId\": \"L1\", \"loanProductType\": \"P2\", \"loanAmount\": \"50000\","
            + " \"loanYear\": \"10\", \"contractPrice\": \"60000\", \"idCard\": \"330100199001010011\","
            + " \"idCardValidityPeriod\": \"2030-1-1\", \"idCardAddress\": \"杭州市余杭区\","
            + " \"idBackImg\": {\"url\": \"http://127.0.0.1/files/back.jpg\"}, \"idFrontImg\": {\"url\": \"http://127.0.0.1/files/front.jpg\"},"
            + " \"lenderList\": [], \"loanProductList\": [{\"productType\": \"P1\", \"productName\": \"光伏贷\"},"
            + " {\"productType\": \"P2\", \"productName\": \"阳光贷\"}],"
            + " \"reviewList\": [{\"date\": \"2024-06-05\", \"reason\": \"身份证地址不符\"}]}";

    /**
     * Must run before open, because open waits on the name the server returns; removing face11 and
     * temp_addperson keeps values an earlier test wrote to preferences from being read back into
     * the form.
     */
    private void start(String form, String refusedPath) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "face11");
        SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "temp_addperson");
        com.google.gson.JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + form + "}");
        // With a null refusedPath the data is served as is; otherwise StandIn.refuse makes that
        // path answer with code 3003 and the message, which the refused-submit test expects after
        // the toast's prefix.
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3003, "面签信息不完整"));
    }

    /**
     * setup runs create, start and resume, but the info request answers asynchronously, so the
     * form counts as loaded only once the name field shows the server's ownerName.
     */
    private FaceSignActivity open() throws Exception {
        FaceSignActivity form = Robolectric.buildActivity(FaceSignActivity.class, PROJECT).setup().get();
        StandIn.await(() -> "张三".equals(text(form, R.id.sign1_name)));
        // Runs the work still posted on the main looper after binding, such as the spinner's
        // selection, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * EditText extends TextView, so this reads input fields as well as labels.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the common borrower's screen as a user does: name, ID, address, validity and four pictures. */
    private static void fill(AddRepaidPersonActivity person, String idCard) throws Exception {
        ((EditText) person.findViewById(R.id.add_name)).setText("李四");
        ((EditText) person.findViewById(R.id.add_idnumber)).setText(idCard);
        ((EditText) person.findViewById(R.id.add_address)).setText("杭州市拱墅区");
        // The validity field opens a DatePickerDialog; months there are zero-based, so
        // updateDate(2031, 4, 6) is stored as "2031-5-6", the value the common-borrower test reads
        // back from lenderListStr.
        person.findViewById(R.id.start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2031, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each slot click starts a picker for a result, and Screens.answer returns one newly
        // written JPEG in the selected-photos extra, named lender0 to lender3 in slot order.
        int[] slots = {R.id.add_img1, R.id.add_img2, R.id.add_img3, R.id.add_img4};
        for (int i = 0; i < slots.length; i++) {
            person.findViewById(slots[i]).performClick();
            Screens.answer(person, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                    new ArrayList<>(Arrays.asList(Screens.photo("lender" + i)))));
        }
        // Lets the handling of the four picker results that was posted to the main looper finish
        // before the caller submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs after every test, including a failing one, so no server outlives its test.
     */
    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void theFormShowsTheServersDataAndSubmittingOpensTheRecords() throws Exception {
        start(FORM, null);
        FaceSignActivity form = open();
        // The info request takes its projectId from the intent extra, not from the form data.
        assertEquals("11", server.received("project/credit/faceSign/info").get(0).get("projectId"));
        assertEquals("50000", text(form, R.id.sign1_price));
        // The validity date is shown exactly as the server sent it, with no zero padding.
        assertEquals("2030-1-1", text(form, R.id.start_date));
        // loanProductType "P2" selects the second entry of loanProductList, so the spinner shows
        // that entry's productName, not the first one.
        assertEquals("阳光贷", ((Spinner) form.findViewById(R.id.spin1)).getSelectedItem().toString());
        assertEquals("身份证地址不符", text(form, R.id.reviewreason));

        // Submits the untouched form, so every value sent comes from the server's data.
        form.findViewById(R.id.face_next).performClick();
        // The records screen is started only after the submit answers, so its intent marks the end
        // of the round trip.
        StandIn.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, String> sent = server.received("project/credit/faceSign/submit").get(0);
        assertEquals("f1", sent.get("faceSignInfoId"));
        assertEquals("P2", sent.get("loanProductType"));
        // An ID picture the user did not replace is sent back as the URL the server gave for it.
        assertEquals("http://127.0.0.1/files/back.jpg", sent.get("idBack"));
        assertEquals("11", sent.get("projectId"));
        // An empty lenderList goes out as the JSON text "[]", not as a missing parameter.
        assertEquals("[]", sent.get("lenderListStr"));
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(FaceRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("11", records.getStringExtra("projectId"));
        // A successful submit finishes the form and leaves the face11 preference empty.
        assertTrue(form.isFinishing());
        assertEquals("", SharedPreferencesUtils.get(form, "face11", ""));
    }

    @Test
    public void theDraftKeepsAnEditAcrossVisitsAndAnEmptyFieldStopsTheSubmit() throws Exception {
        start(FORM, null);
        FaceSignActivity form = open();
        ((EditText) form.findViewById(R.id.sign1_idaddress)).setText("杭州市西湖区");
        form.finish();

        FaceSignActivity again = open();
        assertEquals("杭州市西湖区", text(again, R.id.sign1_idaddress));
        ((EditText) again.findViewById(R.id.sign1_idaddress)).setText("");
        // Validation runs before any request, so the toast is already shown and the server has
        // recorded no submit when the asserts run.
        again.findViewById(R.id.face_next).performClick();
        assertEquals("请输入身份证地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("project/credit/faceSign/submit").size());
    }

    @Test
    public void aCommonBorrowerIsAddedWithItsPicturesAndSentWithTheForm() throws Exception {
        start(FORM, null);
        FaceSignActivity form = open();
        // The add button starts AddRepaidPersonActivity for a result and passes the project id on
        // to it.
        form.findViewById(R.id.ben_addperson).performClick();
        Intent add = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(AddRepaidPersonActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("11", add.getStringExtra("projectId"));

        AddRepaidPersonActivity person = Robolectric.buildActivity(AddRepaidPersonActivity.class, add).setup().get();
        // Submitting with every field empty stops at the first check, and its toast is what is
        // asserted.
        person.findViewById(R.id.submit).performClick();
        assertEquals("请输入共同贷款人", ShadowToast.getTextOfLatestToast());
        fill(person, "330100199202020022");
        person.findViewById(R.id.submit).performClick();
        // The borrower's submit completes asynchronously, so the finish is awaited before the
        // result code is read.
        StandIn.await(person::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());

        // The form gets an empty Intent as data here, yet still shows the new borrower in
        // view_toadd.
        shadowOf(form).receiveResult(add, Activity.RESULT_OK, new Intent());
        ViewGroup borrowers = (ViewGroup) form.findViewById(R.id.view_toadd);
        assertEquals(1, borrowers.getChildCount());
        assertEquals("李四", ((TextView) borrowers.getChildAt(0).findViewById(R.id.sign1_addperson1)).getText().toString());

        form.findViewById(R.id.face_next).performClick();
        StandIn.await(() -> server.received("project/credit/faceSign/submit").size() == 1);
        // lenderListStr is a JSON array of borrowers; grantAuth starts with the server's files/
        // URL, although fill gave it a local cache path.
        JSONObject lender = new JSONArray(server.received("project/credit/faceSign/submit").get(0).get("lenderListStr")).getJSONObject(0);
        assertEquals("李四", lender.getString("lenderName"));
        assertEquals("2031-5-6", lender.getString("idCardValidityPeriod"));
        assertTrue(lender.getString("grantAuth").startsWith(server.url() + "files/"));
    }

    @Test
    public void theMainBorrowerCannotBeACommonBorrowerToo() throws Exception {
        start(FORM, null);
        FaceSignActivity form = open();
        form.findViewById(R.id.ben_addperson).performClick();
        Intent add = shadowOf(form).getNextStartedActivityForResult().intent;
        AddRepaidPersonActivity person = Robolectric.buildActivity(AddRepaidPersonActivity.class, add).setup().get();
        // This ID number equals the main borrower's idCard in FORM, so the check rejects the
        // borrower with a toast and the screen stays open.
        fill(person, "330100199001010011");
        person.findViewById(R.id.submit).performClick();
        StandIn.await(() -> "此共同还款人无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, person.isFinishing());
    }

    @Test
    public void aRefusedSubmitShowsTheServersMessageAndStays() throws Exception {
        // Only the submit path is refused; the info request still succeeds, so open loads
        // normally.
        start(FORM, "project/credit/faceSign/submit");
        FaceSignActivity form = open();
        form.findViewById(R.id.face_next).performClick();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("提交失败"));
        // The toast joins the fixed prefix and the server's message with no separator, and no
        // records screen is started.
        assertEquals("提交失败面签信息不完整", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aCommonBorrowerFromTheServerIsOpenedAndDeleted() throws Exception {
        String img = "{\"url\": \"http://127.0.0.1/files/l.jpg\"}";
        // Replaces the empty lenderList in FORM with one borrower that carries all four pictures,
        // so the form builds one row from the server's data.
        start(FORM.replace("\"lenderList\": []", "\"lenderList\": [{\"lenderName\": \"王五\", \"idCard\": \"330100199303030033\","
                + " \"idCardValidityPeriod\": \"2032-1-1\", \"idCardAddress\": \"杭州市上城区\", \"idBackImg\": " + img + ","
                + " \"idFrontImg\": " + img + ", \"grantAuthImg\": " + img + ", \"oneselfSignImg\": " + img + "}]"), null);
        FaceSignActivity form = open();
        ViewGroup borrowers = (ViewGroup) form.findViewById(R.id.view_toadd);
        assertEquals(1, borrowers.getChildCount());
        // Clicking a row opens the editor for a result and passes the borrower's ID number in the
        // extra "shenfenId".
        borrowers.getChildAt(0).performClick();
        Intent edit = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("330100199303030033", edit.getStringExtra("shenfenId"));

        AddRepaidPersonActivity person = Robolectric.buildActivity(AddRepaidPersonActivity.class, edit).setup().get();
        assertEquals("王五", ((EditText) person.findViewById(R.id.add_name)).getText().toString());
        assertEquals("2032-1-1", text(person, R.id.start_date));
        // On an existing borrower, title_complete_tv finishes the editor; its result code, passed
        // back to the form, removes the row and shows the add button.
        person.findViewById(R.id.title_complete_tv).performClick();
        assertTrue(person.isFinishing());
        shadowOf(form).receiveResult(edit, shadowOf(person).getResultCode(), new Intent());
        assertEquals(0, borrowers.getChildCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ben_addperson).getVisibility());
    }
}
