package com.selrotix.tanwinpb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.activity.home.WorkbenchFragment;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.view.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * 报新单: the owner, the contact, the area picked from the area list, the payment and the
 * cooperation mode, sent to the server once every field holds a valid value.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSingleActivityTest {

    /**
     * Set by open or by the workbench test; StandIn.stop drains the main looper, stops it and
     * clears the base URL before the next test.
     */
    private StandInServer server;
    private NewSingleActivity activity;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private void open(String refusedPath) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]");
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3005, "业主已报单"));
        // setup() takes the activity through create, start and resume before the form is touched.
        activity = Robolectric.buildActivity(NewSingleActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form as a user does: texts, the area picker, the payment list, the second mode. */
    private void fill(String ownerPhone) throws Exception {
        // Text is set directly on the EditTexts; each change restarts the 0.8 s check that fill
        // waits out at its end.
        type(R.id.name, "张三");
        type(R.id.phone, ownerPhone);
        type(R.id.detailed_address, "文一西路1号");
        type(R.id.ywlxr, "王业务");
        type(R.id.lxrphone, "13900000002");
        // The area list is read off the main thread; until then the field ignores taps.
        StandIn.await(() -> {
            // The click is repeated on every pass of await, because a tap before the area list is
            // read opens nothing; the first dialog shown ends the wait.
            activity.findViewById(R.id.address).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the picker's initial choice, which the first test
        // expects to read 广东省 深圳 罗湖区 and to be sent as areaId 440303.
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        activity.findViewById(R.id.pay).performClick();
        // The first test expects this payment choice to be sent as payType 1.
        Screens.pick(activity, "0", "全款建站");
        // The first test expects the second mode to be sent as settleType 1.
        activity.findViewById(R.id.img_select2).performClick();
        // The form is checked 0.8 s after the last change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void aFilledFormIsSentAndTheScreenCloses() throws Exception {
        open(null);
        fill("13800000001");
        assertEquals("广东省 深圳 罗湖区", ((TextView) activity.findViewById(R.id.address)).getText().toString());
        activity.findViewById(R.id.submit_iv).performClick();
        // Submission is asynchronous; waiting for isFinishing proves the answer was handled, not
        // just sent.
        StandIn.await(activity::isFinishing);
        // get(0) is the first request recorded for the path, as a map of its parameters.
        Map<String, String> sent = server.received("partner/project/add").get(0);
        assertEquals("张三", sent.get("ownerName"));
        assertEquals("13800000001", sent.get("ownerPhone"));
        assertEquals("文一西路1号", sent.get("address"));
        assertEquals("1", sent.get("payType"));
        assertEquals("1", sent.get("settleType"));
        assertEquals("440303", sent.get("areaId"));
        assertEquals("王业务", sent.get("contactUserName"));
        assertEquals("13900000002", sent.get("contactUserPhone"));
    }

    @Test
    public void aMalformedPhoneOrAnEmptyFieldKeepsTheFormFromBeingSent() throws Exception {
        open(null);
        // 12345 fails the phone format check, so the delayed validation shows its toast.
        fill("12345");
        assertEquals("请输入正确格式号码", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.submit_iv).performClick();

        // The phone is fixed but the contact name is emptied, then the 0.8 s wait lets the check
        // run again on the new values.
        type(R.id.phone, "13800000001");
        type(R.id.ywlxr, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        activity.findViewById(R.id.submit_iv).performClick();
        // Runs whatever the click posted before the server log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received("partner/project/add").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedOrderShowsTheServerMessageAndKeepsTheForm() throws Exception {
        // The order path answers 3005, so the screen must show that message and stay open.
        open("partner/project/add");
        fill("13800000001");
        activity.findViewById(R.id.submit_iv).performClick();
        StandIn.await(() -> "业主已报单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theWorkbenchNewOrderButtonOpensIt() throws Exception {
        // This test skips open: it starts the server with reads for qualification/refresh and for
        // workbench/index, which offers a single button of type 70. RootActivity is built from the
        // login intent that Screens.signInOnLogin returns.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 1, \"viewType\": 2},"
                + " \"workbench/index\": {\"buttons\": [{\"buttonType\": 70}]}}"));
        ActivityController<RootActivity> home = Robolectric.buildActivity(RootActivity.class,
                Screens.signInOnLogin("13900000001", "s3cret")).setup();
        ((BottomBar) home.get().findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView buttons = null;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkbenchFragment) {
                buttons = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        // Copied into an effectively final local so the await lambda can capture it.
        RecyclerView list = buttons;
        StandIn.await(() -> Screens.rows(list) == 1);
        // Drains the activities started while home was set up, so the next getNextStartedActivity
        // returns only the one the button click starts.
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
            continue;
        }
        // Button type 70 is expected to be labelled 我要报单.
        assertEquals("我要报单", ((TextView) list.getChildAt(0).findViewById(R.id.chlid_tv)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(NewSingleActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // Home is destroyed and Screens.resetHome runs here, because tearDown only stops the
        // server.
        home.destroy();
        Screens.resetHome();
    }
}
