/*
 * Shows a paged list of earning details for one month inside a pull-to-refresh layout. initView
 * wires the adapter, the refresh layout and a year-month picker, and sets the month to the current
 * one. The refresh listener turns a pull-down into a request for page 1 and a load-more into the
 * next page, and msgList either replaces or appends the adapter data. The fields date and pageNo
 * carry the month and page between the picker, the listener and each request. Picking a month
 * stores it and starts a new refresh.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.EarningDetailAdapter;
import com.selrotix.tanwinpb.bean.EarningDetailBean;
import com.selrotix.tanwinpb.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class AllEarningDetailFragment extends HttpFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    @BindView(R.id.check_date_ll)
    LinearLayout check_date_ll;
    @BindView(R.id.check_date_tv)
    TextView check_date_tv;

    /**
     * 1-based page of the latest request: reset to 1 on pull-down, raised on load-more, and
     * lowered again when a load-more fails so the next try asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Month text sent with each request, formatted by getTime as a four-digit year, a dash and a
     * two-digit month.
     */
    private String date;

    private EarningDetailAdapter earningDetailAdapter;
    private TimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earningdetail;
    }

    @Override
    protected void initView() {
        earningDetailAdapter = new EarningDetailAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(earningDetailAdapter);
        // Runs after the adapter is attached, because the first automatic refresh can deliver data
        // into it.
        setPtrFrameAttribute();
        initTimePicker();

        check_date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvTime is built by initTimePicker before this listener is attached, so it is set
                // by the time a click arrives.
                pvTime.show();
            }
        });

        // 获取当前时间并格式化
        Date date = new Date();
        // Any day of the month gives the same text, since getTime keeps only year and month.
        String time = getTime(date);
        this.date = time;
        check_date_tv.setText(this.date);
    }

    private void initTimePicker() {
        // Only the first two picker columns are enabled. The chosen date is stored in the same
        // text form as the initial month, and autoRefresh then goes through the pull-down branch,
        // so the new month loads from page 1 with the no-more-data flag cleared.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                check_date_tv.setText(getTime(date));
                AllEarningDetailFragment.this.date = getTime(date);
                ptr_frame.autoRefresh();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText("请选择收益明细月份")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .isCenterLabel(false)
                .build();
    }

    private String getTime(Date date) {
        SimpleDateFormat sd;
        // A new formatter is made on each call, using the default locale.
        sd = new SimpleDateFormat("yyyy-MM");
        String dates = sd.format(date);
        return dates;
    }


    /**
     * Every branch ends with refreshComplete so the header or footer animation stops. A refresh
     * always replaces the data. An empty load-more page sets the no-more-data flag. Otherwise a
     * server page number of 0 replaces the data and any other number appends.
     */
    private void msgList(String date, int pageNo, final boolean isRefresh) {
        HttpManager.getInstance().earningDetail(date, pageNo, 0)
                .compose(this.<EarningDetailBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<EarningDetailBean>() {
                    @Override
                    public void onNext(EarningDetailBean o) {

                        if (isRefresh) {
                            earningDetailAdapter.setData(o.getList());
                            ptr_frame.refreshComplete();
                        } else {
                            if (o.getList().size() == 0) {
                                // Stops further load-more attempts until the next pull-down clears
                                // the flag.
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            } else {
                                if (o.getPageNo() == 0) {
                                    earningDetailAdapter.setData(o.getList());
                                } else {
                                    earningDetailAdapter.addDate(o.getList());
                                }
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more raised pageNo before the request, so only that case is
                        // rolled back.
                        if (!isRefresh) {
                            AllEarningDetailFragment.this.pageNo--;
                        }
                        ptr_frame.refreshComplete();
                    }
                }, null, getActivity()));
    }

    private void setPtrFrameAttribute() {
        final ClassicHeader header = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(header);

        final ClassicFooter footer = new ClassicFooter<>(ptr_frame.getContext());
        ptr_frame.setFooterView(footer);
        ptr_frame.setResistanceOfFooter(2);
        //阻尼系数
        ptr_frame.setResistanceOfFooter(2.f);
        //触发刷新时移动的位置比例
        ptr_frame.setRatioToRefresh(1.4f);
        //回弹延时
        ptr_frame.setDurationToCloseHeader(800);
        ptr_frame.setDurationToCloseFooter(500);
        //头部回弹时间
        ptr_frame.setDurationOfBackToKeepHeader(800);
        ptr_frame.setDurationOfBackToKeepFooter(500);
        //加载更多
        ptr_frame.setEnableAutoLoadMore(true);
        //是否禁用加载更多
        ptr_frame.setDisableLoadMore(false);
        //当内容不够时不触发加载更多
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        //自动刷新
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the first refresh until after initView returns. By then date
                // holds the current month and the refresh listener below is registered.
                ptr_frame.autoRefresh();
            }
        });

        // 非线性阻尼：按状态对拖动偏移量做幂次缩放
        ptr_frame.setIndicatorOffsetCalculator(new IIndicator.IOffsetCalculator() {
            @Override
            public float calculate(int status, int currentPos, float offset) {
                // currentPos / 2 is integer division. Since 1.28 × 0.78125 = 1, the inner power
                // undoes the outer one. The position is expanded back to raw drag distance, the
                // offset is added there, the result is compressed again, and only the change in
                // position is returned.
                if (status == 2) {
                    // In this status a negative offset is passed through unscaled.
                    if (offset < 0) {
                        return offset;
                    }
                    double pow = Math.pow(Math.pow(currentPos / 2, 1.28) + offset, 0.78125);
                    return (float) (2 * pow) - currentPos;
                } else if (status == 1) {
                    // Max keeps the raw distance from going below zero before it is compressed.
                    // The change is negated so it stays positive while the position shrinks.
                    double pow3 = Math.pow(Math.max(0, Math.pow(currentPos / 2, 1.28) - offset), 0.78125);
                    return -((float) (2 * pow3) - currentPos);
                } else {

                    if (offset > 0) {

                        // With no current position, drags are simply compressed: an offset of 32
                        // gives 2 × 32^0.78125 ≈ 30, and -32 gives about -30.
                        double pow = Math.pow(offset, 0.78125);
                        return (float) (2 * pow);

                    } else if (offset < 0) {

                        double pow2 = Math.pow(-offset, 0.78125);
                        return -(float) (2 * pow2);

                    } else return offset;
                }
            }
        });

        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                if (isRefresh) {
                    // A pull-down starts again from page 1 and clears any no-more-data flag left
                    // by an earlier empty page.
                    pageNo = 1;
                    ptr_frame.setEnableNoMoreData(false);
                    msgList(date, pageNo, true);
                } else {
                    // pageNo is raised before the request and rolled back in onError if the
                    // request fails.
                    pageNo++;
                    msgList(date, pageNo, false);
                }
            }
        });
    }
}
