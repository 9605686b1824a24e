/*
 * Runs an enterprise qualification form: it shows echoed applicant, enterprise, bank and code
 * data, lets the user pick an address and a bank branch, collects two ID-card photos plus photos
 * for each chosen qualification type, and submits them. initView requests the echo data and builds
 * submitQualificationBean, the shared model that the photo handlers, detectionAll and the upload
 * chain all read and write. Text edits, picker choices and photo results all lead to detectionAll,
 * which sets isclick and the submit icon. Only while isclick is true does a tap on submit copy the
 * fields into the model and run uploadfile1, uploadfile2, uploadfile3, updataContract and submit,
 * each step started from the previous step's success callback. Area picker data is parsed from a
 * bundled JSON file on a worker thread and signalled back through mHandler, and the bank branch is
 * chosen through four chained requests, one per dialog tab.
 */
package com.selrotix.tanwinpb.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.QualificationCertificationAdapter;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.EchoeQualificationBean;
import com.selrotix.tanwinpb.bean.EnterpriseBankBean;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.bean.QualificationBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.bean.SubmitQualificationABean;
import com.selrotix.tanwinpb.bean.SubmitQualificationBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.FileStorage;
import com.selrotix.tanwinpb.utils.GetJsonDataUtil;
import com.selrotix.tanwinpb.utils.GetPathFromUri4kitkat;
import com.selrotix.tanwinpb.utils.JsonFileReader;
import com.selrotix.tanwinpb.utils.NeedPermissions;
import com.selrotix.tanwinpb.view.BanksChooseSelector.BanksBottomPopDialog;
import com.selrotix.tanwinpb.view.BanksChooseSelector.BanksInterface;
import com.selrotix.tanwinpb.view.BanksChooseSelector.BanksSelector;
import com.selrotix.tanwinpb.view.BanksChooseSelector.CityBank;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.CreditShowHintDialog;
import com.selrotix.tanwinpb.view.QualificationShowHintDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Taps on bound views arrive at onClick(View). The photo-source bottom dialog reports its choice
 * through the four-argument onClick, which filters on the dialog's tag.
 */
public class QualificationCertificationEnterpriseActivity extends HttpActivity implements View.OnClickListener, BottomPopDialog.ButtomDialogListener {
    /**
     * The ViewBinder fills these fields by id and nulls them again on unbind.
     */
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.submit_iv)
    ImageView submit_iv;

    @BindView(R.id.photo_background1)
    ImageView photo_background1;
    @BindView(R.id.delete1)
    ImageView delete1;
    @BindView(R.id.photo_background2)
    ImageView photo_background2;
    @BindView(R.id.delete2)
    ImageView delete2;
    @BindView(R.id.entName)
    EditText entName;
    @BindView(R.id.legalName)
    EditText legalName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.idNo)
    EditText idNo;
    @BindView(R.id.accountName)
    EditText accountName;
    @BindView(R.id.cardNo)
    EditText cardNo;
    @BindView(R.id.branch)
    EditText branch;
    @BindView(R.id.codeUsc)
    EditText codeUsc;
    @BindView(R.id.codeOrg)
    EditText codeOrg;
    @BindView(R.id.codeReg)
    EditText codeReg;

    /**
     * Comes from the "cooperation" intent extra, with 1 as the default. It is sent as the echo
     * request type and stored as the applicant type.
     */
    private int cooperation;

    /**
     * Filled one tab at a time by the bank dialog. Submit copies all four into the model only when
     * BanBranch is set, so the echoed bank values stay when the dialog was never completed.
     */
    private String BankProvince, BankCity, BankName, BanBranch;

    /**
     * Built only after the province bank list arrives. Until then it is null, and a tap on the
     * branch field does nothing.
     */
    private BanksBottomPopDialog dialog;

    private QualificationShowHintDialog showHintDialog;

    private CreditShowHintDialog creditShowHintDialog;

    /**
     * Read from the intent. Its checked entries decide which qualification sections the model and
     * the list contain.
     */
    private QualificationTypeBean qualificationTypeBean;

    /**
     * The single form model. It is replaced on every echo response and restored from saved state
     * when the activity is recreated.
     */
    private SubmitQualificationBean submitQualificationBean;

    private QualificationCertificationAdapter adapter;

    /**
     * The worker thread that parses the area file. It is created at most once.
     */
    private  Thread thread;

    /**
     * Message codes handled by mHandler. The worker thread posts MSG_LOAD_SUCCESS when parsing
     * ends.
     */
    private static final int MSG_LOAD_DATA = 0x0001;

    private static final int MSG_LOAD_SUCCESS = 0x0002;

    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Written by both initJsonData and getAddressCode from the same asset file. showPickerView
     * reads ids from it by picker index, which works only because both parses produce the same
     * order.
     */
    private JsonBean jsonBean;

    /**
     * Main-thread handler that carries the debounced delayRun check.
     */
    private Handler handler=new Handler();

    private int locationProvince;   //存储选择省市县的position
    private int locationCity;
    private int locationArea;

    //省市县地址id
    private int domicileProvince;
    private int domicileCity;
    private int domicileArea;

    /**
     * Set only when MSG_LOAD_SUCCESS is handled. Until then, taps on the address field are
     * ignored.
     */
    private boolean isLoaded = false;

    /**
     * Parallel picker lists: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the areas of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * True only while the last detectionAll run passed. The submit tap does nothing while it is
     * false.
     */
    private boolean isclick=false;

    /**
     * One bottom dialog serves both the ID-card slots and the qualification photos. mold tells
     * onActivityResult which of them receives the picture.
     */
    private BottomPopDialog photodialog;

    /**
     * Passed to the photo dialog and returned as the tag argument of onClick, so only this
     * dialog's choices start the camera or the album.
     */
    private final int TAG_PHOTODIALOG=11;

    private BottomPopBean photoBean;

    /**
     * Either "card" or "contract". It decides whether a returned picture fills an ID slot or is
     * added to a qualification entry.
     */
    private String mold;

    /**
     * Index of the qualification entry that the next camera or album result is added to.
     */
    private int parentPosition;

    /**
     * Output file for the camera. It is saved across recreation, because onActivityResult reads
     * its path.
     */
    private File photoFile;

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private int CAMERA_RESULT=100;

    private int CHOOSE_PHOTO=200;

    /**
     * Set by the add-photo callback. onActivityResult appends new paths to the end of the entry's
     * list.
     */
    private int childPosition=0;

    /**
     * Selects the ID slot that callBackShow writes: 0 for the emblem image, 1 for the portrait
     * image.
     */
    private int contPosition=0;

    /**
     * Index of the qualification entry that uploadfile3 processes next. It counts up from 0 on
     * each submit.
     */
    private int  updataPageSize=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualificationcertificationenterprise;
    }

    @Override
    protected void initView() {
        // This extra must be present. The echo callback calls getList on it without a check.
        qualificationTypeBean = getIntent().getParcelableExtra("QualificationTypeBean");
        cooperation=getIntent().getIntExtra("cooperation",1);
        // The message is handled by mHandler on the main looper after initView returns. The
        // handler then starts the parsing thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The model is created only in the echo response, or restored from the saved instance
        // state. Until then, submitQualificationBean is null, and handlers that read it (photo
        // taps, detectionAll) would throw.
        echeoData(cooperation + "");
        // The response to this request creates the bank dialog.
        getProvinceBank();
        setTitle();
        // The echo callback calls adapter.setData, so it relies on initRecycler having run by the
        // time the response arrives.
        initRecycler();
        // Address and branch become non-focusable, so a tap reaches the click listeners set next
        // instead of opening a keyboard.
        setUnclickable();
        setOnListener();
        // Address and branch get no text watcher. The picker and the bank dialog call detectionAll
        // directly after changing them.
        setTextChangedListener();
        initHintDialog();
        initSubmitHintDialog();
        // This must run before initPhotoBottompop, which builds the dialog from photoBean.
        initPhotoData();
        initPhotoBottompop();
    }

    private void setTitle() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("资质认证");
    }


    /**
     * 弹框
     */
    private void initSubmitHintDialog() {
        // A single instance is reused. showSubmitHintMessage checks isAdded before showing it.
        showHintDialog = QualificationShowHintDialog.newInstance();
    }

    /**
     * The cached lists for bank tabs 0 to 3. Each request clears its own list and refills it, and
     * onTabSelected shows them again when the user steps back to a tab.
     */
    private ArrayList<CityBank> cities1=new ArrayList<>();
    private ArrayList<CityBank> cities2=new ArrayList<>();
    private ArrayList<CityBank> cities3=new ArrayList<>();
    private ArrayList<CityBank> cities4=new ArrayList<>();

    /**
     * Builds the four-step bank chooser with the province list as its argument. A pick on one tab
     * stores the name and requests the next tab's list. For example, a pick on tab 0 sets
     * BankProvince and loads cities for it, and a pick on tab 2 sets BankName and loads branches
     * for province, city and bank.
     */
    private void initBanksBottompop(ArrayList<CityBank> cities1) {
        dialog = BanksBottomPopDialog.newInstance(this);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CityBank",cities1);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(new BanksBottomPopDialog.OnItemClickListener() {
            @Override
            public void itemClick(BanksSelector banksSelector, BanksInterface bank, int tabPosition) {
                switch (tabPosition) {
                    case 0:
                        BankProvince = bank.getCityName();
                        getCityBank(BankProvince,banksSelector);
                        break;
                    case 1:
                        BankCity = bank.getCityName();
                        getBankName(BankProvince,BankCity,banksSelector);
                        break;
                    case 2:
                        BankName = bank.getCityName();
                        getBanBranch(BankProvince,BankCity,BankName,banksSelector);
                        break;
                    case 3:
                        BanBranch = bank.getCityName();
                        // If an earlier tab's value is missing, the branch text stays as it was.
                        // The dialog is still dismissed and the form re-checked.
                        if (BankProvince != null && BankCity != null && BankName != null && BanBranch != null)
                            branch.setText(BankProvince + " " + BankCity + " " + BankName + " " + BanBranch);
                        dialog.dismissDialog();
                        detectionAll();
                        break;
                }
            }
        });
        dialog.setOnTabSelectedListener(new BanksSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BanksSelector banksSelector, BanksSelector.Tab tab) {
                // Selecting a tab shows the list cached from that tab's last response, so going
                // back does not send a new request.
                switch (tab.getIndex()) {
                    case 0:
                        banksSelector.setCities(cities1);
                        break;
                    case 1:
                        banksSelector.setCities(cities2);
                        break;
                    case 2:
                        banksSelector.setCities(cities3);
                        break;
                    case 3:
                        banksSelector.setCities(cities4);
                        break;
                }
            }

            @Override
            public void onTabReselected(BanksSelector addressSelector, BanksSelector.Tab tab) {

            }
        });
    }
    /**
     * Each response replaces cities1 and builds a new dialog instance from it.
     */
    private void getProvinceBank(){
            HttpManager.getInstance().getProvinceBank()
                    .compose(this.<EnterpriseBankBean>bindRecycler())
                    .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                        @Override
                        public void onNext(EnterpriseBankBean bean) {
                            cities1.clear();
                            // Each returned name is wrapped in a CityBank. An empty list gives an
                            // empty first tab.
                            for (int i=0;i<bean.getList().size();i++){
                                CityBank cityBank = new CityBank();
                                cityBank.setName(bean.getList().get(i));
                                cities1.add(cityBank);
                            }
                            initBanksBottompop(cities1);
                        }
                    },this,this));
    }


    /**
     * Works like getProvinceBank but pushes the cities straight into the open selector instead of
     * building a dialog.
     */
    private void getCityBank(String province, final BanksSelector banksSelector){
        HttpManager.getInstance().getCityBank(province)
                .compose(this.<EnterpriseBankBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                    @Override
                    public void onNext(EnterpriseBankBean bean) {
                        cities2.clear();
                        for (int i=0;i<bean.getList().size();i++){
                            CityBank cityBank = new CityBank();
                            cityBank.setName(bean.getList().get(i));
                            cities2.add(cityBank);
                        }
                        banksSelector.setCities(cities2);
                    }
                },this,this));

    }
    /**
     * Loads the bank names for the chosen province and city into the third tab.
     */
    private void getBankName(String province,String city,final BanksSelector banksSelector){
                    HttpManager.getInstance().getBankName(province,city)
                            .compose(this.<EnterpriseBankBean>bindRecycler())
                    .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                @Override
                public void onNext(EnterpriseBankBean bean) {
                    cities3.clear();
                    for (int i=0;i<bean.getList().size();i++){
                        CityBank cityBank = new CityBank();
                        cityBank.setName(bean.getList().get(i));
                        cities3.add(cityBank);
                    }
                    banksSelector.setCities(cities3);
                }
            },this,this));

    }
    /**
     * Loads the branches for province, city and bank into the fourth tab. A pick there completes
     * the chooser.
     */
    private void getBanBranch(String province,String city,String bank,final BanksSelector banksSelector){
                    HttpManager.getInstance().getBanBranch(province,city,bank)
                            .compose(this.<EnterpriseBankBean>bindRecycler())
                    .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                @Override
                public void onNext(EnterpriseBankBean bean) {
                    cities4.clear();
                    for (int i=0;i<bean.getList().size();i++){
                        CityBank cityBank = new CityBank();
                        cityBank.setName(bean.getList().get(i));
                        cities4.add(cityBank);
                    }
                    banksSelector.setCities(cities4);
                }
            },this,this));

    }
    /**
     * The adapter reports add and delete taps with the entry index (parent) and the photo index
     * (child) of the model's lists.
     */
    private void initRecycler() {
        QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener addPhotosListener = new QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener() {
            @Override
            public void addPhotos(final int parentPosition, int childPosition) {
                // mold and the positions are stored before the result comes back. takePhotos only
                // shows the dialog, so they are set in time for onActivityResult.
                mold = "contract";
                takePhotos();
                QualificationCertificationEnterpriseActivity.this.parentPosition = parentPosition;
                QualificationCertificationEnterpriseActivity.this.childPosition = childPosition;
            }
        };
        QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener deletePhotosListener = new QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int parentPosition, int childPosition) {
                ArrayList<String> pash;
                // The model's own list is changed in place and the same list is handed to the
                // adapter, so the model and the screen stay the same.
                pash = submitQualificationBean.getList().get(parentPosition).getQualificationImg();
                // Removes by index, so the photo at childPosition is dropped and later photos
                // shift down by one.
                pash.remove(childPosition);
                adapter.setData(submitQualificationBean.getList(), pash);
                detectionAll();
            }
        };
        adapter = new QualificationCertificationAdapter(this, addPhotosListener, deletePhotosListener);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    /**
     * 数据请求
     */
    private void echeoData(String type) {
        // The response refills the form. The qualification sections come from the checked types in
        // the intent, not from the response.
        HttpManager.getInstance().echoeQualification(type)
                .compose(this.<EchoeQualificationBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EchoeQualificationBean>() {
                               @Override
                               public void onNext(EchoeQualificationBean echoeQualificationBean) {
                                   // Every entry starts with an empty photo list. The response
                                   // carries no qualification photos into the model.
                                   List<QualificationTypeBean.ListBean> data = qualificationTypeBean.getList();
                                   submitQualificationBean = new SubmitQualificationBean();
                                   submitQualificationBean.setAddress(echoeQualificationBean.getAddress());
                                   submitQualificationBean.setIdNo(echoeQualificationBean.getIdNo());
                                   submitQualificationBean.setPhone(echoeQualificationBean.getPhone());
                                   submitQualificationBean.setName(echoeQualificationBean.getName());
                                   // A response missing the portrait or emblem file leaves that
                                   // slot empty ("").
                                   submitQualificationBean.setIdCardPortraitImg(echoeQualificationBean.getPortraitFile() != null ? echoeQualificationBean.getPortraitFile().getUrl() : "");
                                   submitQualificationBean.setIdCardEmblemImg(echoeQualificationBean.getEmblemFile() != null ? echoeQualificationBean.getEmblemFile().getUrl() : "");
                                   // The applicant type comes from the intent extra, not from the
                                   // response.
                                   submitQualificationBean.setApplicantType(cooperation);
                                   submitQualificationBean.setCardNo(echoeQualificationBean.getCardNo());
                                   // Enterprise, legal, account, bank and branch are echoed from
                                   // the response.
                                   submitQualificationBean.setEntName(echoeQualificationBean.getEntName());
                                   submitQualificationBean.setLegalName(echoeQualificationBean.getLegalName());
                                   submitQualificationBean.setAccountName(echoeQualificationBean.getAccountName());
                                   submitQualificationBean.setBank(echoeQualificationBean.getBank());
                                   submitQualificationBean.setBranch(echoeQualificationBean.getBranch());
                                   submitQualificationBean.setCodeUsc(echoeQualificationBean.getCodeUsc());
                                   submitQualificationBean.setCodeOrg(echoeQualificationBean.getCodeOrg());
                                   submitQualificationBean.setCodeReg(echoeQualificationBean.getCodeReg());
                                   submitQualificationBean.setCardProvince(echoeQualificationBean.getCardProvince());
                                   submitQualificationBean.setCardCity(echoeQualificationBean.getCardCity());

                                   ArrayList<SubmitQualificationBean.ListBean> listBeans = new ArrayList<>();
                                   // Only entries with isIscheck true become sections. Title and
                                   // type key are copied, and the photo list starts empty.
                                   for (int i = 0; i < data.size(); i++) {
                                       if (data.get(i).isIscheck() == true) {
                                           ArrayList<String> pashs = new ArrayList<>();
                                           SubmitQualificationBean.ListBean listBean = new SubmitQualificationBean.ListBean();
                                           listBean.setTitle(data.get(i).getName());
                                           listBean.setTitleKey(data.get(i).getType());
                                           listBean.setQualificationImg(pashs);
                                           listBeans.add(listBean);
                                       }
                                   }
                                   submitQualificationBean.setList(listBeans);
                                   adapter.setData(listBeans);
                                   // The address is expected as "province city district" separated
                                   // by single spaces. Fewer than three parts, a name not found in
                                   // the file (getAddressCode then returns null) or a non-numeric
                                   // id throws, the exception is swallowed, and the ids stay
                                   // unset.
                                   try {
                                       String[] addresses=echoeQualificationBean.getAddress().split(" ");
                                       HashMap<String,String> addressCode=getAddressCode(addresses[0].trim(),addresses[1].trim(),addresses[2].trim());
                                       submitQualificationBean.setProvince(Integer.parseInt(addressCode.get("province")));
                                       submitQualificationBean.setCity(Integer.parseInt(addressCode.get("city")));
                                       submitQualificationBean.setArea(Integer.parseInt(addressCode.get("district")));
                                   }catch (Exception o){

                                   }
                                   // The text watchers are already attached, so these setText
                                   // calls schedule the debounced detectionAll.
                                   name.setText(submitQualificationBean.getName());
                                   address.setText(submitQualificationBean.getAddress());
                                   entName.setText(submitQualificationBean.getEntName());
                                   legalName.setText(submitQualificationBean.getLegalName());
                                   phone.setText(submitQualificationBean.getPhone());
                                   idNo.setText(submitQualificationBean.getIdNo());
                                   accountName.setText(submitQualificationBean.getAccountName());
                                   cardNo.setText(submitQualificationBean.getCardNo());
                                   codeUsc.setText(submitQualificationBean.getCodeUsc());
                                   codeOrg.setText(submitQualificationBean.getCodeOrg());
                                   codeReg.setText(submitQualificationBean.getCodeReg());
                                   // The branch text is filled only if card province, city, bank
                                   // and branch are all set.
                                   if (submitQualificationBean.getCardProvince() != null && submitQualificationBean.getCardCity() != null && submitQualificationBean.getBank() != null && submitQualificationBean.getBranch() != null) {
                                       // This joins card province, card city and branch with
                                       // spaces. The bank name is checked above but is not part of
                                       // the text.
                                       branch.setText(submitQualificationBean.getCardProvince() + " " + submitQualificationBean.getCardCity() + " " + submitQualificationBean.getBranch());
                                   }
                                   if (submitQualificationBean.getIdCardEmblemImg() != null && !submitQualificationBean.getIdCardEmblemImg().equals(""))
                                       Glide.with(QualificationCertificationEnterpriseActivity.this).load(submitQualificationBean.getIdCardEmblemImg()).override(800, 800).centerCrop().into(photo_background1);
                                   if (submitQualificationBean.getIdCardPortraitImg() != null && !submitQualificationBean.getIdCardPortraitImg().equals(""))
                                       Glide.with(QualificationCertificationEnterpriseActivity.this).load(submitQualificationBean.getIdCardPortraitImg()).override(800, 800).centerCrop().into(photo_background2);
                                    // refreshPage reads both image strings with equals, which the
                                    // "" defaults above keep non-null. It also shows or hides the
                                    // delete icons.
                                    refreshPage();
                               }
                           }
                        ,this,this));

    }
    /**
     * Re-reads and re-parses the area file on each call, and returns the string ids of the
     * matching province, city and district. The city is compared after removing 市 from it. For
     * example, an input city "X市" matches an entry named "X".
     */
    private HashMap<String,String> getAddressCode(String province,String city,String district){

        String JsonData = JsonFileReader.getJson(this, "tanwin_area.json").replaceAll("\r\n","");
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        List<JsonBean.ProvinceBean> provincelist=jsonBean.getProvince();
        for (int i=0;i<provincelist.size();i++){
            if (provincelist.get(i).getName().equals(province)){
                for (int j=0;j<provincelist.get(i).getCity().size();j++){
                    // Once the province matches, the search never leaves it. A miss at the city or
                    // district level ends in the breaks below and returns null.
                    if (provincelist.get(i).getCity().get(j).getName().equals(city.replaceAll("市",""))){
                        for (int k=0;k<provincelist.get(i).getCity().get(j).getArea().size();k++){
                            if(provincelist.get(i).getCity().get(j).getArea().get(k).getName().equals(district.toString())){
                                HashMap<String,String> map=new HashMap();
                                map.put("province",provincelist.get(i).getId());
                                map.put("city",provincelist.get(i).getCity().get(j).getId());
                                map.put("district",provincelist.get(i).getCity().get(j).getArea().get(k).getId() );
                                return map;
                            }
                        }
                        // After a city matches, no other city is tried, even when its district is
                        // not found.
                        break;
                    }
                }
               break;
            }
        }
        // Null means no full match. The echo caller's catch block absorbs the failure that
        // follows.
        return null;
    }

    /**
     * Builds the same section list as the echo path, but with no echoed data. Both ID image slots
     * are set to "" so that equals checks on them cannot meet null.
     */
    private void initModel() {
        List<QualificationTypeBean.ListBean> data = qualificationTypeBean.getList();
        submitQualificationBean = new SubmitQualificationBean();
        ArrayList<SubmitQualificationBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isIscheck() == true) {
                ArrayList<String> pashs = new ArrayList<>();
                SubmitQualificationBean.ListBean listBean = new SubmitQualificationBean.ListBean();
                listBean.setTitle(data.get(i).getName());
                listBean.setTitleKey(data.get(i).getType());
                listBean.setQualificationImg(pashs);
                listBeans.add(listBean);
            }
        }
        submitQualificationBean.setList(listBeans);
        submitQualificationBean.setIdCardPortraitImg("");
        submitQualificationBean.setIdCardEmblemImg("");
    }

    /**
     * 检测数据
     */
    private void detectionAll() {
        // Reads every field's current text. The model's text is not used here.
        String names = name.getText().toString();
        String addresss = address.getText().toString();
        String entNames = entName.getText().toString();
        String legalNames = legalName.getText().toString();
        String phones = phone.getText().toString();
        String idNos = idNo.getText().toString();
        String accountNames = accountName.getText().toString();
        String cardNos = cardNo.getText().toString();
        String branchs = branch.getText().toString();
        String codeUscs = codeUsc.getText().toString();
        String codeOrgs = codeOrg.getText().toString();
        String codeRegs = codeReg.getText().toString();
        // Passes only if every listed text field is non-empty, the phone and ID number are valid,
        // both ID images are set, and at least one of the three codes is filled. For example, a
        // filled codeUsc with empty codeOrg and codeReg satisfies the last clause. Because of
        // short-circuiting, isRulesright and its toasts run only after the text fields before it
        // are non-empty. Qualification photos are not required here.
        if (!names.equals("") &&
                !addresss.equals("") &&
                !phones.equals("") &&
                !entNames.equals("") &&
                !legalNames.equals("") &&
                !phones.equals("") &&
                !idNos.equals("") &&
                !accountNames.equals("") &&
                !cardNos.equals("") &&
                !branchs.equals("") &&
                isRulesright() &&
                !submitQualificationBean.getIdCardPortraitImg().equals("") &&
                !submitQualificationBean.getIdCardEmblemImg().equals("") &&
                (!codeUscs.equals("") || !codeOrgs.equals("") || !codeRegs.equals("")
                )) {
            submit_iv.setImageResource(R.mipmap.aredit_submit_positive);
            isclick = true;
            // Drops any queued delayed check, so a pending run does not repeat the work.
            handler.removeCallbacks(delayRun);
        } else {
            submit_iv.setImageResource(R.mipmap.aredit_submit_passive);
            isclick = false;
        }
    }

    /**
     * Returns false at the first entry whose photo list is null or empty, and returns true for an
     * empty list of entries.
     */
    private boolean hasPhoto(List<SubmitQualificationBean.ListBean> list) {
        boolean istrue = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQualificationImg() == null || list.get(i).getQualificationImg().equals("")||list.get(i).getQualificationImg().size()<=0) {
                return istrue = false;
            }
        }
        return istrue;
    }

    /**
     * Both checks always run, so an invalid phone and an invalid ID each show their own toast on
     * the same pass.
     */
    private boolean isRulesright() {
        boolean istrue = true;
        String pho = phone.getText().toString();
        String card = idNo.getText().toString();
        String cards = cardNo.getText().toString();
        if (!AppUtil.validPhoneNum("2", pho)) {
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue = false;
        }
        // IDCardValidate returns a message string. Only the one fixed value counts as valid, and
        // any other value is shown as the toast text.
        if (!AppUtil.IDCardValidate(card).equals("正确")) {
            ToastUtils.showToast(this, AppUtil.IDCardValidate(card));
            istrue = false;
        }
        return istrue;
    }

    /**
     * Each field gets its own watcher, but all of them share delayRun and handler, so typing in
     * any field restarts the same 800 ms timer.
     */
    private void setTextChangedListener() {
        name.addTextChangedListener(new TextChangedListener());
        entName.addTextChangedListener(new TextChangedListener());
        legalName.addTextChangedListener(new TextChangedListener());
        phone.addTextChangedListener(new TextChangedListener());
        idNo.addTextChangedListener(new TextChangedListener());
        accountName.addTextChangedListener(new TextChangedListener());
        cardNo.addTextChangedListener(new TextChangedListener());
        codeUsc.addTextChangedListener(new TextChangedListener());
        codeOrg.addTextChangedListener(new TextChangedListener());
        codeReg.addTextChangedListener(new TextChangedListener());
        submit_iv.setOnClickListener(this);
    }
    /**
     *
     * @param position position,key,value
     */
    @Override
    public void onClick(int position, int key, String value,int tag) {
        if(tag==TAG_PHOTODIALOG){
            switch (position) {
                case 0:
                    replacePhoroOrCorver();
                    break;
                case 1:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectFromAlbum();
                        }
                    },450);
                    break;
            }
        }
    }




    /**
     * Created on the main thread, so MSG_LOAD_SUCCESS from the worker thread is handled there.
     * That keeps isLoaded and the picker lists in step with main-thread reads.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                       thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 子线程中解析省市区数据
                            initJsonData();
                        }
                    });
                       thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread and appends to the option lists without clearing them, so it
     * relies on the single-thread guard to run only once. It signals success only after all three
     * lists are filled.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "tanwin_area.json").replaceAll("\r\n","");//获取json文件数据

        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);


        // For province i, options1Items[i] is its name, options2Items[i][j] is the name of its
        // city j, and options3Items[i][j][k] is the name of area k. These are the same indices as
        // in jsonBean.
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {//遍历省份
            options1Items.add("" + jsonBean.getProvince().get(i).getName());

            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<>();
            for (int j = 0; j < jsonBean.getProvince().get(i).getCity().size(); j++) {//遍历该省份的所有城市
                city.add(jsonBean.getProvince().get(i).getCity().get(j).getName());


                ArrayList<String> areas = new ArrayList<>();
                for (int k = 0; k < jsonBean.getProvince().get(i).getCity().get(j).getArea().size(); k++) {
                    areas.add(jsonBean.getProvince().get(i).getCity().get(j).getArea().get(k).getName());
                }
                area.add(areas);
            }
            options3Items.add(area);
            options2Items.add(city);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Both fields keep their text but cannot be typed into. Their values come from the picker and
     * the bank dialog.
     */
    private void setUnclickable() {
        address.setCursorVisible(false);  //隐藏光标
        address.setFocusable(false);
        address.setFocusableInTouchMode(false);//输入框不可编辑
        branch.setCursorVisible(false);  //隐藏光标
        branch.setFocusable(false);
        branch.setFocusableInTouchMode(false);//输入框不可编辑
    }

    private void setOnListener() {
        address.setOnClickListener(this);
        branch.setOnClickListener(this);
        photo_background1.setOnClickListener(this);
        photo_background2.setOnClickListener(this);
        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
    }

    /**
     * Handles taps on the bound views. The four-argument onClick above handles the photo dialog's
     * choices.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address:
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.branch:
                // Does nothing until the province bank list has loaded. The isAdded check keeps
                // the dialog from being shown twice.
                if (dialog != null) {
                    if (dialog.isAdded()) {
                    } else {
                        dialog.show(getFragmentManager(), "");
                    }
                }
                break;
            case R.id.delete1:
                // A delete writes "" to the chosen slot. callBackShow then restores the
                // placeholder, hides the delete icon and re-checks the form.
                contPosition=0;
                callBackShow("");
                break;
            case R.id.delete2:
                contPosition=1;
                callBackShow("");
                break;
            case R.id.photo_background1:
                // An empty slot opens the hint dialog, whose tag (0 for emblem, 1 for portrait)
                // becomes contPosition before the camera or album opens. A filled slot opens the
                // preview instead.
                mold = "card";
                if (submitQualificationBean.getIdCardEmblemImg().equals("")) {
                    showHintMessage(R.mipmap.showhint_background1, 0);
                } else {
                      previewPicture(submitQualificationBean.getIdCardEmblemImg());
                }
                break;
            case R.id.photo_background2:
                mold = "card";
                if (submitQualificationBean.getIdCardPortraitImg().equals("")) {
                    showHintMessage(R.mipmap.showhint_background1, 1);
                } else {
                    previewPicture(submitQualificationBean.getIdCardPortraitImg());
                }
                break;
            case R.id.submit_iv:
                // Address and its ids are not read here. The model already holds them from the
                // picker or the echo response.
                if (isclick){
                    String names = name.getText().toString();
                    String entNames = entName.getText().toString();
                    String legalNames = legalName.getText().toString();
                    String phones = phone.getText().toString();
                    String idNos = idNo.getText().toString();
                    String accountNames = accountName.getText().toString();
                    String cardNos = cardNo.getText().toString();
                    String branchs = branch.getText().toString();
                    String codeUscs = codeUsc.getText().toString();
                    String codeOrgs = codeOrg.getText().toString();
                    String codeRegs = codeReg.getText().toString();
                    submitQualificationBean.setName(names);
                    submitQualificationBean.setEntName(entNames);
                    submitQualificationBean.setLegalName(legalNames);
                    submitQualificationBean.setPhone(phones);
                    submitQualificationBean.setIdNo(idNos);
                    submitQualificationBean.setAccountName(accountNames);
                    submitQualificationBean.setCardNo(cardNos);
                    submitQualificationBean.setCodeUsc(codeUscs);
                    submitQualificationBean.setCodeOrg(codeOrgs);
                    submitQualificationBean.setCodeReg(codeRegs);
                    // Bank values are copied from the dialog fields only when the dialog reached
                    // its last tab.
                    if (BanBranch != null) {
                        submitQualificationBean.setCardProvince(BankProvince);
                        submitQualificationBean.setCardCity(BankCity);
                        submitQualificationBean.setBank(BankName);
                        submitQualificationBean.setBranch(BanBranch);
                    }
                    // Order matters: the emblem uploads first, then the portrait, then the
                    // qualification photos, then the form is submitted. Each step starts only
                    // after the previous one succeeds. updataPageSize restarts the qualification
                    // photos from the first entry.
                    updataPageSize=0;
                    // Bank values come from the dialog fields when the bank dialog was used;
                    // otherwise the echoed ones stay.
                    uploadfile1(submitQualificationBean.getIdCardEmblemImg());
                }
                break;
        }
    }

    /**
     * An emblem that is already a network URL (for example an echoed one) is not uploaded again. A
     * local path is compressed with Tiny, uploaded, and replaced in the model by the returned URL
     * before the portrait step. A failed compression only closes the progress dialog, so the chain
     * stops until the next submit tap.
     */
    private void uploadfile1(String url) {
        if(isNetUrl(url)){
            uploadfile2(submitQualificationBean.getIdCardPortraitImg());
        }else {
            ArrayList<String> urls=new ArrayList<>();
            urls.add(url);
            pd= CustomProgressDialog.createDialog(this);
            pd.show();
            // A one-element list, so files always holds exactly the one path.
            File[] files = new File[urls.size()];
            for(int i=0;i<urls.size();i++){
                File file=new File(urls.get(i));
                files[i]=file;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                    pd.dismiss();
                    // A failed or empty compression ends the chain here, and no later upload step
                    // runs.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance()
                            .uploadFiles(outfile)
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean bean) {
                                    // A single file was sent, so only the first returned URL is
                                    // used.
                                    submitQualificationBean.setIdCardEmblemImg(bean.getList().get(0).getUrl());
                                    uploadfile2(submitQualificationBean.getIdCardPortraitImg());
                                }
                            },QualificationCertificationEnterpriseActivity.this,QualificationCertificationEnterpriseActivity.this));
                }
            });
        }
    }
    /**
     * Same steps as uploadfile1, applied to the portrait image. It also closes the progress dialog
     * when the upload request fails.
     */
    private void uploadfile2(String url) {
        if(isNetUrl(url)){
            uploadfile3();
        }else {
            ArrayList<String> urls=new ArrayList<>();
            urls.add(url);
            pd= CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[urls.size()];
            for(int i=0;i<urls.size();i++){
                File file=new File(urls.get(i));
                files[i]=file;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                    pd.dismiss();
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance()
                            .uploadFiles(outfile)
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean bean) {
                                    submitQualificationBean.setIdCardPortraitImg(bean.getList().get(0).getUrl());
                                    uploadfile3();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    pd.dismiss();
                                }
                            },QualificationCertificationEnterpriseActivity.this,QualificationCertificationEnterpriseActivity.this));
                }
            });
        }
    }
    /**
     * Uploads the local photos of the qualification entry at updataPageSize and puts the returned
     * URLs in place of the local paths, then goes on to the next entry. After the last entry the
     * form is submitted.
     */
    private void uploadfile3() {
        // Handles one entry per call and calls itself again for the next one, so the depth is at
        // most the number of entries plus one.
        if(updataPageSize<submitQualificationBean.getList().size()){
            // This is the model's own list, kept final for the callback, so URLs written into it
            // change the model directly.
            final ArrayList<String> pashs=submitQualificationBean.getList().get(updataPageSize).getQualificationImg();
            ArrayList<String> urls=new ArrayList<>();
            for(int i=0;i<pashs.size();i++){
                if(!isNetUrl(pashs.get(i))){
                    urls.add(pashs.get(i));
                }
            }
            // An entry with no local paths (only URLs, or no photos at all) is skipped without a
            // request.
            if(urls.size()==0){
                updataPageSize+=1;
                uploadfile3();
                return;
            }
            pd= CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[urls.size()];
            for(int i=0;i<urls.size();i++){
                File file=new File(urls.get(i));
                files[i]=file;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                    pd.dismiss();
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance()
                            .uploadFiles(outfile)
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean bean) {
                                    // The URLs come back one per file, in the order the local
                                    // paths were sent.
                                    int j=0;
                                    for(int i=0;i<pashs.size();i++){
                                        if(!isNetUrl(pashs.get(i))){
                                            pashs.set(i,bean.getList().get(j++).getUrl());
                                        }
                                    }
                                    updataPageSize+=1;
                                    uploadfile3();
                                }
                            },QualificationCertificationEnterpriseActivity.this,QualificationCertificationEnterpriseActivity.this));
                }
            });
        }else {
            // Runs only when every entry has been handled, so all paths are URLs by then.
            updataContract();
        }
    }
    /**
     * Builds one record per qualification entry. Each record repeats the shared applicant,
     * enterprise, bank and ID-image fields and carries that entry's type key and photos. The
     * records are sent as one JSON array, which is "[]" when there are no entries.
     */
    private  void updataContract(){
        List<SubmitQualificationBean.ListBean> list=submitQualificationBean.getList();
        ArrayList<SubmitQualificationABean> data = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            SubmitQualificationABean submitQualificationABean=new SubmitQualificationABean();
            submitQualificationABean.setProvince(submitQualificationBean.getProvince());
            submitQualificationABean.setCity(submitQualificationBean.getCity());
            submitQualificationABean.setArea(submitQualificationBean.getArea());
            submitQualificationABean.setAddress(submitQualificationBean.getAddress());
            submitQualificationABean.setIdNo(submitQualificationBean.getIdNo());
            submitQualificationABean.setName(submitQualificationBean.getName());
            submitQualificationABean.setPhone(submitQualificationBean.getPhone());
            submitQualificationABean. setType(submitQualificationBean.getList().get(i).getTitleKey());
            submitQualificationABean.setIdCardEmblemImg(submitQualificationBean.getIdCardEmblemImg());
            submitQualificationABean.setIdCardPortraitImg(submitQualificationBean.getIdCardPortraitImg());
            submitQualificationABean.setQualificationImg(submitQualificationBean.getList().get(i).getQualificationImg());
            submitQualificationABean.setApplicantType(submitQualificationBean.getApplicantType());
            submitQualificationABean.setCardNo(submitQualificationBean.getCardNo());
            submitQualificationABean.setEntName(submitQualificationBean.getEntName());
            submitQualificationABean.setLegalName(submitQualificationBean.getLegalName());
            submitQualificationABean.setAccountName(submitQualificationBean.getAccountName());
            submitQualificationABean.setCodeUsc(submitQualificationBean.getCodeUsc());
            submitQualificationABean.setCodeOrg(submitQualificationBean.getCodeOrg());
            submitQualificationABean.setCodeReg(submitQualificationBean.getCodeReg());
            submitQualificationABean.setCardProvince(submitQualificationBean.getCardProvince());
            submitQualificationABean.setCardCity(submitQualificationBean.getCardCity());
            submitQualificationABean.setBank(submitQualificationBean.getBank());
            submitQualificationABean.setBranch(submitQualificationBean.getBranch());
            data.add(submitQualificationABean);
        }
        String json = gson.toJson(data);
        submit(json);
    }
    private void submit(String data){
        HttpManager.getInstance().applyQualification(data)
                .compose(this.<QualificationBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<QualificationBean>() {
                    @Override
                    public void onNext(QualificationBean bean) {
                        // A "checkCode" step shows the hint dialog first and navigates on its
                        // click. Any other step navigates at once.
                        if(bean.getStep().equals("checkCode")){
                            showSubmitHintMessage(R.mipmap.qualification_hint_bacground);
                        }else {
                           initpage();
                        }
                    }
                },QualificationCertificationEnterpriseActivity.this,QualificationCertificationEnterpriseActivity.this));
    }

    private void showSubmitHintMessage(int resourceId) {
        // Arguments are set only when the dialog is not already showing. The listener below is set
        // on every call.
        if (!showHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", resourceId);
            showHintDialog.setArguments(bundle);
            showHintDialog.show(getFragmentManager(), "");
        }
        showHintDialog.setShowHintDialogListener(new QualificationShowHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initpage();
                    }
                },450);

            }
        });
    }
    private  void initpage(){
        // The form finishes after starting the next activity, so Back does not return to it.
        startActivity(new Intent(QualificationCertificationEnterpriseActivity.this,RemitVerificationActivity.class));
        finish();
    }
    private void callBackShow(String pash){
        // Values other than 0 and 1 leave the model unchanged, but the page is still refreshed and
        // re-checked.
        switch (contPosition){
            case 0:
                submitQualificationBean.setIdCardEmblemImg(pash);
                break;
            case 1:
                submitQualificationBean.setIdCardPortraitImg(pash);
                break;
        }
        refreshPage();
        detectionAll();
    }
    private void refreshPage(){
        // "" marks an empty slot and shows the placeholder. Any other string, URL or local path,
        // is loaded by Glide, and its delete icon is shown.
        if(submitQualificationBean.getIdCardEmblemImg().equals("")){
            delete1.setVisibility(View.GONE);
            photo_background1.setImageResource(R.mipmap.credit_viewpager_background1);
        }else {
            delete1.setVisibility(View.VISIBLE);
            Glide.with(QualificationCertificationEnterpriseActivity.this).load(submitQualificationBean.getIdCardEmblemImg()).override(800, 800).centerCrop().into(photo_background1);

        }
        if(submitQualificationBean.getIdCardPortraitImg().equals("")){
            delete2.setVisibility(View.GONE);
            photo_background2.setImageResource(R.mipmap.credit_viewpager_background2);
        }else {
            delete2.setVisibility(View.VISIBLE);
            Glide.with(QualificationCertificationEnterpriseActivity.this).load(submitQualificationBean.getIdCardPortraitImg()).override(800, 800).centerCrop().into(photo_background2);
        }

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera intent can lead to this activity being recreated. photoFile, mold and the
        // positions are needed to route the result when it returns.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putString("mold", mold);
        outState.putInt("parentPosition", parentPosition);
        outState.putInt("contPosition", contPosition);
        if (submitQualificationBean != null) {
            // The model is stored as JSON. The echo response still replaces it with a new model
            // whenever that response arrives.
            outState.putString("submitQualificationBean", new Gson().toJson(submitQualificationBean));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        mold = savedInstanceState.getString("mold");
        parentPosition = savedInstanceState.getInt("parentPosition", parentPosition);
        contPosition = savedInstanceState.getInt("contPosition", contPosition);
        String json = savedInstanceState.getString("submitQualificationBean");
        // The saved model is used only when none has been built yet.
        if (json != null && submitQualificationBean == null) {
            submitQualificationBean = new Gson().fromJson(json, SubmitQualificationBean.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String pash;
        // photoFile and mold are fields, restored from the saved instance state if the activity was
        // recreated meanwhile.
        if(requestCode==CAMERA_RESULT&&resultCode==RESULT_OK){
            // The camera wrote into photoFile, so its path is what gets stored. The result intent
            // is not read.
            String path=photoFile.getPath();
            if(mold.equals("contract")){
                int parentPosition=this.parentPosition;
                int childPosition=this.childPosition;
                ArrayList<String>pashs=submitQualificationBean.getList().get(parentPosition).getQualificationImg();
                // The new path goes to the end of the entry's list, and the adapter redraws from
                // the model's lists.
                pashs.add(path);
                adapter.setData(submitQualificationBean.getList(), pashs);
            }
            if(mold.equals("card")){
                callBackShow(path);
            }
        }else if(requestCode==CHOOSE_PHOTO&&resultCode==RESULT_OK){
            // The album returns a content URI, which the helper turns into a file path. There is
            // one helper for API 19 and above and one for older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            if(mold.equals("contract")){
                int parentPosition=this.parentPosition;
                int childPosition=this.childPosition;
                ArrayList<String>pashs=submitQualificationBean.getList().get(parentPosition).getQualificationImg();
                pashs.add(pash);
                adapter.setData(submitQualificationBean.getList(), pashs);
            }
            if(mold.equals("card")){
                callBackShow(pash);
            }
        }
        // Runs after every result, including cancelled ones, so the submit state always reflects
        // the model.
        detectionAll();
    }

    private void initHintDialog() {
        creditShowHintDialog = CreditShowHintDialog.newInstance();
    }


    private void showHintMessage(int resourceId, int tag) {
        // The listener is attached only when the dialog is not already showing. The confirmed tag
        // picks the ID slot, and then the photo dialog opens 450 ms later.
        if (!creditShowHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", resourceId);
            bundle.putInt("tag", tag);
            creditShowHintDialog.setArguments(bundle);
            creditShowHintDialog.show(getFragmentManager(), "");
            creditShowHintDialog.setShowHintDialogListener(new CreditShowHintDialog.ShowHintDialogListener() {
                @Override
                public void onClick(int tag) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contPosition = tag;
                            takePhotos();
                        }
                    },450);
                }
            });
        }
    }




    /**
     * 调取照相
     */

    private void takePhotos() {
        // The isAdded check stops a second tap from showing the same dialog fragment twice.
        if(!photodialog.isAdded()){
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG+"");
        }
    }

    private void initPhotoBottompop() {
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }

    /**
     * Builds the two-item source list, camera first and album second. onClick switches on their
     * positions 0 and 1, not on the keys 1 and 2.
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
     * The debounced check, shared by every text watcher.
     */
    private  Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            detectionAll();
        }
    };
    /**
     * For example, three characters typed 200 ms apart lead to one detectionAll call, 800 ms after
     * the last one.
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
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);

        }
    }
    /**
     * 地址显示
     */
    private void showPickerView() {// 弹出选择器

        // Builds a new picker on each tap. The chosen names are joined with spaces, and then each
        // name is mapped back to its id by scanning the lists. For example, picks (2, 1, 0) give
        // options1Items[2] + " " + options2Items[2][1] + " " + options3Items[2][1][0], and the
        // scans find i=2, j=1, k=0.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                address.setText(tx);
                submitQualificationBean.setAddress(tx);
                // The scan has no break, so if two names are equal, the later match sets the id.
                for(int i=0;i<options1Items.size();i++){
                    if(options1Items.get(i).equals(tx.split(" ")[0])){
                        locationProvince=i;
                        domicileProvince=Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                        submitQualificationBean.setProvince(domicileProvince);

                    }
                }

                // The city scan depends on locationProvince from the loop above, and the area scan
                // depends on both, so this order is required.
                for (int j=0;j<options2Items.get(locationProvince).size();j++){
                    if(options2Items.get(locationProvince).get(j).equals(tx.split(" ")[1])){
                        locationCity=j;
                        domicileCity=Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId());
                        submitQualificationBean.setCity(domicileCity);
                    }
                }

                for (int k=0;k<options3Items.get(locationProvince).get(locationCity).size();k++){
                    if(options3Items.get(locationProvince).get(locationCity).get(k).equals(tx.split(" ")[2])){
                        locationArea=k;
                        domicileArea=Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId());
                        submitQualificationBean.setArea(domicileArea);
                    }
                }
                detectionAll();


            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(29, 10, 0)
                .build();
        // The picker reads the three parallel lists built by initJsonData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }
    /**
     * 拍照
     */
    public void replacePhoroOrCorver() {
        // When any camera permission is missing, this only requests it with request code 1 and
        // does not call toCamera.
        NeedPermissions need = new NeedPermissions(this);
        List<String> permissions = need.cameraPermissions();
        if (permissions.size() > 0) {
            String[] permission = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permission[i] = permissions.get(i);
            }
            //申请缺少的权限
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            toCamera();
        }
    }

    private void previewPicture(String url){
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", photos);
        intent.putExtra("image_index", 0);
        // Type 0 tells the viewer the image is a network URL, and type 1 that it is a local file
        // path.
        if (isNetUrl(url)) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        startActivity(intent);
    }

    /**
     * 调用系统相机获取照片
     */

    public void toCamera() {
        Intent intent = new Intent();
        File file = new FileStorage().createIconFile();
        Uri uri;
        //判断版本是否在6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, the output URI comes from the FileProvider authority, with read
            // permission granted. Older versions pass a plain file URI.
            uri = FileProvider.getUriForFile(QualificationCertificationEnterpriseActivity.this, "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // photoFile is set before launching the camera, so onActivityResult (or the saved state)
        // holds the path the camera writes to.
        photoFile=file;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    /**
     * 调用相册
     */
    private void selectFromAlbum() {
        // The album opens only when storage write permission is already granted. Otherwise this
        // call just requests it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    /**
     * 判断路径是否为网络路径
     */
    private boolean isNetUrl(String url){
        boolean reault = false;
        if(url != null && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("rtsp")
                || url.toLowerCase().startsWith("mms"))){
            reault = true;
        }
        return reault;
    }
}
