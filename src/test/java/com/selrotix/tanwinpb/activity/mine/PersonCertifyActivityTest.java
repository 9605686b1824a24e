/*
 * Drives the personal verification screen end to end under Robolectric against a local server that
 * is started inside the test and stopped in tearDown. The one test signs in and fills every field
 * except the card number. It checks that submit is refused on the device with no request sent. It
 * then adds the card, submits again and follows the intent the screen starts once the server
 * answers.
 */
package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.SMSCertificationActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal real-name verification: name, ID number, bank card and its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCertifyActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void verificationNeedsEveryFieldThenSendsThemAndGoesOnToTheSmsCheck() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // The server holds one user whose phone and token match the sign-in just above, so the
        // screen's requests carry credentials it accepts.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}]"));
        PersonCertifyActivity activity = Robolectric.buildActivity(PersonCertifyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cert_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.cert_idcard)).setText("11010519491231002X");
        ((EditText) activity.findViewById(R.id.cert_phone)).setText("13900000001");
        // With the card field still empty, this click is expected to stop at the local check: the
        // toast asks for the card and the basicInfo endpoint records nothing.
        activity.findViewById(R.id.sumbie_calify).performClick();
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("realNameAuth/personal/basicInfo").isEmpty());

        ((EditText) activity.findViewById(R.id.cert_account)).setText("6225880000001231");
        activity.findViewById(R.id.sumbie_calify).performClick();
        // The request is answered asynchronously, so the test waits until some activity start is
        // queued before reading it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMSCertificationActivity.class.getName(), sms.getComponent().getClassName());
        // The SMS screen must get a true state extra; false is only the default returned when the
        // extra is missing.
        assertTrue(sms.getBooleanExtra("state", false));
        // The first recorded basicInfo request must carry the card typed after the refused
        // attempt, which shows the second click sent the current field values.
        assertEquals("6225880000001231", server.received("realNameAuth/personal/basicInfo").get(0).get("cardNo"));
    }
}
