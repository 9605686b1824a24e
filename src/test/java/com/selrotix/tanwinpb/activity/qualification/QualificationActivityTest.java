/*
 * Checks the qualifications screen against a local server with a fixed agent name and one
 * qualification type; only the record list changes between tests. The open helper signs in, starts
 * the server and builds the screen. It then waits for the agent name to show and for the type
 * request to be recorded, so each test reads the page after both loads.
 */
package com.selrotix.tanwinpb.activity.qualification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.QualificationCertificationEnterpriseActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My qualifications: one page per record, and the way on to an enterprise application.
 */
@RunWith(RobolectricTestRunner.class)
public class QualificationActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * records is a JSON array spliced into the list of the view read; the agent name and the
     * single type are the same in every test.
     */
    private QualificationActivity open(String records) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/view\": {\"agentName\": \"杭州代理\", \"list\": " + records + "},"
                + "\"qualification/type\": {\"list\": [{\"name\": \"市场创客\", \"type\": \"1\"}]}}"));
        QualificationActivity activity = Robolectric.buildActivity(QualificationActivity.class).setup().get();
        // The agent name only appears after the view read returns, so the view response has been
        // handled before the test reads the page.
        StandIn.await(() -> "杭州代理".equals(((TextView) activity.findViewById(R.id.belong_agent)).getText().toString()));
        StandIn.await(() -> !server.received("qualification/type").isEmpty());
        return activity;
    }

    @Test
    public void aPersonalRecordShowsWithItsStatusAndOffersTheEnterpriseApplication() throws Exception {
        QualificationActivity activity = open("[{\"applicantType\": 1, \"status\": 2, \"type\": \"1\", \"name\": \"张三\","
                + " \"reason\": \"照片不清晰\", \"portraitFile\": {\"url\": \"http://127.0.0.1/p.jpg\"},"
                + " \"emblemFile\": {\"url\": \"http://127.0.0.1/e.jpg\"}}]");
        // A record with applicant type 1 and status 2 shows the has-data page along with its
        // reason text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.has_data).getVisibility());
        assertEquals("照片不清晰", ((TextView) activity.findViewById(R.id.reason)).getText().toString());
        TextView complete = (TextView) activity.findViewById(R.id.title_complete_tv);
        // For this record the title bar's complete text carries the enterprise certification
        // label.
        assertEquals("企业认证", complete.getText().toString());

        complete.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualificationCertificationEnterpriseActivity.class.getName(), next.getComponent().getClassName());
        // The enterprise screen is started with a cooperation extra of 3; 0 is only the default
        // for a missing extra.
        assertEquals(3, next.getIntExtra("cooperation", 0));
    }

    @Test
    public void noRecordShowsTheEmptyPage() throws Exception {
        QualificationActivity activity = open("[]");

        // An empty list shows no_data and hides has_data.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.has_data).getVisibility());
    }
}
