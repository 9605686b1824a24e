/*
 * Drives the withdrawal screen against a local server seeded with one signed-in user, a
 * withdrawable amount and the id that a withdrawal apply returns. setUp builds the screen with a
 * bank card extra and waits for the amount to load before any test runs. confirm() then takes the
 * whole amount and submits it through the password dialog. Each test checks either the server's
 * record of the apply request or the text the dialog shows.
 */
package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.WithdrawDetailActivity;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/**
 * Withdrawing to the card MyEarningsActivity hands over: amount, login password, result.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private StandInServer server;
    private WithdrawActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // The user's password "s3cret" is what the successful test types. The amount read fills
        // the all-money text, and withdrawId 41 is the value the detail screen must later receive.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/recommend/commission/exchange/amount\": {\"amount\": \"300.50\"},"
                + "\"project/recommend/withdraw/apply\": {\"withdrawId\": 41}}"));
        // Card id 7 is what the apply request must carry. The last four digits of the card number,
        // 1234, are all the card label shows.
        BanksListBean.ListBean card = new BanksListBean.ListBean();
        card.setCardId(7);
        card.setBankName("招商银行");
        card.setCardNo("6225880000001234");
        Intent intent = new Intent().putExtra("BanksListBean", card);
        activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView all = (TextView) activity.findViewById(R.id.all_money);
        // Waits until the loaded amount reaches the screen, so every test begins with 300.50
        // available.
        StandIn.await(() -> all.getText().toString().contains("300.50"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Takes the whole amount, confirms with the password typed in the bottom dialog. */
    private DialogFragment confirm(String password) throws Exception {
        activity.findViewById(R.id.all_withdraw).performClick();
        // Lets delayed main-thread work from the all-withdraw click run before submitting, so the
        // amount field is filled first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.submit).performClick();
        // Idling lets the dialog shown by the submit click attach and build its view before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.edt_pas)).setText(password);
        dialog.getView().findViewById(R.id.submit).performClick();
        return dialog;
    }

    @Test
    public void withdrawalSendsCardAmountAndPasswordThenShowsItsProgress() throws Exception {
        // The label keeps only the card number's last four digits, wrapped as shown.
        assertEquals("（尾号1234）", ((TextView) activity.findViewById(R.id.bankCard_id)).getText().toString());
        DialogFragment dialog = confirm("s3cret");
        TextView result = (TextView) dialog.getView().findViewById(R.id.result_tv);
        StandIn.await(() -> "提现成功".equals(result.getText().toString()));
        Map<String, String> sent = server.received("project/recommend/withdraw/apply").get(0);
        assertEquals("7", sent.get("cardId"));
        assertEquals("300.50", sent.get("money"));
        // The detail screen opens only after a delay, so the main looper is advanced three seconds
        // before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(41, progress.getIntExtra("withdrawId", -1));
    }

    @Test
    public void wrongPasswordShowsTheServersReasonInTheDialog() throws Exception {
        DialogFragment dialog = confirm("wrong");
        TextView result = (TextView) dialog.getView().findViewById(R.id.result_tv);
        // The password does not match the user's, so the server's message lands in the dialog's
        // result text instead of success.
        StandIn.await(() -> "账号或密码错误,提现失败".equals(result.getText().toString()));
    }
}
