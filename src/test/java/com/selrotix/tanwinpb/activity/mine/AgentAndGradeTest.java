/*
 * Checks the agent invitation list, the reputation screen and the grade upgrade against a
 * StandInServer, with a salesman signed in through Screens.signIn before the server starts.
 * agents() seeds two pending invitations and the name of an agent already bound, opens
 * AgentListctivity and waits for both rows, so every invitation test starts from a loaded list.
 * Results are read from toasts, from the hint dialog fragment and from the parameters the server
 * recorded for each path.
 */
package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Agent invitations (accept, refuse, release the agent bound before), my reputation and the
 * grade upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAndGradeTest {

    private StandInServer server;

    /**
     * An empty boundTo means no agent is bound, so accepting goes straight to the reply call; a
     * name makes the screen first ask to release that agent.
     */
    private AgentListctivity agents(String boundTo) throws Exception {
        Screens.signIn("13900000001", "token-1", "SALESMAN:APP");
        // The reply path answers with a name, and the accept toast is expected to show that name.
        server = StandIn.start(StandIn.data("\"users\": [],"
                + "\"reads\": {\"user/agent/invite/list\": {\"name\": \"" + boundTo + "\", \"list\": ["
                + "  {\"inviteId\": 5, \"status\": 0, \"info\": \"华东代理邀请您加入\"},"
                + "  {\"inviteId\": 6, \"status\": 0, \"info\": \"华南代理邀请您加入\"}]},"
                + "\"user/agent/invite/reply\": {\"name\": \"华东代理\"}}"));
        AgentListctivity activity = Robolectric.buildActivity(AgentListctivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Rows only appear after the list request returns, so the caller receives a screen that
        // already shows both invitations.
        StandIn.await(() -> Screens.rows(list) == 2);
        return activity;
    }

    private static RecyclerView list(AgentListctivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void acceptingAndRefusingAnInvitationAnswersIt() throws Exception {
        AgentListctivity activity = agents("");
        list(activity).getChildAt(0).findViewById(R.id.consent).performClick();
        StandIn.await(() -> "您已加入华东代理".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting the first row sends its inviteId 5 with status 1; refusing later sends status
        // 2.
        assertEquals("5", server.received("user/agent/invite/reply").get(0).get("inviteId"));
        assertEquals("1", server.received("user/agent/invite/reply").get(0).get("status"));

        // Waits until the list shows two rows again after the accept, then refuses the second row.
        StandIn.await(() -> Screens.rows(list(activity)) == 2);
        list(activity).getChildAt(1).findViewById(R.id.repulse).performClick();
        StandIn.await(() -> "您已解除绑定关系".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.received("user/agent/invite/reply").get(1).get("status"));
    }

    @Test
    public void acceptingWhileBoundAsksToReleaseTheAgentFirst() throws Exception {
        AgentListctivity activity = agents("华北代理");
        list(activity).getChildAt(0).findViewById(R.id.consent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hint dialog is added under an empty tag, which is why that tag finds it.
        DialogFragment hint = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("华北代理", ((TextView) hint.getView().findViewById(R.id.hint_text)).getText().toString());
        hint.getView().findViewById(R.id.hint_confirm).performClick();
        // Moves the main looper's clock on by one second so that delayed work posted by the
        // confirm click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> !server.received("user/agent/relation/release").isEmpty());
        // While an agent is bound, confirming sends only the release, and the invitation stays
        // unanswered.
        assertTrue(server.received("user/agent/invite/reply").isEmpty());
    }

    @Test
    public void confirmingTheReleasedMessageSendsNoSecondRelease() throws Exception {
        AgentListctivity activity = agents("华北代理");
        list(activity).getChildAt(0).findViewById(R.id.consent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment hint = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        hint.getView().findViewById(R.id.hint_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the release, the same dialog, still added, changes its text to the released
        // message, so a second confirm comes from that state.
        StandIn.await(() -> hint.isAdded() && "您已解除绑定关系".equals(
                ((TextView) hint.getView().findViewById(R.id.hint_text)).getText().toString()));
        hint.getView().findViewById(R.id.hint_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Gives real time to any request a second confirm might start, then runs what it posted,
        // so a duplicate release would show up in the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.received("user/agent/relation/release").size());
    }

    @Test
    public void upgradingTheGradeAppliesAndCloses() throws Exception {
        Screens.signIn("13900000001", "token-1", "SALESMAN:APP");
        server = StandIn.start(StandIn.data("\"users\": []"));
        // The reputation screen is only checked for its title text.
        assertEquals("我的信誉", ((TextView) Robolectric.buildActivity(ReputationActivity.class).setup().get()
                .findViewById(R.id.title_tv)).getText().toString());
        UpdateGrageActivity activity = Robolectric.buildActivity(UpdateGrageActivity.class).setup().get();
        activity.findViewById(R.id.btn).performClick();
        // The upgrade screen finishes itself once the apply call succeeds; the toast and the
        // single recorded call are checked after that.
        StandIn.await(activity::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.received("user/promote/grade").size());
    }
}
