/*
 * Shows the progress of one withdrawal, fetched by the withdrawId in the starting Intent. initView
 * turns off swipe-back, hides the title back button and calls initData. initData requests
 * withdrawalsInfo and builds a step list for WithdrawDepositAdapter: a fixed request step, then a
 * processing step and a result step whose states depend on the returned status. It also fills in
 * the bank card and the amount. Every finish, including the one from the submit button, closes the
 * screen with a fade-in and a down-out animation.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.WithdrawDepositAdapter;
import com.selrotix.tanwinpb.bean.WithdrawDepositProgressBean;
import com.selrotix.tanwinpb.bean.WithdrawalsInfoBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

public class WithdrawDetailActivity extends HttpActivity {


    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bank_card)
    TextView bank_card;
    @BindView(R.id.money)
    TextView money;
    private WithdrawDepositAdapter withdrawDepositAdapter;
    @BindView(R.id.submit)
    TextView submit;
    private int withdrawId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawdetail;
    }

    @Override
    protected void initView() {
        //设置该界面不允许滑动返回
        getSwipeBackLayout().setEnableGesture(false);
        titleLayout.setActivity(this);
        titleLayout.setTitle("提现");
        titleLayout.setTitleBackVisibility(false);
        withdrawDepositAdapter = new WithdrawDepositAdapter(this);
        // Defaults to -1 when the extra is absent; that value is sent to withdrawalsInfo
        // unchanged.
        withdrawId = getIntent().getIntExtra("withdrawId", -1);
        initData();
    }

    private void initData() {
        HttpManager.getInstance().withdrawalsInfo(withdrawId).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<WithdrawalsInfoBean>() {
            @Override
            public void onNext(WithdrawalsInfoBean o) {
                // The first step is always the submitted request, with nodeState 2 and an empty
                // time.
                ArrayList<WithdrawDepositProgressBean> list = new ArrayList<>();
                WithdrawDepositProgressBean withdrawDepositProgressBean = new WithdrawDepositProgressBean();
                withdrawDepositProgressBean.setAccounTtime("");
                withdrawDepositProgressBean.setTitle("发起提现申请");
                withdrawDepositProgressBean.setNodeState(2);
                withdrawDepositProgressBean.setOperateState(0);
                list.add(withdrawDepositProgressBean);
                // 提现状态，0 待处理 1 完成 2 失败
                switch (o.getStatus()) {
                    case 0:
                        WithdrawDepositProgressBean progressBean1 = new WithdrawDepositProgressBean();
                        progressBean1.setAccounTtime("预计今日到账");
                        progressBean1.setTitle("正在提现处理中");
                        progressBean1.setNodeState(1);
                        progressBean1.setOperateState(0);
                        WithdrawDepositProgressBean progressBean2 = new WithdrawDepositProgressBean();
                        progressBean2.setAccounTtime("");
                        progressBean2.setTitle("到账成功");
                        progressBean2.setNodeState(0);
                        progressBean2.setOperateState(0);
                        list.add(progressBean1);
                        list.add(progressBean2);
                        break;
                    case 1:
                        WithdrawDepositProgressBean progressBean3 = new WithdrawDepositProgressBean();
                        progressBean3.setAccounTtime("");
                        progressBean3.setTitle("正在提现处理中");
                        progressBean3.setNodeState(2);
                        progressBean3.setOperateState(0);
                        WithdrawDepositProgressBean progressBean4 = new WithdrawDepositProgressBean();
                        progressBean4.setAccounTtime("");
                        progressBean4.setTitle("到账成功");
                        progressBean4.setNodeState(1);
                        progressBean4.setOperateState(0);
                        list.add(progressBean3);
                        list.add(progressBean4);
                        break;
                    case 2:
                        WithdrawDepositProgressBean progressBean5 = new WithdrawDepositProgressBean();
                        progressBean5.setAccounTtime("");
                        progressBean5.setTitle("正在提现处理中");
                        progressBean5.setNodeState(2);
                        progressBean5.setOperateState(0);
                        WithdrawDepositProgressBean progressBean6 = new WithdrawDepositProgressBean();
                        progressBean6.setAccounTtime("");
                        progressBean6.setTitle("到账失败");
                        progressBean6.setNodeState(1);
                        // Status 2 differs from status 1 only in this step's title and in
                        // operateState 1, which no other step sets.
                        progressBean6.setOperateState(1);
                        list.add(progressBean5);
                        list.add(progressBean6);
                        break;
                }
                // The layout manager and adapter are attached only when the response arrives,
                // after setData, so the list stays empty until then.
                recyclerView.setLayoutManager(new LinearLayoutManager(WithdrawDetailActivity.this));
                withdrawDepositAdapter.setData(list);
                recyclerView.setAdapter(withdrawDepositAdapter);
                bank_card.setText(o.getWithdrawTo());
                // The yuan sign is joined to whatever getAmount returns with no formatting, e.g.
                // an amount of 100.5 shows as ¥100.5.
                money.setText("¥" + o.getAmount());
            }
        }, this, this));
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        // Only submit is bound to this handler, so the switch matches just that id.
        switch (view.getId()) {
            case R.id.submit:
                finish();
                break;
        }
    }

    /**
     * Overriding finish gives every way of closing this screen the same exit animation;
     * overridePendingTransition is called right after super.finish so that it applies to this
     * close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_downout);
    }
}
