/*
 * Shows the user's real-name verification result. initView sets the title and starts one request.
 * The response decides which of two panels is visible: the name and ID number when verified, or
 * the empty panel otherwise.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.CertificationBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

public class CertificationActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.has_data)
    RelativeLayout has_data;
    @BindView(R.id.no_data)
    LinearLayout no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("实名认证");
        initData();
    }

    private void initData() {
        HttpManager.getInstance().getCertification()
                .compose(this.<CertificationBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<CertificationBean>() {
                    @Override
                    public void onNext(CertificationBean o) {
                        // The match is exact, so any other status text shows the empty panel, and
                        // name and ID are left as they are.
                        if (o.getStatus().equals("已认证")){
                            has_data.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            name.setText(o.getName());
                            id_card.setText(o.getIdNo());
                        }else {
                            has_data.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }, this, this));
    }
}
