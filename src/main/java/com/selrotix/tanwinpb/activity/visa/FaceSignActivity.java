/*
 * Collects and submits the data for a video face-sign step of a loan project. initData fetches the
 * server record for the projectId passed in the intent. It fills the views from that record, or
 * from a JSON draft stored in SharedPreferences under "face" plus the project id when one exists.
 * model is the working copy: text watchers, the date picker, the photo pickers, the spinner and
 * the co-repayer result all write into it and then call saveModel. sumbit checks the required
 * fields in order and uploads any ID card image whose URL is still a local path, compressing it
 * first with Tiny. It then posts the whole form, and on result code 0 removes the draft and moves
 * on to FaceRecordActivity.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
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
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceSignActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.spin1)
    Spinner spin1;
    @BindView(R.id.ben_addperson)
    LinearLayout benAddperson;
    @BindView(R.id.face_next)
    Button faceNext;
    @BindView(R.id.sign1_name)
    TextView sign1Name;
    @BindView(R.id.sign1_hetongprice)
    TextView sign1Hetongprice;
    @BindView(R.id.select_1)
    ImageView select1;
    @BindView(R.id.select_2)
    ImageView select2;
    @BindView(R.id.sign1_idnumber)
    EditTextWithDel sign1Idnumber;
    @BindView(R.id.sign1_idaddress)
    EditTextWithDel sign1Idaddress;
    @BindView(R.id.view_toadd)
    LinearLayout viewToadd;
    @BindView(R.id.sign1_nian)
    TextView sign1Nian;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.lin_review)
    LinearLayout linReview;
    @BindView(R.id.sign1_price)
    TextView sign1Price;
    /**
     * Replaced several times: first an empty bean, then the server record or the parsed draft, and
     * again from the draft after request 110. Listeners read the field at the moment they fire, so
     * they always see the current object.
     */
    VideoFaceBean model;
    /**
     * Taken from the intent in initData. It stays empty when the extra is missing or empty, and in
     * that case no data is loaded.
     */
    String projectId="";
    /**
     * URLs returned by the most recent image upload, in the same order the compressed files were
     * sent.
     */
    private List<String> subfiles = new ArrayList<>();
    /**
     * Products offered in spin1. Spinner position p maps to index p - 1 because position 0 holds a
     * prompt entry.
     */
    List<VideoFaceBean.LoanProduct> loanProductList;
    List<VideoFaceBean.loanMoney> LoanPriceList;
    /**
     * Last date chosen in the validity picker, written as year-month-day with a one-based month
     * and no zero padding.
     */
    String start_txt = "";
    // true when the back (emblem) side image is among the files being uploaded
    boolean iser=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_sign;
    }

    /**
     * The click and text listeners are attached before initData sends its request. As a result,
     * text set from the loaded data also passes through the watchers and is written into model and
     * the draft.
     */
    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("视频面签");
        initOnclick();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * model starts as an empty bean, so any edit made before the response arrives lands in an
     * object that the response handler then replaces.
     */
    private void initData() {
        model = new VideoFaceBean();
        // A missing or empty projectId only shows a toast. No request is sent and the form stays
        // empty.
        if (getIntent().getStringExtra("projectId") ==null||"".equals(getIntent().getStringExtra("projectId"))) {
            ToastUtils.showToast(FaceSignActivity.this, "数据加载出错");
        }else{
            this.projectId =getIntent().getStringExtra("projectId");
        HttpManager.getInstance().getVideoFaceinfo(projectId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener() {
                    @Override
                    public void onNext(Object object1) {

                        // The listener is untyped, so the response is cast here and must be a
                        // VideoFaceBean.
                        final VideoFaceBean bean=(VideoFaceBean) object1;
                        sign1Name.setText((bean.getOwnerName() != null) ? bean.getOwnerName() : "");

                        //审核提示
                        if (bean.getReviewList() != null && bean.getReviewList().size() > 0) {
                            // Earlier rows are removed before rebuilding. Each review becomes one
                            // add_review row with its date and reason, shown blank when null.
                            linReview.removeAllViews();
                            linReview.setVisibility(View.VISIBLE);
                            LayoutInflater inflater = getLayoutInflater();
                            for (int i = 0; i < bean.getReviewList().size(); i++) {
                                View prj_view = inflater.inflate(R.layout.add_review, null);
                                TextView dateTextView = (TextView) prj_view.findViewById(R.id.reviewdate);
                                TextView contentTextView = (TextView) prj_view.findViewById(R.id.reviewreason);
                                dateTextView.setText((bean.getReviewList().get(i).getDate() != null) ? bean.getReviewList().get(i).getDate() : "");
                                contentTextView.setText((bean.getReviewList().get(i).getReason() != null) ? bean.getReviewList().get(i).getReason() : "");
                                linReview.addView(prj_view);
                            }

                        }

                        // 贷款产品列表
                        if (bean.getLoanProductList() != null && bean.getLoanProductList().size() > 0) {
                            // The product list always comes from the server response, in both
                            // branches below. The spinner is filled before any saved product type
                            // is restored into it.
                            loanProductList = bean.getLoanProductList();
                            initSpiner1();
                        }

                        // A non-empty draft takes precedence for the editable fields. The
                        // empty-string default takes the first branch, where the server record is
                        // used as is.
                        String content = (String) SharedPreferencesUtils.get(FaceSignActivity.this, "face" + projectId, "");
                        if (content == null || "".equals(content)) {

                            // With no draft, the server record itself becomes model and is stored
                            // at once as the first draft. The project id from the intent is put on
                            // the bean only after that save.
                            model=bean;
                            saveModel();
                            bean.setProjectId(projectId);
                            sign1Nian.setText((bean.getLoanYear() != null) ? bean.getLoanYear() : "");
                            sign1Hetongprice.setText((bean.getContractPrice() != null) ? bean.getContractPrice() : "");
                            sign1Idnumber.setText((bean.getIdCard() != null) ? bean.getIdCard() : "");
                            if (bean.getIdCardValidityPeriod() != null) {
                                startDate.setText(bean.getIdCardValidityPeriod());
                            }
                            sign1Idaddress.setText((bean.getIdCardAddress() != null) ? bean.getIdCardAddress() : "");
                            /*主共还款人信息*/
                            if (bean.getLenderList() != null && bean.getLenderList().size() > 0) {
                                for (int i = 0; i < bean.getLenderList().size(); i++) {
                                    // One addperson row per co-repayer. A click opens
                                    // AddRepaidPersonActivity with that person's ID number as
                                    // shenfenId under request 110. finalI is a final copy because
                                    // the changing loop index cannot be captured by the listener.
                                    View prj_view = getLayoutInflater().inflate(R.layout.addperson, null);
                                    TextView dateTextView = (TextView) prj_view.findViewById(R.id.sign1_addperson1);
                                    dateTextView.setText((bean.getLenderList().get(i).lenderName != null) ? bean.getLenderList().get(i).lenderName : "");
                                    final int finalI = i;
                                    prj_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivityForResult(new Intent(FaceSignActivity.this, AddRepaidPersonActivity.class)
                                                            .putExtra("shenfenId", bean.getLenderList().get(finalI).getIdCard())
                                                            .putExtra("projectId",bean.getProjectId())
                                                    , 110);
                                        }
                                    });
                                    viewToadd.addView(prj_view);
                                }
                            }
                            // The add button is hidden at two or more co-repayers and shown below
                            // that. The same threshold of two is used in the draft branch and
                            // after request 110.
                            if (bean.getLenderList().size() >= 2) {
                                benAddperson.setVisibility(View.GONE);
                            } else {
                                benAddperson.setVisibility(View.VISIBLE);
                            }
                            /*贷款信息*/
                            if (bean.getLoanProductType() != null &&!"".equals(bean.getLoanProductType())) {
                                for (int i = 0; i <bean.getLoanProductList().size(); i++) {
                                    if (bean.getLoanProductType().equals(bean.getLoanProductList().get(i).getProductType())){
                                        spin1.setSelection(i+1);
                                    }

                                }
                            }
                            sign1Price.setText(bean.getLoanAmount());
                            // The back (emblem) image is shown in select1 and the front in
                            // select2. This matches request codes 100 and 101 in onActivityResult.
                            ImageLoader.getInstance().initGlide(FaceSignActivity.this)
                                    .loadImage(bean.getIdBackImg().getUrl(), select1);
                            ImageLoader.getInstance().initGlide(FaceSignActivity.this)
                                    .loadImage(bean.getIdFrontImg().getUrl(), select2);
                        }else{
                            Gson g = new Gson();
                            // The parsed draft becomes model, so later edits change the same
                            // object the views are filled from.
                            final VideoFaceBean p = g.fromJson(String.valueOf(content), VideoFaceBean.class);
                            model=p;
                            // Server values override the draft for the record id and owner name.
                            // The lender id is taken from the server only when the draft has none.
                            model.setFaceSignInfoId(bean.getFaceSignInfoId()!=null?bean.getFaceSignInfoId():"");
                            model.setOwnerName(bean.getOwnerName() != null?bean.getOwnerName():"");
                            if ( model.getLenderId()==null || "".equals(model.getLenderId())){
                                model.setLenderId(bean.getLenderId());
                            }
                            saveModel();
                            sign1Nian.setText((p.getLoanYear() != null) ? p.getLoanYear() : "");
                            sign1Hetongprice.setText((p.getContractPrice() != null) ? p.getContractPrice() : "");
                            sign1Idnumber.setText((p.getIdCard() != null) ? p.getIdCard() : "");
                            if (p.getIdCardValidityPeriod() != null) {
                                startDate.setText(p.getIdCardValidityPeriod());
                            }
                            sign1Idaddress.setText((p.getIdCardAddress() != null) ? p.getIdCardAddress() : "");
                            // Unlike the first branch, this one clears the co-repayer rows before
                            // adding them.
                            viewToadd.removeAllViews();
                            if (p.getLenderList() != null && p.getLenderList().size() > 0) {
                                for (int i = 0; i < p.getLenderList().size(); i++) {
                                    View prj_view = getLayoutInflater().inflate(R.layout.addperson, null);
                                    TextView dateTextView = (TextView) prj_view.findViewById(R.id.sign1_addperson1);
                                    dateTextView.setText((p.getLenderList().get(i).lenderName != null) ? p.getLenderList().get(i).lenderName : "");
                                    final int finalI = i;
                                    prj_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivityForResult(new Intent(FaceSignActivity.this, AddRepaidPersonActivity.class)
                                                            .putExtra("shenfenId", p.getLenderList().get(finalI).getIdCard())
                                                            .putExtra("projectId",p.getProjectId())
                                                    , 110);
                                        }
                                    });
                                    viewToadd.addView(prj_view);
                                }
                            }
                            if (p.getLenderList().size() >= 2) {
                                benAddperson.setVisibility(View.GONE);
                            } else {
                                benAddperson.setVisibility(View.VISIBLE);
                            }
                            if (p.getLoanProductType() != null &&!"".equals(p.getLoanProductType())) {
                                for (int i = 0; i < p.getLoanProductList().size(); i++) {
                                    if (p.getLoanProductType().equals(p.getLoanProductList().get(i).getProductType())){
                                        spin1.setSelection(i+1);
                                    }

                                }
                            }
                            sign1Price.setText(p.getLoanAmount());
                            // The ID images shown here come from the server response, while model
                            // keeps the image URLs stored in the draft.
                            ImageLoader.getInstance().initGlide(FaceSignActivity.this)
                                    .loadImage(bean.getIdBackImg().getUrl(), select1);
                            ImageLoader.getInstance().initGlide(FaceSignActivity.this)
                                    .loadImage(bean.getIdFrontImg().getUrl(), select2);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }, this, this));
        }


    }

    /**
     * Serializes the whole model with Gson and stores it under "face" plus model's project id.
     * That is the key that clearModel removes and that the request 110 handler reads back. It is
     * called after each edit, so the draft follows model step by step.
     */
    public  void saveModel(){
        Gson gson = new Gson();
        String jsonStr = gson.toJson(model);
        SharedPreferencesUtils.put(this, "face" + model.getProjectId(), jsonStr);
    }

    /**
     * Removes the draft so that a later visit fills the form from the server record. In this
     * activity it is called only after the server accepts a submit.
     */
    public  void clearModel(){
        SharedPreferencesUtils.remove(FaceSignActivity.this, "face" + model.getProjectId());
    }

    /**
     * Compresses the given local image paths with Tiny, uploads the results and writes the
     * returned URLs back onto model's back and front images. It then posts the same form that
     * sumbit posts when no upload is needed. The progress dialog covers only the compression step.
     */
    private void upLoadFile(List<String> mPicList) {
        pd = CustomProgressDialog.createDialog(FaceSignActivity.this);
        pd.show();
        File[] files1 = new File[mPicList.size()];
        // Files keep the order of mPicList, which sumbit fills back first and front second. The
        // returned URLs are matched to the images by that order.
        for (int i = 0; i < mPicList.size(); i++) {
            final File file = new File(mPicList.get(i));
            files1[i] = file;
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(files1).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
            private ArrayList<String> data;


            @Override
            public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                pd.dismiss();
                // If compression fails, nothing is uploaded and no message is shown. The user can
                // press the next button again.
                if (!isSuccess || outfile == null) {
                    return;
                }
                HttpManager.getInstance()
                        .uploadFiles(outfile)
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                            @Override
                            public void onNext(UploadFilesBean uploadFilesBean) {


                                // subfiles is a field, so it is emptied first and holds only the
                                // URLs from this upload.
                                subfiles.clear();
                                for (int i = 0; i <uploadFilesBean.getList().size(); i++){
                                    subfiles.add(uploadFilesBean.getList().get(i).getUrl());
                                }
                                HashMap<String, String> hasp = new HashMap<String, String>();
                                hasp.put("faceSignInfoId", model.getFaceSignInfoId());
                                hasp.put("contractPrice", model.getContractPrice());
                                hasp.put("idBack", model.getIdBackImg().url);
                                hasp.put("idFront", model.getIdFrontImg().url);
                                // A single URL replaces the back image when iser is true,
                                // otherwise the front. With two URLs, index 0 is the back and
                                // index 1 the front. For example, when both images are local,
                                // sumbit sends [back, front] and gets [backUrl, frontUrl] back.
                                if (subfiles.size() == 1) {
                                    if (iser) {
                                        hasp.put("idBack", subfiles.get(0));
                                        model.getIdBackImg().setUrl(subfiles.get(0));
                                        saveModel();
                                    } else {
                                        hasp.put("idFront", subfiles.get(0));
                                        model.getIdFrontImg().setUrl(subfiles.get(0));
                                        saveModel();
                                    }
                                } else {
                                    if (subfiles.size() > 0) {
                                        hasp.put("idBack", subfiles.get(0));
                                        model.getIdBackImg().setUrl(subfiles.get(0));
                                        saveModel();
                                    }
                                    if (subfiles.size() > 1) {
                                        hasp.put("idFront", subfiles.get(1));
                                        model.getIdFrontImg().setUrl(subfiles.get(1));
                                        saveModel();
                                    }

                                }
                                // These keys are read again from model, so the uploaded URLs just
                                // saved replace the paths put into the map a few lines earlier.
                                hasp.put("faceSignInfoId", model.getFaceSignInfoId());
                                hasp.put("contractPrice", model.getContractPrice());
                                hasp.put("idBack", model.getIdBackImg().url);
                                hasp.put("idFront", model.getIdFrontImg().url);
                                hasp.put("idCard", model.getIdCard());
                                hasp.put("idCardAddress", model.getIdCardAddress());
                                hasp.put("idCardValidityPeriod", model.getIdCardValidityPeriod());
                                hasp.put("lenderId", model.getLenderId());
                                JSONArray jsonArray = new JSONArray();
                                // Each co-repayer becomes one JSON object with four image URLs and
                                // its name and ID fields, and all of them are sent as one string
                                // under lenderListStr. If a put throws a JSONException, the partly
                                // filled object is still added.
                                for (VideoFaceBean.Lender m : model.getLenderList()) {
                                    JSONObject obj = new JSONObject();
                                    try {
                                        obj.put("idFront", m.getIdFrontImg().getUrl());
                                        obj.put("idBack", m.getIdBackImg().getUrl());
                                        obj.put("grantAuth", m.getGrantAuthImg().getUrl());
                                        obj.put("oneselfSign", m.getOneselfSignImg().getUrl());
                                        obj.put("lenderName", m.getLenderName());
                                        obj.put("idCard", m.getIdCard());
                                        obj.put("idCardValidityPeriod", m.getIdCardValidityPeriod());
                                        obj.put("idCardAddress", m.getIdCardAddress());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArray.put(obj);
                                };
                                hasp.put("lenderListStr", jsonArray.toString());
                                hasp.put("loanAmount", model.getLoanAmount());
                                hasp.put("loanProductType", model.getLoanProductType());
                                hasp.put("loanYear", model.getLoanYear());
                                hasp.put("ownerName", model.getOwnerName());
                                hasp.put("projectId", model.getProjectId());
                                HttpManager.getInstance().submitVideoFaceinfo(hasp).compose(bindRecycler())
                                        .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                                            @Override
                                            public void onNext(ResultBean code) {
                                                // Code 0 means the form was accepted: the draft is
                                                // removed, FaceRecordActivity opens for the same
                                                // project and this screen closes. Any other code
                                                // keeps the draft and shows the server message.
                                                if (code.getCode() == 0) {
                                                    clearModel();
                                                    startActivity(new Intent(FaceSignActivity.this, FaceRecordActivity.class).putExtra("projectId",projectId));
                                                    finish();
                                                } else {
                                                    showMsg("提交失败" + code.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                            }
                                        }));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog was already dismissed in the compress callback. The
                                // toast asks the user to submit again, and the draft still holds
                                // the local image paths.
                                super.onError(e);
                                pd.dismiss();
                                ToastUtils.showToast(FaceSignActivity.this, "图片上传失败，请重新提交");
                            }
                        }, FaceSignActivity.this, FaceSignActivity.this));

            }
        });
    }

    /**
     * Stops at the first empty required field, in the order listed, with a toast naming it.
     * TextUtils.isEmpty treats null and "" alike. It then rejects a co-repayer whose ID number
     * equals the main borrower's, and uploads or posts only when every check passes.
     */
    public void sumbit() {
        if (TextUtils.isEmpty(model.getLoanProductType())) {
            ToastUtils.showToast(FaceSignActivity.this, "请选择贷款产品");
        } else if (TextUtils.isEmpty(model.getLoanAmount())) {
            ToastUtils.showToast(FaceSignActivity.this, "请输入贷款金额");
        } else if (TextUtils.isEmpty(model.getLoanYear())) {
            ToastUtils.showToast(FaceSignActivity.this, "请输入贷款年限");
        } else if (TextUtils.isEmpty(model.getContractPrice())) {
            ToastUtils.showToast(FaceSignActivity.this, "请输入购销合同金额");
        } else if (TextUtils.isEmpty(model.getIdCard())) {
            ToastUtils.showToast(FaceSignActivity.this, "请输入身份证号码");
        } else if (TextUtils.isEmpty(model.getIdCardValidityPeriod())) {
            ToastUtils.showToast(FaceSignActivity.this, "请输入身份证有效期");
        } else if (TextUtils.isEmpty(model.getIdCardAddress())) {
            ToastUtils.showToast(FaceSignActivity.this, "请输入身份证地址");
        } else if (TextUtils.isEmpty(model.getIdBackImg().url)) {
            ToastUtils.showToast(FaceSignActivity.this, "请添加身份证国徽页");
        } else if (TextUtils.isEmpty(model.getIdFrontImg().url)) {
            ToastUtils.showToast(FaceSignActivity.this, "请添加身份证人像页");
        } else {
            // ID numbers are compared as exact strings, and the first match aborts the submit.
            for (int i = 0; i < model.getLenderList().size(); i++) {
                if (model.getIdCard().equals(model.getLenderList().get(i).getIdCard())) {
                    ToastUtils.showToast(FaceSignActivity.this, "主还款人和共同还款人重复");
                    return;
                }
            }
            List<String> data = new ArrayList<String>();
            // A URL without "http" is treated as a local file that needs uploading. iser tells
            // whether the back is among them.
            iser = false;
            // The back is checked and added before the front. upLoadFile depends on that order
            // when it maps the returned URLs back to the images.
            if (model.getIdBackImg().url.indexOf("http") == -1) {
                data.add(model.getIdBackImg().url);
                iser = true;
            }
            if (model.getIdFrontImg().url.indexOf("http") == -1) {
                data.add(model.getIdFrontImg().url);
            }
            // If both images already have remote URLs, the form is posted directly with the same
            // keys that upLoadFile sends after its upload.
            if (data.size() > 0) {
                upLoadFile(data);
            } else {
                HashMap<String, String> hasp = new HashMap<String, String>();
                hasp.put("faceSignInfoId", model.getFaceSignInfoId());
                hasp.put("contractPrice", model.getContractPrice());
                hasp.put("idBack", model.getIdBackImg().url);
                hasp.put("idFront", model.getIdFrontImg().url);
                hasp.put("idCard", model.getIdCard());
                hasp.put("idCardAddress", model.getIdCardAddress());
                hasp.put("idCardValidityPeriod", model.getIdCardValidityPeriod());
                hasp.put("lenderId", model.getLenderId());
                JSONArray jsonArray = new JSONArray();
                for (VideoFaceBean.Lender m : model.getLenderList()) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("idFront", m.getIdFrontImg().getUrl());
                        obj.put("idBack", m.getIdBackImg().getUrl());
                        obj.put("grantAuth", m.getGrantAuthImg().getUrl());
                        obj.put("oneselfSign", m.getOneselfSignImg().getUrl());
                        obj.put("lenderName", m.getLenderName());
                        obj.put("idCard", m.getIdCard());
                        obj.put("idCardValidityPeriod", m.getIdCardValidityPeriod());
                        obj.put("idCardAddress", m.getIdCardAddress());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(obj);
                };
                hasp.put("lenderListStr", jsonArray.toString());
                hasp.put("loanAmount", model.getLoanAmount());
                hasp.put("loanProductType", model.getLoanProductType());
                hasp.put("loanYear", model.getLoanYear());
                hasp.put("ownerName", model.getOwnerName());
                hasp.put("projectId", model.getProjectId());

                HttpManager.getInstance().submitVideoFaceinfo(hasp).compose(bindRecycler())
                        .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                            @Override
                            public void onNext(ResultBean code) {
                                // Same outcome handling as after an upload: code 0 clears the
                                // draft and moves on, and any other code shows the server message.
                                if (code.getCode() == 0) {
                                    clearModel();
                                    startActivity(new Intent(FaceSignActivity.this, FaceRecordActivity.class).putExtra("projectId",projectId));
                                    finish();
                                } else {
                                    showMsg("提交失败" + code.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));

            }
        }


    }

    /**
     * The ID number, ID address, validity date, both images and the chosen product are written
     * into model and saved as a draft as soon as they change. The loan year, amount and contract
     * price views only have long press turned off here.
     */
    private void initOnclick() {
        sign1Price.setLongClickable(false);
        sign1Nian.setLongClickable(false);
        sign1Hetongprice.setLongClickable(false);
        // Adding a co-repayer passes only the project id, while an existing row also passes
        // shenfenId. Both use request 110, which reloads the draft when the result comes back.
        benAddperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(FaceSignActivity.this, AddRepaidPersonActivity.class)
                        .putExtra("projectId",model.getProjectId())
                        , 110);
            }
        });

        faceNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sumbit();
            }
        });

        select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks one photo, with the camera allowed. Request 100 sets the back image shown
                // in select1, and 101 below sets the front image shown in select2.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(FaceSignActivity.this, 100);
            }
        });
        select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(FaceSignActivity.this, 101);
            }
        });
        sign1Idnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change stores the full text in model and rewrites the whole draft.
                model.setIdCard(editable.toString());
                saveModel();
            }
        });

        // The picker's starting date is read once, when the listeners are set up, and not each
        // time the dialog opens.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(FaceSignActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the + 1. For example, month index 0 and
                        // day 5 give a value ending in -1-5.
                        start_txt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        startDate.setText(start_txt);
                        model.setIdCardValidityPeriod(start_txt);
                        saveModel();
                    }
                }, year, month, day).show();
            }
        });
        sign1Idaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                model.setIdCardAddress(editable.toString());
                saveModel();
            }
        });
    }

    /**
     * For requests 100 and 101, the first picked path is shown straight from its local URI and
     * stored in model as a path without "http", which marks it for upload in sumbit. Request 110
     * rebuilds the co-repayer rows from the stored draft.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                // Chosen paths come back under the picker's SELECTED_PHOTOS extra, and only the
                // first one is used.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos.size() > 0) {
                    select1.setImageURI(Uri.parse(photos.get(0)));
                    model.getIdBackImg().setUrl(photos.get(0));
                    saveModel();

                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos.size() > 0) {
                    select2.setImageURI(Uri.parse(photos.get(0)));
                    model.getIdFrontImg().setUrl(photos.get(0));
                    saveModel();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 110) {
            // The result intent is not read. model is replaced by the draft stored under the same
            // key, so co-repayer changes reach this screen only through that draft.
            String content = (String) SharedPreferencesUtils.get(FaceSignActivity.this, "face" +model.getProjectId(), "");

            Gson g = new Gson();
            model = g.fromJson(String.valueOf(content), VideoFaceBean.class);
            viewToadd.removeAllViews();
            if (model.getLenderList() != null && model.getLenderList().size() > 0) {
                for (int i = 0; i < model.getLenderList().size(); i++) {
                    View prj_view = getLayoutInflater().inflate(R.layout.addperson, null);
                    TextView dateTextView = (TextView) prj_view.findViewById(R.id.sign1_addperson1);
                    dateTextView.setText((model.getLenderList().get(i).lenderName != null) ? model.getLenderList().get(i).lenderName : "");
                    final int finalI = i;
                    prj_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(FaceSignActivity.this, AddRepaidPersonActivity.class)
                                            .putExtra("shenfenId", model.getLenderList().get(finalI).getIdCard())
                                            .putExtra("projectId",model.getProjectId())
                                    , 110);
                        }
                    });
                    viewToadd.addView(prj_view);
                }
            }
            // Here the add button follows the number of rows actually built, using the same
            // threshold of two as in initData.
            if (viewToadd.getChildCount() >= 2) {
                benAddperson.setVisibility(View.GONE);
            } else {
                benAddperson.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Position 0 is a prompt, so the product at index i appears at position i + 1. The listener is
     * attached after the adapter is set.
     */
    private void initSpiner1() {
        // 数据
        ArrayList<String> data = new ArrayList<String>();
        data.add("请选择贷款产品");
        for (int i = 0; i < loanProductList.size(); i++) {
            data.add(loanProductList.get(i).getProductName());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spiner_item, R.id.spiner_item_text, data);
        spin1.setAdapter(adapter);
        spin1.setOnItemSelectedListener(new MyspinnerListener());

    }

    /**
     * Choosing a product stores its type in model. Choosing the prompt at position 0 keeps the
     * previous type, but the draft is still saved.
     */
    class MyspinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            parent.getItemAtPosition(position).toString();
            if (position > 0) {
                model.setLoanProductType(loanProductList.get(position-1).getProductType());
            }
            saveModel();
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            System.out.println("nothingSelect");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
