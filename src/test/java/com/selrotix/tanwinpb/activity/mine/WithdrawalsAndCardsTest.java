package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The withdrawal records, one record's detail and progress, and the bank-card lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsAndCardsTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's requests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Signing in sets the phone number that the chosen-card preference key is built from.
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // The detail reply sits under $variants and is matched only for withdrawId "41"; its
        // status 2 is a failed withdrawal, unlike the list record's status 0.
        server = StandIn.start(StandIn.data("\"users\": [],"
                + "\"reads\": {\"project/recommend/withdraw/list\": {\"recordList\": ["
                + "  {\"withdrawId\": 41, \"withdrawTo\": \"招商银行(1234)\", \"amount\": \"300.50\", \"status\": 0, \"statusStr\": \"处理中\"}]},"
                + "\"project/recommend/withdraw/detail\": {\"$variants\": [{\"params\": {\"withdrawId\": \"41\"}, \"data\":"
                + "  {\"amount\": \"300.50\", \"status\": 2, \"statusStr\": \"到账失败\", \"date\": \"2026-12-01\","
                + "   \"withdrawTo\": \"招商银行(1234)\", \"withdrawNo\": \"W20261201\"}}]},"
                + "\"user/bank/card/list\": {\"list\": [{\"cardId\": 7, \"bankName\": \"招商银行\", \"cardNo\": \"6225880000001234\"},"
                + "  {\"cardId\": 8, \"bankName\": \"中国银行\", \"cardNo\": \"6216610000005678\"}]}}"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecordOfTheListOpensItsDetail() throws Exception {
        WithdrawalsDetailActivity list = Robolectric.buildActivity(WithdrawalsDetailActivity.class).setup().get();
        RecyclerView records = (RecyclerView) list.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(records) == 1);
        // The click starts the detail screen at once, so the intent is read without waiting.
        records.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The record's withdrawId 41 is passed as an int extra, and -1 is the value when it is
        // missing.
        assertEquals(41, detail.getIntExtra("withdrawId", -1));

        // The detail screen is built from the list's own intent, so the id passes through
        // unchanged.
        WithdrawalsInfoActivity info = Robolectric.buildActivity(WithdrawalsInfoActivity.class, detail).setup().get();
        // withdrawNo is filled only once the detail reply arrives, so the test waits for it before
        // checking status.
        StandIn.await(() -> "W20261201".equals(text(info, R.id.withdrawNo)));
        assertEquals("到账失败", text(info, R.id.status));
    }

    @Test
    public void progressOfAFailedWithdrawalEndsInFailure() throws Exception {
        // Opened directly with the record id, the same way the list opens a record.
        Intent intent = new Intent().putExtra("withdrawId", 41);
        WithdrawDetailActivity progress = Robolectric.buildActivity(WithdrawDetailActivity.class, intent).setup().get();
        RecyclerView timeline = (RecyclerView) progress.findViewById(R.id.recycler_view);
        // For a failed withdrawal the timeline has three rows, and the last row shows the failure
        // status.
        StandIn.await(() -> Screens.rows(timeline) == 3);
        assertEquals("到账失败", ((TextView) timeline.getChildAt(2).findViewById(R.id.title)).getText().toString());
        // The amount is shown with a yuan sign prepended: 300.50 becomes ¥300.50.
        assertEquals("¥300.50", text(progress, R.id.money));
    }

    @Test
    public void theChosenCardIsKeptForThisPhoneNumber() throws Exception {
        BanksListActivity banks = Robolectric.buildActivity(BanksListActivity.class).setup().get();
        RecyclerView cards = (RecyclerView) banks.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(cards) == 2);
        // With nothing stored yet, the first card is shown as chosen.
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.choose).getVisibility());
        // The click goes to root_view inside the row, the view that handles selection.
        cards.getChildAt(1).findViewById(R.id.root_view).performClick();
        // The key is the signed-in phone number followed by choose_bank, so each number keeps its
        // own choice.
        String saved = (String) SharedPreferencesUtils.get(banks, "13900000001choose_bank", "");
        // The stored value is the chosen card as JSON; the second row is card 8.
        assertEquals(8, new Gson().fromJson(saved, BanksListBean.ListBean.class).getCardId());
    }

    @Test
    public void theChosenCardIsShownCheckedWhenTheListIsOpenedAgain() throws Exception {
        BanksListActivity banks = Robolectric.buildActivity(BanksListActivity.class).setup().get();
        RecyclerView cards = (RecyclerView) banks.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(cards) == 2);
        // Chooses the second card, which stores it under this phone number.
        cards.getChildAt(1).findViewById(R.id.root_view).performClick();

        // A second screen reads the stored choice, and it alone decides which row is checked.
        BanksListActivity again = Robolectric.buildActivity(BanksListActivity.class).setup().get();
        RecyclerView shown = (RecyclerView) again.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(shown) == 2);
        // The default check on the first row gives way to the stored choice.
        assertEquals(View.GONE, shown.getChildAt(0).findViewById(R.id.choose).getVisibility());
        assertEquals(View.VISIBLE, shown.getChildAt(1).findViewById(R.id.choose).getVisibility());
    }

    @Test
    public void cardListNamesTheCardsBankAndKind() throws Exception {
        NewBanksListActivity banks = Robolectric.buildActivity(NewBanksListActivity.class).setup().get();
        RecyclerView cards = (RecyclerView) banks.findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(cards) == 2);
        // The bank type label joins the bank name and the card kind with a middle dot.
        assertEquals("招商银行·借记卡", ((TextView) cards.getChildAt(0).findViewById(R.id.bankType)).getText().toString());
        // Only the ending of the card number is checked, since the visible part may be masked.
        assertTrue(((TextView) cards.getChildAt(1).findViewById(R.id.bankCard_id)).getText().toString().endsWith("5678"));
    }
}
