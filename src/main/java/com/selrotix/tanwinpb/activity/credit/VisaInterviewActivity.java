/*
 * Collects photos for 21 credit-material groups, uploads them group by group, and then submits
 * them together with work and family data saved earlier under projectId-based keys. Each group N
 * has a grid RecyclerView, an adapter and a path list pashArrayN. An add tap stores the group's
 * zero-based index in photoPosition and opens a camera/album dialog; onActivityResult then appends
 * the new file path to the list for that index. On submit, updateFiles walks the lists in a fixed
 * order, compressing and uploading each non-empty one and storing the returned URLs in allJson
 * under one key per step; getAllData then reads the saved beans and sends everything in a single
 * request.
 */
package com.selrotix.tanwinpb.activity.credit;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.TriplexRowPhotosSelectRvAdapter;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.CreditMaterialBean;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.bean.VisaInterviewBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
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
import org.json.JSONException;
import org.json.JSONObject;

public class VisaInterviewActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {

    /**
     * Grid for group 1. Each recyclerN shows pashArrayN through rvAdapterN, and its add and delete
     * taps set photoPosition to N-1.
     */
    @BindView(R.id.recycler_view1)
    RecyclerView recycler1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler3;
    @BindView(R.id.recycler_view4)
    RecyclerView recycler4;
    @BindView(R.id.recycler_view5)
    RecyclerView recycler5;
    @BindView(R.id.recycler_view6)
    RecyclerView recycler6;
    @BindView(R.id.recycler_view7)
    RecyclerView recycler7;
    @BindView(R.id.recycler_view8)
    RecyclerView recycler8;
    @BindView(R.id.recycler_view9)
    RecyclerView recycler9;
    @BindView(R.id.recycler_view10)
    RecyclerView recycler10;
    @BindView(R.id.recycler_view11)
    RecyclerView recycler11;
    @BindView(R.id.recycler_view12)
    RecyclerView recycler12;
    @BindView(R.id.recycler_view13)
    RecyclerView recycler13;
    @BindView(R.id.recycler_view14)
    RecyclerView recycler14;
    @BindView(R.id.recycler_view15)
    RecyclerView recycler15;
    @BindView(R.id.recycler_view16)
    RecyclerView recycler16;
    @BindView(R.id.recycler_view17)
    RecyclerView recycler17;
    @BindView(R.id.recycler_view18)
    RecyclerView recycler18;
    @BindView(R.id.recycler_view19)
    RecyclerView recycler19;
    @BindView(R.id.recycler_view20)
    RecyclerView recycler20;
    @BindView(R.id.recycler_view21)
    RecyclerView recycler21;
    /**
     * Starts the upload-and-submit chain. It is disabled when tapped and re-enabled when
     * compression, an upload or the final submit fails.
     */
    @BindView(R.id.submit_iv)
    TextView submit_iv;
    /**
     * An image view, not a text view; tapping it finishes the activity without uploading or
     * submitting anything.
     */
    @BindView(R.id.tv_up)
    ImageView tvUp;
    //请求码
    private int CAMERA_RESULT = 100;
    /**
     * Request code for the album pick. It and CAMERA_RESULT (100) choose the branch taken in
     * onActivityResult; both also require RESULT_OK.
     */
    private int CHOOSE_PHOTO = 200;
    /**
     * Tag given to the photo dialog and handed back in onClick, where it selects the photo branch.
     * As the string "11" it also names the fragment when the dialog is shown.
     */
    private final int TAG_PHOTODIALOG = 11;
    private final int TAG_VIDEODIALOG = 12;
    private String projectId;
    private boolean visaState = true;

    /**
     * Read from the isHaveSpouse intent extra, false when the extra is absent, and passed
     * unchanged into the submit request.
     */
    private boolean isHaveSpouse;
    /**
     * Created once in initPhotoBottompop and reused for all 21 groups. The group a choice belongs
     * to comes from photoPosition, not from the dialog.
     */
    private BottomPopDialog photodialog;

    private BottomPopBean photoBean;
    private BottomPopDialog videodialog;
    private BottomPopBean videoBean;
    //照片存放路径
    private File photoFile;

    private CreditMaterialBean.WorkInformationBean workInformationBean;
    private CreditMaterialBean.FamilyIncomeBean familyIncomeBean;
    //当前添加照片的分组
    private int photoPosition = 0;

    /**
     * pashArrayN holds local file paths for group N in the order they were added. Delete removes
     * by adapter position, so the list and the adapter must stay in step; setPhotos is called
     * after every change to keep them so.
     */
    private ArrayList<String> pashArray1 = new ArrayList<>();
    private ArrayList<String> pashArray2 = new ArrayList<>();
    private ArrayList<String> pashArray3 = new ArrayList<>();
    private ArrayList<String> pashArray4 = new ArrayList<>();
    private ArrayList<String> pashArray5 = new ArrayList<>();
    private ArrayList<String> pashArray6 = new ArrayList<>();
    private ArrayList<String> pashArray7 = new ArrayList<>();
    private ArrayList<String> pashArray8 = new ArrayList<>();
    private ArrayList<String> pashArray9 = new ArrayList<>();
    private ArrayList<String> pashArray10 = new ArrayList<>();
    private ArrayList<String> pashArray11 = new ArrayList<>();
    private ArrayList<String> pashArray12 = new ArrayList<>();
    private ArrayList<String> pashArray13 = new ArrayList<>();
    private ArrayList<String> pashArray14 = new ArrayList<>();
    private ArrayList<String> pashArray15 = new ArrayList<>();
    private ArrayList<String> pashArray16 = new ArrayList<>();
    private ArrayList<String> pashArray17 = new ArrayList<>();
    private ArrayList<String> pashArray18 = new ArrayList<>();
    private ArrayList<String> pashArray19 = new ArrayList<>();
    private ArrayList<String> pashArray20 = new ArrayList<>();
    private ArrayList<String> pashArray21 = new ArrayList<>();

    /**
     * One adapter per group. Each add or delete passes it the whole path list again rather than a
     * single change.
     */
    private TriplexRowPhotosSelectRvAdapter rvAdapter1;
    private TriplexRowPhotosSelectRvAdapter rvAdapter2;
    private TriplexRowPhotosSelectRvAdapter rvAdapter3;
    private TriplexRowPhotosSelectRvAdapter rvAdapter4;
    private TriplexRowPhotosSelectRvAdapter rvAdapter5;
    private TriplexRowPhotosSelectRvAdapter rvAdapter6;
    private TriplexRowPhotosSelectRvAdapter rvAdapter7;
    private TriplexRowPhotosSelectRvAdapter rvAdapter8;
    private TriplexRowPhotosSelectRvAdapter rvAdapter9;
    private TriplexRowPhotosSelectRvAdapter rvAdapter10;
    private TriplexRowPhotosSelectRvAdapter rvAdapter11;
    private TriplexRowPhotosSelectRvAdapter rvAdapter12;
    private TriplexRowPhotosSelectRvAdapter rvAdapter13;
    private TriplexRowPhotosSelectRvAdapter rvAdapter14;
    private TriplexRowPhotosSelectRvAdapter rvAdapter15;
    private TriplexRowPhotosSelectRvAdapter rvAdapter16;
    private TriplexRowPhotosSelectRvAdapter rvAdapter17;
    private TriplexRowPhotosSelectRvAdapter rvAdapter18;
    private TriplexRowPhotosSelectRvAdapter rvAdapter19;
    private TriplexRowPhotosSelectRvAdapter rvAdapter20;
    private TriplexRowPhotosSelectRvAdapter rvAdapter21;
    /**
     * Each fN starts as an empty array and is put into allJson on submit as the default value for
     * one key. The key is replaced by a URL array only when that group's upload succeeds, so a
     * group without photos is sent as an empty array.
     */
    private JSONArray f1 = new JSONArray();
    private JSONArray f2 = new JSONArray();
    private JSONArray f3 = new JSONArray();
    private JSONArray f4 = new JSONArray();
    private JSONArray f5 = new JSONArray();
    private JSONArray f6 = new JSONArray();
    private JSONArray f7 = new JSONArray();
    private JSONArray f8 = new JSONArray();
    private JSONArray f9 = new JSONArray();
    private JSONArray f10 = new JSONArray();
    private JSONArray f11 = new JSONArray();
    private JSONArray f12 = new JSONArray();
    private JSONArray f13 = new JSONArray();
    private JSONArray f14 = new JSONArray();
    private JSONArray f15 = new JSONArray();
    private JSONArray f16 = new JSONArray();
    private JSONArray f17 = new JSONArray();
    private JSONArray f18 = new JSONArray();
    private JSONArray f19 = new JSONArray();
    private JSONArray f20 = new JSONArray();
    private JSONArray f21 = new JSONArray();
    /**
     * Created anew on every submit tap. Maps keys f1 to f21 to JSON arrays of uploaded URLs and is
     * sent whole with the final request.
     */
    private JSONObject allJson;
    /**
     * Path lists in upload order, rebuilt on every submit tap. Entry i pairs with jsonKey[i], so
     * its URLs are stored under that key.
     */
    private ArrayList<List<String>> allData;
    /**
     * Key for each upload step. Step i stores its URLs under jsonKey[i], which is "f" followed by
     * i + 1; for example, step 15 uses "f16".
     */
    private String[] jsonKey = new String[]{"f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9", "f10", "f11", "f12", "f13", "f14", "f15", "f16", "f17", "f18", "f19", "f20", "f21"};
    /**
     * Current step in allData and jsonKey. Reset to 0 on each submit and advanced by one after
     * each skipped or uploaded group.
     */
    private int recursion = 0;

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa_interview;
    }

    @Override
    protected void initView() {
        // projectId prefixes the saved-data keys and identifies the project in both requests. If
        // the extra is missing it is null, and string concatenation turns it into the text null
        // inside those keys.
        projectId = getIntent().getStringExtra("projectId");
        isHaveSpouse = getIntent().getBooleanExtra("isHaveSpouse", false);
        initTitleLayout();
        // Starts the lackMaterials request; its response is handled without touching the photo
        // grids set up below.
        initData();
        // photoBean must exist before initPhotoBottompop hands it to the dialog, so initPhotoData
        // has to run first.
        initPhotoData();
        initPhotoBottompop();
        initSubmitButton();
        initGridView1();
        initGridView2();
        initGridView3();
        initGridView4();
        initGridView5();
        initGridView6();
        initGridView7();
        initGridView8();
        initGridView9();
        initGridView10();
        initGridView11();
        initGridView12();
        initGridView13();
        initGridView14();
        initGridView15();
        initGridView16();
        initGridView17();
        initGridView18();
        initGridView19();
        initGridView20();
        initGridView21();
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSubmitButton() {
        submit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot start a parallel chain over the same
                // recursion index and allJson.
                submit_iv.setEnabled(false);
                recursion = 0;
                // Upload order differs from group numbering. Steps 0 to 6 are groups 1 to 7; steps
                // 7 to 20 are groups 11, 12, 8, 9, 14, 19, 20, 21, 10, 13, 15, 16, 17, 18. For
                // example, step 7 is pashArray11, so its URLs end up under jsonKey[7], which is
                // "f8".
                allData = new ArrayList<>();
                allData.add(pashArray1);
                allData.add(pashArray2);
                allData.add(pashArray3);
                allData.add(pashArray4);
                allData.add(pashArray5);
                allData.add(pashArray6);
                allData.add(pashArray7);
                allData.add(pashArray11);
                allData.add(pashArray12);
                allData.add(pashArray8);
                allData.add(pashArray9);
                allData.add(pashArray14);
                allData.add(pashArray19);
                allData.add(pashArray20);
                allData.add(pashArray21);
                allData.add(pashArray10);
                allData.add(pashArray13);
                allData.add(pashArray15);
                allData.add(pashArray16);
                allData.add(pashArray17);
                allData.add(pashArray18);
                try {
                    // Puts an empty array under every key in the same order as allData (for
                    // example "f8" gets f11 and "f10" gets f8), so each key exists even when its
                    // group is skipped.
                    allJson = new JSONObject();
                    allJson.put("f1", f1);
                    allJson.put("f2", f2);
                    allJson.put("f3", f3);
                    allJson.put("f4", f4);
                    allJson.put("f5", f5);
                    allJson.put("f6", f6);
                    allJson.put("f7", f7);
                    allJson.put("f8", f11);
                    allJson.put("f9", f12);
                    allJson.put("f10", f8);
                    allJson.put("f11", f9);
                    allJson.put("f12", f14);
                    allJson.put("f13", f19);
                    allJson.put("f14", f20);
                    allJson.put("f15", f21);
                    allJson.put("f16", f10);
                    allJson.put("f17", f13);
                    allJson.put("f18", f15);
                    allJson.put("f19", f16);
                    allJson.put("f20", f17);
                    allJson.put("f21", f18);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Starts at step 0. Later steps run from callbacks, so this call returns before
                // any upload has finished.
                updateFiles();
            }
        });


    }

    /**
     * Handles one step per call. While recursion is below allData.size() (21), an empty list
     * advances at once, and a non-empty one is compressed and uploaded asynchronously, with the
     * upload's onNext calling back into this method. Once recursion reaches the size, submit runs.
     * A run of empty groups recurses directly, at most 21 calls deep. Example: if only groups 1
     * and 10 have photos, step 0 uploads, steps 1 to 14 are skipped, step 15 (group 10, key "f16")
     * uploads, steps 16 to 20 are skipped, and submit follows.
     */
    private void updateFiles() {
        if (recursion < allData.size()) {
            if (allData.get(recursion).size() > 0) {
                // pd is the progress dialog field inherited from HttpActivity. A new dialog is
                // created and shown for each non-empty step, and the compress callback closes it.
                pd = CustomProgressDialog.createDialog(VisaInterviewActivity.this);
                pd.show();
                // Turns the step's paths into File objects in list order so Tiny can compress them
                // as one batch.
                File[] files = new File[allData.get(recursion).size()];
                for (int i = 0; i < allData.get(recursion).size(); i++) {
                    File file = new File(allData.get(recursion).get(i));
                    files[i] = file;
                }
                // Default compression options. The callback's outfile array holds the compressed
                // copies, and those copies, not the original files, are uploaded.
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                       // The dialog is dismissed before the upload starts, so no progress dialog
                       // is showing while the network request runs. A failed compression stops the chain.
                       pd.dismiss();
                        if (!isSuccess || outfile == null) {
                            submit_iv.setEnabled(true);
                            return;
                        }
                        // Uploads all compressed files of this step in one request; the response
                        // lists one URL per uploaded file.
                        HttpManager.getInstance().uploadFiles(outfile)
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                                    @Override
                                    public void onNext(UploadFilesBean uploadFilesBean) {
                                        // Builds the URL array in the order the response lists the
                                        // files. It replaces the empty default stored under this
                                        // step's key.
                                        JSONArray jsonArray = new JSONArray();
                                        for (int i = 0; i < uploadFilesBean.getList().size(); i++) {
                                            jsonArray.put(uploadFilesBean.getList().get(i).getUrl());
                                        }
                                        try {
                                            // recursion still holds this step's index here because
                                            // it is advanced only after the put.
                                            allJson.put(jsonKey[recursion], jsonArray);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        recursion++;
                                        updateFiles();
                                    }
                                    // Stops the chain at this step. The next tap restarts at step
                                    // 0 with a new allJson, so groups that were already uploaded
                                    // are uploaded again.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        pd.dismiss();
                                        submit_iv.setEnabled(true);
                                    }
                                }, VisaInterviewActivity.this, VisaInterviewActivity.this));
                    }
                });
            } else {
                recursion++;
                updateFiles();
            }
        } else {
            // All steps are done. allJson now holds URL arrays for the uploaded groups and empty
            // arrays for the others.
            submit(visaState, allJson);
        }

    }

    private void submit(boolean state, JSONObject allJson) {
        // Hands allJson on to getAllData, which reads the saved beans and performs the request.
        getAllData(allJson);
    }

    /**
     * Reads the work and family beans, stored as JSON under projectId + "creditWorkInfo" and projectId
     * + "creditFamily". If a key is missing, the stored string is empty, Gson returns null, and
     * the getter calls below then throw.
     */
    private void getAllData(final JSONObject allJson) {
        Gson gson = new Gson();
        workInformationBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, projectId + "creditWorkInfo", "")), CreditMaterialBean.WorkInformationBean.class);
        familyIncomeBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, projectId + "creditFamily", "")), CreditMaterialBean.FamilyIncomeBean.class);

        // Work fields are passed before family fields. Values joined with "" become strings the
        // way String.valueOf would convert them, so 3 becomes "3" and a null object becomes
        // "null". Booleans are sent as "1" for true and "0" for false.
        projectCreditMaterialSubmit(getIntent().getStringExtra("projectId"),
                workInformationBean.getIdCard(),
                workInformationBean.getCard_holder(),
                workInformationBean.getCard_number(),
                workInformationBean.getOpening_bank(),
                workInformationBean.getCompany(),
                workInformationBean.getPost(),
                workInformationBean.getCompanyAddress(),
                workInformationBean.getFamilyAddress(),
                workInformationBean.getDomicileProvince() + "",
                workInformationBean.getDomicileCity() + "",
                workInformationBean.getDomicileArea() + "",
                workInformationBean.getMartalStatus() + "",
                workInformationBean.isDownPayment() ? "1" : "0",
                familyIncomeBean.getWage(),
                familyIncomeBean.getOrderIncome(),
                familyIncomeBean.getFamilyIncome(),
                familyIncomeBean.getFamilyDebt(),
                familyIncomeBean.getExternalGuarantee(),
                familyIncomeBean.getRepaymentMonth(),
                familyIncomeBean.getHouseSituation() + "",
                familyIncomeBean.getHouseValue(),
                familyIncomeBean.isHasCar() ? "1" : "0",
                familyIncomeBean.getCarBuyYear(),
                familyIncomeBean.getCarPrice(),
                familyIncomeBean.getCarLoanBalance(),
                familyIncomeBean.getMateName(),
                familyIncomeBean.getMateIdCard(),
                familyIncomeBean.getMateCompany(),
                familyIncomeBean.getMatePost(),
                familyIncomeBean.getMateWage(),
                isHaveSpouse, allJson
        );
    }

    /**
     * Sends one request with projectId, the work and family fields, the spouse flag and allJson.
     * HttpManager takes its values by position, so the order of arguments in the call below must
     * match that method's parameter order.
     */
    private void projectCreditMaterialSubmit(String projectId, String idCard,
                                             String cardAccount,
                                             String cardNumber,
                                             String cardOpenBank,
                                             String company,
                                             String post,
                                             String companyAddress,
                                             String familyAddress,
                                             String domicileProvince,
                                             String domicileCity,
                                             String domicileArea,
                                             String martalStatus,
                                             String downPayment,
                                             String wage,
                                             String orderIncome,
                                             String familyIncome,
                                             String familyDebt,
                                             String externalGuarantee,
                                             String repaymentMonth,
                                             String houseSituation,
                                             String houseValue,
                                             String hasCar,
                                             String carBuyYear,
                                             String carPrice,
                                             String carLoanBalance,
                                             String mateName,
                                             String mateIdCard,
                                             String mateCompany,
                                             String matePost,
                                             String mateWage,
                                             boolean isHaveSpouse, JSONObject allJson) {
        HttpManager.getInstance().projectCreditMaterialSubmit(projectId, idCard,
                company, post, companyAddress, familyAddress, domicileProvince, domicileCity, domicileArea, martalStatus, downPayment, wage, orderIncome, familyIncome, familyDebt,
                externalGuarantee, repaymentMonth, houseSituation, houseValue, hasCar, carBuyYear, carPrice, carLoanBalance, mateName, mateIdCard, mateCompany, matePost, mateWage, isHaveSpouse, allJson)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Code 0 is success. The saved work and family JSON is overwritten with
                        // empty strings, RefreshData is posted to EventBus subscribers, and this
                        // activity and the two earlier credit screens are finished. The submit
                        // button is not re-enabled on this path.
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(VisaInterviewActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            SharedPreferencesUtils.put(VisaInterviewActivity.this, projectId + "creditWorkInfo", "");
                            SharedPreferencesUtils.put(VisaInterviewActivity.this, projectId + "creditFamily", "");
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(VisaInterviewActivity.class);
                            AppManager.finishActivity(CreditFamilyIncomeActivity.class);
                            AppManager.finishActivity(CreditWorkInformationActivity.class);
                        } else {
                            // Any other code shows the server's message and re-enables submit. The
                            // uploaded URLs in allJson are not kept for a retry, because the next
                            // tap rebuilds allJson and uploads every group again.
                            Toast.makeText(VisaInterviewActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            submit_iv.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request re-enables submit; as with a non-zero code, a retry
                        // starts the whole upload chain from step 0.
                        submit_iv.setEnabled(true);
                    }
                }, this, VisaInterviewActivity.this));
    }

    /**
     * 标题栏初始化
     */
    private void initTitleLayout() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("征信材料");
    }

    /**
     * Sets up group 1 at index 0; initGridView2 to initGridView21 repeat this for group N at index
     * N-1. Scrolling is turned off on both the grid's layout manager and its nested scrolling.
     * Group 1 is uploaded at step 0 under key "f1".
     */
    private void initGridView1() {
        rvAdapter1 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler1.setLayoutManager(gridLayoutManager);

        recycler1.setAdapter(rvAdapter1);
        recycler1.setNestedScrollingEnabled(false);
        rvAdapter1.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                // Must be set before takePhotos. The camera or album result arrives later in
                // onActivityResult, which reads this value to choose the list.
                photoPosition = 0;
                takePhotos();
            }
        });
        rvAdapter1.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 0;
                // position must be a valid index into pashArray1, since ArrayList.remove(int)
                // throws otherwise. The whole list is then pushed back to the adapter.
                pashArray1.remove(position);
                rvAdapter1.setPhotos(pashArray1);
            }
        });
    }

    /**
     * Group 2 at index 1, with the same wiring as group 1. Uploaded at step 1 under "f2".
     */
    private void initGridView2() {
        rvAdapter2 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler2.setLayoutManager(gridLayoutManager);
        recycler2.setAdapter(rvAdapter2);
        recycler2.setNestedScrollingEnabled(false);
        rvAdapter2.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 1;
                takePhotos();
            }
        });
        rvAdapter2.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 1;
                pashArray2.remove(position);
                rvAdapter2.setPhotos(pashArray2);
            }
        });
    }

    /**
     * Group 3 at index 2. Uploaded at step 2 under "f3".
     */
    private void initGridView3() {
        rvAdapter3 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler3.setLayoutManager(gridLayoutManager);

        recycler3.setAdapter(rvAdapter3);
        recycler3.setNestedScrollingEnabled(false);
        rvAdapter3.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 2;
                takePhotos();
            }
        });
        rvAdapter3.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 2;
                pashArray3.remove(position);
                rvAdapter3.setPhotos(pashArray3);
            }
        });
    }

    /**
     * Group 4 at index 3. Uploaded at step 3 under "f4".
     */
    private void initGridView4() {
        rvAdapter4 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler4.setLayoutManager(gridLayoutManager);
        recycler4.setAdapter(rvAdapter4);
        recycler4.setNestedScrollingEnabled(false);
        rvAdapter4.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 3;
                takePhotos();
            }
        });
        rvAdapter4.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 3;
                pashArray4.remove(position);
                rvAdapter4.setPhotos(pashArray4);
            }
        });
    }

    /**
     * Group 5 at index 4. Uploaded at step 4 under "f5".
     */
    private void initGridView5() {
        rvAdapter5 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler5.setLayoutManager(gridLayoutManager);
        recycler5.setAdapter(rvAdapter5);
        recycler5.setNestedScrollingEnabled(false);
        rvAdapter5.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 4;
                takePhotos();
            }
        });
        rvAdapter5.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 4;
                pashArray5.remove(position);
                rvAdapter5.setPhotos(pashArray5);
            }
        });
    }

    /**
     * Group 6 at index 5. Uploaded at step 5 under "f6".
     */
    private void initGridView6() {
        rvAdapter6 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler6.setLayoutManager(gridLayoutManager);
        recycler6.setAdapter(rvAdapter6);
        recycler6.setNestedScrollingEnabled(false);
        rvAdapter6.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 5;
                takePhotos();
            }
        });
        rvAdapter6.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 5;
                pashArray6.remove(position);
                rvAdapter6.setPhotos(pashArray6);
            }
        });
    }

    /**
     * Group 7 at index 6. Uploaded at step 6 under "f7"; it is the last group whose step and key
     * match its own number.
     */
    private void initGridView7() {
        rvAdapter7 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler7.setLayoutManager(gridLayoutManager);
        recycler7.setAdapter(rvAdapter7);
        recycler7.setNestedScrollingEnabled(false);
        rvAdapter7.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 6;
                takePhotos();
            }
        });
        rvAdapter7.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 6;
                pashArray7.remove(position);
                rvAdapter7.setPhotos(pashArray7);
            }
        });
    }

    /**
     * Group 8 at index 7. In upload order it is step 9, so its URLs are stored under "f10", not
     * "f8".
     */
    private void initGridView8() {
        rvAdapter8 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler8.setLayoutManager(gridLayoutManager);
        recycler8.setAdapter(rvAdapter8);
        recycler8.setNestedScrollingEnabled(false);
        rvAdapter8.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 7;
                takePhotos();
            }
        });
        rvAdapter8.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 7;
                pashArray8.remove(position);
                rvAdapter8.setPhotos(pashArray8);
            }
        });
    }

    /**
     * Group 9 at index 8. Uploaded at step 10 under "f11".
     */
    private void initGridView9() {
        rvAdapter9 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler9.setLayoutManager(gridLayoutManager);
        recycler9.setAdapter(rvAdapter9);
        recycler9.setNestedScrollingEnabled(false);
        rvAdapter9.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 8;
                takePhotos();
            }
        });
        rvAdapter9.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 8;
                pashArray9.remove(position);
                rvAdapter9.setPhotos(pashArray9);
            }
        });
    }

    /**
     * Group 10 at index 9. Uploaded at step 15 under "f16".
     */
    private void initGridView10() {
        rvAdapter10 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler10.setLayoutManager(gridLayoutManager);
        recycler10.setAdapter(rvAdapter10);
        recycler10.setNestedScrollingEnabled(false);
        rvAdapter10.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 9;
                takePhotos();
            }
        });
        rvAdapter10.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 9;
                pashArray10.remove(position);
                rvAdapter10.setPhotos(pashArray10);
            }
        });
    }

    /**
     * Group 11 at index 10. Uploaded at step 7, so its URLs are stored under "f8".
     */
    private void initGridView11() {
        rvAdapter11 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler11.setLayoutManager(gridLayoutManager);
        recycler11.setAdapter(rvAdapter11);
        recycler11.setNestedScrollingEnabled(false);
        rvAdapter11.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 10;
                takePhotos();
            }
        });
        rvAdapter11.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 10;
                pashArray11.remove(position);
                rvAdapter11.setPhotos(pashArray11);
            }
        });
    }

    /**
     * Group 12 at index 11. Uploaded at step 8 under "f9".
     */
    private void initGridView12() {
        rvAdapter12 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler12.setLayoutManager(gridLayoutManager);
        recycler12.setAdapter(rvAdapter12);
        recycler12.setNestedScrollingEnabled(false);
        rvAdapter12.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 11;
                takePhotos();
            }
        });
        rvAdapter12.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 11;
                pashArray12.remove(position);
                rvAdapter12.setPhotos(pashArray12);
            }
        });
    }

    /**
     * Group 13 at index 12. Uploaded at step 16 under "f17".
     */
    private void initGridView13() {
        rvAdapter13 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler13.setLayoutManager(gridLayoutManager);
        recycler13.setAdapter(rvAdapter13);
        recycler13.setNestedScrollingEnabled(false);
        rvAdapter13.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 12;
                takePhotos();
            }
        });
        rvAdapter13.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 12;
                pashArray13.remove(position);
                rvAdapter13.setPhotos(pashArray13);
            }
        });
    }

    /**
     * Group 14 at index 13. Uploaded at step 11 under "f12".
     */
    private void initGridView14() {
        rvAdapter14 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler14.setLayoutManager(gridLayoutManager);
        recycler14.setAdapter(rvAdapter14);
        recycler14.setNestedScrollingEnabled(false);
        rvAdapter14.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 13;
                takePhotos();
            }
        });
        rvAdapter14.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 13;
                pashArray14.remove(position);
                rvAdapter14.setPhotos(pashArray14);
            }
        });
    }

    /**
     * Group 15 at index 14. Uploaded at step 17 under "f18".
     */
    private void initGridView15() {
        rvAdapter15 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler15.setLayoutManager(gridLayoutManager);
        recycler15.setAdapter(rvAdapter15);
        recycler15.setNestedScrollingEnabled(false);
        rvAdapter15.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 14;
                takePhotos();
            }
        });
        rvAdapter15.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 14;
                pashArray15.remove(position);
                rvAdapter15.setPhotos(pashArray15);
            }
        });
    }

    /**
     * Group 16 at index 15. Uploaded at step 18 under "f19".
     */
    private void initGridView16() {
        rvAdapter16 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler16.setLayoutManager(gridLayoutManager);
        recycler16.setAdapter(rvAdapter16);
        recycler16.setNestedScrollingEnabled(false);
        rvAdapter16.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 15;
                takePhotos();
            }
        });
        rvAdapter16.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 15;
                pashArray16.remove(position);
                rvAdapter16.setPhotos(pashArray16);
            }
        });
    }

    /**
     * Group 17 at index 16. Uploaded at step 19 under "f20".
     */
    private void initGridView17() {
        rvAdapter17 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler17.setLayoutManager(gridLayoutManager);
        recycler17.setAdapter(rvAdapter17);
        recycler17.setNestedScrollingEnabled(false);
        rvAdapter17.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 16;
                takePhotos();
            }
        });
        rvAdapter17.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 16;
                pashArray17.remove(position);
                rvAdapter17.setPhotos(pashArray17);
            }
        });
    }

    /**
     * Group 18 at index 17. Uploaded last, at step 20, under "f21".
     */
    private void initGridView18() {
        rvAdapter18 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler18.setLayoutManager(gridLayoutManager);
        recycler18.setAdapter(rvAdapter18);
        recycler18.setNestedScrollingEnabled(false);
        rvAdapter18.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 17;
                takePhotos();
            }
        });
        rvAdapter18.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 17;
                pashArray18.remove(position);
                rvAdapter18.setPhotos(pashArray18);
            }
        });
    }

    /**
     * Group 19 at index 18. Uploaded at step 12 under "f13".
     */
    private void initGridView19() {
        rvAdapter19 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler19.setLayoutManager(gridLayoutManager);
        recycler19.setAdapter(rvAdapter19);
        recycler19.setNestedScrollingEnabled(false);
        rvAdapter19.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 18;
                takePhotos();
            }
        });
        rvAdapter19.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 18;
                pashArray19.remove(position);
                rvAdapter19.setPhotos(pashArray19);
            }
        });
    }

    /**
     * Group 20 at index 19. Uploaded at step 13 under "f14".
     */
    private void initGridView20() {
        rvAdapter20 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler20.setLayoutManager(gridLayoutManager);
        recycler20.setAdapter(rvAdapter20);
        recycler20.setNestedScrollingEnabled(false);
        rvAdapter20.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 19;
                takePhotos();
            }
        });
        rvAdapter20.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 19;
                pashArray20.remove(position);
                rvAdapter20.setPhotos(pashArray20);
            }
        });
    }

    /**
     * Group 21 at index 20, the highest index onActivityResult accepts. Uploaded at step 14 under
     * "f15".
     */
    private void initGridView21() {
        rvAdapter21 = new TriplexRowPhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);//设置每行放置3个view，也可以不设置，数值为1
        gridLayoutManager.setScrollEnabled(false);
        recycler21.setLayoutManager(gridLayoutManager);
        recycler21.setAdapter(rvAdapter21);
        recycler21.setNestedScrollingEnabled(false);
        rvAdapter21.setAddPhotosListener(new TriplexRowPhotosSelectRvAdapter.AddPhotosListener() {
            @Override
            public void addPhotos() {
                photoPosition = 20;
                takePhotos();
            }
        });
        rvAdapter21.setDeletePhotosListener(new TriplexRowPhotosSelectRvAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position) {
                photoPosition = 20;
                pashArray21.remove(position);
                rvAdapter21.setPhotos(pashArray21);
            }
        });
    }

    /**
     * Saves the pending camera file path and the group index, which otherwise exist only in
     * fields. Without them, a camera result delivered after the activity is recreated would have
     * no file, or would go to group 1 because photoPosition resets to 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No path is saved before the first camera launch, because photoFile is still null then.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putInt("photoPosition", photoPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // photoFile keeps its current value when no path was saved.
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        // Falls back to the current value when the key is missing from the bundle.
        photoPosition = savedInstanceState.getInt("photoPosition", photoPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            // Relies on photoFile set by toCamera, which is restored from the saved instance state
            // if the activity was recreated while the camera was open.
            String path = photoFile.getPath();
            // photoPosition 0 to 20 maps to pashArray1 to pashArray21, so index 9 adds to group
            // 10. Any other value drops the result. The path added is the file the camera wrote
            // into, not anything read from data.
            switch (photoPosition) {
                case 0:
                    pashArray1.add(path);
                    rvAdapter1.setPhotos(pashArray1);
                    break;
                case 1:
                    pashArray2.add(path);
                    rvAdapter2.setPhotos(pashArray2);
                    break;
                case 2:
                    pashArray3.add(path);
                    rvAdapter3.setPhotos(pashArray3);
                    break;
                case 3:
                    pashArray4.add(path);
                    rvAdapter4.setPhotos(pashArray4);
                    break;
                case 4:
                    pashArray5.add(path);
                    rvAdapter5.setPhotos(pashArray5);
                    break;
                case 5:
                    pashArray6.add(path);
                    rvAdapter6.setPhotos(pashArray6);
                    break;
                case 6:
                    pashArray7.add(path);
                    rvAdapter7.setPhotos(pashArray7);
                    break;
                case 7:
                    pashArray8.add(path);
                    rvAdapter8.setPhotos(pashArray8);
                    break;
                case 8:
                    pashArray9.add(path);
                    rvAdapter9.setPhotos(pashArray9);
                    break;
                case 9:
                    pashArray10.add(path);
                    rvAdapter10.setPhotos(pashArray10);
                    break;
                case 10:
                    pashArray11.add(path);
                    rvAdapter11.setPhotos(pashArray11);
                    break;
                case 11:
                    pashArray12.add(path);
                    rvAdapter12.setPhotos(pashArray12);
                    break;
                case 12:
                    pashArray13.add(path);
                    rvAdapter13.setPhotos(pashArray13);
                    break;
                case 13:
                    pashArray14.add(path);
                    rvAdapter14.setPhotos(pashArray14);
                    break;
                case 14:
                    pashArray15.add(path);
                    rvAdapter15.setPhotos(pashArray15);
                    break;
                case 15:
                    pashArray16.add(path);
                    rvAdapter16.setPhotos(pashArray16);
                    break;
                case 16:
                    pashArray17.add(path);
                    rvAdapter17.setPhotos(pashArray17);
                    break;
                case 17:
                    pashArray18.add(path);
                    rvAdapter18.setPhotos(pashArray18);
                    break;
                case 18:
                    pashArray19.add(path);
                    rvAdapter19.setPhotos(pashArray19);
                    break;
                case 19:
                    pashArray20.add(path);
                    rvAdapter20.setPhotos(pashArray20);
                    break;
                case 20:
                    pashArray21.add(path);
                    rvAdapter21.setPhotos(pashArray21);
                    break;
                default:
                    break;
            }


        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // The picked item's content URI is turned into a file path by GetPathFromUri4kitkat:
            // getNewPath from API 19 on, getOldPath below. The result is added to the group's list
            // the same way as a camera path.
            String pash = "";
            if (Build.VERSION.SDK_INT >= 19) {
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            // Same index-to-group mapping as the camera branch above.
            switch (photoPosition) {
                case 0:
                    pashArray1.add(pash);
                    rvAdapter1.setPhotos(pashArray1);
                    break;
                case 1:
                    pashArray2.add(pash);
                    rvAdapter2.setPhotos(pashArray2);
                    break;
                case 2:
                    pashArray3.add(pash);
                    rvAdapter3.setPhotos(pashArray3);
                    break;
                case 3:
                    pashArray4.add(pash);
                    rvAdapter4.setPhotos(pashArray4);
                    break;
                case 4:
                    pashArray5.add(pash);
                    rvAdapter5.setPhotos(pashArray5);
                    break;
                case 5:
                    pashArray6.add(pash);
                    rvAdapter6.setPhotos(pashArray6);
                    break;
                case 6:
                    pashArray7.add(pash);
                    rvAdapter7.setPhotos(pashArray7);
                    break;
                case 7:
                    pashArray8.add(pash);
                    rvAdapter8.setPhotos(pashArray8);
                    break;
                case 8:
                    pashArray9.add(pash);
                    rvAdapter9.setPhotos(pashArray9);
                    break;
                case 9:
                    pashArray10.add(pash);
                    rvAdapter10.setPhotos(pashArray10);
                    break;
                case 10:
                    pashArray11.add(pash);
                    rvAdapter11.setPhotos(pashArray11);
                    break;
                case 11:
                    pashArray12.add(pash);
                    rvAdapter12.setPhotos(pashArray12);
                    break;
                case 12:
                    pashArray13.add(pash);
                    rvAdapter13.setPhotos(pashArray13);
                    break;
                case 13:
                    pashArray14.add(pash);
                    rvAdapter14.setPhotos(pashArray14);
                    break;
                case 14:
                    pashArray15.add(pash);
                    rvAdapter15.setPhotos(pashArray15);
                    break;
                case 15:
                    pashArray16.add(pash);
                    rvAdapter16.setPhotos(pashArray16);
                    break;
                case 16:
                    pashArray17.add(pash);
                    rvAdapter17.setPhotos(pashArray17);
                    break;
                case 17:
                    pashArray18.add(pash);
                    rvAdapter18.setPhotos(pashArray18);
                    break;
                case 18:
                    pashArray19.add(pash);
                    rvAdapter19.setPhotos(pashArray19);
                    break;
                case 19:
                    pashArray20.add(pash);
                    rvAdapter20.setPhotos(pashArray20);
                    break;
                case 20:
                    pashArray21.add(pash);
                    rvAdapter21.setPhotos(pashArray21);
                    break;
                default:
                    break;
            }
        }
    }


    private void initData() {
        echoCredit(projectId);//接口回显
    }

    /**
     * 接口回显
     */
    private void echoCredit(String projectId) {
        // Requests lackMaterials for this project and copies each returned entry's date and remark
        // into a list of ReviewListBean built inside onNext.
        HttpManager.getInstance().lackMaterials(projectId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<VisaInterviewBean>() {
                    @Override
                    public void onNext(VisaInterviewBean visaInterviewBean) {
                        List<VisaInterviewBean.ListBean> listBeans = visaInterviewBean.getList();
                        ArrayList<EchoCreditBean.ReviewListBean> list = new ArrayList<>();
                        for (VisaInterviewBean.ListBean bean : listBeans) {
                            EchoCreditBean.ReviewListBean reviewListBean = new EchoCreditBean.ReviewListBean();
                            reviewListBean.setDate(bean.getDate());
                            reviewListBean.setRemark(bean.getRemark());
                            list.add(reviewListBean);
                        }
                    }
                }, this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void takePhotos() {
        // isAdded keeps a quick second tap from showing the same fragment again, which the
        // fragment manager would reject for an already added fragment.
        if (!photodialog.isAdded()) {
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG + "");
        }
    }


    private void initPhotoData() {
        // Builds the dialog content: a title, a cancel label and two entries with keys 1 and 2.
        // onClick acts on the entry's position (0 for the camera entry, 1 for the album entry),
        // not on these keys.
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

    private void initPhotoBottompop() {
        // Registers this activity as the listener and TAG_PHOTODIALOG as the tag, which comes back
        // to onClick with every choice.
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }

    @Override
    public void onClick(int position, int key, String value, int tag) {
        // Routes first by dialog tag, then by entry position. Tag 0, unknown tags and unknown
        // positions do nothing.
        switch (tag) {
            case 0:
                break;
            case TAG_PHOTODIALOG:
                switch (position) {
                    case 0:
                        // Camera entry: asks for any missing permissions, or opens the camera at
                        // once when none are missing.
                        replacePhoroOrCorver();


                        break;
                    case 1:
                        // Album entry: selectFromAlbum runs through a Handler on this thread 450
                        // ms after the tap, not immediately.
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
                break;
            default:
                break;
        }
    }

    private void selectFromAlbum() {
        // Needs WRITE_EXTERNAL_STORAGE. When it is not yet granted, this call only requests it
        // with request code 1 and does not open the album.
        if (ContextCompat.checkSelfPermission(VisaInterviewActivity.this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(VisaInterviewActivity.this,
                    new String[]{Manifest.permission.
                            WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    public void replacePhoroOrCorver() {
        // The list from cameraPermissions is treated as the permissions still to request; an empty
        // list lets the camera start at once. Otherwise the list is copied into an array for
        // requestPermissions, using request code 1 as the album path does.
        NeedPermissions needPermissions = new NeedPermissions(this);
        List<String> permissions = needPermissions.cameraPermissions();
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

    public void toCamera() {
        // Creates the output file and passes it to the camera app as EXTRA_OUTPUT. From API 23 it
        // shares the file as a FileProvider content URI with read permission granted, so the
        // authority string must match the provider declared for the app. Below API 23 it passes a
        // plain file URI.
        Intent intent = new Intent();
        FileStorage fileStorage = new FileStorage();
        File file = fileStorage.createIconFile();
        Uri uri;
        if (Build.VERSION.SDK_INT >= 23) {
            uri = FileProvider.getUriForFile(this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Stored before the camera starts so onActivityResult knows which file was written, and so
        // onSaveInstanceState can keep the path if the activity is recreated meanwhile.
        photoFile = file;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);//打开相册
    }

    private boolean isNetUrl(String url) {
        boolean reault = false;
        if (url != null) {
            if ((url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("rtsp") || url.toLowerCase().startsWith("mms"))) {
                reault = true;
            }
        }
        return reault;
    }
}
