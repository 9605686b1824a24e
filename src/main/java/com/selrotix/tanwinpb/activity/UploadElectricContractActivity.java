/*
 * Runs a screen where the user fills four fixed image slots for one lender entry and a growing
 * list of contract photos for a project, then submits them. The draft lives as Gson JSON in shared
 * preferences, keyed by the project id. Handlers read it with getCrediteEcho, change it, write it
 * back with setCrediteEcho, and refresh the pager, grid and submit button from it. A bottom dialog
 * opens the camera or gallery, and on return mold and contPosition decide whether the path fills a
 * slot or joins the contract list. Submitting uploads local slot images, then local contract
 * images, then sends the resulting URLs in one request.
 */
package com.selrotix.tanwinpb.activity;

import android.Manifest;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolder;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolderCreator;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.CreditRejectListAdapter;
import com.selrotix.tanwinpb.adapter.PhotosSelectRvAdapter;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.GetPathFromUri4kitkat;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements the bottom dialog listener so both the photo and the video dialog report choices to
 * onClick(int, int, String, int), where their tags tell them apart.
 */
public class UploadElectricContractActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.activity_common_view_pager)
    CommonViewPager mCommonViewPager;
    @BindView(R.id.submit_iv)
    ImageView submit_iv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler;

    /**
     * Read from the launching intent; it prefixes the preferences key, so drafts for different
     * projects are kept apart.
     */
    private String projectId;
    private BottomPopBean photoBean;
    private BottomPopBean videoBean;
    private BottomPopDialog photodialog;
    private BottomPopDialog videodialog;
    private CreditRejectListAdapter creditRejectListAdapter;
    private PhotosSelectRvAdapter rvAdapter;
    /**
     * Where the next picked image goes: "credit" writes it into slot contPosition through
     * callBackShow, "contract" appends it through callContractBack, and any other non-null value
     * drops the result.
     */
    private String mold;
    /**
     * Camera output file, kept from toCamera to onActivityResult and saved in the instance state,
     * because the code reads the captured image from this file rather than from the result intent.
     */
    private File photoFile;

    /**
     * Request codes matched against requestCode in onActivityResult.
     */
    private int CAMERA_RESULT = 100;
    private int CHOOSE_PHOTO = 200;
    private int VIDEO_RESULT = 101;

    /**
     * Dialog tags passed to BottomPopDialog.newInstance and handed back in onClick to tell the two
     * dialogs apart; the photo tag also becomes the fragment tag "11" in takePhotos.
     */
    private final int TAG_PHOTODIALOG = 11;
    private final int TAG_VIDEODIALOG = 12;
    /**
     * Lender page that image actions refer to; showHintMessage opens the picker only when it is 0,
     * and previews read the URL at this index.
     */
    private int pagePosition = 0;
    /**
     * Slot index 0 to 3 used by callBackShow: 0 GrantAuthImg, 1 OneselfSignImg, 2 IdBackImg, 3
     * IdFrontImg.
     */
    private int contPosition = 0;
    private int updataPageSize = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.electricitycontract_pager_layout;
    }

    @Override
    protected void initView() {
        // projectId must be set before initData runs, because the stored draft is looked up under
        // it.
        projectId = getIntent().getStringExtra("projectId");
        initTitleLayout();
        initViewPager();
        // The dialog beans must exist before initPhotoBottompop and initVideoBottompop pass them
        // to newInstance.
        initPhotoData();
        initVideoData();
        initPhotoBottompop();
        initVideoBottompop();
        // The grid adapter has to be ready before initData, whose setPhotos call writes into it.
        initGridView();
        // setOnClickListener makes the view clickable again, so the listener is attached before
        // initData reaches setButton, which then sets clickability from the draft.
        initSubmitButton();
        initData();
    }

    /**
     * 上传发用电合同
     */
    private void initSubmitButton() {
        submit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * 初始化大图
     */
    private void initViewPager() {
        // Only registers the page holder factory here; the pages themselves come later from
        // echoCredit and callBackShow, through setPages with the lender list.
        mCommonViewPager.setPages(null, new ViewPagerHolderCreator<MyPagerHolder>() {
            @Override
            public MyPagerHolder createViewHolder() {
                return new MyPagerHolder();
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleLayout() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("上传发用电合同");
    }

    /**
     * 图片选择adapter
     */
    PhotosSelectRvAdapter.AddPhotosListener addPhotosListener = new PhotosSelectRvAdapter.AddPhotosListener() {

        @Override
        public void addPhotos() {//合同
            // Marks the pending pick as a contract photo, so onActivityResult appends it through
            // callContractBack.
            mold = "contract";
            takePhotos();
        }
    };


    /**
     * Removes the entry at the given position among the non-empty stored contract URLs, which is
     * the same order setPhotos shows them in.
     */
    PhotosSelectRvAdapter.DeletePhotosListener deletePhotosListener = new PhotosSelectRvAdapter.DeletePhotosListener() {
        @Override
        public void deletePhotos(int position) {
            EchoCreditBean bean = getCrediteEcho();
            List<EchoCreditBean.ContractFilesBean> files = bean.getContractFiles();
            for (int i = 0; i < files.size(); i++) {
                String url = files.get(i).getUrl();
                // position counts down only on entries with a URL, because the null and empty
                // checks short-circuit before position-- runs. Example: files [null, a, b] with
                // position 1: i=0 is skipped, i=1 turns position from 1 to 0 without a match, i=2
                // matches and removes b.
                if (url != null && !url.equals("") && position-- == 0) {
                    files.remove(i);
                    break;
                }
            }
            // The trimmed draft is saved before the grid is rebuilt from it.
            setCrediteEcho(bean);
            setPhotos(bean);
        }
    };

    /**
     * 初始化合同控件
     */
    private void initGridView() {
        rvAdapter = new PhotosSelectRvAdapter();
        // Two columns, with scrolling switched off so the grid does not scroll on its own.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        gridLayoutManager.setScrollEnabled(false);  //禁止recycleview滑动
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(rvAdapter);
        recycler.setNestedScrollingEnabled(false);
        rvAdapter.setAddPhotosListener(addPhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);
    }

    /**
     * Shows only contract entries that have a non-null, non-empty URL, in stored order, so the
     * URL-less placeholder entry that echoCredit adds never appears. The list is raw-typed but
     * holds only URL strings.
     */
    public void setPhotos(EchoCreditBean bean) {
        List<EchoCreditBean.ContractFilesBean> contractFiles = bean.getContractFiles();
        ArrayList list = new ArrayList();
        for (EchoCreditBean.ContractFilesBean contractFilesBean : contractFiles) {
            if (contractFilesBean.getUrl() != null && !contractFilesBean.getUrl().equals("")) {
                list.add(contractFilesBean.getUrl());
            }
        }
        rvAdapter.setPhotos(list);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        echoCredit(projectId);
    }

    /**
     * 数据回显
     */
    private void echoCredit(String projectId) {
        // A null draft means nothing is stored yet for this project, so a blank one is built and
        // saved before anything is shown.
        EchoCreditBean Bean = getCrediteEcho();
        if (Bean == null) {
            EchoCreditBean echoCreditBean = new EchoCreditBean();
            ArrayList<EchoCreditBean.LenderInfoListBean> list = new ArrayList<>();
            EchoCreditBean.LenderInfoListBean lenderInfoListBean = new EchoCreditBean.LenderInfoListBean();
            // Each of the four slots starts with empty strings rather than null, because onBind,
            // examineIntegrity and the click handlers call equals on the URL directly.
            EchoCreditBean.LenderInfoListBean.GrantAuthImgBean grantAuthImgBean = new EchoCreditBean.LenderInfoListBean.GrantAuthImgBean();
            grantAuthImgBean.setUrlThumb("");
            grantAuthImgBean.setUrl("");
            EchoCreditBean.LenderInfoListBean.IdBackImgBean idBackImgBean = new EchoCreditBean.LenderInfoListBean.IdBackImgBean();
            idBackImgBean.setUrlThumb("");
            idBackImgBean.setUrl("");
            EchoCreditBean.LenderInfoListBean.IdFrontImgBean idFrontImgBean = new EchoCreditBean.LenderInfoListBean.IdFrontImgBean();
            idFrontImgBean.setUrlThumb("");
            idFrontImgBean.setUrl("");
            EchoCreditBean.LenderInfoListBean.OneselfSignImgBean oneselfSignImgBean = new EchoCreditBean.LenderInfoListBean.OneselfSignImgBean();
            oneselfSignImgBean.setUrlThumb("");
            oneselfSignImgBean.setUrl("");
            lenderInfoListBean.setGrantAuthImg(grantAuthImgBean);
            lenderInfoListBean.setIdBackImg(idBackImgBean);
            lenderInfoListBean.setIdFrontImg(idFrontImgBean);
            lenderInfoListBean.setOneselfSignImg(oneselfSignImgBean);
            list.add(lenderInfoListBean);
            echoCreditBean.setLenderInfoList(list);
            ArrayList<EchoCreditBean.ContractFilesBean> list1 = new ArrayList<>();
            // One contract entry is added with no URL; setPhotos and hasContractFile skip it, and
            // updataContract removes it on submit, since a null URL is not a network address.
            EchoCreditBean.ContractFilesBean contractFilesBean = new EchoCreditBean.ContractFilesBean();
            list1.add(contractFilesBean);
            echoCreditBean.setContractFiles(list1);
            setCrediteEcho(echoCreditBean);

            mCommonViewPager.setPages(echoCreditBean.getLenderInfoList());
            setPhotos(echoCreditBean);
        } else {
            mCommonViewPager.setPages(Bean.getLenderInfoList());
            setPhotos(Bean);
        }
        // Sets the submit button from the loaded draft; a freshly built draft leaves it disabled.
        setButton();
    }

    /**
     * Returns null when the key holds nothing, since the default read is the empty string;
     * otherwise parses the stored JSON. The key is projectId followed by "electricity_contract".
     */
    private EchoCreditBean getCrediteEcho() {
        EchoCreditBean echoCreditBean = null;
        if (!SharedPreferencesUtils.get(UploadElectricContractActivity.this, projectId + "electricity_contract", "").toString().equals("")) {
            Gson gson = new Gson();
            echoCreditBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(UploadElectricContractActivity.this, projectId + "electricity_contract", "")), EchoCreditBean.class);
        }
        return echoCreditBean;
    }

    /**
     * Overwrites the whole draft for this project. Callers read, change and write back, so the
     * last write wins.
     */
    private void setCrediteEcho(EchoCreditBean echoCreditBean) {
        Gson gson = new Gson();
        String json = gson.toJson(echoCreditBean);
        SharedPreferencesUtils.put(UploadElectricContractActivity.this, projectId + "electricity_contract", json);
    }

    /**
     * Page view for one lender entry with four image slots, each with a delete badge. It keeps the
     * view references found in createView for use in onBind and onClick, and as an inner class it
     * reads and writes the activity's draft and calls its pickers.
     */
    public class MyPagerHolder implements ViewPagerHolder<EchoCreditBean.LenderInfoListBean>, View.OnClickListener {
        private ImageView photo_background1;
        private ImageView photo_background2;
        private ImageView photo_background3;
        private ImageView photo_background4;

        private ImageView delete1;
        private ImageView delete2;
        private ImageView delete3;
        private ImageView delete4;


        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.electricitycontract_viewpager_item, null);
            photo_background1 = (ImageView) view.findViewById(R.id.photo_background1);
            photo_background2 = (ImageView) view.findViewById(R.id.photo_background2);
            photo_background3 = (ImageView) view.findViewById(R.id.photo_background3);
            photo_background4 = (ImageView) view.findViewById(R.id.photo_background4);

            delete1 = (ImageView) view.findViewById(R.id.delete1);
            delete2 = (ImageView) view.findViewById(R.id.delete2);
            delete3 = (ImageView) view.findViewById(R.id.delete3);
            delete4 = (ImageView) view.findViewById(R.id.delete4);

            return view;
        }

        @Override
        public void onBind(Context context, int position, EchoCreditBean.LenderInfoListBean data) {
            // An empty URL shows the slot's placeholder and hides its delete badge; otherwise
            // Glide loads the image at 800 by 800 with center crop. The URL must not be null,
            // since equals is called on it.
            if (data.getGrantAuthImg().getUrl().equals("")) {
                delete1.setVisibility(View.GONE);
                photo_background1.setImageResource(R.mipmap.electricitycontract_viewpager_background1);
            } else {
                delete1.setVisibility(View.VISIBLE);
                Glide.with(UploadElectricContractActivity.this).load(data.getGrantAuthImg().getUrl()).override(800, 800).centerCrop().into(photo_background1);
            }
            if (data.getOneselfSignImg().getUrl().equals("")) {
                delete2.setVisibility(View.GONE);
                photo_background2.setImageResource(R.mipmap.electricitycontract_viewpager_background2);
            } else {
                delete2.setVisibility(View.VISIBLE);
                Glide.with(UploadElectricContractActivity.this).load(data.getOneselfSignImg().getUrl()).override(800, 800).centerCrop().into(photo_background2);
            }
            if (data.getIdBackImg().getUrl().equals("")) {
                delete3.setVisibility(View.GONE);
                photo_background3.setImageResource(R.mipmap.electricitycontract_viewpager_background3);
            } else {
                delete3.setVisibility(View.VISIBLE);
                Glide.with(UploadElectricContractActivity.this).load(data.getIdBackImg().getUrl()).override(800, 800).centerCrop().into(photo_background3);
            }
            if (data.getIdFrontImg().getUrl().equals("")) {
                delete4.setVisibility(View.GONE);
                photo_background4.setImageResource(R.mipmap.electricitycontract_viewpager_background4);
            } else {
                delete4.setVisibility(View.VISIBLE);
                Glide.with(UploadElectricContractActivity.this).load(data.getIdFrontImg().getUrl()).override(800, 800).centerCrop().into(photo_background4);
            }

            // Only the first page can delete, so the badges on any other page are hidden whatever
            // their content.
            if (position != 0) {
                delete1.setVisibility(View.GONE);
                delete2.setVisibility(View.GONE);
                delete3.setVisibility(View.GONE);
                delete4.setVisibility(View.GONE);
            }

            // The holder itself handles all eight views and tells them apart by id in onClick.
            photo_background1.setOnClickListener(this);
            photo_background2.setOnClickListener(this);
            photo_background3.setOnClickListener(this);
            photo_background4.setOnClickListener(this);

            delete1.setOnClickListener(this);
            delete2.setOnClickListener(this);
            delete3.setOnClickListener(this);
            delete4.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rereads the stored draft on each click, so the decision follows the latest saved
            // slots rather than what was bound. The empty check uses entry 0, while the preview
            // uses pagePosition.
            EchoCreditBean Bean = getCrediteEcho();
            List<EchoCreditBean.LenderInfoListBean> lenderInfoList = Bean.getLenderInfoList();
            EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(0);
            switch (v.getId()) {
                case R.id.photo_background1:
                    if (lenderInfoListBean.getGrantAuthImg().getUrl().equals("")) {
                        // An empty slot starts a pick for that slot index; a filled one opens the
                        // preview.
                        showHintMessage(0);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getGrantAuthImg().getUrl());
                    }
                    break;
                case R.id.photo_background2:
                    if (lenderInfoListBean.getOneselfSignImg().getUrl().equals("")) {
                        showHintMessage(1);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getOneselfSignImg().getUrl());
                    }
                    break;
                case R.id.photo_background3:
                    if (lenderInfoListBean.getIdBackImg().getUrl().equals("")) {
                        showHintMessage(2);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getIdBackImg().getUrl());
                    }
                    break;
                case R.id.photo_background4:
                    if (lenderInfoListBean.getIdFrontImg().getUrl().equals("")) {
                        showHintMessage(3);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getIdFrontImg().getUrl());
                    }
                    break;

                case R.id.delete1:
                    // A delete writes an empty URL into the slot through callBackShow, which also
                    // rebinds the pages and updates the button.
                    contPosition = 0;
                    callBackShow("");
                    break;
                case R.id.delete2:
                    contPosition = 1;
                    callBackShow("");
                    break;
                case R.id.delete3:
                    contPosition = 2;
                    callBackShow("");
                    break;
                case R.id.delete4:
                    contPosition = 3;
                    callBackShow("");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the full-screen viewer on a one-image list, starting at index 0.
     */
    private void previewPicture(String listBean) {
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add(listBean);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imgUrls);
        intent.putExtra("image_index", 0);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera or gallery is in front. Saving the photo
        // path, mold and slot lets onActivityResult finish the pick after the activity is
        // recreated.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putString("mold", mold);
        outState.putInt("contPosition", contPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        mold = savedInstanceState.getString("mold");
        // Keeps the current contPosition if the key is missing.
        contPosition = savedInstanceState.getInt("contPosition", contPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String pash = null;
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            // The image is read from the file chosen in toCamera. mold must be non-null here,
            // because equals is called on it.
            pash = photoFile.getPath();
            if (mold.equals("credit")) {
                callBackShow(pash);
            } else if (mold.equals("contract")) {
                callContractBack(pash);
            }
        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Gallery results come back as a Uri, and API 19 and later use a different path lookup
            // than older versions.
            if (Build.VERSION.SDK_INT >= 19) {
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            if (mold.equals("credit")) {
                callBackShow(pash);
            } else if (mold.equals("contract")) {
                callContractBack(pash);
            }
        }
    }

    /**
     * Appends a new entry whose URL and thumbnail are both the local path; adding at index size is
     * the same as appending. It then saves the draft and refreshes the grid and the button.
     */
    private void callContractBack(String pash) {
        EchoCreditBean echoCreditBean = getCrediteEcho();
        EchoCreditBean.ContractFilesBean contractFilesBean = new EchoCreditBean.ContractFilesBean();
        contractFilesBean.setUrl(pash);
        contractFilesBean.setUrlThumb(pash);
        echoCreditBean.getContractFiles().add(echoCreditBean.getContractFiles().size(), contractFilesBean);
        setPhotos(echoCreditBean);
        setCrediteEcho(echoCreditBean);
        setButton();
    }

    /**
     * Replaces slot contPosition of the first lender entry with a fresh bean whose URL and
     * thumbnail are pash, so an empty pash clears the slot. A contPosition outside 0 to 3 changes
     * nothing, but the draft is still rewritten. The pages are rebound from a fresh read of the
     * saved draft.
     */
    private void callBackShow(String pash) {
        EchoCreditBean echoCreditBean = getCrediteEcho();
        List<EchoCreditBean.LenderInfoListBean> lenderInfoList = echoCreditBean.getLenderInfoList();
        EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(0);
        switch (contPosition) {
            case 0:
                EchoCreditBean.LenderInfoListBean.GrantAuthImgBean grantAuthImgBean = new EchoCreditBean.LenderInfoListBean.GrantAuthImgBean();
                grantAuthImgBean.setUrlThumb(pash);
                grantAuthImgBean.setUrl(pash);
                lenderInfoListBean.setGrantAuthImg(grantAuthImgBean);
                break;
            case 1:
                EchoCreditBean.LenderInfoListBean.OneselfSignImgBean oneselfSignImgBean = new EchoCreditBean.LenderInfoListBean.OneselfSignImgBean();
                oneselfSignImgBean.setUrlThumb(pash);
                oneselfSignImgBean.setUrl(pash);
                lenderInfoListBean.setOneselfSignImg(oneselfSignImgBean);
                break;
            case 2:
                EchoCreditBean.LenderInfoListBean.IdBackImgBean idBackImgBean = new EchoCreditBean.LenderInfoListBean.IdBackImgBean();
                idBackImgBean.setUrlThumb(pash);
                idBackImgBean.setUrl(pash);
                lenderInfoListBean.setIdBackImg(idBackImgBean);
                break;
            case 3:
                EchoCreditBean.LenderInfoListBean.IdFrontImgBean idFrontImgBean = new EchoCreditBean.LenderInfoListBean.IdFrontImgBean();
                idFrontImgBean.setUrlThumb(pash);
                idFrontImgBean.setUrl(pash);
                lenderInfoListBean.setIdFrontImg(idFrontImgBean);
                break;
        }
        setCrediteEcho(echoCreditBean);
        mCommonViewPager.setPages(getCrediteEcho().getLenderInfoList());
        setButton();
    }

    private void takePhotos() {
        // Showing a dialog fragment that is already added would fail, so a repeat tap while it is
        // open does nothing.
        if (photodialog.isAdded()) {

        } else {
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG + "");
        }
    }

    private void showHintMessage(int tag) {
        // mold becomes "credit" even when pagePosition is not 0 and no picker opens.
        mold = "credit";
        if (pagePosition == 0) {
            contPosition = tag;
            takePhotos();
        }
    }

    /**
     * Menu for the photo dialog: entry 0 is the camera and entry 1 the album, matching the
     * positions handled in onClick.
     */
    private void initPhotoData() {
        photoBean = new BottomPopBean();
        photoBean.setTitle("请选择");
        photoBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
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
     * Video dialog menu with the same layout; onClick acts only on entry 1.
     */
    private void initVideoData() {
        videoBean = new BottomPopBean();
        videoBean.setTitle("请选择");
        videoBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("录像");
        roofuseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("相册");
        roofuseList.add(bottomPopbodyBea2);
        videoBean.setBody(roofuseList);
    }

    private void initPhotoBottompop() {
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }

    private void initVideoBottompop() {
        videodialog = BottomPopDialog.newInstance(this, videoBean, TAG_VIDEODIALOG);
    }

    @Override
    public void onClick(int position, int key, String value, int tag) {
        if (tag == TAG_PHOTODIALOG) {
            switch (position) {
                case 0:
                    replacePhoroOrCorver();
                    break;
                case 1:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            selectFromAlbum();
                        }
                    }, 450);

                    break;
            }
        } else if (tag == TAG_VIDEODIALOG) {
            switch (position) {
                case 1:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            choiceVideo();
                        }
                    }, 450);
                    break;
            }
        }
    }

    /**
     * 验证发用电合同是否已全部上传
     * @return 全部上传返回true
     */
    private boolean examineIntegrity() {
        // True only when all four slots of lender entry 0 have non-empty URLs and at least one
        // contract entry has a non-empty URL. The slot URLs must not be null here.
        EchoCreditBean creditBean = getCrediteEcho();
        List<EchoCreditBean.ContractFilesBean> contractFiles = creditBean.getContractFiles();
        List<EchoCreditBean.LenderInfoListBean> lenderInfoList = creditBean.getLenderInfoList();
        EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(0);
        if (!lenderInfoListBean.getGrantAuthImg().getUrl().equals("")
                && !lenderInfoListBean.getOneselfSignImg().getUrl().equals("")
                && !lenderInfoListBean.getIdBackImg().getUrl().equals("")
                && !lenderInfoListBean.getIdFrontImg().getUrl().equals("")
                && hasContractFile(contractFiles)
                ) {
            return true;
        }
        return false;
    }

    private boolean hasContractFile(List<EchoCreditBean.ContractFilesBean> contractFiles) {
        // Returns at the first entry with a non-null, non-empty URL; an empty list gives false.
        for (EchoCreditBean.ContractFilesBean contractFilesBean : contractFiles) {
            if (contractFilesBean.getUrl() != null && !contractFilesBean.getUrl().equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置上传按钮是否可用
     */
    private void setButton() {
        // Swaps the submit image and clickability together, so the button is active exactly when
        // examineIntegrity passes.
        if (examineIntegrity()) {
            submit_iv.setImageResource(R.mipmap.aredit_submit_positive);
            submit_iv.setClickable(true);
        } else {
            submit_iv.setImageResource(R.mipmap.aredit_submit_passive);
            submit_iv.setClickable(false);
        }
    }

    private void selectFromAlbum() {
        // Without storage permission, only the request is made, with request code 1, and this call
        // does not open the album.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    /**
     * 相机
     */
    public void replacePhoroOrCorver() {
        List<String> permissionStrings = new NeedPermissions(this).cameraPermissions();
        // Any permissions returned here are requested together with request code 1, and the camera
        // is not opened in this call; an empty list goes straight to toCamera.
        if (permissionStrings.size() > 0) {
            String[] permissions = new String[permissionStrings.size()];
            for (int i = 0; i < permissionStrings.size(); i++) {
                permissions[i] = permissionStrings.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            toCamera();
        }
    }

    public void toCamera() {
        //创建隐式Intent，传入拍照action
        Intent intent = new Intent();
        // 根据文件地址创建文件
        File file = new FileStorage().createIconFile();

        //是否在6.0以上
        Uri photoUri;
        // From API 23 the capture target is passed as a FileProvider content Uri with read
        // permission granted, and the authority string must match the provider declared for the
        // app. Older versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            //6.0及以上使用FileProvider
            photoUri = FileProvider.getUriForFile(this, "com.selrotix.tanwinpb.FileProvider", file);
            //授予读取Uri的权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(file); //将File转化为Uri对象
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        //设置拍照后图片保存到文件中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //缓存相机地址
        photoFile = file;
        //开启Activity
        startActivityForResult(intent, CAMERA_RESULT);
    }

    private void openAlbum() {
        // Asks for any image; the result comes back under CHOOSE_PHOTO.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * 选择视频
     */
    private void choiceVideo() {
        Intent intentPic = new Intent(Intent.ACTION_GET_CONTENT);
        intentPic.addCategory(Intent.CATEGORY_OPENABLE);
        intentPic.setType("video/*");
        startActivityForResult(intentPic, VIDEO_RESULT);
    }

    private void submitData() {
        // Starts the three-step submit chain uploadfile, then updataContract, then submitAllData;
        // each step passes on only after its own upload succeeds, or directly when it has nothing
        // to upload.
        updataPageSize = 0;
        EchoCreditBean echoCreditBean = getCrediteEcho();
        List<EchoCreditBean.LenderInfoListBean> lenderInfoList = echoCreditBean.getLenderInfoList();
        uploadfile(lenderInfoList);
    }


    // 上传文件
    private void uploadfile(final List<EchoCreditBean.LenderInfoListBean> lenderInfoList) {
        EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(0);
        final ArrayList<String> urls = new ArrayList<>();
        // Collects, in slot order 0 to 3, each slot URL that is not a network address; these are
        // local paths to upload. An empty string would also be collected, but submit is clickable
        // only when all four slots are filled.
        if (!isNetUrl(lenderInfoListBean.getGrantAuthImg().getUrl())) {
            urls.add(lenderInfoListBean.getGrantAuthImg().getUrl());
        }
        if (!isNetUrl(lenderInfoListBean.getOneselfSignImg().getUrl())) {
            urls.add(lenderInfoListBean.getOneselfSignImg().getUrl());
        }
        if (!isNetUrl(lenderInfoListBean.getIdBackImg().getUrl())) {
            urls.add(lenderInfoListBean.getIdBackImg().getUrl());
        }
        if (!isNetUrl(lenderInfoListBean.getIdFrontImg().getUrl())) {
            urls.add(lenderInfoListBean.getIdFrontImg().getUrl());
        }
        // With no local slot images, nothing is compressed or uploaded and the chain goes straight
        // to updataContract.
        if (urls.size() > 0) {
            pd=CustomProgressDialog.createDialog(this);
            pd.show();
            final File[] files = new File[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                File file = new File(urls.get(i));
                files[i] = file;
            }
            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            // Compresses the local files as one batch and uploads the output files in the same
            // order.
            Tiny.getInstance().source(files).batchAsFile().withOptions(fileCompressOptions)
                    .batchCompress(new FileWithBitmapBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                            // The progress dialog closes whether or not compression succeeded; on
                            // failure or no output the chain stops here without a message.
                            pd.dismiss();
                            if (!isSuccess || outfile == null) {
                                return;
                            }
                            HttpManager.getInstance().uploadFiles(outfile).
                                    compose(bindRecycler()).
                                    subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                        @Override
                                        public void onNext(UploadFilesBean o) {
                                            List<UploadFilesBean.ListBean> list = o.getList();
                                            // 只有本地图片被上传，按上传顺序回填
                                            int i = 0;
                                            // Server URLs fill the slots in the same order the
                                            // paths were collected, skipping slots that were
                                            // already network addresses. Example: slot 0 already
                                            // http and slots 1 to 3 local means list entries 0, 1
                                            // and 2 go to slots 1, 2 and 3.
                                            if (!isNetUrl(lenderInfoListBean.getGrantAuthImg().getUrl())) {
                                                lenderInfoListBean.getGrantAuthImg().setUrl(list.get(i).getUrl());
                                                i++;
                                            }
                                            if (!isNetUrl(lenderInfoListBean.getOneselfSignImg().getUrl())) {
                                                lenderInfoListBean.getOneselfSignImg().setUrl(list.get(i).getUrl());
                                                i++;
                                            }
                                            if (!isNetUrl(lenderInfoListBean.getIdBackImg().getUrl())) {
                                                lenderInfoListBean.getIdBackImg().setUrl(list.get(i).getUrl());
                                                i++;
                                            }
                                            if (!isNetUrl(lenderInfoListBean.getIdFrontImg().getUrl())) {
                                                lenderInfoListBean.getIdFrontImg().setUrl(list.get(i).getUrl());
                                                i++;
                                            }
                                            // The changed lender list is written into a fresh read
                                            // of the draft, so the stored contract list stays as
                                            // it is, and the contract uploads follow.
                                            EchoCreditBean echoCreditBean = getCrediteEcho();
                                            echoCreditBean.setLenderInfoList(lenderInfoList);
                                            setCrediteEcho(echoCreditBean);
                                            updataContract();
                                        }
                                    }, UploadElectricContractActivity.this, UploadElectricContractActivity.this));
                        }
                    });
        } else {
            updataContract();
        }
    }

    private void updataContract() {
        EchoCreditBean echoCreditBean = getCrediteEcho();
        final List<EchoCreditBean.ContractFilesBean> contractFiles = echoCreditBean.getContractFiles();
        final ArrayList<String> urls = new ArrayList<>();
        int i = 0;
        // First pass: collect the local, non-empty contract paths for upload.
        for (i = 0; i < contractFiles.size(); i++) {
            if (!isNetUrl(contractFiles.get(i).getUrl())) {
                if (contractFiles.get(i).getUrl() != null && !contractFiles.get(i).getUrl().equals("")) {
                    urls.add(contractFiles.get(i).getUrl());
                }
            }
        }
        for (i = 0; i < contractFiles.size(); i++) {
            if (!isNetUrl(contractFiles.get(i).getUrl())) {
                contractFiles.remove(i);
                i = i - 1;
            }
        }
        // With no local contract images, the kept network entries are already in the draft and
        // submitAllData runs directly.
        if (urls.size() > 0) {
            pd=CustomProgressDialog.createDialog(this);
            pd.show();
            final File[] files = new File[urls.size()];
            for (i = 0; i < urls.size(); i++) {
                File file = new File(urls.get(i));
                files[i] = file;
            }

            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(fileCompressOptions)
                    .batchCompress(new FileWithBitmapBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                            pd.dismiss();
                            if (!isSuccess || outfile == null) {
                                return;
                            }
                            HttpManager.getInstance().uploadFiles(outfile).
                                    compose(bindRecycler()).
                                    subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                        @Override
                                        public void onNext(UploadFilesBean o) {
                                            List<UploadFilesBean.ListBean> list = o.getList();
                                            // Each returned URL becomes a new entry with the same
                                            // thumbnail, appended after the kept network entries
                                            // in the order the server lists them.
                                            for (UploadFilesBean.ListBean listBean : list) {
                                                EchoCreditBean.ContractFilesBean contractFilesBean = new EchoCreditBean.ContractFilesBean();
                                                contractFilesBean.setUrl(listBean.getUrl());
                                                contractFilesBean.setUrlThumb(listBean.getUrl());
                                                contractFiles.add(contractFilesBean);
                                            }

                                            EchoCreditBean echoCreditBean = getCrediteEcho();
                                            echoCreditBean.setContractFiles(contractFiles);
                                            setCrediteEcho(echoCreditBean);
                                            submitAllData();
                                        }
                                    }, UploadElectricContractActivity.this, UploadElectricContractActivity.this));
                        }
                    });
        } else {
            submitAllData();
        }
    }


    private void submitAllData() {
        EchoCreditBean echoCreditBean = getCrediteEcho();
        // Only non-empty contract URLs go into the JSON array; by now these are the network
        // entries kept or returned by the uploads.
        JSONArray contractFiles = new JSONArray();
        for (int i = 0; i < echoCreditBean.getContractFiles().size(); i++) {
            if (echoCreditBean.getContractFiles().get(i).getUrl() != null && !echoCreditBean.getContractFiles().get(i).getUrl().equals("")) {
                contractFiles.put(echoCreditBean.getContractFiles().get(i).getUrl());
            }
        }
        // The four slots map to request fields as follows: GrantAuthImg to panoramaUrl, IdFrontImg
        // to closeViewUrl, IdBackImg to inverterUrl and OneselfSignImg to ownerUrl.
        String panoramaUrl = echoCreditBean.getLenderInfoList().get(0).getGrantAuthImg().getUrl();
        String closeViewUrl = echoCreditBean.getLenderInfoList().get(0).getIdFrontImg().getUrl();
        String inverterUrl = echoCreditBean.getLenderInfoList().get(0).getIdBackImg().getUrl();
        String ownerUrl = echoCreditBean.getLenderInfoList().get(0).getOneselfSignImg().getUrl();
        HttpManager.getInstance().contractUpload(projectId, contractFiles, panoramaUrl, closeViewUrl, inverterUrl, ownerUrl).
                compose(bindRecycler()).
                subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Code 0 means success: a toast is shown, a RefreshData event is posted on
                        // the default EventBus, and this activity is finished. Any other code
                        // shows the server's message.
                        if (o.getCode() == 0) {
                            ToastUtils.showToast(UploadElectricContractActivity.this, "上传成功");
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(UploadElectricContractActivity.class);
                        } else {
                            showMsg(o.getMsg());
                        }
                    }
                }, this, this));
    }

    /**
     * 是否是网络地址
     *
     * @param path
     * @return
     */
    private boolean isNetUrl(String path) {
        boolean flag = false;
        if (path != null) {
            if (path.toLowerCase().startsWith("http") || path.toLowerCase().startsWith("rtsp") || path.toLowerCase().startsWith("mms")) {
                flag = true;
            }
        }
        return flag;
    }
}
