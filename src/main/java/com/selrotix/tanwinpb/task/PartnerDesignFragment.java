/*
 * Shows the design details of one project: capacity and device demand text, a three-column grid of
 * design file photos, and a supplier table. newInstance stores the project ID, onCreate reads it,
 * and initView starts one designInfo request and configures three RecyclerViews with non-scrolling
 * layout managers. The response either shows the empty view when isHasPlan is false, or fills the
 * texts and the photo grid, plus the supplier table inside the orderMaterial card when suppliers
 * exist.
 */
package com.selrotix.tanwinpb.task;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.DesignInfoRejectListAdapter;
import com.selrotix.tanwinpb.adapter.PhotosSelectsRvAdapter;
import com.selrotix.tanwinpb.adapter.TableAdapter;
import com.selrotix.tanwinpb.bean.DesignInfoBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计
 */
public class PartnerDesignFragment extends HttpFragment {
    private static final String KEY = "EXTRA";
    @BindView(R.id.installedcapacity_et)
    TextView installedcapacity_et;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.edit_text)
    TextView edit_text;
    @BindView(R.id.top_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler;
    @BindView(R.id.recycler_table)
    RecyclerView recycler_table;
    @BindView(R.id.OverScrollView)
    ScrollView OverScrollView;
    @BindView(R.id.orderMaterial)
    CardView orderMaterial;
    private String projectId;
    private DesignInfoRejectListAdapter rejectListAdapter;
    private PhotosSelectsRvAdapter rvAdapter;

    /**
     * The outer pager is kept only as a field, so it is null when the fragment is rebuilt from its
     * arguments alone; initView checks for that.
     */
    private WrapContentHeightViewPager viewPager;

    private TableAdapter adapter;

    public static PartnerDesignFragment newInstance(String image, WrapContentHeightViewPager viewPager) {

        Bundle args = new Bundle();
        args.putString(KEY, image);
        PartnerDesignFragment fragment = new PartnerDesignFragment();
        fragment.setArguments(args);
        fragment.viewPager = viewPager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString(KEY);
        }
    }

    @Override
    public void initView() {
        if (viewPager != null) {
            // Registers this fragment's root view with the outer pager at index 3.
            viewPager.setObjectForPosition(mFragmentView, 3);
        }
        initData();
        initGridView();
        initCreditReject();
        initTable();
    }

    private void initTable() {


        adapter = new TableAdapter(getActivity());
        // Vertical scrolling is switched off both by this override and by setScrollEnabled, so the
        // table itself never scrolls.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setScrollEnabled(false);
        recycler_table.setLayoutManager(linearLayoutManager);
        recycler_table.setAdapter(adapter);

    }

    private void initGridView() {
        rvAdapter = new PhotosSelectsRvAdapter();
        // Three columns; scrolling and nested scrolling are both off, so the grid does not scroll
        // on its own inside the page.
        CustomGridLayoutManager managers = new CustomGridLayoutManager(getActivity(), 3);
        managers.setScrollEnabled(false);
        recycler.setLayoutManager(managers);
        recycler.setAdapter(rvAdapter);
        recycler.setNestedScrollingEnabled(false);
    }

    private void initCreditReject() {
        rejectListAdapter = new DesignInfoRejectListAdapter();
        // Non-scrolling like the grid, with nested scrolling disabled below, so this list takes no
        // scroll gestures of its own.
        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager1.setScrollEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setAdapter(rejectListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setPhotos(DesignInfoBean Bean) {
        // Collects each design file URL in list order, so two files give a two-item list, and
        // hands them to the grid together with the bean's attType; an empty file list gives an
        // empty grid.
        List<DesignInfoBean.DesignFilesBean> list_data = Bean.getDesignFiles();
        ArrayList<String> photos = new ArrayList<>();
        for (DesignInfoBean.DesignFilesBean hint : list_data) {
            photos.add(hint.getUrl());
        }
        rvAdapter.setPhotos(photos, Bean.getAttType());
    }


    private void initData() {
        echoCredit(projectId);


    }

    private void echoCredit(String id) {
        HttpManager.getInstance()
                .designInfo(id)
                .compose(this.<DesignInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<DesignInfoBean>() {
                    @Override
                    public void onNext(final DesignInfoBean result) {
                        // With no plan only the empty view is shown; the texts, grid and table are
                        // not touched, so they keep whatever they held before.
                        if (result.isHasPlan() == false) {
                            no_data.setVisibility(View.VISIBLE);
                            OverScrollView.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.GONE);
                            OverScrollView.setVisibility(View.VISIBLE);
                            setData(result);
                            setPhotos(result);
                            List<DesignInfoBean.SupplierListBean> list = result.getSupplierList();
                            // The supplier card is shown only for a non-empty supplier list; an
                            // empty list hides it and leaves the table adapter's earlier data in
                            // place.
                            if (list.size() > 0) {
                                orderMaterial.setVisibility(View.VISIBLE);
                                adapter.setData(result.getSupplierList());

                            } else {
                                orderMaterial.setVisibility(View.GONE);
                            }
                        }
                    }
                }, this, getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnerdesign;
    }

    private void setData(DesignInfoBean Bean) {
        installedcapacity_et.setText(Bean.getCapacity());
        edit_text.setText(Bean.getDeviceDemand());

    }
}
