/*
 * Shows the user's contracts in a list and routes a tapped contract to a signing or a generation
 * screen. initView sets the title, wires the RecyclerView to a MycompactAdapter, then requests the
 * list through HttpManager. onNext keeps the whole response in mycompactBean and either passes its
 * list to the adapter or shows no_data. The click callback reads the tapped item back from
 * mycompactBean by position, so the adapter rows and that list share the same indexes.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.MycompactAdapter;
import com.selrotix.tanwinpb.bean.MycompactBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.List;

public class MycompactActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout no_data;

    private MycompactAdapter mycompactAdapter;
    private List<MycompactBean.ListBean> list;

    /**
     * Last response from getMycompact; it is null until the first onNext, and the click handler
     * reads every tapped item from it.
     */
    private MycompactBean mycompactBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycompact;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("我的合同");
        // The adapter must exist before msgList runs, because onNext calls
        // mycompactAdapter.setData.
        initRecyclerView();
        msgList();
    }

    private void initRecyclerView() {
        mycompactAdapter = new MycompactAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mycompactAdapter);
        mycompactAdapter.setOnClickCallBack(new MycompactAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position, int userType, boolean isSign) {
                // A signed contract opens SignContractActivity with the item's url and id,
                // whatever its type.
                if (mycompactBean.getList().get(position).isSigned()){
                    startActivity(new Intent(MycompactActivity.this, SignContractActivity.class)
                            .putExtra("url",mycompactBean.getList().get(position).getUrl())
                            .putExtra("id",mycompactBean.getList().get(position).getId()));
                }else {
                    // For an unsigned contract the string type picks the screen. "00" opens
                    // PersonGenerateContractActivity. "01", "02" and "03" all open
                    // EnterpriseGenerateContractActivity, with the type passed as an extra. For
                    // example, type "02" opens the enterprise screen with type "02" and the item's
                    // id.
                    switch (mycompactBean.getList().get(position).getType()){
                        case "00":
                            startActivity(new Intent(MycompactActivity.this, PersonGenerateContractActivity.class)
                                    .putExtra("type",mycompactBean.getList().get(position).getType())
                                    .putExtra("id",mycompactBean.getList().get(position).getId()));
                            break;
                        case "01":
                            startActivity(new Intent(MycompactActivity.this, EnterpriseGenerateContractActivity.class)
                                    .putExtra("type",mycompactBean.getList().get(position).getType())
                                    .putExtra("id",mycompactBean.getList().get(position).getId()));
                            break;
                        case "02":
                            startActivity(new Intent(MycompactActivity.this, EnterpriseGenerateContractActivity.class)
                                    .putExtra("type",mycompactBean.getList().get(position).getType())
                                    .putExtra("id",mycompactBean.getList().get(position).getId()));
                            break;
                        case "03":
                            startActivity(new Intent(MycompactActivity.this, EnterpriseGenerateContractActivity.class)
                                    .putExtra("type",mycompactBean.getList().get(position).getType())
                                    .putExtra("id",mycompactBean.getList().get(position).getId()));
                            break;
                            // Any other type code, including null-free unknown strings, opens
                            // nothing.
                            default:
                                break;
                    }
                }
            }
        });
    }

    private void msgList() {
        HttpManager.getInstance().getMycompact().compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MycompactBean>() {
                    @Override
                    public void onNext(MycompactBean bean) {
                        // Both the bean and its list are kept: the list feeds the adapter and the
                        // bean serves the click handler.
                        mycompactBean = bean;
                        list = bean.getList();
                        // A null or empty list shows the no_data view; in that branch the adapter
                        // is not given new data.
                        if (bean.getList() == null || bean.getList().equals("") || bean.getList().size() <= 0) {
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            mycompactAdapter.setData(list);
                            no_data.setVisibility(View.GONE);
                        }
                    }
                }, this, this));
    }
}
