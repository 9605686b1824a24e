/*
 * Shows the progress nodes of one project as a non-scrolling list inside an OverScrollView, or a
 * no-data panel when the project has no nodes. newInstance stores the project id in the arguments,
 * which onCreate reads back, and keeps a reference to the shared pager. initView registers this
 * page's view with that pager and then requests the project detail. Taps on a node are passed
 * through to the ClickListener set by the hosting activity.
 */
package com.selrotix.tanwinpb.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.TraceListAdapter;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.WrapContentHeightViewPager;

import java.util.List;

/**
 * 电站订单进度
 */
public class PartnerPowerplantProcessFragment extends HttpFragment {

    @BindView(R.id.rvTrace)
    RecyclerView rvTrace;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;

    /**
     * Argument key for the project id; newInstance writes it and onCreate reads it.
     */
    private static final String KEY = "EXTRA";
    private String projectId;
    private TraceListAdapter adapter;
    private WrapContentHeightViewPager viewPager;

    public static PartnerPowerplantProcessFragment newInstance(String id, WrapContentHeightViewPager viewPager) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, id);
        PartnerPowerplantProcessFragment fragment = new PartnerPowerplantProcessFragment();
        fragment.setArguments(bundle);
        // The pager is kept as a plain field, not in the arguments, so a fragment recreated by the
        // system without newInstance has no pager. The null check in initView allows for that
        // case.
        fragment.viewPager = viewPager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, projectId stays null and is still sent in the detail request.
            projectId = arguments.getString(KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnerpowerplantprocess;
    }

    @Override
    public void initView() {
        if (viewPager != null) {
            // Registers this page's view under position 0, which matches this fragment's place as
            // the first page the activity adds.
            viewPager.setObjectForPosition(mFragmentView, 0);
        }
        initData();
    }

    private void initData() {
        HttpManager.getInstance().projectDetail(projectId)
                .compose(this.<ProjectDetailBean>bindRecycler())
                .subscribe(new BaseSubscriber<ProjectDetailBean>(new HttpOnNextListener<ProjectDetailBean>() {
                               @Override
                               public void onNext(ProjectDetailBean bean) {
                                   // A null or empty node list takes the no-data branch, which
                                   // hides the OverScrollView that holds the list.
                                   if (bean.getNodeList() == null || bean.getNodeList().equals("") || bean.getNodeList().size() <= 0) {
                                       no_data.setVisibility(View.VISIBLE);
                                       overScrollView.setVisibility(View.GONE);
                                   } else {
                                       no_data.setVisibility(View.GONE);
                                       overScrollView.setVisibility(View.VISIBLE);
                                       List<ProjectDetailBean.NodeListBean> datas = bean.getNodeList();
                                       ProjectDetailBean.NodeListBean finalBean = datas.get(0);
                                       adapter = new TraceListAdapter(getActivity(), datas);
                                       // Vertical scrolling is turned off here and nested
                                       // scrolling is disabled below, so the list does not scroll
                                       // by itself and the enclosing OverScrollView scrolls all
                                       // rows together.
                                       RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                                           @Override
                                           public boolean canScrollVertically() {
                                               return false;
                                           }
                                       };
                                       rvTrace.setLayoutManager(layoutManager);
                                       rvTrace.setAdapter(adapter);
                                       rvTrace.setNestedScrollingEnabled(false);
                                   }
                                   // no adapter exists when the node list is empty
                                   if (adapter != null) {
                                       adapter.setOnClickListener(new TraceListAdapter.ClickListener() {
                                           @Override
                                           public void click(int position) {
                                               // The adapter's value is forwarded unchanged, and
                                               // the activity treats it as the button type for the
                                               // assignee lookup. clickListener is read at tap
                                               // time, so it only needs to be set before the first
                                               // tap.
                                               clickListener.click(position);
                                           }
                                       });
                                   }
                               }
                           }
                        , null, getActivity()));
    }

    /**
     * Set by the hosting activity through setOnClickListener. Each fragment holds one listener,
     * and a later call replaces the earlier one.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        void click(int type);
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
