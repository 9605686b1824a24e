/*
 * Walks the credit chain for project 31: the work information screen, the family income screen it
 * starts, and the visa interview screen. The visa screen submits everything in one
 * project/credit/material/submit request. Each next screen is built from the intent the previous
 * one started, so values move along as extras. Drafts are kept per project in SharedPreferences;
 * 31creditFamily is emptied after a successful submit and kept after a refused one. start prepares
 * the reads the screens ask for and can refuse one path. The fill helpers enter a complete married
 * case with no car.
 */
package com.selrotix.tanwinpb.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

/**
 * The credit chain for one project: work information, family income and the visa interview
 * photos, handed on as drafts and submitted as one request.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditChainTest {

    /** The task screens start the chain with the project alone. */
    private static final Intent TASK = new Intent().putExtra("projectId", "31");
    /**
     * Set by start; tearDown stops it.
     */
    private StandInServer server;

    /**
     * A null refusedPath serves data as is; otherwise that path is answered with code 3001 and
     * msg.
     */
    private void start(String refusedPath, String msg) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/credit/material/info\": {\"capacityFlag\": true},"
                + "\"project/credit/material/lack/list\": {\"list\": []},"
                + "\"project/credit/lender/info\": {\"lenderInfoList\": [], \"contractFiles\": [], \"reviewList\": []}}");
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3001, msg));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks what a ButterKnife @OnClick handles, once the looper took the previous click. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Confirms the picker dialog the screen shows last (region or date). */
    private static void confirmPicker() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. The first match returns
     * performClick's result, and the search goes on only when that click was not handled. false
     * means nothing matched and handled a click.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static ActivityController<CreditWorkInformationActivity> work() {
        // Each call builds a new screen for the same project, so it shows whatever draft that
        // project has saved.
        return Robolectric.buildActivity(CreditWorkInformationActivity.class, TASK).setup();
    }

    /** Fills what the work screen asks for, married, and returns the family screen it starts. */
    private static CreditFamilyIncomeActivity fillWork(CreditWorkInformationActivity work) {
        type(work, R.id.edt_id_card, "510100199001011234");
        type(work, R.id.edt_home_location, "成都市高新区天府大道1号");
        work.findViewById(R.id.marriage).performClick();
        // Chooses married in the dialog tagged marriagedialog, which makes the next screen ask for
        // the spouse.
        Screens.pick(work, "marriagedialog", "已婚");
        tap(work, R.id.layout_location);
        confirmPicker();
        tap(work, R.id.next);
        // Built from the started intent so the extras set by the work screen reach it.
        return Robolectric.buildActivity(CreditFamilyIncomeActivity.class, Screens.started()).setup().get();
    }

    /** Fills the family screen without a car, the spouse included, and returns the visa screen. */
    private static VisaInterviewActivity fillFamily(CreditFamilyIncomeActivity family) {
        // Seven amount fields, paired by index with the values below; the first, 8000, is sent as
        // wage.
        int[] amounts = {R.id.edt_self_income, R.id.edt_self_other_income, R.id.edt_family_all_income,
                R.id.edt_family_liabilities, R.id.edt_to_out_guarantee, R.id.edt_liabilities, R.id.edt_live_money};
        String[] values = {"8000", "500", "15000", "20000", "0", "1200", "300000"};
        for (int i = 0; i < amounts.length; i++) {
            type(family, amounts[i], values[i]);
        }
        tap(family, R.id.layout_live);
        // Picks 商品房 in the dialog tagged "10"; the submit sends it as houseSituation "2".
        Screens.pick(family, "10", "商品房");
        type(family, R.id.edt_spouse_name, "李四");
        type(family, R.id.edt_id_card, "510100199202022345");
        type(family, R.id.spouse_income, "6000");
        type(family, R.id.spouse_organization, "成都小学");
        tap(family, R.id.tv_next);
        // Built from the intent the family screen started, so earlier values travel along.
        return Robolectric.buildActivity(VisaInterviewActivity.class, Screens.started()).setup().get();
    }

    /** Adds a picture from the album to the first photo group of the visa screen. */
    private static void addPhoto(VisaInterviewActivity visa) throws Exception {
        // Storage permission is granted so the album row starts its intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView group = (RecyclerView) visa.findViewById(R.id.recycler_view1);
        Screens.rows(group);
        // Tapping the first row opens the choice sheet tagged "11", whose row 1 is the album.
        group.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) visa.getFragmentManager().findFragmentByTag("11").getView().findViewById(R.id.bottom_pop_body);
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        Screens.answer(visa, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Screens.photo("idcard")))));
        // The group grows from one row to two once the picked photo is added.
        assertEquals(2, Screens.rows(group));
    }

    @Test
    public void chainKeepsItsDraftsAndSubmitsThemWithThePhotosAsOneRequest() throws Exception {
        start(null, null);
        ActivityController<CreditWorkInformationActivity> left = work();
        fillWork(left.get());
        // Leaving by back and destroying the screen shows the draft outlives the activity that
        // wrote it.
        left.get().onBackPressed();
        left.pause().stop().destroy();

        // A fresh work screen restores the id card, marital status and region from the project's
        // draft.
        CreditWorkInformationActivity work = work().get();
        assertEquals("510100199001011234", text(work, R.id.edt_id_card));
        assertEquals("已婚", text(work, R.id.marriage));
        assertEquals("广东省 深圳 罗湖区", text(work, R.id.tv_registration_location));
        tap(work, R.id.next);
        Intent next = Screens.started();
        // Married sets isHaveSpouse, which makes the family screen show its spouse section.
        assertTrue(next.getBooleanExtra("isHaveSpouse", false));
        CreditFamilyIncomeActivity family = Robolectric.buildActivity(CreditFamilyIncomeActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, family.findViewById(R.id.spouse_info).getVisibility());
        VisaInterviewActivity visa = fillFamily(family);
        addPhoto(visa);

        visa.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> !server.received("project/credit/material/submit").isEmpty());
        Map<String, String> sent = server.received("project/credit/material/submit").get(0);
        assertEquals("31", sent.get("projectId"));
        assertEquals("510100199001011234", sent.get("idCard"));
        // Married is sent as "2", and hasCar "0" follows from never choosing a car.
        assertEquals("2", sent.get("maritalStatus"));
        // The region confirmed on the work screen is sent as this area code.
        assertEquals("440303", sent.get("domicileArea"));
        assertEquals("8000", sent.get("wage"));
        assertEquals("2", sent.get("houseSituation"));
        assertEquals("0", sent.get("hasCar"));
        assertEquals("6000", sent.get("mateWage"));
        assertEquals("成都小学", sent.get("mateCompany"));
        // files is a JSON object keyed by photo group: f1 holds the album photo's server URL and
        // f2 stays an empty array.
        JSONObject files = new JSONObject(sent.get("files"));
        assertTrue(files.getJSONArray("f1").getString(0).startsWith(server.url() + "files/"));
        assertEquals(0, files.getJSONArray("f2").length());
        StandIn.await(visa::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // With "x" as the default, getting the empty string means the draft key was emptied, not
        // removed.
        assertEquals("", SharedPreferencesUtils.get(visa, "31creditFamily", "x"));
    }

    @Test
    public void materialsOfTheSameProjectKeepTheirOwnCacheBesideTheWorkDraft() throws Exception {
        start(null, null);
        fillWork(work().get());
        CreditMaterialsActivity materials = Robolectric.buildActivity(CreditMaterialsActivity.class, TASK).setup().get();
        // The title button's text becomes 增加共同还款人 once the screen's reads have arrived.
        StandIn.await(() -> "增加共同还款人".equals(text(materials, R.id.title_complete_tv)));
        ViewPager pages = (ViewPager) ((ViewGroup) materials.findViewById(R.id.activity_common_view_pager)).getChildAt(0);
        // One page, since lenderInfoList is empty.
        assertEquals(1, pages.getAdapter().getCount());

        // After the materials screen has loaded, the work draft still holds the id card.
        assertEquals("510100199001011234", text(work().get(), R.id.edt_id_card));
    }

    @Test
    public void nextWaitsForEveryFieldTheScreenRequires() throws Exception {
        start(null, null);
        CreditWorkInformationActivity work = work().get();
        type(work, R.id.edt_id_card, "510100199001011234");
        type(work, R.id.edt_home_location, "成都市高新区天府大道1号");
        assertFalse(work.findViewById(R.id.next).isEnabled());
        tap(work, R.id.layout_location);
        confirmPicker();
        // The region was the last missing field, so next becomes enabled.
        assertTrue(work.findViewById(R.id.next).isEnabled());
        type(work, R.id.edt_home_location, "");
        assertFalse(work.findViewById(R.id.next).isEnabled());

        CreditFamilyIncomeActivity family = Robolectric.buildActivity(CreditFamilyIncomeActivity.class,
                new Intent(TASK).putExtra("isHaveSpouse", true)).setup().get();
        int[] amounts = {R.id.edt_self_income, R.id.edt_self_other_income, R.id.edt_family_all_income,
                R.id.edt_family_liabilities, R.id.edt_to_out_guarantee, R.id.edt_liabilities, R.id.edt_live_money};
        for (int id : amounts) {
            type(family, id, "100");
        }
        tap(family, R.id.layout_live);
        Screens.pick(family, "10", "自建房");
        View next = family.findViewById(R.id.tv_next);
        assertFalse(next.isEnabled());
        type(family, R.id.edt_spouse_name, "李四");
        type(family, R.id.edt_id_card, "510100199202022345");
        type(family, R.id.spouse_income, "6000");
        // The spouse's organization is not filled, yet next is enabled, so it is not among the
        // required fields.
        assertTrue(next.isEnabled());
        family.findViewById(R.id.have_car).performClick();
        Screens.pick(family, "haveCarDialog", "有");
        assertEquals(View.VISIBLE, family.findViewById(R.id.layout_car_information).getVisibility());
        // Choosing 有 for the car adds the car section, and next waits again for its fields.
        assertFalse(next.isEnabled());
        type(family, R.id.edt_car_money, "120000");
        type(family, R.id.edt_car_less_money, "30000");
        tap(family, R.id.edt_car_date);
        confirmPicker();
        // The confirmed date picker writes the date as yyyy-MM-dd.
        assertTrue(text(family, R.id.edt_car_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(next.isEnabled());

    }

    @Test
    public void amountsKeepEightDigitsTwoDecimalsAndOnePoint() throws Exception {
        start(null, null);
        CreditFamilyIncomeActivity family = Robolectric.buildActivity(CreditFamilyIncomeActivity.class, TASK).setup().get();
        EditText income = (EditText) family.findViewById(R.id.edt_self_income);
        String[][] keys = {{"12345678", "9", "12345678"}, {"12.34", "5", "12.34"}, {"12.3", ".", "12.3"}, {"", ".", ""},
                {"1234567.1", "2", "1234567.12"}};
        for (String[] key : keys) {
            income.setText(key[0]);
            // Puts the caret at the end so the insert works like typing and goes through the
            // field's input filtering.
            income.setSelection(income.length());
            income.getText().insert(income.getSelectionStart(), key[1]);
            assertEquals(key[2], income.getText().toString());
        }
        // The last key is accepted, so this toast comes from an earlier rejected key.
        assertEquals("超出最大输入限制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSubmitShowsTheServerMessageAndKeepsTheDrafts() throws Exception {
        // Submit requests are refused with code 3001 and this message.
        start("project/credit/material/submit", "身份证号与业主不符");
        VisaInterviewActivity visa = fillFamily(fillWork(work().get()));
        visa.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> "身份证号与业主不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(visa.isFinishing());
        // The family draft is still non-empty after the refusal, so nothing typed is lost.
        assertFalse("".equals(SharedPreferencesUtils.get(visa, "31creditFamily", "")));
    }
}
