/*
 * Runs the enterprise verification form: it prefills fields from a saved record, checks input,
 * lets the user pick a bank branch, and posts the result. initView fetches the saved record for
 * the cooperation type, loads the first bank level and starts parsing an area JSON asset on a
 * worker thread. Edits in nine text fields are debounced for 800 ms before detectionAll runs;
 * detectionAll switches the submit image and the isclick gate. A four-tab bottom dialog chains
 * province, city, bank and branch requests, and each choice fetches the next level. Submit copies
 * the fields into submitQualificationBean and sends them through HttpManager.qiye. Photo results
 * return through onActivityResult into that same bean, which is saved as JSON across recreation.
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
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.bean.ResultBean;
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
import com.selrotix.tanwinpb.view.OverScrollView;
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
 * 认证 - 企业
 */
public class QiyequalifyActivity extends HttpActivity implements View.OnClickListener, BottomPopDialog.ButtomDialogListener {

    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the area parse thread and MSG_LOAD_SUCCESS
     * marks the picker data as ready.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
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
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.branch)
    EditText branch;
    @BindView(R.id.codeOrg)
    EditText codeOrg;
    @BindView(R.id.codeUsc)
    EditText codeUsc;
    @BindView(R.id.codeReg)
    EditText codeReg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.OverScrollView)
    OverScrollView OverScrollView;
    @BindView(R.id.submit_iv)
    ImageView submitIv;
    /**
     * Main-thread handler that only schedules and cancels delayRun for the input debounce.
     */
    private Handler handler = new Handler();
    /**
     * Read from the Intent with a default of 1. It is sent as a string to echeoData and copied
     * into the bean as the applicant type.
     */
    private int cooperation;
    /**
     * Non-null once the parse thread is created; mHandler checks it so a repeated MSG_LOAD_DATA
     * never starts a second parse.
     */
    private Thread thread;
    /**
     * Parallel lists filled together by initJsonData. Index i is a province name,
     * options2Items.get(i) holds that province's cities, and options3Items.get(i).get(j) holds the
     * areas of city j.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    private QualificationShowHintDialog showHintDialog;
    private SubmitQualificationBean submitQualificationBean;
    /**
     * Becomes true only when detectionAll passes every check. The submit click does nothing while
     * it is false.
     */
    private boolean isclick = false;
    private QualificationCertificationAdapter adapter;
    private QualificationTypeBean qualificationTypeBean;
    private BottomPopDialog photodialog;
    /**
     * Tag given to the photo bottom sheet. onClick(int, int, String, int) matches it as the
     * literal 11, so the two must change together.
     */
    private final int TAG_PHOTODIALOG = 11;
    private BottomPopBean photoBean;
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private int CAMERA_RESULT = 100;
    private File photoFile;
    private int CHOOSE_PHOTO = 200;
    private int parentPosition;//一级列表位置
    private int childPosition = 0;//二级列表位置
    private int contPosition = 0;//身份证位置
    /**
     * Decides how onActivityResult files a new picture. "contract" appends it to the image list at
     * parentPosition, and "card" routes it through callBackShow by contPosition.
     */
    private String mold;//判断点击图片  合同/身份证/证件
    private int updataPageSize = 0;//上传总合同数量
    private CreditShowHintDialog creditShowHintDialog;
    private JsonBean jsonBean;
    /**
     * The location fields hold indexes into the picker lists; the domicile fields hold the ids
     * read from the area JSON at those indexes.
     */
    private int locationProvince;//省份
    private int locationCity;//市
    private int locationArea;//地区
    private int domicileProvince;//省份
    private int domicileCity;//市
    private int domicileArea;//地区
    /**
     * Names picked on the four bank tabs. They stay null until picked, and submit copies them into
     * the bean only when BanBranch has been set.
     */
    private String BankName;
    private String BankProvince;
    private String BankCity;
    private String BanBranch;
    /**
     * Created only after the province list arrives, so a branch click before then shows nothing.
     */
    private BanksBottomPopDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiye;
    }

    @Override
    protected void initView() {
        qualificationTypeBean = getIntent().getParcelableExtra("QualificationTypeBean");
        cooperation = getIntent().getIntExtra("cooperation", 1);
        // Sends the message instead of parsing here, so the area JSON is read off the main thread.
        // isLoaded gates the picker until the parse is done.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Both requests are asynchronous. Their results arrive after the rest of initView has
        // attached the watchers and dialogs.
        echeoData(cooperation + "");
        getProvinceBank();
        setTitle();
        initRecycler();
        setUnclickable();
        setOnListener();
        setTextChangedListener();
        initHintDialog();
        initSubmitHintDialog();
        // photoBean must exist before initPhotoBottompop passes it to the sheet, so these two
        // calls must stay in this order.
        initPhotoData();
        initPhotoBottompop();
    }

    private void setTitle() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("实名认证");
    }

    private void initSubmitHintDialog() {
        showHintDialog = QualificationShowHintDialog.newInstance();
    }

    /**
     * One cached list per bank tab level: province, city, bank, branch. Each request refills its
     * own list, and the tab listener redisplays the last list for a level without requesting it
     * again.
     */
    private ArrayList<CityBank> cities1 = new ArrayList<>();
    private ArrayList<CityBank> cities2 = new ArrayList<>();
    private ArrayList<CityBank> cities3 = new ArrayList<>();
    private ArrayList<CityBank> cities4 = new ArrayList<>();

    /**
     * Builds the branch dialog with the province list as an argument. itemClick uses the tab
     * index: tabs 0 to 2 store the picked name and request the next level with all earlier
     * choices. Tab 3 stores the branch, writes the four names to the field, closes the dialog and
     * revalidates.
     */
    private void initBanksBottompop(ArrayList<CityBank> cities1) {
        dialog = BanksBottomPopDialog.newInstance(this);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CityBank", cities1);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(new BanksBottomPopDialog.OnItemClickListener() {
            @Override
            public void itemClick(BanksSelector banksSelector, BanksInterface bank, int tabPosition) {
                switch (tabPosition) {
                    case 0:
                        BankProvince = bank.getCityName();
                        getCityBank(BankProvince, banksSelector);
                        break;
                    case 1:
                        BankCity = bank.getCityName();
                        getBankName(BankProvince, BankCity, banksSelector);
                        break;
                    case 2:
                        BankName = bank.getCityName();
                        getBanBranch(BankProvince, BankCity, BankName, banksSelector);
                        break;
                    case 3:
                        BanBranch = bank.getCityName();
                        // The field is written only when all four levels are set, e.g. "P C B Br"
                        // after choosing P, C, B and then Br in order.
                        if (BankProvince != null && BankCity != null && BankName != null && BanBranch != null) {
                            branch.setText(BankProvince + " " + BankCity + " " + BankName + " " + BanBranch);
                        }
                        dialog.dismissDialog();
                        // The branch field has no text watcher, so the form is revalidated here
                        // directly instead of through the debounce.
                        detectionAll();
                        break;
                }
            }
        });
        //顶部tab 点击切换监听
        dialog.setOnTabSelectedListener(new BanksSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BanksSelector BankSelector, BanksSelector.Tab tab) {
                // Shows the cached list for the tab the user returned to, so going back from a
                // later tab needs no network call.
                switch (tab.getIndex()) {
                    case 0:
                        BankSelector.setCities(cities1);
                        break;
                    case 1:
                        BankSelector.setCities(cities2);
                        break;
                    case 2:
                        BankSelector.setCities(cities3);
                        break;
                    case 3:
                        BankSelector.setCities(cities4);
                        break;
                }
            }

            @Override
            public void onTabReselected(BanksSelector BankSelector, BanksSelector.Tab tab) {

            }
        });
    }

    /**
     * Requests the top level of bank locations, wraps each returned name in a CityBank, and only
     * then builds the dialog. Until this succeeds, dialog stays null.
     */
    private void getProvinceBank() {
        HttpManager.getInstance().getProvinceBank().compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                    @Override
                    public void onNext(EnterpriseBankBean o) {
                        // Cleared first so that a repeated response replaces the list instead of
                        // appending duplicates.
                        cities1.clear();
                        for (int i = 0; i < o.getList().size(); i++) {
                            CityBank cityBank = new CityBank();
                            cityBank.setName(o.getList().get(i));
                            cities1.add(cityBank);
                        }
                        initBanksBottompop(cities1);
                    }
                }, this, this));
    }

    /**
     * Second level: the cities for the chosen province. The result replaces cities2 and is pushed
     * straight into the selector that is open.
     */
    private void getCityBank(String province, BanksSelector banksSelector) {
        HttpManager.getInstance().getCityBank(province).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                    @Override
                    public void onNext(EnterpriseBankBean o) {
                        cities2.clear();
                        for (int i = 0; i < o.getList().size(); i++) {
                            CityBank cityBank = new CityBank();
                            cityBank.setName(o.getList().get(i));
                            cities2.add(cityBank);
                        }
                        banksSelector.setCities(cities2);
                    }
                }, this, this));
    }

    /**
     * Third level: the banks for the chosen province and city. The result replaces cities3 in the
     * open selector.
     */
    private void getBankName(String province, String city, BanksSelector banksSelector) {
        HttpManager.getInstance().getBankName(province, city).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                    @Override
                    public void onNext(EnterpriseBankBean o) {
                        cities3.clear();
                        for (int i = 0; i < o.getList().size(); i++) {
                            CityBank cityBank = new CityBank();
                            cityBank.setName(o.getList().get(i));
                            cities3.add(cityBank);
                        }
                        banksSelector.setCities(cities3);
                    }
                }, this, this));
    }

    /**
     * Fourth level: the branches for the chosen province, city and bank. The result replaces
     * cities4, which tab 3 then shows.
     */
    private void getBanBranch(String province, String city, String bank, BanksSelector banksSelector) {
        HttpManager.getInstance().getBanBranch(province, city, bank).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EnterpriseBankBean>() {
                    @Override
                    public void onNext(EnterpriseBankBean o) {
                        cities4.clear();
                        for (int i = 0; i < o.getList().size(); i++) {
                            CityBank cityBank = new CityBank();
                            cityBank.setName(o.getList().get(i));
                            cities4.add(cityBank);
                        }
                        banksSelector.setCities(cities4);
                    }
                }, this, this));
    }

    /**
     * Defines the contract photo callbacks. Add records mold "contract" and the slot positions;
     * the picture result is read only later, in onActivityResult. Delete removes the image at
     * childPosition from the list at parentPosition, reloads the adapter and revalidates.
     */
    private void initRecycler() {
        new QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener() {//图片添加按钮
            @Override
            public void addPhotos(int parentPosition, int childPosition) {
                mold = "contract";
                takePhotos();
                QiyequalifyActivity.this.parentPosition = parentPosition;
                QiyequalifyActivity.this.childPosition = childPosition;
            }
        };
        new QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener() {//图片删除按钮
            @Override
            public void deletePhotos(int parentPosition, int childPosition) {
                ArrayList<String> qualificationImg = submitQualificationBean.getList().get(parentPosition).getQualificationImg();
                qualificationImg.remove(childPosition);//删除指定图片
                adapter.setData(submitQualificationBean.getList(), qualificationImg);
                detectionAll();
            }
        };
    }

    /**
     * Fetches the saved record for the given type and builds a fresh submitQualificationBean from
     * it. The record's text values are then shown in the form fields.
     */
    private void echeoData(String type) {
        HttpManager.getInstance().echoeQualification(type).compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EchoeQualificationBean>() {
                    @Override
                    public void onNext(EchoeQualificationBean echoeQualificationBean) {
                        if (echoeQualificationBean != null) {
                            List<QualificationTypeBean.ListBean> data = new ArrayList<>();
                            submitQualificationBean = new SubmitQualificationBean();
                            submitQualificationBean.setAddress(echoeQualificationBean.getAddress());
                            submitQualificationBean.setIdNo(echoeQualificationBean.getIdNo());
                            submitQualificationBean.setPhone(echoeQualificationBean.getPhone());
                            submitQualificationBean.setName(echoeQualificationBean.getName());
                            // A record with no portrait or emblem file object leaves that path blank.
                            submitQualificationBean.setIdCardPortraitImg(echoeQualificationBean.getPortraitFile() != null ? echoeQualificationBean.getPortraitFile().getUrl() : "");
                            submitQualificationBean.setIdCardEmblemImg(echoeQualificationBean.getEmblemFile() != null ? echoeQualificationBean.getEmblemFile().getUrl() : "");
                            submitQualificationBean.setApplicantType(cooperation);
                            submitQualificationBean.setCardNo(echoeQualificationBean.getCardNo());
                            // These five setters copy the saved enterprise and bank values.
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
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isIscheck()) {
                                    ArrayList<String> pashs = new ArrayList<>();
                                    SubmitQualificationBean.ListBean listBean = new SubmitQualificationBean.ListBean();
                                    listBean.setTitle(data.get(i).getName());
                                    listBean.setTitleKey(data.get(i).getType());
                                    listBean.setQualificationImg(pashs);
                                    listBeans.add(listBean);
                                }
                            }
                            submitQualificationBean.setList(listBeans);
                            try {
                                // The stored address is expected as "province city area", split on
                                // single spaces. Fewer than three parts, or a name that
                                // getAddressCode cannot match (it returns null), throws here. The
                                // catch swallows that, leaving province, city and area unset.
                                String[] addresses = echoeQualificationBean.getAddress().split(" ");
                                HashMap<String, String> addressCode = getAddressCode(addresses[0].trim(), addresses[1].trim(), addresses[2].trim());
                                submitQualificationBean.setProvince(Integer.parseInt(addressCode.get("province")));
                                submitQualificationBean.setCity(Integer.parseInt(addressCode.get("city")));
                                submitQualificationBean.setArea(Integer.parseInt(addressCode.get("district")));
                            } catch (Exception e) {

                            }

                            // The watchers are attached by now, so each setText schedules the
                            // debounced detectionAll instead of calling it directly.
                            entName.setText(submitQualificationBean.getEntName());
                            legalName.setText(submitQualificationBean.getLegalName());
                            phone.setText(submitQualificationBean.getPhone());
                            idNo.setText(submitQualificationBean.getIdNo());
                            accountName.setText(submitQualificationBean.getAccountName());
                            cardNo.setText(submitQualificationBean.getCardNo());
                            codeUsc.setText(submitQualificationBean.getCodeUsc());
                            codeOrg.setText(submitQualificationBean.getCodeOrg());
                            codeReg.setText(submitQualificationBean.getCodeReg());
                            // The field shows province, city and branch separated by spaces, and
                            // only when all four stored bank values, bank included, are non-null.
                            if (submitQualificationBean.getCardProvince() != null && submitQualificationBean.getCardCity()!= null && submitQualificationBean.getBank()!= null && submitQualificationBean.getBranch()!= null) {
                                branch.setText(submitQualificationBean.getCardProvince() + " " + submitQualificationBean.getCardCity() + " " + submitQualificationBean.getBranch());
                            }
                            refreshPage();
                        }
                    }
                }, this, this));
    }

    /**
     * Re-reads the area asset, which also replaces jsonBean, the object showPickerView reads ids
     * from. It walks province, then city, then area by name and compares the city after removing
     * every 市 from the given name. It returns the three ids as strings at the first full match. It
     * returns null when any level fails, and the breaks stop the search at the first province and
     * city whose names match.
     */
    private HashMap<String, String> getAddressCode(String Province, String city, String area) {
        String JsonData = JsonFileReader.getJson(this, "tanwin_area.json").replaceAll("\r\n", "");
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        List<JsonBean.ProvinceBean> provincelist = jsonBean.getProvince();
        for (int i = 0; i < provincelist.size(); i++) {
            if (provincelist.get(i).getName().equals(Province)) {
                for (int j = 0; j < provincelist.get(i).getCity().size(); j++) {
                    if (provincelist.get(i).getCity().get(j).getName().equals(city.replaceAll("市", ""))) {
                        for (int k = 0; k < provincelist.get(i).getCity().get(j).getArea().size(); k++) {
                            if (provincelist.get(i).getCity().get(j).getArea().get(k).getName().equals(area)) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("province", provincelist.get(i).getId());
                                map.put("city", provincelist.get(i).getCity().get(j).getId());
                                map.put("district", provincelist.get(i).getCity().get(j).getArea().get(k).getId());
                                return map;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Builds a bean with one empty image list for each checked qualification type, and blank ID
     * card paths.
     */
    private void initModel() {
        List<QualificationTypeBean.ListBean> data = qualificationTypeBean.getList();
        submitQualificationBean = new SubmitQualificationBean();
        ArrayList<SubmitQualificationBean.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isIscheck()) {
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
     * Enables submit when entName, legalName, phone, idNo, accountName, cardNo and branch are all
     * non-empty and isRulesright passes. The three code fields are not required. Because &&
     * short-circuits, the format checks and their toasts run only once every required field has
     * text.
     */
    private void detectionAll() {
        String entName = this.entName.getText().toString();
        String legalName = this.legalName.getText().toString();
        String phone = this.phone.getText().toString();
        String idno = this.idNo.getText().toString();
        String accountName = this.accountName.getText().toString();
        String cardNo = this.cardNo.getText().toString();
        String branch = this.branch.getText().toString();
        String codeUsc1 = codeUsc.getText().toString();
        String codeOrg1 = codeOrg.getText().toString();
        String codeReg1 = codeReg.getText().toString();
        if (!phone.equals("") && !entName.equals("") && !legalName.equals("") && !phone.equals("")
                && !idno.equals("") && !accountName.equals("") && !cardNo.equals("") && !branch.equals("")
                && isRulesright()) {
            submitIv.setImageResource(R.mipmap.aredit_submit_positive);
            isclick = true;
            // Cancels any debounce still pending, so a check that just passed is not repeated.
            handler.removeCallbacks(delayRun);
        } else {
            submitIv.setImageResource(R.mipmap.aredit_submit_passive);
            isclick = false;
        }
    }

    // 状态检测
    private boolean hasPhoto(List<SubmitQualificationBean.ListBean> list) {
        boolean istrue = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQualificationImg() == null ||
                    list.get(i).getQualificationImg().equals("") || list.get(i).getQualificationImg().size() <= 0) {
                istrue = false;
                break;
            }
        }
        return istrue;
    }

    //    检测规则是否正确
    private boolean isRulesright() {
        // Both checks always run, so a bad phone and a bad ID can show two toasts in a row. The ID
        // validator returns the text 正确 on success; otherwise its returned message is what gets
        // shown.
        boolean istrue = true;
        String pho = phone.getText().toString();
        String card = idNo.getText().toString();
        String s = cardNo.getText().toString();
        if (!AppUtil.validPhoneNum("2", pho)) {
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue = false;
        }
        if (!AppUtil.IDCardValidate(card).equals("正确")) {
            ToastUtils.showToast(this, AppUtil.IDCardValidate(card));
            istrue = false;
        }
        return istrue;
    }

    /**
     * Each of the nine fields gets its own watcher, but all of them post the same delayRun. Typing
     * in any field therefore restarts one shared timer. The branch field gets no watcher.
     */
    private void setTextChangedListener() {
        entName.addTextChangedListener(new TextChangedListener());
        legalName.addTextChangedListener(new TextChangedListener());
        phone.addTextChangedListener(new TextChangedListener());
        idNo.addTextChangedListener(new TextChangedListener());
        accountName.addTextChangedListener(new TextChangedListener());
        cardNo.addTextChangedListener(new TextChangedListener());
        codeUsc.addTextChangedListener(new TextChangedListener());
        codeOrg.addTextChangedListener(new TextChangedListener());
        codeReg.addTextChangedListener(new TextChangedListener());
        submitIv.setOnClickListener(this);
    }

    /**
     * Debounces input. With keystrokes at 0, 300 and 500 ms, each removes the pending run, so
     * detectionAll runs once, at 1300 ms.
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
     * Created when the activity is constructed, so it exists before any watcher can fire.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //输入停止后检测全部输入项
            detectionAll();
        }
    };

    /**
     * Callback from the photo sheet. Position 0 goes to the camera permission check, and position
     * 1 opens the album after 450 ms on a new Handler.
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        if (tag == 11) {
            switch (position) {
                case 0://拍摄
                    replacePhoroOrCorver();
                    break;
                case 1://相册
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectFromAlbum();
                        }
                    }, 450);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and fills the @BindView fields through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Runs on the parse thread. It fills the three parallel lists, then posts MSG_LOAD_SUCCESS so
     * that isLoaded is set on the handler's thread. Example: a province with two cities of 3 and 4
     * areas adds one name, a city list of size 2 and an area list with sizes 3 and 4.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "tanwin_area.json").replaceAll("\r\n", "");
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {//遍历省份
            options1Items.add(jsonBean.getProvince().get(i).getName() + "");
            ArrayList<String> city = new ArrayList<>();//该省所有市
            ArrayList<ArrayList<String>> area = new ArrayList<>();//该省所有的县级单位[市 → 县]
            for (int j = 0; j < jsonBean.getProvince().get(i).getCity().size(); j++) {//遍历该省份下的所有市
                city.add(jsonBean.getProvince().get(i).getCity().get(j).getName());
                ArrayList<String> areas = new ArrayList<>();
                for (int k = 0; k < jsonBean.getProvince().get(i).getCity().get(j).getArea().size(); k++) {
                    areas.add(jsonBean.getProvince().get(i).getCity().get(j).getArea().get(k).getName());
                }
                area.add(areas);
            }
            // Both lists get their entry in the same iteration as options1Items, which keeps index
            // i pointing at the same province in all three.
            options3Items.add(area);
            options2Items.add(city);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Set only by MSG_LOAD_SUCCESS. The address click ignores taps until then.
     */
    private boolean isLoaded = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    private void showPickerView() {// 弹出选择器
        // On a choice it builds "province city area" from the picked indexes and stores it as the
        // address. It then re-finds each index by name and looks up the ids in jsonBean. The loops
        // do not break, so if two names match, the last match sets the index.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String locationText = options1Items.get(options1) + " " + options2Items.get(options1).get(options2) + " " + options3Items.get(options1).get(options2).get(options3);
                submitQualificationBean.setAddress(locationText);
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).equals(locationText.split(" ")[0])) {
                        locationProvince = i;
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                        submitQualificationBean.setProvince(domicileProvince);
                    }
                }
                for (int j = 0; j < options2Items.get(locationProvince).size(); j++) {
                    if (options2Items.get(locationProvince).get(j).equals(locationText.split(" ")[1])) {
                        locationCity = j;
                        domicileCity = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId());
                        submitQualificationBean.setCity(domicileCity);
                    }
                }
                for (int j = 0; j < options3Items.get(locationProvince).get(locationCity).size(); j++) {
                    if (options3Items.get(locationProvince).get(locationCity).get(j).equals(locationText.split(" ")[2])) {
                        locationArea = j;
                        domicileArea = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId());
                        submitQualificationBean.setArea(domicileArea);
                    }
                }

                detectionAll();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(29, 10, 0)
                .build();
        // The three lists must have parallel shapes; otherwise the picker's nested get calls fail
        // when an option is picked.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Keeps the keyboard off the branch field, so a tap only fires its click listener and opens
     * the bank dialog.
     */
    private void setUnclickable() {
        branch.setCursorVisible(false);
        branch.setFocusable(false);
        branch.setFocusableInTouchMode(false);
    }

    private void setOnListener() {
        branch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address:
                if (isLoaded) {
                    showPickerView();
                }
                break;

            case R.id.branch:
                // Skipped while dialog is still null, before the provinces load. isAdded stops a
                // second show while the dialog is open.
                if (dialog != null && !dialog.isAdded()) {
                    dialog.show(getFragmentManager(), "");
                }
                break;
            case R.id.delete1:
                // Sets the slot first, because callBackShow picks emblem or portrait from
                // contPosition; the empty path clears that slot.
                contPosition = 0;
                callBackShow("");
                break;
            case R.id.delete2:
                contPosition = 1;
                callBackShow("");
                break;
            case R.id.photo_background1:
                // Slot 0 is the emblem image, reached through hint tag 0. An empty path starts
                // capture; anything else is previewed.
                mold = "card";
                if (submitQualificationBean.getIdCardEmblemImg().equals("")) {//拍摄
                    showHintMessage(R.mipmap.showhint_background1, 0);
                } else {//预览图片
                    previewPicture(submitQualificationBean.getIdCardEmblemImg());
                }
                break;
            case R.id.photo_background2:
                mold = "card";
                if (submitQualificationBean.getIdCardPortraitImg().equals("")) {//拍摄
                    showHintMessage(R.mipmap.showhint_background1, 1);
                } else {//预览图片
                    previewPicture(submitQualificationBean.getIdCardPortraitImg());
                }
                break;
            case R.id.submit_iv:
                // Texts are copied into the bean here, at tap time, rather than as they are typed.
                // Bank values are replaced only when a branch was picked in this session;
                // otherwise the values echoed from the saved record are kept.
                if (isclick) {
                    String entName1 = entName.getText().toString();
                    String legalName1 = legalName.getText().toString();
                    String phone1 = phone.getText().toString();
                    String idno = idNo.getText().toString();
                    String accountName1 = accountName.getText().toString();
                    String cardNo1 = cardNo.getText().toString();
                    String getBranch = branch.getText().toString();
                    String codeUsc1 = codeUsc.getText().toString();
                    String codeOrg1 = codeOrg.getText().toString();
                    String codeReg1 = codeReg.getText().toString();
                    if (submitQualificationBean == null) {
                        submitQualificationBean = new SubmitQualificationBean();
                    }
                    submitQualificationBean.setEntName(entName1);
                    submitQualificationBean.setLegalName(legalName1);
                    submitQualificationBean.setPhone(phone1);
                    submitQualificationBean.setIdNo(idno);
                    submitQualificationBean.setAccountName(accountName1);
                    submitQualificationBean.setCardNo(cardNo1);
                    submitQualificationBean.setCodeUsc(codeUsc1);
                    submitQualificationBean.setCodeOrg(codeOrg1);
                    submitQualificationBean.setCodeReg(codeReg1);
                    if (BanBranch != null) {
                        submitQualificationBean.setCardProvince(BankProvince);
                        submitQualificationBean.setCardCity(BankCity);
                        submitQualificationBean.setBank(BankName);
                        submitQualificationBean.setBranch(BanBranch);
                    }
                    updataPageSize = 0;
                    updataContract();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the emblem image and then the portrait. A network URL skips straight to uploadfile2.
     * A local path is compressed with Tiny and uploaded, and the first returned URL replaces the
     * local path before the portrait step starts.
     */
    private void uploadfile1(String file) {//图片上传
        if (isNetUrl(file)) {
            uploadfile2(submitQualificationBean.getIdCardPortraitImg());
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file);
            pd = CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[paths.size()];
            for (int i = 0; i < paths.size(); i++) {
                File file1 = new File(paths.get(i));
                files[i] = file1;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                    // A failed compression uploads nothing.
                    pd.dismiss();
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    //对压缩后的图片进行处理
                    HttpManager.getInstance().uploadFiles(outfile).compose(QiyequalifyActivity.this.bindRecycler())
                            .subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean o) {
                                    submitQualificationBean.setIdCardEmblemImg(o.getList().get(0).getUrl());
                                    uploadfile2(submitQualificationBean.getIdCardPortraitImg());//依次执行图片上传操作
                                }
                            }, QiyequalifyActivity.this, QiyequalifyActivity.this));
                }
            });
        }
    }

    /**
     * Same steps for the portrait image. A network URL, or a successful upload, goes on to
     * updataContract. onError also closes the progress dialog.
     */
    private void uploadfile2(String file) {//图片上传
        if (isNetUrl(file)) {
            updataContract();
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file);
            pd = CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[paths.size()];
            for (int i = 0; i < paths.size(); i++) {
                File file1 = new File(paths.get(i));
                files[i] = file1;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                    pd.dismiss();
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    //对压缩后的图片进行处理
                    HttpManager.getInstance().uploadFiles(outfile).compose(QiyequalifyActivity.this.bindRecycler())
                            .subscribe(new BaseSubscriber(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean o) {
                                    submitQualificationBean.setIdCardPortraitImg(o.getList().get(0).getUrl());
                                    updataContract();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    pd.dismiss();
                                }
                            }, QiyequalifyActivity.this, QiyequalifyActivity.this));
                }
            });
        }
    }

    /**
     * Every argument to submit is a String, so swapping two of them still compiles; the order must
     * follow submit's parameters, where entName is name and branch is subbranch.
     */
    private void updataContract() {
        //上传认证和合同信息
        submit(submitQualificationBean.getEntName(),
                submitQualificationBean.getLegalName(),
                submitQualificationBean.getIdNo(),
                submitQualificationBean.getAccountName(),
                submitQualificationBean.getCardNo(),
                submitQualificationBean.getBranch(),
                submitQualificationBean.getBank(),
                submitQualificationBean.getCardProvince(), submitQualificationBean.getCardCity(),
                submitQualificationBean.getPhone(),
                submitQualificationBean.getCodeUsc(),
                submitQualificationBean.getCodeOrg(),
                submitQualificationBean.getCodeReg());
    }

    private void submit(String name, String legalName, String legalIdno, String accountName
            , String cardNo, String subbranch, String bank, String province, String city, String phone, String codeUsc, String codeOrg, String codeReg) {
        // A response code of 0 finishes the activity; any other code opens the hint dialog.
        HttpManager.getInstance().qiye(name, legalName, legalIdno, accountName, cardNo, subbranch, bank, province, city, phone, codeUsc, codeOrg, codeReg)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() != 0) {
                            showSubmitHintMessage(R.mipmap.qualification_hint_bacground);
                        } else {
                            finish();
                        }
                    }
                }, this, this));
    }

    private void showSubmitHintMessage(int resourceId) {//成功提交合同弹窗
        // The isAdded guard stops a second show, but the click listener is replaced on every call.
        // Tapping the dialog waits 450 ms and then calls initpage.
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
                }, 450);
            }
        });
    }

    private void initpage() {
        // Finishes after starting the next screen, so Back does not return to this form.
        startActivity(new Intent(this, RemitVerificationActivity.class));
        finish();
    }

    private void callBackShow(String pash) {//返回调用方法
        // contPosition 0 sets the emblem path and 1 sets the portrait path; any other value
        // changes nothing. The form is then revalidated.
        switch (contPosition) {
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

    private void refreshPage() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the camera target path, mold, slot positions and the bean as JSON, so a picture
        // result can still be filed if the activity is recreated while the camera is open.
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putString("mold", mold);
        outState.putInt("parentPosition", parentPosition);
        outState.putInt("contPosition", contPosition);
        if (submitQualificationBean != null) {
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
        // The saved bean is restored only when none exists yet, so one already built again is not
        // overwritten.
        if (json != null && submitQualificationBean == null) {
            submitQualificationBean = new Gson().fromJson(json, SubmitQualificationBean.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are read from photoFile, which toCamera set or onRestoreInstanceState
        // restored. Album results resolve the returned Uri to a path, using the newer helper from
        // API 19. Either picture is then filed by mold. detectionAll runs for every result,
        // cancelled ones included.
        String pash = "";
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            pash = photoFile.getPath();
            if (mold.equals("contract")) {
                int parentPosition = QiyequalifyActivity.this.parentPosition;
                int childPosition = QiyequalifyActivity.this.childPosition;
                ArrayList<String> qualificationImg = submitQualificationBean.getList().get(parentPosition).getQualificationImg();
                qualificationImg.add(pash);
            }
            if (mold.equals("card")) {
                callBackShow(pash);
            }
        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 19) {
                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());
            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            if (mold.equals("contract")) {
                int parentPosition = QiyequalifyActivity.this.parentPosition;
                int childPosition = QiyequalifyActivity.this.childPosition;
                ArrayList<String> qualificationImg = submitQualificationBean.getList().get(parentPosition).getQualificationImg();
                qualificationImg.add(pash);
            }
            if (mold.equals("card")) {
                callBackShow(pash);
            }
        }
        detectionAll();
    }

    private void initHintDialog() {//释放弹窗
        creditShowHintDialog = CreditShowHintDialog.newInstance();
    }

    /**
     * The dialog returns the tag it was given: 0 for emblem, 1 for portrait. That tag is stored as
     * contPosition before the photo sheet opens, so the picture fills the right slot. The listener
     * is attached only when the dialog is shown.
     */
    private void showHintMessage(int resourceId, int tag) {//释放弹窗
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
                    }, 450);
                }
            });
        }
    }

    private void takePhotos() {
        // isAdded guards against a second show when the user taps again while the sheet is open.
        if (!photodialog.isAdded()) {
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG + "");
        }
    }

    private void initPhotoBottompop() {
        photodialog = BottomPopDialog.newInstance(this, photoBean, TAG_PHOTODIALOG);
    }

    private void initPhotoData() {
        // The entry keys 1 and 2 are not what onClick switches on; it uses the position, where 0
        // is the camera and 1 is the album.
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

    public void replacePhoroOrCorver() {//替换图片或封面控制
        // NeedPermissions returns the camera permissions still missing. If any are missing, this
        // only requests them (request code 1) and does not open the camera here.
        List<String> permissions = new NeedPermissions(this).cameraPermissions();
        if (permissions.size() > 0) {//大于0 不符合条件
            String[] permission = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permission[i] = permissions.get(i);
            }
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {//符合条件跳转相机
            toCamera();
        }
    }

    private void previewPicture(String url) {//预览图片集合
        // Preview type 0 is sent for a network URL and 1 for a local file path.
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

    public void toCamera() {//跳转相机
        // From API 23 the file is shared through a FileProvider content Uri with a read grant;
        // below that, a plain file Uri is used. The target is kept in photoFile, because the
        // camera result is read from that path.
        Intent intent = new Intent();
                  /*跳转到拍照界面*/
        File fileUri = new FileStorage().createIconFile();
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 23) {
            //参数分别为当前activity，包名(与androidmanifest上保持一致)，描述file的一个对象(用来表示创建的图片路径的file对象)
            imageUri = FileProvider.getUriForFile(this, "com.selrotix.tanwinpb.FileProvider", fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(fileUri);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        photoFile = fileUri;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    private void selectFromAlbum() {
        // Checks the storage permission and requests it with request code 1 if missing; the album
        // opens only when it is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.
                    WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Lets any image provider answer; its Uri comes back under CHOOSE_PHOTO.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    private boolean isNetUrl(String url) {
        boolean reault = false;
        if (url != null) {
            if ((url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("rtsp") || url.toLowerCase().startsWith("mms"))) {
                reault = true;
            }
        } else {
            reault = false;
        }
        return reault;
    }
}
