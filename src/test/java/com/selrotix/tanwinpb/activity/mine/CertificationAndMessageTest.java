/*
 * Checks the certification screen's two layouts and the message screen's title bar against a
 * StandInServer. start() signs in a partner and then seeds the server, splicing the given fragment
 * into its reads object, so an empty fragment leaves reads empty.
 */
package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The real-name certification view (the mine tab's badge once verified) and the message screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationAndMessageTest {

    private StandInServer server;

    private void start(String reads) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void theCertificationViewShowsTheVerifiedNameAndIdNumberAndOtherwiseThatNoneIsOnRecord() throws Exception {
        // A verified status with a name and an ID number must show has_data and hide no_data.
        start("\"qualification/authenticationInfo\": {\"status\": \"已认证\", \"name\": \"张三\", \"idNo\": \"11010519491231002X\"}");
        CertificationActivity verified = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        StandIn.await(() -> verified.findViewById(R.id.has_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, verified.findViewById(R.id.no_data).getVisibility());
        assertEquals("张三", ((TextView) verified.findViewById(R.id.name)).getText().toString());
        assertEquals("11010519491231002X", ((TextView) verified.findViewById(R.id.id_card)).getText().toString());
        // Stops the first server inside the test so start() can seed a second one with other
        // reads; tearDown then stops that second server.
        StandIn.stop(server);

        // With the unverified status and no name fields, no_data must show and has_data stay
        // hidden.
        start("\"qualification/authenticationInfo\": {\"status\": \"未认证\"}");
        CertificationActivity unverified = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        StandIn.await(() -> unverified.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unverified.findViewById(R.id.has_data).getVisibility());
    }

    @Test
    public void theMessageScreenShowsItsTitleAndAnEmptyList() throws Exception {
        start("");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("通知中心", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("清空", ((TextView) activity.findViewById(R.id.title_complete_tv)).getText().toString());
        // Nothing is seeded for messages, so after the clear click the list must have zero rows.
        activity.findViewById(R.id.title_complete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Screens.rows((RecyclerView) activity.findViewById(R.id.message_list)));
    }
}
