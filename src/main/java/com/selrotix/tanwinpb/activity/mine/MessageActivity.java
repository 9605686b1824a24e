/*
 * Shows a notification screen: a title bar with a title and a "clear" action above a vertical list
 * backed by a JueseAdapter. getLayoutId names the layout, and initView configures both bound
 * views.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.JueseAdapter;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MessageActivity extends HttpActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.message_list)
    RecyclerView messageList;
    JueseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // initView dereferences titleLayout and messageList, so both must already be bound when it
        // runs.
        titleLayout.setActivity(this);
        titleLayout.setTitle("通知中心");
        titleLayout.setComplete("清空");
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {

            }
        });
        adapter=new JueseAdapter(getApplicationContext());
        // A LinearLayoutManager built with only a context lays items out vertically, one per row.
        messageList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        messageList.setAdapter(adapter);
    }
}
