/*
 * Backs the task center with HttpManager. Each method forwards its arguments to the HttpManager
 * call of the same name on the shared instance and returns that Observable untouched, so request
 * building and error handling happen there. The class holds no fields, so its calls need no
 * particular order.
 */
package com.selrotix.tanwinpb.mimpl.model;

import com.selrotix.tanwinpb.http.HttpManager;

import org.json.JSONObject;

import rx.Observable;

public class TaskCenterModel implements TaskCenterM {
    @Override
    public Observable projectList(String status, String keyword, String pager, String isBatch) {
        // isBatch is passed through as a string; nothing here checks it or gives it a default.
        return HttpManager.getInstance().projectList(status, keyword, pager, isBatch);
    }

    @Override
    public Observable SalesmanList(String keyword, String pageNo) {
        return HttpManager.getInstance().SalesmanList(keyword, pageNo);
    }

    @Override
    public Observable assignmentSalesman(String projectId, String salemanId) {
        return HttpManager.getInstance().assignmentSalesman(projectId, salemanId);
    }

    @Override
    public Observable addProject(String ownerName, String ownerPhone, String salesmanId) {
        return HttpManager.getInstance().addProject(ownerName, ownerPhone, salesmanId);
    }

    @Override
    public Observable ongirdApply(String id, String date) {
        return HttpManager.getInstance().ongirdApply(id, date);
    }

    @Override
    public Observable buildStart(String id) {
        return HttpManager.getInstance().buildStart(id);
    }

    @Override
    public Observable goodsSend(String id) {
        return HttpManager.getInstance().goodsSend(id);
    }

    @Override
    public Observable buildCompleteApply(String id) {
        return HttpManager.getInstance().buildCompleteApply(id);
    }

    /**
     * This is the only method here that adds arguments of its own rather than passing them
     * through, so its callers cannot set the type, remark or files.
     */
    @Override
    public Observable creditFaceSign(String id) {
        // Type 1: the face sign is done; no remark and no files go with it.
        return HttpManager.getInstance().creditFaceSign(id, 1, "", new JSONObject());
    }
}
