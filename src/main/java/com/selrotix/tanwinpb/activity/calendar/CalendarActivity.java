/*
 * Schedule screen. On start it fetches the days that have tasks, marks them on the calendar with
 * their expired flag and keeps the date strings in dates. Each calendar change updates the label.
 * Only for a marked day does it fetch that day's task list into the adapter and into data; an
 * unmarked day clears the list. Taps on a row's children act on data by row position, so data must
 * be the response currently shown.
 */
package com.selrotix.tanwinpb.activity.calendar;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.DeliveryOverActivity;
import com.selrotix.tanwinpb.activity.calendar.calendar.Calendar;
import com.selrotix.tanwinpb.activity.calendar.listener.OnCalendarChangedListener;
import com.selrotix.tanwinpb.adapter.CalendarListdapter;
import com.selrotix.tanwinpb.bean.CalendarBean;
import com.selrotix.tanwinpb.bean.CalendarListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarActivity  extends HttpActivity implements OnCalendarChangedListener {

    @BindView(R.id.ncalendarrrr)
    Calendar ncalendar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    private CalendarListdapter adapter;
    /**
     * Day strings from the first response; null until that response arrives.
     */
    private List<String> dates;
    /**
     * Last day list received; row taps index into its list by position.
     */
    private CalendarListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ncalendar;
    }

    @Override
    protected void initView() {

        titleLayout.setActivity(this);
        titleLayout.setTitle("日程表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CalendarListdapter(this);
        recyclerView.setAdapter(adapter);

        ncalendar.setOnCalendarChangedListener(this);

        // Requested after the listener is attached; until the reply fills dates, calendar changes
        // only update the label.
        initRequest();

        adapter.setOnClickChildListener(new CalendarListdapter.ClickhildListener() {
            @Override
            public void onClick(int position, int childAt) {

                // Child 0 opens delivery completion for the driver role, passing both ids as
                // strings; child 1 opens the map for the tapped item.
                if (childAt == 0){
                    if (AppUtil.getUserInfo(CalendarActivity.this).getRoleSign().equals("DRIVER:APP")){
                        startActivity(new Intent(CalendarActivity.this, DeliveryOverActivity.class).putExtra("projectId",String.valueOf(data.getList().get(position).getProjectId())).putExtra("taskprojectid",String.valueOf(data.getList().get(position).getTaskProjectId())));
                    }else if (AppUtil.getUserInfo(CalendarActivity.this).getRoleSign().equals("MAINTAIN:APP")){

                    }

                }else if (childAt == 1){
                    Intent intent = new Intent(CalendarActivity.this, MarkMapActivity.class);
                    // The item is passed as a Parcelable under the key MarkMapActivity reads back.
                    intent.putExtra("CalendarListBean",(Parcelable) data.getList().get(position));
                    startActivity(intent);
                }

            }
        });
    }

    private void initRequest() {

        HttpManager.getInstance()
                .queryCalendar()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CalendarBean>() {
                    @Override
                    public void onNext(CalendarBean calendarBean) {
                        List<CalendarBean.ListBean> listbean = calendarBean.getList();
                        List<CalendarModel> list = new ArrayList<>();
                        dates = new ArrayList<>();
                        // Each day becomes a model carrying its date and expired flag for the
                        // calendar's marks, and its date is also kept for lookups.
                        for (CalendarBean.ListBean date : listbean){
                            CalendarModel listBean = new CalendarModel();
                            listBean.setDate(date.getDate());
                            listBean.setExpired(date.isExpired());
                            list.add(listBean);
                            dates.add(date.getDate());
                        }
                        ncalendar.setPoint(list);
                    }

                }, this, this));

    }

    @Override
    public void onCalendarChanged(LocalDate date) {

        tv_date.setText(date.getYear() + "年" + date.getMonthOfYear() + "月" + date.getDayOfMonth() + "日");

        // Zero-padded year-month-day, compared against dates as a plain string, so a stored date
        // in any other form never matches.
        String time = date.toString("yyyy-MM-dd");

        if (dates !=null && !dates.equals("") && dates.size() >0 )
        {
            if (dates.contains(time)){
                // The request uses unpadded parts, so month 3 is sent as 3, unlike the 03 in time.
                HttpManager.getInstance().queryCalendarList(date.getYear()+"-"+date.getMonthOfYear()+"-"+date.getDayOfMonth()).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<CalendarListBean>() {
                    @Override
                    public void onNext(CalendarListBean calendarListBean) {

                        data = calendarListBean;
                        adapter.setData(calendarListBean);

                    }
                },this,this));

            }else {
                // Unmarked days empty the list, while data keeps the previous response.
                adapter.setData(null);
            }
        }

    }
}
