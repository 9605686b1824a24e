/*
 * Lists operation tasks in a pull-to-refresh RecyclerView and opens a detail or map screen for a
 * tapped row. Every load goes through getTaskCenterList, which requests one page of the project
 * list with empty status and keyword and isBatch "0". A refresh replaces projectListBeans with the
 * response, a load-more appends to it, and the adapter then receives the whole list. pageNo is the
 * shared paging cursor: onResume and onRefresh reset it to 1, and onLoad increments it before
 * asking for that page. The item callbacks index into projectListBeans, so row positions must line
 * up with that list.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selrotix.core.SwipeBackBase.widget.SwipeBackLayout;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.TroubleshootingActivity;
import com.selrotix.tanwinpb.activity.calendar.MarkMapActivity;
import com.selrotix.tanwinpb.adapter.OperationsTaskAdapter;
import com.selrotix.tanwinpb.bean.CalendarListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.utils.BarUtils;
import com.selrotix.tanwinpb.utils.RefreshUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des:运营任务
 */
public class OperationsTaskActivity extends HttpActivity implements RefreshUtil.OnRefreshListener, OperationsTaskAdapter.OnTaskItemClickListener {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.operations_task_rv)
    RecyclerView rv;
    private OperationsTaskAdapter adapter;
    @BindView(R.id.refresh_trl)
    TwinklingRefreshLayout refreshTrl;
    /**
     * Last page requested. Reset to 1 on refresh and resume, and raised by one on each load-more.
     */
    private int pageNo;
    private List<TaskCenterBean.ListBean> projectListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operations_task;
    }

    @Override
    protected void initView() {
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                // Recolours the status bar with the given colour at full alpha (255) as soon as a
                // swipe-back edge is touched.
                BarUtils.setColorForSwipeBack(OperationsTaskActivity.this, Color.parseColor("#3164FF"), 255);
            }

            @Override
            public void onScrollOverThreshold() {

            }
        });
        SinaRefreshView headerView = new SinaRefreshView(OperationsTaskActivity.this);
        LoadingView loadView = new LoadingView(OperationsTaskActivity.this);
        refreshTrl.setHeaderView(headerView);
        refreshTrl.setBottomView(loadView);
        // This activity implements RefreshUtil.OnRefreshListener, and its onRefresh and onLoad
        // below drive the paging.
        refreshTrl.setOnRefreshListener(new RefreshUtil(this));
        titleLayout.setActivity(this);
        titleLayout.setTitle("任务列表");
        adapter = new OperationsTaskAdapter();
        adapter.setOnTaskItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        getTaskCenterList("", "", "1", "0", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so that a later onLoad continues from page 2 after the user returns to this
        // screen.
        pageNo = 1;
        getTaskCenterList("", "", "1", "0", true);
    }

    @Override
    public void onRefresh() {
        //获取数据
        pageNo = 1;
        getTaskCenterList("", "", "1", "0", true);
    }

    @Override
    public void onLoad() {
        //获取数据
        pageNo++;
        // Example: after a refresh pageNo is 1, so the first load-more asks for page "2" and
        // appends its rows.
        getTaskCenterList("", "", String.valueOf(pageNo), "0", false);
    }

    /**
     * The pageNo parameter is a string and shadows the field. isRefresh decides whether the result
     * replaces or extends projectListBeans, and which refresh indicator is stopped.
     */
    public void getTaskCenterList(String status, String keyword, String pageNo, String isBatch, boolean isRefresh) {
        HttpManager.getInstance().projectList(status, keyword, pageNo, isBatch)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<TaskCenterBean>() {
                    @Override
                    public void onNext(TaskCenterBean bean) {
                        if (isRefresh) {
                            // The response's own list becomes projectListBeans, so later
                            // load-mores append into that same list object.
                            projectListBeans = bean.getList();
                            refreshTrl.finishRefreshing();
                        } else {
                            projectListBeans.addAll(bean.getList());
                            refreshTrl.finishLoadmore();
                        }
                        // Both paths pass the full accumulated list, not just the newly fetched
                        // page.
                        adapter.addData(projectListBeans);
                    }
                }, this, this));
    }

    /**
     * A task opens its troubleshooting screen, which reads the row under "bean".
     */
    @Override
    public void onItemClick(int pos) {
        startActivity(new Intent(this, TroubleshootingActivity.class).putExtra("bean", projectListBeans.get(pos)));
    }

    @Override
    public void onItemLocationClick(int pos) {
        // Any exception, such as a position outside projectListBeans, is caught and ignored, so
        // the tap does nothing.
        try {
            TaskCenterBean.ListBean projectListBean = projectListBeans.get(pos);
            // Address, project id, owner name and phone and the location are copied into the
            // calendar bean that MarkMapActivity reads under "CalendarListBean".
            CalendarListBean.ListBean calendarListBean = new CalendarListBean.ListBean();
            calendarListBean.setAddress(projectListBean.getAddress());
            calendarListBean.setProjectId(projectListBean.getProjectId());
            calendarListBean.setOwnerName(projectListBean.getOwnerName());
            calendarListBean.setOwnerPhone(projectListBean.getOwnerPhone());
            calendarListBean.setLatitude(projectListBean.getLatitude());
            calendarListBean.setLongitude(projectListBean.getLongitude());
            startActivity(new Intent(OperationsTaskActivity.this, MarkMapActivity.class)
                    .putExtra("CalendarListBean", calendarListBean));
        } catch (Exception e) {
        }
    }
}
