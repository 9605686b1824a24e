/*
 * Lets the user edit a project's delivery time slots (isGood "1") and installation time slots
 * (isGood "2"), then submit them. onNext receives the loaded slot list and stores it in beans.
 * Adapter callbacks add, delete or toggle all-day on a slot, or open DatePop, whose picks return
 * through onSelectDate; each edit changes beans and then tells the adapter which position changed.
 * The upload click checks every slot's dates, splits the slots by type, turns each group into JSON
 * with Gson and posts both through buildReserve. buildReserve closes the screen when the server
 * answers with code 0.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpMvpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.TimeOfAppointmentAdapter;
import com.selrotix.tanwinpb.bean.BuildReserveBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.mimpl.TimeOfAppointmentBean;
import com.selrotix.tanwinpb.presenter.TimeOfAppointmentPresenter;
import com.selrotix.tanwinpb.utils.DateUtil;
import com.selrotix.tanwinpb.view.DatePop;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.vimpl.TimeOfAppointmentV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description :预约时间
 */
public class TimeOfAppointmentActivity extends HttpMvpActivity<TimeOfAppointmentV, TimeOfAppointmentPresenter> implements TimeOfAppointmentV, TimeOfAppointmentAdapter.OnTimeOfAppointmentListener, DatePop.OnDatePopClickListener {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.time_of_appointment_rv)
    RecyclerView rv;
    @BindView(R.id.bg)
    View bg;

    /**
     * Kept from initPresenter so initView can start the data load through it.
     */
    private TimeOfAppointmentPresenter presenter;
    private TimeOfAppointmentAdapter adapter;
    private DatePop datePop;
    private String projectId;
    /**
     * Null until onNext runs, so every callback and the upload click that index into it depend on
     * the data having arrived.
     */
    private List<TimeOfAppointmentBean> beans;

    @Override
    public TimeOfAppointmentPresenter initPresenter() {
        return presenter = new TimeOfAppointmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_of_appointment;
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("预约时间");
        titleLayout.setActivity(this);
        // Passed unchanged to buildReserve on submit; it is not checked here.
        projectId = getIntent().getStringExtra("projectId");
        // The picker sits on the bg view and reports back to this activity through onSelectDate.
        datePop = new DatePop(bg, this, this);
        adapter = new TimeOfAppointmentAdapter(this);
        adapter.setOnTimeOfAppointmentListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The load starts last, after the adapter is attached, because onNext hands the result
        // straight to adapter.addData.
        presenter.getData();
    }

    @OnClick(R.id.time_of_appointment_upload_tv)
    public void onViewClicked() {
        // beans1 collects delivery slots and beans2 installation slots; a slot with any other
        // isGood value is left out of both.
        List<TimeOfAppointmentBean> beans1 = new ArrayList<>();
        List<TimeOfAppointmentBean> beans2 = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getIsGood().equals("1")) {
                // One slot that fails DateUtil.isDateCompare stops the whole submit with a toast,
                // so nothing is sent.
                if (!DateUtil.isDateCompare(beans.get(i).isAllDay(), beans.get(i).getStartDate(), beans.get(i).getOverDate())) {
                    ToastUtils.showToast(this, "预约时间存在结束时间小于开始时间，请重新选择");
                    return;
                } else {
                    beans1.add(beans.get(i));
                }
            }
            if (beans.get(i).getIsGood().equals("2")) {
                if (!DateUtil.isDateCompare(beans.get(i).isAllDay(), beans.get(i).getStartDate(), beans.get(i).getOverDate())) {
                    ToastUtils.showToast(this, "预约时间存在结束时间小于开始时间，请重新选择");
                    return;
                } else {
                    beans2.add(beans.get(i));
                }
            }
        }
        List<BuildReserveBean.DeliveryDate> deliveryDates = new ArrayList<>();
        List<BuildReserveBean.InstallDateBean> installDateBeans = new ArrayList<>();
        for (TimeOfAppointmentBean bean : beans1) {
            deliveryDates.add(new BuildReserveBean.DeliveryDate(bean.isAllDay(), bean.getStartDate(), bean.getOverDate()));
        }
        for (TimeOfAppointmentBean bean : beans2) {
            installDateBeans.add(new BuildReserveBean.InstallDateBean(bean.isAllDay(), bean.getStartDate(), bean.getOverDate()));
        }
        // Each group is sent as its own JSON array; a group with no slots is sent as an empty
        // array.
        buildReserve(projectId, new Gson().toJson(deliveryDates), new Gson().toJson(installDateBeans));
    }

    @Override
    public void onNext(List<TimeOfAppointmentBean> beans) {
        // Later position-based edits index this same list reference that was given to the adapter.
        this.beans = beans;
        adapter.addData(beans);
    }

    @Override
    public void onAddRecipient(int pos) {
        // Only delivery slots count toward this limit; installation slots are ignored.
        List<TimeOfAppointmentBean> beans1 = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getIsGood().equals("1")) {
                beans1.add(beans.get(i));
            }
        }
        // With four delivery slots a fifth is inserted; with five, the toast refuses.
        if (beans1.size() < 5) {
            // The new delivery slot uses DateUtil.getNow for both start and end and is inserted at
            // the position the adapter reported.
            TimeOfAppointmentBean bean = new TimeOfAppointmentBean(false, false, "", true, "1", DateUtil.getNow(), DateUtil.getNow());
            beans.add(pos, bean);
            adapter.insertePos(pos);
        } else {
            ToastUtils.showToast(this, "收货时间已添加至最多，无法继续添加");
        }
    }

    @Override
    public void onAddConstruction() {
        List<TimeOfAppointmentBean> beans2 = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getIsGood().equals("2")) {
                beans2.add(beans.get(i));
            }
        }
        if (beans2.size() < 5) {
            TimeOfAppointmentBean bean = new TimeOfAppointmentBean(false, false, "", true, "2", DateUtil.getNow(), DateUtil.getNow());
            // Installation slots always go to the end of the list, so the adapter is told about
            // index size - 1.
            beans.add(bean);
            adapter.insertePos(beans.size() - 1);
        } else {
            ToastUtils.showToast(this, "施工时间已添加至最多，无法继续添加");
        }
    }

    @Override
    public void onStartDateClick(int pos) {
        // Picker mode "2" is used for all-day slots and "1" for timed ones; the last argument
        // marks whether the start or end date is being set.
        if (beans.get(pos).isAllDay()) {
            datePop.show("2", pos, true);
        } else {
            datePop.show("1", pos, true);
        }
    }

    @Override
    public void onOverDateClick(int pos) {
        if (beans.get(pos).isAllDay()) {
            datePop.show("2", pos, false);
        } else {
            datePop.show("1", pos, false);
        }
    }

    @Override
    public void onDeleteClick(int pos) {
        // The list is changed before the adapter is notified, so the adapter sees the removal at
        // that index.
        beans.remove(pos);
        adapter.removePos(pos);
    }

    @Override
    public void onAllDaySelect(int pos) {
        // Toggling all-day replaces both dates: DateUtil.getNow2 when switching to timed,
        // DateUtil.getNow when switching to all-day. Earlier picks are discarded.
        if (beans.get(pos).isAllDay()) {
            beans.get(pos).setAllDay(false);
            beans.get(pos).setStartDate(DateUtil.getNow2());
            beans.get(pos).setOverDate(DateUtil.getNow2());
        } else {
            beans.get(pos).setAllDay(true);
            beans.get(pos).setStartDate(DateUtil.getNow());
            beans.get(pos).setOverDate(DateUtil.getNow());
        }
        adapter.itemChange(pos);
    }

    @Override
    public void onSelectDate(String date, int pos, boolean isStart) {
        String format2;
        try {
            date.trim();
            // A pick matching this pattern is rewritten with a two-digit day and an HH:mm time
            // after a leading space. A string that doesn't match is stored as picked.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月d日HH时mm分");
            Date datetime = format.parse(date);
            SimpleDateFormat format2_ = new SimpleDateFormat(" yyyy年MM月dd日" + " HH:mm");
            format2 = format2_.format(datetime);
        } catch (ParseException e) {
            format2 = date;
        }
        if (isStart) {
            beans.get(pos).setStartDate(format2);
        } else {
            beans.get(pos).setOverDate(format2);
        }
        adapter.itemChange(pos);
    }

    public void buildReserve(String projectId, String deliveryDate, String installDate) {
        HttpManager.getInstance()
                .buildReserve(projectId, deliveryDate, installDate)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean result) {
                        // Only code 0 closes the screen; the server message is shown as a toast in
                        // both cases.
                        if (result.getCode() == 0) {
                            finish();
                        }
                        ToastUtils.showToast(TimeOfAppointmentActivity.this, result.getMsg());
                    }
                }, this, TimeOfAppointmentActivity.this));
    }
}
