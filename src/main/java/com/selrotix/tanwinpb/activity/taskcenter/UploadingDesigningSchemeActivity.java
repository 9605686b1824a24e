/*
 * Collects and submits a project's design scheme: installed capacity, device demand text, a grid
 * of design photos and, when the server asks for it, a device provider choice. A draft
 * DesignInfoBean is kept as JSON in SharedPreferences under projectId plus
 * "UploadingDesigningScheme". Most steps read it with getCrediteEcho, change it and write it back
 * with setCrediteEcho, so that store, not a field, is the state the methods share. On load the
 * server's design info seeds the draft unless one already exists, and picked photos are appended
 * as local paths. Submit compresses and uploads the local files, swaps their entries for the
 * returned URLs, then posts everything and deletes the draft on code 0.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.DesignInfoRejectListAdapter;
import com.selrotix.tanwinpb.adapter.PhotosSelectRvAdapter;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.DesignInfoBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.GetPathFromUri4kitkat;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 上传设计方案
 */

public class UploadingDesigningSchemeActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {


    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.installedcapacity_et)
    EditText installedcapacity_et;
    @BindView(R.id.edit_text)
    EditText edit_text;
    /**
     * recyclerView shows the rejection review list, while recycler is the photo grid.
     */
    @BindView(R.id.top_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_iv)
    ImageView submit_iv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler;

    /**
     * dialog offers the device provider choice, and photodialog offers the camera or album choice;
     * both report back through onClick.
     */
    private BottomPopDialog dialog;
    private BottomPopDialog photodialog;
    private BottomPopBean bottomPopBean;
    private BottomPopBean photoBean;

    private boolean canAdd;
    private PhotosSelectRvAdapter rvAdapter;
    private String projectId;

    /**
     * Request codes for startActivityForResult; onActivityResult matches CAMERA_RESULT and
     * CHOOSE_PHOTO.
     */
    private int CAMERA_RESULT = 100;
    private int CHOOSE_PHOTO = 200;
    private int VIDEO_RESULT = 101;
    /**
     * Tags handed to BottomPopDialog and returned in onClick to tell which dialog was tapped; they
     * also serve, as strings, as the fragment tags.
     */
    private final int TAG_PHOTODIALOG = 11;
    private final int TAG_VIDEODIALOG = 12;
    private String mold;
    /**
     * Target file of the pending camera capture. The result is read from here rather than from the
     * returned intent, and it is kept across recreation via the saved instance state.
     */
    private File photoFile;

    private int pagePosition = 0;
    private int contPosition = 0;
    private int updataPageSize = 0;
    private DesignInfoRejectListAdapter rejectListAdapter;
    /**
     * Shared by every TextChangedListener so that all edits reset one debounce timer.
     */
    private Handler handler = new Handler();
    private final int TYPEDIALOG_TAG = 100010;
    @BindView(R.id.equipment_provide)
    RelativeLayout equipment_provide;//设备提供方
    @BindView(R.id.equipment_provide_tv)
    TextView equipment_provide_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadingdesigningscheme;
    }

    @Override
    protected void initView() {
        // projectId must be read first, because every draft read and write builds its preference
        // key from it.
        projectId = getIntent().getStringExtra("projectId");
        initTitleLayout();
        initData();
        // initPhotoData must run before initPhotoBottompop, which builds photodialog from
        // photoBean.
        initPhotoData();
        initPhotoBottompop();
        initGridView();
        initCreditReject();
        initSubmitButton();
        // Typing in either field re-checks completeness through the debounced delayRun instead of
        // on every keystroke.
        installedcapacity_et.addTextChangedListener(new TextChangedListener());
        edit_text.addTextChangedListener(new TextChangedListener());
    }

    private void initSubmitButton() {
        submit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    //初始化页面标题
    private void initTitleLayout() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("上传设计方案");
    }

    private void initGridView() {
        rvAdapter = new PhotosSelectRvAdapter();
        // Three columns, with both own and nested scrolling turned off on the grid.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);
        gridLayoutManager.setScrollEnabled(false);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(rvAdapter);
        recycler.setNestedScrollingEnabled(false);
        rvAdapter.setAddPhotosListener(addPhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);
    }

    private void initCreditReject() {
        rejectListAdapter = new DesignInfoRejectListAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(rejectListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The add tile only opens the camera/album dialog; the chosen photo arrives later in
     * onActivityResult.
     */
    PhotosSelectRvAdapter.AddPhotosListener addPhotosListener = new PhotosSelectRvAdapter.AddPhotosListener() {
        @Override
        public void addPhotos() {
            mold = "contract";
            takePhotos();

        }
    };

    /**
     * position indexes the draft's designFiles directly, which matches the grid because setPhotos
     * builds the grid list in the same order. The draft is saved before the grid and the button
     * are refreshed.
     */
    PhotosSelectRvAdapter.DeletePhotosListener deletePhotosListener = new PhotosSelectRvAdapter.DeletePhotosListener() {
        @Override
        public void deletePhotos(int position) {
            DesignInfoBean designInfoBean = getCrediteEcho();
            designInfoBean.getDesignFiles().remove(position);
            setCrediteEcho(designInfoBean);
            setPhotos(designInfoBean);
            setButton();
        }
    };

    /**
     * Maps each file to its URL in order, so local paths and uploaded URLs are shown side by side.
     */
    public void setPhotos(DesignInfoBean Bean) {
        List<DesignInfoBean.DesignFilesBean> designFiles = Bean.getDesignFiles();
        ArrayList<String> list = new ArrayList<>();
        for (DesignInfoBean.DesignFilesBean bean : designFiles) {
            list.add(bean.getUrl());
        }
        rvAdapter.setPhotos(list);
    }

    private void initData() {
        echoCredit(projectId);
    }

    /**
     * Copies the current text into the draft so that reopening the screen restores it through
     * setData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DesignInfoBean bean = getCrediteEcho();
        if (bean != null && !bean.equals("")) {
            bean.setCapacity(installedcapacity_et.getText().toString().trim());
            bean.setDeviceDemand(edit_text.getText().toString().trim());
            setCrediteEcho(bean);
        }
    }


    /**
     * Loads the server's design info and reconciles it with any local draft. If no plan was
     * submitted (hasPlan false), the review list is hidden and either the saved draft is restored
     * or a new draft is started. If a plan was submitted and rejected, the review list is shown,
     * taken from the draft when one exists and from the server otherwise. A saved draft always
     * wins over the server copy.
     */
    private void echoCredit(String projectId) {
        HttpManager.getInstance().designInfo(projectId)
                .compose(this.<DesignInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<DesignInfoBean>(new HttpOnNextListener<DesignInfoBean>() {
                    @Override
                    public void onNext(DesignInfoBean designInfoBean) {
                        if (!designInfoBean.isHasPlan()) { //未提交设计方案
                            DesignInfoBean Bean = getCrediteEcho();
                            if (Bean == null) { //没有自动保存
                                // The new draft keeps the server's fields but starts with an empty
                                // file list. For example, a first visit saves designFiles as [],
                                // so callContractBack, which returns early on a null draft, can
                                // append to it.
                                DesignInfoBean designInfoBean1 = designInfoBean;
                                List<DesignInfoBean.DesignFilesBean> designFiles = new ArrayList<DesignInfoBean.DesignFilesBean>();
                                designInfoBean1.setDesignFiles(designFiles);
                                setPhotos(designInfoBean1);
                                setCrediteEcho(designInfoBean1);
                            } else { //有自动保存
                                setData(Bean);
                                setPhotos(Bean);
                            }
                            recyclerView.setVisibility(View.GONE);
                        } else { //被驳回
                            DesignInfoBean Bean = getCrediteEcho();
                            // With no draft, the server's bean, files and reviews included,
                            // becomes the draft as it is.
                            if (Bean == null || Bean.equals("")) { //本地没有存储先存储下来
                                setCrediteEcho(designInfoBean);
                                setData(designInfoBean);
                                setPhotos(designInfoBean);
                                rejectListAdapter.setData(designInfoBean.getReviewList());
                                recyclerView.setVisibility(View.VISIBLE);
                            } else { //本地有直接显示本地的
                                setPhotos(Bean);
                                setData(Bean);
                                recyclerView.setVisibility(View.VISIBLE);
                                rejectListAdapter.setData(Bean.getReviewList());
                            }
                        }
                        //完整性判断
                        setButton();

                        // Re-read from storage; both branches above either found a draft or wrote
                        // one, so bean is present here.
                        DesignInfoBean bean = getCrediteEcho();
                        if (bean.isSelectDeviceFlag()) { //是否选择设备方
                            equipment_provide.setVisibility(View.VISIBLE);
                            initTypeData(bean);
                            initBottompop();
                            // Shows the info of the provider whose type equals the saved
                            // deviceProviderType. If none matches, the text is left unchanged; if
                            // several match, the last one wins.
                            for (int i = 0; i < bean.getDeviceProviderList().size(); i++) {
                                if (bean.getDeviceProviderType() == bean.getDeviceProviderList().get(i).getType()) {
                                    equipment_provide_tv.setText(bean.getDeviceProviderList().get(i).getInfo());
                                }
                            }
                        } else {
                            equipment_provide.setVisibility(View.GONE);
                        }
                    }
                }, this, this));
    }

    /**
     * @Description 设备方
     */
    private void initTypeData(DesignInfoBean bean) {
        // Each provider becomes one dialog row, with key set to its type and value set to its
        // info. onClick later receives that key and stores it as deviceProviderType.
        bottomPopBean = new BottomPopBean();
        bottomPopBean.setTitle("设备提供方");
        bottomPopBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        List<DesignInfoBean.DeviceProviderListBean> deviceProviderList = bean.getDeviceProviderList();
        for (int i = 0; i < deviceProviderList.size(); i++) {
            BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
            bottomPopbodyBean.setKey(deviceProviderList.get(i).getType());
            bottomPopbodyBean.setValue(deviceProviderList.get(i).getInfo());
            roofuseList.add(bottomPopbodyBean);
        }
        bottomPopBean.setBody(roofuseList);
    }

    private void setData(DesignInfoBean Bean) {
        installedcapacity_et.setText(Bean.getCapacity());
        edit_text.setText(Bean.getDeviceDemand());
    }

    /**
     * Returns null when nothing is stored under the key, since the default is an empty string.
     * Each call parses a fresh object, so changes persist only after setCrediteEcho.
     */
    private DesignInfoBean getCrediteEcho() {
        DesignInfoBean bean = null;
        if (!SharedPreferencesUtils.get(this, projectId + "UploadingDesigningScheme", "").toString().equals("")) {
            Gson gson = new Gson();
            bean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, projectId + "UploadingDesigningScheme", "")), DesignInfoBean.class);
        }
        return bean;
    }

    /**
     * Overwrites the whole stored draft with the bean's JSON.
     */
    private void setCrediteEcho(DesignInfoBean esignInfoBean) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(esignInfoBean);
        SharedPreferencesUtils.put(this, projectId + "UploadingDesigningScheme", jsonStr);
    }

    public void toCamera() {
        Intent intent = new Intent();
        File file = new FileStorage().createIconFile();
        Uri uri;
        // From M upward the camera gets a content URI from the FileProvider authority, with read
        // permission granted. Below M it gets a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        photoFile = file;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture target so a camera result that arrives after the activity is
        // recreated can still find its file.
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            String path = photoFile.getPath();
            //图片拍摄返回
            callContractBack(path);
        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) { //相册
            String pash = "";
            // The picker returns a content URI, which is resolved to a file path by a different
            // helper from KitKat onward than before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            callContractBack(pash);
        }
    }

    /**
     * 设备方
     */
    private void initBottompop() {
        // Built once per load with the provider rows from initTypeData, which must run first.
        dialog = BottomPopDialog.newInstance(this, bottomPopBean, TYPEDIALOG_TAG);
        equipment_provide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded check stops a quick second tap from adding the dialog twice.
                // executePendingTransactions commits the show at once, so the next check sees it.
                if (!dialog.isAdded()) {
                    dialog.show(getFragmentManager(), TYPEDIALOG_TAG + "");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

    /**
     * 图片回调
     *
     * @param pash
     */
    private void callContractBack(String pash) {
        // With no draft the picked photo is dropped.
        DesignInfoBean bean = getCrediteEcho();
        if (bean == null) {
            return;
        }
        DesignInfoBean.DesignFilesBean contractFilesBean = new DesignInfoBean.DesignFilesBean();
        // URL and thumbnail both hold the local path for now; isNetUrl treats it as local, so
        // updataContract uploads it and replaces the entry.
        contractFilesBean.setUrl(pash);
        contractFilesBean.setUrlThumb(pash);
        bean.getDesignFiles().add(bean.getDesignFiles().size(), contractFilesBean);
        setPhotos(bean);
        setCrediteEcho(bean);
        setButton();
    }

    private void takePhotos() {
        // Relies on photodialog having been built in initView.
        if (!photodialog.isAdded()) {
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG + "");
        }
    }

    /**
     * 拍摄照片
     */
    private void initPhotoData() {
        photoBean = new BottomPopBean();
        photoBean.setTitle("请选择");
        photoBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        // Keys 1 and 2 are set, but onClick routes this dialog by position, 0 for camera and 1 for
        // album.
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("拍照");
        roofuseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("相册");
        roofuseList.add(bottomPopbodyBea2);
        photoBean.setBody(roofuseList);
    }

    /**
     * Checks the stored draft's files together with the live text fields. Clickability, not just
     * the image, is what gates submitData.
     */
    private void setButton() {
        DesignInfoBean bean = getCrediteEcho();
        if (bean != null && examineIntegrity(bean)) { //完整
            submit_iv.setImageResource(R.mipmap.aredit_submit_positive);
            submit_iv.setClickable(true);
        } else {  //不完整
            submit_iv.setImageResource(R.mipmap.aredit_submit_passive);
            submit_iv.setClickable(false);
        }
    }

    /**
     * 完整性判断
     * @param bean
     * @return
     */
    private boolean examineIntegrity(DesignInfoBean bean) {
        // Complete means at least one file and both fields non-empty; the text is not trimmed
        // here, so a field holding only spaces counts as filled.
        return bean.getDesignFiles() != null && !bean.getDesignFiles().equals("") && bean.getDesignFiles().size() > 0
                && !installedcapacity_et.getText().toString().equals("")
                && !edit_text.getText().toString().equals("");
    }

    private void initPhotoBottompop() {
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }

    /**
     * position is the row index, key and value come from the row's BottomPopBean item, and tag
     * identifies the dialog.
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        if (tag == TAG_PHOTODIALOG) { //照片
            switch (position) {
                case 0: //拍照
                    replacePhoroOrCorver();
                    break;
                case 1: //相册
                    // The album picker is started 450 ms later from a fresh Handler rather than
                    // directly inside the click.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            selectFromAlbum();
                        }
                    }, 450);
                    break;

            }
        } else if (tag == TAG_VIDEODIALOG) {  //视频
            switch (position) {
                case 1:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            choiceVideo();
                        }
                    }, 450);
                    break;
            }
        } else if (tag == TYPEDIALOG_TAG) { //设备方
            // A draft is present here, because this dialog is only set up in echoCredit after a
            // draft has been found or written.
            equipment_provide_tv.setText(value);
            DesignInfoBean crediteEcho = getCrediteEcho();
            crediteEcho.setDeviceProviderType(key);
            setCrediteEcho(crediteEcho);
        }

    }

    private void selectFromAlbum() {
        // When storage permission is missing, only the request is made and the album is not opened
        // on this tap.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    public void replacePhoroOrCorver() {
        // NeedPermissions supplies the permissions still missing for the camera; they are copied
        // into an array for the request, and the camera opens only when none are missing.
        List<String> permissions = new NeedPermissions(this).cameraPermissions();
        if (permissions.size() > 0) {
            String[] permission = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permission[i] = permissions.get(i);
            }
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            toCamera();
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    private void choiceVideo() {
        Intent intentPic = new Intent(Intent.ACTION_GET_CONTENT);
        intentPic.addCategory(Intent.CATEGORY_OPENABLE);
        intentPic.setType("video/*");
        startActivityForResult(intentPic, VIDEO_RESULT);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Submission starts from the stored draft, whose files may mix uploaded URLs and local
        // paths.
        updataPageSize = 0;
        DesignInfoBean data = getCrediteEcho();
        List<DesignInfoBean.DesignFilesBean> designFiles = data.getDesignFiles();
        updataContract(designFiles);
    }

    /**
     * 上传图片
     *
     * @param contractFiles
     */
    private void updataContract(final List<DesignInfoBean.DesignFilesBean> contractFiles) {
        final ArrayList<String> uris = new ArrayList<>();
        final ArrayList<Integer> position = new ArrayList<>();
        for (int i = 0; i < contractFiles.size(); i++) {
            if (!isNetUrl(contractFiles.get(i).getUrl())) {
                uris.add(contractFiles.get(i).getUrl());
                position.add(i);
            }
        }

        // With no local files, nothing is uploaded and the form goes straight to submitAllData.
        if (uris.size() > 0) {
            pd = CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[uris.size()];
            for (int i = 0; i < uris.size(); i++) {
                File file = new File(uris.get(i));
                files[i] = file;
            }

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                    pd.dismiss();
                    // When compression fails or yields no output, the progress dialog closes and
                    // nothing is submitted.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance().uploadFiles(outfile)
                            .compose(UploadingDesigningSchemeActivity.this.<UploadFilesBean>bindRecycler())
                            .subscribe(new BaseSubscriber<UploadFilesBean>(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean o) {
                                    // The i-th returned URL replaces the entry at position.get(i),
                                    // so the server must return URLs in upload order. Continuing
                                    // the example, [u1, u2] set contractFiles[1] to u1 and
                                    // contractFiles[2] to u2.
                                    List<UploadFilesBean.ListBean> list = o.getList();
                                    for (int i = 0; i < list.size(); i++) {
                                        DesignInfoBean.DesignFilesBean contractFilesBean = new DesignInfoBean.DesignFilesBean();
                                        contractFilesBean.setUrl(list.get(i).getUrl());
                                        contractFilesBean.setUrlThumb(list.get(i).getUrl());
                                        contractFiles.set(position.get(i), contractFilesBean);
                                    }
                                    // The draft is updated with the uploaded URLs before
                                    // submitting, so a failed submit does not upload the same
                                    // files again.
                                    DesignInfoBean bean = getCrediteEcho();
                                    bean.setDesignFiles(contractFiles);
                                    setCrediteEcho(bean);
                                    submitAllData();
                                }
                            }, UploadingDesigningSchemeActivity.this, UploadingDesigningSchemeActivity.this));
                }
            });
        } else {
            submitAllData();
        }
    }

    /**
     * 提交设计方案
     */
    private void submitAllData() {
        // Sends every file URL as a JSON array, plus the trimmed text fields copied into the draft
        // and the saved provider type.
        DesignInfoBean bean = getCrediteEcho();
        JSONArray  list=new JSONArray();
        for (int i = 0; i < bean.getDesignFiles().size(); i++) {
            list.put(bean.getDesignFiles().get(i).getUrl());
        }
        if (bean != null && !bean.equals("")) {
            bean.setCapacity(installedcapacity_et.getText().toString().trim());
            bean.setDeviceDemand(edit_text.getText().toString().trim());
            setCrediteEcho(bean);
        }
        HttpManager.getInstance().submitDesign(projectId, bean.getCapacity(), bean.getDeviceDemand(), list, bean.getDeviceProviderType())
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Code 0 deletes the draft, posts RefreshData on the EventBus and closes
                        // the screen. Any other code shows the server message and keeps the draft.
                        if (o.getCode() == 0) {
                            SharedPreferencesUtils.remove(UploadingDesigningSchemeActivity.this, projectId + "UploadingDesigningScheme");
                            EventBus.getDefault().post(new RefreshData());
                            finish();
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * 判断是否为网络地址
     */
    private boolean isNetUrl(String url) {
        boolean reault = false;
        if (url != null) {
            if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("rtsp")
                    || url.toLowerCase().startsWith("mms")) {
                reault = true;
            }
        }
        return reault;
    }

    /**
     * 输入框变化监听
     */
    class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending run and reschedules it, so setButton runs once, 800 ms
            // after the last change in either field.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行
            handler.postDelayed(delayRun, 800);
        }
    }

    /**
     * A single shared instance, so removeCallbacks can find and cancel the run posted by any
     * earlier edit.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //完整性判断
            setButton();
        }
    };


}
