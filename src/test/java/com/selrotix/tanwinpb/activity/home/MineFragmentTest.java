/*
 * Opens RootActivity through the login flow against a StandIn server, switches to the third
 * bottom-bar tab and checks where each row of MineFragment leads. openMine seeds the server with
 * one user, a qualification state, the given mine info and one qualification type, then waits for
 * the phone field and drains the activities already started. open taps one row and returns the
 * class name of the next started activity, or null when none starts. The home screen, the home
 * state Screens keeps and the server are torn down after each test.
 */
package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.login.SettingActivity;
import com.selrotix.tanwinpb.activity.mine.AboutUsActivity;
import com.selrotix.tanwinpb.activity.mine.CertificationActivity;
import com.selrotix.tanwinpb.activity.mine.MyEarningsActivity;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.activity.mine.NewBanksListActivity;
import com.selrotix.tanwinpb.activity.mine.PersonCertifyActivity;
import com.selrotix.tanwinpb.activity.mine.ReputationActivity;
import com.selrotix.tanwinpb.activity.mine.UpdateGrageActivity;
import com.selrotix.tanwinpb.activity.qualification.QualificationActivity;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.view.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab: the user's summary and the rows that lead to the user's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private StandInServer server;
    private ActivityController<RootActivity> controller;

    @After
    public void tearDown() {
        // Destroy, reset and stop; the second test repeats these same three steps partway through
        // to open the tab a second time.
        controller.destroy();
        Screens.resetHome();
        StandIn.stop(server);
    }

    /** Signs in, opens the mine tab and waits for the user's summary. */
    private View openMine(String mine) throws Exception {
        // mine is spliced in raw as the qualification/mine/info answer, so each test sets the
        // flags its rows depend on.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 1, \"viewType\": 2}, \"qualification/mine/info\": " + mine + ","
                + "\"qualification/type\": {\"list\": [{\"name\": \"市场创客\", \"type\": \"1\"}]}}"));
        controller = Robolectric.buildActivity(RootActivity.class, Screens.signInOnLogin("13900000001", "s3cret")).setup();
        ((BottomBar) controller.get().findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                View view = fragment.getView();
                // The phone field fills once the mine info has arrived, which marks the summary as
                // drawn.
                StandIn.await(() -> ((TextView) view.findViewById(R.id.phone)).getText().length() > 0);
                shadowOf(Looper.getMainLooper()).idle();
                // the permission request the home screen made on arrival
                while (shadowOf(controller.get()).getNextStartedActivity() != null) {
                    continue;
                }
                return view;
            }
        }
        // Reached only when no MineFragment is among the support fragments.
        throw new AssertionError("no mine tab");
    }

    private String open(View mine, int row) {
        mine.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // null means the tap started nothing, as happens for the recommend row.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        View mine = openMine("{\"name\": \"未认证\", \"phone\": \"13900000001\", \"quali\": \"市场创客\", \"roleFlag\": true, \"promoteFlag\": true}");
        // The qualification name from the mine info is shown on the aptitude row.
        assertEquals("市场创客", ((TextView) mine.findViewById(R.id.my_aptitude_tv)).getText().toString());

        assertEquals(MyEarningsActivity.class.getName(), open(mine, R.id.my_earning_ll));
        assertEquals(ReputationActivity.class.getName(), open(mine, R.id.my_reputation_ll));
        assertEquals(QualificationActivity.class.getName(), open(mine, R.id.my_aptitude_ll));
        assertEquals(MycompactActivity.class.getName(), open(mine, R.id.my_contract_ll));
        assertEquals(NewBanksListActivity.class.getName(), open(mine, R.id.my_bankno_ll));
        assertEquals(AboutUsActivity.class.getName(), open(mine, R.id.my_aboutus_ll));
        assertEquals(SettingActivity.class.getName(), open(mine, R.id.my_setting));
        assertEquals(UpdateGrageActivity.class.getName(), open(mine, R.id.my_upgrade_ll));
        assertEquals(PersonCertifyActivity.class.getName(), open(mine, R.id.realname_authentication));
        // the row opens once the role types have arrived
        StandIn.await(() -> {
            // The click is retried inside await because it starts nothing until the types have
            // loaded; peek leaves the intent in place for getNextStartedActivity below.
            mine.findViewById(R.id.my_role_ll).performClick();
            return shadowOf(controller.get()).peekNextStartedActivity() != null;
        });
        Intent addRole = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AddRoleActivity.class.getName(), addRole.getComponent().getClassName());
        // The loaded role types travel to AddRoleActivity as a parcelable extra.
        assertEquals("市场创客", ((QualificationTypeBean) addRole.getParcelableExtra("QualificationTypeBean")).getList().get(0).getName());
        shadowOf(Looper.getMainLooper()).idle();
        // The recommend row starts nothing and shows a toast instead.
        assertNull(open(mine, R.id.my_recommend_ll));
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRealNameBadgeLeadsAnUnverifiedAgentToEnterpriseCertificationAndAVerifiedUserToTheCertificationView() throws Exception {
        // An agent still under the unverified name: the role row is hidden, and the badge leads to
        // enterprise certification.
        View mine = openMine("{\"name\": \"未认证\", \"phone\": \"13900000001\", \"agent\": true}");
        assertEquals(View.GONE, mine.findViewById(R.id.my_role_ll).getVisibility());
        assertEquals(QiyequalifyActivity.class.getName(), open(mine, R.id.realname_authentication));
        // Torn down by hand so openMine can start a fresh server and home screen; tearDown then
        // cleans up the second run.
        controller.destroy();
        Screens.resetHome();
        StandIn.stop(server);

        // A user with a real name and no agent flag is sent to the certification view.
        mine = openMine("{\"name\": \"张三\", \"phone\": \"13900000001\"}");
        assertEquals(CertificationActivity.class.getName(), open(mine, R.id.realname_authentication));
    }
}
