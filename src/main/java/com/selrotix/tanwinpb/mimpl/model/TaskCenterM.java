package com.selrotix.tanwinpb.mimpl.model;

import rx.Observable;

/**
 * Every parameter, including page numbers, dates and the batch flag, is passed as a String, so any
 * formatting happens at the call site.
 */
public interface TaskCenterM {
    /**
     * @param status  状态
     * @param keyword 项目名称或业主姓名
     * @param pager   页数
     * @return
     */
    Observable projectList(String status, String keyword, String pager, String isBatch);

    /**
     * 获取业务员列表
     *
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

    /**
     * 操作员录单/确认信息
     */

    Observable addProject(String ownerName, String ownerPhone, String salesmanId);

    /**
     * 进场申请
     */
    Observable ongirdApply(String id, String date);

    /**
     * 开工
     */
    Observable buildStart(String id);

    /**
     * 发货
     */
    Observable goodsSend(String id);

    /**
     * 完工申请
     */
    Observable buildCompleteApply(String id);

    /**
     * 征信已签
     */
    Observable creditFaceSign(String id);

}
