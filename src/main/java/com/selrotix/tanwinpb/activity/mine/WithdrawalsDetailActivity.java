/*
 * Shows a paged list of withdrawal records for one chosen month inside a pull-to-refresh layout.
 * initView wires the adapter, the refresh layout and a year-month picker, then stores the current
 * month in the date field. The refresh layout's posted autoRefresh then fires onRefreshBegin,
 * which calls msgList for page 1. Picking a month stores it and refreshes again, while reaching
 * the list end advances pageNo and appends the next page. The date and pageNo fields are the state
 * shared between the picker, the refresh listener and the response handler.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.WithdrawalsDetailAdapter;
import com.selrotix.tanwinpb.bean.WithdrawalsDetailBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class WithdrawalsDetailActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    @BindView(R.id.check_date_ll)
    LinearLayout check_date_ll;
    @BindView(R.id.check_date_tv)
    TextView check_date_tv;

    private WithdrawalsDetailAdapter adapter;
    /**
     * Page last requested: reset to 1 on refresh, incremented per load-more, and stepped back when
     * that load fails.
     */
    private int pageNo = 1;
    private TimePickerView pvTime;
    /**
     * Month filter in yyyy-MM form, sent with every request and shown in check_date_tv.
     */
    private String date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawalsdetail;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("提现记录");
        adapter = new WithdrawalsDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnClickCallBack(new WithdrawalsDetailAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position, int withdrawId) {
                // The id goes in as an int extra under "withdrawId", which WithdrawalsInfoActivity
                // reads with -1 as its default.
                Intent intent = new Intent(WithdrawalsDetailActivity.this,WithdrawalsInfoActivity.class);
                intent.putExtra("withdrawId",withdrawId);
                startActivity(intent);
            }
        });
        setPtrFrameAttribute();
        initTimePicker();
        check_date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });
        // The local variable shadows the field, so this.date is needed to store the current month
        // as the starting filter before the posted first refresh runs.
        Date date = new Date();
        String time = getTime(date);
        this.date = time;
        check_date_tv.setText(this.date);
    }

    /**
     * Builds the month picker: the type flags enable only the first two columns, and outside taps
     * do not dismiss it. A selection stores the new month and starts a refresh, so the list
     * restarts from page 1 for that month.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                check_date_tv.setText(getTime(date));
                WithdrawalsDetailActivity.this.date = getTime(date);
                // autoRefresh leads to onRefreshBegin(true), which resets pageNo and replaces the
                // adapter data rather than appending to it.
                ptr_frame.autoRefresh();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText("请选择提现记录月份")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Keeps only year and month, so every day of a month maps to the same key, used both as the
     * label and as the request filter.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        String dates = sd.format(date);
        return dates;
    }

    /**
     * Requests one page for the given month. isRefresh decides whether the records replace the
     * adapter's data or are appended to it, and every path ends the header or footer animation
     * with refreshComplete.
     */
    private void msgList(String date,int pageNo,final boolean isRefresh) {
        HttpManager.getInstance().withdrawalsDetail(date,pageNo).compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<WithdrawalsDetailBean>() {
                    @Override
                    public void onNext(WithdrawalsDetailBean bean) {
                        if (isRefresh) {
                            // Re-enables load-more, because an earlier empty page may have set the
                            // no-more-data flag for the previous month.
                            ptr_frame.setEnableNoMoreData(false);
                            bean.getRecordList();
                            adapter.setData(bean.getRecordList());
                            ptr_frame.refreshComplete();
                        } else {
                            // An empty page on load-more marks the list as having no more data; a
                            // refresh clears that flag above.
                            if (bean.getRecordList().size() == 0) {
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            } else {
                                adapter.addDate(bean.getRecordList());
                                ptr_frame.refreshComplete();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back only if no later load-more has moved the counter. For
                        // example, if the field is 3 and the page 3 request fails, the field
                        // returns to 2. If a refresh has reset it to 1 meanwhile, it is left
                        // alone.
                        if (!isRefresh && WithdrawalsDetailActivity.this.pageNo == pageNo) {
                            WithdrawalsDetailActivity.this.pageNo = pageNo - 1;
                        }
                        // Also ends the animation on failure, otherwise the header or footer would
                        // stay in its loading state.
                        ptr_frame.refreshComplete();
                    }
                },null,this));
    }

    /**
     * Sets up the header and footer views, drag resistance, close durations and load-more rules,
     * and schedules the first refresh.
     */
    private void setPtrFrameAttribute() {
        ClassicHeader<IIndicator> header = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(header);
        ClassicFooter<IIndicator> footer = new ClassicFooter<>(ptr_frame.getContext());
        ptr_frame.setFooterView(footer);
        ptr_frame.setResistanceOfFooter(2);//触发刷新的移动阻尼
        ptr_frame.setResistanceOfFooter(2);
        ptr_frame.setRatioToRefresh(1.4f);//触发刷新的高度为HeaderView的高度乘以该参数
        ptr_frame.setDurationToCloseHeader(800);//刷新完毕后回弹到初始位置的动画的时长，单位ms
        ptr_frame.setDurationToCloseFooter(500);//刷新完毕后会回弹到初始位置的动画的时长，单位ms
        ptr_frame.setDurationOfBackToKeepHeader(800);
        ptr_frame.setDurationOfBackToKeepFooter(500);
        ptr_frame.setEnableAutoLoadMore(true);//设置是否自动加载更多
        ptr_frame.setDisableLoadMore(false);//不禁止加载更多
        // Load-more is offered only once the content fills the view, so a short first page does
        // not trigger page 2.
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);//设置为只有内容充满才能加载更多
        // Posted rather than called directly, so it runs after initView returns, when the date
        // field already holds the current month.
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();//自动刷新
            }
        });
        // Replaces the default drag mapping with one that raises positions to 1.28 and offsets to
        // 1/1.28, so movement grows more slowly than the finger. In the last branch an offset of
        // 10 gives about 10^0.78 × 2 ≈ 12. currentPos / 2 is integer division, and Math.max keeps
        // the base non-negative before the root is taken.
        ptr_frame.setIndicatorOffsetCalculator(new IIndicator.IOffsetCalculator() {
            @Override
            public float calculate(int status, int currentPos, float offset) {
                if (status == 2) {
                    if (offset < 0) {
                        return offset;
                    } else {
                        return (float) Math.pow(Math.pow(currentPos / 2, 1.28) + offset, 1 / 1.28) * 2 - currentPos;
                    }
                } else if (status == 1) {
                    float f = -((float) Math.pow(Math.max(0, Math.pow(currentPos / 2, 1.28) - offset), 1 / 1.28) * 2 - currentPos);
                    return f;
                } else {
                    if (offset > 0) {
                        return (float) Math.pow(offset, 1 / 1.28) * 2;
                    } else if (offset < 0) {
                        return -(float) Math.pow(-offset, 1 / 1.28) * 2;
                    } else {
                        return offset;
                    }
                }
            }
        });
        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // A refresh always restarts at page 1, and the data it returns replaces the list.
                if (isRefresh) {
                    pageNo = 1;
                    msgList(date,pageNo,true);
                } else {
                    // The page counter is advanced before the request and is rolled back on
                    // error, so a failed load-more retries that page on the next attempt.
                    pageNo++;
                    msgList(date,pageNo,false);
                }
            }
        });
    }
}
