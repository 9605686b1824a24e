/*
 * Lets the user fill five photo slots for one co-repayer entry in credit data kept as JSON in
 * SharedPreferences under projectId + "creditWork", then writes the entry back on submit or
 * removes it on delete. initView reads "type" and "projectId" from the intent, loads the stored
 * entry at "Position" when editing or builds a blank one otherwise, and wires every slot and
 * delete button to onClick. An empty slot opens a hint dialog, then a camera/album choice, and the
 * picked file path reaches callBackShow, which stores it in the slot chosen by contPosition and
 * redraws. Submit is clickable only once all five slots hold a non-empty URL.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.GetPathFromUri4kitkat;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.CreditShowHintDialog;
import com.selrotix.tanwinpb.view.DeleteHintDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 增加/编辑共同还款人
 */

public class AddEditCommonRepaymentActivity extends HttpActivity implements View.OnClickListener,BottomPopDialog.ButtomDialogListener{

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.root_view)
    LinearLayout root_view;
    @BindView(R.id.submit_iv)
    ImageView submit_iv;

    /**
     * Slots 1 to 5 map to contPosition 0 to 4: grant-auth, oneself-sign, ID back, ID front and
     * hand-held images; delete1 to delete5 follow the same order.
     */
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
    /**
     * "edit" selects edit mode; the title buttons and submit branch on this value.
     */
    private String type;
    /**
     * Working copy of the entry; edits stay here until submit writes it into a freshly loaded copy
     * of the stored list.
     */
    private EchoCreditBean.LenderInfoListBean lenderInfoListBean;
    /**
     * Slot index 0 to 4 that the next photo result or delete applies to; it is saved with the
     * instance state so a camera result still lands in the right slot after recreation.
     */
    private int contPosition = 0;
    private CreditShowHintDialog showHintDialog;
    private DeleteHintDialog deleteHintDialog;
    private String projectId;
    /**
     * In edit mode, the index of this entry in the stored lender list, used for replace on submit
     * and remove on delete.
     */
    private int pagePosition;
    private LayoutInflater mLayountInflater;
    // 弹出PopWinow的标记
    private final int TAG_PHOTODIALOG = 11;
    //相机请求码
    private final static int CAMERA_RESULT = 100;
    //相册请求码
    private final static int CHOOSE_PHOTO = 200;
    /**
     * Target file of the last camera capture; onActivityResult reads its path, so it is also saved
     * and restored with the instance state.
     */
    private File photoFile;
    private BottomPopBean photoBean;
    private BottomPopDialog photodialog;
    private List<HashMap> pashList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addedit_commonrepayment;
    }

    @Override
    protected void initView() {

        titleLayout.setCompleteColor(Color.parseColor("#3164FF"));
        // The slot layout is inflated without a parent and appended to root_view below, so its
        // views are looked up here rather than through the binder.
        View view = LayoutInflater.from(AddEditCommonRepaymentActivity.this).inflate(R.layout.credit_viewpager_item, null);

        photo_background1 = (ImageView)view.findViewById(R.id.photo_background1);
        photo_background2 = (ImageView)view.findViewById(R.id.photo_background2);
        photo_background3 = (ImageView)view.findViewById(R.id.photo_background3);
        photo_background4 = (ImageView)view.findViewById(R.id.photo_background4);
        photo_background5 = (ImageView)view.findViewById(R.id.photo_background5);
        delete1 = (ImageView)view.findViewById(R.id.delete1);
        delete2 = (ImageView)view.findViewById(R.id.delete2);
        delete3 = (ImageView)view.findViewById(R.id.delete3);
        delete4 = (ImageView)view.findViewById(R.id.delete4);
        delete5 = (ImageView)view.findViewById(R.id.delete5);
        photo_background1.setOnClickListener(this);
        photo_background2.setOnClickListener(this);
        photo_background3.setOnClickListener(this);
        photo_background4.setOnClickListener(this);
        photo_background5.setOnClickListener(this);
        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
        delete3.setOnClickListener(this);
        delete4.setOnClickListener(this);
        delete5.setOnClickListener(this);
        submit_iv.setOnClickListener(this);
        root_view.addView(view);
        Intent intent = getIntent();
        // Extras must be present and contain "type"; a missing bundle or type throws here or at
        // the equals call.
        Bundle bundle = intent.getExtras();
        type = bundle.getString("type");
        projectId = bundle.getString("projectId");
        if (type.equals("edit")){
            pagePosition =  bundle.getInt("Position");
            titleLayout.setTitle("编辑共同还款人");
            titleLayout.setComplete("删除");
            // Assumes stored data exists for this project and that pagePosition is within the
            // list; getCrediteEcho returns null when nothing is stored.
            List<EchoCreditBean.LenderInfoListBean> lenderInfoList = getCrediteEcho().getLenderInfoList();
            lenderInfoListBean = lenderInfoList.get(pagePosition);
            refreshLayout();
        }else {
            EchoCreditBean echoCreditBean = new EchoCreditBean();
            ArrayList<EchoCreditBean.LenderInfoListBean> list = new ArrayList<>();
            // Every image bean starts with empty url and thumb, so the equals("") checks in
            // refreshLayout, onClick and examineIntegrity see an empty slot instead of a null.
            lenderInfoListBean = new EchoCreditBean.LenderInfoListBean();

            EchoCreditBean.LenderInfoListBean.GrantAuthImgBean  grantAuthImgBean = new EchoCreditBean.LenderInfoListBean.GrantAuthImgBean();
            grantAuthImgBean.setUrlThumb("");
            grantAuthImgBean.setUrl("");

            EchoCreditBean.LenderInfoListBean.IdBackImgBean  idBackImgBean = new EchoCreditBean.LenderInfoListBean.IdBackImgBean();
            idBackImgBean.setUrlThumb("");
            idBackImgBean.setUrl("");

            EchoCreditBean.LenderInfoListBean.IdFrontImgBean  idFrontImgBean = new EchoCreditBean.LenderInfoListBean.IdFrontImgBean();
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
            list.add(lenderInfoListBean);

            echoCreditBean.setLenderInfoList(list);
            pagePosition = 1;
            titleLayout.setTitle("增加共同还款人");
            titleLayout.setComplete("取消");
        }

        // photoBean must be built before the bottom dialog is created from it; all dialogs are
        // created once and reused.
        initPhotoData();
        initPhotoBottompop();

        initHintDialog();
        initDeleteHintDialog();


        titleLayout.setCompleteColor(Color.parseColor("#3164FF"));
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {
            @Override
            public void onCompleteClick() {
                AddEditCommonRepaymentActivity.this.finish();
            }
        });

        // The right title button asks to confirm deleting in edit mode and simply closes in add
        // mode.
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                if (type.equals("edit")){
                    showDeleteDialog();
                }else {
                    finish();
                }
            }
        });
        // Sets the submit button's first state; a new entry has five empty slots, so it starts
        // disabled.
        setButton();
    }

    private void initHintDialog() {
        showHintDialog = CreditShowHintDialog.newInstance();
    }

    private void initDeleteHintDialog() {
        deleteHintDialog = DeleteHintDialog.newInstance();
    }
    /**
     * Builds the two-choice sheet; the choice is dispatched by its list position (0 camera, 1
     * album), not by its key.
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
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("相册");
        roofuseList.add(bottomPopbodyBean2);
        photoBean.setBody(roofuseList);
    }
    private void initPhotoBottompop() {
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }
    /**
     * For each slot, an empty url hides the delete button and shows the slot's placeholder;
     * otherwise the delete button shows and the thumb is loaded with Glide at 800x800,
     * center-cropped. Emptiness is tested on url but the image comes from urlThumb; callBackShow
     * always sets both to the same path.
     */
    private void refreshLayout() {
        if (lenderInfoListBean.getGrantAuthImg().getUrl().equals("")){
            delete1.setVisibility(View.GONE);
            photo_background1.setImageResource(R.mipmap.credit_viewpager_background1);

        }else {
            delete1.setVisibility(View.VISIBLE);
            Glide.with(this).load(lenderInfoListBean.getGrantAuthImg().getUrlThumb())
                    .override(800,800)
                    .centerCrop()
                    .into(photo_background1);

        }

        if (lenderInfoListBean.getOneselfSignImg().getUrl().equals("")){
            delete2.setVisibility(View.GONE);
            photo_background2.setImageResource(R.mipmap.credit_viewpager_background2);

        }else {
            delete2.setVisibility(View.VISIBLE);
            Glide.with(this).load(lenderInfoListBean.getOneselfSignImg().getUrlThumb())
                    .override(800,800)
                    .centerCrop()
                    .into(photo_background2);

        }

        if (lenderInfoListBean.getIdBackImg().getUrl().equals("")){
            delete3.setVisibility(View.GONE);
            photo_background3.setImageResource(R.mipmap.credit_viewpager_background3);

        }else {
            delete3.setVisibility(View.VISIBLE);
            Glide.with(this).load(lenderInfoListBean.getIdBackImg().getUrlThumb())
                    .override(800,800)
                    .centerCrop()
                    .into(photo_background3);

        }

        if (lenderInfoListBean.getIdFrontImg().getUrl().equals("")){
            delete4.setVisibility(View.GONE);
            photo_background4.setImageResource(R.mipmap.credit_viewpager_background4);

        }else {
            delete4.setVisibility(View.VISIBLE);
            Glide.with(this).load(lenderInfoListBean.getIdFrontImg().getUrlThumb())
                    .override(800,800)
                    .centerCrop()
                    .into(photo_background4);

        }

        if (lenderInfoListBean.getHandHeldImg().getUrl().equals("")){
            delete5.setVisibility(View.GONE);
            photo_background5.setImageResource(R.mipmap.credit_viewpager_background5);

        }else {
            delete5.setVisibility(View.VISIBLE);
            Glide.with(this).load(lenderInfoListBean.getHandHeldImg().getUrlThumb())
                    .override(800,800)
                    .centerCrop()
                    .into(photo_background5);

        }

    }
    // 从SharedPreferences中获取征信数据
    private EchoCreditBean getCrediteEcho(){
        // Returns null when the key is missing or holds an empty string; otherwise each call
        // parses a new object, so callers never share instances.
        EchoCreditBean echoCreditBean = null;
        if (!SharedPreferencesUtils.get(this,projectId+"creditWork","").toString().equals("")){
            Gson gson = new Gson();
            echoCreditBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this,projectId+"creditWork", "")), EchoCreditBean.class);
        }
        return  echoCreditBean;
    }
    // 将征信数据放入到SharedPreferences
    private void setCrediteEcho(EchoCreditBean echoCreditBean){
        //将实体类转成json串
        Gson gson = new Gson();
        // Replaces the whole stored JSON for this project, not just one entry.
        String s = gson.toJson(echoCreditBean);
        SharedPreferencesUtils.put(this,projectId+"creditWork",s);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoFile is saved only when a capture has been started.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putInt("contPosition", contPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        // Keeps the current value when the key is absent.
        contPosition = savedInstanceState.getInt("contPosition", contPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or album leaves the slot unchanged. The
        // camera result carries no path, so the file set in toCamera is used.
        if (requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            String path = photoFile.getPath();
            callBackShow(path);

        } else if (requestCode == CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            String pash;
            // From API 19 the album URI is resolved with the newer path helper, below that with
            // the older one.
            if (Build.VERSION.SDK_INT >= 19) {
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            callBackShow(pash);

        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delete1:
                // Each delete button points contPosition at its slot and passes an empty path,
                // which clears that slot and disables submit again.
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
            case R.id.photo_background1:
                // An empty slot opens the hint dialog tagged with its slot index; a filled slot
                // opens a full-size preview of its url.
                if (lenderInfoListBean.getGrantAuthImg().getUrl().equals("")){
                    showHintMessage(R.mipmap.showhint_background1,0);
                }else {
                    previewPicture(lenderInfoListBean.getGrantAuthImg().getUrl());
                }
                break;
            case R.id.photo_background2:
                if (lenderInfoListBean.getOneselfSignImg().getUrl().equals("")){
                    showHintMessage(R.mipmap.showhint_background2,1);
                }else {
                    previewPicture(lenderInfoListBean.getOneselfSignImg().getUrl());
                }
                break;
            case R.id.photo_background3:
                if (lenderInfoListBean.getIdBackImg().getUrl().equals("")){
                    showHintMessage(R.mipmap.showhint_background3,2);
                }else {
                    previewPicture(lenderInfoListBean.getIdBackImg().getUrl());
                }
                break;
            case R.id.photo_background4:
                if (lenderInfoListBean.getIdFrontImg().getUrl().equals("")){
                    showHintMessage(R.mipmap.showhint_background4,3);
                }else {
                    previewPicture(lenderInfoListBean.getIdFrontImg().getUrl());
                }
                break;
            case R.id.photo_background5:
                if (lenderInfoListBean.getHandHeldImg().getUrl().equals("")){
                    showHintMessage(R.mipmap.showhint_background5,4);
                }else {
                    previewPicture(lenderInfoListBean.getHandHeldImg().getUrl());
                }
                break;
            case R.id.submit_iv:
                // Reloads the stored data, appends the entry in add mode or replaces index
                // pagePosition otherwise, saves and closes.
                EchoCreditBean crediteEcho = getCrediteEcho();
                List<EchoCreditBean.LenderInfoListBean> lenderInfoList = crediteEcho.getLenderInfoList();
                if (type.equals("add")){
                    lenderInfoList.add(lenderInfoListBean);
                }else {
                    lenderInfoList.set(pagePosition,lenderInfoListBean);
                }
                setCrediteEcho(crediteEcho);
                finish();
                break;
                default:
                    break;
        }
    }

    /**
     * Opens the image pager with a one-item list starting at index 0.
     */
    private void previewPicture(String url) {
        ArrayList<String> photos = new ArrayList<String>();
        photos.add(url);
        Intent intent = new Intent(this, ImagePagerActivity.class);

        intent.putExtra("image_urls", photos);
        intent.putExtra("image_index", 0); // 查看图片的位置
        intent.putExtra("type", 1);
        startActivity(intent);
    }


    /**
     * 相机或相册回调，传入空路径时清除对应照片
     */
    private void callBackShow(String pash){

        // Installs a new image bean with url and thumb both set to the path; for example
        // contPosition 2 with "/x/a.jpg" fills the ID-back slot, and refreshLayout then shows
        // delete3 and loads that file into photo_background3.
        switch (contPosition){
            case 0:
                EchoCreditBean.LenderInfoListBean.GrantAuthImgBean  grantAuthImgBean = new EchoCreditBean.LenderInfoListBean.GrantAuthImgBean();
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
                EchoCreditBean.LenderInfoListBean.IdBackImgBean  idBackImgBean = new EchoCreditBean.LenderInfoListBean.IdBackImgBean();
                idBackImgBean.setUrlThumb(pash);
                idBackImgBean.setUrl(pash);
                lenderInfoListBean.setIdBackImg(idBackImgBean);
                break;
            case 3:
                EchoCreditBean.LenderInfoListBean.IdFrontImgBean  idFrontImgBean = new EchoCreditBean.LenderInfoListBean.IdFrontImgBean();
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
            default:
                break;
        }

        refreshLayout();
        setButton();
    }


    /**
     * Enabled state swaps both the icon and clickability, so a disabled button ignores taps.
     */
    private void setButton(){
        if(examineIntegrity()){
            submit_iv.setImageResource(R.mipmap.aredit_add_positive);
            submit_iv.setClickable(true);
        }else {
            submit_iv.setImageResource(R.mipmap.aredit_add_passive);
            submit_iv.setClickable(false);
        }
    }

    /*
      * 检测是否集齐照片的具体类型(确定所有的按钮)
      * */
    private boolean examineIntegrity() {
        // True only when all five slots have a non-empty url; one empty slot keeps submit
        // disabled.
        return !lenderInfoListBean.getGrantAuthImg().getUrl().equals("")&&!lenderInfoListBean.getOneselfSignImg().getUrl().equals("")&&
               !lenderInfoListBean.getIdBackImg().getUrl().equals("")&&!lenderInfoListBean.getIdFrontImg().getUrl().equals("")&&
               !lenderInfoListBean.getHandHeldImg().getUrl().equals("");
    }

    private void showHintMessage(int resourceId,int tag) {
        // Arguments are set only while the dialog is not showing, so a second tap cannot change a
        // visible dialog.
        if (!showHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId",resourceId);
            bundle.putInt("tag",tag);
            showHintDialog.setArguments(bundle);
            showHintDialog.show(getFragmentManager(), "");
        }
        // The listener is replaced on every call; the tag passed back becomes contPosition before
        // the photo choice opens.
        showHintDialog.setShowHintDialogListener(new CreditShowHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick(int tag) {
                // A Handler made on the main thread runs the step 450 ms later on that thread.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        contPosition = tag;
                        takePhotos();
                    }
                }, 450);
            }
        });
    }

    private void showDeleteDialog() {
        // Same guard as the hint dialog: the message is set only when the dialog is not already
        // added.
        if (!deleteHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("title","确定删除该共同还款人吗？");
            deleteHintDialog.setArguments(bundle);
            deleteHintDialog.show(getFragmentManager(), "");
        }
        deleteHintDialog.setShowHintDialogListener(new DeleteHintDialog.DeleteHintDialogListener() {
            @Override
            public void onClick(int tag) {
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // Reloads the stored list, removes the entry at pagePosition, saves the
                        // rest and closes; the tag from the dialog is not used.
                        EchoCreditBean crediteEcho = getCrediteEcho();
                        EchoCreditBean.LenderInfoListBean remove = crediteEcho.getLenderInfoList().remove(pagePosition);
                        setCrediteEcho(crediteEcho);
                        finish();
                    }
                }, 450);
            }
        });
    }

    /*
       * 选择照片
       * */
    private void takePhotos() {
        // The isAdded check keeps a second tap from showing the same fragment twice.
        if (!photodialog.isAdded()) {
            photodialog.show(this.getFragmentManager(), TAG_PHOTODIALOG + "");
        }

    }
    @Override
    public void onClick(int position, int key, String value, int tag) {
        // Only the photo sheet is handled; position 0 opens the camera now, position 1 opens the
        // album after 450 ms, and other positions do nothing.
        if (tag == TAG_PHOTODIALOG) {
            switch (position) {

                case 0:
                    replacePhoroOrCorver();
                    break;
                case 1:
                    new Handler().postDelayed(new Runnable(){

                        public void run() {
                            selectFromAlbum();
                        }

                    }, 450);
                    break;
                case 2:
                    break;
                case 3:

                    break;

            }

        }
    }

    /**
     * 替换图片或模板的相机照相处
     * 先判断相机权限是否开启，如果开启直接打开相机，如果未开启则请求相机权限
     */
    public void replacePhoroOrCorver() {
        List<String> permissions = new NeedPermissions(this).cameraPermissions();
        // When any camera permission is still missing it is requested with request code 1 and the
        // camera is not opened on this call.
        if (permissions.size() > 0) {
            String[] permissionsNew = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permissionsNew[i] = permissions.get(i);
            }
            //请求相机权限
            ActivityCompat.requestPermissions(this, permissionsNew, 1);
        } else {
            //直接打开系统相机
            toCamera();
        }
    }
    /**
     * 从相册选择
     * 先判断写入权限开没开，，开了直接打开系统相册，，没开，请求
     */
    private void selectFromAlbum() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The album opens only if every requested permission was granted; a
                        // partial grant only shows a warning.
                        if (isAll) {
                            openAlbum();
                        }else {
                            ToastUtils.showToast(AddEditCommonRepaymentActivity.this,"部分权限未授予，可能导致app无法正常使用！");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Both denial branches open the app's permission settings and show the
                        // same message.
                        if(quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(AddEditCommonRepaymentActivity.this);
                            ToastUtils.showToast(AddEditCommonRepaymentActivity.this,"获取权限失败，请添加权限！");
                        }else {
                            XXPermissions.gotoPermissionSettings(AddEditCommonRepaymentActivity.this);
                            ToastUtils.showToast(AddEditCommonRepaymentActivity.this,"获取权限失败，请添加权限！");
                        }
                    }

                });
    }


    /**
     * 打开系统相机
     */
    public void toCamera() {
        Intent intent = new Intent();
        Uri uri;
        // On API 23 and above the file is shared as a FileProvider content URI with read
        // permission granted; below that a plain file URI is used.
        File file = new FileStorage().createIconFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Set before launching so onActivityResult can read the capture's path.
        photoFile = file;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    /**
     * 打开系统相册
     */
    private void openAlbum() {
        // Picks any image type; the result comes back under CHOOSE_PHOTO and is resolved to a file
        // path in onActivityResult.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册


    }

}
