/*
 * Lists the user's bank accounts and lets one be marked as chosen. The add button in the title bar
 * opens the add-card screen. The list reloads in initView and on every resume. A tap checks
 * exactly one account and saves it as JSON in shared preferences under the user's phone number
 * followed by "choose_bank". Each load reads that saved JSON back to decide which row is shown
 * checked.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.BankListAdapter;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.List;

public class BanksListActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BankListAdapter bankListAdapter;
    /**
     * Latest list from the server, shared by the load callback and the tap callback; taps index
     * into it by adapter position.
     */
    private List<BanksListBean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banklist;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("到账账户");
        titleLayout.setCompleteImage(R.mipmap.add_button);
        titleLayout.setOnCompleteIvClickListener(new TitleLayout.OnCompleteIvClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(BanksListActivity.this, AddBankCardActivity.class));
            }
        });

        bankListAdapter = new BankListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bankListAdapter);
        bankListAdapter.setOnClickCallBack(new BankListAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position) {
                // Every flag is cleared first so only the tapped account ends up checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                bankListAdapter.setData(list);
                Gson gson = new Gson();
                //选中的对象转化为json字符串
                String json = gson.toJson(list.get(position));
                // The key includes the phone number, so each user keeps a separate saved choice.
                SharedPreferencesUtils.put(BanksListActivity.this, AppUtil.getUserInfo(BanksListActivity.this).getPhone() + "choose_bank", json);
            }
        });

        msgList();
    }

    @Override
    protected void onResume() {
        // Reloading on resume makes an account added on the add-card screen appear on return.
        msgList();
        super.onResume();
    }

    private void msgList() {
        HttpManager.getInstance().getBanksList(false)
                .compose(this.<BanksListBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BanksListBean>() {
                    @Override
                    public void onNext(BanksListBean o) {
                        // The field and the adapter both take the response list, even an empty
                        // or null one.
                        list = o.getList();
                        if (o.getList() != null && !o.getList().equals("") && o.getList().size() > 0) {
                            // After each load the saved account is shown as checked, or the
                            // first one when none is saved or the saved one is no longer listed.
                            // The saved choice is not changed until the user taps an account.
                            BanksListBean.ListBean chosen = new Gson().fromJson((String) SharedPreferencesUtils.get(BanksListActivity.this, AppUtil.getUserInfo(BanksListActivity.this).getPhone() + "choose_bank", ""), BanksListBean.ListBean.class);
                            // Index 0 is the fallback when nothing saved matches.
                            int checked = 0;
                            // The loop does not break, so if several accounts share the saved card
                            // id the last one is checked.
                            for (int i = 0; chosen != null && i < list.size(); i++) {
                                if (list.get(i).getCardId() == chosen.getCardId()) {
                                    checked = i;
                                }
                            }
                            list.get(checked).setCheck(true);
                            bankListAdapter.setData(list);
                        } else {
                            bankListAdapter.setData(list);
                        }
                    }
                }, this, this));
    }
}
