/*
 * Paging is driven by the refresh layout. initView wires a listener that resets or advances pageNo
 * and calls msgList, then posts autoRefresh so the first page loads once the layout is up. msgList
 * fetches one page, and its subscriber replaces or appends the adapter's rows, toggles the empty
 * view and the no-more-data footer, and ends the refresh in both outcomes. A failed load-more
 * rolls pageNo back, so the next attempt asks for the same page.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.NoticeCenterRvAdapter;
import com.selrotix.tanwinpb.bean.MsgListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * 消息中心: the user's messages and notices, newest page first; pulling down reloads, scrolling to
 * the end loads the next page.
 */
public class NoticeCenterActivity extends HttpActivity {

    private SmoothRefreshLayout ptrFrame;
    private View noData;
    private NoticeCenterRvAdapter adapter;
    /**
     * The page last requested. A pull-down sets it to 1, each load-more raises it first, and a
     * failed load-more lowers it again; after pages 1 and 2, a failed third load leaves it at 2.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_center;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("消息中心");
        noData = findViewById(R.id.no_data);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new NoticeCenterRvAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ptrFrame = (SmoothRefreshLayout) findViewById(R.id.ptr_frame);
        ptrFrame.setHeaderView(new ClassicHeader<IIndicator>(this));
        ptrFrame.setFooterView(new ClassicFooter<IIndicator>(this));
        ptrFrame.setEnableAutoLoadMore(true);
        // Keeps load-more from firing while the rows don't fill the screen, so a short first page
        // doesn't at once ask for page 2.
        ptrFrame.setDisableLoadMoreWhenContentNotFull(true);
        ptrFrame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                if (isRefresh) {
                    pageNo = 1;
                } else {
                    pageNo++;
                }
                msgList(pageNo, isRefresh);
            }
        });
        // Starts the first pull-down refresh, which loads page 1 through the listener above.
        ptrFrame.post(new Runnable() {
            @Override
            public void run() {
                ptrFrame.autoRefresh();
            }
        });
    }

    private void msgList(int pageNo, final boolean isRefresh) {
        HttpManager.getInstance().msgList("", String.valueOf(pageNo)).compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MsgListBean>() {
                    @Override
                    public void onNext(MsgListBean bean) {
                        // A null list from the server counts as empty, so the branches below never
                        // see null.
                        ArrayList<MsgListBean.ListBean> list = bean.getList() == null
                                ? new ArrayList<MsgListBean.ListBean>() : new ArrayList<>(bean.getList());
                        if (isRefresh) {
                            adapter.setData(list);
                            noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            // A refresh clears an earlier end-of-list state, so load-more works
                            // again after the list is reloaded.
                            ptrFrame.setEnableNoMoreData(false);
                        } else if (list.isEmpty()) {
                            ptrFrame.setEnableNoMoreData(true);
                        } else {
                            adapter.addDate(list);
                        }
                        ptrFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed load-more steps pageNo back; a failed refresh keeps it at
                        // 1.
                        if (!isRefresh) {
                            NoticeCenterActivity.this.pageNo--;
                        }
                        ptrFrame.refreshComplete();
                    }
                }, null, this));
    }
}
