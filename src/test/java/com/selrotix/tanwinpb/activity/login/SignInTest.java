/*
 * Drives the sign-in, SMS sign-in, forgot-password, change-password and register screens under
 * Robolectric against a StandInServer. Each test calls start() first, which seeds one user whose
 * phone, password and token are known. Each outcome is checked through the activity a screen
 * starts, the toasts it shows, the user info stored on the device and the parameters the server
 * recorded. signIn() is the shared finishing step: it builds LoginActivity from a given intent,
 * clicks sign-in and returns the next intent, so flows that end on the login screen can be
 * completed by passing their intent back in. tearDown resets the home screen state and stops the
 * server after every test.
 */
package com.selrotix.tanwinpb.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.utils.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with a password or an SMS code, and the ways to a password: forgot, change, register.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The only phone the seeded server knows; the register test uses a different number so that it
     * counts as new.
     */
    private static final String PHONE = "13900000001";
    /**
     * Assigned by start() and stopped in tearDown; tests ask it which requests arrived and which
     * SMS code it sent to a phone.
     */
    private StandInServer server;

    private void start() throws Exception {
        // Seeds one user with password s3cret and token token-1, plus a fixed
        // qualification/refresh reply whose status 2 the tests expect to see as the home intent's
        // status extra.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"" + PHONE + "\", \"password\": \"s3cret\", \"t\": \"token-1\","
                + " \"name\": \"张三\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 2, \"viewType\": 3}}"));
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones, so home state and a running
        // server do not carry into the next test.
        Screens.resetHome();
        StandIn.stop(server);
    }

    /**
     * Sets the text on the view with that id; it throws ClassCastException if the id belongs to a
     * view that is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks sign-in on a login screen started with this intent and returns the screen it opens. */
    private Intent signIn(Intent login) throws Exception {
        // No field is typed here, so the click only succeeds if the login screen takes the phone
        // and password from the intent's extras.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        activity.findViewById(R.id.tv_login).performClick();
        // The reply arrives asynchronously, so this polls until a started activity is recorded;
        // peek leaves it queued, and getNextStartedActivity then removes and returns it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordSignInStoresTheUserAndOpensTheHomeScreenWithItsStatus() throws Exception {
        start();
        Intent root = signIn(new Intent().putExtra("phone", PHONE).putExtra("password", "s3cret"));

        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        // Status 2 is the seeded qualification/refresh value, so the home intent carries what that
        // call returned.
        assertEquals(2, root.getIntExtra("status", -1));
        assertEquals("token-1", AppUtil.getUserInfo(RuntimeEnvironment.getApplication()).getT());
        // The refresh call made after sign-in must already send the token just stored; received()
        // lists each call's parameters in arrival order.
        assertEquals("token-1", server.received("qualification/refresh").get(0).get("t"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessageAndAnEmptyOneCannotBeSent() throws Exception {
        start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, PHONE);
        // With only a phone typed, the sign-in button is disabled, which is how an empty password
        // cannot be sent.
        assertFalse(activity.findViewById(R.id.tv_login).isEnabled());

        type(activity, R.id.edt_pas, "wrong1");
        activity.findViewById(R.id.tv_login).performClick();
        // This toast text is the server's refusal message, and waiting for it shows that the reply
        // has been handled.
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused sign-in must neither open a screen nor store a user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AppUtil.getUserInfo(activity));
    }

    @Test
    public void smsCodeSignInOpensTheHomeScreenAndAWrongCodeIsRefused() throws Exception {
        start();
        MessageLoginActivity activity = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, PHONE);
        activity.findViewById(R.id.coed_tv).performClick();
        // codeSentTo returns null until the server has recorded a code for this phone.
        StandIn.await(() -> server.codeSentTo(PHONE) != null);

        // Picks a code that is surely wrong: if 000000 was sent it types 111111, and for any other
        // code it types 000000.
        type(activity, R.id.code_et, "000000".equals(server.codeSentTo(PHONE)) ? "111111" : "000000");
        // Runs the main looper's pending work for the text change before the click reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login).performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.code_et, server.codeSentTo(PHONE));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent root = shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        assertEquals(2, root.getIntExtra("status", -1));
        // Building RootActivity from the returned intent checks that the home screen really
        // renders, with a React root view as the content container's first child; destroy() then
        // ends its lifecycle inside the test.
        ActivityController<RootActivity> home = Robolectric.buildActivity(RootActivity.class, root).setup();
        assertTrue(((ViewGroup) home.get().findViewById(R.id.contentContainer)).getChildAt(0) instanceof ReactRootView);
        home.destroy();
    }

    @Test
    public void forgotPasswordSetsANewOneThatSignsIn() throws Exception {
        start();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.phone_et, PHONE);
        activity.findViewById(R.id.coed_tv).performClick();
        StandIn.await(() -> server.codeSentTo(PHONE) != null);
        type(activity, R.id.code_et, server.codeSentTo(PHONE));
        type(activity, R.id.password_et, "n3wpass");
        shadowOf(Looper.getMainLooper()).idle();
        // After the reset, the screen is expected to open LoginActivity with credentials that
        // signIn, which types nothing, can use with the new password.
        activity.findViewById(R.id.login_tv).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(RootActivity.class.getName(), signIn(login).getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksTheFieldsThenSignsOutWithTheNewPassword() throws Exception {
        start();
        // Stores a signed-in user before the screen opens, because changing the password needs the
        // current session.
        Screens.signIn(PHONE, "token-1", "PARTNER:APP");
        ChangePsActivity activity = Robolectric.buildActivity(ChangePsActivity.class).setup().get();
        type(activity, R.id.edt_old, "s3cret");
        type(activity, R.id.edt_new, "n3wpass");
        type(activity, R.id.edt_new_again, "n3wpasx");
        activity.findViewById(R.id.tv_change).performClick();
        // This is asserted without waiting, so the mismatch must be caught on the screen before
        // any request is made.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edt_old, "wrong1");
        type(activity, R.id.edt_new_again, "n3wpass");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_change).performClick();
        // A wrong old password with a matching new pair reaches the server and is refused with its
        // message.
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.edt_old, "s3cret");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_change).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        // A successful change signs the user out and passes the new password on; the test adds the
        // phone itself before signing in with it.
        assertNull(AppUtil.getUserInfo(activity));
        assertEquals("n3wpass", login.getStringExtra("password"));
        assertEquals(RootActivity.class.getName(), signIn(login.putExtra("phone", PHONE)).getComponent().getClassName());
    }

    @Test
    public void registeringANewPhoneLetsItSignIn() throws Exception {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register screen is reached through the login screen's link, and its intent is used
        // to build it.
        login.findViewById(R.id.goto_register).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();
        RegisterOrForgetActivity activity = Robolectric.buildActivity(RegisterOrForgetActivity.class, register).setup().get();
        type(activity, R.id.phone_et, "13700000002");
        activity.findViewById(R.id.coed_tv).performClick();
        // the countdown starts once the server has sent the code
        StandIn.await(() -> !((TextView) activity.findViewById(R.id.coed_tv)).isClickable());
        type(activity, R.id.code_et, server.codeSentTo("13700000002"));
        type(activity, R.id.password_et, "abc123");
        activity.findViewById(R.id.login_tv).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals("13700000002", signIn.getStringExtra("phone"));
        // The register screen finishes itself when it hands the new phone over to login.
        assertTrue(activity.isFinishing());
        assertEquals(RootActivity.class.getName(), signIn(signIn).getComponent().getClassName());
        // the calls after sign-in carry the new user's token, not the empty one from before it
        String token = AppUtil.getUserInfo(activity).getT();
        assertFalse(token.isEmpty());
        assertEquals(token, server.received("qualification/refresh").get(0).get("t"));
    }
}
