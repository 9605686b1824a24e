/*
 * Shows a paged list of tasks in a pull-to-refresh RecyclerView, with a batch mode in which
 * checked tasks are submitted together. The extra passed to newInstance becomes title, which is
 * sent with every list request and decides which item clicks open a detail screen. Pulls and
 * load-more gestures reach getData through onRefreshBegin, and getData either replaces or extends
 * the list given to the adapter. onClick, cancelBatch and the scroll listener keep image_button,
 * the bottom bar and the flags visible, showButton and canBatch in step.
 */
package com.selrotix.tanwinpb.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.TaskPageBAdapter;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class PageFragmentB extends HttpFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the extra and onCreate reads it back into title.
     */
    private static final String KEY = "EXTRA";
    private View mView;

    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    @BindView(R.id.image_button)
    ImageButton image_button;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.passive)
    TextView passive;
    @BindView(R.id.positive)
    TextView positive;

    /**
     * Page last requested. onRefreshBegin sets it to 1 or increments it, and a failed load-more
     * decrements it again.
     */
    private int pageNo = 1;
    private String title;

    private TaskPageBAdapter taskPageBAdapter;

    /**
     * True while image_button is slid left by three quarters of its width and faded to 0.3 alpha.
     * False while it is fully shown, which is the only state in which tapping it switches batch
     * mode.
     */
    private boolean visible = false;
    /**
     * True while the bottom bar is moved down and faded, so the next tap on image_button opens it.
     * False while the bar is shown.
     */
    private boolean showButton = true;
    /**
     * True outside batch mode, where an item click may open a detail screen. False in batch mode,
     * where a click only updates the checked count.
     */
    private boolean canBatch = true;

    /**
     * Holds every loaded item. It is passed to the adapter on each change and scanned for checked
     * items when counting or submitting.
     */
    private List<TaskListBean.ListBean> list = new ArrayList<>();

    public static PageFragmentB newInstance(String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, extra);
        PageFragmentB fragment = new PageFragmentB();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_fragment_b;
    }

    @Override
    public void initView() {
        setPtrFrameAttribute();
        initRecycler();

        image_button.setOnClickListener(this);
        passive.setOnClickListener(this);
        positive.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    private void initRecycler() {
        taskPageBAdapter = new TaskPageBAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(taskPageBAdapter);

        taskPageBAdapter.setOnItemClickListener(new TaskPageBAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,TaskListBean.ListBean bean,ArrayList<Integer> buttonTypes) {
                // Outside batch mode, only the four listed title values open
                // ConstructionListInfoActivity, with the item, the title and the button types as
                // extras; any other title does nothing. In batch mode the adapter gets list again
                // and the positive label shows how many items report isCheck, for example 2 of 10
                // checked gives 2.
                if (canBatch) {
                    if (title.equals("90") || title.equals("100") || title.equals("110") || title.equals("120")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ConstructionListInfoActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("listType", title);
                        intent.putIntegerArrayListExtra("buttonTypes",buttonTypes);
                        startActivity(intent);
                    }
                } else {
                    taskPageBAdapter.setData(list);
                    int i = 0;
                    for (TaskListBean.ListBean bean1 : list) {
                        if (bean1.isCheck()) i++;
                    }
                    positive.setText("验收(" + i + ")");
                }
            }
        });

        recyclerView.setOnScrollListener(new FabScrollListener());
    }

    private void getData(int pageNo, boolean isRefresh) {
        HttpManager.getInstance().taskList("" + pageNo, title)
                .compose(this.<TaskListBean>bindRecycler())
                .subscribe(new BaseSubscriber<TaskListBean>(new HttpOnNextListener<TaskListBean>() {
                    @Override
                    public void onNext(TaskListBean taskListBean) {
                        // A refresh starts over. Load-more is allowed again, the count on the
                        // positive label goes back to zero, and false is passed to the adapter's
                        // showImageButton. image_button appears only when the first page has
                        // items.
                        if (isRefresh) {
                            list = taskListBean.getList();
                            ptr_frame.setEnableNoMoreData(false);
                            positive.setText("验收(0)");
                            taskPageBAdapter.showImageButton(false);
                            // On an empty first page the empty view is shown and the refresh
                            // layout stays visible so it can be pulled again.
                            if (list.size() == 0) {
                                taskPageBAdapter.setData(list);
                                ptr_frame.refreshComplete();
                                no_data.setVisibility(View.VISIBLE);
                                ptr_frame.setVisibility(View.VISIBLE);
                                image_button.setVisibility(View.GONE);
                            } else {
                                taskPageBAdapter.setData(list);
                                ptr_frame.refreshComplete();

                                no_data.setVisibility(View.GONE);
                                ptr_frame.setVisibility(View.VISIBLE);
                                image_button.setVisibility(View.VISIBLE);
                            }
                        } else {
                            List<TaskListBean.ListBean> refreshList = taskListBean.getList();
                            // An empty later page marks that there is no more data, so the footer
                            // stops loading until the next refresh clears that mark.
                            if (refreshList.size() == 0) {
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            } else {
                                list.addAll(refreshList);
                                taskPageBAdapter.setData(list);
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment made in onRefreshBegin, so the next load-more asks
                        // for the same page. For example, a failed page 3 leaves pageNo at 2, and
                        // the retry requests 3 again.
                        if (!isRefresh) {
                            PageFragmentB.this.pageNo--;
                        }
                        // refreshComplete is called in every branch of onNext and here, so the
                        // header or footer is released whatever the result.
                        ptr_frame.refreshComplete();
                    }
                }, null, getActivity()));
    }

    /**
     * 设置头部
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
        // Load-more starts on its own at the end of the list, but not while the items do not fill
        // the view.
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        // Posting defers the first autoRefresh until the view's queue runs it, after setup has
        // returned. It triggers onRefreshBegin(true) and so the request for page 1.
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });

        // Replaces the default drag mapping with a power curve. Because 0.78125 is 1/1.28, each
        // exponent undoes the other. For a status other than 1 or 2, an offset of 32 maps to
        // 32^0.78125 * 2, about 30, and larger pulls grow more slowly.
        ptr_frame.setIndicatorOffsetCalculator(new IIndicator.IOffsetCalculator() {
            @Override
            public float calculate(int status, int currentPos, float offset) {
                if (status == 2) {
                    if (offset < 0.0f) {
                        return offset;
                    } else {
                        // For status 2, the current position is mapped back through the inverse
                        // curve before offset is added. With currentPos 100 and offset 0,
                        // (50^1.28)^0.78125 * 2 - 100 = 0. Note that currentPos / 2 is integer
                        // division.
                        return (float) Math.pow(Math.pow(currentPos / 2, 1.28) + offset, 0.78125) * 2 - currentPos;
                    }
                } else if (status == 1) {
                    // Status 1 works the same way in the other direction. Math.max keeps the base
                    // from going negative, which would make Math.pow return NaN.
                    return -((float) Math.pow(Math.max(0, Math.pow(currentPos / 2, 1.28) - offset), 0.78125) * 2 - currentPos);
                } else {
                    if (offset > 0.0f) {
                        return (float) Math.pow(offset, 0.78125) * 2;
                    } else if (offset < 0.0f) {
                        return -(float) Math.pow(-offset, 0.78125) * 2;
                    }
                }
                // Reached only when the status is neither 1 nor 2 and offset is zero or NaN; that
                // value is returned unchanged.
                return offset;
            }
        });
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                if (isRefresh) {
                    pageNo = 1;
                    getData(pageNo, true);
                } else {
                    pageNo++;
                    getData(pageNo, false);
                }
            }
        });
    }

    /**
     * Undoes batch mode's visuals. It tucks image_button away if it is fully shown, using the
     * scroll listener's three-quarter-width slide (a 120-pixel-wide button moves to -90), and
     * pushes the bottom bar down if it is shown.
     */
    public void cancelBatch() {
        if (!visible) {
            image_button.animate().translationX(-image_button.getWidth() * 3 / 4).setInterpolator(new DecelerateInterpolator(1F));
            image_button.animate().alpha(0.3f).setInterpolator(new DecelerateInterpolator(1F));
            visible = true;
        }
        if (!showButton) {
            bottom.animate().translationY(image_button.getWidth()).setInterpolator(new DecelerateInterpolator(1F));
            bottom.animate().alpha(0.3f).setInterpolator(new DecelerateInterpolator(1F));
            showButton = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_button:
                // Taps are ignored while the button is tucked away. Otherwise each tap toggles
                // batch mode, shows or hides the bottom bar and passes the new mode to the
                // adapter's showImageButton.
                if (!visible) {
                    if (showButton) {
                        canBatch = false;
                        bottom.setVisibility(View.VISIBLE);
                        bottom.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1F));
                        bottom.animate().alpha(1f).setInterpolator(new DecelerateInterpolator(1F));
                        showButton = false;
                        taskPageBAdapter.showImageButton(true);
                    } else {
                        canBatch = true;
                        bottom.animate().translationY(image_button.getWidth()).setInterpolator(new DecelerateInterpolator(1F));
                        bottom.animate().alpha(0.3f).setInterpolator(new DecelerateInterpolator(1F));
                        showButton = true;
                        taskPageBAdapter.showImageButton(false);
                    }
                }
                break;
            case R.id.passive:
                // After cancelBatch, the bar is animated down again and batch mode is turned off,
                // so the state ends up the same whichever mode it started in.
                cancelBatch();
                canBatch = true;
                bottom.animate().translationY(image_button.getWidth()).setInterpolator(new DecelerateInterpolator(1F));
                bottom.animate().alpha(0.3f).setInterpolator(new DecelerateInterpolator(1F));
                showButton = true;
                taskPageBAdapter.showImageButton(false);
                break;
            case R.id.positive:
                // Collects the projectId of each checked item and submits them together as one
                // JSON array of strings, for example ["12","15"]. Nothing is sent when no item is
                // checked.
                if (list.size() > 0) {
                    ArrayList<String> orderIds = new ArrayList<>();
                    for (TaskListBean.ListBean bean1 : list) {
                        if (bean1.isCheck()) orderIds.add(String.valueOf(bean1.getProjectId()));
                    }
                    if (orderIds.size() > 0) {
                        buildCompleteApply(new Gson().toJson(orderIds));
                    }
                }
                break;
        }
    }

    public void buildCompleteApply(String projectId) {
        HttpManager.getInstance().buildCompleteApply(projectId)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Code 0 counts as success and reloads from page 1 through the refresh
                        // listener, which also resets the checked count. Any other code shows the
                        // server's message.
                        if (o.getCode() == 0) {
                            ptr_frame.autoRefresh();
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, getActivity()));
    }

    /**
     * Moves image_button between its fully shown and tucked states once scrolling in the direction
     * that would change its state has gone past THRESHOLD pixels.
     */
    public class FabScrollListener extends RecyclerView.OnScrollListener {

        private static final int THRESHOLD = 20;
        private int distance = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 累计的滚动距离超过阈值时，切换悬浮按钮的显示状态
            if (distance > THRESHOLD && visible) {
                visible = false;
                distance = 0;
                image_button.animate().translationX(0).setInterpolator(new DecelerateInterpolator(1F));
                image_button.animate().alpha(1f).setInterpolator(new DecelerateInterpolator(1F));
                image_button.setVisibility(View.VISIBLE);
            } else if (distance < -THRESHOLD && !visible) {
                image_button.setVisibility(View.VISIBLE);
                visible = true;
                distance = 0;
                image_button.animate().translationX(-image_button.getWidth() * 3 / 4).setInterpolator(new DecelerateInterpolator(1F));
                image_button.animate().alpha(0.3f).setInterpolator(new DecelerateInterpolator(1F));
            }

            // Only scrolling in the switching direction is added, so movement the other way
            // neither counts nor cancels earlier progress. For example, while tucked, scrolls of
            // 15 and 10 add up to 25, and the check on the next callback brings the button back.
            if (visible && dy > 0 || (!visible && dy < 0)) {
                distance += dy;
            }
        }
    }
}
