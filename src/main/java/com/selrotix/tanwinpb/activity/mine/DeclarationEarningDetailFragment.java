/*
 * Shows a paged list of earning records for one chosen month, with pull-to-refresh and automatic
 * load-more. initView wires the adapter, configures the refresh layout, builds a year-month picker
 * and sets date to the current month. The layout's refresh listener turns each pull or load-more
 * into a msgList request for date and pageNo. Picking a month replaces date and triggers a refresh
 * from page 1. Responses replace or extend the adapter's data, and each response path ends the
 * refresh animation.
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

/**
 * 宣教收益明细
 */

public class DeclarationEarningDetailFragment extends HttpFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    @BindView(R.id.check_date_ll)
    LinearLayout check_date_ll;
    @BindView(R.id.check_date_tv)
    TextView check_date_tv;


    /**
     * Page last requested: reset to 1 on refresh, incremented before each load-more and
     * decremented again when that request fails.
     */
    private int pageNo = 1;
    /**
     * Month filter sent with every request, in getTime's year-month form.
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
        setPtrFrameAttribute();

        initTimePicker();

        check_date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });

        // Starts on the current month; the label and date are replaced whenever the picker reports
        // a choice.
        Date date = new Date();
        this.date= getTime(date);
        check_date_tv.setText(this.date);

    }


    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are selectable (the first two setType flags), and
                // autoRefresh then calls onRefreshBegin with isRefresh true, reloading page 1 for
                // the new month.
                check_date_tv.setText(getTime(date));
                DeclarationEarningDetailFragment.this.date= getTime(date);
                ptr_frame.autoRefresh();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText("请选择收益明细月份")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .isCenterLabel(false)
                .build();
    }

    /**
     * Uses the default locale and time zone, giving a four-digit year, a dash and a two-digit
     * month, so month 3 ends in -03.
     */
    private String getTime(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        String dates = sd.format(date);
        return dates;
    }


    /**
     * The pageNo parameter shadows the field, so onError reaches the field through the outer
     * instance. The third argument is 1 here and 2 in DeclarationMoneyRewardFragment.
     */
    private void msgList(String date,int pageNo,boolean isRefresh){
        HttpManager.getInstance().earningDetail(date,pageNo,1)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<EarningDetailBean>() {
                    @Override
                    public void onNext(EarningDetailBean bean) {
                        // A refresh clears the no-more-data flag, so load-more works again after
                        // an earlier empty page, then replaces the list.
                        if(isRefresh){
                            ptr_frame.setEnableNoMoreData(false);
                            earningDetailAdapter.setData(bean.getList());
                            ptr_frame.refreshComplete();
                        }else {
                            // An empty page ends paging: with no-more-data set, the layout stops
                            // asking for more.
                            if(bean.getList().size()==0){
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            }else{
                                // A reported page number of 0 replaces the list instead of
                                // appending to it.
                                if (bean.getPageNo() == 0) {
                                    earningDetailAdapter.setData(bean.getList());
                                } else {
                                    earningDetailAdapter.addDate(bean.getList());
                                }
                                ptr_frame.refreshComplete();
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling back a failed load-more makes the next one ask for the same
                        // page: pageNo 3 fails, drops to 2, and the next load-more requests 3
                        // again.
                        if (!isRefresh) {
                            DeclarationEarningDetailFragment.this.pageNo--;
                        }
                        // refreshComplete runs on errors too, so the header or footer leaves its
                        // loading state.
                        ptr_frame.refreshComplete();
                    }
                }, null, getActivity()));
    }


    private void setPtrFrameAttribute() {

        ClassicHeader header = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(header);

        ClassicFooter footer = new ClassicFooter<>(ptr_frame.getContext());
        ptr_frame.setFooterView(footer);

        ptr_frame.setResistanceOfFooter(2.0f);
        ptr_frame.setResistanceOfFooter(2.0f);
        ptr_frame.setRatioToRefresh(1.4f);
        ptr_frame.setDurationToCloseHeader(800);
        ptr_frame.setDurationToCloseFooter(500);
        ptr_frame.setDurationOfBackToKeepHeader(800);
        ptr_frame.setDurationOfBackToKeepFooter(500);
        ptr_frame.setEnableAutoLoadMore(true);
        ptr_frame.setDisableLoadMore(false);
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);
        // Posting defers the first automatic refresh until after initView has finished, so date is
        // already set when msgList runs.
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });

        ptr_frame.setIndicatorOffsetCalculator(new IIndicator.IOffsetCalculator() {
            @Override
            public float calculate(int status, int currentPos, float offset) {
                if (status == 2) {
                    if (!(offset < 0)) {
                        // Treats currentPos / 2 (integer division) as a damped position. It
                        // undamps that position with the power 1.28, adds the offset, damps again
                        // with 0.78125 (its inverse) and doubles, returning the change from
                        // currentPos. Negative offsets pass through unchanged. With currentPos 0
                        // and offset 1000 the result is about 441.
                        offset = (float) Math.pow(Math.pow(currentPos / 2, 1.28) + offset, 0.78125) * 2 - currentPos;
                    }
                } else if (status == 1) {
                    // max(0, …) keeps the base non-negative, because Math.pow with a negative base
                    // and a fractional exponent returns NaN.
                    offset = -((float) Math.pow(Math.max(0, Math.pow(currentPos / 2, 1.28) - offset), 0.78125) * 2 - currentPos);
                } else {
                    // Otherwise the offset is damped directly and keeps its sign: 1000 gives about
                    // 441, -1000 about -441, and zero stays zero.
                    if (offset > 0) {
                        offset = (float) Math.pow(offset, 0.78125) * 2;
                    } else if (offset < 0) {
                        offset = -(float) Math.pow(-offset, 0.78125) * 2;
                    }
                }
                return offset;
            }
        });
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // isRefresh is true for a pull-down or autoRefresh, which restarts at page 1, and
                // false for a load-more of the next page.
                if (isRefresh) {
                    pageNo = 1;
                    msgList(date,pageNo,true);
                } else {
                    pageNo++;
                    msgList(date,pageNo,false);
                }
            }
        });
    }


}
