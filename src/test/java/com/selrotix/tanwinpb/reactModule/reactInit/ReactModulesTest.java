/*
 * Robolectric tests of the React native modules in DplusReactPackage, each called on a signed-in
 * home screen. openHome seeds the server, signs in on the login screen and builds RootActivity
 * from the intent that sign-in starts. It then drains the screens started during setup so that
 * later checks see only what the modules start. module looks a module up by name in a newly
 * created package. tearDown destroys the home screen, drops the preloaded React view and stops the
 * server.
 */
package com.selrotix.tanwinpb.reactModule.reactInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.reactModule.reactUmen.DplusReactPackage;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The native modules the home page's React code calls, taken from the package the preloader
 * registers, on a signed-in home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactModulesTest {

    private StandInServer server;
    /**
     * Set by openHome; tearDown dereferences it, so every test must call openHome first.
     */
    private ActivityController<RootActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
        // Drops the home React view kept for the whole process, so the next test's home screen
        // builds its own.
        Screens.resetHome();
        StandIn.stop(server);
    }

    private RootActivity openHome() throws Exception {
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 1, \"viewType\": 2},"
                + " \"qualification/mine/info\": {\"name\": \"张三\", \"phone\": \"13900000001\"}}"));
        controller = Robolectric.buildActivity(RootActivity.class, Screens.signInOnLogin("13900000001", "s3cret")).setup();
        // Pops every intent that sign-in and home setup started, so the queue is empty before a
        // module starts a screen.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            continue;
        }
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends NativeModule> T module(String name) {
        for (NativeModule module : new DplusReactPackage().createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()))) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new AssertionError("no module " + name);
    }

    @Test
    public void tokenMessageAndTabModulesReachTheApp() throws Exception {
        RootActivity activity = openHome();
        List<Object> answer = new ArrayList<>();
        ReactInit init = module("ReactInit");
        // The success callback runs before token returns, so answer.get(0) can be read at once; a
        // failure would add "error" instead.
        init.token(args -> answer.add("error"), args -> answer.add(args[0]));
        assertEquals("token-1", answer.get(0));

        ReactMessage message = module("ReactMessage");
        // ReactMessage's goMsg needs the main looper to run before its start is seen, while
        // ReactMsg's start is seen without that.
        message.goMsg();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoticeCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ReactMsg msg = module("ReactMsg");
        msg.goMsg();
        assertEquals(NoticeCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BottomBar bar = (BottomBar) activity.findViewById(R.id.bottomBar);
        // Tapping the first tab hides the bottom bar; selectTabbarIndex("2") shows it again and
        // checks index 2 once the main looper has run.
        bar.getChildAt(0).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        ReactLogout tabs = module("ReactLogout");
        tabs.selectTabbarIndex("2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(2, bar.currentCheckedIndex);
    }

    @Test
    public void logoutForgetsTheUserAndLeavesOnlySignInAndFinishClosesItsScreen() throws Exception {
        RootActivity activity = openHome();
        ReactFinish finish = module("ReactFinish");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // ReactFinish.init records which activity finishActivity closes, here the login screen,
        // not the home screen.
        ReactFinish.init(login);
        finish.finishActivity();
        assertTrue(login.isFinishing());

        ReactLogout logout = module("ReactLogout");
        logout.logout();
        // Runs the work logout posted with a delay of up to 800 ms; after it the saved user is
        // gone, home is finishing, and the application has started LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        assertNull(AppUtil.getUserInfo(activity));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
