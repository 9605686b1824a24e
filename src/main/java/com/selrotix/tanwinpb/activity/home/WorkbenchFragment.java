/*
 * initView reads the optional qualification argument, sets up a three-column grid whose taps go to
 * open, then starts the button request. The response replaces the adapter's data, while
 * BaseSubscriber reports loading start and end to this fragment. open maps each numeric button
 * type to its screen and passes buttonUrl on where the screen takes one. Any other type falls back
 * to the web page screen or a not-yet-open message.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.HetongActivity;
import com.selrotix.tanwinpb.activity.mine.InviteDistributionActivity;
import com.selrotix.tanwinpb.activity.mine.PersonManagerActivity;
import com.selrotix.tanwinpb.adapter.WorkbenchAdapter;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.WorkbenchBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.task.NewSingleActivity;

/**
 * 工作台 tab: the buttons the server grants the user, each opening the screen it names; the
 * qualification state's message (argument "aptitudeStateBean") shows above them.
 */
public class WorkbenchFragment extends HttpFragment {

    private WorkbenchAdapter adapter;

    public static WorkbenchFragment newInstance() {
        return new WorkbenchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void initView() {
        // Arguments may be absent, since newInstance sets none; the hint then keeps whatever
        // visibility the layout gives it.
        AptitudeStateBean aptitudeStateBean = getArguments() == null ? null
                : (AptitudeStateBean) getArguments().getParcelable("aptitudeStateBean");
        TextView hint = (TextView) getView().findViewById(R.id.workbench_hint);
        // A null or empty message also leaves the hint untouched.
        if (aptitudeStateBean != null && !TextUtils.isEmpty(aptitudeStateBean.getMessage())) {
            hint.setText(aptitudeStateBean.getMessage());
            hint.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        // Three buttons per row: seven buttons fill two rows and put one in the third.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new WorkbenchAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WorkbenchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int buttonType, String buttonUrl) {
                // position is not used; only the button's type and url decide what opens.
                open(buttonType, buttonUrl);
            }
        });
        initData();
    }

    private void initData() {
        HttpManager.getInstance().getWorkbenchInfo().compose(bindRecycler())
                .subscribe(new BaseSubscriber<WorkbenchBean>(new HttpOnNextListener<WorkbenchBean>() {
                    @Override
                    public void onNext(WorkbenchBean workbenchBean) {
                        // Each response replaces the whole button list rather than adding to it.
                        adapter.setData(workbenchBean.getButtons());
                    }
                }, this, getActivity()));
    }

    /**
     * Opens the screen of a button by its type (see WorkbenchEnum); a button the app has no screen
     * for opens its url, if it has one.
     */
    private void open(int buttonType, String buttonUrl) {
        // Types 50 and 60 have no case and fall to the default, as does any type not listed here.
        switch (buttonType) {
            case 10://我的项目
                startActivity(new Intent(getActivity(), ProgectListActivity.class));
                break;
            case 20://团队管理
                startActivity(new Intent(getActivity(), PersonManagerActivity.class));
                break;
            case 30://设备采购
                // Only device purchase and pricing pass buttonUrl on to their screens.
                startActivity(new Intent(getActivity(), EquipmentProcurementActivity.class).putExtra("url", buttonUrl));
                break;
            case 40://资料下载
                startActivity(new Intent(getActivity(), HetongActivity.class));
                break;
            case 70://我要报单
                startActivity(new Intent(getActivity(), NewSingleActivity.class));
                break;
            case 80://报单价格
                startActivity(new Intent(getActivity(), EntrypPriceActivity.class).putExtra("url", buttonUrl));
                break;
            case 90://邀人赚钱
                startActivity(new Intent(getActivity(), InviteDistributionActivity.class));
                break;
            default:
                // For example, type 100 with a url opens it in BannerInfoActivity; with a null or
                // empty url it shows 暂未开通 instead.
                if (!TextUtils.isEmpty(buttonUrl)) {
                    startActivity(new Intent(getActivity(), BannerInfoActivity.class).putExtra("url", buttonUrl));
                } else {
                    showMsg("暂未开通");
                }
                break;
        }
    }
}
