/*
 * Shows the signed-in user's task list with pull-to-refresh and paging. It also offers a status
 * filter popup, a keyword search with stored history, and a batch-operation mode. initPresenter
 * creates the presenter p and builds every dialog around it, and initView, the refresh callbacks
 * and the click handlers all send their requests through p. Results come back through the
 * TaskCenterV callbacks: onNext and onBatchNext fill the normal and batch lists, onSalesmanNext
 * fills the salesman list used by the assign and add-site dialogs, and noDataSetView and
 * hasDataSetView toggle the empty view. isOperationClick decides which list, page counter and
 * adapter are in use, and the status, keyword and isSearch fields travel with most list requests.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selrotix.core.base.HttpMvpActivity;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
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
import com.selrotix.tanwinpb.activity.credit.VisaInterviewActivity;
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.adapter.TaskCenterAdapter;
import com.selrotix.tanwinpb.adapter.TaskCenterBatchOperationAdapter;
import com.selrotix.tanwinpb.adapter.TaskCenterRetrievalPopAdapter;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.presenter.TaskCenterPresenter;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.RefreshUtil;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.vimpl.TaskCenterV;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements five listener interfaces so one object receives the refresh, filter-pick, Enter-key
 * and row-button callbacks alongside the presenter's results.
 */
public class TaskCenterActivity extends HttpMvpActivity<TaskCenterV, TaskCenterPresenter>
        implements RefreshUtil.OnRefreshListener, TaskCenterV, TaskCenterRetrievalPopAdapter.OnPopItemClickListener, View.OnKeyListener, TaskCenterAdapter.OnTaskCenterItemClickListener {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.task_center_rv)
    RecyclerView rv;
    @BindView(R.id.refresh_tr_layout)
    TwinklingRefreshLayout refreshTrLayout;
    @BindView(R.id.task_center_operation_ib)
    ImageButton operationIb;
    @BindView(R.id.task_center_screen_tv)
    TextView screenTv;
    @BindView(R.id.operation_rl)
    RelativeLayout operationRl;
    @BindView(R.id.task_center_nemu_ll)
    LinearLayout nemuLl;
    @BindView(R.id.task_center_search_tv)
    TextView searchTv;
    @BindView(R.id.task_center_screen_iv)
    ImageView screenIv;
    @BindView(R.id.task_center_list_ll)
    LinearLayout listLl;
    @BindView(R.id.task_center_search_ll)
    LinearLayout searchLl;
    @BindView(R.id.search_specific)
    LinearLayout search_specific;
    @BindView(R.id.task_center_search_history_ll)
    LinearLayout searchHistoryLl;
    @BindView(R.id.task_center_search_history_fl)
    FlexboxLayout historyFl;
    @BindView(R.id.task_center_search_et)
    EditText searchEt;
    @BindView(R.id.add_station_tv)
    TextView addStationTv;
    @BindView(R.id.add_station_bg_tv)
    TextView addStaticonBgTv;
    @BindView(R.id.add_station_bg_rl)
    RelativeLayout addRl;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.task_center_bg)
    View bg;
    @BindView(R.id.frist_view)
    FrameLayout frist_view;

    /**
     * Role sign of the signed-in user, set in initView; it picks which header buttons are shown
     * and is passed to both list adapters.
     */
    private String type;
    private TaskCenterAdapter adapter;
    private TaskCenterBatchOperationAdapter batchOperationAdapter;
    /**
     * True while batch mode is on; it chooses between pageNo and batchPageNo and between "0" and
     * "1" as the list request's fourth argument.
     */
    private boolean isOperationClick = false;
    /**
     * True while the filter popup is open; setScreenTvState reads it to pick the colors and to
     * decide whether to request filter items.
     */
    private boolean isScreenClick = false;
    /**
     * Rows of the normal list. Positions from the adapter's item and button callbacks index
     * directly into it, so it must match what the adapter shows.
     */
    private List<TaskCenterBean.ListBean> taskCentetListBeans = new ArrayList<>();
    /**
     * Rows of the batch list; onOperationClick pairs them by index with the batch adapter's
     * selection flags.
     */
    private List<TaskCenterBean.ListBean> batchOPerationBeans = new ArrayList<>();
    private List<SalesmanBean.SalesmanListBean> salesmanListBeans = new ArrayList<>();
    private TaskCenterPresenter p;
    /**
     * Created on the first showRetrievalPop and reused afterwards.
     */
    private PopupWindow retrievalPop;
    private AssignmentClerkDialog ackDialog;
    private AddSiteDialog addSiteDialog;
    private AcceptanceDialog aDialog;
    private InterviewDialog iDialog;
    /**
     * iDialogM, dbT0Dialog and caDialogM serve the batch operation buttons, while dbT1Dialog,
     * dbT3Dialog and caDialog serve the buttons on a single row.
     */
    private InterviewDialog iDialogM;
    private DistributionDialog dbT1Dialog;
    private DistributionDialog dbT3Dialog;
    private CompletionAcceptanceDialog caDialog;
    private CompletionAcceptanceDialog caDialogM;
    private DistributionDialog dbT0Dialog;
    /**
     * An empty string means no status filter; onPopItemClick sets it, and a pick of "0" clears it
     * back to empty.
     */
    private String status = "";
    private String keyword = "";
    /**
     * Page of the normal list last requested; a refresh sets it to 1 and each onLoad adds 1.
     */
    private int pageNo = 1;
    private int batchPageNo = 1;
    /**
     * True while a status filter or non-empty keyword is active; it is sent with every list
     * request.
     */
    private boolean isSearch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("任务中心");
        // type must be set before the adapter and the switch below use it, and it must not be
        // null, since a switch on a null String throws NullPointerException.
        type = AppUtil.getUserInfo(this).getRoleSign();
        SinaRefreshView headerView = new SinaRefreshView(this);
        LoadingView loadView = new LoadingView(this);
        refreshTrLayout.setHeaderView(headerView);
        refreshTrLayout.setBottomView(loadView);
        // This activity is passed as the RefreshUtil.OnRefreshListener, and it implements that
        // listener with onRefresh and onLoad below.
        refreshTrLayout.setOnRefreshListener(new RefreshUtil(this));
        adapter = new TaskCenterAdapter(this, type);
        adapter.setOnTaskCenterItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // Enter in the search field is handled by onKey.
        searchEt.setOnKeyListener(this);

        // Salesman and partner roles get the add-site buttons, while builder, driver and
        // risk-control roles get the batch button. Any other role sees neither.
        switch (type) {
            case "SALESMAN:APP":
                addStaticonBgTv.setVisibility(View.VISIBLE);
                addStationTv.setVisibility(View.VISIBLE);
                break;
            case "PARTNER:APP":
                addStationTv.setVisibility(View.VISIBLE);
                addStaticonBgTv.setVisibility(View.VISIBLE);
                break;
            case "BUILDER:APP":
                operationIb.setVisibility(View.VISIBLE);
                break;
            case "DRIVER:APP":
                operationIb.setVisibility(View.VISIBLE);
                break;
            case "RISK_CONTROL:APP":
                operationIb.setVisibility(View.VISIBLE);
                break;
        }
        // Requests the salesman list at start so the assign and add-site dialogs have entries; the
        // answer arrives in onSalesmanNext.
        p.getSalesmanBean("", "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets only the counter of the mode on screen and sends no request; the list reloads
        // only on the next refresh.
        if (!isOperationClick) {
            pageNo = 1;
        } else {
            batchPageNo = 1;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down restarts the active mode at page 1 and keeps the current status, keyword and
        // isSearch. The last argument true marks the request as a refresh.
        if (!isOperationClick) {
            pageNo = 1;
            p.getTaskCenterList(status, keyword, String.valueOf(pageNo), "0", isSearch, true);
        } else {
            batchPageNo = 1;
            p.getTaskCenterList(status, keyword, String.valueOf(batchPageNo), "1", isSearch, true);
        }
    }

    @Override
    public void onLoad() {
        // Paging example: after a refresh pageNo is 1, so the first pull-up sends "2" with false
        // and onNext appends that page's rows.
        if (!isOperationClick) {
            pageNo++;
            p.getTaskCenterList(status, keyword, String.valueOf(pageNo), "0", isSearch, false);
        } else {
            batchPageNo++;
            p.getTaskCenterList(status, keyword, String.valueOf(batchPageNo), "1", isSearch, false);
        }
    }

    /**
     * Runs from initPresenter after p is assigned, because every dialog either receives p or a
     * lambda that calls it.
     */
    private void initDialog() {
        ackDialog = AssignmentClerkDialog.newInstance(p, "0");
        addSiteDialog = AddSiteDialog.newInstance(p);
        iDialogM = InterviewDialog.newInstance(p, "0");
        iDialog = InterviewDialog.newInstance(p, "1");
        // Type "1" starts construction and type "3" sends the goods; type "0" calls nothing back.
        DistributionDialog.ButtonClickListener dbListener = (dbType, ids) -> {
            if (dbType.equals("1")) {
                p.buildStart(ids);
            } else if (dbType.equals("3")) {
                p.goodsSend(ids);
            }
        };
        dbT0Dialog = DistributionDialog.newInstance("0", dbListener);
        dbT1Dialog = DistributionDialog.newInstance("1", dbListener);
        dbT3Dialog = DistributionDialog.newInstance("3", dbListener);
        // The acceptance dialog hands back the project id and chosen date, and they go straight to
        // the presenter.
        aDialog = AcceptanceDialog.newInstance((projectId, date) -> p.ongirdApply(projectId, date));
        // The batch dialog leaves batch mode once the server accepted.
        caDialog = CompletionAcceptanceDialog.newInstance(ids -> p.buildCompleteApply(ids, false));
        caDialogM = CompletionAcceptanceDialog.newInstance(ids -> p.buildCompleteApply(ids, true));
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.task_center_operation_ib, R.id.task_center_screen_tv, R.id.task_center_search_tv,
            R.id.task_center_search_cancle_tv, R.id.add_station_tv, R.id.add_station_bg_tv,
            R.id.task_center_search_history_delete_ib})
    public void onViewClicked(View btn) {
        // One handler serves all seven bound ids and tells them apart by the clicked view's id.
        switch (btn.getId()) {
            case R.id.task_center_operation_ib:
                // The first tap lets the presenter set up operationRl for the role and then enters
                // batch mode; the next tap leaves it. The presenter is consulted only when
                // entering.
                if (!isOperationClick) {
                    p.setViewOfType(operationRl, type);
                    isOperationClick = true;
                    setViewOfType(isOperationClick);
                } else {
                    isOperationClick = false;
                    setViewOfType(isOperationClick);
                }
                break;
            case R.id.task_center_screen_tv:
                // setScreenTvState with the flag true asks the presenter for the filter items,
                // which showRetrievalPop displays.
                isScreenClick = true;
                setScreenTvState();
                break;
            case R.id.task_center_search_tv:// 搜索
                // The panel is shown and its history chips rebuilt before the animation, so they
                // are laid out when it fades in.
                searchLl.setVisibility(View.VISIBLE);
                isShowSearchHistory();


                // addRl fades out over 600 ms while searchLl fades in. At the same time
                // search_specific grows from 0.9 to 1.05 over 500 ms.
                AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation1.setDuration(600);//设置动画持续时间
                addRl.setAnimation(alphaAnimation1);
                AnimationSet set = new AnimationSet(false);

                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(600);//设置动画持续时间
                searchLl.setAnimation(alphaAnimation);
                set.addAnimation(alphaAnimation);



                ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                        nemuLl.getWidth() / 2, nemuLl.getHeight() / 2);
                scaleAnimation.setDuration(500);
                set.addAnimation(scaleAnimation);
                search_specific.startAnimation(set);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        addRl.setVisibility(View.GONE);
                        // Once the first scale ends, the box settles from 1.05 back to 1.0 in 300
                        // ms. Only after that is frist_view hidden and the keyboard shown on the
                        // focused field.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f,
                                nemuLl.getWidth() / 2, nemuLl.getHeight() / 2);
                        scaleAnimation.setDuration(300);
                        search_specific.setAnimation(scaleAnimation);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                frist_view.setVisibility(View.GONE);
                                searchEt.setFocusable(true);
                                searchEt.requestFocus();
                                InputMethodManager inputManager = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(searchEt, 0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                break;
            case R.id.task_center_search_cancle_tv:// 取消搜索
                // Cancel clears the keyword and reloads page 1 of the normal list. The status
                // filter and isSearch keep their values.
                keyword = "";
                frist_view.setVisibility(View.VISIBLE);
                searchTv.setText("搜索业务员或农户姓名");
                listLl.setVisibility(View.VISIBLE);
                nemuLl.setVisibility(View.VISIBLE);
                pageNo = 1;
                p.getTaskCenterList(status, "", "1", "0", isSearch, true);
                hintKbTwo();
                addRl.setVisibility(View.VISIBLE);

                AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation3.setDuration(600);//设置动画持续时间
                addRl.setAnimation(alphaAnimation3);

                // searchLl fades out over 600 ms and is set GONE only when that fade ends, so it
                // stays visible during the animation.
                AlphaAnimation alphaAnimation4 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation4.setDuration(600);//设置动画持续时间
                searchLl.setAnimation(alphaAnimation4);

                alphaAnimation4.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                break;
            case R.id.task_center_search_history_delete_ib:
                // isShowSearchHistory rereads the stored history, so the chips match what was just
                // cleared.
                SharedPreferencesUtils.clearSearchHistory(this);
                isShowSearchHistory();
                break;
            case R.id.add_station_tv:
                // Both add buttons open the same dialog, and the salesman list is handed to it
                // after show.
                addSiteDialog.show(getSupportFragmentManager(), "dialog");
                addSiteDialog.setData(salesmanListBeans);
                break;
            case R.id.add_station_bg_tv:
                addSiteDialog.show(getSupportFragmentManager(), "dialog");
                addSiteDialog.setData(salesmanListBeans);
                break;
        }
    }

    /**
     * 任务中心列表筛选菜单
     *
     * @param list 菜单内容集合
     */
    @Override
    public void showRetrievalPop(List<TaskCenterBean.ListBean> list, boolean refresh) {
        // bg stays visible until the popup's dismiss listener hides it.
        bg.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_task_center_retrieval, null);
        TaskCenterRetrievalPopAdapter popAdapter = new TaskCenterRetrievalPopAdapter();
        popAdapter.setOnPopItemClickListener(this);
        // With refresh false the popup opens with no items.
        if (refresh) {
            popAdapter.addData(list);
        }
        RecyclerView rv = view.findViewById(R.id.pop_task_center_retrieval_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(popAdapter);
        // The window is built once, with the view inflated on the first call, and later calls
        // reuse it.
        if (retrievalPop == null) {
            retrievalPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        retrievalPop.setFocusable(true);
        retrievalPop.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        ColorDrawable cd = new ColorDrawable(Integer.MAX_VALUE);
        retrievalPop.setBackgroundDrawable(cd);
        retrievalPop.showAsDropDown(nemuLl);
        // Dismissing by any path clears the flag, hides bg and restores the grey colors; with the
        // flag false, setScreenTvState sends no request.
        retrievalPop.setOnDismissListener(() -> {
            isScreenClick = false;
            bg.setVisibility(View.GONE);
            setScreenTvState();
        });
    }

    /**
     * 是否显示历史记录
     */
    private void isShowSearchHistory() {
        List<String> history = SharedPreferencesUtils.getSearchHistory(this);
        // Old chips are removed first so repeated calls do not stack duplicates; an empty history
        // hides the whole history row.
        historyFl.removeAllViews();
        if (history.size() > 0) {
            searchHistoryLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < history.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_search_history_tv, historyFl, false);
                TextView itemTv = view.findViewById(R.id.item_search_history_tv);
                itemTv.setText(history.get(i));
                // The lambda needs an effectively final copy of the loop index.
                int finalI = i;
                // A chip searches its text from page 1 with an empty status, while the status
                // field itself stays unchanged. It then closes the panel and shows the list again.
                itemTv.setOnClickListener(view1 -> {
                    searchTv.setText(history.get(finalI));
                    keyword = history.get(finalI);
                    isSearch = true;
                    pageNo = 1;
                    p.getTaskCenterList("", keyword, String.valueOf(pageNo), "0", isSearch, true);
                    searchLl.setVisibility(View.GONE);
                    listLl.setVisibility(View.VISIBLE);
                    addRl.setVisibility(View.VISIBLE);
                });
                historyFl.addView(view);
            }
        } else {
            searchHistoryLl.setVisibility(View.GONE);
        }
    }

    /**
     * 筛选文字颜色变化
     */
    private void setScreenTvState() {
        // Only the open state requests filter data; the closed state just recolors the text and
        // arrow.
        if (isScreenClick) {
            p.getRetrievalData();
            screenIv.setImageResource(R.mipmap.triangle_blue);
            screenTv.setTextColor(Color.parseColor("#3164ff"));
        } else {
            screenIv.setImageResource(R.mipmap.triangle);
            screenTv.setTextColor(Color.parseColor("#a1a9b9"));
        }
    }

    /**
     * 设置是操作选中状态还是正常状态
     */
    private void setViewOfType(boolean isOpen) {
        if (isOpen) {
            // The batch adapter is created on first entry and reused. Each entry restarts
            // batchPageNo and reloads page 1 of the batch list with no status and no keyword.
            if (batchOperationAdapter == null) {
                batchOperationAdapter = new TaskCenterBatchOperationAdapter(this, type);
            }
            rv.setAdapter(batchOperationAdapter);
            operationRl.setVisibility(View.VISIBLE);
            batchPageNo = 1;
            operationIb.setImageResource(R.mipmap.group_select);
            p.getTaskCenterList("", "", String.valueOf(batchPageNo), "1", isSearch, true);
        } else {
            // Leaving batch mode puts the normal adapter back without a new request, so it shows
            // the rows it already held.
            operationIb.setImageResource(R.mipmap.group_copyx2);
            rv.setAdapter(adapter);
            operationRl.setVisibility(View.GONE);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshFinish() {
        refreshTrLayout.finishRefreshing();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadingFinish() {
        refreshTrLayout.finishLoadmore();
    }

    /**
     * 正常任务的列表的请求结果
     *
     * @param bean      实体类
     * @param isRefresh 下拉或者上拉标识
     */
    @Override
    public void onNext(TaskCenterBean bean, boolean isRefresh) {
        // On refresh (always page 1) the page counter restarts and the field is pointed at the new
        // page's list, so onItemclick and onButtonClick see the latest rows. On load the new
        // page's rows are added to it.
        if (isRefresh) {
            pageNo = 1;
            taskCentetListBeans.clear();
            taskCentetListBeans = bean.getList();
            // An empty first page shows the empty view; hasDataSetView is what hides it.
            if (bean.getList().size() <= 0) {
                addRl.setVisibility(View.VISIBLE);
            }
        } else {
            taskCentetListBeans.addAll(bean.getList());
        }
        // The whole accumulated list goes to the adapter after every page, not just the new rows.
        adapter.addData(taskCentetListBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * 批量操作的任务列表结果
     *
     * @param bean      实体类
     * @param isRefresh 上拉下拉标识
     */
    @Override
    public void onBatchNext(TaskCenterBean bean, boolean isRefresh) {
        // batchOperationAdapter exists only after setViewOfType has entered batch mode once, so
        // this callback relies on that having happened.
        if (isRefresh) {
            batchOPerationBeans.clear();
            batchOPerationBeans = bean.getList();
        } else {
            batchOPerationBeans.addAll(bean.getList());
        }
        batchOperationAdapter.addData(batchOPerationBeans);
    }

    /**
     * 获取业务员结果集
     *
     * @param bean 实体类
     */
    @Override
    public void onSalesmanNext(SalesmanBean bean) {
        // A null bean leaves the previous salesman list in place.
        if (bean != null) {
            salesmanListBeans.clear();
            salesmanListBeans = bean.getSalesmanList();
            //根据不同角色添加合作商
            if (AppUtil.getUserInfo(this).getRoleSign().equals("PARTNER:APP")) {
                // For the partner role an extra entry built from 999 and an empty name goes first.
                // The server's list must therefore accept add, or it throws
                // UnsupportedOperationException.
                SalesmanBean.SalesmanListBean bean1 = new SalesmanBean.SalesmanListBean(999, "");
                salesmanListBeans.add(0, bean1);
            }
        }
    }

    /**
     * 批量操作合作商的全选点击或者非全选点击
     *
     * @param isSelectAll 是否全选标识
     */
    @Override
    public void onPartnerSelectAll(boolean isSelectAll) {
        // The choice is forwarded as is; the adapter keeps the selection flags that
        // onOperationClick reads.
        batchOperationAdapter.setAllSelect(isSelectAll);
    }

    /**
     * 批量操作按钮的点击
     *
     * @param content 内容
     */
    @Override
    public void onOperationClick(String content) {
        List<Boolean> isSelectList = batchOperationAdapter.getIsSelects();
        List<TaskCenterBean.ListBean> projectListBeans = new ArrayList<>();
        // Flags and rows are matched by index: rows [A, B, C] with flags [true, false, true] give
        // [A, C]. isSelectList must therefore be at least as long as the row list.
        for (int i = 0; i < batchOPerationBeans.size(); i++) {
            if (isSelectList.get(i)) {
                projectListBeans.add(batchOPerationBeans.get(i));
            }
        }
        if (projectListBeans.size() > 0) {
            // Only these three labels open a dialog; any other label with a selection does
            // nothing. Each dialog receives the picked rows as an ArrayList under "beans".
            switch (content) {
                case "开始配送":
                    dbT0Dialog.show(getSupportFragmentManager(), "dialog");
                    Bundle dbbundle = new Bundle();
                    dbbundle.putSerializable("beans", (Serializable) projectListBeans);
                    dbT0Dialog.setArguments(dbbundle);
                    break;
                case "已面签":
                    iDialogM.show(getSupportFragmentManager(), "dialog");
                    Bundle iBundle = new Bundle();
                    iBundle.putSerializable("beans", (Serializable) projectListBeans);
                    iDialogM.setArguments(iBundle);
                    break;
                case "申请竣工验收":
                    caDialogM.show(getSupportFragmentManager(), "dialog");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("beans", (Serializable) projectListBeans);
                    caDialogM.setArguments(bundle);
                    break;
            }
        } else {
            ToastUtils.showToast(this, "请先选择要操作的农户");
        }
    }

    /**
     * 还原状态
     */
    @Override
    public void reset() {
        // Leaves batch mode the same way as a second tap on the batch button.
        isOperationClick = false;
        setViewOfType(isOperationClick);
    }

    /**
     * 显示列表
     */
    @Override
    public void hasDataSetView() {
        addRl.setVisibility(View.GONE);
    }

    /**
     * 显示无数据或者搜索结果无数据
     */
    @Override
    public void noDataSetView(String status) {
        // Each of the four codes shows the empty view. "0" keeps whatever image is set, the others
        // pick an image, and unknown codes change nothing.
        switch (status) {
            case "0":
                addRl.setVisibility(View.VISIBLE);
                break;
            case "1":
                addRl.setVisibility(View.VISIBLE);
                noDataIv.setImageResource(R.mipmap.no_station);
                break;
            case "2":
                addRl.setVisibility(View.VISIBLE);
                noDataIv.setImageResource(R.mipmap.no_internet);
                break;
            case "3":
                addRl.setVisibility(View.VISIBLE);
                noDataIv.setImageResource(R.mipmap.no_search);
                break;
        }
    }

    /**
     * 筛选pop item 的点击
     *
     * @param name   名称
     * @param status 状态
     */
    @Override
    public void onPopItemClick(String name, String status) {
        screenTv.setText(name);
        // "0" means all statuses and clears the filter. Every pick resets to page 1.
        if (status.equals("0")) {
            this.status = "";
            pageNo = 1;
            isSearch = false;
        } else {
            this.status = status;
            pageNo = 1;
            isSearch = true;
        }
        // Filtering sends an empty keyword, though the keyword field keeps its value. Dismissing
        // the popup then runs its listener, which restores the filter colors.
        p.getTaskCenterList(this.status, "", String.valueOf(pageNo), "0", isSearch, true);
        retrievalPop.dismiss();
    }

    /**
     * 创建初始化presenter
     *
     * @return Presenter
     */
    @Override
    public TaskCenterPresenter initPresenter() {
        // p must exist before initDialog and before initView uses it, so it is assigned before the
        // dialogs are built.
        p = new TaskCenterPresenter(this);
        initDialog();
        return p;
    }

    /**
     * 软键盘
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Fires for both key down and key up of Enter; only key down searches. Returning
        // false lets the EditText also handle the key.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An empty field searches everything with isSearch false, and its empty text is stored
            // in history like any other.
            String contentName = "";
            if (searchEt.getText().toString().length() > 0) {
                contentName = searchEt.getText().toString();
                isSearch = true;
            } else {
                contentName = "";
                isSearch = false;
            }
            List<String> history = SharedPreferencesUtils.getSearchHistory(this);
            // Only text not already in the history is added and saved; the comparison is exact, so
            // case or spacing differences make a new entry.
            if (!history.contains(contentName)) {
                history.add(contentName);
                SharedPreferencesUtils.saveSearchHistory(this, history);
            }
            searchTv.setText(contentName);
            keyword = contentName;
            // Starts from page 1, like a history chip.
            pageNo = 1;
            p.getTaskCenterList("", keyword, String.valueOf(pageNo), "0", isSearch, true);
            searchLl.setVisibility(View.GONE);
            listLl.setVisibility(View.VISIBLE);
            addRl.setVisibility(View.VISIBLE);
            // The field is emptied and the chips rebuilt so the new history entry shows the next
            // time the panel opens.
            searchEt.setText("");
            isShowSearchHistory();
            hintKbTwo();
        }
        return false;
    }

    /**
     * 任务中心列表 item 点击
     *
     * @param projectId 工程id
     */
    @Override
    public void onItemclick(String projectId, int position) {
        // position indexes the normal list, so a tap in batch mode does not come through here. The
        // project id comes from the callback and the status from the row.
        TaskCenterBean.ListBean listBean = taskCentetListBeans.get(position);
        startActivity(new Intent(this, ProjectNodeDetailActivity.class)
                .putExtra("projectId", projectId)
                .putExtra("status", listBean.getStatus()));
    }

    /**
     * The row as the distribution dialog reads it under "bean": project id, owner and phone.
     */
    private TaskListBean.ListBean distributionBean(int position) {
        TaskListBean.ListBean bean = new TaskListBean.ListBean();
        bean.setProjectId(taskCentetListBeans.get(position).getProjectId());
        bean.setOwnerName(taskCentetListBeans.get(position).getOwnerName());
        bean.setOwnerPhone(taskCentetListBeans.get(position).getOwnerPhone());
        return bean;
    }

    /**
     * 任务中心列表 按钮点击
     *
     * @param content 按钮内容
     */
    @Override
    public void onButtonClick(String content, int position) {
        // content is the tapped button's label, and position picks the row in taskCentetListBeans.
        // Most labels open a screen with that row's project id as a String.
        switch (content) {
            case "勘察":
                startActivity(new Intent(TaskCenterActivity.this, ResourcesProjectsActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "指派业务员":
                ackDialog.show(getSupportFragmentManager(), "dialog");
                // The assign dialog is shown even when no salesman list is loaded; it then just
                // gets no data.
                if (salesmanListBeans != null) {
                    ackDialog.setData(salesmanListBeans, String.valueOf(taskCentetListBeans.get(position).getProjectId()));
                }
                break;
            case "重施工":
                startActivity(new Intent(this, AgainWorkActivity.class)
                        .putExtra("title", "重施工")
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId()))
                        .putExtra("body", taskCentetListBeans.get(position).getOwnerName() +
                                "-" + taskCentetListBeans.get(position).getOwnerPhone()));
                break;
            case "自验":
                startActivity(new Intent(TaskCenterActivity.this, SelfTestActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId()))
                        .putExtra("type", taskCentetListBeans.get(position).getBevel()));
                break;
            case "已整改":
                startActivity(new Intent(this, AgainWorkActivity.class)
                        .putExtra("title", "查看并网结果")
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId()))
                        .putExtra("body", taskCentetListBeans.get(position).getOwnerName() +
                                "-" + taskCentetListBeans.get(position).getOwnerPhone()));
                break;
            case "标记并网验收结果":
                startActivity(new Intent(this, TagResultActivity.class)
                        .putExtra("tag", "标记并网结果")
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "扫码安装":
                startActivity(new Intent(this, ScanningDesActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId()))
                        .putExtra("taskprojectid", String.valueOf(taskCentetListBeans.get(position).getTaskProjectId())));
                break;
            case "开始配送":
                dbT3Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle db3bundle = new Bundle();
                // A single row's delivery passes one Parcelable under "bean", whereas the batch
                // path passes a list under "beans".
                db3bundle.putParcelable("bean", distributionBean(position));
                dbT3Dialog.setArguments(db3bundle);
                break;
            case "开工":
                dbT1Dialog.show(getSupportFragmentManager(), "dialog");
                Bundle dbbundle = new Bundle();
                dbbundle.putParcelable("bean", distributionBean(position));
                dbT1Dialog.setArguments(dbbundle);
                break;
            case "申请竣工验收":
                // The single row is wrapped in a list so caDialog receives the same "beans" shape
                // as the batch dialog.
                List<TaskCenterBean.ListBean> beans = new ArrayList<TaskCenterBean.ListBean>();
                beans.add(taskCentetListBeans.get(position));
                caDialog.show(getSupportFragmentManager(), "dialog");
                Bundle caBundle = new Bundle();
                caBundle.putSerializable("beans", (Serializable) beans);
                caDialog.setArguments(caBundle);
                break;
            case "预约送货安装时间":
                startActivity(new Intent(TaskCenterActivity.this, TimeOfAppointmentActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "已送达":
                startActivity(new Intent(TaskCenterActivity.this, DeliveryOverActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId()))
                        .putExtra("taskprojectid", String.valueOf(taskCentetListBeans.get(position).getTaskProjectId()))
                );
                break;
            case "上传电网购销合同":
                startActivity(new Intent(this, UploadElectricContractActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "发起并网验收":
                // Here the arguments are set before show. The title joins the owner's name and
                // phone, for example name-phone followed by the fixed text.
                Bundle acceptanceBundle = new Bundle();
                acceptanceBundle.putString("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId()));
                acceptanceBundle.putString("title", "本次工程业主为" + taskCentetListBeans.get(position).getOwnerName()
                        + "-" + taskCentetListBeans.get(position).getOwnerPhone() + "，预约并网验收时间为");
                aDialog.setArguments(acceptanceBundle);
                aDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case "并网准入":
                startActivity(new Intent(this, InterconnectionApprovalActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "飞行检查":
                startActivity(new Intent(this, FlightCheckActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "已面签":
                startActivity(new Intent(this, VisaInterviewActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "补充征信":
                startActivity(new Intent(this, CreditWorkInformationActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));

                break;
            case "征信及合同上传":
                // This label is matched but does nothing.
                break;
            case "征信资料审核":
                startActivity(new Intent(this, CreditAuditActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "竣工验收":
                startActivity(new Intent(this, TagResultActivity.class)
                        .putExtra("tag", "竣工验收")
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
            case "征信还款人信息提交":
                startActivity(new Intent(this, CreditMaterialsActivity.class)
                        .putExtra("projectId", String.valueOf(taskCentetListBeans.get(position).getProjectId())));
                break;
        }
    }
}
