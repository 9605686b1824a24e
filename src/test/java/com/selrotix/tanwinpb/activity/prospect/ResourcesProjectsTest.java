package com.selrotix.tanwinpb.activity.prospect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.db.ProjectResourceDaoOpe;
import com.selrotix.tanwinpb.db.SurveydDataDaoOpe;
import com.selrotix.tanwinpb.entity.DBProjectResource;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Resource collection: the server's survey copied into the local tables once per project, edited,
 * checked, and sent on to the survey form.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesProjectsTest {

    /**
     * Canned survey for project 101: region codes with their labels, roof type "2", house height
     * "6.5" and owner details; the last test edits this text to add more fields.
     */
    private static final String SURVEY = "\"project/survey/info\": {\"hasInfo\": true, \"projectInfo\": {\"projectId\": 101,"
            + "\"address\": \"幸福路8号\", \"province\": \"330000\", \"provinceStr\": \"浙江省\", \"city\": \"330100\","
            + "\"cityStr\": \"杭州市\", \"area\": \"330106\", \"areaStr\": \"西湖区\", \"ownerName\": \"张三\","
            + "\"ownerPhone\": \"13800000000\", \"toward\": \"正南\", \"roofType\": \"2\", \"houseHeight\": \"6.5\","
            + "\"roofObstacle\": \"2\", \"meterPhaseLine\": \"1\", \"flatRoofType\": \"1\", \"boardThickness\": \"12\","
            + "\"capacity\": \"12.5\", \"remark\": \"南向无遮挡\"}}";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Without this, a copy left in the local tables by an earlier test would be shown instead
        // of the server's survey.
        Screens.clearDb();
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + SURVEY + "}"));
    }

    /** Opens the screen as the project lists do, with the project's id. */
    private static ActivityController<ResourcesProjectsActivity> screen() {
        // The project id is passed as the String "101", which is the same key the local tables and
        // the preference use.
        return Robolectric.buildActivity(ResourcesProjectsActivity.class, new Intent().putExtra("projectId", "101")).setup();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void serverSurveyIsCopiedEditedAndSentOnToTheSurveyForm() throws Exception {
        ResourcesProjectsActivity activity = screen().get();
        EditText address = (EditText) activity.findViewById(R.id.address_et);
        // The address field fills only after the survey reply has been copied, so it marks the end
        // of loading.
        StandIn.await(() -> "幸福路8号".equals(address.getText().toString()));
        // The region field shows the three labels joined by spaces, not the codes.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) activity.findViewById(R.id.dl_et)).getText().toString());
        // Roof type code "2" is shown as its label in the type field.
        assertEquals("平屋顶", ((EditText) activity.findViewById(R.id.type_et)).getText().toString());
        // houseHeight from the server is stored as the survey row's roof height.
        assertEquals("6.5", SurveydDataDaoOpe.queryByProjectId(activity, "101").getRoofHeight());
        // The preference keyed by the project id defaults to true and is set to false once the
        // copy is made, marking the project as copied.
        assertFalse((Boolean) SharedPreferencesUtils.get(activity, "101", true));

        ((EditText) activity.findViewById(R.id.id_et)).setText("330106199001011234");
        ((EditText) activity.findViewById(R.id.contact_et)).setText("13811112222");
        // With the id number and contact filled and a valid phone, Next saves the form and starts
        // the survey form.
        activity.findViewById(R.id.next_iv).performClick();

        Intent next = Screens.started();
        assertEquals(SurveydData1Activity.class.getName(), next.getComponent().getClassName());
        // The roof type code 2 is passed on as the int extra home_type.
        assertEquals(2, next.getIntExtra("home_type", 0));
        assertEquals("101", next.getStringExtra("projectId"));
        DBProjectResource stored = ProjectResourceDaoOpe.queryByProjectId(activity, "101");
        assertEquals("13811112222", stored.getContact());
        // The stored district is the area code, not the label shown on screen.
        assertEquals("330106", stored.getDistrict());
    }

    @Test
    public void laterVisitsShowTheLocalCopyWithTheEditsMadeBeforeLeaving() throws Exception {
        ActivityController<ResourcesProjectsActivity> first = screen();
        EditText contact = (EditText) first.get().findViewById(R.id.contact_et);
        StandIn.await(() -> "13800000000".equals(contact.getText().toString()));
        contact.setText("13811112222");
        // Destroying the first screen lets the edited contact reach the local copy before the
        // screen is opened again.
        first.pause().stop().destroy();

        ResourcesProjectsActivity again = screen().get();
        // The second visit still asks the server, so there are two survey requests, but the fields
        // come from the local copy.
        StandIn.await(() -> server.received("project/survey/info").size() == 2);
        assertEquals("13811112222", ((EditText) again.findViewById(R.id.contact_et)).getText().toString());
        assertEquals("幸福路8号", ((EditText) again.findViewById(R.id.address_et)).getText().toString());
    }

    @Test
    public void nextStaysShutWhileAFieldIsEmptyOrThePhoneIsWrong() throws Exception {
        ResourcesProjectsActivity activity = screen().get();
        StandIn.await(() -> !((EditText) activity.findViewById(R.id.address_et)).getText().toString().isEmpty());
        // The id number and contact are still empty, so Next starts nothing and shows no toast.
        activity.findViewById(R.id.next_iv).performClick();
        assertNull(Screens.started());
        assertNull(ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.id_et)).setText("330106195001011234");
        ((EditText) activity.findViewById(R.id.contact_et)).setText("12345");
        activity.findViewById(R.id.next_iv).performClick();
        assertNull(Screens.started());
        // A five-digit phone number is refused with a format toast.
        assertEquals("请输入正确格式号码", ShadowToast.getTextOfLatestToast());
        TextView hint = (TextView) activity.findViewById(R.id.id_hint);
        // The birth-date part of this id number makes the owner older than sixty, so the age hint
        // is shown.
        assertEquals("超过60岁", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void theOwnersIdNumberIsShownEvenWhenTheSurveyHasCoordinates() throws Exception {
        // This test needs a different survey, so it replaces the server started in setUp.
        StandIn.stop(server);
        // The replace puts ownerIdCard, longitude and latitude in just before ownerName, and
        // leaves the rest of the survey unchanged.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + SURVEY.replace("\"ownerName\"", "\"ownerIdCard\": \"330106199001011234\", \"longitude\": \"120.15\","
                + " \"latitude\": \"30.28\", \"ownerName\"") + "}"));
        ResourcesProjectsActivity activity = screen().get();
        EditText id = (EditText) activity.findViewById(R.id.id_et);
        StandIn.await(() -> !((EditText) activity.findViewById(R.id.address_et)).getText().toString().isEmpty());
        // The owner's id number from the survey is shown even though the survey also carries
        // coordinates.
        assertEquals("330106199001011234", id.getText().toString());
    }
}
