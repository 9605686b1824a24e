/*
 * Lists reward earnings for a selected month, page by page, behind a pull-to-refresh layout that
 * also loads more at the end. initView sets up the adapter, the refresh layout and a year-month
 * picker, then stores the current month in date. Each refresh or load-more from the layout calls
 * msgList with date and pageNo. A refresh replaces the list, and a non-empty load-more appends to
 * it. A month picked in the dialog updates date and triggers a refresh.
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
 * 激励金收益
 */

public class DeclarationMoneyRewardFragment extends HttpFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    @BindView(R.id.check_date_ll)
    LinearLayout check_date_ll;
    @BindView(R.id.check_date_tv)
    TextView check_date_tv;
    /**
     * Starts at 1, is reset on every refresh, rises by one before each load-more and falls back by
     * one when that load fails.
     */
    private int pageNo = 1;
    private EarningDetailAdapter earningDetailAdapter;
    private TimePickerView pvTime;
    /**
     * Year-month string sent as the month filter on every request.
     */
    private String date;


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
                // pvTime is already built by initTimePicker, which initView calls before setting
                // this listener.
                pvTime.show();

            }
        });

        Date date = new Date();
        this.date= getTime(date);
        check_date_tv.setText(this.date);
    }


    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker offers year and month only, and autoRefresh then runs the refresh
                // listener with isRefresh true, reloading page 1 of the chosen month.
                check_date_tv.setText(getTime(date));
                DeclarationMoneyRewardFragment.this.date= getTime(date);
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
     * Formats with the default locale and time zone as year, dash and two-digit month.
     */
    private String getTime(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        String dates = sd.format(date);
        return dates;
    }


    /**
     * Fetches one page for date, passing 2 as the third argument where
     * DeclarationEarningDetailFragment passes 1. The pageNo parameter shadows the field, so
     * onError uses the outer instance's field.
     */
    private void msgList(String date,int pageNo,boolean isRefresh){
        HttpManager.getInstance().earningDetail(date,pageNo,2)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<EarningDetailBean>() {
                    @Override
                    public void onNext(EarningDetailBean bean) {
                        // A refresh re-enables load-more by clearing the no-more-data flag, then
                        // swaps in the new list.
                        if(isRefresh){
                            ptr_frame.setEnableNoMoreData(false);
                            earningDetailAdapter.setData(bean.getList());
                            ptr_frame.refreshComplete();
                        }else {
                            // An empty load-more page sets no-more-data, so the footer stops
                            // requesting further pages.
                            if(bean.getList().size()==0){
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            }else{
                                // A non-empty load-more page is always appended here; no
                                // page-number check is made.
                                earningDetailAdapter.addDate(bean.getList());
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoing the increment means the next load-more retries the failed page,
                        // for example 4 fails, drops to 3, and the next load requests 4 again.
                        if(!isRefresh){
                            DeclarationMoneyRewardFragment.this.pageNo--;
                        }
                        // Ending the refresh on error too keeps the header or footer from staying
                        // in its loading state.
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
        // The first refresh is queued on the view so it runs after initView has also set date.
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
                        // Damps the position currentPos / 2 (integer division) with the power
                        // 1.28, adds the offset, damps again with 0.78125 (its inverse), doubles
                        // and subtracts currentPos. For currentPos 0 and offset 1000 that gives
                        // about 441. Negative offsets are left unchanged.
                        offset = (float) Math.pow(Math.pow(currentPos / 2, 1.28) + offset, 0.78125) * 2 - currentPos;
                    }
                } else if (status == 1) {
                    // Math.max keeps the base at zero or above, since Math.pow of a negative base
                    // with a fractional exponent is NaN.
                    offset = -((float) Math.pow(Math.max(0, Math.pow(currentPos / 2, 1.28) - offset), 0.78125) * 2 - currentPos);
                } else {
                    if (offset > 0) {
                        // With any other status the offset is damped with its sign kept, for
                        // example 1000 to about 441 and -1000 to about -441.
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
                // true restarts from page 1, and false asks for the page after the last one
                // loaded.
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
