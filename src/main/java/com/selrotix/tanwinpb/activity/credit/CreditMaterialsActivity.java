/*
 * Lets a user gather and submit credit photos for one project. Each repayer has five photo slots
 * and gets one page of the pager, and there is also a list of contract files. The working copy is
 * stored as Gson JSON in SharedPreferences under projectId + "creditWork". Each edit reads it with
 * getCrediteEcho, changes that fresh object and writes it back with setCrediteEcho, and the pager,
 * title action and submit button are then redrawn from the stored copy. echoCredit seeds the cache
 * from the server or from a blank owner record, and onResume reloads the pager from the cache each
 * time the screen comes back. Photos arrive through the hint dialog, the bottom camera/album
 * dialog and onActivityResult, with contPosition and mold choosing where each one goes.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.SharedPreferencesUtils;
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
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.GetPathFromUri4kitkat;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.CreditShowHintDialog;
import com.selrotix.tanwinpb.view.DownloadEmailDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also receives item taps from both bottom dialogs through onClick(int, int, String, int), and
 * tells the two apart by the tag each dialog was created with.
 */
public class CreditMaterialsActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {


    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.activity_common_view_pager)
    CommonViewPager mCommonViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.top_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_matters_tv)
    TextView top_matters_tv;
    @BindView(R.id.submit_iv)
    ImageView submit_iv;
    @BindView(R.id.download)
    RelativeLayout download;

    private CreditRejectListAdapter creditRejectListAdapter;

    /**
     * The option sets shown by photodialog and videodialog. They are built in initPhotoData and
     * initVideoData before the dialogs that use them are created.
     */
    private BottomPopBean photoBean, videoBean;//对应底部弹出框的实体类
    private BottomPopDialog photodialog, videodialog;//底部弹出的Dialog
    /**
     * Request codes for startActivityForResult, compared with requestCode in onActivityResult.
     */
    private int CAMERA_RESULT = 100;//拍照回调code
    private int CHOOSE_PHOTO = 200;//相册回调code
    private int VIDEO_RESULT = 101;//视频回调code
    /**
     * Passed to BottomPopDialog.newInstance and handed back in onClick to tell which dialog was
     * tapped. The photo tag also serves as that dialog's fragment tag.
     */
    private final int TAG_PHOTODIALOG = 11;//底部弹出框标签tag，便于点击监听进行判断
    private final int TAG_VIDEODIALOG = 12;
    /**
     * Set by toCamera before the camera starts, because the camera writes into this file and the
     * result intent carries no path. It is saved in onSaveInstanceState so it survives the
     * activity being recreated.
     */
    private File photoFile;//拍照生成的图片文件
    private CreditShowHintDialog creditShowHintDialog; // 信息贷介绍
    private DownloadEmailDialog downloadEmaidlDialog;
    private String projectId;
    /**
     * Index of the page currently shown, kept current by the page change listener. Page 0 is the
     * only page whose slots can be filled or cleared here.
     */
    private int pagePosition = 0;//页码
    /**
     * The slot the next repayer photo fills: 0 grant auth, 1 oneself sign, 2 id back, 3 id front,
     * 4 hand held, following the switch in callBackShow.
     */
    private int contPosition = 0;//页码
    /**
     * A value of "credit" sends a returned photo to callBackShow, and "contract" sends it to
     * callContractBack. It is set by showHintMessage and by addPhotosListener.
     */
    private String mold;//用于判断是信息搭的拍照还是合同的拍照
    /**
     * Index of the next repayer to upload during submit. submitData resets it to 0 and uploadfile
     * advances it.
     */
    private int updataPageSize = 0;
    /**
     * Set in onResume: true when there are two or fewer repayers. While it is true, page 0 shows
     * the add action.
     */
    private boolean canAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_materials;
    }

    @Override
    protected void initView() {
        // projectId keys both the server calls and the cache entry, so it has to be read before
        // initData runs.
        projectId = getIntent().getStringExtra("projectId");
        titleLayout.setActivity(this);
        titleLayout.setTitle("征信材料");
        initViewPager();
        initData();
        initHintDialog();
        // The option sets must exist before the bottom dialogs are built from them, so these two
        // calls come before initPhotoBottompop and initVideoBottompop.
        initPhotoData();
        initVideoData();
        initPhotoBottompop();
        initVideoBottompop();
        //初始化下载弹出框
        initDownloadEmailDialog();
        //初始化征信未通过理由
        initCreditReject();
        //初始化底部提交按钮
        initSubmitButton();
    }

    private void initDownloadEmailDialog() {
        // Created once and reused; showCloseProject checks isAdded before showing it.
        downloadEmaidlDialog = DownloadEmailDialog.newInstance(CreditMaterialsActivity.this);
    }

    private void initSubmitButton() {
        submit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot start another upload. Each failure path
                // in uploadfile and submitAllData enables it again, and on success the screen
                // finishes.
                submit_iv.setEnabled(false);
                submitData();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseProject();
            }
        });
    }

    //下载邮箱
    private void showCloseProject() {

        // Showing a dialog fragment that is already added throws, so a repeated tap while the
        // dialog is open only replaces its listener.
        if (!downloadEmaidlDialog.isAdded()) {
            downloadEmaidlDialog.show(getFragmentManager(), "");
        }
        // The listener is replaced on every tap, and the text typed into the dialog is passed to
        // downloadEmaid.
        downloadEmaidlDialog.setDialogListener(new DownloadEmailDialog.CloseProjectDialogListener() {
            @Override
            public void onClick(String text) {
                downloadEmaid(text);


            }
        });
    }

    private void downloadEmaid(String text) {

        // Sends the text with the fixed first argument "4". Only the success message is handled
        // here; errors go to the listener's default onError.
        HttpManager.getInstance().send("4", text)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean CreditShowBean) {

                        showMsg("邮件已发送，请注意查收");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }, this, this));

    }

    /**
     * 初始化banner
     */
    private void initViewPager() {
        // Pages start with no data and are filled later through setPages(list) by echoCredit and
        // onResume. A new MyPagerHolder draws each page.
        mCommonViewPager.setPages(null, new ViewPagerHolderCreator<MyPagerHolder>() {
            @Override
            public MyPagerHolder createViewHolder() {
                // 此处BannerHolder需要自行实现，这里可以做点击事件之类的
                return new MyPagerHolder();
            }
        });
        // Keeps pagePosition, the indicator and the title action in step with the visible page.
        // For example, with two repayers canAdd is true, so page 0 shows the add text and page 1
        // the edit text. With three repayers, page 0 shows no text.
        mCommonViewPager.setOnPageChangeListener(new CommonViewPager.PageChangeListener() {
            @Override
            public void onChange(int position) {
                pageIndicatorView.setSelection(position);
                pagePosition = position;
                if (position == 0) {
                    if (canAdd) {
                        titleLayout.setComplete("增加共同还款人");
                    } else {
                        titleLayout.setComplete("");
                    }

                } else {
                    titleLayout.setComplete("编辑共同还款人");
                }
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleLayout() {
        // 还款人不足三个时可以增加
        if (getCrediteEcho().getLenderInfoList().size() < 3) {
            // This runs only after echoCredit has cached a record, because getCrediteEcho returns
            // null before that.
            titleLayout.setComplete("增加共同还款人");
        } else {
            titleLayout.setComplete("");
        }
        titleLayout.setCompleteColor(Color.parseColor("#3164FF"));
        // Both branches open AddEditCommonRepaymentActivity with projectId. Page 0 sends type
        // "add", and any other page sends "edit" plus the page index under "Position". For
        // example, on page 2 the extras are type=edit and Position=2.
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                // 第一页点击跳转到添加页面，其他页跳转到编辑页面
                if (pagePosition == 0) {
                    Intent intent = new Intent(CreditMaterialsActivity.this, AddEditCommonRepaymentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "add");
                    bundle.putString("projectId", projectId);
                    intent.putExtras(bundle);
                    CreditMaterialsActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(CreditMaterialsActivity.this, AddEditCommonRepaymentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "edit");
                    bundle.putString("projectId", projectId);
                    bundle.putInt("Position", pagePosition);
                    intent.putExtras(bundle);
                    CreditMaterialsActivity.this.startActivity(intent);
                }

            }
        });
    }

    /**
     * 征信列表
     */
    private void initCreditReject() {
        // Scrolling is switched off both in the layout manager and for nested scrolling.
        creditRejectListAdapter = new CreditRejectListAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(CreditMaterialsActivity.this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(creditRejectListAdapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * 收集合同图片地址
     */
    public void setPhotos(EchoCreditBean echoCreditBean) {

        // Reads the url of each contract file, in list order, into a new list.
        List<EchoCreditBean.ContractFilesBean> contractFiles = echoCreditBean.getContractFiles();
        ArrayList<String> list = new ArrayList<>();
        for (EchoCreditBean.ContractFilesBean bean : contractFiles) {
            list.add(bean.getUrl());
        }


    }

    /**
     * Marks the result as "contract" so that onActivityResult appends it through callContractBack,
     * then opens the camera/album choice.
     */
    PhotosSelectRvAdapter.AddPhotosListener addPhotosListener = new PhotosSelectRvAdapter.AddPhotosListener() {
        @Override
        public void addPhotos() {
            mold = "contract";
            takePhotos();

        }
    };

    /**
     * Removes the contract file at the given index from the cached record and writes the record
     * back. List.remove throws if the index is out of range.
     */
    PhotosSelectRvAdapter.DeletePhotosListener deletePhotosListener = new PhotosSelectRvAdapter.DeletePhotosListener() {
        @Override
        public void deletePhotos(int position) {

            EchoCreditBean crediteEcho = getCrediteEcho();
            crediteEcho.getContractFiles().remove(position);
            setCrediteEcho(crediteEcho);
            setPhotos(crediteEcho);

        }
    };


    //加载征信数据
    private void initData() {

        echoCredit(projectId);
    }

    /**
     * 回显征信
     */
    private void echoCredit(final String projectId) {
        // Fetches the project's record. The callback decides whether the server record or the
        // cached draft is shown.
        HttpManager.getInstance().
                echoCredit(projectId)
                .compose(this.<EchoCreditBean>bindRecycler())
                .subscribe(new BaseSubscriber<EchoCreditBean>(new HttpOnNextListener<EchoCreditBean>() {
                    @Override
                    public void onNext(EchoCreditBean echoCreditBean) {
                        // Bean is the cached working copy, or null if there is none. Whenever it
                        // exists, it is shown instead of the server's record.
                        EchoCreditBean Bean = getCrediteEcho();
                        // When there are no review entries, the cached copy or a blank one is
                        // shown, together with the notes text instead of the reject list.
                        if (echoCreditBean.getReviewList().size() == 0) {
                            if (Bean == null) {
                                // Builds a blank record with one repayer marked as owner, all five
                                // slots holding an empty url and thumb, and an empty contract
                                // list. onBind and examineIntegrity call getUrl on each slot and
                                // treat an empty url as a missing photo, so each slot needs a
                                // bean.
                                final EchoCreditBean echoCreditBean1 = new EchoCreditBean();
                                final ArrayList<EchoCreditBean.LenderInfoListBean> list = new ArrayList<>();
                                EchoCreditBean.LenderInfoListBean lenderInfoListBean = new EchoCreditBean.LenderInfoListBean();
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
                                EchoCreditBean.LenderInfoListBean.HandHeldImgBean handHeldImgBean = new EchoCreditBean.LenderInfoListBean.HandHeldImgBean();
                                handHeldImgBean.setUrlThumb("");
                                handHeldImgBean.setUrl("");
                                lenderInfoListBean.setGrantAuthImg(grantAuthImgBean);
                                lenderInfoListBean.setIdBackImg(idBackImgBean);
                                lenderInfoListBean.setIdFrontImg(idFrontImgBean);
                                lenderInfoListBean.setOneselfSignImg(oneselfSignImgBean);
                                lenderInfoListBean.setHandHeldImg(handHeldImgBean);
                                lenderInfoListBean.setOwner(true);
                                list.add(lenderInfoListBean);
                                echoCreditBean1.setLenderInfoList(list);
                                ArrayList<EchoCreditBean.ContractFilesBean> list1 = new ArrayList<>();
                                echoCreditBean1.setContractFiles(list1);
                                setCrediteEcho(echoCreditBean1);
                                mCommonViewPager.setPages(echoCreditBean1.getLenderInfoList());
                                setPhotos(echoCreditBean1);
                            } else {
                                mCommonViewPager.setPages(Bean.getLenderInfoList());
                                setPhotos(Bean);
                            }
                            top_matters_tv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // When there are review entries and nothing is cached, the server
                            // record is shown and cached, its review list fills the reject list,
                            // and the credit_first flag for this project is stored as false.
                            if (Bean == null) {


                                mCommonViewPager.setPages(echoCreditBean.getLenderInfoList());
                                setCrediteEcho(echoCreditBean);
                                setPhotos(echoCreditBean);

                                top_matters_tv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                creditRejectListAdapter.setData(echoCreditBean.getReviewList());
                               //存入是否第一次编辑的标记
                                SharedPreferencesUtils.put(CreditMaterialsActivity.this, "credit_first" + projectId, false);
                            } else {
                                // Otherwise the cached copy is shown with the review list it
                                // holds.
                                if (Bean != null && !Bean.equals("")) {
                                    mCommonViewPager.setPages(Bean.getLenderInfoList());
                                    setCrediteEcho(Bean);
                                    setPhotos(Bean);
                                    creditRejectListAdapter.setData(Bean.getReviewList());
                                }
                                top_matters_tv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Every branch above has cached a record by this point, so the indicator
                        // count, the title action and the submit state are all read from the
                        // cache.
                        pageIndicatorView.setCount(getCrediteEcho().getLenderInfoList().size());
                        initTitleLayout();
                        setButton();
                    }
                }, this, this));
    }

    /**
     * 获取缓存的缓存数据
     */
    private EchoCreditBean getCrediteEcho() {

        // Each call parses a new object from the cached JSON, or returns null when the stored
        // value is empty or absent. Changes to the returned object are lost unless they are passed
        // to setCrediteEcho.
        EchoCreditBean mJsonObject = null;
        if (!SharedPreferencesUtils.get(this, projectId + "creditWork", "").toString().equals("")) {
            Gson gson = new Gson();
            mJsonObject = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, projectId + "creditWork", "")), EchoCreditBean.class);
        }
        return mJsonObject;
    }

    /**
     * 设置缓存的数据
     */
    private void setCrediteEcho(EchoCreditBean echoCreditBean) {
        // Replaces the cache entry with the whole record as JSON. The key includes projectId, so
        // records for different projects are kept apart.
        Gson gson = new Gson();
        String jsonstr = gson.toJson(echoCreditBean);
        SharedPreferencesUtils.put(CreditMaterialsActivity.this, projectId + "creditWork", jsonstr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ===========================缓存数据的加入到viewpager
     */
    @Override
    protected void onResume() {
        // Before anything is cached, getCrediteEcho returns null and the call below throws. The
        // catch then leaves the pager and title unchanged.
        super.onResume();
        try {
            mCommonViewPager.setPages(getCrediteEcho().getLenderInfoList());
            pageIndicatorView.setCount(getCrediteEcho().getLenderInfoList().size());
            // With exactly three repayers, adding is off: page 0 shows no title action and other
            // pages show edit. With two or fewer, adding is on. With more than three, neither
            // canAdd nor the title changes. For example, two repayers on page 1 gives canAdd=true
            // and the edit text.
            if (getCrediteEcho().getLenderInfoList().size() <= 3 && getCrediteEcho().getLenderInfoList().size() > 2 ) {
                if(pagePosition != 0){
                    canAdd = false;
                    titleLayout.setComplete("编辑共同还款人");
                }else {
                    canAdd = false;
                    titleLayout.setComplete("");
                }
            } else if(getCrediteEcho().getLenderInfoList().size() <= 2){
                if(pagePosition == 0){
                    canAdd = true;
                    titleLayout.setComplete("增加共同还款人");
                }else {
                    canAdd = true;
                    titleLayout.setComplete("编辑共同还款人");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 上传拍照展示图弹框
     */
    private void initHintDialog() {
        creditShowHintDialog = CreditShowHintDialog.newInstance();
    }

    /**
     * =========================将图片展示图预览
     */
    private void previewPicture(String url) {
        // The image viewer receives a one-item list starting at index 0. Type is 0 for a network
        // url and 1 for a local path, as decided by isNetUrl.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", photos);//图片路径列表
        intent.putExtra("image_index", 0);//当前点击的图片的位置
        if (isNetUrl(url)) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        startActivity(intent);
    }


    /**
     * ============================拍照=========================
     */
    public void toCamera() {
        Intent intent = new Intent();
        // createIconFile supplies the file the camera writes into.
        FileStorage fileStorage = new FileStorage();
        //返回生成的图片file
        File file = fileStorage.createIconFile();
        //6.0及以上通过FileProvider获取Uri
        int currentapiVersion = Build.VERSION.SDK_INT;
        Uri uri;
        // From API 23 the file is passed as a FileProvider content uri, with read permission
        // granted to the receiving camera app; below that a plain file uri is used. The authority
        // must match a FileProvider declared for the app.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(
                    CreditMaterialsActivity.this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // Because EXTRA_OUTPUT is set, the path is taken from photoFile when the result comes
        // back.
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        photoFile = file;
        startActivityForResult(intent, CAMERA_RESULT);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending photo path, mold and slot index, which onActivityResult needs if the
        // activity is recreated while the camera or album is open.
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putString("mold", mold);
        outState.putInt("contPosition", contPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // photoFile is restored only when a path was saved; mold comes back null if none was set.
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        mold = savedInstanceState.getString("mold");
        contPosition = savedInstanceState.getInt("contPosition", contPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera result: the photo is already in photoFile, and mold decides whether it fills a
        // repayer slot or is added to the contract files. A result other than RESULT_OK does
        // nothing.
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            String path = photoFile.getPath();
            if (mold.equals("credit")) {
                callBackShow(path);
            } else if (mold.equals("contract")) {
                callContractBack(path);
            }
        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Album result: the returned uri is turned into a file path, using one helper for API
            // 19 and above and another below that.
            String pash;
            //判断手机系统版本号
            if (Build.VERSION.SDK_INT >= 19) {
                //4.4及以上系统使用这个方法处理图片
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                //4.4以下的系统使用这个方法处理图片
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
     * 合同的照片回调
     */
    private void callContractBack(String pash) {
        // Appends a contract entry at the end of the list (index equal to size), with both url and
        // thumb set to the given path.
        EchoCreditBean crediteEcho = getCrediteEcho();
        EchoCreditBean.ContractFilesBean contractFilesBean = new EchoCreditBean.ContractFilesBean();
        contractFilesBean.setUrl(pash);
        contractFilesBean.setUrlThumb(pash);
        crediteEcho.getContractFiles().add(crediteEcho.getContractFiles().size(), contractFilesBean);
        setPhotos(crediteEcho);
        setCrediteEcho(crediteEcho);
        setButton();
    }

    /**
     * 用于拿到拍照回调然后去展示
     */
    private void callBackShow(String pash) {

        // Puts pash into slot contPosition of the first repayer by replacing that slot's bean.
        // Passing "" clears the slot, which is how the delete buttons work. For example,
        // contPosition 2 with a path sets idBackImg's url and thumb to that path. A value outside
        // 0 to 4 changes nothing, though the record is still saved again.
        EchoCreditBean crediteEcho = getCrediteEcho();
        EchoCreditBean.LenderInfoListBean lenderInfoListBean = crediteEcho.getLenderInfoList().get(0);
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
            case 4:
                EchoCreditBean.LenderInfoListBean.HandHeldImgBean handHeldImgBean = new EchoCreditBean.LenderInfoListBean.HandHeldImgBean();
                handHeldImgBean.setUrlThumb(pash);
                handHeldImgBean.setUrl(pash);
                lenderInfoListBean.setHandHeldImg(handHeldImgBean);
                break;
        }
        // The record is saved first, then the pager is redrawn from the saved copy and the submit
        // state is recomputed.
        setCrediteEcho(crediteEcho);
        mCommonViewPager.setPages(getCrediteEcho().getLenderInfoList());
        setButton();
    }


    /**
     * viewpager的绑定见
     */
    public class MyPagerHolder implements ViewPagerHolder<EchoCreditBean.LenderInfoListBean>, View.OnClickListener {

        /**
         * Views for slots 1 to 5 and their delete buttons, matching contPosition 0 to 4. They are
         * found in createView and reused by onBind.
         */
        private ImageView photo_background1, photo_background2, photo_background3, photo_background4, photo_background5, delete1, delete2, delete3, delete4, delete5;//显示图片的控件

        @Override
        public View createView(Context context) {
            //这里返回的是要显示的布局
            View view = LayoutInflater.from(context).inflate(R.layout.credit_viewpager_item, null);
            photo_background1 = (ImageView) view.findViewById(R.id.photo_background1);
            photo_background2 = (ImageView) view.findViewById(R.id.photo_background2);
            photo_background3 = (ImageView) view.findViewById(R.id.photo_background3);
            photo_background4 = (ImageView) view.findViewById(R.id.photo_background4);
            photo_background5 = (ImageView) view.findViewById(R.id.photo_background5);
            delete1 = (ImageView) view.findViewById(R.id.delete1);
            delete2 = (ImageView) view.findViewById(R.id.delete2);
            delete3 = (ImageView) view.findViewById(R.id.delete3);
            delete4 = (ImageView) view.findViewById(R.id.delete4);
            delete5 = (ImageView) view.findViewById(R.id.delete5);
            return view;

        }

        @Override
        public void onBind(Context context, int position, EchoCreditBean.LenderInfoListBean data) {

            // For each slot, an empty url shows that slot's placeholder and hides its delete
            // button. Otherwise Glide loads the url (network or local path) at 400x400 with center
            // crop, and the delete button is shown.
            if (data.getGrantAuthImg().getUrl().equals("")) {
                delete1.setVisibility(View.GONE);
                photo_background1.setImageResource(R.mipmap.credit_viewpager_background1);
            } else {
                delete1.setVisibility(View.VISIBLE);
                Glide.with(CreditMaterialsActivity.this).load(data.getGrantAuthImg().getUrl()).override(400, 400).centerCrop().into(photo_background1);

            }
            if (data.getOneselfSignImg().getUrl().equals("")) {
                delete2.setVisibility(View.GONE);
                photo_background2.setImageResource(R.mipmap.credit_viewpager_background2);
            } else {
                delete2.setVisibility(View.VISIBLE);
                Glide.with(CreditMaterialsActivity.this).load(data.getOneselfSignImg().getUrl()).override(400, 400).centerCrop().into(photo_background2);
            }
            if (data.getIdBackImg().getUrl().equals("")) {
                delete3.setVisibility(View.GONE);
                photo_background3.setImageResource(R.mipmap.credit_viewpager_background3);
            } else {
                delete3.setVisibility(View.VISIBLE);
                Glide.with(CreditMaterialsActivity.this).load(data.getIdBackImg().getUrl()).override(400, 400).centerCrop().into(photo_background3);
            }
            if (data.getIdFrontImg().getUrl().equals("")) {
                delete4.setVisibility(View.GONE);
                photo_background4.setImageResource(R.mipmap.credit_viewpager_background4);
            } else {
                delete4.setVisibility(View.VISIBLE);
                Glide.with(CreditMaterialsActivity.this).load(data.getIdFrontImg().getUrl()).override(400, 400).centerCrop().into(photo_background4);
            }
            if (data.getHandHeldImg().getUrl().equals("")) {
                delete5.setVisibility(View.GONE);
                photo_background5.setImageResource(R.mipmap.credit_viewpager_background5);
            } else {
                delete5.setVisibility(View.VISIBLE);
                Glide.with(CreditMaterialsActivity.this).load(data.getHandHeldImg().getUrl()).override(400, 400).centerCrop().into(photo_background5);
            }

            // Deleting is offered only on page 0, so pages for other repayers hide all five delete
            // buttons.
            if(position!=0){
                delete1.setVisibility(View.GONE);
                delete2.setVisibility(View.GONE);
                delete3.setVisibility(View.GONE);
                delete4.setVisibility(View.GONE);
                delete5.setVisibility(View.GONE);
            }

            photo_background1.setOnClickListener(this);
            photo_background2.setOnClickListener(this);
            photo_background3.setOnClickListener(this);
            photo_background4.setOnClickListener(this);
            photo_background5.setOnClickListener(this);
            // Each view stores the page index as its tag, so onClick can tell which page was
            // tapped.
            photo_background1.setTag(position);
            photo_background2.setTag(position);
            photo_background3.setTag(position);
            photo_background4.setTag(position);
            photo_background5.setTag(position);
            delete1.setTag(position);
            delete2.setTag(position);
            delete3.setTag(position);
            delete4.setTag(position);
            delete5.setTag(position);
            delete1.setOnClickListener(this);
            delete2.setOnClickListener(this);
            delete3.setOnClickListener(this);
            delete4.setOnClickListener(this);
            delete5.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the cache again on each click. lenderInfoListBean is the first repayer, which
            // the empty-slot checks below use.
            List<EchoCreditBean.LenderInfoListBean> lenderInfoList = getCrediteEcho().getLenderInfoList();
            EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(0);
            int position = (int) v.getTag();
            switch (v.getId()) {
                // Delete buttons set the slot index, then clear that slot of the first repayer
                // through callBackShow("").
                case R.id.delete1:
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
                case R.id.delete5:
                    contPosition = 4;
                    callBackShow("");
                    break;
                // On page 0, an empty slot opens the hint dialog for that slot (tags 0 to 4) so a
                // photo can be taken. A filled slot, or any slot on another page, opens a preview
                // of the url for the repayer at pagePosition.
                case R.id.photo_background1:
                    if (position == 0) {
                        if (lenderInfoListBean.getGrantAuthImg().getUrl().equals("")) {
                            showHintMessage(R.mipmap.showhint_background1, 0);
                        } else {
                            previewPicture(lenderInfoList.get(pagePosition).getGrantAuthImg().getUrl());
                        }

                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getGrantAuthImg().getUrl());
                    }

                    break;
                case R.id.photo_background2:
                    if (position == 0) {
                        if (lenderInfoListBean.getOneselfSignImg().getUrl().equals("")) {
                            showHintMessage(R.mipmap.showhint_background2, 1);
                        } else {
                            previewPicture(lenderInfoList.get(pagePosition).getOneselfSignImg().getUrl());
                        }

                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getOneselfSignImg().getUrl());
                    }

                    break;
                case R.id.photo_background3:
                    if (position == 0) {
                        if (lenderInfoListBean.getIdBackImg().getUrl().equals("")) {
                            showHintMessage(R.mipmap.showhint_background3, 2);
                        } else {
                            previewPicture(lenderInfoList.get(pagePosition).getIdBackImg().getUrl());
                        }

                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getIdBackImg().getUrl());
                    }

                    break;

                case R.id.photo_background4:
                    if (position == 0) {
                        if (lenderInfoListBean.getIdFrontImg().getUrl().equals("")) {
                            showHintMessage(R.mipmap.showhint_background4, 3);
                        } else {
                            previewPicture(lenderInfoList.get(pagePosition).getIdFrontImg().getUrl());
                        }

                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getIdFrontImg().getUrl());
                    }

                    break;
                case R.id.photo_background5:
                    if (position == 0) {
                        if (lenderInfoListBean.getHandHeldImg().getUrl().equals("")) {
                            showHintMessage(R.mipmap.showhint_background5, 4);
                        } else {
                            previewPicture(lenderInfoList.get(pagePosition).getHandHeldImg().getUrl());
                        }

                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getHandHeldImg().getUrl());
                    }

                    break;
            }
        }
    }

    private void takePhotos() {
        // Shown only when not already added, since showing a dialog fragment that is already added
        // throws.
        if (!photodialog.isAdded()) {
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG + "");
        }

    }

    private void showHintMessage(int resourceId, int tag) {
        // Marks the next photo for a repayer slot. The hint dialog opens only on page 0.
        mold = "credit";
        if(pagePosition == 0){
            if (!creditShowHintDialog.isAdded()) {
                Bundle bundle = new Bundle();
                // The dialog receives the sample image and the slot index, and its listener hands
                // that index back.
                bundle.putInt("resourceId", resourceId);
                bundle.putInt("tag", tag);
                creditShowHintDialog.setArguments(bundle);
                creditShowHintDialog.show(getFragmentManager(), "");
            }

            creditShowHintDialog.setShowHintDialogListener(new CreditShowHintDialog.ShowHintDialogListener() {
                @Override
                public void onClick(final int tag) {
                    // After 450 ms the returned slot index is stored in contPosition and the
                    // camera/album choice opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            contPosition = tag;
                            // 弹出拍照/相册选择框
                            takePhotos();
                        }
                    }, 450);
                }
            });
        }

    }

    /**
     * 拍照
     */
    private void initPhotoData() {
        // Two options: camera first, then album. onClick switches on the position argument (0 and
        // 1), not on the keys 1 and 2 set here.
        photoBean = new BottomPopBean();
        // 设置多选框抬头
        photoBean.setTitle("请选择");
        //设置取消按钮取值
        photoBean.setBottomText("取消");
        //创建一个选项集合
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("拍照");
        roofuseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("相册");
        roofuseList.add(bottomPopbodyBea2);
        //设置选项内容
        photoBean.setBody(roofuseList);
    }

    /**
     * 录像
     */
    private void initVideoData() {
        // Same structure, with a video option first. onClick handles only position 1, the album.
        videoBean = new BottomPopBean();
        // 设置多选框抬头
        videoBean.setTitle("请选择");
        //设置取消按钮取值
        videoBean.setBottomText("取消");
        //创建一个选项集合
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("录像");
        roofuseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("相册");
        roofuseList.add(bottomPopbodyBea2);
        //设置选项内容
        videoBean.setBody(roofuseList);
    }


    /**
     * 拍照初始化底部弹框
     */
    private void initPhotoBottompop() {
        // Each dialog carries its tag, which comes back in onClick. photoBean must already be
        // built when this is called.
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }

    /**
     * 录像初始化底部弹框
     */
    private void initVideoBottompop() {
        videodialog = BottomPopDialog.newInstance(this, videoBean, TAG_VIDEODIALOG);
    }

    /**
     * 底部弹出框点击跳转
     */
    @Override
    public void onClick(int postion, int key, String value, int tag) {
        // Photo dialog: position 0 goes through the camera permission check, and position 1 opens
        // the album after 450 ms.
        if (tag == TAG_PHOTODIALOG) {
            switch (postion) {
                case 0:
                    // 调用系统相机
                    replacePhoroOrCorver();
                    break;
                case 1:
                    // 调用系统相册
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            selectFromAlbum();
                        }
                    }, 450);
                    break;
            }
        } else if (tag == TAG_VIDEODIALOG) {
            // Video dialog: only position 1 is handled, opening the video picker after 450 ms;
            // position 0 does nothing.
            switch (postion) {

                case 1:
                    // 从系统相册选择视频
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
     * 检查数据是否完整
     */
    private boolean examineIntegrity() {
        // Checks only the first repayer and returns true when all five of its slot urls are
        // non-empty. For example, four photos plus an empty hand held slot gives false.
        EchoCreditBean crediteEcho = getCrediteEcho();

        EchoCreditBean.LenderInfoListBean lenderInfoListBean = crediteEcho.getLenderInfoList().get(0);
        if (!lenderInfoListBean.getGrantAuthImg().getUrl().equals("") && !lenderInfoListBean.getOneselfSignImg().getUrl().equals("")
                && !lenderInfoListBean.getIdBackImg().getUrl().equals("") && !lenderInfoListBean.getIdFrontImg().getUrl().equals("")
                && !lenderInfoListBean.getHandHeldImg().getUrl().equals("")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断button的状态
     */
    private void setButton() {
        // Switches both the submit image and its clickable state. This runs after loading and
        // after each repayer photo or contract photo is added.
        if (examineIntegrity()) {
            submit_iv.setImageResource(R.mipmap.aredit_submit_positive);
            submit_iv.setClickable(true);

        } else {
            submit_iv.setImageResource(R.mipmap.aredit_submit_passive);
            submit_iv.setClickable(false);
        }
    }


    /**
     * 此处两个方法，用于判断权限
     * 如果6.0以上权限访问兼容
     */

    private void selectFromAlbum() {
        // Without write storage permission, the permission is requested with request code 1 and
        // the album is not opened in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    /**
     * 拍照判断权限
     */
    public void replacePhoroOrCorver() {
        // cameraPermissions returns the permissions still missing. If there are any, they are
        // copied into an array and requested with code 1 instead of opening the camera.
        NeedPermissions needPermissions = new NeedPermissions(this);
        List<String> permission = needPermissions.cameraPermissions();
        if (permission.size() > 0) {
            String[] per = new String[permission.size()];
            for (int i = 0; i < permission.size(); i++) {
                per[i] = permission.get(i);
            }
            ActivityCompat.requestPermissions(this, per, 1);
        } else {
            toCamera();
        }
    }

    private void openAlbum() {
        // Picks any image; the result comes back under CHOOSE_PHOTO.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * 选择视频
     */
    private void choiceVideo() {
        // Picks an openable video; the result comes back under VIDEO_RESULT.
        Intent intentPic = new Intent(Intent.ACTION_GET_CONTENT);
        intentPic.addCategory(Intent.CATEGORY_OPENABLE);
        intentPic.setType("video/*");
        startActivityForResult(intentPic, VIDEO_RESULT);
    }

    /**
     * 提交：先逐个上传每位还款人的本地图片
     */
    private void submitData() {

        // Starts from the first repayer. uploadfile works through the rest and ends with
        // submitAllData.
        updataPageSize = 0;
        EchoCreditBean crediteEcho = getCrediteEcho();
        // This same list object passes through every step, has its urls changed in place and is
        // written back into the cache as each repayer finishes.
        final List<EchoCreditBean.LenderInfoListBean> lenderInfoList = crediteEcho.getLenderInfoList();
        uploadfile(lenderInfoList);
    }

    /**
     * Uploads repayers one after another, each starting in the last one's callback. Non-empty urls
     * that are not network urls count as local files; empty slots are skipped.
     */
    private void uploadfile(final List<EchoCreditBean.LenderInfoListBean> lenderInfoList) {
        // Once the index passes the last repayer, every local file has been uploaded and the final
        // submit starts.
        if (updataPageSize < lenderInfoList.size()) {
            final EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(updataPageSize);
            ArrayList<String> urls = new ArrayList<>();
            // Local paths are gathered in a fixed slot order: grant auth, oneself sign, id back,
            // id front, hand held. onNext depends on this same order.
            if (isLocalFile(lenderInfoListBean.getGrantAuthImg().getUrl())) {
                urls.add(lenderInfoListBean.getGrantAuthImg().getUrl());
            }
            if (isLocalFile(lenderInfoListBean.getOneselfSignImg().getUrl())) {
                urls.add(lenderInfoListBean.getOneselfSignImg().getUrl());
            }
            if (isLocalFile(lenderInfoListBean.getIdBackImg().getUrl())) {
                urls.add(lenderInfoListBean.getIdBackImg().getUrl());
            }
            if (isLocalFile(lenderInfoListBean.getIdFrontImg().getUrl())) {
                urls.add(lenderInfoListBean.getIdFrontImg().getUrl());
            }
            if (isLocalFile(lenderInfoListBean.getHandHeldImg().getUrl())) {
                urls.add(lenderInfoListBean.getHandHeldImg().getUrl());
            }
            if (urls.size() > 0) {
                pd = CustomProgressDialog.createDialog(this);
                pd.show();
                // Each path becomes a File. Tiny compresses them as one batch and reports the
                // output paths to callback.
                final File[] files = new File[urls.size()];

                for (int i = 0; i < urls.size(); i++) {
                    File file = new File(urls.get(i));
                    files[i] = file;

                }

                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(files).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileWithBitmapBatchCallback() {
                    private ArrayList<String> data;

                    @Override
                    public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                        pd.dismiss();
                        // If compression fails or gives no output, the submit stops here and the
                        // button is enabled again, with nothing cached.
                        if (!isSuccess || outfile == null) {
                            submit_iv.setEnabled(true);
                            return;
                        }
                        HttpManager.getInstance()
                                .uploadFiles(outfile)
                                .compose(CreditMaterialsActivity.this.<UploadFilesBean>bindRecycler())
                                .subscribe(new BaseSubscriber<UploadFilesBean>(new HttpOnNextListener<UploadFilesBean>() {
                                    @Override
                                    public void onNext(UploadFilesBean o) {
                                        // Returned urls are matched by index to the local slots,
                                        // which are checked again in the same order used to build
                                        // urls. For example, if grant auth and hand held are local
                                        // and the rest are remote, list[0] goes to grant auth and
                                        // list[1] to hand held. Only url is replaced; urlThumb
                                        // keeps the local path.
                                        int j = 0;
                                        List<UploadFilesBean.ListBean> list = o.getList();
                                        if (isLocalFile(lenderInfoListBean.getGrantAuthImg().getUrl())) {
                                            lenderInfoListBean.getGrantAuthImg().setUrl(list.get(j).getUrl());
                                            j++;
                                        }
                                        if (isLocalFile(lenderInfoListBean.getOneselfSignImg().getUrl())) {
                                            lenderInfoListBean.getOneselfSignImg().setUrl(list.get(j).getUrl());
                                            j++;
                                        }
                                        if (isLocalFile(lenderInfoListBean.getIdBackImg().getUrl())) {
                                            lenderInfoListBean.getIdBackImg().setUrl(list.get(j).getUrl());
                                            j++;
                                        }
                                        if (isLocalFile(lenderInfoListBean.getIdFrontImg().getUrl())) {
                                            lenderInfoListBean.getIdFrontImg().setUrl(list.get(j).getUrl());
                                            j++;
                                        }
                                        if (isLocalFile(lenderInfoListBean.getHandHeldImg().getUrl())) {
                                            lenderInfoListBean.getHandHeldImg().setUrl(list.get(j).getUrl());
                                            j++;
                                        }
                                        // Advances to the next repayer and caches the list with
                                        // its new network urls, so a retry after a later failure
                                        // skips this repayer. Then it recurses.
                                        updataPageSize += 1;
                                        EchoCreditBean crediteEcho = getCrediteEcho();
                                        crediteEcho.setLenderInfoList(lenderInfoList);
                                        setCrediteEcho(crediteEcho);
                                        uploadfile(lenderInfoList);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // An upload error stops the chain at this repayer and
                                        // enables submit again.
                                        submit_iv.setEnabled(true);
                                    }
                                }, CreditMaterialsActivity.this, CreditMaterialsActivity.this));
                    }
                });
            } else {
                // This repayer has no local files, so move on without a network call.
                updataPageSize += 1;
                uploadfile(lenderInfoList);
            }
        } else {

            submitAllData();
        }
    }

    private void submitAllData() {
        // Builds one JSON object per repayer with the owner flag and the five slot urls, each now
        // empty or a network url. If building an entry throws, that repayer is left out of the
        // array.
        EchoCreditBean crediteEcho = getCrediteEcho();
        JSONArray lenderList = new JSONArray();
        for (int j = 0; j < crediteEcho.getLenderInfoList().size(); j++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("owner", crediteEcho.getLenderInfoList().get(j).isOwner());
                jsonObject.put("grantAuth", crediteEcho.getLenderInfoList().get(j).getGrantAuthImg().getUrl());
                jsonObject.put("idFront", crediteEcho.getLenderInfoList().get(j).getIdFrontImg().getUrl());
                jsonObject.put("idBack", crediteEcho.getLenderInfoList().get(j).getIdBackImg().getUrl());
                jsonObject.put("oneselfSign", crediteEcho.getLenderInfoList().get(j).getOneselfSignImg().getUrl());
                jsonObject.put("handHeld", crediteEcho.getLenderInfoList().get(j).getHandHeldImg().getUrl());
                lenderList.put(jsonObject);
            } catch (Exception e) {

            }
        }
        HttpManager.getInstance()
                .submitCredit(projectId, lenderList)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // Code 0 counts as success: the cached draft is removed, a RefreshData
                        // event is posted and the screen closes. Any other code shows the server's
                        // message and allows another try.
                        if (o.getCode() == 0) {
                            SharedPreferencesUtils.remove(CreditMaterialsActivity.this, projectId + "creditWork");
                            EventBus.getDefault().post(new RefreshData());
                            finish();
                        } else {

                            showMsg(o.getMsg());
                            submit_iv.setEnabled(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        submit_iv.setEnabled(true);
                    }
                }, this, this));
    }

    private boolean isNetUrl(String url) {
        boolean reault = false;
        if (url != null && (url.toLowerCase().startsWith("http")
                || url.toLowerCase().startsWith("rtsp")
                || url.toLowerCase().startsWith("mms"))) {
            reault = true;
        }
        return reault;
    }

    private boolean isLocalFile(String url) {
        // A local file is any non-null, non-empty url that isNetUrl rejects, so empty slots are
        // never uploaded.
        return url != null && !url.equals("") && !isNetUrl(url);
    }


}
