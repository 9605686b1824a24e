/*
 * Drives CreditMaterialsActivity and AddEditCommonRepaymentActivity under Robolectric against a
 * StandIn server seeded with one signed-in user and a lender-info read for project 31. start
 * launches that server. It can rewrite the lender record so it holds a given number of repayers
 * whose pictures point back at the server. It can also have one path refused with code 3002. take
 * walks the slot, hint and picker dialogs and feeds a picture back as the result of the activity
 * the picker started. Edits land in shared preferences under 31creditWork, which cache reads back;
 * the tests check that entry is emptied after a successful submit.
 */
package com.selrotix.tanwinpb.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The repayers' credit materials: the owner's five pictures, common repayers added, edited and
 * deleted, and the submit that uploads what is still local.
 */
@RunWith(RobolectricTestRunner.class)
public class RepayersTest {

    /**
     * Launch intent for CreditMaterialsActivity; every test opens the screen for project 31 with
     * it.
     */
    private static final Intent TASK = new Intent().putExtra("projectId", "31");
    /**
     * The five picture slots in the order the tests fill them; the tests assert submit stays
     * unclickable before each of the five takes.
     */
    private static final int[] SLOTS = {R.id.photo_background1, R.id.photo_background2, R.id.photo_background3,
            R.id.photo_background4, R.id.photo_background5};
    /**
     * Started by start and stopped in tearDown; its url() prefixes every picture address the
     * seeded lender record serves.
     */
    private StandInServer server;

    /**
     * Starts the stand-in; the lender record, when given, answers a rejected review with these
     * repayers, each with its five pictures already on the server.
     */
    private void start(int repayers, String refusedPath, String msg) throws Exception {
        // The token signed in here matches the t of the user seeded into the server below.
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no repayers the lender read answers three empty lists, so the screen has nothing
        // from the server to show.
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/credit/lender/info\": {\"lenderInfoList\": [], \"contractFiles\": [], \"reviewList\": []}}");
        // With a refusedPath, refuse has that path answered with code 3002 and msg; only the third
        // test uses this, and it asks for no repayers.
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3002, msg));
        if (repayers > 0) {
            // Builds one lender per repayer, the first marked owner, with all five picture fields
            // of lender i sharing one address; for repayers = 2 the list is {owner true, five
            // times files/lender0.jpg} then {owner false, five times files/lender1.jpg}.
            StringBuilder lenders = new StringBuilder();
            for (int i = 0; i < repayers; i++) {
                String url = "{\"url\": \"" + server.url() + "files/lender" + i + ".jpg\"}";
                // The comma goes before every entry but the first, which keeps the array valid
                // JSON.
                lenders.append(i == 0 ? "" : ",").append("{\"owner\": ").append(i == 0).append(", \"grantAuthImg\": ").append(url)
                        .append(", \"oneselfSignImg\": ").append(url).append(", \"idFrontImg\": ").append(url)
                        .append(", \"idBackImg\": ").append(url).append(", \"handHeldImg\": ").append(url).append("}");
            }
            // The record names the stand-in's own address, so it is put in once the stand-in runs.
            data.getAsJsonObject("reads").add("project/credit/lender/info", new JsonParser().parse("{\"lenderInfoList\": ["
                    + lenders + "], \"contractFiles\": [], \"reviewList\": [{\"remark\": \"身份证照片模糊\", \"date\": \"2024-05-02\"}]}"));
        }
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so each test starts its own server.
        StandIn.stop(server);
    }

    /**
     * The text of title_complete_tv is how the tests tell which action the current page offers:
     * the add title, the edit title, the delete title or nothing.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_complete_tv)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        // Lets queued main-looper work finish first, so the click lands on the view's current
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static ViewPager pages(Activity activity) {
        // The ViewPager is the first child of the container, not the container itself; its adapter
        // count is the number of repayer pages.
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.activity_common_view_pager)).getChildAt(0);
    }

    private static EchoCreditBean cache(Activity activity) {
        // An absent entry yields the default empty string, which Gson turns into null rather than
        // an empty bean.
        return new Gson().fromJson((String) SharedPreferencesUtils.get(activity, "31creditWork", ""), EchoCreditBean.class);
    }

    /** Taps an empty picture slot, confirms the hint and answers the album with a new picture. */
    private static void take(Activity activity, int slot, String name) throws Exception {
        // Tapping an empty slot shows a hint dialog, kept under the empty tag in the platform
        // fragment manager.
        activity.findViewById(slot).performClick();
        // Idling lets that dialog attach so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("")).getView()
                .findViewById(R.id.showhint_confirm).performClick();
        // Moves the main-looper clock on 450 ms so the picker tagged "11" is shown before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        ViewGroup rows = (ViewGroup) activity.getFragmentManager().findFragmentByTag("11").getView()
                .findViewById(R.id.bottom_pop_body);
        // The second row of the picker body is the one that leads to the album, as the method's
        // comment says.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        // Answers the started activity with RESULT_OK and a file Uri for the named picture, as an
        // album would.
        Screens.answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(Screens.photo(name)))));
    }

    @Test
    public void repayerIsAddedThenEditedAndSubmittedWithTheOwner() throws Exception {
        // One repayer: the owner, whose five pictures are already on the server.
        start(1, null, null);
        ActivityController<CreditMaterialsActivity> controller = Robolectric.buildActivity(CreditMaterialsActivity.class, TASK).setup();
        CreditMaterialsActivity materials = controller.get();
        // Once the lender record has loaded, the title turns to the add action, since one repayer
        // leaves room to add.
        StandIn.await(() -> "增加共同还款人".equals(title(materials)));
        assertEquals(View.VISIBLE, materials.findViewById(R.id.top_recycler_view).getVisibility());
        // Submit is usable at once because the owner's five pictures are already present.
        assertTrue(materials.findViewById(R.id.submit_iv).isClickable());

        tap(materials, R.id.title_complete_tv);
        // The add screen is built from the intent the materials screen actually started, so it
        // gets the real extras.
        AddEditCommonRepaymentActivity adding = Robolectric.buildActivity(AddEditCommonRepaymentActivity.class, Screens.started()).setup().get();
        for (int i = 0; i < SLOTS.length; i++) {
            assertFalse(adding.findViewById(R.id.submit_iv).isClickable());
            take(adding, SLOTS[i], "mate" + i);
        }
        adding.findViewById(R.id.submit_iv).performClick();
        assertTrue(adding.isFinishing());
        // A pause and resume is what brings the new repayer onto the materials screen, as a second
        // page.
        controller.pause().resume();
        assertEquals(2, pages(materials).getAdapter().getCount());

        // On the added repayer's page the title offers editing instead of adding.
        pages(materials).setCurrentItem(1);
        assertEquals("编辑共同还款人", title(materials));
        tap(materials, R.id.title_complete_tv);
        Intent edit = Screens.started();
        assertEquals("edit", edit.getStringExtra("type"));
        // The edit screen is told which entry to change by its index in the lender list, here 1.
        assertEquals(1, edit.getIntExtra("Position", -1));
        AddEditCommonRepaymentActivity editing = Robolectric.buildActivity(AddEditCommonRepaymentActivity.class, edit).setup().get();
        assertTrue(editing.findViewById(R.id.submit_iv).isClickable());
        // Deleting the signature picture empties that slot, and submit locks again until it is
        // refilled.
        editing.findViewById(R.id.delete2).performClick();
        assertFalse(editing.findViewById(R.id.submit_iv).isClickable());
        take(editing, R.id.photo_background2, "mateSign");
        editing.findViewById(R.id.submit_iv).performClick();
        // The edit is written into the cached entry at index 1, carrying the new local picture's
        // file name.
        assertTrue(cache(editing).getLenderInfoList().get(1).getOneselfSignImg().getUrl().endsWith("mateSign.jpg"));
        controller.pause().resume();

        // Submitting sends the owner with its server addresses unchanged, while the mate's local
        // pictures come back as server file addresses, each distinct.
        materials.findViewById(R.id.submit_iv).performClick();
        StandIn.await(materials::isFinishing);
        JSONArray lenders = new JSONArray(server.received("project/credit/lender/submit").get(0).get("lenderList"));
        assertEquals(2, lenders.length());
        JSONObject owner = lenders.getJSONObject(0);
        assertTrue(owner.getBoolean("owner"));
        assertEquals(server.url() + "files/lender0.jpg", owner.getString("idFront"));
        JSONObject mate = lenders.getJSONObject(1);
        assertFalse(mate.getBoolean("owner"));
        assertTrue(mate.getString("oneselfSign").startsWith(server.url() + "files/"));
        assertFalse(mate.getString("oneselfSign").equals(mate.getString("grantAuth")));
        // The mate's new pictures went up in a single upload request.
        assertEquals(1, server.received("upload/files").size());
        // A successful submit empties the cached entry, so the default empty string comes back.
        assertEquals("", SharedPreferencesUtils.get(materials, "31creditWork", ""));
    }

    @Test
    public void threeRepayersOfferNoAddUntilOneIsDeleted() throws Exception {
        // Three repayers, so the owner's page offers no add.
        start(3, null, null);
        ActivityController<CreditMaterialsActivity> controller = Robolectric.buildActivity(CreditMaterialsActivity.class, TASK).setup();
        CreditMaterialsActivity materials = controller.get();
        StandIn.await(() -> pages(materials).getAdapter().getCount() == 3);
        // An empty title on the owner's page means no action is offered.
        assertEquals("", title(materials));

        pages(materials).setCurrentItem(2);
        tap(materials, R.id.title_complete_tv);
        AddEditCommonRepaymentActivity editing = Robolectric.buildActivity(AddEditCommonRepaymentActivity.class, Screens.started()).setup().get();
        // On a common repayer's edit screen the title is the delete action.
        assertEquals("删除", title(editing));
        tap(editing, R.id.title_complete_tv);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) editing.getFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(editing.isFinishing());
        // The deletion is written to the cached entry before the screen finishes, leaving two
        // lenders.
        assertEquals(2, cache(editing).getLenderInfoList().size());

        controller.pause().resume();
        assertEquals(2, pages(materials).getAdapter().getCount());
        pages(materials).setCurrentItem(0);
        // With two repayers left, the owner's page offers adding again.
        assertEquals("增加共同还款人", title(materials));
    }

    @Test
    public void submitWaitsForTheOwnersFivePicturesAndShowsARefusal() throws Exception {
        // No repayers, and the submit path answers with code 3002 and this message.
        start(0, "project/credit/lender/submit", "还款人信息已提交");
        CreditMaterialsActivity materials = Robolectric.buildActivity(CreditMaterialsActivity.class, TASK).setup().get();
        StandIn.await(() -> "增加共同还款人".equals(title(materials)));
        assertEquals(View.VISIBLE, materials.findViewById(R.id.top_matters_tv).getVisibility());
        for (int i = 0; i < SLOTS.length; i++) {
            assertFalse(materials.findViewById(R.id.submit_iv).isClickable());
            // The owner's five pictures are taken one by one; submit unlocks only after the fifth.
            take(materials, SLOTS[i], "owner" + i);
        }
        assertTrue(materials.findViewById(R.id.submit_iv).isClickable());

        materials.findViewById(R.id.submit_iv).performClick();
        // The refusal's message appears as a toast, and the screen stays open.
        StandIn.await(() -> "还款人信息已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(materials.isFinishing());
        // Uploading happened before the refused submit: the cached entry already holds a server
        // address for the hand-held picture.
        assertTrue(cache(materials).getLenderInfoList().get(0).getHandHeldImg().getUrl().startsWith(server.url() + "files/"));
    }
}
