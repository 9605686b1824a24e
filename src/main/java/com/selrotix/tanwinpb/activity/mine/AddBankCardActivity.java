/*
 * Collects the holder's name and the card number, and checks locally that both are non-empty after
 * trimming. It then sends them through HttpManager.bindCard, and the screen closes itself only on
 * a code 0 answer.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 添加银行卡: binds a card in the holder's name; the card lists reload when this screen closes.
 */
public class AddBankCardActivity extends HttpActivity {

    private EditText nameEt;
    private EditText numberEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("添加银行卡");
        nameEt = (EditText) findViewById(R.id.add_card_name);
        numberEt = (EditText) findViewById(R.id.add_card_number);
        findViewById(R.id.add_card_submit).setOnClickListener(v -> bindCard());
    }

    /**
     * The name is checked before the number, so with both empty only the name prompt appears.
     * Whitespace-only input counts as empty because of trim(). Note that bindCard receives the
     * card number first and the name second.
     */
    private void bindCard() {
        String name = nameEt.getText().toString().trim();
        String cardNo = numberEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请填写持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            showMsg("请填写银行卡号");
            return;
        }
        HttpManager.getInstance().bindCard(cardNo, name).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // The server's message is shown for success and failure alike. On any
                        // non-zero code the form stays filled so the user can correct it.
                        showMsg(o.getMsg());
                        if (o.getCode() == 0) {
                            finish();
                        }
                    }
                }, this, this));
    }
}
