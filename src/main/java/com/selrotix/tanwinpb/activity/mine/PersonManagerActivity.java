/*
 * Shows the team member list. initView sets up the title bar, the search entry and a RecyclerView
 * backed by a PManagerAdapter. Each onResume fetches the person list over HTTP and hands it to
 * that adapter. Tapping the add icon, the search field or a row opens AddpersonActivity,
 * SearchPersonActivity or PersonDetailActivity; a row passes its id as the "id" extra. getData
 * dereferences adapter, so it relies on initView having run before onResume.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.PManagerAdapter;
import com.selrotix.tanwinpb.bean.PersonListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 团队管理人员
 */

public class PersonManagerActivity extends HttpActivity {


    @BindView(R.id.titleLayout)
    TitleLayout        titleLayout;
    @BindView(R.id.re_persons)
    RecyclerView       rePersons;
    @BindView(R.id.edit_search)
    TextView           editSearch;
    /**
     * Assigned in initView and null until then; getData's callback uses it.
     */
    PManagerAdapter    adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_manager;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("团队管理");
        titleLayout.setCompleteImage(R.mipmap.add_button);
        titleLayout.setOnCompleteIvClickListener(new TitleLayout.OnCompleteIvClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(getApplicationContext(), AddpersonActivity.class));
            }
        });
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SearchPersonActivity.class));
            }
        });
        // The second constructor argument is false here and true in SearchPersonActivity's result
        // list.
        adapter = new PManagerAdapter(getApplicationContext(), false);
        rePersons.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rePersons.setAdapter(adapter);
        adapter.setOnClickCallBack(new PManagerAdapter.OnClickCallBack() {
            @Override
            public void onClick(String id) {
                // The clicked row's id is passed under the "id" key.
                startActivity(new Intent(getApplicationContext(), PersonDetailActivity.class).putExtra("id", id));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume rather than once in initView. Coming back from the add,
        // search or detail screens therefore requests the list again.
        getData();
    }

    private void getData() {
        // The request is composed with the base class's bindRecycler() before subscribing.
        // BaseSubscriber receives this activity and the application context along with the
        // listener.
        HttpManager.getInstance().personList("")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PersonListBean>() {
                    @Override
                    public void onNext(PersonListBean o) {
                        adapter.setData(o.getPersonnerlList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the listener's default handling, and the adapter is
                        // not touched.
                        super.onError(e);

                    }
                }, this, getApplicationContext()));
    }
}
