package com.selrotix.tanwinpb.activity.prospect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

    private static final String SURVEY = "\"project/survey/info\": {\"hasInfo\": true, \"projectInfo\": {\"projectId\": 101,"
            + "\"address\": \"幸福路8号\", \"province\": \"330000\", \"provinceStr\": \"浙江省\", \"city\": \"330100\","
            + "\"cityStr\": \"杭州市\", \"area\": \"330106\", \"areaStr\": \"西湖区\", \"ownerName\": \"张三\","
            + "\"ownerPhone\": \"13800000000\", \"toward\": \"正南\", \"roofType\": \"2\", \"houseHeight\": \"6.5\","
            + "\"roofObstacle\": \"2\", \"meterPhaseLine\": \"1\", \"flatRoofType\": \"1\", \"boardThickness\": \"12\","
            + "\"capacity\": \"12.5\", \"remark\": \"南向无遮挡\"}}";
    private StandInServer server;

    private ResourcesProjectsActivity open(String reads) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}"));
        Intent intent = new Intent().putExtra("projectId", "101");
        return Robolectric.buildActivity(ResourcesProjectsActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        Screens.clearDb();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void serverSurveyIsCopiedEditedAndSentOnToTheSurveyForm() throws Exception {
        ResourcesProjectsActivity activity = open(SURVEY);
        EditText address = (EditText) activity.findViewById(R.id.address_et);
        StandIn.await(() -> "幸福路8号".equals(address.getText().toString()));
        assertEquals("浙江省 杭州市 西湖区", ((TextView) activity.findViewById(R.id.dl_et)).getText().toString());
        assertEquals("平屋顶", ((EditText) activity.findViewById(R.id.type_et)).getText().toString());
        assertEquals("6.5", SurveydDataDaoOpe.queryByProjectId(activity, "101").getRoofHeight());
        assertFalse((Boolean) SharedPreferencesUtils.get(activity, "101", true));

        ((EditText) activity.findViewById(R.id.id_et)).setText("330106199001011234");
        ((EditText) activity.findViewById(R.id.contact_et)).setText("13811112222");
        activity.findViewById(R.id.next_iv).performClick();

        Intent next = Screens.started();
        assertEquals(SurveydData1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("home_type", 0));
        assertEquals("101", next.getStringExtra("projectId"));
        DBProjectResource stored = ProjectResourceDaoOpe.queryByProjectId(activity, "101");
        assertEquals("13811112222", stored.getContact());
        assertEquals("330106", stored.getDistrict());
    }
}
