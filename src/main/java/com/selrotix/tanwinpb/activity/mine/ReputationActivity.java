/*
 * Shows a screen with only a title bar. getLayoutId supplies the layout, and initView gives the
 * bound title bar its activity and title text; no data is requested.
 */
package com.selrotix.tanwinpb.activity.mine;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 我的信誉
 */
public class ReputationActivity extends HttpActivity {


    @BindView(R.id.title_layout)
    TitleLayout titleLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reputation;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("我的信誉");
    }
}
