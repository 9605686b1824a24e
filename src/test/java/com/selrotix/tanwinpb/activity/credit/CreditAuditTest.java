/*
 * Drives the credit audit screen for project 31, with two lenders whose pictures are all empty.
 * start signs in and can make the server refuse project/credit/lender/review with a message. It
 * then opens the screen and waits until the pager holds one page per lender. Passing sends isPass
 * true and no reason. Rejecting goes through a dialog whose reason must not be blank and sends
 * isPass false with that reason. A refused review shows the server's message as a toast and leaves
 * the screen open.
 */
package com.selrotix.tanwinpb.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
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

import java.time.Duration;
import java.util.Map;

/**
 * The audit of a project's credit materials: each repayer's pictures, then pass, or reject with
 * the reason the auditor gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditAuditTest {

    /**
     * One picture entry with both its url and urlThumb empty.
     */
    private static final String EMPTY = "{\"url\": \"\", \"urlThumb\": \"\"}";
    /**
     * A lender with five pictures, each set to EMPTY.
     */
    private static final String LENDER = "{\"grantAuthImg\": " + EMPTY + ", \"oneselfSignImg\": " + EMPTY + ", \"idFrontImg\": "
            + EMPTY + ", \"idBackImg\": " + EMPTY + ", \"handHeldImg\": " + EMPTY + "}";
    private StandInServer server;

    private CreditAuditActivity start(String refusal) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/credit/lender/info\": {\"lenderInfoList\": [" + LENDER + ", " + LENDER + "],"
                + " \"contractFiles\": [], \"reviewList\": []}}");
        // With a refusal, review requests get code 3003 and the given message.
        server = StandIn.start(refusal == null ? data : StandIn.refuse(data, "project/credit/lender/review", 3003, refusal));
        CreditAuditActivity audit = Robolectric.buildActivity(CreditAuditActivity.class,
                new Intent().putExtra("projectId", "31")).setup().get();
        // The ViewPager is the first child of the common pager container.
        ViewPager pages = (ViewPager) ((ViewGroup) audit.findViewById(R.id.activity_common_view_pager)).getChildAt(0);
        // Two pages, one per entry of lenderInfoList.
        StandIn.await(() -> pages.getAdapter().getCount() == 2);
        return audit;
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Opens the reject dialog, types the reason and confirms it; returns the dialog's view. */
    private static View reject(CreditAuditActivity audit, String reason) {
        // passive is the button that opens the reject dialog.
        audit.findViewById(R.id.passive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) audit.getFragmentManager().findFragmentByTag("")).getView();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(reason);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Advances 450 ms so delayed work after the confirm click has run before the caller checks
        // toasts or finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        return dialog;
    }

    @Test
    public void auditPassesOrRejectsWithTheReasonGiven() throws Exception {
        CreditAuditActivity passed = start(null);
        passed.findViewById(R.id.positive).performClick();
        StandIn.await(passed::isFinishing);
        Map<String, String> pass = server.received("project/credit/lender/review").get(0);
        assertEquals("31", pass.get("projectId"));
        assertEquals("true", pass.get("isPass"));
        // A pass carries no reason parameter at all.
        assertNull(pass.get("reason"));

        CreditAuditActivity rejected = Robolectric.buildActivity(CreditAuditActivity.class,
                new Intent().putExtra("projectId", "31")).setup().get();
        // The server is reused, so the second screen's info read brings that path's count to 2.
        StandIn.await(() -> server.received("project/credit/lender/info").size() == 2);
        // A reason of only spaces is turned down with a toast that the reason cannot be empty.
        reject(rejected, "  ");
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        // Still one review request: the blank reason never reached the server.
        assertEquals(1, server.received("project/credit/lender/review").size());
        reject(rejected, "手持身份证照片不清晰");
        StandIn.await(rejected::isFinishing);
        // Index 1 is the reject, after the pass at index 0.
        Map<String, String> sent = server.received("project/credit/lender/review").get(1);
        assertEquals("false", sent.get("isPass"));
        assertEquals("手持身份证照片不清晰", sent.get("reason"));
    }

    @Test
    public void refusedAuditShowsTheServerMessageAndStays() throws Exception {
        CreditAuditActivity audit = start("项目已审核");
        reject(audit, "授权书缺少签字");
        StandIn.await(() -> "项目已审核".equals(ShadowToast.getTextOfLatestToast()));
        // A refused review does not finish the screen, so the auditor can try again.
        assertFalse(audit.isFinishing());
    }
}
