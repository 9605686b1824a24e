/*
 * Collects the data for a contract, checks it as the user types, and submits it. initView reads
 * the "type" and "id" extras and loads any existing contract data for that id. The response fills
 * name, ID number, branch, card number and phone, and it locks each of name, ID number, card
 * number and phone that came back non-empty. Every text change restarts an 800 ms timer that runs
 * detectionAll, which enables submit only when the four required fields are filled and the phone,
 * card and optional email pass validation. onClick submits only while that flag is set, and a
 * successful submit opens the signing screen and closes this one.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class PersonGenerateContractActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idNo)
    EditText idNo;
    @BindView(R.id.branch)
    EditText branch;
    @BindView(R.id.cardNo)
    EditText cardNo;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.submit_iv)
    TextView submit_iv;
    private  String type;
    /**
     * Falls back to -1 when the extra is missing; the same id is used both to load and to submit.
     */
    private int id;
    /**
     * Created with the activity on the main thread, so delayRun runs there and may touch views.
     */
    private Handler handler =new Handler();
    /**
     * Tracks whether the submit button is shown as enabled; only detectionAll changes it.
     */
    private  boolean isclick=false;

    /**
     * One shared instance, so removeCallbacks can cancel a pending check before a new one is
     * posted.
     */
    private  Runnable delayRun = new Runnable() {//在Runnable中执行这些代码
        @Override
        public void run() {
            detectionAll();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persongeneratecontract;
    }

    @Override
    protected void  initView (){
        titleLayout.setActivity(this);
        titleLayout.setTitle("生成合同");
        type =getIntent().getStringExtra("type");
        id =getIntent().getIntExtra("id",-1);
        initData();
        setTextChangedListener();
    }

    private void initData() {
        HttpManager.getInstance().getContractData(id).compose((bindRecycler())).subscribe(new BaseSubscriber<ContractDataBean>(new HttpOnNextListener<ContractDataBean>() {
            @Override
            public void onNext(ContractDataBean clientBean) {
                // Email and address are not filled from the response. These setText calls also
                // fire the text watchers, which post a delayed check.
                name.setText(clientBean.getName());
                idNo.setText(clientBean.getIdNo());
                branch.setText(clientBean.getBranch());
               cardNo.setText(clientBean.getCardNo());
               phone.setText(clientBean.getPhone());
                // A field is locked only when the server returned a non-empty value; empty or null
                // ones stay editable.
                if(clientBean.getName()!=null&&!clientBean.getName().equals("")){
                    name.setCursorVisible(false);// 设置输入框中的光标不可见
                    name.setFocusable(false);// 无焦点
                    name.setFocusableInTouchMode(false);// 触摸时也得不到焦点
                }
                if(clientBean.getIdNo()!=null&&!clientBean.getIdNo().equals("")){
                    idNo.setCursorVisible(false);// 设置输入框中的光标不可见
                    idNo.setFocusable(false);// 无焦点
                    idNo.setFocusableInTouchMode(false);// 触摸时也得不到焦点
                }
                if(clientBean.getCardNo()!=null&&!clientBean.getCardNo().equals("")){
                    cardNo.setCursorVisible(false);// 设置输入框中的光标不可见
                    cardNo.setFocusable(false);// 无焦点
                    cardNo.setFocusableInTouchMode(false);// 触摸时也得不到焦点
                }
                if(clientBean.getPhone()!=null&&!clientBean.getPhone().equals("")){
                    phone.setCursorVisible(false);// 设置输入框中的光标不可见
                    phone.setFocusable(false);// 无焦点
                    phone.setFocusableInTouchMode(false);// 触摸时也得不到焦点
                }
                // Checks immediately, so a fully prefilled form enables submit without waiting for
                // the delayed check.
                detectionAll();

            }

        }, this, this));

    }

    @OnClick({R.id.submit_iv})
    public void onClick(View view) {
        // While the form is invalid a tap does nothing and shows no message.
        if(isclick)
        submitData();
    }

    /**
     * 提交信息
     */
    private void submitData() {
        // Branch, email and address are trimmed before sending; the last argument is passed as
        // null.
        String branchs=branch.getText().toString().trim();
        String emails=email.getText().toString().trim();
        String addresss=address.getText().toString().trim();
        HttpManager.getInstance().submitContractData(id,branchs,emails,addresss,null)
        .compose((bindRecycler())).subscribe(new BaseSubscriber<SubmitContractDataBean>(new HttpOnNextListener<SubmitContractDataBean>() {
            @Override
            public void onNext(SubmitContractDataBean contractDataBean) {
                // The response bean travels in an extra, so its class must be Serializable or
                // Parcelable for putExtra to accept it.
                startActivity(new Intent(PersonGenerateContractActivity.this,SignContractActivity.class)
                        .putExtra("SubmitContractDataBean",contractDataBean)
                        .putExtra("id",id));
                finish();
            }
        }, this, this));
    }
    private void detectionAll(){
        String names=name.getText().toString();
        String idNos=idNo.getText().toString();
        String cardNos=cardNo.getText().toString();
        String phones=phone.getText().toString();
        // Uses untrimmed text, so a field holding only spaces counts as filled. Because &&
        // short-circuits, isRulesright and its toasts run only when all four fields are non-empty.
        if(!names.equals("")&&!idNos.equals("")&&!cardNos.equals("")&&!phones.equals("")&&isRulesright()){
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground);
            isclick=true;
            // Any check still pending from earlier typing is cancelled once the form is valid.
            handler.removeCallbacks(delayRun);
        }else {
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            isclick=false;
        }
    }
    //判断验证规则是否ok
    private boolean isRulesright(){
        // Every rule is checked rather than stopping at the first failure, so each failing rule
        // shows its own toast.
        boolean istrue=true;
        String pho=phone.getText().toString();
        String cardNos=cardNo.getText().toString();
        String emails=email.getText().toString();
        if(!AppUtil.validPhoneNum("2", pho)){
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue=false;
        }
        if(!AppUtil.isBankNumber(cardNos)){
            ToastUtils.showToast(this, "银行卡号不正确");
            istrue=false;
        }
        // Email is optional: an empty value skips the format check.
        if(emails!=null&&!emails.equals("")&&!AppUtil.isEmail(emails))
        {
            ToastUtils.showToast(this, "邮箱格式错误");
            istrue= false;
        }
        return istrue;
    }


    /**
     * Every field restarts the timer, including the optional ones, so editing email or address
     * also re-runs validation.
     */
    private  void  setTextChangedListener(){
        name.addTextChangedListener(new TextChangedListener());
        idNo.addTextChangedListener(new TextChangedListener());
        branch.addTextChangedListener(new TextChangedListener());
        cardNo.addTextChangedListener(new TextChangedListener());
        phone.addTextChangedListener(new TextChangedListener());
        email.addTextChangedListener(new TextChangedListener());
        address.addTextChangedListener(new TextChangedListener());
    }
    class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // e.g. three characters typed 300 ms apart post the check and cancel it twice, and
            // detectionAll runs once, 800 ms after the last character.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);

        }
    };
}
