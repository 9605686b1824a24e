/*
 * Shows the details of one withdrawal. initView reads the withdrawId extra, using -1 when it is
 * absent, and requests the record only for a real id. The response fills the amount, status, date,
 * bank and number views. Clicking the title bar's complete action closes the screen.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.WithdrawalsInfoBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

public class WithdrawalsInfoActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.withdrawNo)
    TextView withdrawNo;

    private int withdrawId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawalsinfo;
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("提现详情");
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {
            @Override
            public void onCompleteClick() {
                finish();
            }
        });
        // -1 marks a missing extra, so no request is made and the views keep their layout text.
        withdrawId = getIntent().getIntExtra("withdrawId", -1);
        if (withdrawId!=-1) {
            getdata();
        }
    }


    /**
     * Loads the record for withdrawId and fills each view from the bean on success. No onError is
     * overridden here, so on failure this code leaves the views unchanged.
     */
    private void getdata() {
        HttpManager.getInstance().withdrawalsInfo(withdrawId).compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<WithdrawalsInfoBean>() {
                    @Override
                    public void onNext(WithdrawalsInfoBean bean) {
                        amount.setText(bean.getAmount());
                        status.setText(bean.getStatusStr());
                        date.setText(bean.getDate());
                        bank.setText(bean.getWithdrawTo());
                        withdrawNo.setText(bean.getWithdrawNo());
                    }
                }, this, this));
    }
}
