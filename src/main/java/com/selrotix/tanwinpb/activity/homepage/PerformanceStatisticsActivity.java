/*
 * Shows the current user's grid-connection totals for today, this month and overall, and ranks
 * team members by total. initView sets the title and reads the role extra, which shows or hides
 * the member section. It then attaches an adapter to the recycler view and starts the userStats
 * request. The request's onNext callback writes each total as "并网<houses>户, <power>kw" and fills
 * up to three fixed member slots from memList. Members after the third go as numbered lines into
 * dateList, which is handed to that adapter. The bound view fields must be set before initView
 * runs.
 */
package com.selrotix.tanwinpb.activity.homepage;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.PerformanceStatisticsRvAdapter;
import com.selrotix.tanwinpb.bean.UserStatsBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩统计
 */

public class PerformanceStatisticsActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_today_result)
    TextView tvTodayResult;
    @BindView(R.id.tv_month_result)
    TextView tvMonthResult;
    @BindView(R.id.tv_all_result)
    TextView tvAllResult;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_my_name2)
    TextView tvMyName2;
    @BindView(R.id.tv_my_result2)
    TextView tvMyResult2;
    @BindView(R.id.tv_my_name1)
    TextView tvMyName1;
    @BindView(R.id.tv_my_result1)
    TextView tvMyResult1;
    @BindView(R.id.tv_my_name3)
    TextView tvMyName3;
    @BindView(R.id.tv_my_result3)
    TextView tvMyResult3;
    /**
     * This section is made visible for the "PARTNER:APP" role and hidden with GONE for
     * "SALESMAN:APP".
     */
    @BindView(R.id.layout_my_person)
    LinearLayout layoutMyPerson;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The three slot layouts are switched to INVISIBLE when memList has too few entries to fill
     * them, so they keep their space on screen.
     */
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout3)
    LinearLayout layout3;

    private PerformanceStatisticsRvAdapter performanceStatisticsRvAdapter;
    /**
     * This holds the raw "roleSign" intent extra, which is read once in initView.
     */
    private String roleSign;
    /**
     * This collects the text lines for members from the fourth on. It is filled only in the branch
     * for four or more members and is then given to the adapter.
     */
    private List<String> dateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_statistics;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("业绩统计");
        roleSign = getIntent().getStringExtra("roleSign");
        // A switch on a String throws NullPointerException when the extra is missing. Any value
        // other than the two cases leaves layoutMyPerson with the visibility set in the layout.
        switch (roleSign) {
            case "PARTNER:APP":// 合伙人
                layoutMyPerson.setVisibility(View.VISIBLE);
                break;
            case "SALESMAN:APP":// 业务员
                layoutMyPerson.setVisibility(View.GONE);
                break;
        }
        performanceStatisticsRvAdapter = new PerformanceStatisticsRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(performanceStatisticsRvAdapter);
        // The request starts only after the adapter exists and is attached, because the response
        // callback calls setDateList on it.
        userStats();
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void userStats() {
        HttpManager.getInstance().userStats()
                .compose(this.<UserStatsBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserStatsBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(UserStatsBean userStatsBean) {
                        // Each total is built by concatenation. For example, todayHouse 3 and
                        // todayPower 12.5 give "并网3户, 12.5kw".
                        tvTodayResult.setText("并网" + userStatsBean.getTodayHouse() + "户, " + userStatsBean.getTodayPower() + "kw");
                        tvMonthResult.setText("并网" + userStatsBean.getMonthHouse() + "户, " + userStatsBean.getMonthPower() + "kw");
                        tvAllResult.setText("并网" + userStatsBean.getTotalHouse() + "户, " + userStatsBean.getTotalPower() + "kw");
                        // The branch is chosen by memList size. A size of 0 hides all three slots,
                        // 1 hides slots two and three, 2 hides slot three, 3 fills all three, and
                        // a larger size fills all three and lists the rest.
                        if (userStatsBean.getMemList().size() == 0) {
                            layout1.setVisibility(View.INVISIBLE);
                            layout2.setVisibility(View.INVISIBLE);
                            layout3.setVisibility(View.INVISIBLE);
                        } else if (userStatsBean.getMemList().size() == 1) {
                            layout2.setVisibility(View.INVISIBLE);
                            layout3.setVisibility(View.INVISIBLE);
                            // Slot one always shows memList index 0, slot two index 1 and slot
                            // three index 2. This relies on the list arriving already in ranking
                            // order.
                            tvMyName1.setText(userStatsBean.getMemList().get(0).getMemName());
                            tvMyResult1.setText("并网" + userStatsBean.getMemList().get(0).getTotalHouse() + "户, " + userStatsBean.getMemList().get(0).getTotalPower() + "kw");
                        } else if (userStatsBean.getMemList().size() == 2) {
                            layout3.setVisibility(View.INVISIBLE);
                            tvMyName1.setText(userStatsBean.getMemList().get(0).getMemName());
                            tvMyResult1.setText("并网" + userStatsBean.getMemList().get(0).getTotalHouse() + "户, " + userStatsBean.getMemList().get(0).getTotalPower() + "kw");
                            tvMyName2.setText(userStatsBean.getMemList().get(1).getMemName());
                            tvMyResult2.setText("并网" + userStatsBean.getMemList().get(1).getTotalHouse() + "户, " + userStatsBean.getMemList().get(1).getTotalPower() + "kw");
                        } else if (userStatsBean.getMemList().size() == 3) {
                            tvMyName1.setText(userStatsBean.getMemList().get(0).getMemName());
                            tvMyResult1.setText("并网" + userStatsBean.getMemList().get(0).getTotalHouse() + "户, " + userStatsBean.getMemList().get(0).getTotalPower() + "kw");
                            tvMyName2.setText(userStatsBean.getMemList().get(1).getMemName());
                            tvMyResult2.setText("并网" + userStatsBean.getMemList().get(1).getTotalHouse() + "户, " + userStatsBean.getMemList().get(1).getTotalPower() + "kw");
                            tvMyName3.setText(userStatsBean.getMemList().get(2).getMemName());
                            tvMyResult3.setText("并网" + userStatsBean.getMemList().get(2).getTotalHouse() + "户, " + userStatsBean.getMemList().get(2).getTotalPower() + "kw");
                        } else {
                            tvMyName1.setText(userStatsBean.getMemList().get(0).getMemName());
                            tvMyResult1.setText("并网" + userStatsBean.getMemList().get(0).getTotalHouse() + "户, " + userStatsBean.getMemList().get(0).getTotalPower() + "kw");
                            tvMyName2.setText(userStatsBean.getMemList().get(1).getMemName());
                            tvMyResult2.setText("并网" + userStatsBean.getMemList().get(1).getTotalHouse() + "户, " + userStatsBean.getMemList().get(1).getTotalPower() + "kw");
                            tvMyName3.setText(userStatsBean.getMemList().get(2).getMemName());
                            tvMyResult3.setText("并网" + userStatsBean.getMemList().get(2).getTotalHouse() + "户, " + userStatsBean.getMemList().get(2).getTotalPower() + "kw");
                            // members from the fourth on go into the list, numbered from 4
                            for (int i = 0; i < (userStatsBean.getMemList().size() - 3); i++) {
                                // For memList size 5 the loop runs for i = 0 and 1. It adds a line
                                // numbered 4 for index 3 and a line numbered 5 for index 4.
                                dateList.add((i + 4) + ".  " + userStatsBean.getMemList().get(3 + i).getMemName() + "  并网" +
                                        userStatsBean.getMemList().get(3 + i).getTotalHouse() + "户,  " +
                                        userStatsBean.getMemList().get(3 + i).getTotalPower() + "kw");
                            }
                            // The adapter receives the list only here. With three or fewer members
                            // it never gets data from this screen.
                            performanceStatisticsRvAdapter.setDateList(dateList);
                        }
                    }
                }, this, this));
    }
}
