/*
 * Exercises the workbench modules against a local server, which start() seeds after signing the
 * user in. Web-based pages are driven as their own script would drive them. script() looks up the
 * page's "control" JavaScript interface and invokes a method on it by reflection, and lastUrl()
 * shows what the app loaded back, such as a payCallBack call. home() builds the home screen for a
 * qualification state, and show() adds a tab fragment to it. tearDown destroys whatever controller
 * a test kept and resets the static payment answers and home state that tests would otherwise
 * share.
 */
package com.selrotix.tanwinpb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.InviteDistributionActivity;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.activity.mine.PersonManagerActivity;
import com.selrotix.tanwinpb.activity.qualification.QualificationActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.support.Screens;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.BottomBar;
import com.selrotix.tanwinpb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yintong.secure.service.PayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

/**
 * The workbench modules: the buttons that open them, the report-price and procurement pages that
 * pay through the app, the super partner application, and the supply chain and qualification tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchModulesTest {

    /**
     * Both payment reads, the WeChat order parameters and the LianLian order parameters, are
     * served to any test that pays.
     */
    private static final String PAY_READS = "\"shareChain/myOrder/pay\": {\"appId\": \"wx5f1\", \"partnerId\": \"1900001\","
            + " \"prepayId\": \"wx201\", \"pkg\": \"Sign=WXPay\", \"nonceStr\": \"n0nce\", \"timeStamp\": \"1700000000\","
            + " \"paySign\": \"SIGN1\"},"
            + "\"shareChain/myOrder/lian/pay\": {\"oid_partner\": \"201408\", \"no_order\": \"LL501\", \"money_order\": \"30000\","
            + " \"busi_partner\": \"101001\", \"dt_order\": \"20240501120000\", \"name_goods\": \"组件\", \"sign_type\": \"RSA\","
            + " \"sign\": \"SIGN2\", \"user_id\": \"u1\", \"valid_order\": \"30\"}";
    private StandInServer server;
    private ActivityController<?> controller;

    /**
     * Wraps the given reads beside the one user every test signs in as. An empty string gives a
     * server with no reads.
     */
    private static JsonObject data(String reads) {
        return StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {" + reads + "}");
    }

    /**
     * Sign-in happens before the server starts, and every test calls this before building a
     * screen.
     */
    private void start(JsonObject data) throws Exception {
        Screens.signIn("13900000001", "token-1", "PARTNER:APP");
        server = StandIn.start(data);
    }

    @After
    public void tearDown() {
        // Tests that build an activity without keeping its controller leave this null.
        if (controller != null) {
            controller.destroy();
        }
        // These reset static answers and home state, so a payment answer or home screen set by one
        // test does not reach the next.
        Screens.resetHome();
        WXAPIFactory.resetPayAnswer();
        PayService.resetAnswer();
        StandIn.stop(server);
    }

    /** The page's web view (inside the X5 frame), where the page's script talks to the app. */
    private static android.webkit.WebView web(View root) {
        // The page view is the first child of the webView container, not the container itself.
        return (android.webkit.WebView) ((ViewGroup) root.findViewById(R.id.webView)).getChildAt(0);
    }

    /** Calls the app's "control" object as the page's script does (json null: a call without arguments). */
    private static void script(View root, String method, String json) throws Exception {
        Object control = shadowOf(web(root)).getJavascriptInterface("control");
        // Picks the no-argument method when json is null, otherwise the one taking a single
        // String. setAccessible lets the call through even when the interface's class is not
        // public.
        Method call = json == null ? control.getClass().getMethod(method) : control.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        if (json == null) {
            call.invoke(control);
        } else {
            call.invoke(control, json);
        }
    }

    private static String lastUrl(View root) {
        // Tests read this to see both the page that was opened and any javascript: URL the app
        // loaded back into it.
        return shadowOf(web(root)).getLastLoadedUrl();
    }

    /** The home screen for this qualification state, with the preloaded React view built anew. */
    private RootActivity home(String state) {
        AptitudeStateBean bean = new Gson().fromJson(state, AptitudeStateBean.class);
        // The qualification state goes in as the "list" extra, parsed from JSON the same way the
        // tests parse it.
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class, new Intent().putExtra("list", bean)).setup();
        controller = root;
        // Runs the work queued during setup before the drain below.
        shadowOf(Looper.getMainLooper()).idle();
        // Repeats Screens.started() until it yields null, so the test goes on only once that queue
        // of started screens is empty.
        while (Screens.started() != null) {
            continue;
        }
        return root.get();
    }

    /** Shows a tab fragment in the home screen's content, as a bottom-bar tab is shown. */
    private static View show(RootActivity home, Fragment tab) {
        // commitNow makes the tab's view exist on return, so getView() is not null.
        home.getSupportFragmentManager().beginTransaction().add(R.id.contentContainer, tab).commitNow();
        return tab.getView();
    }

    @Test
    public void theWorkbenchButtonsOpenTheirModules() throws Exception {
        // Four buttons of types 20, 30, 80 and 90. Only 30 and 80 carry a URL, and the loop below
        // expects them in this order.
        start(data("\"workbench/index\": {\"buttons\": [{\"buttonType\": 20}, {\"buttonType\": 30, \"buttonUrl\": \"http://127.0.0.1/shop\"},"
                + " {\"buttonType\": 80, \"buttonUrl\": \"http://127.0.0.1/price\"}, {\"buttonType\": 90}]}"));
        RootActivity home = home("{\"status\": 1, \"viewType\": 2}");
        ((BottomBar) home.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Tapping the second bottom-bar item shows the workbench tab, which the loop below finds
        // among the fragments by type.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView buttons = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkbenchFragment) {
                buttons = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView list = buttons;
        // Waits until all four buttons are laid out as rows.
        StandIn.await(() -> Screens.rows(list) == 4);
        // The first button, type 20, is labelled 团队管理 (team management).
        assertEquals("团队管理", ((TextView) list.getChildAt(0).findViewById(R.id.chlid_tv)).getText().toString());
        String[] screens = {PersonManagerActivity.class.getName(), EquipmentProcurementActivity.class.getName(),
                EntrypPriceActivity.class.getName(), InviteDistributionActivity.class.getName()};
        // Only buttons that came with a buttonUrl pass it on as the "url" extra. The others pass
        // none, so null is expected.
        String[] urls = {null, "http://127.0.0.1/shop", "http://127.0.0.1/price", null};
        for (int i = 0; i < 4; i++) {
            // Idling before each click lets the previous iteration's work settle.
            // getNextStartedActivity then consumes the started screen, so the next click's screen
            // is read next.
            shadowOf(Looper.getMainLooper()).idle();
            list.getChildAt(i).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i], opened.getComponent().getClassName());
            assertEquals(urls[i], opened.getStringExtra("url"));
        }
    }

    @Test
    public void theReportPricePagePaysByWeChatAndHearsThatItWasPaid() throws Exception {
        start(data(PAY_READS));
        // Sets the WeChat pay result for this test to success, and tearDown resets it.
        WXAPIFactory.setPayAnswerForTest(BaseResp.ErrCode.ERR_OK);
        ActivityController<EntrypPriceActivity> page = Robolectric.buildActivity(EntrypPriceActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/price")).setup();
        controller = page;
        View root = page.get().getWindow().getDecorView();
        assertEquals("http://127.0.0.1/price", lastUrl(root));
        // This page hides its title bar and shows only the web page.
        assertEquals(View.GONE, root.findViewById(R.id.title_layout).getVisibility());

        // The page asks for a WeChat payment. The app posts the order id to the pay read and
        // starts a screen, which the test waits for.
        script(root, "pay", "{\"type\": \"wepay\", \"orderId\": \"501\"}");
        StandIn.await(() -> shadowOf(page.get()).peekNextStartedActivity() != null);
        Map<String, String> sent = server.received("shareChain/myOrder/pay").get(0);
        assertEquals("501", sent.get("orderId"));
        Intent answer = shadowOf(page.get()).getNextStartedActivity();
        // Feeding the started intent to WXPayEntryActivity delivers the success answer back, which
        // the page hears as payCallBack('success').
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:payCallBack('success')", lastUrl(root));

        // closeWV takes no argument, so json is null and the no-argument method is invoked.
        script(root, "closeWV", null);
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void theProcurementPagePaysByLianLianAndTellsThePageItWasNotPaid() throws Exception {
        start(data(PAY_READS));
        ActivityController<EquipmentProcurementActivity> page = Robolectric.buildActivity(EquipmentProcurementActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/shop")).setup();
        controller = page;
        View root = page.get().getWindow().getDecorView();
        assertEquals("http://127.0.0.1/shop", lastUrl(root));

        // A LianLian payment first asks for the account name and ID number in a dialog.
        script(root, "pay", "{\"type\": \"lianlian\", \"orderId\": \"502\"}");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("")).getView();
        ((EditText) dialog.findViewById(R.id.acct_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.id_no)).setText("11010519491231002X");
        dialog.findViewById(R.id.confirm).performClick();
        // A one-millisecond advance runs the work posted after confirming, and the test then waits
        // for the alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The pay request carries the order id and the account name typed in the dialog.
        Map<String, String> sent = server.received("shareChain/myOrder/lian/pay").get(0);
        assertEquals("502", sent.get("orderId"));
        assertEquals("张三", sent.get("acctName"));
        AlertDialog said = ShadowAlertDialog.getLatestAlertDialog();
        // No PayService answer is set in this test, and the payment comes back cancelled. The
        // cancellation is shown in an alert while the page is told 'error'.
        assertEquals("用户中途取消支付操作，交易状态码:1006", shadowOf(said).getMessage().toString());
        assertEquals("javascript:payCallBack('error')", lastUrl(root));
    }

    @Test
    public void theSuperPartnerApplicationSendsTheCompanyContactAndArea() throws Exception {
        // With no reads, only the apply request the server receives is checked.
        start(data(""));
        SuperPartnerActivity activity = Robolectric.buildActivity(SuperPartnerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.enterprise_name)).setText("阳光能源");
        ((EditText) activity.findViewById(R.id.name)).setText("张三");
        ((EditText) activity.findViewById(R.id.phone)).setText("0755-82345678");
        // The area picker may need its data first, so area_ll is clicked again until a dialog
        // appears.
        StandIn.await(() -> {
            activity.findViewById(R.id.area_ll).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // Confirming the picker's current choice fills the area text asserted next.
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("广东省 深圳 罗湖区", ((TextView) activity.findViewById(R.id.area_tv)).getText().toString());
        // Idling first lets the area change settle before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.positive).performClick();
        // A successful apply finishes the screen, which the wait checks before the request is
        // read.
        StandIn.await(activity::isFinishing);

        Map<String, String> sent = server.received("user/agent/apply").get(0);
        assertEquals("阳光能源", sent.get("entName"));
        assertEquals("张三", sent.get("contactName"));
        assertEquals("0755-82345678", sent.get("contactPhone"));
        // The picked area is sent as a region code, not as the text shown.
        assertEquals("440303", sent.get("region"));
    }

    @Test
    public void theSuperPartnerApplicationNeedsEveryFieldAndAPhoneAndKeepsARefusedForm() throws Exception {
        // The apply read is refused with code 4001 and this message, which must come back as a
        // toast.
        start(StandIn.refuse(data(""), "user/agent/apply", 4001, "该企业已申请"));
        SuperPartnerActivity activity = Robolectric.buildActivity(SuperPartnerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.enterprise_name)).setText("阳光能源");
        ((EditText) activity.findViewById(R.id.name)).setText("张三");
        ((EditText) activity.findViewById(R.id.phone)).setText("12345");
        // With the area still empty, the form is refused on the screen before any request is sent.
        activity.findViewById(R.id.positive).performClick();
        assertEquals("请填写完善后再提交", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.area_tv)).setText("广东省 深圳 罗湖区");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.positive).performClick();
        assertEquals("请输入正确格式号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        shadowOf(Looper.getMainLooper()).idle();
        // Every check now passes and the request goes out. The server's refusal shows as a toast,
        // and the screen stays open with the form intact.
        activity.findViewById(R.id.positive).performClick();
        StandIn.await(() -> "该企业已申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSupplyChainTabOpensTheUsersShopAndShowsOrHidesTheTabsAsThePageAsks() throws Exception {
        start(data(PAY_READS));
        // The user's stored share URL is changed before the home screen is built, so the tab
        // builds its address from it.
        UserBean user = AppUtil.getUserInfo(RuntimeEnvironment.getApplication());
        user.setShareUrl("http://127.0.0.1/chain?key=");
        AppUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        RootActivity home = home("{\"status\": 1, \"viewType\": 2}");
        View tab = show(home, SupplychainFragment.newInstance());
        assertEquals("http://127.0.0.1/chain?key=token-1|13900000001", lastUrl(tab));

        // goIndex with status "true" hides the bottom bar and "false" shows it again. The status
        // is a string in the JSON, not a boolean.
        script(tab, "goIndex", "{\"status\": \"true\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.bottomBar).getVisibility());
        script(tab, "goIndex", "{\"status\": \"false\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottomBar).getVisibility());

        // No WeChat answer is set this time, so the same path ends in payCallBack('error') being
        // loaded into the tab.
        script(tab, "pay", "{\"type\": \"wepay\", \"orderId\": \"503\"}");
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("503", server.received("shareChain/myOrder/pay").get(0).get("orderId"));
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:payCallBack('error')", lastUrl(tab));
    }

    @Test
    public void theQualificationTabShowsTheNewsAndBannerAndOpensWhatTheyLinkTo() throws Exception {
        // The server returns four article records, one banner entry and one qualification type for
        // the tab.
        start(data("\"article/findByProgramaId\": {\"records\": [{\"id\": \"71\", \"title\": \"光伏新政\", \"abstracts\": \"补贴调整\"},"
                + " {\"id\": \"72\", \"title\": \"并网指南\"}, {\"id\": \"73\", \"title\": \"运维手册\"}, {\"id\": \"74\", \"title\": \"旧闻\"}]},"
                + "\"index\": {\"list\": [], \"indexUrl\": [{\"img\": \"http://127.0.0.1/b.png\", \"url\": \"http://127.0.0.1/activity\"}]},"
                + "\"qualification/type\": {\"list\": [{\"name\": \"市场创客\", \"type\": \"1\"}]}"));
        RootActivity home = home("{\"status\": 1, \"viewType\": 2}");
        // The state's message becomes the contract notice text, and 1 is passed as the tab's
        // second argument.
        AptitudeStateBean state = new Gson().fromJson("{\"message\": \"您有合同待签署\"}", AptitudeStateBean.class);
        View tab = show(home, QualificationFragment.newInstance(state, 1));
        RecyclerView news = (RecyclerView) tab.findViewById(R.id.recycler_view);
        // Four records come back, but the list shows three rows.
        StandIn.await(() -> Screens.rows(news) == 3);
        Map<String, String> asked = server.received("article/findByProgramaId").get(0);
        // The tab asks for articles with this column id.
        assertEquals("53", asked.get("article_programa_id"));
        assertEquals("光伏新政", ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("补贴调整", ((TextView) news.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // Clicking the second article opens BannerInfoActivity with a URL ending in that record's
        // id, 72.
        news.getChildAt(1).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerInfoActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").endsWith("id=72"));

        View banner = tab.findViewById(R.id.banner);
        // The banner is measured and laid out at 1080 by 400 on each try until its image view
        // exists, so a click can reach it.
        StandIn.await(() -> {
            Screens.rows(news);
            banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            banner.layout(0, 0, 1080, 400);
            return banner.findViewById(R.id.banner_image) != null;
        });
        banner.findViewById(R.id.banner_image).performClick();
        // The banner image opens the URL given for it in indexUrl.
        assertEquals("http://127.0.0.1/activity", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        assertEquals("您有合同待签署", ((TextView) tab.findViewById(R.id.contract)).getText().toString());
        // The contract row opens the contract list, and the apply button below opens the
        // qualification screen.
        tab.findViewById(R.id.contract_ll).performClick();
        assertEquals(MycompactActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.my_apply_qualification).performClick();
        assertEquals(QualificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // No other screen was started, so every click above is accounted for.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
