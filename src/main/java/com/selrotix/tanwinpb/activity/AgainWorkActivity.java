/*
 * Shows a rectification screen that works in one of two modes, chosen by the title intent extra.
 * Every branch compares that title with 重施工: if it matches, the screen loads the completion
 * acceptance list and its confirm action rebuilds the project; otherwise it loads the grid
 * connection acceptance list and its confirm action marks the grid issue as rectified. Clicking
 * the button opens a confirmation dialog, and the dialog calls sure. A success code from the
 * server posts RefreshData, closes the dialog and finishes the activity.
 */
package com.selrotix.tanwinpb.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.TagResultsRvAdapter;
import com.selrotix.tanwinpb.bean.ProjectOngridAcceptanceListBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.DialogAgainWorkFragment;
import com.selrotix.tanwinpb.view.TitleLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：待整改
 */
public class AgainWorkActivity extends HttpActivity implements DialogAgainWorkFragment.DialogAgainSureListener {

    private TagResultsRvAdapter resultRvAdapter;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    private String title;
    private String body;
    /**
     * Set by each button click; the success handlers dismiss it, so sure must only be called from
     * this dialog.
     */
    private DialogAgainWorkFragment dialogAgainWorkFragment;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_again_work;
    }

    @Override
    protected void initView() {
        // projectId is passed to every request, whether it loads the list or submits the action.
        projectId = getIntent().getStringExtra("projectId");
        titleLayout.setActivity(this);
        title = getIntent().getStringExtra("title");
        body = getIntent().getStringExtra("body");
        titleLayout.setTitle(title);
        resultRvAdapter = new TagResultsRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // The layout manager's scrolling is turned off and nested scrolling is disabled below, so
        // the list does not scroll on its own.
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(resultRvAdapter);
        // title must not be null because equals is called on it; any value other than 重施工 selects
        // the grid rectification mode.
        if (title.equals("重施工")) {
            tvAgain.setText("重新施工");
            projectBuildCompleteAcceptanceList(projectId);
        } else {
            tvAgain.setText("已整改");
            projectOngridAcceptanceList(projectId);
        }
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_again)
    public void onViewClicked() {
        dialogAgainWorkFragment = new DialogAgainWorkFragment();
        Bundle bundle = new Bundle();
        if (title.equals("重施工")) {
            // The body extra is joined into the question after 为, so a null body appears as the
            // text null.
            bundle.putString("title", "本次工程业主为" + body + "确认重施工开始?");
        } else {
            bundle.putString("title", "本次工程业主为" + body + "确认并网已整改?");
        }
        dialogAgainWorkFragment.setArguments(bundle);
        // The activity registers itself as the listener, so the dialog's confirm button leads to
        // sure below.
        dialogAgainWorkFragment.setDialogAgainSureListener(this);
        dialogAgainWorkFragment.show(getFragmentManager(), "DialogFragment");
    }

    @Override
    public void sure() {
        // Submits the action that matches the mode chosen in initView, because it uses the same
        // title test.
        if (title.equals("重施工")) {
            projectBuildRebuild(projectId);
        } else {
            projectOngridRevise(projectId);
        }
    }

    /**
     * 竣工资料详情
     */
    private void projectBuildCompleteAcceptanceList(String projectId) {
        HttpManager.getInstance().projectBuildCompleteAcceptanceList(projectId)
                .compose(this.<ProjectOngridAcceptanceListBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ProjectOngridAcceptanceListBean>() {
                    @Override
                    public void onNext(ProjectOngridAcceptanceListBean projectOngridAcceptanceListBean) {
                        // Replaces the adapter's list with the list from the response; both
                        // loaders fill the same adapter.
                        resultRvAdapter.setListEntities(projectOngridAcceptanceListBean.getList());
                    }
                }, this, this));
    }

    /**
     * 并网资料详情
     */
    private void projectOngridAcceptanceList(String projectId) {
        HttpManager.getInstance().projectOngridAcceptanceList(projectId)
                .compose(this.<ProjectOngridAcceptanceListBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ProjectOngridAcceptanceListBean>() {
                    @Override
                    public void onNext(ProjectOngridAcceptanceListBean projectOngridAcceptanceListBean) {
                        resultRvAdapter.setListEntities(projectOngridAcceptanceListBean.getList());
                    }
                }, this, this));
    }

    /**
     * 重施工
     */
    private void projectBuildRebuild(String projectId) {
        HttpManager.getInstance().projectBuildRebuild(projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Code 0 is treated as success: show the message, tell the other
                        // subscribers to reload, close the dialog and leave. Any other code only
                        // shows the message, so the dialog stays open and the user can confirm
                        // again.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(AgainWorkActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // RefreshData goes to the default EventBus so screens that subscribe
                            // to it can reload after this change.
                            EventBus.getDefault().post(new RefreshData());
                            dialogAgainWorkFragment.dismiss();
                            finish();
                        } else {
                            Toast.makeText(AgainWorkActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }

    /**
     * 并网已整改
     */
    private void projectOngridRevise(String projectId) {
        HttpManager.getInstance().projectOngridRevise(projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Follows the same success rule as the rebuild call: code 0 shows the
                        // message, posts RefreshData, dismisses the dialog and finishes, and any
                        // other code shows the message and leaves the dialog open.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(AgainWorkActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            dialogAgainWorkFragment.dismiss();
                            finish();
                        } else {
                            Toast.makeText(AgainWorkActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }
}
