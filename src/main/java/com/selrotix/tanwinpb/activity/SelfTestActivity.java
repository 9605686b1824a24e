/*
 * Drives a 16-slot photo self-check: the grid shows one placeholder image per slot, and tapping an
 * empty slot opens the camera while tapping a filled one opens a full-screen pager. Slot paths
 * live in photosFile, where an empty string marks a free slot. The count label and the next button
 * follow photosNum(), and the button is enabled only when all 16 slots are filled. Pressing next
 * compresses every slot's file, uploads the results, maps the returned URLs in order onto a
 * CheckBean and submits it with the project id. A successful submit broadcasts a refresh event and
 * closes the screen.
 */
package com.selrotix.tanwinpb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.SelfTestRvAdapter;
import com.selrotix.tanwinpb.bean.CheckBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelfTestActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Renders the grid from photosPing and photosFile and reports taps and deletions through the
     * two listeners below.
     */
    private SelfTestRvAdapter rvAdapter;

    /**
     * One placeholder per slot, in slot order; its 16 entries match the 16 slots created in
     * initView.
     */
    private int[] photosPing = {R.mipmap.wen1, R.mipmap.wen2, R.mipmap.wen3, R.mipmap.wen4, R.mipmap.wen5, R.mipmap.wen6,R.mipmap.wen7,
            R.mipmap.wen8,R.mipmap.wen9, R.mipmap.wen10,R.mipmap.wen11,R.mipmap.wen12,R.mipmap.wen13,R.mipmap.wen14,R.mipmap.wen15,R.mipmap.wen16};
    /**
     * Slot i holds the captured file path for slot i, or "" when empty; the list never changes
     * size, only its entries.
     */
    private List<String> photosFile = new ArrayList<>();
    /**
     * Slot waiting for the camera result; -1 until a slot is tapped, and saved across recreation.
     */
    private int photoPosition = -1;


    /**
     * Request code paired between toCamera's startActivityForResult and onActivityResult.
     */
    private int CAMERA_RESULT = 100;

    int count = 0;

    /**
     * URLs returned by the upload, in the same order as the uploaded files.
     */
    private List<String> subfiles = new ArrayList<>();
    /**
     * Destination file handed to the camera; onActivityResult stores its path into the pending
     * slot.
     */
    private File photoFile;


    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_test;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Passed on unchanged to projectBuildCheck when the check is submitted.
        projectId = getIntent().getStringExtra("projectId");
        titleLayout.setActivity(this);
        titleLayout.setTitle("自验");
        // Disabled from the start because no slot holds a photo yet.
        tvNext.setEnabled(false);
        rvAdapter = new SelfTestRvAdapter();
        // Three columns, so the 16 slots fill five full rows and one partial row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setChangePhotosListener(changePhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Fills all 16 slots with "" before the adapter first sees the list, so get(position) is
        // valid for every grid cell.
        for (int i = 0; i < 16; i++) {
            photosFile.add(i, "");
        }
        rvAdapter.setPhotos(photosPing, photosFile);
        // Starts at 0/16, since every slot is still empty.
        tvPhoneNum.setText(photosNum() + "/16");
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Reached through the debounced click listener set by the binder; the next button is
        // enabled only once all 16 slots hold photos.
        count = 0;
        //上传checkbean
        upLoadFile(photosFile);
    }

    //压缩并上传照片
    private void upLoadFile(List<String> mPicList) {
        // The dialog stays up through compression only; it is dismissed at the start of the
        // callback, before the upload begins.
        pd = CustomProgressDialog.createDialog(this);
        pd.show();
        // One File per slot in slot order; this order decides which CheckBean field each photo
        // ends up in.
        File[] files = new File[photosFile.size()];
        for (int i = 0; i < photosFile.size(); i++) {
            File f = new File(photosFile.get(i));
            files[i] = f;
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression runs as a batch and calls back once with all output paths.
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                pd.dismiss();
                // On a failed compression nothing is uploaded and the user stays on the screen.
                if (!isSuccess || outfile == null) {
                    return;
                }
                HttpManager.getInstance().uploadFiles(outfile).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                    @Override
                    public void onNext(UploadFilesBean uploadFilesBean) {

                        // Cleared first so URLs from an earlier attempt cannot mix with this one.
                        subfiles.clear();
                        for (int i = 0; i < uploadFilesBean.getList().size(); i++) {
                            subfiles.add(uploadFilesBean.getList().get(i).getUrl());
                        }
                        List<CheckBean> checkBeans = new ArrayList<>();
                        CheckBean checkBean = new CheckBean();
                        // URLs are assigned by position: URL i goes to field F(i+1), so, for
                        // example, the photo in slot 11 fills F12.
                        checkBean.setF1(subfiles.get(0));
                        checkBean.setF2(subfiles.get(1));
                        checkBean.setF3(subfiles.get(2));
                        checkBean.setF4(subfiles.get(3));
                        checkBean.setF5(subfiles.get(4));
                        checkBean.setF6(subfiles.get(5));
                        checkBean.setF7(subfiles.get(6));
                        checkBean.setF8(subfiles.get(7));
                        checkBean.setF9(subfiles.get(8));
                        checkBean.setF10(subfiles.get(9));
                        checkBean.setF11(subfiles.get(10));
                        checkBean.setF16(subfiles.get(15));
                        checkBean.setF15(subfiles.get(14));
                        checkBean.setF14(subfiles.get(13));
                        checkBean.setF13(subfiles.get(12));
                        checkBean.setF12(subfiles.get(11));
                        checkBeans.add(checkBean);
                        // Submitted with the project id read from the launching intent.
                        projectBuildCheck(projectId, checkBean);
                    }
                }, SelfTestActivity.this, SelfTestActivity.this));
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches replacePhoroOrCorver; a toast is shown once for each permission
        // left ungranted.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "部分所需权限未开启，将影响功能正常使用，请开启权限！", Toast.LENGTH_LONG).show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //跳转相机
    public void replacePhoroOrCorver() {
        // If the returned list is non-empty, those permissions are requested; with an empty list
        // the camera opens at once.
        List<String> permissions = new NeedPermissions(this).cameraPermissions();
        if (permissions.size() > 0) {
            String[] permissionNeedes = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permissionNeedes[i] = permissions.get(i);
            }
            // The answer arrives in onRequestPermissionsResult with code 1.
            ActivityCompat.requestPermissions(this, permissionNeedes, 1);
        } else {
            toCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed and recreated, so the target
        // file and slot are saved to survive that.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putInt("photoPosition", photoPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        // Falls back to the current value if the key is absent.
        photoPosition = savedInstanceState.getInt("photoPosition", photoPosition);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            // Concatenating with "" stores the File's path string; the slot chosen before the
            // camera launch receives it.
            photosFile.set(photoPosition, photoFile + "");
            tvPhoneNum.setText(photosNum() + "/16");
            rvAdapter.setPhotos(photosPing, photosFile);
            // The button is enabled only when every slot is filled; any lower count keeps it
            // disabled with the gray background.
            if (photosNum() == 16){
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.corens_8_blue);
            }else {
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.corens_8_gray);
            }
        }
    }

    private ArrayList<String> photosSelect;
    private int selectPosition = -1;

    /**
     * Receives a tapped grid position and branches on whether that slot is empty.
     */
    SelfTestRvAdapter.ChangePhotosListener changePhotosListener = new SelfTestRvAdapter.ChangePhotosListener() {
        @Override
        public void changePhotos(int position) {
            if (photosFile.get(position).equals("")) {//如果没有图片，拍图片
                photoPosition = position;
                replacePhoroOrCorver();
            } else {//如果有图片，查看大图
                // Only filled slots go to the pager, so the tapped slot's index is remapped. For
                // example, with slots 0, 3 and 5 filled, a tap on 5 gives list [p0, p3, p5] and
                // index 2.
                photosSelect = new ArrayList<>();
                for (int i = 0; i < photosFile.size(); i++) {
                    if (!photosFile.get(i).equals("")) {
                        photosSelect.add(photosFile.get(i));
                        if (position == i) {
                            selectPosition = photosSelect.size() - 1;
                        }
                    }
                }

                Intent intent = new Intent(SelfTestActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", photosSelect);
                intent.putExtra("image_index", selectPosition);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    };

    public void toCamera() {
        Uri imageUri;
        Intent intent = new Intent();
        File file = new FileStorage().createIconFile();
        // From API 23 a content URI from the FileProvider is passed with a read grant; older
        // versions receive a plain file URI. getUriForFile throws if no provider is registered
        // under that authority.
        if (Build.VERSION.SDK_INT >= 23) {
            imageUri = FileProvider.getUriForFile(SelfTestActivity.this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Stored before launching so onActivityResult, or a restored instance, knows where the
        // photo was written.
        photoFile = file;
        //启动拍照,并保存到临时文件
        startActivityForResult(intent, CAMERA_RESULT);
    }

    /**
     * Counts slots whose path is not ""; the result runs from 0 to 16.
     */
    public int photosNum() {
        int a = 0;
        for (int i = 0; i < photosFile.size(); i++) {
            if (!photosFile.get(i).equals("")) {
                a++;
            }
        }
        return a;
    }

    /**
     * Clears a filled slot; a tap on an already empty slot does nothing.
     */
    SelfTestRvAdapter.DeletePhotosListener deletePhotosListener = new SelfTestRvAdapter.DeletePhotosListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void deletePhotos(int position) {
            if (!photosFile.get(position).equals("")) {
                photosFile.set(position, "");
                tvPhoneNum.setText(photosNum() + "/16");
                // This overload also receives the cleared position.
                rvAdapter.setPhotos(photosPing, photosFile, position);
                if (photosNum() == 16){
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.corens_100_green);
                }else {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.cornes_100_gary);
                }
            }
        }
    };

    /**
     * Sends the CheckBean for the project; code 0 counts as success and any other code only shows
     * the server message.
     */
    private void projectBuildCheck(String projectId,CheckBean checkBean) {
        HttpManager.getInstance().projectBuildCheck(projectId,checkBean).compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 0){
                    Toast.makeText(SelfTestActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // Posts RefreshData so that subscribers elsewhere can reload before this
                    // screen is closed.
                    EventBus.getDefault().post(new RefreshData());
                    AppManager.finishActivity(SelfTestActivity.class);
                }else {
                    Toast.makeText(SelfTestActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        },this,SelfTestActivity.this));
    }
}
