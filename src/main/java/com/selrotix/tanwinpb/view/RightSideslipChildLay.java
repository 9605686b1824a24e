/*
 * Builds a side panel that shows a title and a list of agent conditions fetched over HTTP as soon
 * as the view is constructed. Tapping a row toggles that row and unchecks every other row, so at
 * most one row is checked at a time. Each tap is reported through onMeanCallBack with false. The
 * back image reports every checked item with true, or null when none is checked. The context must
 * be a ProgectListActivity, and setOnMeanCallBack must be called before the user taps, since the
 * callback is used without a null check.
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
import com.selrotix.tanwinpb.adapter.ScreenListAdapter;
import com.selrotix.tanwinpb.bean.ConditionAgentListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;

/**
 * 右侧选择界面子View
 */

public class RightSideslipChildLay extends FrameLayout{
    private Context mCtx;
    private String titlename;
    private ConditionAgentListBean conditionAgentListBean;
    private ScreenListAdapter screenListAdapter;
    private RecyclerView recyclerView;
    private ImageView meunBackIm;
    private TextView title;
    public interface onMeanCallBack{
        void isDisMess(ConditionAgentListBean.ListBean listBean,boolean isDismess);
    }
    /**
     * Set through setOnMeanCallBack and called with no null check from both click paths.
     */
    private onMeanCallBack meanCallBack;
    public RightSideslipChildLay(Context context,String titlenames) {
        super(context);
        mCtx=context;
        titlename=titlenames;
        initView();

    }



    private void initView() {
        // Inflates the layout into this FrameLayout itself, so the findViewById calls below search
        // its children.
        inflate(getContext(), R.layout.include_right_sideslip_child_layout, this);
        meunBackIm=findViewById(R.id.select_brand_back_im);
        meunBackIm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // no list loaded yet, so nothing selected
                meanCallBack.isDisMess(null, true);
            }
        });
        title=findViewById(R.id.title);
        title.setText(titlename);
        recyclerView=findViewById(R.id.recycler_view);
        // initView runs inside the constructor, before anything sets the bean, so this always
        // starts the fetch.
        if(conditionAgentListBean==null){
            getList();
        }else{
            setupList();
        }


    }

    private void getList(){
        // The context cast fails unless the panel lives in ProgectListActivity; bindRecycler ties
        // the request to that activity's lifecycle.
        HttpManager.getInstance().getConditionAgentList().compose(((ProgectListActivity)mCtx).bindRecycler())//绑定生命周期
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ConditionAgentListBean>() {
                    @Override
                    public void onNext(ConditionAgentListBean conditionAgentListBeans) {
                        conditionAgentListBean=conditionAgentListBeans;
                        // setupList builds the adapter and replaces the back-image listener that
                        // initView installed.
                        setupList();
                    }

                    // On error the list stays empty and only the back image answers, with nothing
                    // selected; resetFilter returns early.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }, null,mCtx));
    }

    private void setupList() {
        screenListAdapter=new ScreenListAdapter();
        final CustomLinearLayoutManager mgr = new CustomLinearLayoutManager(mCtx);
        mgr.setScrollEnabled(false);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setAdapter(screenListAdapter);
        screenListAdapter.setData(conditionAgentListBean.getList());
        screenListAdapter.setOnClickListener(new ScreenListAdapter.ClickListener() {
            @Override
            public void click(int position) {
                for (int i=0;i<conditionAgentListBean.getList().size();i++){
                    if (i==position){
                        // Toggles only the tapped row and clears the rest. For example, with A
                        // checked, tapping B leaves only B checked, and tapping B again leaves
                        // nothing checked.
                        conditionAgentListBean.getList().get(i).setCheck(!conditionAgentListBean.getList().get(i).isCheck());
                        // Reports the tapped item with its new state, including when it was just
                        // unchecked.
                        meanCallBack.isDisMess(conditionAgentListBean.getList().get(i),false);
                    }else {
                        conditionAgentListBean.getList().get(i).setCheck(false);
                    }
                }
                screenListAdapter.setData(conditionAgentListBean.getList());
            }
        });

        // Replaces the listener from initView now that a list exists to scan.
        meunBackIm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int dismiss=0;
                for (int i=0;i<conditionAgentListBean.getList().size();i++){
                    if (conditionAgentListBean.getList().get(i).isCheck()){
                        dismiss++;
                        meanCallBack.isDisMess(conditionAgentListBean.getList().get(i),true);
                    }
                }
                // With no checked rows, the caller still gets one dismiss call, with a null item.
                if (dismiss==0){
                    meanCallBack.isDisMess(null,true);
                }
            }
        });
    }

    /**
     * 重置筛选条件
     */
    public void resetFilter(){
        if(conditionAgentListBean==null||conditionAgentListBean.equals("")){
            return;
        }
            // An empty list skips the adapter refresh; otherwise every check is cleared and the
            // adapter is redrawn.
            if (conditionAgentListBean.getList().size()>0){
            for (int i=0;i<conditionAgentListBean.getList().size();i++){
                conditionAgentListBean.getList().get(i).setCheck(false);
            }
            screenListAdapter.setData(conditionAgentListBean.getList());
        }
    }
    public void setOnMeanCallBack(onMeanCallBack m){
        meanCallBack=m;
    }
}
