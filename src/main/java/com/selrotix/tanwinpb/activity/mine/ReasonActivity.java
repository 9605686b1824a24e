/*
 * Lists reasons for a single item. initView reads the "id" and "type" extras from the launching
 * Intent and requests the matching reason list. The list is shown in a RecyclerView through
 * ReasonListAdapter. The request is sent once, during view setup, and not again on resume.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.ReasonListAdapter;
import com.selrotix.tanwinpb.bean.Reason;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

public class ReasonActivity extends HttpActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.reasonlist)
    RecyclerView reasonlist;
    ReasonListAdapter adapter;
    /**
     * pid and type start empty, but initView overwrites them with getStringExtra. That call yields
     * null when the Intent lacks the extra.
     */
    String pid = "";
    String type="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reason;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("项目详情");
        adapter = new ReasonListAdapter(getApplicationContext());
        reasonlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        reasonlist.setAdapter(adapter);
        pid = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The adapter is attached before the request, so onNext can hand it o.getList() whenever
        // the response arrives. The stream is composed with the base class's bindRecycler().
        HttpManager.getInstance().reasonList(pid,type)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Reason>() {
                    @Override
                    public void onNext(Reason o) {
                        adapter.setData(o.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to the listener's default handling, and the adapter is
                        // not touched.
                        super.onError(e);

                    }
                }, this, getApplicationContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
