/*
 * Presenter for a project node detail screen. It sends three independent requests through a
 * ProjectNodeDetailModel and passes part of each result to v. Each request is composed with
 * v.bindRecycler() and subscribed with a BaseSubscriber that wraps an HttpOnNextListener. The
 * listener's onNext unwraps the response before calling v. None of the calls reads anything
 * written by another call.
 */
package com.selrotix.tanwinpb.presenter;

import android.content.Context;

import com.selrotix.core.base.BasePresenter;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.mimpl.model.ProjectNodeDetailModel;
import com.selrotix.tanwinpb.vimpl.ProjectNodeDetailV;

import java.util.List;

public class ProjectNodeDetailPresenter extends BasePresenter<ProjectNodeDetailV> {

    private ProjectNodeDetailModel m;
    private List<SalesmanBean.SalesmanListBean> beans;

    private List<String> names;

    private Context context;

    /**
     * The context is given to every BaseSubscriber created here; the no-argument constructor
     * leaves it null.
     */
    public ProjectNodeDetailPresenter(Context context) {
        m = new ProjectNodeDetailModel();
        this.context = context;
    }

    public ProjectNodeDetailPresenter() {
        m = new ProjectNodeDetailModel();

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void getProjectDetail(String projectId) {

        // Only the node list from the ProjectDetailBean reaches v.onNext; the rest of the response
        // is dropped here.
        m.projectDetail(projectId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectDetailBean>() {
                    @Override
                    public void onNext(ProjectDetailBean o) {
                        v.onNext(o.getNodeList());
                    }
                }, v, context));

    }


    public void getSalesmanList(String keyword, String pageNo) {

        m.SalesmanList(keyword, pageNo)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SalesmanBean>() {
                    @Override
                    public void onNext(SalesmanBean o) {
                        // Passes just the salesman list, whereas
                        // TaskCenterPresenter.getSalesmanBean hands v the whole SalesmanBean.
                        v.onSalesmanNext(o.getSalesmanList());
                    }
                }, v, context));

    }


    public void assignmentSalesman(String projectId, String salemanId) {

        m.assignmentSalesman(projectId, salemanId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // A code of 0 counts as success and calls v.onFinish(); any other code
                        // produces no callback from this listener.
                        if (o.getCode() == 0) {
                            v.onFinish();
                        }

                    }
                }, v, context));

    }

}
