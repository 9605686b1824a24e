/*
 * Drives a to-do list screen. It loads pages of projects through a TaskCenterModel and chooses
 * which list callback or empty-state code v receives. It also builds a role-specific action bar
 * and runs project actions, most of which reload the list on success. getTaskCenterList stores the
 * last status, keyword and search flag, and every later reload after an action or on resume reuses
 * them from page 1 as a refresh. selectIB and isSelectAll are shared between setViewOfType and
 * batch loads, and retrievalDats holds the latest page for getRetrievalData.
 */
package com.selrotix.tanwinpb.presenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.core.base.BasePresenter;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.NetworkUtil;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.MyApplication;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.mimpl.model.TaskCenterModel;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.vimpl.TaskCenterV;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办中心
 */

public class TaskCenterPresenter extends BasePresenter<TaskCenterV> {


    private TaskCenterModel m;
    private List<TaskCenterBean.ListBean> retrievalDats = new ArrayList<>();
    /**
     * Stays true until the first successful list response, and onResume reloads only once it is
     * false.
     */
    private boolean isFirst = true;
    private String status;
    private String keyword;
    private ImageButton selectIB;
    private boolean isSelectAll;
    /**
     * Only ever set to "2", the code used when no network is available.
     */
    private String noDataStatus;
    private Context context;
    private boolean isSearch = false;
    /**
     * Stays true until the first delayed retrieval popup is actually shown with non-null data.
     */
    private boolean isKeyFirst = true;

    public TaskCenterPresenter(Context context) {
        m = new TaskCenterModel();
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The initial load uses an empty status and keyword, page 1, isBatch "0" and refresh mode.
        // When offline, v gets code "2" instead.
        if (NetworkUtil.isNetworkAvailable(context)) {
            getTaskCenterList("", "", "1", "0", isSearch, true);
        } else {
            noDataStatus = "2";
            v.noDataSetView(noDataStatus);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the resume that follows creation, before any list has arrived, so the onCreate
        // load is not doubled. Later resumes repeat the saved query from page 1.
        if (!isFirst) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                getTaskCenterList(status, keyword, "1", "0", isSearch, true);
            } else {
                noDataStatus = "2";
                v.noDataSetView(noDataStatus);
            }
        }
    }


    /**
     * 项目列表
     *
     * @param status    项目状态（不传时查询全部）搜索传全部
     * @param keyword   关键字（业主名称）
     * @param pageNo    页码
     * @param isBatch   是否批量操作
     * @param isSearch  是否搜索界面
     * @param isRefresl 是否刷新
     */
    public void getTaskCenterList(String status, String keyword, String pageNo, String isBatch, boolean isSearch, boolean isRefresl) {
        // These are saved before the request is sent, so later reloads use this query even if this
        // request fails.
        this.status = status;
        this.keyword = keyword;
        this.isSearch = isSearch;
        m.projectList(status, keyword, pageNo, isBatch)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<TaskCenterBean>() {
                    @Override
                    public void onNext(TaskCenterBean o) {
                        // Either the refresh or the load-more finish callback is made first,
                        // chosen by isRefresl, before the data is handled.
                        isFirst = false;
                        if (isRefresl) {
                            v.onRefreshFinish();
                        } else {
                            v.onLoadingFinish();
                        }
                        // Replaced on every response, batch or not, so getRetrievalData shows
                        // whatever page arrived last.
                        retrievalDats = o.getList();


                        // Example: a refresh with isBatch "0" that returns 0 items for a
                        // SALESMAN:APP user outside search gives noDataSetView("0"). Another role
                        // gives "1", and a search gives "3". A page loaded without refresh always
                        // goes to onNext, even when it is empty.
                        if (isBatch.equals("0")) {
                            if (isRefresl) {
                                if (o.getList().size() > 0) {
                                    v.onNext(o, isRefresl);
                                    v.hasDataSetView();
                                } else {
                                    if (!isSearch) {
                                        // The role is read from the stored user info; either of
                                        // the two role signs selects code "0".
                                        if (AppUtil.getUserInfo(context).getRoleSign().equals("PARTNER:APP") || AppUtil.getUserInfo(context).getRoleSign().equals("SALESMAN:APP")) {

                                            v.noDataSetView("0");
                                        } else {
                                            v.noDataSetView("1");
                                        }
                                    } else {
                                        v.noDataSetView("3");
                                    }

                                }
                            } else {
                                v.onNext(o, isRefresl);
                                v.hasDataSetView();
                            }
                        } else {
                            // A batch response clears the select-all state and icon. selectIB is
                            // assigned only in setViewOfType, so a batch load expects that call to
                            // have run first.
                            isSelectAll = false;
                            selectIB.setImageResource(R.mipmap.select_all);
                            v.onBatchNext(o, isRefresl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the same finish callback as in onNext is
                        // made, chosen by isRefresl.
                        super.onError(e);
                        if (isRefresl) {
                            v.onRefreshFinish();
                        } else {
                            v.onLoadingFinish();
                        }
                    }
                }, null, context));
    }


    /**
     * 根据不同的角色状态展示操作页面
     *
     * @param rl
     */
    public void setViewOfType(RelativeLayout rl, String type) {

        // Rebuilds the bar from scratch: old views in rl are removed and select-all is reset, so
        // repeated calls never stack bars.
        isSelectAll = false;
        rl.removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.task_center_operation_partner_rl, rl, false);
        selectIB = (ImageButton) view.findViewById(R.id.operation_parther_select_ib);
        TextView rightTv = (TextView) view.findViewById(R.id.operation_right_tv);
        // Any type other than these three keeps whatever text the layout gives rightTv.
        switch (type) {
            case "DRIVER:APP":
                rightTv.setText("开始配送");
                break;
            case "RISK_CONTROL:APP":
                rightTv.setText("已面签");
                break;
            case "BUILDER:APP":
                rightTv.setText("申请竣工验收");
                break;
        }

        // Flips isSelectAll, swaps the icon to match, and reports the new state to v. The lambda
        // parameter is named v1 so that field v stays reachable.
        selectIB.setOnClickListener(v1 -> {
            if (isSelectAll) {
                isSelectAll = false;
                selectIB.setImageResource(R.mipmap.select_all);

            } else {
                isSelectAll = true;
                selectIB.setImageResource(R.mipmap.select_all_select);
            }
            v.onPartnerSelectAll(isSelectAll);
        });

        rightTv.setOnClickListener(v1 -> {
            // v receives the label text rather than the type, for example "开始配送" for DRIVER:APP.
            v.onOperationClick(rightTv.getText().toString());
        });

        rl.addView(view);
    }


    /**
     * 获取检索数据，首次调用时延时300毫秒再展示
     */
    public void getRetrievalData() {
        // The first call waits 300 ms. If retrievalDats is still null then, nothing is shown and
        // isKeyFirst stays true, so the next call waits again. isKeyFirst is true when passed for
        // that first popup. Later calls show the popup at once, even when the data is null.
        if (isKeyFirst) {
            new Handler().postDelayed(() -> {
                if (retrievalDats != null) {
                    v.showRetrievalPop(retrievalDats, isKeyFirst);
                    isKeyFirst = false;
                }
            }, 300);
        } else {
            v.showRetrievalPop(retrievalDats, isKeyFirst);
        }
    }

    /**
     * 获取业务员列表
     *
     * @param keyword
     * @param pageNo
     */
    public void getSalesmanBean(String keyword, String pageNo) {
        // Unlike the list load, the whole SalesmanBean goes to v, not just its list.
        m.SalesmanList(keyword, pageNo)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SalesmanBean>() {
                    @Override
                    public void onNext(SalesmanBean o) {
                        v.onSalesmanNext(o);
                    }


                }, v, context));
    }

    /**
     * 指派业务员
     *
     * @param projectId  项目id
     * @param salesmanId 业务员id
     */
    public void assignmentSalesman(String projectId, String salesmanId) {
        m.assignmentSalesman(projectId, salesmanId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            // After a successful assignment the list is reloaded as a refresh with
                            // the saved query, starting again from page 1.
                            getTaskCenterList(status, keyword, "1", "0", isSearch, true);
                        }

                    }
                }, v, context));
    }

    /**
     * 业务员新增项目
     */
    public void addProject(String ownerName, String ownerPhone, String salesmanId) {
        // On code 0 the list reloads with the saved query from page 1; other codes give no
        // callback here.
        m.addProject(ownerName, ownerPhone, salesmanId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            getTaskCenterList(status, keyword, "1", "0", isSearch, true);
                        }

                    }
                }, v, context));
    }


    /**
     * 申请安装
     *
     * @param projectId
     * @param date
     */
    public void ongirdApply(String projectId, String date) {
        m.ongirdApply(projectId, date)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            // Same success flow as addProject: a refresh from page 1 with the
                            // saved query.
                            getTaskCenterList(status, keyword, "1", "0", isSearch, true);
                        }

                    }
                }, v, context));
    }

    /**
     * 开始安装
     *
     * @param projectId
     */
    public void buildStart(String projectId) {
        m.buildStart(projectId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                        }

                    }
                }, v, context));
    }


    /**
     * 物流服务商--- 开始配送
     *
     * @param projectId 项目id
     */
    public void goodsSend(String projectId) {
        m.goodsSend(projectId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Only a failure is surfaced, as a toast with the server message shown
                        // through MyApplication.app. Success triggers no reload.
                        if (o.getCode() != 0) {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }

                    }
                }, v, context));
    }

    /**
     * 申请竣工验收
     */
    public void buildCompleteApply(String projectId, boolean isReset) {
        m.buildCompleteApply(projectId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            // When isReset is set, v.reset() runs before the reload. A nonzero
                            // code skips both the reset and the reload.
                            if (isReset) {
                                v.reset();
                            }
                            getTaskCenterList(status, keyword, "1", "0", isSearch, true);
                        }

                    }
                }, v, context));
    }

    /**
     * 已面签
     */
    public void creditFaceSign(String projectId, boolean isReset) {
        m.creditFaceSign(projectId)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Same flow as buildCompleteApply: an optional reset, then a refresh from
                        // page 1.
                        if (o.getCode() == 0) {
                            if (isReset) {
                                v.reset();
                            }
                            getTaskCenterList(status, keyword, "1", "0", isSearch, true);
                        }

                    }
                }, v, context));
    }
}
