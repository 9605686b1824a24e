/*
 * Drives the delivery-confirmation screen. It loads the project's goods and device groups from the
 * server, shows owner details and per-type counts, and keeps submit disabled until every device
 * type is confirmed and at least one receipt photo is chosen. A scan launched from the title bar
 * marks devices as confirmed and stores the returned sn, while the photo picker fills photos.
 * Submit compresses and uploads the photos, collects the returned URLs into subfiles and posts the
 * delivery with sn as devices, then broadcasts RefreshData and closes on success. The nbstate,
 * zjstate and cjstate flags plus photos are the shared state read by canClick.
 */
package com.selrotix.tanwinpb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.DeliverOverCJRvAdapter;
import com.selrotix.tanwinpb.adapter.DeliverOverNBRvAdapter;
import com.selrotix.tanwinpb.adapter.DeliverOverZJRvAdapter;
import com.selrotix.tanwinpb.adapter.PhotosSelectRvAdapter;
import com.selrotix.tanwinpb.bean.ProjectGoodsDeviceInfoBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.utils.ImageUtil;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明: 派送送达
 */
public class DeliveryOverActivity extends HttpActivity {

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
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycler_nb)
    RecyclerView recyclerNb;
    @BindView(R.id.recycler_zj)
    RecyclerView recyclerZj;
    @BindView(R.id.recycler_cj)
    RecyclerView recyclerCj;
    @BindView(R.id.equipment_1)
    RelativeLayout equipment_1;
    @BindView(R.id.equipment_2)
    RelativeLayout equipment_2;
    @BindView(R.id.equipment_3)
    RelativeLayout equipment_3;
    /**
     * Local paths of the chosen receipt photos. The picker result replaces the list wholesale, and
     * the list is handed back to the picker as the current selection.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private PhotosSelectRvAdapter rvAdapter;
    private DeliverOverNBRvAdapter overNBRvAdapter;
    private DeliverOverZJRvAdapter overZJRvAdapter;
    private DeliverOverCJRvAdapter overCJRvAdapter;
    /**
     * Confirmed-device counters for collectors, components and inverters, shown as
     * confirmed/total. They start at the field default of zero and are only ever incremented.
     */
    int cj = 0, zj, nb;
    /**
     * Per-type readiness flags read by canClick. A flag turns true when its type is absent from
     * the server list, or when a scan result arrives.
     */
    boolean cjstate = false, nbstate, zjstate, fcstate;
    private String projectId;
    /**
     * sn holds the serial returned by the scanner; submit copies it into devices, which is the
     * value sent with the delivery.
     */
    private String devices, sn;
    /**
     * Device groups from the last projectGoodsDeviceInfo response; it stays the initial empty list
     * until that response arrives.
     */
    private List<ProjectGoodsDeviceInfoBean.ListEntity> listEntities = new ArrayList<>();
    private String taskprojectid;
    int count = 0;
    /**
     * Uploaded receipt URLs. This list is cleared when an upload returns, so each submit sends
     * only its own URLs.
     */
    private List<String> subfiles = new ArrayList<>();
    private boolean isSave;
    private String deviceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_over;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setCompleteImage(R.mipmap.sao_sao);

        titleLayout.setTitle("派送送达");
        titleLayout.setOnCompleteIvClickListener(new TitleLayout.OnCompleteIvClickListener() {
            @Override
            public void onClick() {
                // Opens the scanner with request code 405. projectId and taskprojectid are read at
                // tap time, after initView has filled them from the intent below.
                startActivityForResult(new Intent(DeliveryOverActivity.this, ScanningActivity.class).putExtra("projectId", projectId).putExtra("type", "2").putExtra("taskprojectid", taskprojectid), 405);
            }
        });

        projectId = getIntent().getStringExtra("projectId");
        taskprojectid = getIntent().getStringExtra("taskprojectid");

        rvAdapter = new PhotosSelectRvAdapter();
        // The photo grid has three columns and, like the three device lists, has scrolling turned
        // off on its layout manager.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(this, 3);
        recyclerViewPhoto.setLayoutManager(customGridLayoutManager);
        customGridLayoutManager.setScrollEnabled(false);
        recyclerViewPhoto.setAdapter(rvAdapter);
        rvAdapter.setAddPhotosListener(addPhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);

        overNBRvAdapter = new DeliverOverNBRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerNb.setLayoutManager(customLinearLayoutManager);
        recyclerNb.setAdapter(overNBRvAdapter);

        overZJRvAdapter = new DeliverOverZJRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(this);
        customLinearLayoutManager2.setScrollEnabled(false);
        recyclerZj.setLayoutManager(customLinearLayoutManager2);
        recyclerZj.setAdapter(overZJRvAdapter);


        overCJRvAdapter = new DeliverOverCJRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager3 = new CustomLinearLayoutManager(this);
        customLinearLayoutManager3.setScrollEnabled(false);
        recyclerCj.setLayoutManager(customLinearLayoutManager3);
        recyclerCj.setAdapter(overCJRvAdapter);

        recyclerZj.setFocusable(false);

        // Submit starts disabled; only onActivityResult turns it back on, and only when canClick
        // passes.
        tvSubmit.setEnabled(false);

        // This request completes asynchronously. Until its onNext runs, the adapters are empty and
        // listEntities is still the initial empty list.
        projectGoodsDeviceInfo(projectId, taskprojectid);

        recyclerViewPhoto.setNestedScrollingEnabled(false);
        recyclerNb.setNestedScrollingEnabled(false);
        recyclerZj.setNestedScrollingEnabled(false);
        recyclerCj.setNestedScrollingEnabled(false);

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // The serial is copied into devices at click time, so a later scan does not change
                // what this submit sends.
                devices = sn;
                count = 0;
                // The path list from ImageUtil.compressBitmap is what upLoadFile turns into File
                // objects.
                upLoadFile(ImageUtil.compressBitmap(photos));
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码返回
        if (requestCode == 405 && resultCode == 500) {
            // Any scan result with code 500 confirms all three types at once, whatever sn was
            // returned.
            sn = data.getStringExtra("sn");
            nbstate = true;
            zjstate = true;
            cjstate = true;

            // For each 組件 group, every device is marked colorStatus 1 and zj grows by one per
            // device. For example, 3 devices with zj at 0 end with tvZjNum showing 3/3. The
            // adapter is refreshed on each pass of the loop.
            for (int i = 0; i < listEntities.size(); i++) {
                if (listEntities.get(i).getDeviceName().equals("组件")) {
                    for (int j = 0; j < listEntities.get(i).getDevices().size(); j++) {
                        zj += 1;
                        tvZjNum.setText(zj + "/" + listEntities.get(i).getDevices().size() + "");
                        listEntities.get(i).getDevices().get(j).setColorStatus(1);
                        overZJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                    }
                }
            }

            // Walks every device of every group and marks it 1, dispatching on each device's own
            // name rather than its group's. 逆变器 and 采集器 devices bump nb or cj and show the size of
            // their enclosing group as the total. 辅材包, 组件 and unmatched names are only marked.
            for (int i = 0; i < listEntities.size(); i++) {

                for (int j = 0; j < listEntities.get(i).getDevices().size(); j++) {
                    listEntities.get(i).getDevices().get(j).setColorStatus(1);
                    switch (listEntities.get(i).getDevices().get(j).getDeviceName()) {
                        case "逆变器":
                            nb += 1;
                            tvNbqNum.setText(nb + "/" + listEntities.get(i).getDevices().size() + "");
                            overNBRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                            break;
                        case "采集器":

                            cj += 1;
                            tvCjqNum.setText(cj + "/" + listEntities.get(i).getDevices().size() + "");
                            overCJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                            break;
                        case "辅材包":
                            break;
                    }

                    // This check runs after each device. Since all three flags were just set, the
                    // result depends only on whether photos is non-empty.
                    if (!canClick()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary);
                    } else {
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
                    }
                }

            }

        } else if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            // 选择照片返回
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The picker's full selection, under the SELECTED_PHOTOS extra for request 233,
            // replaces photos before the grid is refreshed.
            rvAdapter.setPhotos(photos);

            if (!canClick()) {
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary);
            } else {
                tvSubmit.setEnabled(true);
                tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
            }
        }

        // Runs after every result, including cancelled or unmatched ones, so this check can only
        // turn the button off, never on.
        if (!canClick()) {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary);
        }

    }


    /**
     * Fills the header texts and, for each device group, a 0/total label and its adapter. 辅材包 and
     * unmatched group names are skipped. Any type missing from the response hides its row and sets
     * its flag true, so it does not block canClick.
     */
    private void projectGoodsDeviceInfo(String projectId, String taskprojectid) {
        HttpManager.getInstance().projectGoodsDeviceInfo(projectId, taskprojectid)
                .compose(this.<ProjectGoodsDeviceInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectGoodsDeviceInfoBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ProjectGoodsDeviceInfoBean projectGoodsDeviceInfoBeann) {

                        tvName.setText("当前业主:  " + projectGoodsDeviceInfoBeann.getOwnerName() + "    " + projectGoodsDeviceInfoBeann.getOwnerPhone());
                        tvAddress.setText("地址:  " + projectGoodsDeviceInfoBeann.getAddress());
                        tvTime.setText("计划配送时间:  " + projectGoodsDeviceInfoBeann.getDate());

                        // Collects which of the three displayed types the response actually
                        // contains.
                        ArrayList<String> name = new ArrayList<>();

                        // Replaces listEntities, which the scan handler walks later.
                        listEntities = projectGoodsDeviceInfoBeann.getList();
                        for (int i = 0; i < listEntities.size(); i++) {

                            switch (listEntities.get(i).getDeviceName()) {
                                case "逆变器":
                                    tvNbqNum.setText("0" + "/" + listEntities.get(i).getDevices().size() + "");
                                    overNBRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                                    name.add(listEntities.get(i).getDeviceName());

                                    break;
                                case "组件":
                                    tvZjNum.setText("0" + "/" + listEntities.get(i).getDevices().size() + "");
                                    overZJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                                    name.add(listEntities.get(i).getDeviceName());

                                    break;
                                case "辅材包":
                                    break;
                                case "采集器":
                                    tvCjqNum.setText("0" + "/" + listEntities.get(i).getDevices().size() + "");
                                    overCJRvAdapter.setDevicesEntityList(listEntities.get(i).getDevices());
                                    name.add(listEntities.get(i).getDeviceName());

                                    break;
                            }

                        }


                        // For example, a project with only 组件 and 采集器 hides equipment_1 and sets
                        // nbstate, leaving zjstate and cjstate to be set by a scan.
                        if (!name.contains("逆变器")) {
                            equipment_1.setVisibility(View.GONE);
                            nbstate = true;
                        } else {
                            equipment_1.setVisibility(View.VISIBLE);
                        }


                        if (!name.contains("组件")) {
                            equipment_2.setVisibility(View.GONE);
                            zjstate = true;
                        } else {
                            equipment_2.setVisibility(View.VISIBLE);
                        }


                        if (!name.contains("采集器")) {
                            equipment_3.setVisibility(View.GONE);
                            cjstate = true;
                        } else {
                            equipment_3.setVisibility(View.VISIBLE);
                        }

                    }
                }, this, this));

    }

    PhotosSelectRvAdapter.AddPhotosListener addPhotosListener = new PhotosSelectRvAdapter.AddPhotosListener() {
        @Override
        public void addPhotos() {
            // Allows an unlimited count, enables the camera, and turns off GIFs and preview. The
            // current photos are preselected, and the result comes back to onActivityResult as
            // request 233.
            PhotoPicker.builder()
                    .setPhotoCount(Integer.MAX_VALUE)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(false)
                    .setSelected(photos)
                    .start(DeliveryOverActivity.this, 233);
        }
    };

    PhotosSelectRvAdapter.DeletePhotosListener deletePhotosListener = new PhotosSelectRvAdapter.DeletePhotosListener() {
        @Override
        public void deletePhotos(int position) {
            // Removing a photo re-runs canClick(), so submit is disabled once the last photo is
            // deleted.
            photos.remove(position);
            // The adapter gets the shortened list along with the index that was removed.
            rvAdapter.setPhotos(photos, position);
            if (!canClick()) {
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary);
            }
        }
    };

    /**
     * Returns true only when all three flags are set and at least one photo is chosen. For
     * example, nbstate and zjstate true, cjstate false, and two photos give false.
     */
    public boolean canClick() {
        if (nbstate && zjstate && cjstate && photos.size() > 0) {
            return true;
        } else {
            return false;
        }


    }


    /**
     * On code 0 this shows the message, posts RefreshData on the default EventBus and finishes.
     * Any other code only shows the message and leaves the screen open with submit still enabled.
     */
    private void projectGoodsDelivery(String projectId, String devices, List<String> receiptFiles, String taskprojectid) {
        HttpManager.getInstance().projectGoodsDelivery(projectId, devices, receiptFiles, taskprojectid)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // 0 is the only code treated as success.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(DeliveryOverActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            finish();
                        } else {
                            Toast.makeText(DeliveryOverActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }

    /**
     * A chained asynchronous flow: Tiny compresses the files as a batch, its callback uploads the
     * outputs, and the upload response triggers the delivery post. pd is shown here but dismissed
     * in the compress callback, before the upload starts.
     */
    private void upLoadFile(List<String> mPicList) {
        pd = CustomProgressDialog.createDialog(this);
        pd.show();
        File[] files = new File[mPicList.size()];
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            files[i] = file;
        }

        // Default Tiny file compression options are used.
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();

        Tiny.getInstance().source(files).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileWithBitmapBatchCallback() {
            private ArrayList<String> data;

            @Override
            public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                pd.dismiss();
                // On failure or null output, the dialog is already gone and nothing is uploaded;
                // the button keeps its state, so the user can submit again.
                if (!isSuccess || outfile == null) {
                    return;
                }
                HttpManager.getInstance().uploadFiles(outfile)
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                            @Override
                            public void onNext(UploadFilesBean uploadFilesBean) {
                                subfiles.clear();
                                for (int i = 0; i < uploadFilesBean.getList().size(); i++) {
                                    // URLs are added to subfiles in server order.
                                    subfiles.add(uploadFilesBean.getList().get(i).getUrl());
                                }
                                // Sends the devices value captured at click time together with the
                                // freshly rebuilt subfiles.
                                projectGoodsDelivery(projectId, devices, subfiles, taskprojectid);
                            }
                        }, DeliveryOverActivity.this, DeliveryOverActivity.this));
            }
        });

    }


}
