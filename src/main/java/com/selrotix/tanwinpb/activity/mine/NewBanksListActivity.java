/*
 * Lists the user's bank cards, lets the user pick one, and offers an add-card button in the title
 * bar. msgList fetches the cards through HttpManager from both initView and onResume, and each
 * load marks the first card as checked. Tapping a card leaves only that card checked, redraws the
 * list, and stores the card as JSON in SharedPreferences under a key built from the user's phone.
 * The list field is shared by the load and the click handler.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.BankListAdapter;
import com.selrotix.tanwinpb.adapter.NewBankListAdapter;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class NewBanksListActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NewBankListAdapter bankListAdapter;
    /**
     * Current cards from the last load; the click handler flips check flags on these same objects.
     */
    private List<BanksListBean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newbanklist;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("银行卡");
        titleLayout.setCompleteImage(R.mipmap.add_button);
        titleLayout.setOnCompleteIvClickListener(new TitleLayout.OnCompleteIvClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(NewBanksListActivity.this, AddBankCardActivity.class));
            }
        });
        bankListAdapter = new NewBankListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bankListAdapter);
        // The callback is typed as BankListAdapter.OnClickCallBack while the adapter is a
        // NewBankListAdapter.
        bankListAdapter.setOnClickCallBack(new BankListAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position) {
                // Clears every check flag before setting the tapped one, so just one card stays
                // checked; with three cards and a tap at position 2 the flags become false, false,
                // true.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                bankListAdapter.setData(list);

                // The chosen card is serialized with Gson and saved under the user's phone plus
                // "choose_bank", so each phone number keeps its own choice.
                Gson gson = new Gson();
                String bankInfo = gson.toJson(list.get(position));
                //保存数据
                SharedPreferencesUtils.put(NewBanksListActivity.this, AppUtil.getUserInfo(NewBanksListActivity.this).getPhone() + "choose_bank", bankInfo);
            }
        });
        msgList();
    }

    @Override
    protected void onResume() {
        // Reloads every time the activity resumes, so a card added in AddBankCardActivity appears
        // on return.
        msgList();
        super.onResume();
    }

    private void msgList() {
        HttpManager.getInstance().getBanksList(false).compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<BanksListBean>() {
                    @Override
                    public void onNext(BanksListBean bean) {
                        list = bean.getList();
                        // On a null or empty list no_data is shown and the adapter gets a new
                        // empty list, so no old rows remain.
                        if (bean.getList() == null || bean.getList().equals("") || bean.getList().size() <= 0) {
                            no_data.setVisibility(View.VISIBLE);
                            bankListAdapter.setData(new ArrayList<BanksListBean.ListBean>());
                        } else {
                            // Each load checks the first card in the list; the saved preference is
                            // not changed here.
                            list.get(0).setCheck(true);
                            bankListAdapter.setData(list);
                            no_data.setVisibility(View.GONE);
                        }
                    }
                }, this, this));
    }
}
