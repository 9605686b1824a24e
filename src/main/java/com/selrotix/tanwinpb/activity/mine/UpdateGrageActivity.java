/*
 * Screen with a single button that sends a grade update request through HttpManager. On success it
 * shows a confirmation message and finishes; the title bar is set up in initView and the layout
 * comes from getLayoutId.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.SignContractBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

public class UpdateGrageActivity extends HttpActivity {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_grage;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("提升等级");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is typed as SignContractBean, but only its arrival matters, because
                // onNext never reads the body.
                HttpManager.getInstance().updategrade().compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<SignContractBean>() {
                    @Override
                    public void onNext(SignContractBean o) {
                        showMsg("申请成功");
                        finish();
                    }
                },UpdateGrageActivity.this,UpdateGrageActivity.this));
            }
        });
    }
}
