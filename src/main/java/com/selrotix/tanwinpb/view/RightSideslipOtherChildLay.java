/*
 * Builds a filter sub-panel that loads a salesman list for one agent user id and lets the user
 * pick one entry from it. setAgentUserId triggers getList, whose network result is stored in
 * conditionAgentListBean and handed to setupList, which wires the RecyclerView adapter and
 * replaces the back-button handler. Item taps and the back button both report through the
 * onMeanOtherCallBack set with setOnMeanCallBack, so that callback must be registered before the
 * user interacts with the panel.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.ProgectListActivity;
import com.selrotix.tanwinpb.adapter.ScreenOtherListAdapter;
import com.selrotix.tanwinpb.bean.ConditionAgentListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;

public class RightSideslipOtherChildLay extends FrameLayout {

    private Context mCtx;
    private String titlename;
    private TextView title;
    private ImageView meunBackIm;
    private ScreenOtherListAdapter screenListAdapter;
    private RecyclerView recyclerView;
    private String agentUserId;

    public RightSideslipOtherChildLay(Context context, String title) {
        super(context);
        mCtx = context;
        titlename = title;
        initView();
    }

    private onMeanOtherCallBack meanCallBack;

    private ConditionAgentListBean conditionAgentListBean;

    private void initView() {
        inflate(getContext(), R.layout.include_right_sideslip_child_layout, this);
        meunBackIm = findViewById(R.id.select_brand_back_im);
        // This listener stays in place until setupList runs, and setupList then swaps in one that
        // reports the checked entries.
        meunBackIm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // no list loaded yet, so nothing selected
                meanCallBack.isDisMess(null, true);
            }
        });
        title = findViewById(R.id.title);
        title.setText(titlename);
        recyclerView = findViewById(R.id.recycler_view);
        if (conditionAgentListBean == null) {
            if (agentUserId != null) {
                getList();
            }
        } else {
            setupList();
        }
    }

    /**
     * A request goes out only when the id changes. The first call always fetches, a call with the
     * same id does nothing, and a different id refetches and replaces the list; setting "a", then
     * "a" again, then "b" sends two requests.
     */
    public void setAgentUserId(String agentUserId) {
        if (this.agentUserId != null) {
            if (!this.agentUserId.equals(agentUserId)) {
                this.agentUserId = agentUserId;
                getList();
            }
        } else {
            this.agentUserId = agentUserId;
            getList();
        }
    }

    private void getList() {
        // The request is bound to the host's lifecycle through bindRecycler, so the context given
        // to the constructor must be a ProgectListActivity or this cast throws ClassCastException.
        HttpManager.getInstance().getConditionSalesmanList(agentUserId)
                .compose(((ProgectListActivity) mCtx).bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ConditionAgentListBean>() {
                    @Override
                    public void onNext(ConditionAgentListBean conditionBean) {
                        conditionAgentListBean = conditionBean;
                        setupList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, null, mCtx));
    }

    private void setupList() {
        screenListAdapter = new ScreenOtherListAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mCtx);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(screenListAdapter);
        screenListAdapter.setData(conditionAgentListBean.getList());
        screenListAdapter.setOnClickListener(new ScreenOtherListAdapter.ClickListener() {
            @Override
            public void click(int position) {
                // Makes the list single-select: the tapped entry's flag is toggled and every other
                // entry is cleared. With entry 1 checked, tapping entry 1 leaves none checked and
                // tapping entry 2 leaves only entry 2 checked; either way the tapped entry is
                // reported with isdis false, whatever its new state.
                for (int i = 0; i < conditionAgentListBean.getList().size(); i++) {
                    if (i == position) {
                        conditionAgentListBean.getList().get(i).setCheck(!conditionAgentListBean.getList().get(i).isCheck());
                        meanCallBack.isDisMess(conditionAgentListBean.getList().get(i), false);
                    } else {
                        conditionAgentListBean.getList().get(i).setCheck(false);
                    }
                }
                screenListAdapter.setData(conditionAgentListBean.getList());
            }
        });
        meunBackIm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports each checked entry with isdis true. Item taps keep at most one entry
                // checked, so this normally fires once, or falls through to a single null report.
                int count = 0;
                for (int i = 0; i < conditionAgentListBean.getList().size(); i++) {
                    if (conditionAgentListBean.getList().get(i).isCheck()) {
                        count++;
                        meanCallBack.isDisMess(conditionAgentListBean.getList().get(i), true);
                    }
                }
                // nothing selected
                if (count == 0) {
                    meanCallBack.isDisMess(null, true);
                }
            }
        });
    }

    /**
     * Clears every check flag and redraws without calling the callback; it does nothing before a
     * list has loaded or when the list is empty.
     */
    public void resetFilter() {
        if (conditionAgentListBean != null && !conditionAgentListBean.equals("") && conditionAgentListBean.getList().size() > 0) {
            for (int i = 0; i < conditionAgentListBean.getList().size(); i++) {
                conditionAgentListBean.getList().get(i).setCheck(false);
            }
            screenListAdapter.setData(conditionAgentListBean.getList());
        }
    }

    public void setOnMeanCallBack(onMeanOtherCallBack m) {
        this.meanCallBack = m;
    }

    /**
     * object is the chosen entry, or null when none is chosen; isdis is true for reports from the
     * back button and false for reports from item taps.
     */
    public interface onMeanOtherCallBack {
        void isDisMess(ConditionAgentListBean.ListBean object, boolean isdis);
    }
}
