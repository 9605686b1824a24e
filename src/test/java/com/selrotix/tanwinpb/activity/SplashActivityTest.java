/*
 * Covers the three launch paths of SplashActivity. With the "isFirst" preference unset, it shows
 * the guide, whose button stores "1" and opens LoginActivity. With the preference set and no
 * stored user, it shows the splash image and opens LoginActivity after two seconds. With a
 * signed-in user, it sends a qualification refresh and opens RootActivity carrying the server's
 * reply.
 */
package com.selrotix.tanwinpb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The launcher screen: the guide on the first start, the splash on later starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        Screens.resetHome();
        StandIn.stop(server);
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonStoresTheFlagAndOpensSignIn() throws Exception {
        // The server has no users, and nothing is signed in.
        server = StandIn.start(StandIn.data("\"users\": []"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_rl).getVisibility());

        activity.findViewById(R.id.go_tv).performClick();

        // "0" is the default an unset flag would give, so reading "1" proves the click stored the
        // flag.
        assertEquals("1", SharedPreferencesUtils.get(activity, "isFirst", "0"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after it starts sign-in.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartShowsTheSplashAndGoesToSignInAfterTwoSeconds() throws Exception {
        server = StandIn.start(StandIn.data("\"users\": []"));
        // Marks the guide as seen before launch, so the splash path runs.
        SharedPreferencesUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "isFirst", "1");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_iv).getVisibility());
        // Nothing has been started before the delay elapses.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the main looper's clock forward two seconds runs the delayed navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserIsCheckedAndGoesToTheHomeScreenWithTheServersStatus() throws Exception {
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 1, \"viewType\": 2}}"));
        // The flag is set so the guide is skipped and the signed-in path is taken.
        SharedPreferencesUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "isFirst", "1");
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the refresh request, then advances the clock one second so the delayed start
        // can run.
        StandIn.await(() -> !server.received("qualification/refresh").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent root = shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        // status and viewType are copied from the qualification/refresh reply into the extras.
        assertEquals(1, root.getIntExtra("status", -1));
        assertEquals(2, ((AptitudeStateBean) root.getParcelableExtra("list")).getViewType());
        // The refresh request sends the stored token as "t".
        assertEquals("token-1", server.received("qualification/refresh").get(0).get("t"));
    }
}
