/*
 * Shows one project's node list and, when the status is "10010", a button to assign a salesman to
 * it. initView reads projectId and status from the launching intent and asks the presenter for the
 * project detail. In that status it also asks for the salesman list. The presenter answers through
 * onNext and onSalesmanNext. Tapping the button shows an AssignmentClerkDialog filled with the
 * cached salesmen and the project id. onFinish shows a success toast and closes the screen.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpMvpActivity;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.ProjectNodeDetailAdapter;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.presenter.ProjectNodeDetailPresenter;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.vimpl.ProjectNodeDetailV;

import java.util.List;

/**
 * des:意向电站详情
 */
public class ProjectNodeDetailActivity extends HttpMvpActivity<ProjectNodeDetailV, ProjectNodeDetailPresenter> implements ProjectNodeDetailV {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.project_node_detail_pro_rv)
    RecyclerView rv;
    @BindView(R.id.assignment_salesman_tv)
    TextView salesmanTv;
    private ProjectNodeDetailAdapter adapter;
    private AssignmentClerkDialog ackDialog;
    private List<SalesmanBean.SalesmanListBean> salesmanListBeans;
    private String projectId;
    private String status;
    /**
     * Assigned in initPresenter. That must run before initView, because initView uses p both for
     * the dialog and for the requests.
     */
    private ProjectNodeDetailPresenter p;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_node_detail;
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("意向电站");
        titleLayout.setActivity(this);
        adapter = new ProjectNodeDetailAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Built once with the presenter and type "1", and reused for every tap on the button.
        ackDialog = AssignmentClerkDialog.newInstance(p, "1");
        projectId = getIntent().getStringExtra("projectId");
        status = getIntent().getStringExtra("status");
        // status must be present in the intent, because equals is called on it without a null
        // check.
        if (status.equals("10010")) {
            //显示指派业务员按钮并加载业务员列表
            salesmanTv.setVisibility(View.VISIBLE);
            p.getSalesmanList("", "1");
        }
        p.getProjectDetail(projectId);
    }

    @Override
    public ProjectNodeDetailPresenter initPresenter() {
        return p = new ProjectNodeDetailPresenter();
    }

    @OnClick(R.id.assignment_salesman_tv)
    public void onViewClicked() {
        ackDialog.show(getSupportFragmentManager(), "dialog");
        // salesmanListBeans holds whatever onSalesmanNext last delivered, and is null until then.
        ackDialog.setData(salesmanListBeans, projectId);
    }

    @Override
    public void onNext(List<ProjectDetailBean.NodeListBean> nodeListBeans) {
        adapter.addData(nodeListBeans);
    }

    @Override
    public void onSalesmanNext(List<SalesmanBean.SalesmanListBean> listBeans) {
        // Cached for the next time the assign dialog is opened.
        salesmanListBeans = listBeans;
    }

    @Override
    public void onFinish() {
        ToastUtils.showToast(ProjectNodeDetailActivity.this, "成功指派业务员");
        finish();
    }
}
