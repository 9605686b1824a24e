/*
 * Opens PartnerInfoActivity for project 31 as a signed-in PARTNER:APP user, against a StandIn
 * server whose "reads" map gives a reply body for each request path. The helpers tap tabs by title
 * and find each page by its fragment class among the support fragments. Each test waits on the
 * server or the views, because every page loads its data after it is shown. The tests cover the
 * progress nodes and their assign button, the lender photos, the survey rows, the design plan and
 * its files, the empty panels, and pages that survive a recreated screen.
 */
package com.selrotix.tanwinpb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * A partner's order ("已报的订单" opens it with the project alone): its progress, credit, survey
 * and design pages under four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerInfoActivityTest {

    /**
     * Set by open() in each test and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Kept so a test can recreate the screen; activity must be read again from it afterwards.
     */
    private ActivityController<PartnerInfoActivity> controller;
    private PartnerInfoActivity activity;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Must be the first call of every test: it signs in, starts the server with the given reads,
     * builds the screen and idles so the first layout and requests go out.
     */
    private void open(String reads) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}"));
        controller = Robolectric.buildActivity(PartnerInfoActivity.class, new Intent().putExtra("projectId", "31")).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab with this title and returns the page it shows. */
    private <T extends Fragment> View tab(String title, Class<T> page) {
        Screens.withText(activity.getWindow().getDecorView(), title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ViewPager may hold several pages at once, so the page is picked by class rather than
        // by position; if none matches, the test fails with AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Taps the four tabs in turn and returns their pages. */
    private View[] tabs() {
        // Taps the tabs in display order, so every page has been created and has sent its request.
        return new View[]{tab("电站进程", PartnerPowerplantProcessFragment.class), tab("征信资料", PartnerCreditFragment.class),
                tab("勘察数据", PartnerSurveyFragment.class), tab("设计稿", PartnerDesignFragment.class)};
    }

    private static String text(View view, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void progressPageListsTheProjectNodesUnderTheFourTabs() throws Exception {
        // The first node is a plain success; the second carries a rejection reason and button 2.
        open("\"project/node/list\": {\"nodeList\": [{\"date\": \"2024-05-01\", \"info\": \"报单成功\", \"button\": 0},"
                + " {\"date\": \"2024-05-03\", \"info\": \"勘察驳回\", \"reason\": \"照片不清晰\", \"button\": 2}]}");
        // The pager holds exactly four pages.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        View page = tab("电站进程", PartnerPowerplantProcessFragment.class);
        RecyclerView nodes = (RecyclerView) page.findViewById(R.id.rvTrace);
        // The adapter is only set once the node list arrives, hence the null check before counting
        // rows.
        StandIn.await(() -> nodes.getAdapter() != null && Screens.rows(nodes) == 2);
        assertEquals("31", server.received("project/node/list").get(0).get("projectId"));
        assertEquals("报单成功", text(nodes.getChildAt(0), R.id.tvAcceptStation));
        TextView rejected = (TextView) nodes.getChildAt(1).findViewById(R.id.tvAcceptStation);
        // The reason is appended in parentheses and the rejected node is drawn in #F8403F.
        assertEquals("勘察驳回(照片不清晰)", rejected.getText().toString());
        assertEquals(Color.parseColor("#F8403F"), rejected.getCurrentTextColor());
        // Button 2 shows the label "变更勘测设计".
        assertEquals("变更勘测设计", text(nodes.getChildAt(1), R.id.button));
    }

    @Test
    public void creditPageShowsTheLendersPhotosAndOpensOne() throws Exception {
        // Only the grant photo has a URL; the other four are empty.
        String photo = "{\"url\": \"http://127.0.0.1/files/grant.jpg\"}";
        String none = "{\"url\": \"\"}";
        open("\"project/credit/lender/info\": {\"lenderInfoList\": [{\"owner\": true, \"grantAuthImg\": " + photo
                + ", \"oneselfSignImg\": " + none + ", \"idFrontImg\": " + none + ", \"idBackImg\": " + none
                + ", \"handHeldImg\": " + none + "}]}");
        View page = tab("征信资料", PartnerCreditFragment.class);
        StandIn.await(() -> page.findViewById(R.id.overScrollView).getVisibility() == View.VISIBLE);
        // The panel shows before the answer comes; the lender's page is made when it does.
        StandIn.await(() -> page.findViewById(R.id.photo_background1) != null);
        assertEquals("31", server.received("project/credit/lender/info").get(0).get("projectId"));

        // Tapping the first photo opens ImagePagerActivity with the grant URL first in
        // "image_urls" and "type" set to 0.
        page.findViewById(R.id.photo_background1).performClick();
        Intent opened = Screens.started();
        assertEquals(ImagePagerActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<String> urls = opened.getStringArrayListExtra("image_urls");
        assertEquals("http://127.0.0.1/files/grant.jpg", urls.get(0));
        assertEquals(0, opened.getIntExtra("type", -1));
    }

    @Test
    public void surveyPageShowsTheRowsOfItsRoofType() throws Exception {
        // roofType "2" shows as "平屋顶", so yuzhihou_rl is shown with thickness 12 and wapiantype_rl
        // is hidden; crystalType "0" shows as "单晶".
        open("\"project/survey/info\": {\"hasInfo\": true, \"projectInfo\": {\"roofType\": \"2\", \"longitude\": \"120.1\","
                + " \"latitude\": \"30.2\", \"provinceStr\": \"浙江省\", \"cityStr\": \"杭州市\", \"areaStr\": \"余杭区\","
                + " \"boardThickness\": \"12\", \"capacity\": \"10\", \"crystalType\": \"0\", \"otherImgs\": []}}");
        View page = tab("勘察数据", PartnerSurveyFragment.class);
        // Waits on the type field, since it stays empty until the reply is applied.
        StandIn.await(() -> text(page, R.id.type_et).length() > 0);
        assertEquals("平屋顶", text(page, R.id.type_et));
        // Province, city and area are joined with single spaces.
        assertEquals("浙江省 杭州市 余杭区", text(page, R.id.location_et));
        assertEquals(View.VISIBLE, page.findViewById(R.id.yuzhihou_rl).getVisibility());
        assertEquals("12", text(page, R.id.yuzhihou));
        assertEquals(View.GONE, page.findViewById(R.id.wapiantype_rl).getVisibility());
        assertEquals("单晶", text(page, R.id.zujian_et));
    }

    @Test
    public void designPageShowsThePlanAndItsMaterialsAndOpensTheDrawing() throws Exception {
        // Capacity 10.5, one design file and one supplier holding one device model, with attType
        // 2.
        open("\"project/survey/design/info\": {\"hasPlan\": true, \"capacity\": \"10.5\", \"deviceDemand\": \"逆变器一台\","
                + " \"attType\": 2, \"designFiles\": [{\"url\": \"http://127.0.0.1/files/plan.pdf\"}],"
                + " \"supplierList\": [{\"supplierName\": \"光伏供应商\", \"deviceList\": [{\"deviceName\": \"组件\","
                + " \"modelList\": [{\"model\": \"M-450\", \"count\": 24}]}]}]}");
        View page = tab("设计稿", PartnerDesignFragment.class);
        // Waits for the capacity to appear, which marks the reply as applied.
        StandIn.await(() -> "10.5".equals(text(page, R.id.installedcapacity_et)));
        assertEquals("逆变器一台", text(page, R.id.edit_text));
        // orderMaterial is shown, and the material table has one row per supplier.
        assertEquals(View.VISIBLE, page.findViewById(R.id.orderMaterial).getVisibility());
        RecyclerView table = (RecyclerView) page.findViewById(R.id.recycler_table);
        assertEquals(1, Screens.rows(table));
        assertEquals("光伏供应商", text(table.getChildAt(0), R.id.title));

        RecyclerView files = (RecyclerView) page.findViewById(R.id.recycler_view);
        assertEquals(1, Screens.rows(files));
        // Tapping the file row opens PDFPreviewActivity with the file's URL in "url".
        files.getChildAt(0).performClick();
        Intent opened = Screens.started();
        assertEquals(PDFPreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/plan.pdf", opened.getStringExtra("url"));
    }

    @Test
    public void pagesWithoutDataShowTheirEmptyPanels() throws Exception {
        // Every page gets an empty reply: no nodes, no lenders, hasInfo false and hasPlan false.
        open("\"project/node/list\": {\"nodeList\": []}, \"project/credit/lender/info\": {\"lenderInfoList\": []},"
                + " \"project/survey/info\": {\"hasInfo\": false}, \"project/survey/design/info\": {\"hasPlan\": false}");
        View[] pages = tabs();
        // The design page is tapped last, so the wait lasts until all four requests have reached
        // the server.
        StandIn.await(() -> server.received("project/survey/design/info").size() == 1);
        for (View page : pages) {
            assertNotNull(page);
            // Each page must show its no_data panel once its empty reply is applied.
            StandIn.await(() -> page.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void theFourPagesComeBackWhenTheScreenIsRecreated() throws Exception {
        open("\"project/node/list\": {\"nodeList\": []}, \"project/credit/lender/info\": {\"lenderInfoList\": []},"
                + " \"project/survey/info\": {\"hasInfo\": false}, \"project/survey/design/info\": {\"hasPlan\": false}");
        tabs();
        StandIn.await(() -> server.received("project/survey/design/info").size() == 1);

        // Recreation rebuilds the activity and its fragments; activity is read again because tab()
        // looks through it.
        controller.recreate();
        activity = controller.get();
        // Each tab must still find a page of its class with a view.
        for (View page : tabs()) {
            assertNotNull(page);
        }
    }

    @Test
    public void aNodeButtonAssignsThePickedPerson() throws Exception {
        // One node with button 1, and one person in the list the picker loads.
        open("\"project/node/list\": {\"nodeList\": [{\"date\": \"2024-05-03\", \"info\": \"待勘察\", \"button\": 1}]},"
                + " \"workbench/user/list\": {\"list\": [{\"userId\": \"u7\", \"userName\": \"吴勘测\", \"userPhone\": \"13300000007\"}]}");
        View page = tab("电站进程", PartnerPowerplantProcessFragment.class);
        RecyclerView nodes = (RecyclerView) page.findViewById(R.id.rvTrace);
        StandIn.await(() -> nodes.getAdapter() != null && Screens.rows(nodes) == 1);
        nodes.getChildAt(0).findViewById(R.id.button).performClick();
        // The picker is a platform DialogFragment added under the empty tag; it is waited for
        // because it only appears once the person list arrives.
        StandIn.await(() -> activity.getFragmentManager().findFragmentByTag("") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("")).getView();
        assertEquals("指派勘测设计", text(picker, R.id.closeaccount_title));
        RecyclerView users = (RecyclerView) picker.findViewById(R.id.closeaccount_list);
        Screens.rows(users);
        // The person is picked before confirm; the assignment request follows and is answered with
        // the "指派成功" toast.
        users.getChildAt(0).performClick();
        picker.findViewById(R.id.closeaccount_confirm).performClick();
        StandIn.await(() -> "指派成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The request carries the picked userId u7, type "1" and buildType "0".
        assertEquals("u7", server.received("workbench/project/assign").get(0).get("userId"));
        assertEquals("1", server.received("workbench/project/assign").get(0).get("type"));
        assertEquals("0", server.received("workbench/project/assign").get(0).get("buildType"));
    }
}
