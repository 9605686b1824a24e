/*
 * Runs the credit-material review screen for the project whose id comes from the launching intent.
 * It fetches the project's credit data from the server and shows one pager page per lender, each
 * with five image slots. A filled slot opens a full-screen preview. On the first page, an empty
 * slot opens a hint dialog, then a camera-or-album chooser. The chosen image path comes back
 * through onActivityResult and is written into the slot recorded in contPosition. The two bottom
 * buttons send a pass, or a reject with text. On success the screen posts RefreshData and
 * finishes. The fields pagePosition, contPosition, mold and photoFile carry state across these
 * dialog and activity-result round trips. Several of them are saved in the instance state so a
 * recreated activity can finish the flow.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolder;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolderCreator;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.CreditRejectListAdapter;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.GetPathFromUri4kitkat;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.CreditAuditDialog;
import com.selrotix.tanwinpb.view.CreditShowHintDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the listener of both bottom pop dialogs. Their choices arrive in
 * onClick(position, key, value, tag).
 */
public class CreditAuditActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener  {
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
    @BindView(R.id.passive)
    ImageView passive;
    @BindView(R.id.positive)
    ImageView positive;
    /**
     * Taken from the "projectId" intent extra. It is sent with both server requests and prefixes
     * the preferences key "creditWork".
     */
    private String projectId;
    private CreditRejectListAdapter creditRejectListAdapter;
    /**
     * Set from the echoCredit response. It is the data source for the pager, the slot clicks and
     * callBackShow, and is kept as JSON in the saved instance state.
     */
    private EchoCreditBean echoCreditBean;
    private CreditShowHintDialog creditShowHintDialog;
    private CreditAuditDialog creditAuditDialog;
    /**
     * The file the camera writes into. It is set in toCamera and read back in onActivityResult.
     */
    private File photoFile;
    private BottomPopBean photoBean;
    private BottomPopDialog photodialog;
    private BottomPopBean videoBean;
    private BottomPopDialog videodialog;
    private int CAMERA_RESULT = 100;     //拍照标识
    private int CHOOSE_PHOTO = 200;      //相册拿图
    private int VIDEO_RESULT = 101; //录像
    /**
     * Passed to each BottomPopDialog and handed back as the tag argument of onClick, which tells
     * the photo dialog's choices apart from the video dialog's.
     */
    private final int TAG_PHOTODIALOG = 11;  //拍照还是相册
    private final int TAG_VIDEODIALOG = 12;  //录像还是相册
    /**
     * Index of the pager page on screen, kept current by the page-change listener.
     */
    private int pagePosition = 0;
    /**
     * Chooses where an image result goes: "credit" sends it to callBackShow and "contract" to
     * callContractBack. showHintMessage is the only code here that sets it.
     */
    private String mold;
    /**
     * Slot index 0 to 4, in the order grant-auth, oneself-sign, ID back, ID front, hand-held. It
     * tells callBackShow which image to replace.
     */
    private int contPosition = 0;
    /**
     * updataPageSize is not read anywhere in this class.
     */
    private int updataPageSize = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_audit;
    }

    @Override
    protected void initView() {
        // Must be read before initData, which sends it in the request.
        projectId = getIntent().getStringExtra("projectId");
        initTitleLayout();
        initBottomLayout();
        // The holder factory is registered here, before initData starts the request that later
        // supplies the page list.
        initViewPager();
        initData();
        initHintDialog();
        initCreditAuditDialog();
        initPhotoData();
        initVideoData();
        initPhotoBottompop();
        // The chooser data is built first because the bottom pop dialogs are created from
        // photoBean and videoBean.
        initVideoBottompop();
        initCreditReject();
    }

    /**
     * The reject button opens a dialog that collects a reason and passes it to audit(false, text).
     * The pass button calls audit(true, null) directly.
     */
    private void initBottomLayout() {
        passive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreditAuditMessage();
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audit(true,null);
            }
        });
    }

    private void initViewPager() {
        // No page data yet, only the factory that creates a MyPagerHolder for each page. The
        // lender list is supplied later by echoCredit and onResume.
        mCommonViewPager.setPages(null, new ViewPagerHolderCreator<MyPagerHolder>() {
            @Override
            public MyPagerHolder createViewHolder() {
                return new MyPagerHolder();
            }
        });
        // Keeps the dot indicator and pagePosition in step with swipes. Slot clicks read the
        // lender at pagePosition.
        mCommonViewPager.setOnPageChangeListener(new CommonViewPager.PageChangeListener() {
            @Override
            public void onChange(int position) {
                pageIndicatorView.setSelection(position);
                pagePosition = position;
            }
        });
    }

    private void initTitleLayout() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("征信材料审核");
    }

    private void initCreditReject() {
        creditRejectListAdapter = new CreditRejectListAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Together with disabling nested scrolling, this leaves the reject-history list without
        // scrolling of its own.
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(creditRejectListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initData() {
        echoCredit(projectId);
    }

    /**
     * On success it stores the bean, gives the pager one page per lender and sets the indicator
     * count to match. The review list goes to the adapter while its RecyclerView is hidden and the
     * matters text is shown instead.
     */
    private void echoCredit(String projectId) {
        HttpManager.getInstance().echoCredit(projectId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EchoCreditBean>() {
                    @Override
                    public void onNext(EchoCreditBean o) {
                        echoCreditBean = o;
                        mCommonViewPager.setPages(o.getLenderInfoList());
                        top_matters_tv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        creditRejectListAdapter.setData(o.getReviewList());
                        pageIndicatorView.setCount(o.getLenderInfoList().size());
                    }
                }, this, this));
    }

    /**
     * Returns the bean stored as JSON under projectId + "creditWork". Because the default is "", a
     * missing entry and an empty string both return null rather than being parsed.
     */
    private EchoCreditBean getCrediteEcho() {
        EchoCreditBean echoCredit = null;
        if (!SharedPreferencesUtils.get(this, projectId + "creditWork", "").toString().equals("")) {
            Gson gson = new Gson();
            echoCredit = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, projectId + "creditWork", "")), EchoCreditBean.class);
        }
        return echoCredit;
    }

    /**
     * Writes the bean as JSON under the same key that getCrediteEcho reads.
     */
    private void setCrediteEcho(EchoCreditBean echoCredit) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(echoCredit);
        SharedPreferencesUtils.put(this, projectId + "creditWork", jsonStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves what an image result needs if the activity is recreated while the camera or album is
     * open: the camera file path, mold, the target slot and the loaded data. The path and data are
     * written only when they are non-null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putString("mold", mold);
        outState.putInt("contPosition", contPosition);
        if (echoCreditBean != null) {
            outState.putString("echoCreditBean", new Gson().toJson(echoCreditBean));
        }
    }

    /**
     * The restored bean is used only when none is loaded, so data already fetched is kept. A
     * missing contPosition falls back to the current value.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        mold = savedInstanceState.getString("mold");
        contPosition = savedInstanceState.getInt("contPosition", contPosition);
        String json = savedInstanceState.getString("echoCreditBean");
        if (json != null && echoCreditBean == null) {
            echoCreditBean = new Gson().fromJson(json, EchoCreditBean.class);
        }
    }

    /**
     * Pushes the current lender list to the pager again, for example after callBackShow changed a
     * slot while the camera was open. The empty catch absorbs the failure while echoCreditBean is
     * still null, as on a first resume before the response arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCommonViewPager.setPages(echoCreditBean.getLenderInfoList());
            pageIndicatorView.setCount(echoCreditBean.getLenderInfoList().size());
        } catch (Exception e) {

        }
    }

    private void initHintDialog() {
        creditShowHintDialog = CreditShowHintDialog.newInstance();
    }

    private void initCreditAuditDialog() {
        creditAuditDialog = CreditAuditDialog.newInstance();
    }

    /**
     * Builds and fills one pager page. Its five image views and five delete icons are bound on
     * each onBind call and share one click handler.
     */
    public class MyPagerHolder implements ViewPagerHolder<EchoCreditBean.LenderInfoListBean>, View.OnClickListener {
        private ImageView photo_background1;
        private ImageView photo_background2;
        private ImageView photo_background3;
        private ImageView photo_background4;
        private ImageView photo_background5;

        private ImageView delete1;
        private ImageView delete2;
        private ImageView delete3;
        private ImageView delete4;
        private ImageView delete5;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, because the pager attaches the returned view itself.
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

        /**
         * For each slot, an empty URL shows that slot's placeholder mipmap. Otherwise Glide loads
         * the URL resized to 800x800 and center-cropped. Each getUrl() result is compared with "",
         * so a null image bean or URL would throw here.
         */
        @Override
        public void onBind(Context context, int position, EchoCreditBean.LenderInfoListBean data) {
            if (data.getGrantAuthImg().getUrl().equals("")) {
                delete1.setVisibility(View.GONE);
                photo_background1.setImageResource(R.mipmap.credit_viewpager_background1);
            } else {
                delete1.setVisibility(View.VISIBLE);
                Glide.with(CreditAuditActivity.this).load(data.getGrantAuthImg().getUrl()).override(800, 800).centerCrop().into(photo_background1);
            }
            if (data.getOneselfSignImg().getUrl().equals("")) {
                delete2.setVisibility(View.GONE);
                photo_background2.setImageResource(R.mipmap.credit_viewpager_background2);
            } else {
                delete2.setVisibility(View.VISIBLE);
                Glide.with(CreditAuditActivity.this).load(data.getOneselfSignImg().getUrl()).override(800, 800).centerCrop().into(photo_background2);
            }
            if (data.getIdBackImg().getUrl().equals("")) {
                delete3.setVisibility(View.GONE);
                photo_background3.setImageResource(R.mipmap.credit_viewpager_background3);
            } else {
                delete3.setVisibility(View.VISIBLE);
                Glide.with(CreditAuditActivity.this).load(data.getIdBackImg().getUrl()).override(800, 800).centerCrop().into(photo_background3);
            }
            if (data.getIdFrontImg().getUrl().equals("")) {
                delete4.setVisibility(View.GONE);
                photo_background4.setImageResource(R.mipmap.credit_viewpager_background4);
            } else {
                delete4.setVisibility(View.VISIBLE);
                Glide.with(CreditAuditActivity.this).load(data.getIdFrontImg().getUrl()).override(800, 800).centerCrop().into(photo_background4);
            }
            if (data.getHandHeldImg().getUrl().equals("")) {
                delete5.setVisibility(View.GONE);
                photo_background5.setImageResource(R.mipmap.credit_viewpager_background5);
            } else {
                delete5.setVisibility(View.VISIBLE);
                Glide.with(CreditAuditActivity.this).load(data.getHandHeldImg().getUrl()).override(800, 800).centerCrop().into(photo_background5);
            }
            // These run after the five per-slot branches, so every delete icon ends up GONE
            // whatever the URLs hold.
            delete1.setVisibility(View.GONE);
            delete2.setVisibility(View.GONE);
            delete3.setVisibility(View.GONE);
            delete4.setVisibility(View.GONE);
            delete5.setVisibility(View.GONE);
            photo_background1.setOnClickListener(this);
            photo_background2.setOnClickListener(this);
            photo_background3.setOnClickListener(this);
            photo_background4.setOnClickListener(this);
            photo_background5.setOnClickListener(this);

            // Each delete icon is tagged with its page index.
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

        /**
         * A photo view with an empty URL opens the hint for its slot, and one with a URL opens the
         * preview. The hand-held view only previews, so an empty hand-held slot ignores the click.
         * A delete icon sets contPosition and calls callBackShow(""), which empties that slot so
         * the page shows the placeholder again. For example, delete3 sets slot 2, whose ID-back
         * URL becomes "", and placeholder 3 appears.
         */
        @Override
        public void onClick(View v) {
            // The empty-or-not check and the previews both read the lender at pagePosition.
            List<EchoCreditBean.LenderInfoListBean> lenderInfoList = echoCreditBean.getLenderInfoList();
            EchoCreditBean.LenderInfoListBean lt1 = lenderInfoList.get(pagePosition);
            switch (v.getId()) {
                case R.id.photo_background1:
                    if (lt1.getGrantAuthImg().getUrl().equals("")) {
                        showHintMessage(R.mipmap.showhint_background1, 0);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getGrantAuthImg().getUrl());
                    }

                    break;
                case R.id.photo_background2:
                    if (lt1.getOneselfSignImg().getUrl().equals("")) {
                        showHintMessage(R.mipmap.showhint_background2, 1);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getOneselfSignImg().getUrl());
                    }

                    break;
                case R.id.photo_background3:
                    if (lt1.getIdBackImg().getUrl().equals("")) {
                        showHintMessage(R.mipmap.showhint_background3, 2);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getIdBackImg().getUrl());
                    }

                    break;
                case R.id.photo_background4:

                    if (lt1.getIdFrontImg().getUrl().equals("")) {
                        showHintMessage(R.mipmap.showhint_background4, 3);
                    } else {
                        previewPicture(lenderInfoList.get(pagePosition).getIdFrontImg().getUrl());
                    }
                    break;
                case R.id.photo_background5:
                    if (!lt1.getHandHeldImg().getUrl().equals("")) {
                        previewPicture(lenderInfoList.get(pagePosition).getHandHeldImg().getUrl());
                    }

                    break;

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
            }

        }

    }

    /**
     * Opens the full-screen viewer on a one-image list at index 0. Type 0 marks a network URL and
     * type 1 a local path, such as a camera file.
     */
    private void previewPicture(String url) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", photos);
        intent.putExtra("image_index", 0);
        if (isNetUrl(url)) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        startActivity(intent);
    }

    /**
     * Only RESULT_OK is handled. Both branches end with a file path: the camera result uses
     * photoFile, whose path was fixed before capture, and the album result resolves the returned
     * content URI to a path. mold then routes the path. Any other mold value drops the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {//相机的回调
            // photoFile is set in toCamera just before the camera starts, and is restored from the
            // saved instance state if the activity was recreated meanwhile.
            String pash = photoFile.getPath();
            if (mold.equals("credit")) {
                callBackShow(pash);
            } else if (mold.equals("contract")) {
                callContractBack(pash);
            }
        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            String pash;
            // API 19 (KitKat) is the split point: newer URIs are resolved by getNewPath, older
            // ones by getOldPath.
            if (Build.VERSION.SDK_INT >= 19) {
                pash = GetPathFromUri4kitkat.getNewPath(this, intent.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, intent.getData());
            }
            if (mold.equals("credit")) {
                callBackShow(pash);
            } else if (mold.equals("contract")) {
                callContractBack(pash);
            }
        }
    }

    /**
     * Loads the bean cached in preferences and appends a contract file whose URL and thumbnail are
     * both the given path. Passing the current size as the index puts the file at the end of the
     * list.
     */
    private void callContractBack(String pash) {
        EchoCreditBean creditEcho = getCrediteEcho();
        EchoCreditBean.ContractFilesBean contractFilesBean = new EchoCreditBean.ContractFilesBean();
        contractFilesBean.setUrl(pash);
        contractFilesBean.setUrlThumb(pash);
        creditEcho.getContractFiles().add(creditEcho.getContractFiles().size(),contractFilesBean);

    }

    /**
     * Replaces the slot chosen by contPosition with a fresh image bean whose URL and thumbnail are
     * both the path. The write always goes to lender 0, the only page showHintMessage acts on. A
     * contPosition outside 0 to 4 changes nothing, but the pages are still reset, and the reset
     * makes onBind show the new image or the placeholder.
     */
    private void callBackShow(String pash) {
        EchoCreditBean.LenderInfoListBean lt1 = echoCreditBean.getLenderInfoList().get(0);
        switch (contPosition) {
            case 0:
                EchoCreditBean.LenderInfoListBean.GrantAuthImgBean grantAuthImgBean = new EchoCreditBean.LenderInfoListBean.GrantAuthImgBean();
                grantAuthImgBean.setUrlThumb(pash);
                grantAuthImgBean.setUrl(pash);
                lt1.setGrantAuthImg(grantAuthImgBean);
                break;
            case 1:
                EchoCreditBean.LenderInfoListBean.OneselfSignImgBean oneselfSignImgBean = new EchoCreditBean.LenderInfoListBean.OneselfSignImgBean();
                oneselfSignImgBean.setUrlThumb(pash);
                oneselfSignImgBean.setUrl(pash);
                lt1.setOneselfSignImg(oneselfSignImgBean);
                break;
            case 2:
                EchoCreditBean.LenderInfoListBean.IdBackImgBean idBackImgBean = new EchoCreditBean.LenderInfoListBean.IdBackImgBean();
                idBackImgBean.setUrlThumb(pash);
                idBackImgBean.setUrl(pash);
                lt1.setIdBackImg(idBackImgBean);
                break;
            case 3:
                EchoCreditBean.LenderInfoListBean.IdFrontImgBean idFrontImgBean = new EchoCreditBean.LenderInfoListBean.IdFrontImgBean();
                idFrontImgBean.setUrlThumb(pash);
                idFrontImgBean.setUrl(pash);
                lt1.setIdFrontImg(idFrontImgBean);
                break;
            case 4:
                EchoCreditBean.LenderInfoListBean.HandHeldImgBean handHeldImgBean = new EchoCreditBean.LenderInfoListBean.HandHeldImgBean();
                handHeldImgBean.setUrlThumb(pash);
                handHeldImgBean.setUrl(pash);
                lt1.setHandHeldImg(handHeldImgBean);
                break;

        }
        mCommonViewPager.setPages(echoCreditBean.getLenderInfoList());
    }

    /**
     * The isAdded check skips show while the chooser is already attached, so repeated triggers do
     * not add it twice.
     */
    private void takePhotos() {
        //调用拍照还是相册的弹窗
        if (!photodialog.isAdded()) {
            photodialog.show(getFragmentManager(), "11");
        }
    }

    /**
     * Marks the coming image result as "credit". It acts only when the first page is showing. The
     * hint image and slot index go to the dialog as arguments. The listener is replaced on every
     * call, even when the dialog is already attached. After the user confirms, the runnable sets
     * contPosition to the returned tag 450 ms later, before it opens the chooser, so the slot is
     * known before any result comes back.
     */
    private void showHintMessage(int resourceId, int tag) {
        mold = "credit";
        if(pagePosition == 0){
            if (!creditShowHintDialog.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putInt("resourceId", resourceId);
                bundle.putInt("tag", tag);
                creditShowHintDialog.setArguments(bundle);
                creditShowHintDialog.show(getFragmentManager(), "");
            }
            creditShowHintDialog.setShowHintDialogListener(new CreditShowHintDialog.ShowHintDialogListener() {
                @Override
                public void onClick(final int tag) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contPosition = tag;
                            takePhotos();
                        }
                    }, 450);
                }
            });
        }

    }

    /**
     * The rejection text from the dialog reaches audit(false, text) 450 ms after the dialog's
     * click. The listener is set again on each call.
     */
    private void showCreditAuditMessage() {
        if (!creditAuditDialog.isAdded()) {
            creditAuditDialog.show(getFragmentManager(), "");
        }
        creditAuditDialog.setCreditAuditDialogListener(new CreditAuditDialog.CreditAuditDialogListener() {
            @Override
            public void onClick(final String text) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       audit(false,text);
                    }

                }, 450);
            }
        });

    }

    /**
     * Sends the review with the project id, the pass flag and the text, which is null for a pass.
     * Code 0 posts RefreshData on the default EventBus for its subscribers and finishes this
     * activity through AppManager. Any other code shows the server message and leaves the screen
     * open.
     */
    private void audit(boolean isPass,String text) {

        HttpManager.getInstance().reviewCredit(projectId, isPass,text)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(CreditAuditActivity.class);
                        }else {
                            showMsg(o.getMsg());
                        }

                    }
                },this,this));
    }

    /**
     * The order of adding fixes the row positions: camera at 0 and album at 1. onClick switches on
     * position, not on the keys 1 and 2.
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
     * Uses the same two-row layout as the photo chooser: recording at position 0 and album at
     * position 1.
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

    //拍照还是相册的弹窗
    private void initPhotoBottompop() {
        // TAG_PHOTODIALOG makes this dialog's choices arrive in the first branch of onClick.
        photodialog = BottomPopDialog.newInstance(
                this, photoBean, TAG_PHOTODIALOG);
    }

    //拍摄还是相册的弹窗
    private void initVideoBottompop() {
        videodialog = BottomPopDialog.newInstance(
                this, videoBean, TAG_VIDEODIALOG);
    }

    /**
     * Camera starts at once through the permission check. Album and video picking wait 450 ms
     * before starting.
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        if (tag == TAG_PHOTODIALOG) {
            switch (position) {
                case 0:  //拍照
                    replacePhoroOrCorver();  //拍照
                    break;
                case 1:  //相册
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectFromAlbum();
                        }
                    }, 450);
                    break;
                default:
                    break;

            }
        } else if (tag == TAG_VIDEODIALOG) {
            switch (position) {
                case 0:  //录像
                    break;
                case 1:  //相册
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            choiceVideo();
                        }
                    }, 450);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * If the storage permission is missing, it is requested with request code 1 and the album does
     * not open on this call.
     */
    private void selectFromAlbum() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission. WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    /**
     * NeedPermissions returns only the camera-related permissions not yet granted. The list is
     * copied into an array for requestPermissions: with two missing, a two-element array is
     * requested under code 1. With none missing, the camera opens directly.
     */
    public void replacePhoroOrCorver() {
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

    /**
     * The camera writes to a new file from FileStorage. From API 23 the file is shared through the
     * app's FileProvider authority with read access granted, and below that as a plain file URI.
     * photoFile is set before the camera starts because onActivityResult reads its path, and the
     * intent carries no data for this case.
     */
    public void toCamera() {
        Intent intent = new Intent();
        File file = new FileStorage().createIconFile();
        Uri uri;
        //获取拍照后未经压缩的原图片
        if (Build.VERSION.SDK_INT >= 23) {
            uri = FileProvider.getUriForFile(this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        photoFile = file;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    private void openAlbum() {
        // The picked image arrives as a content URI in the result intent's data, which
        // onActivityResult turns into a path.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    /**
     * 打开相册选视频
     */
    private void choiceVideo() {
        Intent intentPic = new Intent("android.intent.action.GET_CONTENT");
        // Only items that can be opened as a stream are offered. The pick is started under
        // VIDEO_RESULT.
        intentPic.addCategory(Intent.CATEGORY_OPENABLE);
        intentPic.setType("video/*");
        startActivityForResult(intentPic, VIDEO_RESULT);
    }

    // 判断是否是网络Url
    private boolean isNetUrl(String loadUrl) {
        boolean reault = false;
        if (loadUrl != null) {
            String tempStr = loadUrl.toLowerCase();
            if (tempStr.startsWith("http") || tempStr.startsWith("rtsp")
                    || tempStr.startsWith("mms")) {
                reault = true;
            }
        }
        return reault;
    }
}
