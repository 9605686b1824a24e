/*
 * Shows the devices to be installed for a project, split into three groups labelled "逆变器", "组件"
 * and "采集器", and enables a submit button once each group is complete. initView sets up the views
 * and loads the device list for the projectId from the intent. The title icon opens
 * ScanningActivity with request code 404. When it returns result 500, every device is marked and
 * each group's counter text is updated. The three state flags are set when a group is absent or
 * its counter reaches the group size, and canClick requires all three. Submitting sends the
 * install request; on code 0 it posts RefreshData on EventBus and finishes this activity.
 */
package com.selrotix.tanwinpb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.DeliverOverCJRvAdapter;
import com.selrotix.tanwinpb.adapter.DeliverOverNBRvAdapter;
import com.selrotix.tanwinpb.adapter.DeliverOverZJRvAdapter;
import com.selrotix.tanwinpb.bean.ProjectGoodsDeviceInfoBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanningDesActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_nbq_num)
    TextView tvNbqNum;
    @BindView(R.id.tv_zj_num)
    TextView tvZjNum;
    @BindView(R.id.tv_cjq_num)
    TextView tvCjqNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycler_nb)
    RecyclerView recyclerNb;
    @BindView(R.id.recycler_zj)
    RecyclerView recyclerZj;
    @BindView(R.id.recycler_cj)
    RecyclerView recyclerCj;
    @BindView(R.id.layout_miss)
    LinearLayout layoutMiss;
    @BindView(R.id.equipment_1)
    RelativeLayout equipment_1;
    @BindView(R.id.equipment_2)
    RelativeLayout equipment_2;
    @BindView(R.id.equipment_3)
    RelativeLayout equipment_3;
    /**
     * One adapter per device group; each is filled with the group's devices when data loads and
     * refilled after a scan result.
     */
    private DeliverOverNBRvAdapter overNBRvAdapter;
    private DeliverOverZJRvAdapter overZJRvAdapter;
    private DeliverOverCJRvAdapter overCJRvAdapter;
    private ArrayList<String> photos = new ArrayList<>();
    private String sn;
    private String projectId;

    /**
     * Counters of marked devices per group, shown as "count/size"; they start at 0 and are only
     * incremented.
     */
    int zj;
    int nb;
    int cj = 0;
    /**
     * Together with nbstate and zjstate below, this flag becomes true when its group is missing
     * from the response or its counter equals the group size.
     */
    boolean cjstate = false;

    //点击状态
    boolean nbstate;
    boolean zjstate;
    boolean fcstate;
    /**
     * Holds an empty list until the load response replaces it, so a scan result that arrives
     * earlier walks no devices.
     */
    private List<ProjectGoodsDeviceInfoBean.ListEntity> listEntities = new ArrayList<>();
    private List<String> devices = new ArrayList<>();
    private String deviceName;
    int count = 0;
    private List<String> files = new ArrayList<>();
    private String taskprojectid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_over;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setCompleteImage(R.mipmap.sao_sao);
        titleLayout.setTitle("扫码安装");
        titleLayout.setOnCompleteIvClickListener(new TitleLayout.OnCompleteIvClickListener() {
            @Override
            public void onClick() {
                // Request code 404 is the one onActivityResult checks. projectId is read when the
                // icon is tapped, so the assignment below has run by then.
                startActivityForResult(new Intent(ScanningDesActivity.this, ScanningActivity.class).putExtra("type", "1").putExtra("projectId", projectId), 404);

            }
        });
        projectId = getIntent().getStringExtra("projectId");
        taskprojectid = getIntent().getStringExtra("taskprojectid");
        layoutMiss.setVisibility(View.GONE);
        overNBRvAdapter = new DeliverOverNBRvAdapter();
        // Each RecyclerView gets its own layout manager, since a LayoutManager can be attached to
        // only one RecyclerView. Scrolling is disabled so the lists do not scroll on their own.
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerNb.setLayoutManager(customLinearLayoutManager);
        recyclerNb.setAdapter(overNBRvAdapter);
        overZJRvAdapter = new DeliverOverZJRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager1 = new CustomLinearLayoutManager(this);
        customLinearLayoutManager1.setScrollEnabled(false);
        recyclerZj.setLayoutManager(customLinearLayoutManager1);
        recyclerZj.setAdapter(overZJRvAdapter);
        overCJRvAdapter = new DeliverOverCJRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(this);
        customLinearLayoutManager2.setScrollEnabled(false);
        recyclerCj.setLayoutManager(customLinearLayoutManager2);
        recyclerCj.setAdapter(overCJRvAdapter);
        recyclerZj.setFocusable(false);
        // Submit stays disabled until a scan result makes canClick true.
        tvSubmit.setEnabled(false);
        // The adapters must exist before this call, because onNext writes the device lists into
        // them.
        projectBuildInstallDeviceInfo(projectId);
        recyclerCj.setNestedScrollingEnabled(false);
        recyclerZj.setNestedScrollingEnabled(false);
        recyclerNb.setNestedScrollingEnabled(false);

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only projectId is sent; taskprojectid is used only by the load request.
                projectBuildInstall(projectId);
                break;
        }
    }

    private boolean isSave;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 404 with result code 500 is handled; other results are ignored.
        if (requestCode == 404 && resultCode == 500) {
            isSave = false;
            // Every device in every group is marked with colorStatus 1. For example, a group of 3
            // devices named "逆变器" moves nb through 1, 2 and 3, shows "1/3", "2/3" and "3/3", and
            // sets nbstate when nb reaches 3.
            for (int i = 0; i < listEntities.size(); i++) {
                for (int j = 0; j < listEntities.get(i).getDevices().size(); j++) {
                    listEntities.get(i).getDevices().get(j).setColorStatus(1);
                    // The switch uses each device's own name, not the group's, to pick the
                    // counter. A name matching no case leaves every counter unchanged.
                    switch (listEntities.get(i).getDevices().get(j).getDeviceName()) {
                        case "逆变器":
                            nb++;

                            tvNbqNum.setText(nb + "/" + listEntities.get(i).getDevices().size());
                            if (nb == listEntities.get(i).getDevices().size()) {
                                nbstate = true;
                            }
                            overNBRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                            break;

                        case "组件":
                            zj++;

                            tvZjNum.setText(zj + "/" + listEntities.get(i).getDevices().size());
                            if (zj == listEntities.get(i).getDevices().size()) {
                                zjstate = true;
                            }
                            overZJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                            break;

                        case "采集器":

                            cj++;

                            tvCjqNum.setText(cj + "/" + listEntities.get(i).getDevices().size());
                            if (cj == listEntities.get(i).getDevices().size()) {
                                cjstate = true;
                            }
                            overCJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                            break;
                    }
                    // The button is re-evaluated after each device: it is enabled with the green
                    // background when all flags are true, and disabled with the gray one
                    // otherwise.
                    if (canClick()) {
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
                    } else {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary);
                    }
                }


            }

        }
    }

    /**
     * bindRecycler ties the request to this activity. BaseSubscriber receives the listener and
     * this activity twice.
     */
    private void projectBuildInstallDeviceInfo(String projectId) {
        HttpManager.getInstance().projectBuildInstallDeviceInfo(projectId, taskprojectid)
                .compose(this.<ProjectGoodsDeviceInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectGoodsDeviceInfoBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ProjectGoodsDeviceInfoBean projectGoodsDeviceInfoBean) {
                        // The owner name and phone, the address and the planned delivery date fill
                        // the header text views.
                        tvName.setText("当前业主:  " + projectGoodsDeviceInfoBean.getOwnerName() + "    " + projectGoodsDeviceInfoBean.getOwnerPhone());
                        tvAddress.setText("地址:  " + projectGoodsDeviceInfoBean.getAddress());
                        tvTime.setText("计划配送时间:  " + projectGoodsDeviceInfoBean.getDate());


                        List<String> name = new ArrayList<>();
                        // The server list replaces listEntities, and onActivityResult later walks
                        // it.
                        listEntities = projectGoodsDeviceInfoBean.getList();
                        for (int i = 0; i < listEntities.size(); i++) {
                            // Each recognised group starts at "0/size" and feeds its adapter. Its
                            // label is recorded so that groups left out of the response can be
                            // found below.
                            switch (listEntities.get(i).getDeviceName()) {
                                case "逆变器":
                                    tvNbqNum.setText("0/" + listEntities.get(i).getDevices().size());
                                    overNBRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                                    name.add(listEntities.get(i).getDeviceName());
                                    break;
                                case "组件":
                                    tvZjNum.setText("0/" + listEntities.get(i).getDevices().size());
                                    overZJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                                    name.add(listEntities.get(i).getDeviceName());
                                    break;
                                case "采集器":
                                    tvCjqNum.setText("0/" + listEntities.get(i).getDevices().size());
                                    overCJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                                    name.add(listEntities.get(i).getDeviceName());
                                    break;
                            }
                        }
                        // A group missing from the response has its row hidden and its flag set
                        // true, so canClick never waits on it. For example, a response with only
                        // "组件" and "采集器" sets nbstate at once.
                        if (name.contains("逆变器")) {
                            equipment_1.setVisibility(View.VISIBLE);
                        } else {
                            equipment_1.setVisibility(View.GONE);
                            nbstate = true;
                        }
                        if (name.contains("组件")) {
                            equipment_2.setVisibility(View.VISIBLE);
                        } else {
                            equipment_2.setVisibility(View.GONE);
                            zjstate = true;
                        }
                        if (name.contains("采集器")) {
                            equipment_3.setVisibility(View.VISIBLE);
                        } else {
                            equipment_3.setVisibility(View.GONE);
                            cjstate = true;
                        }
                    }

                }, this, this));
    }

    /**
     * Returns true only when nbstate, zjstate and cjstate are all true; the first false flag found
     * makes it return false.
     */
    public boolean canClick() {
        if (!nbstate) {
            return false;
        } else if (!zjstate) {
            return false;
        } else if (!cjstate) {
            return false;
        }
        return true;
    }

    private void projectBuildInstall(String projectId) {
        HttpManager.getInstance().projectBuildInstall(projectId).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // On code 0 the message is shown, RefreshData is posted on the default
                        // EventBus so its subscribers can reload, and this activity is finished
                        // through AppManager. Any other code only shows the message and leaves the
                        // screen open with submit still enabled.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(ScanningDesActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(ScanningDesActivity.class);
                        } else {
                            Toast.makeText(ScanningDesActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }

}
