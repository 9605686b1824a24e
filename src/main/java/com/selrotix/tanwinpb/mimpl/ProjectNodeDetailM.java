package com.selrotix.tanwinpb.mimpl;

import rx.Observable;

/**
 * @用途 项目节点详情M接口
 */
public interface ProjectNodeDetailM {
    /**
     * 项目详情
     *
     * @param projectId
     */
    Observable projectDetail(String projectId);

    /**
     * 获取业务员列表
     * @param keyword
     * @param pageNo
     * @return
     */
    Observable SalesmanList(String keyword, String pageNo);

    /**
     * 分配业务员服务
     *
     * @param projectId
     * @param salemanId
     * @return
     */
    Observable assignmentSalesman(String projectId, String salemanId);
}
