/*
 * Covers my earnings, its detail pager and the path to a withdrawal against a StandInServer.
 * start() always seeds it with the totals and the exchangeable amount, plus a reads fragment from
 * each test. The profit list path uses $variants chosen by the type parameter, so each page of the
 * three-page pager gets its own list. The withdrawal tests turn on the card list reply: with
 * cards, the first one is handed to WithdrawActivity; with none, a bind-card hint leads to
 * AddBankCardActivity, whose submit sends the card number.
 */
package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.WithdrawActivity;
import com.selrotix.tanwinpb.adapter.HomePagerAdapter;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.utils.WordReplaceUtil;
import com.selrotix.tanwinpb.view.BindCardHintDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * My earnings, its three lists, and the way from there to a withdrawal and its progress.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest {

    /**
     * Two cards, ids 7 and 8, in the order the withdrawal is expected to pick from.
     */
    private static final String CARDS = "\"user/bank/card/list\": {\"list\": ["
            + "{\"cardId\": 7, \"bankName\": \"招商银行\", \"cardNo\": \"6225880000001234\"},"
            + "{\"cardId\": 8, \"bankName\": \"中国银行\", \"cardNo\": \"6216610000005678\"}]}";
    private StandInServer server;

    private void start(String reads) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        // Totals seed: amount 1200.00 and balance 300.50, which the screen is expected to show in
        // its total and balance fields.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"project/recommend/commission/total/amount\": {\"amount\": \"1200.00\", \"balance\": \"300.50\"},"
                + "\"project/recommend/commission/exchange/amount\": {\"amount\": \"300.50\"}," + reads + "}"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void myEarningsShowsTotalsAndEachListOfItsKind() throws Exception {
        // $variants answers by the type parameter: type 0 gives two rows, type 1 one row and type
        // 2 none.
        start("\"user/profitList\": {\"$variants\": ["
                + "{\"params\": {\"type\": \"0\"}, \"data\": {\"list\": [{\"orderName\": \"张三户用\"}, {\"orderName\": \"王五工商业\"}]}},"
                + "{\"params\": {\"type\": \"1\"}, \"data\": {\"list\": [{\"orderName\": \"张三户用\"}]}},"
                + "{\"params\": {\"type\": \"2\"}, \"data\": {\"list\": []}}]}");
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        TextView total = (TextView) activity.findViewById(R.id.tota_amount_tv);
        EditText balance = (EditText) activity.findViewById(R.id.balance);
        StandIn.await(() -> "1200.00".equals(total.getText().toString()));
        assertEquals("300.50", balance.getText().toString());
        HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        // The row count each pager page must reach, by page index; it matches page i asking with
        // type i.
        int[] expected = {2, 1, 0};
        for (int page = 0; page < 3; page++) {
            RecyclerView list = (RecyclerView) pages.getItem(page).getView().findViewById(R.id.recycler_view);
            // Copied into an effectively final local so the lambda can capture it.
            int rows = expected[page];
            StandIn.await(() -> Screens.rows(list) == rows);
        }

        // Hiding the balance swaps in WordReplaceUtil as its transformation and saves show_balance
        // as false.
        activity.findViewById(R.id.hide).performClick();
        assertTrue(balance.getTransformationMethod() instanceof WordReplaceUtil);
        assertFalse((Boolean) SharedPreferencesUtils.get(activity, "show_balance", true));
    }

    @Test
    public void earningDetailPagesTheSameThreeKinds() throws Exception {
        // Only type 1 has a row; the second variant has no params and an empty list, and page 1 of
        // the pager is expected to get the single row.
        start("\"user/profitList\": {\"$variants\": [{\"params\": {\"type\": \"1\"}, \"data\": {\"list\": [{\"orderName\": \"张三户用\"}]}},"
                + "{\"data\": {\"list\": []}}]}");
        EarningDetailActivity activity = Robolectric.buildActivity(EarningDetailActivity.class).setup().get();
        HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        RecyclerView declarations = (RecyclerView) pages.getItem(1).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> Screens.rows(declarations) == 1);
    }

    @Test
    public void withdrawingOpensWithTheFirstCard() throws Exception {
        start(CARDS);
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        // Withdraw is clicked only after the totals request has been made and the balance is
        // shown.
        StandIn.await(() -> !server.received("project/recommend/commission/total/amount").isEmpty());
        StandIn.await(() -> "300.50".equals(((EditText) activity.findViewById(R.id.balance)).getText().toString()));
        activity.findViewById(R.id.withdrawdeposit).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The first card, id 7, is passed as the parcelable BanksListBean extra.
        assertEquals(7, ((BanksListBean.ListBean) withdraw.getParcelableExtra("BanksListBean")).getCardId());
    }

    @Test
    public void withdrawingWithoutACardLeadsToBindingOne() throws Exception {
        start("\"user/bank/card/list\": {\"list\": []}");
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        StandIn.await(() -> "300.50".equals(((EditText) activity.findViewById(R.id.balance)).getText().toString()));
        activity.findViewById(R.id.withdrawdeposit).performClick();
        // The hint is added under an empty tag; polling on its type waits until the empty card
        // reply has been handled.
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof BindCardHintDialog);
        ((BindCardHintDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getView()
                .findViewById(R.id.hint_confirm).performClick();
        // Advances the looper by one second so the work posted by the confirm click runs and
        // starts the add-card screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());

        AddBankCardActivity adding = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        ((EditText) adding.findViewById(R.id.add_card_name)).setText("王工");
        adding.findViewById(R.id.add_card_submit).performClick();
        // A name without a card number is refused on the screen itself, so the toast is asserted
        // without waiting.
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) adding.findViewById(R.id.add_card_number)).setText("6225880000001234");
        adding.findViewById(R.id.add_card_submit).performClick();
        // After the bind call succeeds, the add-card screen finishes, and the number it sent is
        // checked.
        StandIn.await(adding::isFinishing);
        assertEquals("6225880000001234", server.received("user/bind/bank/card").get(0).get("cardNo"));
    }
}
