/*
 * Shows a paged list of tasks in a pull-to-refresh RecyclerView, without batch actions. The extra
 * from newInstance becomes title and is sent with each list request. The refresh layout's listener
 * drives getData: a pull reloads page 1 and sets it as the adapter's data, and a load-more fetches
 * the next page and passes it to addDate. A failed load-more rolls pageNo back.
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
import com.selrotix.tanwinpb.adapter.TaskPageCAdapter;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.http.HttpManager;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class PageFragmentC extends HttpFragment {
    private static final String KEY = "EXTRA";
    private View mView;

    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;

    private TaskPageCAdapter taskPageCAdapter;

    /**
     * Page last requested. A failed load-more steps it back so the same page is retried.
     */
    private int pageNo = 1;
    private String title;

    public static PageFragmentC newInstance(String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, extra);
        PageFragmentC fragment = new PageFragmentC();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_fragment_a;
    }

    @Override
    public void initView() {
        setPtrFrameAttribute();
        initRecycler();
    }

    private void initRecycler() {
        taskPageCAdapter = new TaskPageCAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(taskPageCAdapter);
        taskPageCAdapter.setOnItemClickListener(new TaskPageCAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaskListBean.ListBean bean, int position, int buttonType) {
            }
        });
    }

    private void getData(int pageNo, boolean isRefresh) {
        HttpManager.getInstance().taskList("" + pageNo, title)
                .compose(this.<TaskListBean>bindRecycler())
                .subscribe(new BaseSubscriber<TaskListBean>(new HttpOnNextListener<TaskListBean>() {
                    @Override
                    public void onNext(TaskListBean taskListBean) {
                        if (isRefresh) {
                            // An empty first page shows the empty view and completes the refresh,
                            // keeping the refresh layout available for another pull.
                            if (taskListBean.getList().size() == 0) {
                                taskPageCAdapter.setData(taskListBean.getList());
                                ptr_frame.refreshComplete();
                                no_data.setVisibility(View.VISIBLE);
                                ptr_frame.setVisibility(View.VISIBLE);
                            } else {
                                taskPageCAdapter.setData(taskListBean.getList());
                                ptr_frame.refreshComplete();

                                // A non-empty first page hides any empty view left by an earlier
                                // empty result.
                                no_data.setVisibility(View.GONE);
                                ptr_frame.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty later page marks the end of the data. The next pull clears
                            // that mark in onRefreshBegin.
                            if (taskListBean.getList().size() == 0) {
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            } else {
                                taskPageCAdapter.addDate(taskListBean.getList());
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the increment from onRefreshBegin. For example, a failed page
                        // 2 leaves pageNo at 1, and the next load-more asks for 2 again.
                        if (!isRefresh) {
                            PageFragmentC.this.pageNo--;
                        }
                        // Called on every result path so the header or footer leaves its loading
                        // state.
                        ptr_frame.refreshComplete();
                    }
                }, null, getActivity()));
    }

    /**
     * 设置头部
     */
    private void setPtrFrameAttribute() {
        ClassicHeader header = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(header);
        ClassicFooter footer = new ClassicFooter<>(ptr_frame.getContext());
        ptr_frame.setFooterView(footer);

        ptr_frame.setResistanceOfHeader(2.0f);
        ptr_frame.setResistanceOfFooter(2.0f);
        ptr_frame.setRatioToRefresh(1.2f);
        ptr_frame.setDurationToCloseHeader(600);
        ptr_frame.setDurationToCloseFooter(600);
        ptr_frame.setDurationOfBackToKeepHeader(600);
        ptr_frame.setDurationOfBackToKeepFooter(600);
        ptr_frame.setEnableAutoLoadMore(true);
        ptr_frame.setDisableLoadMore(false);
        // Load-more starts on its own at the end of the list, except while the items do not fill
        // the view.
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        // Posting delays the first autoRefresh until the view's queue runs it, after setup has
        // returned. It calls onRefreshBegin(true), which loads page 1.
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });

        // Maps drag movement through a power curve. Since 0.78125 equals 1/1.28, each exponent
        // undoes the other. For a status other than 1 or 2, an offset of 32 becomes 32^0.78125 *
        // 2, about 30.
        ptr_frame.setIndicatorOffsetCalculator(new IIndicator.IOffsetCalculator() {
            @Override
            public float calculate(int status, int currentPos, float offset) {
                if (status == 2) {
                    if (offset < 0.0f) {
                        return offset;
                    } else {
                        // For status 2, the current position goes back through the inverse curve
                        // before offset is added. currentPos 100 with offset 0 gives
                        // (50^1.28)^0.78125 * 2 - 100 = 0. Note that currentPos / 2 is integer
                        // division.
                        return (float) Math.pow(Math.pow(currentPos / 2, 1.28) + offset, 0.78125) * 2 - currentPos;
                    }
                } else if (status == 1) {
                    // Math.max keeps the base non-negative, since Math.pow of a negative base with
                    // this fractional exponent gives NaN.
                    return -((float) Math.pow(Math.max(0, Math.pow(currentPos / 2, 1.28) - offset), 0.78125) * 2 - currentPos);
                } else {
                    if (offset > 0.0f) {
                        return (float) Math.pow(offset, 0.78125) * 2;
                    } else if (offset < 0.0f) {
                        return -(float) Math.pow(-offset, 0.78125) * 2;
                    }
                }
                // Reached only for a status other than 1 or 2 with a zero or NaN offset, which is
                // returned as is.
                return offset;
            }
        });
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                if (isRefresh) {
                    pageNo = 1;
                    // A pull clears the no-more-data mark here, before the request, so load-more
                    // works again after the end of the data was reached.
                    ptr_frame.setEnableNoMoreData(false);
                    getData(pageNo, true);
                } else {
                    pageNo++;
                    getData(pageNo, false);
                }
            }
        });
    }
}
