package com.selrotix.tanwinpb.vimpl;

import com.selrotix.core.base.HttpView;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;

import java.util.List;

/**
 * Project node detail page, as its presenter drives it.
 */
public interface ProjectNodeDetailV extends HttpView {

    /**
     * Gets the node list held in a ProjectDetailBean; the salesman list arrives separately.
     */
    void onNext(List<ProjectDetailBean.NodeListBean> nodeListBeans);

    void onSalesmanNext(List<SalesmanBean.SalesmanListBean> listBeans);

    void onFinish();
}
