/*
 * Shows a paged, pull-to-refresh list of distribution partners and opens the ratio screen for a
 * tapped partner. initView sets up the title, the adapter and the tap callback.
 * setPtrFrameAttribute then configures the refresh layout and posts an automatic refresh. Each
 * refresh or load-more event updates pageNo and calls msgList, whose response replaces the
 * adapter's data, appends to it or marks the list as exhausted, and then ends the refresh
 * animation. pageNo is shared by the listener and the error path, which rolls it back after a
 * failed load-more.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.DistributionPartnerAdapter;
import com.selrotix.tanwinpb.bean.DistributionPartnerBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

/**
 * Describe:分销伙伴
 */
public class DistributionPartnerActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;

    private DistributionPartnerAdapter adapter;
    /**
     * Number of the last requested page, starting at 1. Pull-down resets it to 1, and each
     * load-more increments it before sending the request.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distributionpartner;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("分销伙伴");
        adapter = new DistributionPartnerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnClickCallBack(new DistributionPartnerAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position, int partnerId) {
                // The partner id travels as the "partnerId" int extra, which the ratio screen
                // reads with -1 as its default.
                Intent intent = new Intent(DistributionPartnerActivity.this, DistributionProportionActivity.class);
                intent.putExtra("partnerId", partnerId);
                startActivity(intent);
            }
        });
        setPtrFrameAttribute();
    }

    /**
     * 分页加载伙伴列表
     */
    private void msgList(int pageNo, boolean isRefresh) {
        HttpManager.getInstance().getDistributionPartner(pageNo)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<DistributionPartnerBean>() {

                    @Override
                    public void onNext(DistributionPartnerBean bean) {
                        // isRefresh separates a pull-down, which replaces the list, from a
                        // load-more, which appends to it.
                        if (isRefresh) {
                            // A fresh first page clears any earlier no-more-data flag so that
                            // loading more works again after a refresh.
                            ptr_frame.setEnableNoMoreData(false);
                            adapter.setData(bean.getList());
                            ptr_frame.refreshComplete();
                        } else {
                            // During load-more an empty page means the end was reached: the footer
                            // switches to its no-more-data state and nothing is appended.
                            if (bean.getList().size() == 0) {
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            } else {
                                adapter.addDate(bean.getList());
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isRefresh) {
                            // Undoes the increment made in onRefreshBegin so the next load-more
                            // asks for the same page again. For example, a failed request for page
                            // 3 leaves pageNo at 2, and the retry requests page 3. A failed
                            // refresh leaves pageNo at 1.
                            DistributionPartnerActivity.this.pageNo--;
                        }
                        // Runs after both kinds of failure so the header or footer does not stay
                        // in its loading state.
                        ptr_frame.refreshComplete();
                    }
                }, null, this));

    }

    /**
     * 设置下拉刷新属性
     */
    private void setPtrFrameAttribute() {
        final ClassicHeader header = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(header);

        final ClassicFooter footer = new ClassicFooter<>(ptr_frame.getContext());
        ptr_frame.setFooterView(footer);
        ptr_frame.setResistanceOfFooter(2.0f);//滑动阻力因子。用于限制底部滑动距离
        ptr_frame.setResistanceOfFooter(2.0f);
        ptr_frame.setRatioToRefresh(1.4f);//用于达到刷新状态的比例
        ptr_frame.setDurationToCloseHeader(800);
        ptr_frame.setDurationToCloseFooter(500);
        ptr_frame.setDurationOfBackToKeepHeader(800);
        ptr_frame.setDurationOfBackToKeepFooter(500);
        // Load-more fires on reaching the bottom of the list, but not while the list is shorter
        // than the screen.
        ptr_frame.setEnableAutoLoadMore(true);
        ptr_frame.setDisableLoadMore(false);
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        //自动刷新
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // isRefresh is true for a pull-down from the header and false for a load-more from
                // the footer.
                if (isRefresh) {
                    pageNo = 1;
                    msgList(pageNo, true);
                } else {
                    pageNo++;
                    msgList(pageNo, false);
                }
            }


        });
    }
}
