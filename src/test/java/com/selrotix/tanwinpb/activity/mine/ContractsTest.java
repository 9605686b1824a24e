package com.selrotix.tanwinpb.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.bean.SubmitContractDataBean;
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

/**
 * My contracts: generating a contract (person, enterprise, tripartite), signing it with the SMS
 * code, and downloading or viewing signed ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    private static final String PHONE = "13900000001";
    /**
     * Set by start in every test and stopped in tearDown.
     */
    private StandInServer server;

    /**
     * The reads argument is pasted straight after the qualification/refresh entry inside the reads
     * object, so it must be empty or begin with a comma.
     */
    private void start(String reads) throws Exception {
        Screens.signIn(PHONE, "token-1", "PARTNER:APP");
        // The qualification/refresh read is present in every test with status 1 and viewType 2;
        // each test adds only the reads its screens need.
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"" + PHONE + "\", \"password\": \"s3cret\", \"t\": \"token-1\"}],"
                + "\"reads\": {\"qualification/refresh\": {\"status\": 1, \"viewType\": 2}" + reads + "}"));
    }

    @After
    public void tearDown() {
        // Safe for every test here, because each one calls start first and server is never null at
        // this point.
        StandIn.stop(server);
    }

    /**
     * Setting the text directly fires the field's text watchers, the same as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the screen the activity opens in answer. */
    private static Intent next(Activity activity, int id) throws Exception {
        // A click may start the next screen only after a server reply arrives on another thread,
        // so the started activity is polled for rather than read straight away.
        activity.findViewById(id).performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not use it up.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later call to next sees
        // only the screen opened after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void myContractsOpenEachContractByItsKindAndState() throws Exception {
        // Three rows: an unsigned person contract (type 00), an unsigned enterprise contract (type
        // 01) and a signed person contract with a url.
        start(", \"contract/list\": {\"list\": [{\"id\": 5, \"name\": \"个人合同\", \"type\": \"00\"},"
                + " {\"id\": 6, \"name\": \"企业合同\", \"type\": \"01\"},"
                + " {\"id\": 7, \"name\": \"已签合同\", \"type\": \"00\", \"signed\": true, \"url\": \"http://127.0.0.1/c7.pdf\"}]}");
        MycompactActivity activity = Robolectric.buildActivity(MycompactActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously from the contract/list reply, so the test waits until all
        // three rows are bound.
        StandIn.await(() -> Screens.rows(list) == 3);

        // The expected screen follows from kind and state: type 00 opens the person form, type 01
        // the enterprise form, and a signed contract opens the signing screen whatever its type.
        String[] expected = {PersonGenerateContractActivity.class.getName(), EnterpriseGenerateContractActivity.class.getName(),
                SignContractActivity.class.getName()};
        for (int row = 0; row < 3; row++) {
            list.getChildAt(row).performClick();
            // Each click's intent is taken off the queue here, so the next loop pass reads only
            // the intent from its own row.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[row], opened.getComponent().getClassName());
            // Row ids run 5, 6, 7, so row 0 must carry id 5 and row 2 id 7.
            assertEquals(5 + row, opened.getIntExtra("id", 0));
            // Lets main-looper work posted by the click finish before the next row is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void personContractChecksTheEmailThenSendsTheBranchAndOpensSigning() throws Exception {
        // The beforeSign reply fills the person form: name, id number, bank branch, card number
        // and phone.
        start(", \"contract/beforeSign\": {\"name\": \"张三\", \"idNo\": \"11010519491231002X\", \"branch\": \"西湖支行\","
                + " \"cardNo\": \"6225880000001231\", \"phone\": \"" + PHONE + "\"},"
                + " \"contract/create\": {\"url\": \"http://127.0.0.1/c5.pdf\"}");
        PersonGenerateContractActivity activity = Robolectric.buildActivity(PersonGenerateContractActivity.class,
                new Intent().putExtra("type", "00").putExtra("id", 5)).setup().get();
        // cardNo is filled from the beforeSign reply, so a non-empty card field shows that the
        // form has loaded.
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.cardNo)).length() > 0);
        type(activity, R.id.email, "zhangsan@");
        // Advances the main looper clock 800 ms so any check posted with a delay after the text
        // change gets to run and shows its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.submit_iv).performClick();
        // With the bad email still in the field, submit must not reach contract/create.
        assertTrue(server.received("contract/create").isEmpty());

        type(activity, R.id.email, "zhangsan@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // A valid email followed by the same idle lets submit go through, and next waits for the
        // signing screen that opens after the create reply.
        Intent sign = next(activity, R.id.submit_iv);

        assertEquals(SignContractActivity.class.getName(), sign.getComponent().getClassName());
        // The url from the create reply reaches the signing screen inside the parcelled
        // SubmitContractDataBean.
        assertEquals("http://127.0.0.1/c5.pdf", ((SubmitContractDataBean) sign.getParcelableExtra("SubmitContractDataBean")).getUrl());
        // The branch from beforeSign and the email typed in are both sent with the create request.
        assertEquals("西湖支行", server.received("contract/create").get(0).get("branch"));
        assertEquals("zhangsan@example.com", server.received("contract/create").get(0).get("mail"));
    }

    @Test
    public void enterpriseContractOfAKindWithoutTaxNumberCanBeGenerated() throws Exception {
        // This beforeSign reply has no tax-number field, which is the enterprise kind the test
        // covers.
        start(", \"contract/beforeSign\": {\"entName\": \"光伏科技有限公司\", \"legalName\": \"张三\", \"phone\": \"" + PHONE + "\","
                + " \"accountName\": \"光伏科技有限公司\", \"branch\": \"西湖支行\", \"cardNo\": \"6225880000001231\"},"
                + " \"contract/create\": {\"url\": \"http://127.0.0.1/c6.pdf\"}");
        EnterpriseGenerateContractActivity activity = Robolectric.buildActivity(EnterpriseGenerateContractActivity.class,
                new Intent().putExtra("type", "01").putExtra("id", 6)).setup().get();
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.cardNo)).length() > 0);
        // With no tax number in the reply, the tax-number row is hidden and does not stop
        // submission.
        assertEquals(View.GONE, activity.findViewById(R.id.dutyParagraph_rl).getVisibility());

        Intent sign = next(activity, R.id.submit_iv);
        assertEquals(SignContractActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("6", server.received("contract/create").get(0).get("contractId"));
    }

    @Test
    public void signingSendsTheCodeTakesItAndLeadsBackHome() throws Exception {
        // signCode replies with the phone the code goes to; sign replies with the url of the
        // signed contract.
        start(", \"contract/signCode\": {\"phone\": \"" + PHONE + "\"}, \"contract/sign\": {\"url\": \"http://127.0.0.1/c5-signed.pdf\"}");
        SubmitContractDataBean contract = new com.google.gson.Gson().fromJson("{\"url\": \"http://127.0.0.1/c5.pdf\"}", SubmitContractDataBean.class);
        SignContractActivity sign = Robolectric.buildActivity(SignContractActivity.class,
                new Intent().putExtra("SubmitContractDataBean", contract).putExtra("id", 5)).setup().get();
        // Without a url extra the button offers signing; after signing it reads differently, as
        // checked further down.
        assertEquals("签署", ((TextView) sign.findViewById(R.id.submit_iv)).getText().toString());
        Intent sms = next(sign, R.id.submit_iv);
        // The phone from the signCode reply is passed on to the code-entry screen.
        assertEquals(PHONE, sms.getStringExtra("phone"));

        MSMContractActivity code = Robolectric.buildActivity(MSMContractActivity.class, sms).setup().get();
        // The code screen is opened from the sms intent; the test waits until the server has
        // received two sign-code requests before it reads the code that was sent.
        StandIn.await(() -> server.received("contract/signCode").size() == 2);
        // Types a code that cannot match: if the code sent is 000000 the test types 111111, and
        // otherwise 000000.
        type(code, R.id.numberInputView, "000000".equals(server.codeSentTo(PHONE)) ? "111111" : "000000");
        code.findViewById(R.id.submit).performClick();
        // A wrong code gives the code-error toast, and the test can move on to the real code.
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.numberInputView, server.codeSentTo(PHONE));
        Intent signed = next(code, R.id.submit);
        // A correct code leads back to the signing screen with the signed contract's url as a
        // plain url extra.
        assertEquals("http://127.0.0.1/c5-signed.pdf", signed.getStringExtra("url"));

        // Built from that url-bearing intent, the signing screen shows the success button, and
        // that button opens RootActivity.
        SignContractActivity done = Robolectric.buildActivity(SignContractActivity.class, signed).setup().get();
        assertEquals("签署成功，返回首页", ((TextView) done.findViewById(R.id.submit_iv)).getText().toString());
        assertEquals(RootActivity.class.getName(), next(done, R.id.submit_iv).getComponent().getClassName());
    }

    @Test
    public void theContractPageGivesItsScriptsNoReachIntoLocalFiles() throws Exception {
        // No extra reads are needed; only the web view setup is checked.
        start("");
        SignContractActivity sign = Robolectric.buildActivity(SignContractActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/c5.pdf")).setup().get();
        // The web view is added at run time as the first child of the webView container rather
        // than declared in the layout.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) sign.findViewById(R.id.webView)).getChildAt(0);
        // The contract is shown through a bundled pdf.html asset, with the contract url passed
        // after the question mark.
        assertEquals("file:///android_asset/pdf.html?http://127.0.0.1/c5.pdf", shadowOf(web).getLastLoadedUrl());
        // The page itself is a file URL, so these two settings keep its scripts from reading other
        // local files or other origins.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void tripartiteContractTakesTheLoanYearAndIsSignedWithItsOwnCode() throws Exception {
        // The triple/before reply fills the price fields and offers 5 and 10 as loan years.
        start(", \"contract/triple/before\": {\"unitPrice\": \"3.5\", \"capacity\": \"10000\", \"totalPrice\": \"35000\","
                + " \"otherPrice\": \"0\", \"restMoney\": \"35000\", \"discountMoney\": \"0\", \"yearList\": [5, 10]},"
                + " \"contract/triple/create\": {\"url\": \"http://127.0.0.1/t9.pdf\"},"
                + " \"contract/triple/signCode\": {\"phone\": \"" + PHONE + "\"}, \"contract/triple/sign\": {\"url\": \"http://127.0.0.1/t9-signed.pdf\"}");
        TripartiteContractActivity activity = Robolectric.buildActivity(TripartiteContractActivity.class,
                new Intent().putExtra("projectId", 9)).setup().get();
        // restMoney is filled from the triple/before reply, so a non-empty field shows the screen
        // has loaded.
        StandIn.await(() -> ((EditText) activity.findViewById(R.id.restMoney)).length() > 0);
        activity.findViewById(R.id.year_rl).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without scrolling takes the first year in yearList, which is 5.
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("5", ((TextView) activity.findViewById(R.id.year)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen year goes into the triple/create request; the sign screen is built from the
        // intent that submit starts.
        Intent sign = next(activity, R.id.submit_iv);
        assertEquals("5", server.received("contract/triple/create").get(0).get("year"));
        TripartiteSignContractActivity signScreen = Robolectric.buildActivity(TripartiteSignContractActivity.class, sign).setup().get();
        Intent sms = next(signScreen, R.id.submit_iv);
        // The project id 9 reaches the code screen under the extra name id.
        assertEquals(9, sms.getIntExtra("id", 0));

        TripartiteMSMContractActivity code = Robolectric.buildActivity(TripartiteMSMContractActivity.class, sms).setup().get();
        shadowOf(code).setCurrentFocus(code.findViewById(R.id.numberInputView)); // the user taps the field
        // The code the server actually sent is typed, so this path tests only a correct entry.
        type(code, R.id.numberInputView, server.codeSentTo(PHONE));
        Intent signed = next(code, R.id.submit);
        // The triple/sign request carries the project id as the string "9".
        assertEquals("9", server.received("contract/triple/sign").get(0).get("projectId"));
        TripartiteSignContractActivity done = Robolectric.buildActivity(TripartiteSignContractActivity.class, signed).setup().get();
        assertEquals("签署成功，返回首页", ((TextView) done.findViewById(R.id.submit_iv)).getText().toString());
        assertEquals(RootActivity.class.getName(), next(done, R.id.submit_iv).getComponent().getClassName());
    }

    @Test
    public void contractDownloadShowsAContractAndMailsTheSelectedOne() throws Exception {
        // A single downloadable contract, id 3, with a url.
        start(", \"contract/download/list\": {\"list\": [{\"id\": 3, \"name\": \"户用合同\", \"url\": \"http://127.0.0.1/c3.pdf\"}]}");
        HetongActivity activity = Robolectric.buildActivity(HetongActivity.class).setup().get();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.hetong_list);
        // The list is a plain ViewGroup filled from the reply, so the test waits for its one
        // child.
        StandIn.await(() -> list.getChildCount() == 1);
        activity.findViewById(R.id.btn_send).performClick();
        // Send with nothing selected only shows a toast and opens no dialog.
        assertEquals("请选择下载合同", ShadowToast.getTextOfLatestToast());

        // Tapping the contract's name opens the viewer for that contract.
        Intent look = next(activity, R.id.hetong_name);
        LookContractActivity contract = Robolectric.buildActivity(LookContractActivity.class, look).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) contract.findViewById(R.id.webView)).getChildAt(0);
        // The viewer loads the same pdf.html asset with the contract's url.
        assertEquals("file:///android_asset/pdf.html?http://127.0.0.1/c3.pdf", shadowOf(web).getLastLoadedUrl());

        // Selecting the contract first lets send open the mail dialog.
        activity.findViewById(R.id.hetong_select).performClick();
        activity.findViewById(R.id.btn_send).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.edit_email)).setText("zhangsan");
        mail.findViewById(R.id.sure).performClick();
        // An address without a domain is refused with a toast, and the dialog stays open.
        assertEquals("请填写正确邮箱地址", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.edit_email)).setText("zhangsan@example.com");
        mail.findViewById(R.id.sure).performClick();
        // With a valid address the activity finishes once the mail request completes.
        StandIn.await(activity::isFinishing);
        // The request carries the selected contract's id and the typed address as receiveUser.
        assertEquals("3", server.received("contract/mail/send").get(0).get("id"));
        assertEquals("zhangsan@example.com", server.received("contract/mail/send").get(0).get("receiveUser"));
    }
}
