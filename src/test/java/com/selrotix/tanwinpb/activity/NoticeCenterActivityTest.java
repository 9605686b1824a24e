/*
 * Checks that NoticeCenterActivity requests the first page of the user's messages. It renders a
 * message without a title with its title view hidden, and a notice with its title shown. Tapping
 * the notice's row opens BannerInfoActivity with the notice's url. The list is read
 * asynchronously, so the test waits for both rows before asserting.
 */
package com.selrotix.tanwinpb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.BannerInfoActivity;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The notice center: the user's messages, a notice with a link opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCenterActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void listsTheMessagesAndANoticeOpensItsPage() throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // Two messages are served: typeNum "1" with no title or url, and typeNum "3" carrying
        // both.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"msg/user/list\": {\"list\": ["
                + "{\"type\": \"系统消息\", \"typeNum\": \"1\", \"date\": \"2024-05-01\", \"info\": \"您的资质已通过审核\"},"
                + "{\"type\": \"公告\", \"typeNum\": \"3\", \"date\": \"2024-05-02\", \"title\": \"五一放假通知\","
                + " \"info\": \"放假安排\", \"url\": \"http://127.0.0.1/notice/1\"}]}}"));
        NoticeCenterActivity activity = Robolectric.buildActivity(NoticeCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Waits until both fetched messages are bound as rows.
        StandIn.await(() -> Screens.rows(list) == 2);

        assertEquals("您的资质已通过审核", ((TextView) list.getChildAt(0).findViewById(R.id.message_content)).getText().toString());
        // The first message, which has no title field, has its title view set to GONE.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.title).getVisibility());
        assertEquals("五一放假通知", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Paging starts at pageNo "1".
        assertEquals("1", server.received("msg/user/list").get(0).get("pageNo"));

        // The click goes to the row's line view rather than to the row itself.
        list.getChildAt(1).findViewById(R.id.line).performClick();
        // getNextStartedActivity consumes the started intent. Its url extra is copied from the
        // notice's url.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice/1", page.getStringExtra("url"));
    }
}
