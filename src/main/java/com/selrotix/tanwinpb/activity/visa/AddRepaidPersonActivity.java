/*
 * Edits one co-repayer (name, ID number, ID validity date, ID address and four photos) for the
 * project passed in the "projectId" extra. The "shenfenId" extra selects edit mode; without it the
 * screen starts a new entry from a draft. All entries are kept as JSON in SharedPreferences under
 * "face" + project id. Text watchers, the date picker and photo picker results write into the
 * shared lendermodel and persist it through saveModel as the user types. Submit validates
 * lendermodel and uploads any photos that are still local paths, swapping in the returned URLs.
 * finfishActivity then merges the entry into the project record and closes the screen with
 * RESULT_OK.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 功能：共同借款人
 */
public class AddRepaidPersonActivity extends HttpActivity {
    /**
     * Views below are filled by AddRepaidPersonActivity$$ViewBinder; addImg1 to addImg4 are the ID
     * back, ID front, credit-authorisation and signature photo slots.
     */
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.add_img1)
    ImageView addImg1;
    @BindView(R.id.add_img2)
    ImageView addImg2;
    @BindView(R.id.add_name)
    EditTextWithDel addName;
    @BindView(R.id.add_idnumber)
    EditTextWithDel addIdnumber;
    @BindView(R.id.add_address)
    EditTextWithDel addAddress;
    @BindView(R.id.add_img3)
    ImageView addImg3;
    @BindView(R.id.add_img4)
    ImageView addImg4;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.start_date)
    TextView startDate;
    /**
     * Working copy of the person being edited; every input handler writes into it, and submit
     * checks this object rather than reading the views.
     */
    VideoFaceBean.Lender lendermodel;
    /**
     * ID number of the entry being edited; an empty string means add mode, which also decides
     * where saveModel writes.
     */
    String lenderId = "";
    /**
     * Local photo paths to upload for the current submit, in slot order.
     */
    List<String> upfiles;
    /**
     * URLs returned by the upload, in the same order as upfiles.
     */
    private List<String> subfiles = new ArrayList<>();
    /**
     * Slot index ("0" to "3") for each entry in upfiles, so the upload result can be written back
     * to the right image.
     */
    List<String> pos;
    /**
     * Project id used to build the "face" + pjid preferences key.
     */
    String pjid = "";
    /**
     * Last date chosen in the picker, formatted as year-month-day.
     */
    String start_txt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_addrepaid;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("共同还款人");
        // Created before any listener is set up, so add mode with no draft still has an object for
        // the watchers to write into.
        lendermodel = new VideoFaceBean.Lender();
        // Copies projectId only when the extra is present and non-empty; otherwise pjid stays "".
        if (getIntent().getStringExtra("projectId") != null && !"".equals(getIntent().getStringExtra("projectId"))) {
            pjid = getIntent().getStringExtra("projectId");
        }
        // Listeners are attached before the fields are filled below, so each setText call fires a
        // watcher that writes the same value back into lendermodel and saves it.
        initOnclick();
        //编辑界面
        if (getIntent().getStringExtra("shenfenId") != null && !"".equals(getIntent().getStringExtra("shenfenId"))) {
            lenderId = getIntent().getStringExtra("shenfenId");
            // In edit mode the title's action button becomes a delete button.
            titleLayout.setComplete("删除");
            titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
                @Override
                public void onClick() {
                    // Deletion removes from the project's lender list every entry whose ID card
                    // matches lenderId, then writes the record back.
                    if (getIntent().getStringExtra("projectId") != null && !"".equals(getIntent().getStringExtra("projectId"))) {
                        pjid = getIntent().getStringExtra("projectId");
                        String content = (String) SharedPreferencesUtils.get(AddRepaidPersonActivity.this, "face" + pjid, "");
                        Gson gson = new Gson();
                        VideoFaceBean videoFaceBean = gson.fromJson(String.valueOf(content), VideoFaceBean.class);
                        for (int i = 0; i < videoFaceBean.getLenderList().size(); i++) {
                            if (lenderId.equals(videoFaceBean.getLenderList().get(i).getIdCard())) {
                                videoFaceBean.getLenderList().remove(i);
                            }
                        }
                        Gson gsonOut = new Gson();
                        String jsonStr = gsonOut.toJson(videoFaceBean);
                        SharedPreferencesUtils.put(AddRepaidPersonActivity.this, "face" + pjid, jsonStr);
                    } else {
                        ToastUtils.showToast(AddRepaidPersonActivity.this, "数据异常");
                    }
                    // The screen closes with RESULT_OK whether or not the project id was present.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    //同时删除model，但是不清楚model是不是同一个人
                    SharedPreferencesUtils.remove(AddRepaidPersonActivity.this, lendermodel.getIdCard());
                }
            });
            //编辑时
            String s = (String) SharedPreferencesUtils.get(this, lenderId, "");
            // Reads the stored project record; in edit mode it is expected to already exist, since
            // its lender list is read right away.
            String contentx = (String) SharedPreferencesUtils.get(this, "face" + pjid, "");
            Gson gson = new Gson();
            VideoFaceBean videoFaceBean = gson.fromJson(String.valueOf(contentx), VideoFaceBean.class);
            // Picks the list entry whose ID card equals lenderId; if none matches, lendermodel
            // stays the empty object made above.
            for (int i = 0; i < videoFaceBean.getLenderList().size(); i++) {
                if (lenderId.equals(videoFaceBean.getLenderList().get(i).getIdCard())) {
                    lendermodel = videoFaceBean.getLenderList().get(i);
                }
            }
            // Each field is filled only when the stored value is non-empty, so blank values leave
            // the view as laid out.
            if (!TextUtils.isEmpty(lendermodel.getLenderName())) {
                addName.setText(lendermodel.getLenderName());
            }
            if (!TextUtils.isEmpty(lendermodel.getIdCardAddress())) {
                addAddress.setText(lendermodel.getIdCardAddress());
            }
            if (!TextUtils.isEmpty(lendermodel.getIdCardValidityPeriod())) {
                startDate.setText(lendermodel.getIdCardValidityPeriod());
                lendermodel.getIdCardValidityPeriod().split("-");
            }
            if (!TextUtils.isEmpty(lendermodel.getIdCard())) {
                addIdnumber.setText(lendermodel.getIdCard());
            }
            // Photos are shown from their stored path or URL, and only when the image object and
            // its url are both present.
            if ((lendermodel.getIdBackImg() != null) && (!TextUtils.isEmpty(lendermodel.getIdBackImg().url))) {
                ImageLoader.getInstance().initGlide(this)
                        .loadImage(lendermodel.getIdBackImg().url, addImg1);
            }
            if ((lendermodel.getIdFrontImg() != null) && (!TextUtils.isEmpty(lendermodel.getIdFrontImg().url))) {
                ImageLoader.getInstance().initGlide(this)
                        .loadImage(lendermodel.getIdFrontImg().url, addImg2);
            }
            if ((lendermodel.getGrantAuthImg() != null) && (!TextUtils.isEmpty(lendermodel.getGrantAuthImg().url))) {
                ImageLoader.getInstance().initGlide(this)
                        .loadImage(lendermodel.getGrantAuthImg().url, addImg3);
            }
            if ((lendermodel.getOneselfSignImg() != null) && (!TextUtils.isEmpty(lendermodel.getOneselfSignImg().url))) {
                ImageLoader.getInstance().initGlide(this)
                        .loadImage(lendermodel.getOneselfSignImg().url, addImg4);
            }

        } else {
            //新建界面，草稿存于temp_addperson
            String content = (String) SharedPreferencesUtils.get(this, "temp_addperson", "");
            // Add mode restores a half-filled draft saved by saveModel under "temp_addperson", so
            // closing the screen without submitting does not lose input.
            if (content != null && !"".equals(content)) {
                Gson gson = new Gson();
                // The draft replaces the blank model, so later edits continue from the restored
                // values.
                lendermodel = gson.fromJson(String.valueOf(content), VideoFaceBean.Lender.class);
                if (!TextUtils.isEmpty(lendermodel.getLenderName())) {
                    addName.setText(lendermodel.getLenderName());
                }
                if (!TextUtils.isEmpty(lendermodel.getIdCardAddress())) {
                    addAddress.setText(lendermodel.getIdCardAddress());
                }
                if (!TextUtils.isEmpty(lendermodel.getIdCardValidityPeriod())) {
                    startDate.setText(lendermodel.getIdCardValidityPeriod());
                }
                if (!TextUtils.isEmpty(lendermodel.getIdCard())) {
                    addIdnumber.setText(lendermodel.getIdCard());
                }
                if ((lendermodel.getIdBackImg() != null) && (!TextUtils.isEmpty(lendermodel.getIdBackImg().url))) {
                    ImageLoader.getInstance().initGlide(this)
                            .loadImage(lendermodel.getIdBackImg().url, addImg1);
                }
                if ((lendermodel.getIdFrontImg() != null) && (!TextUtils.isEmpty(lendermodel.getIdFrontImg().url))) {
                    ImageLoader.getInstance().initGlide(this)
                            .loadImage(lendermodel.getIdFrontImg().url, addImg2);
                }
                if ((lendermodel.getGrantAuthImg() != null) && (!TextUtils.isEmpty(lendermodel.getGrantAuthImg().url))) {
                    ImageLoader.getInstance().initGlide(this)
                            .loadImage(lendermodel.getGrantAuthImg().url, addImg3);
                }
                if ((lendermodel.getOneselfSignImg() != null) && (!TextUtils.isEmpty(lendermodel.getOneselfSignImg().url))) {
                    ImageLoader.getInstance().initGlide(this)
                            .loadImage(lendermodel.getOneselfSignImg().url, addImg4);
                }
            }

        }
        // Validates lendermodel in a fixed order and shows a toast for the first missing item
        // only; the order is name, ID number, validity date, address, then the four photos.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank is treated like null here; a name cleared back to "" fails this check.
                if (TextUtils.isEmpty(lendermodel.getLenderName())) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请输入共同贷款人");
                } else if (TextUtils.isEmpty(lendermodel.getIdCard())) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请输入身份证号");
                } else if (TextUtils.isEmpty(lendermodel.getIdCardValidityPeriod())) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请输入身份证有效期");
                } else if (TextUtils.isEmpty(lendermodel.getIdCardAddress())) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请输入身份证地址");
                } else if ((lendermodel.getIdBackImg() == null) || (TextUtils.isEmpty(lendermodel.getIdBackImg().getUrl()))) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请添加身份证国徽页");
                } else if ((lendermodel.getIdFrontImg() == null) || (TextUtils.isEmpty(lendermodel.getIdFrontImg().getUrl()))) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请添加身份证人像页");
                } else if ((lendermodel.getGrantAuthImg() == null) || (TextUtils.isEmpty(lendermodel.getGrantAuthImg().getUrl()))) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请添加征信授权书图片");
                } else if ((lendermodel.getOneselfSignImg() == null) || (TextUtils.isEmpty(lendermodel.getOneselfSignImg().getUrl()))) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "请添加授权书签名照");
                } else {
                    // 本地图片（非http地址）需要上传，pos记录对应的图片位置
                    upfiles = new ArrayList<>();
                    // Example: if only the ID front and signature photos are local, upfiles
                    // becomes [front path, signature path] and pos becomes ["1", "3"].
                    pos = new ArrayList<>();
                    // Any path that does not contain "http" is treated as a local file that needs
                    // uploading; paths containing it are kept as already-uploaded URLs.
                    if (lendermodel.getIdBackImg().getUrl().indexOf("http") == -1) {
                        upfiles.add(lendermodel.getIdBackImg().getUrl());
                        pos.add("0");
                    }
                    if (lendermodel.getIdFrontImg().getUrl().indexOf("http") == -1) {
                        upfiles.add(lendermodel.getIdFrontImg().getUrl());
                        pos.add("1");
                    }
                    if (lendermodel.getGrantAuthImg().getUrl().indexOf("http") == -1) {
                        upfiles.add(lendermodel.getGrantAuthImg().getUrl());
                        pos.add("2");
                    }
                    if (lendermodel.getOneselfSignImg().getUrl().indexOf("http") == -1) {
                        upfiles.add(lendermodel.getOneselfSignImg().getUrl());
                        pos.add("3");
                    }
                    // With nothing to upload the entry is saved at once; otherwise saving waits
                    // for the upload to succeed.
                    if (upfiles.size() > 0) {
                        upLoadFile(upfiles);
                    } else {
                        finfishActivity();
                    }
                }
            }
        });
        addImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 102 ties the picked photo to addImg1 and the ID back image in
                // onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(AddRepaidPersonActivity.this, 102);
            }
        });
        addImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 103 maps to addImg2 and the ID front image.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(AddRepaidPersonActivity.this, 103);

            }
        });
        addImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 104 maps to addImg3 and the credit-authorisation image.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(AddRepaidPersonActivity.this, 104);

            }
        });
        addImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 105 maps to addImg4 and the signature image.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(AddRepaidPersonActivity.this, 105);
            }
        });
    }

    /**
     * Merges lendermodel into the project record stored under "face" + projectId. It returns
     * without saving when a duplicate is found, and only shows a toast when the project id is
     * missing.
     */
    public void finfishActivity() {
        if (getIntent().getStringExtra("projectId") != null && !"".equals(getIntent().getStringExtra("projectId"))) {
            // Reads the project id again from the intent into a local that hides the pjid field.
            String pjid = getIntent().getStringExtra("projectId");
            String content = (String) SharedPreferencesUtils.get(this, "face" + pjid, "");
            Gson gson = new Gson();
            VideoFaceBean videoFaceBean = gson.fromJson(String.valueOf(content), VideoFaceBean.class);
            //新增时
            if ("".equals(lenderId)) {
                // A record with no lender list gets an empty one, so the duplicate scan and the
                // add below work.
                if (videoFaceBean.getLenderList() == null) {
                    List<VideoFaceBean.Lender> len = new ArrayList<>();
                    videoFaceBean.setLenderList(len);
                }
                // Add mode rejects an ID number that already appears in the list and returns
                // before anything is written.
                if (videoFaceBean.getLenderList().size() > 0) {
                    for (int i = 0; i < videoFaceBean.getLenderList().size(); i++) {
                        if (lendermodel.getIdCard().equals(videoFaceBean.getLenderList().get(i).getIdCard())) {
                            ToastUtils.showToast(AddRepaidPersonActivity.this, "已存在此共同还款人");
                            return;
                        }
                    }
                }
                // The co-repayer may not share the ID card stored at the top level of the project
                // record; in that case a toast is shown and nothing is saved.
                if ((videoFaceBean.getIdCard() != null)&&(lendermodel.getIdCard().equals(videoFaceBean.getIdCard()))) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "此共同还款人无效");
                }else{
                    // At most two lenders are added; with two already present the record is
                    // written back unchanged and the screen still closes.
                    if ((videoFaceBean.getLenderList() != null) && (videoFaceBean.getLenderList().size() < 2)) {
                        videoFaceBean.getLenderList().add(lendermodel);
                    }
                    Gson gsonOut = new Gson();
                    String jsonStr = gsonOut.toJson(videoFaceBean);
                    SharedPreferencesUtils.put(this, "face" + pjid, jsonStr);
                    Gson gsonModel = new Gson();
                    String modelJson = gsonModel.toJson(lendermodel);
                    // The person is also stored on its own under its ID number, the key saveModel
                    // uses in edit mode.
                    SharedPreferencesUtils.put(this, lendermodel.getIdCard(), modelJson);
                    // The add-mode draft is removed only after a successful save.
                    SharedPreferencesUtils.remove(this, "temp_addperson");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            //编辑时
            } else {
                // Edit mode compares the original lenderId, not the possibly changed ID number,
                // against the project's top-level ID card.
                if ((videoFaceBean.getIdCard() != null)&&(lenderId.equals(videoFaceBean.getIdCard()))) {
                    ToastUtils.showToast(AddRepaidPersonActivity.this, "此共同还款人无效");
                }else{
                // Finds the entry for lenderId at index i, then checks that no other index k holds
                // the new ID number. Example: editing entry 0 to the number already used by entry
                // 1 is rejected, while keeping entry 0's own number passes because i equals k.
                if (videoFaceBean.getLenderList().size() > 0) {
                    for (int i = 0; i < videoFaceBean.getLenderList().size(); i++) {
                        if (lenderId.equals(videoFaceBean.getLenderList().get(i).getIdCard())) {
                            for (int k=0;k<videoFaceBean.getLenderList().size();k++){
                                if((lendermodel.getIdCard().equals(videoFaceBean.getLenderList().get(k).getIdCard()))&&(i!=k)){
                                    ToastUtils.showToast(AddRepaidPersonActivity.this, "已存在此共同还款人");
                                    return;
                                }
                            }
                            // Replaces the old entry in place, so the list order is kept; if no
                            // entry matches lenderId the list is saved unchanged.
                            videoFaceBean.getLenderList().set(i, lendermodel);
                            break;
                        }
                    }
                }
                Gson gsonOut = new Gson();
                String jsonStr = gsonOut.toJson(videoFaceBean);
                SharedPreferencesUtils.put(this, "face" + pjid, jsonStr);
                Gson gsonModel = new Gson();
                String modelJson = gsonModel.toJson(lendermodel);
                SharedPreferencesUtils.put(this, lendermodel.getIdCard(), modelJson);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                }
            }
        } else {
            // Without a project id nothing is saved and the screen stays open.
            ToastUtils.showToast(this, "数据异常");
        }
    }

    private void initOnclick() {
        // Today's date is taken once, when listeners are set up, and is the picker's starting date
        // each time it opens.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AddRepaidPersonActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // 更新日期
                        start_txt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        // monthOfYear counts from 0, hence the +1 above, and nothing is
                        // zero-padded; picking the third month on day 5 gives "year-3-5".
                        startDate.setText(start_txt);
                        lendermodel.setIdCardValidityPeriod(start_txt);
                        saveModel();
                    }
                }, year, month, day).show();
            }
        });
        // Each watcher copies the full text into lendermodel after every change and saves it,
        // which keeps the model in step with the views that submit never reads.
        addName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                lendermodel.setLenderName(editable.toString());
                saveModel();
            }
        });
        addIdnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Changing the ID number also changes the key saveModel uses in edit mode, because
                // the key is read from the model.
                lendermodel.setIdCard(editable.toString());
                saveModel();
            }
        });
        addAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                lendermodel.setIdCardAddress(editable.toString());
                saveModel();
            }
        });
    }

    /**
     * Persists lendermodel as JSON. In edit mode the key is the model's current ID number; in add
     * mode it is the fixed draft key that initView reads back.
     */
    public void saveModel() {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(lendermodel);
        if (!"".equals(lenderId)) {
            SharedPreferencesUtils.put(this, lendermodel.getIdCard(), jsonStr);
        } else {
            SharedPreferencesUtils.put(this, "temp_addperson", jsonStr);
        }

    }

    /**
     * Removes the saved copy of the model: the draft key when the ID number is exactly "",
     * otherwise the entry keyed by the ID number.
     */
    public void clearModel() {
        if ("".equals(lendermodel.getIdCard())) {
            SharedPreferencesUtils.remove(this, "temp_addperson");
        } else {
            SharedPreferencesUtils.remove(this, lendermodel.getIdCard());
        }
    }

    /**
     * Compresses the given local images, uploads the results, writes the returned URLs into the
     * matching photo slots, and then saves through finfishActivity.
     */
    private void upLoadFile(List<String> mPicList) {
        pd = CustomProgressDialog.createDialog(this);
        pd.show();
        // Keeps the order of mPicList, so each compressed file stays at the same index as its
        // entry in pos.
        File flist[] = new File[mPicList.size()];
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            flist[i] = file;
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(flist).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
            private ArrayList<String> data;

            @Override
            public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                // The progress dialog closes when compression finishes, before the upload starts.
                pd.dismiss();
                // When compression fails the callback returns without a toast, and the user can
                // press submit again.
                if (!isSuccess || outfile == null) {
                    return;
                }
                HttpManager.getInstance().uploadFiles(outfile)
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber<UploadFilesBean>(new HttpOnNextListener<UploadFilesBean>() {
                            @Override
                            public void onNext(UploadFilesBean uploadFilesBean) {
                                // Cleared first so a retry does not keep URLs from an earlier
                                // response.
                                subfiles.clear();
                                for (int i = 0; i < uploadFilesBean.getList().size(); i++) {
                                    subfiles.add(uploadFilesBean.getList().get(i).getUrl());
                                }
                                // Matches by index: the i-th returned URL goes to the slot named
                                // by pos[i]. This assumes the server returns URLs in the order the
                                // files were sent.
                                for (int i = 0; i < pos.size(); i++) {
                                    if ("0".equals(pos.get(i))) {
                                        lendermodel.getIdBackImg().setUrl(subfiles.get(i));
                                    } else if ("1".equals(pos.get(i))) {
                                        lendermodel.getIdFrontImg().setUrl(subfiles.get(i));
                                    } else if ("2".equals(pos.get(i))) {
                                        lendermodel.getGrantAuthImg().setUrl(subfiles.get(i));
                                    } else if ("3".equals(pos.get(i))) {
                                        lendermodel.getOneselfSignImg().setUrl(subfiles.get(i));
                                    }
                                }
                                // The model is saved with its remote URLs before merging, so a
                                // reopened draft or entry no longer points at local files.
                                saveModel();
                                finfishActivity();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the slots keep their local paths, so a later submit
                                // uploads the same files again.
                                super.onError(e);
                                pd.dismiss();
                                ToastUtils.showToast(AddRepaidPersonActivity.this, "图片上传失败，请重新提交");
                            }
                        }, AddRepaidPersonActivity.this, AddRepaidPersonActivity.this));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles one request code and does the same work: it previews the first
        // picked path, stores it in the slot's image object, and saves the model.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Only the first photo is used, matching setPhotoCount(1); an empty selection
                // leaves the slot as it was.
                if (photos.size() > 0) {
                    addImg1.setImageURI(Uri.parse(photos.get(0)));
                    // A slot restored from storage may already have an image object; only its url
                    // is replaced, and a new one is made when it is missing.
                    if (lendermodel.getIdBackImg() != null) {
                        lendermodel.getIdBackImg().setUrl(photos.get(0));
                    } else {
                        VideoFaceBean.InfoImg back = new VideoFaceBean.InfoImg();
                        back.setUrl(photos.get(0));
                        lendermodel.setIdBackImg(back);
                    }
                    saveModel();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos.size() > 0) {
                    addImg2.setImageURI(Uri.parse(photos.get(0)));
                    if (lendermodel.getIdFrontImg() != null) {
                        lendermodel.getIdFrontImg().setUrl(photos.get(0));
                    } else {
                        VideoFaceBean.InfoImg front = new VideoFaceBean.InfoImg();
                        front.setUrl(photos.get(0));
                        lendermodel.setIdFrontImg(front);
                    }
                    saveModel();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos.size() > 0) {
                    addImg3.setImageURI(Uri.parse(photos.get(0)));
                    if (lendermodel.getGrantAuthImg() != null) {
                        lendermodel.getGrantAuthImg().setUrl(photos.get(0));
                    } else {
                        VideoFaceBean.InfoImg info = new VideoFaceBean.InfoImg();
                        info.setUrl(photos.get(0));
                        lendermodel.setGrantAuthImg(info);
                    }
                    saveModel();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 105) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos.size() > 0) {
                    addImg4.setImageURI(Uri.parse(photos.get(0)));
                    if (lendermodel.getOneselfSignImg() != null) {
                        lendermodel.getOneselfSignImg().setUrl(photos.get(0));
                    } else {
                        VideoFaceBean.InfoImg info = new VideoFaceBean.InfoImg();
                        info.setUrl(photos.get(0));
                        lendermodel.setOneselfSignImg(info);
                    }
                    saveModel();
                }
            }
        }
    }
}
