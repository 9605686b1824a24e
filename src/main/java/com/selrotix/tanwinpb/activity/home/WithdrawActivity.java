/*
 * Lets the user withdraw money to a bank card. initView takes the card passed in the intent under
 * "BanksListBean", shows its name, last four digits and icon, and fetches the withdrawable amount;
 * onResume swaps in a card stored in preferences when one is found. Edits to the amount field are
 * debounced by 800 ms before the submit button is enabled or disabled through isclick. Submitting
 * opens a bottom dialog carrying the amount. The password it returns drives applyWithdraw, whose
 * outcome goes back to the dialog and, on success, leads to the withdrawal detail screen.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.BanksListActivity;
import com.selrotix.tanwinpb.activity.mine.WithdrawDetailActivity;
import com.selrotix.tanwinpb.bean.ApplyWithdrawBean;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.bean.EarningsBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.WithdrawDepositBottomPopDialog;

/**
 * 提现
 */

public class WithdrawActivity extends HttpActivity {

    /**
     * Stays false until the amount request succeeds, so withdraw-all does nothing before amount is
     * known.
     */
    private boolean canAllwithdraw = false;//是否有可提现金额
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.choose_bankCard)
    LinearLayout choose_bankCard;
    @BindView(R.id.bankCard)
    TextView bankCard;
    @BindView(R.id.bankCard_id)
    TextView bankCard_id;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.all_money)
    TextView all_money;
    @BindView(R.id.all_withdraw)
    TextView all_withdraw;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.bankCard_image)
    ImageView bankCard_image;
    /**
     * Server amount string, copied into the input unchanged by withdraw-all and compared against
     * "0.00" to skip an empty balance.
     */
    private String amount;//全部可用金额

    private BanksListBean.ListBean listBean;
    private WithdrawDepositBottomPopDialog dialog;
    /**
     * Holds listBean's card id, not its number, and is the value sent to applyWithdraw.
     */
    private int cardNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        // Started before listBean is read; the reply arrives later through onNext, so nothing
        // below waits for it.
        getCanWithdraw();
        listBean = getIntent().getParcelableExtra("BanksListBean");

        titleLayout.setActivity(this);
        titleLayout.setTitle("提现");
        money.addTextChangedListener(new TextChangedListener());//设置输入框监听

        // setData needs listBean set above, and initBottompop must run before the first submit
        // click because onClick ignores a null dialog.
        setData();
        initBottompop();
    }

    private void setData() {
        bankCard.setText(listBean.getBankName());
        // Keeps only the last four characters of the card number, e.g. "123456789" is shown as
        // "（尾号6789）".
        bankCard_id.setText("（尾号" + listBean.getCardNo().substring(listBean.getCardNo().length() - 4) + "）");
        cardNo = listBean.getCardId();
        // Matches the bank name exactly against a fixed set of names, each with its own icon; any
        // other name, including a differently spelled one, gets the generic icon.
        switch (listBean.getBankName()){
            case "中国工商银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_gongshang);
                break;
            case "中国农业银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_nongye);
                break;
            case "中国银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_zhongguo);
                break;
            case "中国建设银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_jianshe);
                break;
            case "招商银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_zhaoshang);
                break;
            case "中国邮政储蓄银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_youzheng);
                break;
            case "交通银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_jiaotong);
                break;
            case "上海浦发银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_pufa);
                break;
            case "中国民生银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_mingsheng);
                break;
            case "兴业银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_xinye);
                break;
            case "平安银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_pingan);
                break;
            case "中信银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_zhongxin);
                break;
            case "华夏银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_huaxia);
                break;
            case "广东发展银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_guangfa);
                break;
            case "光大银行":
                bankCard_image.setImageResource(R.mipmap.bank_icon_guangda);
                break;
            default:
                bankCard_image.setImageResource(R.mipmap.bank_icon_other);
                break;
        }
    }

    /**
     * 获取可提现金额
     */
    private void getCanWithdraw() {//获取可提现金额
        HttpManager.getInstance().getCanWithdraw()
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<EarningsBean>() {
                    @Override
                    public void onNext(EarningsBean o) {
                        // The amount and label are set before canAllwithdraw flips, so
                        // withdraw-all never sees the flag without an amount.
                        amount = o.getAmount();
                        all_money.setText("全部金额" + o.getAmount() + "元");
                        canAllwithdraw = true;
                    }
                }, this, this));
    }

    @OnClick({R.id.choose_bankCard, R.id.all_withdraw, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_bankCard://选择银行卡
                // On return to this screen, onResume rereads the stored card and refreshes the
                // display.
                startActivity(new Intent(this, BanksListActivity.class));
                break;
            case R.id.all_withdraw://全部提现
                if (canAllwithdraw && !amount.equals("0.00")) {
                    // Setting the text fires TextChangedListener, so the submit state follows
                    // about 800 ms later.
                    money.setText(amount);
                    AppUtil.setSelection(money);
                }
                break;
            case R.id.submit://确认提现
                // isclick comes from the debounced check, so a tap within 800 ms of the last edit
                // uses the state from before that edit; isAdded keeps a second tap from showing
                // the dialog again while it is open.
                if (isclick && dialog != null && !dialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    // submit reads the field again when the password comes back instead of using
                    // this copy.
                    bundle.putString("money", money.getText().toString().trim());
                    dialog.setArguments(bundle);
                    dialog.show(getFragmentManager(), "");
                }
                break;
        }
    }

    private void submit(String password) {
        String moneys = money.getText().toString().trim();
        HttpManager.getInstance().applyWithdraw(cardNo,moneys,password)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ApplyWithdrawBean>() {
                    @Override
                    public void onNext(final ApplyWithdrawBean o) {
                        // The dialog learns of success first; after a 2400 ms delay this screen
                        // opens WithdrawDetailActivity with the returned withdrawId and a slide-in
                        // animation.
                        dialog.setResult(true,"");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(WithdrawActivity.this, WithdrawDetailActivity.class);
                                intent.putExtra("withdrawId", o.getWithdrawId());
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_upin, 0);
                            }
                        }, 2400);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base subscriber's error handling runs first, then the dialog
                        // receives the failure and its message.
                        dialog.setResult(false,e.getMessage());
                    }
                }, this, this));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so every way of closing this screen uses the same exit animation.
        overridePendingTransition(R.anim.activity_upin, R.anim.activity_upout);
    }

    private boolean isclick = false;

    private void detectionAll() {
        // Enables submit for any non-blank amount except the exact text "0.00"; e.g. "12.5"
        // enables it, while "" and "0.00" disable it.
        if (money.getText().toString().trim() != null&&!money.getText().toString().trim().equals("")&&!money.getText().toString().trim().equals("0.00")) {
            submit.setBackgroundResource(R.drawable.shape_taskbottombackground);
            isclick = true;
        } else {
            submit.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            isclick = false;
        }
    }

    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            detectionAll();
        }
    };
    class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removing the pending post before re-posting means typing "150" quickly runs
            // detectionAll once, 800 ms after the last keystroke.
            if (delayRun != null) {
                handler.removeCallbacks(delayRun);
            }
            handler.postDelayed(delayRun, 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key is the user's phone followed by "choose_bank"; the empty default makes Gson
        // return null, which leaves the current card in place.
        String cardlistJson = (String) SharedPreferencesUtils.get(this, AppUtil.getUserInfo(this).getPhone() + "choose_bank", "");
        Gson gson = new Gson();
        BanksListBean.ListBean banksListBean = gson.fromJson(cardlistJson, BanksListBean.ListBean.class);
        if (banksListBean != null) {
            // The stored values are copied onto the existing listBean, then setData redraws the
            // name, tail digits and icon.
            listBean.setCardId(banksListBean.getCardId());
            listBean.setBankName(banksListBean.getBankName());
            listBean.setCardNo(banksListBean.getCardNo());
            setData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initBottompop() {
        // Created once in initView; its itemClick callback is the only caller of submit.
        dialog = WithdrawDepositBottomPopDialog.newInstance(this);
        dialog.setOnClickListener(new WithdrawDepositBottomPopDialog.OnClickListener() {
            @Override
            public void itemClick(String password) {
                submit(password);
            }
        });
    }
}
