/*
 * Exercises the distribution screens: the invitation page, the partner list with paging and
 * pull-to-refresh, and the per-partner proportion screen. Each test runs against a StandInServer
 * seeded by data() and started by start() after a partner is signed in. data() wraps a reads
 * fragment with the one seeded user, and a test may extend the returned JsonObject before start(),
 * as the paging test does with pageSize and the refusal test does through StandIn.refuse. Clicks
 * go through tap(), and results are read from view text, started intents, toasts and the
 * parameters the server recorded.
 */
package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * 邀人赚钱 (workbench button 90): the invitation with its QR code and share, the partners it brought
 * and each partner's settlement proportion.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

    /**
     * Seeds the proportion screen: member 12, with projectRatio 40 and partnerProjectRatio 60, and
     * a picker offering 30, 40 and 50.
     */
    private static final String RATIOS = "\"distribution/partner/profit/info\": {\"memId\": 12, \"name\": \"李四\","
            + " \"phone\": \"13700000000\", \"projectRatio\": \"40\", \"partnerProjectRatio\": \"60\","
            + " \"setRatioList\": [\"30\", \"40\", \"50\"]}";
    private StandInServer server;

    private static JsonObject data(String reads) {
        return StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}");
    }

    private void start(JsonObject data) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(data);
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view ButterKnife handles, once the looper took the previous click. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void theInvitationShowsItsCodeAndNewsAndSharingReportsTheOutcome() throws Exception {
        start(data("\"distribution/index\": {\"distributionShareUrl\": \"http://127.0.0.1/invite?u=1\","
                + " \"distributorCount\": 5, \"list\": [\"张三成为分销伙伴\", \"李四成为分销伙伴\"],"
                + " \"title\": \"邀请你成为分销合伙人\", \"img\": \"http://127.0.0.1/logo.png\", \"desc\": \"扫码加入\"}"));
        InviteDistributionActivity activity = Robolectric.buildActivity(InviteDistributionActivity.class).setup().get();
        // The distributor count of 5 appearing shows that the index reply has been bound.
        StandIn.await(() -> "5".equals(text(activity, R.id.count)));
        // Once the reply is in, the QR view must hold a BitmapDrawable.
        assertTrue(((ImageView) activity.findViewById(R.id.qrcode)).getDrawable() instanceof BitmapDrawable);
        ViewFlipper news = (ViewFlipper) activity.findViewById(R.id.view_flipper);
        assertEquals(2, news.getChildCount());
        assertEquals("李四成为分销伙伴", ((TextView) news.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // Both news lines become children of the flipper, and it is already flipping.
        assertTrue(news.isFlipping());

        tap(activity, R.id.share);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the start of the failure toast is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        tap(activity, R.id.card_view);
        assertEquals(DistributionPartnerActivity.class.getName(), Screens.started().getComponent().getClassName());
        tap(activity, R.id.title_back_rl);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePartnersListOpensAPartnersProportion() throws Exception {
        start(data("\"distribution/partner/list\": {\"list\": [{\"partnerId\": 31, \"name\": \"张三\", \"phone\": \"13800000000\"},"
                + " {\"partnerId\": 32, \"name\": \"李四\", \"phone\": \"13700000000\"}]}"));
        DistributionPartnerActivity activity = Robolectric.buildActivity(DistributionPartnerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(list) == 2);
        // The first page request asks for pageNo 1, sent as a string.
        assertEquals("1", server.received("distribution/partner/list").get(0).get("pageNo"));
        assertEquals("13700000000", ((TextView) list.getChildAt(1).findViewById(R.id.phone)).getText().toString());

        // The setting button on the second row must open the proportion screen with that row's
        // partnerId, 32.
        list.getChildAt(1).findViewById(R.id.setting).performClick();
        Intent proportion = Screens.started();
        assertEquals(DistributionProportionActivity.class.getName(), proportion.getComponent().getClassName());
        assertEquals(32, proportion.getIntExtra("partnerId", -1));
    }

    @Test
    public void afterTheLastPageAPullDownLetsScrollingLoadTheNextPageAgain() throws Exception {
        StringBuilder partners = new StringBuilder();
        // Builds ten partners with ids 31 to 40, writing a comma only before each item after the
        // first.
        for (int id = 31; id <= 40; id++) {
            partners.append(id > 31 ? ", " : "").append("{\"partnerId\": ").append(id).append(", \"name\": \"伙伴").append(id).append("\"}");
        }
        JsonObject data = data("\"distribution/partner/list\": {\"list\": [" + partners + "]}");
        // pageSize sits beside users and reads in the seed; with ten partners the first page is
        // full, so scrolling to the end asks for page 2, and the footer then says there is no more
        // data.
        data.addProperty("pageSize", 10);
        start(data);
        DistributionPartnerActivity activity = Robolectric.buildActivity(DistributionPartnerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        View refresh = activity.findViewById(R.id.ptr_frame);
        // Waits on the adapter's count rather than on laid-out rows, since ten items may not all
        // fit on screen.
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling far past the end triggers loading the next page.
        list.scrollBy(0, 10000);
        StandIn.await(() -> Screens.withText(refresh, "没有更多数据了") != null);
        assertEquals("2", server.received("distribution/partner/list").get(1).get("pageNo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Back at the top, a drag from y 100 down to 700 in 20-pixel steps pulls the refresh frame
        // far enough to refresh; every event shares one timestamp.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 700, 0));
        StandIn.await(() -> Screens.withText(refresh, "刷新完成") != null);
        // The refresh reloads page 1 as the third recorded request.
        assertEquals("1", server.received("distribution/partner/list").get(2).get("pageNo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the refresh, the earlier no-more state no longer blocks, so scrolling to the end
        // requests page 2 again as the fourth call.
        list.scrollBy(0, 10000);
        StandIn.await(() -> server.received("distribution/partner/list").size() == 4);
        assertEquals("2", server.received("distribution/partner/list").get(3).get("pageNo"));
    }

    @Test
    public void aProportionPickedForAPartnerIsSentAndClosesTheScreen() throws Exception {
        start(data(RATIOS));
        DistributionProportionActivity activity = Robolectric.buildActivity(DistributionProportionActivity.class,
                new Intent().putExtra("partnerId", 32)).setup().get();
        // 40% is the seeded projectRatio shown with a percent sign; it also shows that the info
        // reply has arrived.
        StandIn.await(() -> "40%".equals(text(activity, R.id.my_proportion)));
        assertEquals("32", server.received("distribution/partner/profit/info").get(0).get("partnerId"));
        assertEquals("60%", text(activity, R.id.offline_proportion));
        assertEquals("李四", text(activity, R.id.offline_name));

        tap(activity, R.id.choose_proportion);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without moving the picker takes its first option, 30, and the partner's share
        // becomes the rest of 100, which is 70.
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("30%", text(activity, R.id.my_proportion));
        assertEquals("70%", text(activity, R.id.offline_proportion));
        tap(activity, R.id.submit);
        StandIn.await(activity::isFinishing);
        // The set call sends memId 12 from the profit info, not the partnerId 32 from the intent.
        Map<String, String> sent = server.received("distribution/partner/profit/set").get(0);
        assertEquals("12", sent.get("memId"));
        assertEquals("30", sent.get("projectRatio"));
        assertEquals("70", sent.get("partnerProjectRatio"));
    }

    @Test
    public void aRefusedProportionStaysWithTheServersMessage() throws Exception {
        // StandIn.refuse makes the set path answer with code 3001 and this message.
        start(StandIn.refuse(data(RATIOS), "distribution/partner/profit/set", 3001, "比例超出上级设置"));
        DistributionProportionActivity activity = Robolectric.buildActivity(DistributionProportionActivity.class,
                new Intent().putExtra("partnerId", 32)).setup().get();
        StandIn.await(() -> "40%".equals(text(activity, R.id.my_proportion)));
        tap(activity, R.id.submit);
        StandIn.await(() -> "比例超出上级设置".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
