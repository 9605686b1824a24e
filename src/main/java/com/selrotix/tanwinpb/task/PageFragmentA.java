/*
 * Shows one page of tasks for the list type passed in through newInstance, with pull-to-refresh
 * and automatic load-more. The list type (title) is sent with each taskList request and also picks
 * which detail activity an item opens. A refresh resets pageNo to 1 and replaces the adapter's
 * data, while load-more increments pageNo and appends, undoing the increment on error. Item
 * buttons either start an activity with the project id or open a dialog whose callback calls
 * buildStart, goodsSend or ongirdApply, and each of those reloads the list on code 0 and toasts
 * the message otherwise. currentBean, set on each button click, links that click to the later
 * dialog callback.
 */
package com.selrotix.tanwinpb.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrotix.core.base.HttpFragment;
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
import com.selrotix.tanwinpb.activity.prospect.ResourcesProjectsActivity;
import com.selrotix.tanwinpb.activity.taskcenter.AcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.CompletionAcceptanceDialog;
import com.selrotix.tanwinpb.activity.taskcenter.DistributionDialog;
import com.selrotix.tanwinpb.activity.taskcenter.UploadingDesigningSchemeActivity;
import com.selrotix.tanwinpb.activity.visa.FaceSignActivity;
import com.selrotix.tanwinpb.adapter.TaskPageAAdapter;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.DownLoadDesignsDialog;

import java.util.ArrayList;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class PageFragmentA extends HttpFragment {
    /**
     * Empty-state view: made visible, with recyclerView hidden, when a refresh returns no items,
     * and hidden again when a refresh returns some.
     */
    @BindView(R.id.no_data)
    LinearLayout no_data;
    private View mView;
    /**
     * Bundle key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String KEY = "EXTRA";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    /**
     * List-type code from the arguments; sent as the second taskList argument and compared with
     * fixed codes in onClick to pick a detail screen. It stays null when no arguments were set, so
     * the fragment has to be built with newInstance before onClick runs.
     */
    private String title;
    private TaskPageAAdapter taskPageAAdapter;
    /**
     * Page last requested, starting at 1: a refresh resets it to 1, each load-more adds one, and a
     * failed load-more takes that one back.
     */
    private int pageNo = 1;
    private CompletionAcceptanceDialog caDialog;
    private TaskListBean taskListBean;

    /**
     * Two DistributionDialogs built with type "1" and "3"; their callbacks differ only in what
     * goodsSend receives.
     */
    private DistributionDialog dbT1Dialog, dbT3Dialog;
    private DownLoadDesignsDialog downLoadDesignsDialog;

    //验收日期
    private AcceptanceDialog aDialog;
    /**
     * Adapter position of the item whose button was last pressed, set together with currentBean in
     * onItemClick.
     */
    private int position;
    // item whose button was clicked last
    private TaskListBean.ListBean currentBean;

    /**
     * Stores extra under KEY so onCreate can restore it as title; for example newInstance("40")
     * gives a fragment whose items open ParallelListInfoActivity.
     */
    public static PageFragmentA newInstance(String extra) {
        Bundle b = new Bundle();
        b.putString(KEY, extra);
        PageFragmentA viewContent = new PageFragmentA();
        viewContent.setArguments(b);
        return viewContent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments title stays null, and the equals checks in onClick would then throw.
        if (arguments != null) {
            title = getArguments().getString(KEY);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_fragment_a;
    }

    @Override
    public void initView() {
        setPtrFrameAttribute();
        initRecycler();
        initDialog();
    }

    private void initDialog() {
        // Type-3 dialog: action "1" starts the build for the id it reports, while action "3"
        // ignores that id and sends the goods batch of currentBean, which case 18 sets before
        // showing this dialog.
        dbT3Dialog = DistributionDialog.newInstance("3", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")) {
                    buildStart(id);
                } else if (type.equals("3")) {
                    // The batch number is wrapped in brackets, so a batch "B7" is sent as "[B7]".
                    goodsSend("[" + currentBean.getGoodsBatchNo() + "]");
                }
            }
        });
        downLoadDesignsDialog = DownLoadDesignsDialog.newInstance(getActivity());
        dbT1Dialog = DistributionDialog.newInstance("1", new DistributionDialog.ButtonClickListener() {
            @Override
            public void onClick(String type, String id) {
                if (type.equals("1")) {
                    buildStart(id);
                } else if (type.equals("3")) {
                    // Unlike the type-3 dialog, the id from the dialog is passed to goodsSend
                    // unchanged.
                    goodsSend(id);
                }
            }
        });
        // The acceptance dialog reports a project id and the chosen date-time, which go straight
        // to ongirdApply.
        aDialog = AcceptanceDialog.newInstance(new AcceptanceDialog.ButtonClickListener() {
            @Override
            public void onClick(String id, String dateTime) {
                ongirdApply(id, dateTime);
            }
        });
    }

    private void initRecycler() {
        // onClick receives the item with its list of button types and opens a detail screen;
        // onItemClick receives one button type and runs that action.
        taskPageAAdapter = new TaskPageAAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(taskPageAAdapter);
        taskPageAAdapter.setOnItemClickListener(new TaskPageAAdapter.OnItemClickListener() {
            @Override
            public void onClick(TaskListBean.ListBean item, ArrayList<Integer> buttonTypes) {
                // One Intent is shared by all branches; the title groups do not overlap, so at
                // most one activity starts, and a title outside every group starts none.
                Intent intent = new Intent();
                // Title "20" passes only the project id as a string; the other groups pass the
                // whole item as "bean" plus listType and buttonTypes.
                if (title.equals("20")) {
                    intent.setClass(getActivity(), PartnerInfoActivity.class);
                    intent.putExtra("projectId", String.valueOf(item.getProjectId()));
                    startActivity(intent);
                }
                if (title.equals("40") || title.equals("50") || title.equals("60") || title.equals("70")) {
                    intent.setClass(getActivity(), ParallelListInfoActivity.class);
                    intent.putExtra("bean", item);
                    intent.putExtra("listType", title);
                    intent.putExtra("designfileurl", item.getDesignFileUrl());
                    intent.putIntegerArrayListExtra("buttonTypes",buttonTypes);
                    startActivity(intent);
                }
                // This group also sends bevel as hometype and the task project id as a string.
                if (title.equals("90") || title.equals("100") || title.equals("110") || title.equals("120")) {
                    intent.setClass(getActivity(), ConstructionListInfoActivity.class);
                    intent.putExtra("bean", item);
                    intent.putExtra("listType", title);
                    intent.putExtra("hometype", item.getBevel());
                    intent.putExtra("taskprojectid", String.valueOf(item.getTaskProjectId()));
                    intent.putIntegerArrayListExtra("buttonTypes",buttonTypes);
                    startActivity(intent);
                }
                if (title.equals("170") || title.equals("180") || title.equals("190")) {
                    intent.setClass(getActivity(), RiskManagementListInfoActivity.class);
                    intent.putExtra("bean", item);
                    intent.putExtra("listType", title);
                    intent.putIntegerArrayListExtra("buttonTypes",buttonTypes);
                    startActivity(intent);
                }
                if (title.equals("200") || title.equals("210") || title.equals("220")) {
                    intent.setClass(getActivity(), QualityListInfoActivity.class);
                    intent.putExtra("bean", item);
                    intent.putExtra("listType", title);
                    intent.putIntegerArrayListExtra("buttonTypes",buttonTypes);
                    startActivity(intent);
                }
                if (title.equals("30") || title.equals("80") || title.equals("130")) {
                    intent.setClass(getActivity(), SettlementListInfoActivity.class);
                    intent.putExtra("bean", item);
                    intent.putExtra("listType", title);
                    intent.putIntegerArrayListExtra("buttonTypes",buttonTypes);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(TaskListBean.ListBean item, int position, int buttonType) {
                PageFragmentA.this.position = position;
                currentBean = item;
                switch (buttonType) {
                    //跳转司法信用报告材料上传
                    case 3:
                        startActivity(new Intent(getActivity(), CreditMaterialsActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //跳转司法信用报告审核
                    case 4:
                        startActivity(new Intent(getActivity(), CreditAuditActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //跳转商谈并网资源
                    case 5:
                        startActivity(new Intent(getActivity(), ResourcesProjectsActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //跳转项目基础信息
                    case 6:
                        startActivity(new Intent(getActivity(), CreditWorkInformationActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), FaceSignActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //待配送-签收
                    case 8:
                        // The item is handed to the type-1 dialog as its parcelable "bean"
                        // argument.
                        dbT1Dialog.show(getChildFragmentManager(), "dialog");
                        Bundle dbbundle = new Bundle();
                        dbbundle.putParcelable("bean", item);
                        dbT1Dialog.setArguments(dbbundle);
                        break;
                    //设计方案解读
                    case 9:
                        startActivity(new Intent(getActivity(), ScanningDesActivity.class).putExtra("projectId", item.getProjectId() + "").putExtra("taskprojectid", String.valueOf(item.getTaskProjectId())));
                        break;
                    //竣工自检验 && 安装完成自检
                    case 10:
                        // bevel is passed as type, the same value the construction detail screen
                        // gets as hometype.
                        startActivity(new Intent(getActivity(), SelfTestActivity.class).putExtra("projectId", item.getProjectId() + "").putExtra("type", item.getBevel()));
                        break;
                    case 11:
                        // body is built as ownerName-ownerPhone, joined by a hyphen.
                        startActivity(new Intent(getActivity(),AgainWorkActivity.class).putExtra("title","重施工").putExtra("projectId",String.valueOf(item.getProjectId()))
                        .putExtra("body",item.getOwnerName()+"-"+item.getOwnerPhone()));
                        break;
                    //设计方案下载
                    case 13:
                        // The dialog receives the item's design file URL under "url".
                        Bundle downLoadDesignsBundle = new Bundle();
                        downLoadDesignsBundle.putString("url", item.getDesignFileUrl());
                        downLoadDesignsDialog.setArguments(downLoadDesignsBundle);
                        downLoadDesignsDialog.show(getChildFragmentManager(), "dialog");
                        break;
                    //并网审批
                    case 14:
                        startActivity(new Intent(getActivity(), InterconnectionApprovalActivity.class).putExtra("projectId", String.valueOf(item.getProjectId())));
                        break;
                    //预约并网验收日期
                    case 15:
                        // The dialog gets the project id as text and a prompt built from the
                        // owner's name and phone; its callback returns the id and the chosen date
                        // to ongirdApply.
                        Bundle bundle = new Bundle();
                        bundle.putString("projectId", String.valueOf(item.getProjectId()));
                        bundle.putString("title", "本次工程业主为" + item.getOwnerName() + "-" + item.getOwnerPhone() + "，预约并网验收时间为");
                        aDialog.setArguments(bundle);
                        aDialog.show(getChildFragmentManager(), "dialog");
                        break;
                    //标记并网结果
                    case 16:
                        startActivity(new Intent(getActivity(), TagResultActivity.class).putExtra("tag", "标记并网结果").putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //上传并网合同("领取电费资料")
                    case 17:
                        startActivity(new Intent(getActivity(), UploadElectricContractActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //下订单-签收
                    case 18:
                        // Same as case 8 but with the type-3 dialog, whose goods action uses the
                        // currentBean set above.
                        dbT3Dialog.show(getChildFragmentManager(), "dialog");
                        Bundle db3bundle = new Bundle();
                        db3bundle.putParcelable("bean", item);
                        dbT3Dialog.setArguments(db3bundle);
                        break;
                    //提交交底说明
                    case 19:
                        // Passes both the project id and the task project id as strings, like case
                        // 9.
                        startActivity(new Intent(getActivity(), DeliveryOverActivity.class).putExtra("projectId", String.valueOf(item.getProjectId())).putExtra("taskprojectid", String.valueOf(item.getTaskProjectId())));
                        break;
                    //进度自检验
                    case 20:
                        startActivity(new Intent(getActivity(), FlightCheckActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    //竣工验收
                    case 21:
                        startActivity(new Intent(getActivity(), TagResultActivity.class).putExtra("tag", "竣工验收").putExtra("projectId", item.getProjectId() + ""));
                        break;
                    case 24:
                        startActivity(new Intent(getActivity(), UploadingDesigningSchemeActivity.class).putExtra("projectId", item.getProjectId() + ""));
                        break;
                    case 25://提交支付费用申请
                        startActivity(new Intent(getActivity(), PayActivity.class).putExtra("projectId", item.getProjectId() + ""));
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Requests page pageNo (sent as text, so 2 becomes "2") for the current title. With isRefresh
     * the result replaces the adapter data or, if empty, switches to the empty view; otherwise a
     * non-empty page is appended and an empty one marks the list as having no more data.
     * refreshComplete is called on each successful branch so the header or footer closes.
     */
    private void getData(int pageNo, boolean isRefresh) {
        HttpManager.getInstance().taskList("" + pageNo, title)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<TaskListBean>() {
                    @Override
                    public void onNext(TaskListBean taskListBean) {
                        PageFragmentA.this.taskListBean = taskListBean;
                        if (isRefresh) {
                            // An empty first page hides the list and shows no_data; the adapter
                            // keeps its earlier items.
                            if (taskListBean.getList().size()==0) {
                                no_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                ptr_frame.refreshComplete();
                            } else {
                                taskPageAAdapter.setData(taskListBean.getList());
                                ptr_frame.refreshComplete();
                                no_data.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (taskListBean.getList().size() == 0) {
                                // An empty page marks no more data until the next refresh clears
                                // the flag; pageNo keeps the number of that empty page.
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();

                            } else {
                                taskPageAAdapter.addDate(taskListBean.getList());
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the load-more increment so the next pull asks for the same page
                        // again: pageNo 3 becomes 4 in onRefreshBegin, the request fails, it
                        // returns to 3, and the next load-more requests 4 again. A refresh needs
                        // no undo because it always restarts at 1.
                        super.onError(e);
                        if (!isRefresh) {
                            PageFragmentA.this.pageNo--;
                        }
                    }
                }, null, getActivity()));

    }

    /**
     * Sets up header and footer views, equal drag resistance and 600 ms close and return durations
     * for both ends, a load-more that starts by itself but not while the content does not fill the
     * view, and the listener that drives getData.
     */
    private void setPtrFrameAttribute() {
        ClassicHeader header = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(header);
        ClassicFooter footer = new ClassicFooter<>(ptr_frame.getContext());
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
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        ptr_frame.setEnableCompatSyncScroll(true);
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // true means a refresh, false a load-more. A refresh restarts at page 1 and clears
                // the no-more-data flag so load-more works again after the list ended; a load-more
                // moves to the next page.
                if (isRefresh) {
                    PageFragmentA.this.pageNo = 1;
                    ptr_frame.setEnableNoMoreData(false);
                    getData(PageFragmentA.this.pageNo, true);
                } else {
                    PageFragmentA.this.pageNo++;
                    getData(PageFragmentA.this.pageNo, false);
                }
            }
        });
    }

    /**
     * Sends the start request for the given project id; code 0 triggers autoRefresh so the list
     * reloads from page 1, and any other code shows the server message as a toast.
     */
    public void buildStart(String projectid) {
        HttpManager.getInstance()
                .buildStart(projectid)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {

                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            ptr_frame.autoRefresh();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, getActivity()));

    }

    /**
     * Same flow as buildStart for a goods batch; the type-3 dialog passes a bracketed batch
     * number, the type-1 dialog the id it reports.
     */
    public void goodsSend(String goodsBatchNo) {
        HttpManager.getInstance()
                .goodsSend(goodsBatchNo)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {

                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            ptr_frame.autoRefresh();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, getActivity()));

    }

    //预约并网验收时间
    public void ongirdApply(String projectid, String appointmentTime) {
        // Books the acceptance date-time chosen in aDialog for the project, then reloads or toasts
        // like buildStart.
        HttpManager.getInstance()
                .ongirdApply(projectid, appointmentTime)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            ptr_frame.autoRefresh();
                        } else {
                            ToastUtils.showToast(MyApplication.app, o.getMsg());
                        }
                    }
                }, this, getActivity()));
    }

    /**
     * Sends orderId with the isAccept flag; on code 0 it reloads the list, otherwise it shows the
     * message through showMsg rather than a toast.
     */
    private void orderAccept(String orderId, String isAccept) {
        HttpManager.getInstance()
                .orderAccept(orderId, isAccept)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            ptr_frame.autoRefresh();
                        } else {
                            showMsg(resultBean.getMsg());
                        }

                    }
                }, this, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();

        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });

    }


    /**
     * Requests settlement for orderId, with the same reload-on-0, showMsg-otherwise handling as
     * orderAccept.
     */
    private void applySettlement(String orderId) {
        HttpManager.getInstance()
                .applySettlement(orderId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            ptr_frame.autoRefresh();
                        } else {
                            showMsg(resultBean.getMsg());
                        }

                    }
                }, this, getActivity()));

    }
}
