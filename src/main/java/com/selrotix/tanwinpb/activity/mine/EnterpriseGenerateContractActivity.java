/*
 * Lets the user review and complete company contract details, then submits them and moves on to
 * signing. initView reads the type and id extras, starts a fetch that fills and locks
 * server-provided fields and hides rows by type, and attaches watchers to the inputs. Each edit
 * reschedules one shared Runnable on the handler, so detectionAll runs 800 ms after typing stops;
 * it colours the submit button and sets isclick. onClick submits only while isclick is true, and a
 * successful response opens SignContractActivity and closes this screen.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ContractDataBean;
import com.selrotix.tanwinpb.bean.SubmitContractDataBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 企业生成合同页面
 */

public class EnterpriseGenerateContractActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.entName)
    EditText entName;
    @BindView(R.id.legalName)
    EditText legalName;
    @BindView(R.id.legalPhone)
    EditText legalPhone;
    @BindView(R.id.dutyParagraph)
    EditText dutyParagraph;
    @BindView(R.id.accountName)
    EditText accountName;
    @BindView(R.id.branch)
    EditText branch;
    @BindView(R.id.cardNo)
    EditText cardNo;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.legalPhone_rl)
    RelativeLayout legalPhone_rl;
    @BindView(R.id.dutyParagraph_rl)
    RelativeLayout dutyParagraph_rl;
    @BindView(R.id.email_rl)
    RelativeLayout email_rl;
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    @BindView(R.id.accountName_rl)
    RelativeLayout accountName_rl;
    @BindView(R.id.branch_rl)
    RelativeLayout branch_rl;
    @BindView(R.id.cardNo_rl)
    RelativeLayout cardNo_rl;
    @BindView(R.id.submit_iv)
    TextView submit_iv;
    /**
     * Chooses which rows are hidden once data arrives; it must be non-null, because the switch on
     * a String throws NullPointerException for null.
     */
    private String type;
    /**
     * Contract id from the intent, -1 when the extra is absent; passed unchanged to both requests
     * and to the signing screen.
     */
    private int id;
    /**
     * Created on the thread that builds the activity, so delayRun executes on that thread's
     * looper, the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Gate for submission: false until a check passes, and reset to false by any failing check.
     */
    private boolean isclick = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprisegeneratecontract;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("生成合同");
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id",-1);
        // If watchers are already attached when onNext calls setText, each of those calls also
        // schedules delayRun, on top of the direct detectionAll at the end of onNext.
        initData();
        setTextChangedListener();
    }

    /*
                 获取合同信息
                 */
    private void initData() {
        HttpManager.getInstance().getContractData(id)
                .compose(this.<ContractDataBean>bindRecycler())
                .subscribe(new BaseSubscriber<ContractDataBean>(new HttpOnNextListener<ContractDataBean>() {

                    @Override
                    public void onNext(ContractDataBean contractDataBean) {
                        // Only six fields are prefilled; tax number, email and address start empty
                        // and are left for the user.
                        entName.setText(contractDataBean.getEntName());
                        legalName.setText(contractDataBean.getLegalName());
                        legalPhone.setText(contractDataBean.getPhone());
                        accountName.setText(contractDataBean.getAccountName());
                        branch.setText(contractDataBean.getBranch());
                        cardNo.setText(contractDataBean.getCardNo());
                        // Hidden rows other than dutyParagraph are not exempt from detectionAll,
                        // which still needs the phone, account, branch and card fields non-empty;
                        // for "03" those rows are all hidden, so they must arrive filled from the
                        // server or submit stays disabled.
                        switch (type) {
                            // A type other than these three hides no rows.
                            case "01":
                                dutyParagraph_rl.setVisibility(View.GONE);
                                break;
                            case "02":
                                legalPhone_rl.setVisibility(View.GONE);
                                email_rl.setVisibility(View.GONE);
                                address_rl.setVisibility(View.GONE);
                                break;
                            case "03":
                                dutyParagraph_rl.setVisibility(View.GONE);
                                legalPhone_rl.setVisibility(View.GONE);
                                email_rl.setVisibility(View.GONE);
                                accountName_rl.setVisibility(View.GONE);
                                branch_rl.setVisibility(View.GONE);
                                cardNo_rl.setVisibility(View.GONE);
                                break;
                        }
                        // A field the server filled becomes read-only by removing its focus and
                        // cursor, while a null or empty value leaves it editable so the user can
                        // supply it.
                        if (contractDataBean.getEntName() != null && !contractDataBean.getEntName().equals("")) {
                            entName.setCursorVisible(false);
                            entName.setFocusable(false);
                            entName.setFocusableInTouchMode(false);
                        }
                        if (contractDataBean.getLegalName() != null && !contractDataBean.getLegalName().equals("")) {
                            legalName.setCursorVisible(false);
                            legalName.setFocusable(false);
                            legalName.setFocusableInTouchMode(false);
                        }
                        if (contractDataBean.getPhone() != null && !contractDataBean.getPhone().equals("")) {
                            legalPhone.setCursorVisible(false);
                            legalPhone.setFocusable(false);
                            legalPhone.setFocusableInTouchMode(false);
                        }
                        if (contractDataBean.getAccountName() != null && !contractDataBean.getAccountName().equals("")) {
                            accountName.setCursorVisible(false);
                            accountName.setFocusable(false);
                            accountName.setFocusableInTouchMode(false);
                        }
                        if (contractDataBean.getBranch() != null && !contractDataBean.getBranch().equals("")) {
                            branch.setCursorVisible(false);
                            branch.setFocusable(false);
                            branch.setFocusableInTouchMode(false);
                        }
                        if (contractDataBean.getCardNo() != null && !contractDataBean.getCardNo().equals("")) {
                            cardNo.setCursorVisible(false);
                            cardNo.setFocusable(false);
                            cardNo.setFocusableInTouchMode(false);
                        }
                        // Runs the check at once instead of waiting for the watcher delay, so the
                        // button reflects the prefilled data right away.
                        detectionAll();
                    }
                }, this, this));
    }

    /**
     * Shared by every watcher, so removing and reposting this one instance debounces edits across
     * all fields together.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            detectionAll();
        }
    };


    @OnClick({R.id.submit_iv})
    public void onClick(View view) {
        // isclick reflects the last completed check, so a tap within 800 ms of an edit uses the
        // result computed before that edit.
        if (isclick) {
            submitData();
        }
    }

    /*
                提交合同信息
                 */
    private void submitData() {
      // Only these four values are sent, trimmed, along with the id; name, phone, account name and
      // card number are not part of this request.
      String branchs= branch.getText().toString().trim();
        String emails= email.getText().toString().trim();
        String addresss= address.getText().toString().trim();
        String dutyParagraphs= dutyParagraph.getText().toString().trim();

        HttpManager.getInstance().submitContractData(id,branchs,emails,addresss,dutyParagraphs)
                .compose(this.<SubmitContractDataBean>bindRecycler())
                .subscribe(new BaseSubscriber<SubmitContractDataBean>(new HttpOnNextListener<SubmitContractDataBean>() {

                    @Override
                    public void onNext(SubmitContractDataBean contractDataBean) {
                        // Passes the response bean and id to the signing screen; finish removes
                        // this form, so going back from signing skips it.
                        startActivity(new Intent(EnterpriseGenerateContractActivity.this,SignContractActivity.class).putExtra("SubmitContractDataBean",contractDataBean).putExtra("id",id));
                        finish();
                    }
                }, this, this));
    }

    /**
     * Enables submit only when the required fields (the tax number only while its row shows) are
     * non-empty and isRulesright passes; email and address are optional here.
     */
    private void detectionAll() {
        String entNames = entName.getText().toString();
        String legalNames = legalName.getText().toString();
        String legalPhones = legalPhone.getText().toString();
        String dutyParagraphs = dutyParagraph.getText().toString();
        String accountNames = accountName.getText().toString();
        String branchs = branch.getText().toString();
        String cardNos = cardNo.getText().toString();
        // Example: with type "01" the tax row is GONE, so an empty tax number alone does not
        // block; with "02" the row stays visible and an empty one does.
        if (entNames.equals("") || legalNames.equals("") || legalPhones.equals("") || (dutyParagraphs.equals("") && dutyParagraph_rl.getVisibility() == View.VISIBLE) || accountNames.equals("") || branchs.equals("") || cardNos.equals("")) {
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            isclick = false;
        } else {
            // Format checks run only after every required field is filled, so their toasts do not
            // appear while the form is still incomplete.
            if (isRulesright()) {
                submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground);
                isclick = true;
                // Cancels a queued re-check, since the result was just computed.
                handler.removeCallbacks(delayRun);
            } else {
                submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                isclick = false;
            }
        }
    }

    private boolean isRulesright() {
        // Every check runs even after one fails, so one call can show up to three toasts, and they
        // repeat on each debounced check while the input stays invalid.
        boolean istrue = true;
        String legalPhones = legalPhone.getText().toString();
        String cardNos = cardNo.getText().toString();
        String emails = email.getText().toString();
        if (!AppUtil.validPhoneNum("2", legalPhones)) {
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue = false;
        }
        if (!AppUtil.isBankNumber(cardNos)) {
            ToastUtils.showToast(this, "银行卡号不正确");
            istrue = false;
        }
        // An empty email skips the format check entirely.
        if (emails != null && !emails.equals("") && !AppUtil.isEmail(emails)) {
            ToastUtils.showToast(this, "邮箱格式错误");
            istrue = false;
        }
        return istrue;
    }

    // 输入框内容的监听 设置文字改变监听
    private void setTextChangedListener() {
        // Each input gets its own watcher, including email and address, so edits to those also
        // trigger the check.
        entName.addTextChangedListener(new TextChangedListener());
        legalName.addTextChangedListener(new TextChangedListener());
        legalPhone.addTextChangedListener(new TextChangedListener());
        dutyParagraph.addTextChangedListener(new TextChangedListener());
        accountName.addTextChangedListener(new TextChangedListener());
        branch.addTextChangedListener(new TextChangedListener());
        cardNo.addTextChangedListener(new TextChangedListener());
        email.addTextChangedListener(new TextChangedListener());
        address.addTextChangedListener(new TextChangedListener());
    }

    // 输入框的自定义监听类
    class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: keys typed 300 ms apart each cancel the pending run, so detectionAll runs
            // once, 800 ms after the last key.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);
        }
    }
}
