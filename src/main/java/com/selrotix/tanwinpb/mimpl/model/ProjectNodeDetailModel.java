/*
 * Implements ProjectNodeDetailM by passing each call, with its arguments unchanged, to the shared
 * HttpManager instance and returning that Observable as is. The model keeps no state of its own,
 * so its methods can be called in any order.
 */
package com.selrotix.tanwinpb.mimpl.model;

import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.mimpl.ProjectNodeDetailM;

import rx.Observable;

/**
 * @用途 项目详情Model
 */
public class ProjectNodeDetailModel implements ProjectNodeDetailM {
    /**
     * 获项目详情
     *
     * @param projectId
     * @return
     */
    @Override
    public Observable projectDetail(String projectId) {
        return HttpManager.getInstance().projectDetail(projectId);
    }

    @Override
    public Observable SalesmanList(String keyword, String pageNo) {
        // This makes the same request that TaskCenterModel.SalesmanList makes.
        return HttpManager.getInstance().SalesmanList(keyword, pageNo);
    }

    @Override
    public Observable assignmentSalesman(String projectId, String salemanId) {
        return HttpManager.getInstance().assignmentSalesman(projectId, salemanId);
    }
}
