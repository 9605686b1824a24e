/*
 * Drives PayActivity under Robolectric against a local server whose data set gives project 31 an
 * order with id 501 and price 30000, plus the signed parameters for the WeChat and LianLian pay
 * reads. Each test calls open first, which signs in, starts the server (optionally refusing one
 * path), opens the activity and waits until the submit button shows the amount. The test then taps
 * a method and submits, and checks toasts, alerts, the parameters the server received and whether
 * the activity is finishing. tearDown destroys the activity, resets both payment answers and stops
 * the server, so every test starts from the cancelled-payment answers unless it sets a success
 * answer before paying.
 */
package com.selrotix.tanwinpb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yintong.secure.service.PayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Paying for a project's order ("支付" on an order opens it with the project): the amount, then
 * WeChat or LianLian; an order stays unpaid unless the payment service says it was paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Started anew by each test's open and stopped in tearDown; received(path) gives the query
     * parameters of each call the app made on that path.
     */
    private StandInServer server;
    /**
     * Kept so tearDown can destroy the activity that setup built.
     */
    private ActivityController<PayActivity> controller;
    private PayActivity activity;

    @After
    public void tearDown() {
        controller.destroy();
        // The WeChat and LianLian answers are set through static calls, so without these resets a
        // success answer set by one test would carry into the next.
        WXAPIFactory.resetPayAnswer();
        PayService.resetAnswer();
        StandIn.stop(server);
    }

    /**
     * A null refusedPath serves every read as listed; otherwise that path is refused with the
     * message given here, which the refusal test later expects as a toast.
     */
    private void open(String refusedPath) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // The reads give the order its id 501 and price 30000; later assertions expect 30000 in
        // both amount texts and 501 as the orderId sent on each pay path.
        JsonObject data = StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/pay/order/info\": {\"capacity\": \"10\", \"price\": \"30000\", \"orderId\": \"501\"},"
                + " \"project/pay/order/by/wx\": {\"appId\": \"wx5f1\", \"partnerId\": \"1900001\", \"prepayId\": \"wx201\","
                + " \"pkg\": \"Sign=WXPay\", \"nonceStr\": \"n0nce\", \"timeStamp\": \"1700000000\", \"paySign\": \"SIGN1\"},"
                + " \"project/pay/order/by/lian\": {\"oid_partner\": \"201408\", \"no_order\": \"LL501\", \"money_order\": \"30000\","
                + " \"busi_partner\": \"101001\", \"dt_order\": \"20240501120000\", \"name_goods\": \"电站\", \"sign_type\": \"RSA\","
                + " \"sign\": \"SIGN2\", \"user_id\": \"u1\", \"valid_order\": \"30\"}}");
        server = StandIn.start(refusedPath == null ? data : StandIn.refuse(data, refusedPath, 3004, "订单已关闭"));
        // The project id travels as a string extra, and setup runs the activity through create,
        // start and resume before the test looks at it.
        controller = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("projectId", "31")).setup();
        activity = controller.get();
        // The order info arrives after setup returns, so the test waits until the button label
        // built from its price (30000) is shown before tapping anything.
        StandIn.await(() -> "支付30000元".equals(((TextView) activity.findViewById(R.id.submit_bt)).getText().toString()));
    }

    /** Clicks a view ButterKnife handles, once the looper took the previous click. */
    private void tap(int id) {
        // Idling first runs whatever the previous click posted to the main looper, so a second
        // tap, such as submit after choosing WeChat, sees the first one's effect.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Pays with WeChat and lets the app's WeChat entry screen take WeChat's answer. */
    private void payWithWechat() throws Exception {
        // The method has to be chosen before submitting; the first test shows that a submit with
        // no choice sends nothing to the WeChat pay path.
        tap(R.id.wechat_ll);
        tap(R.id.submit_bt);
        // WeChat's reply comes back as a started activity only after the pay read has returned, so
        // the test waits for it instead of checking at once.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Running WXPayEntryActivity with that intent delivers the answer as WeChat would; the
        // idle after it lets the result reach the pay screen before anything is asserted.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pays with LianLian as this payer, confirmed in the authentication dialog. */
    private void payWithLianLian() throws Exception {
        tap(R.id.union_ll);
        tap(R.id.submit_bt);
        shadowOf(Looper.getMainLooper()).idle();
        // The authentication dialog is looked up by the empty tag it was shown with; its view
        // holds the name and id fields.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        ((EditText) dialog.findViewById(R.id.acct_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.id_no)).setText("11010519491231002x");
        dialog.findViewById(R.id.confirm).performClick();
        // Advancing the clock by 1 ms also runs tasks posted with a short delay, which a plain
        // idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    @Test
    public void weChatThatIsNotPaidLeavesTheOrderUnpaid() throws Exception {
        open(null);
        // The amount label uses the same price as the button, 30000 from the order info read.
        assertEquals("需支付：30000元", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        tap(R.id.submit_bt);
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting before a method is picked sends no WeChat pay request at all.
        assertTrue(server.received("project/pay/order/by/wx").isEmpty());

        // With no answer set, WeChat answers with a cancellation, so the toast reports a failure
        // and the screen stays open.
        payWithWechat();
        Map<String, String> sent = server.received("project/pay/order/by/wx").get(0);
        // The pay request carries the order id 501 taken from the order info read.
        assertEquals("501", sent.get("orderId"));
        assertEquals("支付失败：已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatThatPaysClosesThePayment() throws Exception {
        open(null);
        // Has to be set before payWithWechat, since that is where WeChat's answer is delivered to
        // the app.
        WXAPIFactory.setPayAnswerForTest(BaseResp.ErrCode.ERR_OK);
        payWithWechat();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedWeChatOrderNeverReachesWeChat() throws Exception {
        // With the WeChat pay path refused, the server's message is toasted and no activity is
        // started, so WeChat is never reached and the screen stays open.
        open("project/pay/order/by/wx");
        tap(R.id.wechat_ll);
        tap(R.id.submit_bt);
        StandIn.await(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lianLianThatIsNotPaidSaysSoAndLeavesTheOrderUnpaid() throws Exception {
        open(null);
        payWithLianLian();
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Map<String, String> sent = server.received("project/pay/order/by/lian").get(0);
        assertEquals("501", sent.get("orderId"));
        assertEquals("张三", sent.get("acctName"));
        // The id number was typed ending in a lowercase x and arrives with an uppercase X, so the
        // app upper-cases it before sending.
        assertEquals("11010519491231002X", sent.get("idNo"));
        AlertDialog said = ShadowAlertDialog.getLatestAlertDialog();
        // Without a set answer, LianLian's result is a cancellation, shown in an alert together
        // with its status code rather than as a toast.
        assertEquals("用户中途取消支付操作，交易状态码:1006", shadowOf(said).getMessage().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lianLianThatPaysClosesThePayment() throws Exception {
        open(null);
        // A success answer for LianLian: with it the activity finishes and no alert is ever shown.
        PayService.setAnswerForTest("0000", "交易成功", "SUCCESS");
        payWithLianLian();
        StandIn.await(activity::isFinishing);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
