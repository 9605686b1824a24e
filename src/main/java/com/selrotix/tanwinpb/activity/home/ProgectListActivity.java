/*
 * Shows a paged, pull-to-refresh list of projects with a keyword search box and a right-hand
 * filter drawer, and opens the screen or dialog for whichever action button a row reports. Refresh
 * and load-more both go through onRefreshBegin into getData, which reads the shared filter fields
 * and pageNo. The drawer writes the filter fields when it closes, and the search box writes the
 * keyword after a one-second pause. Action results from the dialogs, and RefreshData events posted
 * on EventBus, all lead back to autoRefresh. The filter menu is built only once getCondition
 * returns.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.MyApplication;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.AgainWorkActivity;
import com.selrotix.tanwinpb.activity.DeliveryOverActivity;
import com.selrotix.tanwinpb.activity.FlightCheckActivity;
import com.selrotix.tanwinpb.activity.InterconnectionApprovalActivity;
import com.selrotix.tanwinpb.activity.ScanningDesActivity;
import com.selrotix.tanwinpb.activity.SelfTestActivity;
import com.selrotix.tanwinpb.activity.TagResultActivity;
import com.selrotix.tanwinpb.activity.UploadElectricContractActivity;
import com.selrotix.tanwinpb.activity.credit.CreditAuditActivity;
import com.selrotix.tanwinpb.activity.credit.CreditMaterialsActivity;
import com.selrotix.tanwinpb.activity.credit.CreditWorkInformationActivity;
import com.selrotix.tanwinpb.activity.mine.TripartiteContractActivity;
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.activity.taskcenter.AcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.CompletionAcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.DistributionDialog;
import com.selrotix.tanwinpb.activity.taskcenter.UploadingDesigningSchemeActivity;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.adapter.ProjectListAdapter;
import com.selrotix.tanwinpb.bean.ConditionListBean;
import com.selrotix.tanwinpb.bean.FilterCondition;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.task.PayActivity;
import com.selrotix.tanwinpb.view.DownLoadDesignsDialog;
import com.selrotix.tanwinpb.view.RightSideslipLay;

import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgectListActivity extends HttpActivity {
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    @BindView(R.id.nav_view)
    LinearLayout nav_view;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;

    /**
     * Tracks whether the filter drawer is open; onKeyDown reads it to choose between closing the
     * drawer and leaving the screen.
     */
    private boolean drawerOpenState = false;
    private String agentUserId = "";
    private String salesmanId = "";
    private String areaId = "";
    private String keyword = "";
    /**
     * Filter values sent with every list request. They start empty (statusList as an empty
     * JSON-style array) and are replaced from the drawer's FilterCondition each time it closes.
     */
    private String statusList = "[]";
    private String startDate = "";
    private String endDate = "";
    /**
     * Page requested by the next getData call: refresh resets it to 1, load-more adds one, and a
     * failed load-more undoes that increment.
     */
    private int pageNo = 1;

    private DistributionDialog dbT3Dialog, dbT1Dialog;
    private DownLoadDesignsDialog downLoadDesignsDialog;
    private AcceptanceDialog aDialog;

    private ProjectListAdapter projectListAdapter;
    private TaskListBean taskListBean;
    private ConditionListBean conditionListBean;

    /**
     * Row and item from the last action tap; currentBean supplies the goods batch number when the
     * re-issue dialog confirms.
     */
    private int position;
    private TaskListBean.ListBean currentBean;

    private RightSideslipLay menuHeaderView;
    private CompletionAcceptanceDialog caDialog;
    /**
     * Runs the search debounce; delayRun is posted and removed on this handler's queue.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectlist;
    }

    @Override
    protected void initView() {
        // setPtrFrameAttribute only posts the first autoRefresh, so it runs after initView
        // returns, when the adapter and refresh listener are already set up.
        setPtrFrameAttribute();
        initRecycler();
        initDialog();
        getCondition();
        drawerCallBack();
        setTextChangedListener();
        // Registered here and unregistered in onDestroy, so RefreshData events reach the activity
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(RefreshData event) {
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });
    }

    private void drawerCallBack() {
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The swipe-back gesture is off while the drawer is open, so horizontal drags
                // inside the filter panel do not close the screen; closing the drawer turns it
                // back on.
                getSwipeBackLayout().setEnableGesture(false);
                drawerOpenState = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getSwipeBackLayout().setEnableGesture(true);
                drawerOpenState = false;
                // menuHeaderView is created only after getCondition succeeds. openMenu is gated on
                // conditionListBean, but an edge swipe can still open this drawer before that.
                if (menuHeaderView == null) {
                    return;
                }
                FilterCondition filterCondition = menuHeaderView.getFilterCondition();
                agentUserId = filterCondition.getAgentUserId();
                salesmanId = filterCondition.getSalesmanId();
                areaId = filterCondition.getAreaId();
                // Each drawer close copies the whole filter set from the panel and reloads from
                // page 1, even when nothing in the panel changed.
                statusList = filterCondition.getStatusList();
                startDate = filterCondition.getStartDate();
                endDate = filterCondition.getEndDate();
                ptr_frame.autoRefresh();
            }
        });
    }

    private void getCondition() {
        // Loads the filter options once; on success it keeps them, which unlocks the filter
        // button, and builds the drawer panel from them.
        HttpManager.getInstance().getCondition().compose(bindRecycler()).subscribe(new BaseSubscriber<ConditionListBean>(new HttpOnNextListener<ConditionListBean>() {
            @Override
            public void onNext(ConditionListBean bean) {
                conditionListBean = bean;
                menuHeaderView = new RightSideslipLay(ProgectListActivity.this, bean);
                nav_view.addView(menuHeaderView);
                // Tapping the panel's dismiss area closes the drawer, which runs the close
                // callback and so applies the filters.
                menuHeaderView.setOnFramClickCallBack(new RightSideslipLay.onFramClickCallBack() {
                    @Override
                    public void onDisMess() {
                        closeMenu();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, null, this));
    }

    @OnClick({R.id.title_back_rl, R.id.filtrate_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.filtrate_ll:
                // The filter button does nothing until getCondition has succeeded, since the
                // drawer panel does not exist before then.
                if (conditionListBean != null) {
                    openMenu();
                }
                break;
        }
    }

    private void closeMenu() {
        drawer.closeDrawer(GravityCompat.END);

    }

    private void openMenu() {
        drawer.openDrawer(GravityCompat.END);
    }

    private void initDialog() {
        // Re-issue dialog: its "3" confirmation ignores orderId and sends the current row's batch
        // number wrapped in brackets, e.g. batch 12 becomes "[12]".
        dbT3Dialog = DistributionDialog.newInstance("3", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String orderId) {
                if (type.equals("1")) {
                    buildStart(orderId);
                } else if (type.equals("3")) {
                    goodsSend("["+currentBean.getGoodsBatchNo()+"]");
                }
            }
        });

        downLoadDesignsDialog = DownLoadDesignsDialog.newInstance(this);
        // Agent issue dialog: unlike dbT3Dialog, its "3" confirmation forwards orderId to
        // goodsSend unchanged.
        dbT1Dialog = DistributionDialog.newInstance("1", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String orderId) {
                if (type.equals("1")) {
                    buildStart(orderId);
                } else if (type.equals("3")) {
                    goodsSend(orderId);
                }
            }
        });


        // The acceptance dialog returns the project number and chosen date, which ongirdApply
        // submits.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String orderNo, String date) {
                ongirdApply(orderNo, date);
            }
        });
    }

    private void initRecycler() {
        projectListAdapter = new ProjectListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(projectListAdapter);
        projectListAdapter.setOnItemClickListener(new ProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaskListBean.ListBean bean, int position, int buttonType) {
                // Both are stored before the switch so the dialog callbacks can still reach the
                // tapped row after the dialog closes.
                ProgectListActivity.this.position = position;
                currentBean = bean;
                // buttonType selects the action; any code without a case here does nothing. Most
                // cases pass projectId as a string.
                switch (buttonType) {
                    case 3://征信材料
                        startActivity(new Intent(ProgectListActivity.this, CreditMaterialsActivity.class)
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 4://征信结果
                        startActivity(new Intent(ProgectListActivity.this, CreditAuditActivity.class)
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 5://创建项目
                        startActivity(new Intent(ProgectListActivity.this, ResourcesProjectsActivity.class)
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 6://上传工作信息
                        startActivity(new Intent(ProgectListActivity.this, CreditWorkInformationActivity.class)
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 7://面签
                        startActivity(new Intent(ProgectListActivity.this, FaceSignActivity.class)
                                .putExtra("projectId",bean.getProjectId() + ""));
                        break;
                    case 8://代理商下发
                        // The bean is attached as the "bean" argument right after show, so the
                        // dialog can read the row it acts on.
                        dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                        Bundle dbbundle = new Bundle();
                        dbbundle.putParcelable("bean", bean);
                        dbT1Dialog.setArguments(dbbundle);
                        break;

                    case 9://上传设计方案
                        startActivity(new Intent(ProgectListActivity.this, ScanningDesActivity.class)
                                .putExtra("projectId",bean.getProjectId() + "")
                                .putExtra("taskprojectid",String.valueOf(bean.getTaskProjectId())));
                        break;
                    //下发组件
                    case 19:
                        startActivity(new Intent(ProgectListActivity.this, DeliveryOverActivity.class)
                                .putExtra("projectId", String.valueOf(bean.getProjectId()))
                                .putExtra("taskprojectid",String.valueOf(bean.getTaskProjectId()))
                        );
                        break;

                    case 20:
                        startActivity(new Intent(ProgectListActivity.this, FlightCheckActivity.class)
                                .putExtra("projectId",bean.getProjectId() + ""));
                        break;
                    case 10://自检完成
                        startActivity(new Intent(ProgectListActivity.this, SelfTestActivity.class)
                                .putExtra("projectId",bean.getProjectId() + "")
                                .putExtra("type",bean.getBevel()));
                        break;
                    case 13://下载设计图
                        // The design file URL is set as an argument before the download dialog is
                        // shown.
                        Bundle downLoadDesignsBundle = new Bundle();
                        downLoadDesignsBundle.putString("url",bean.getDesignFileUrl());
                        downLoadDesignsDialog.setArguments(downLoadDesignsBundle);
                        downLoadDesignsDialog.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 14://并网审批
                        startActivity(new Intent(ProgectListActivity.this, InterconnectionApprovalActivity.class)
                                .putExtra("projectId", String.valueOf(bean.getProjectId())));
                        break;
                    //组件、电气重新下发
                    case 18://重新下发
                        dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                        Bundle db10ull = new Bundle();
                        // Same pattern as case 8, but this uses the re-issue dialog, whose "3"
                        // confirmation sends the batch number of currentBean.
                        db10ull.putParcelable("bean", bean);
                        dbT3Dialog.setArguments(db10ull);
                        break;
                    case 11://重施工
                        startActivity(new Intent(ProgectListActivity.this, AgainWorkActivity.class)
                                .putExtra("title","重施工")
                                .putExtra("projectId",String.valueOf(bean.getProjectId()))
                                .putExtra("body",bean.getOwnerName() + "-" + bean.getOwnerPhone())
                                );
                        break;
                    case 15://并网验收
                        Bundle acceptanceBundle = new Bundle();
                        acceptanceBundle.putString("projectId", String.valueOf(bean.getProjectId()));
                        // The prompt shown in the acceptance dialog is built from the owner's name
                        // and phone; projectId goes alongside it for the submit call.
                        acceptanceBundle.putString("title", "本次工程业主为"+bean.getOwnerName() + "-" + bean.getOwnerPhone()+"，预约并网验收时间为");
                        aDialog.setArguments(acceptanceBundle);
                        aDialog.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 16://标记并网结果
                        startActivity(new Intent(ProgectListActivity.this, TagResultActivity.class)
                                .putExtra("tag", "标记并网结果")
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 21://竣工验收
                        startActivity(new Intent(ProgectListActivity.this, TagResultActivity.class)
                                .putExtra("tag", "竣工验收")
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 17://上传电气合同
                        startActivity(new Intent(ProgectListActivity.this, UploadElectricContractActivity.class)
                                .putExtra("projectId",bean.getProjectId() + ""));
                        break;

                    case 24://上传设计
                        startActivity(new Intent(ProgectListActivity.this, UploadingDesigningSchemeActivity.class)
                                .putExtra("projectId", bean.getProjectId() + ""));
                        break;
                    case 25://本金支付
                        startActivity(new Intent(ProgectListActivity.this, PayActivity.class)
                                .putExtra("projectId",bean.getProjectId() + ""));
                        break;
                    case 26://签署三方合同
                        startActivity(new Intent(ProgectListActivity.this, TripartiteContractActivity.class)
                                .putExtra("projectId",bean.getProjectId()));
                        break;
                }
            }

            @Override
            public void onClick(TaskListBean.ListBean bean, List<Integer> taskTypes) {
                // A tap on the row itself, rather than on a button, opens the details screen with
                // the id and the whole row bean.
                startActivity(new Intent(ProgectListActivity.this, ProgectDetailsActivity.class)
                        .putExtra("projectId", String.valueOf(bean.getProjectId()))
                        .putExtra("bean",bean));
            }
        });
    }

    /**
     * Requests one page using the given filters. isRefresh chooses between replacing the list
     * (page 1) and appending to it (a later page). Each success and error path calls
     * refreshComplete to end the header or footer animation.
     */
    private void getData(String agentUserId,String salesmanId,String areaId,String keyword,String statusList,String startDate,String endDate,int pageNo,boolean isRefresh) {
        HttpManager.getInstance().projectList(agentUserId,salesmanId,areaId,keyword,statusList,startDate,endDate,pageNo+"").compose(bindRecycler()).subscribe(new BaseSubscriber<TaskListBean>(new HttpOnNextListener<TaskListBean>() {
            @Override
            public void onNext(TaskListBean taskListBean) {
                ProgectListActivity.this.taskListBean = taskListBean;
                if (isRefresh) {
                    // A refresh clears the no-more-data state left by an earlier load-more, so
                    // paging can resume.
                    ptr_frame.setEnableNoMoreData(false);
                    // An empty first page swaps the list for the no_data view; a non-empty one
                    // swaps back.
                    if (taskListBean.getList().size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ptr_frame.refreshComplete();
                    } else {
                        List<TaskListBean.ListBean> list = taskListBean.getList();
                        projectListAdapter.setData(taskListBean.getList());
                        ptr_frame.refreshComplete();
                        no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (taskListBean.getList().size() == 0) {
                        // An empty later page marks the end of the data, so the footer stops
                        // asking for more pages.
                        ptr_frame.setEnableNoMoreData(true);
                        ptr_frame.refreshComplete();
                    } else {
                        projectListAdapter.addDate(taskListBean.getList());
                        ptr_frame.refreshComplete();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment from onRefreshBegin: if loading page 3 fails, pageNo goes
                // back to 2 and the next load-more asks for page 3 again.
                if (!isRefresh) {
                    ProgectListActivity.this.pageNo--;
                }
                ptr_frame.refreshComplete();
            }
        }, null, this));
    }

    private void setTextChangedListener() {
        search_et.addTextChangedListener(new TextChangedListener());
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor appears on tap and is hidden again when the field is cleared.
                search_et.setCursorVisible(true);
            }
        });
    }

    class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box reloads page 1 at once with no keyword. The delayed run below is
            // still posted, so a second refresh follows one second later.
            if (search_et.getText().toString().equals("")) {
                keyword = "";
                pageNo = 1;
                getData(agentUserId,salesmanId,areaId,keyword,statusList,startDate,endDate,pageNo,true);
                search_et.setCursorVisible(false);
            }

            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟1000ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 1000);

        }
    }

    /**
     * Fires one second after the last edit. It takes the trimmed text as the keyword and lets the
     * refresh listener reset pageNo and fetch page 1.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            keyword = search_et.getText().toString().trim();
            ptr_frame.autoRefresh();
        }
    };


    private void setPtrFrameAttribute() {
        ClassicHeader header = new ClassicHeader(ptr_frame.getContext());
        // A zero alpha makes the header background fully transparent.
        header.setBackgroundColor(Color.parseColor("#00ffffff"));
        ptr_frame.setHeaderView(header);
        ClassicFooter footer = new ClassicFooter(ptr_frame.getContext());
        ptr_frame.setFooterView(footer);
        ptr_frame.setResistanceOfHeader(2.0f);
        ptr_frame.setResistanceOfFooter(2.0f);
        ptr_frame.setRatioToRefresh(1.2f);
        ptr_frame.setDurationToCloseHeader(600);
        ptr_frame.setDurationToCloseFooter(600);
        ptr_frame.setDurationOfBackToKeepHeader(600);
        ptr_frame.setDurationOfBackToKeepFooter(600);
        ptr_frame.setEnableAutoLoadMore(true);
        ptr_frame.setDisableLoadMore(false);
        // Load-more is not offered while the first page does not fill the screen, so a short list
        // never requests page 2.
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        ptr_frame.setEnableCompatSyncScroll(true);//同步滑动
        //进入刷新
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });
        // isRefresh is true for a pull-down or autoRefresh and false for a footer load-more. Both
        // paths read the current filter fields at the moment the request starts.
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                if (isRefresh) {
                    pageNo = 1;
                    getData(agentUserId,salesmanId,areaId,keyword,statusList,startDate,endDate,pageNo,true);
                } else {
                    pageNo = pageNo + 1;
                    getData(agentUserId,salesmanId,areaId,keyword,statusList,startDate,endDate,pageNo,false);
                }

            }
        });
    }

    /**
     * Starts construction for the given project. Code 0 reloads the list to show the new state;
     * any other code shows the server message as a toast.
     */
    public void buildStart(String projectId) {
        HttpManager.getInstance().buildStart(projectId).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    ptr_frame.autoRefresh();
                } else {
                    ToastUtils.showToast(MyApplication.app, resultBean.getMsg());
                }
            }
        }, this, this));
    }

    /**
     * Called with a bracketed batch number from the re-issue dialog, or with the raw orderId from
     * the agent issue dialog. The result is handled as in buildStart.
     */
    public void goodsSend(String goodsBatchNo) {
        HttpManager.getInstance().goodsSend(goodsBatchNo).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    ptr_frame.autoRefresh();
                } else {
                    ToastUtils.showToast(MyApplication.app, resultBean.getMsg());
                }
            }
        }, this, this));
    }
    /**
     * Books grid acceptance for the project on the chosen date; the result is handled as in
     * buildStart.
     */
    public void ongirdApply(String projectId,String date) {
        HttpManager.getInstance().ongirdApply(projectId,date).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    ptr_frame.autoRefresh();
                } else {
                    ToastUtils.showToast(MyApplication.app, resultBean.getMsg());
                }
            }
        }, this, this));
    }

    //接单
    private void orderAccept(String orderId, String isAccept) {
        // Same success rule as the calls above, but failures go through showMsg instead of a
        // toast.
        HttpManager.getInstance().orderAccept(orderId, isAccept).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    ptr_frame.autoRefresh();
                } else {
                    showMsg(resultBean.getMsg());
                }
            }
        }, this, this));
    }
    /**
     * Requests settlement for the order; code 0 reloads the list, otherwise showMsg shows the
     * server message.
     */
    private void applySettlement(String orderId) {
        HttpManager.getInstance().applySettlement(orderId).compose(this.<ResultBean>bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    ptr_frame.autoRefresh();
                } else {
                    showMsg(resultBean.getMsg());
                }
            }
        }, this, this));
    }
    /**
     * 按下返回键时：侧栏打开则关闭侧栏，否则退出页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerOpenState){
                closeMenu();
            }else {
                finish();
            }
        }
        // Every key is reported as handled, not only back.
        return true;
    }
}
