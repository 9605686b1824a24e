/*
 * Declares the callbacks a presenter calls on the task-center page: result lists for refresh or
 * load-more, batch results, salesman results, select-all state, and switching between data and
 * no-data views.
 */
package com.selrotix.tanwinpb.vimpl;

import com.selrotix.core.base.HttpView;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.List;

/**
 * 待办中心 page, as its presenter drives it.
 */
public interface TaskCenterV extends HttpView {

    /**
     * The boolean tells the view whether the list comes from a refresh.
     */
    void showRetrievalPop(List<TaskCenterBean.ListBean> list, boolean refresh);

    void onRefreshFinish();

    void onLoadingFinish();

    void onNext(TaskCenterBean bean, boolean isRefresh);

    void onBatchNext(TaskCenterBean bean, boolean isRefresh);

    void onSalesmanNext(SalesmanBean bean);

    void onPartnerSelectAll(boolean isSelectAll);

    void onOperationClick(String content);

    void reset();

    void hasDataSetView();

    void noDataSetView(String status);
}
