/*
 * Lets a user fill in a credit qualification form: name, phone, a picked province/city/district
 * address, ID number, bank card number, both ID card photos, and photos for each qualification
 * type checked on the previous screen. initView builds the form model from the intent's
 * QualificationTypeBean, and an echo request then rebuilds it from data the server already holds,
 * while a worker thread parses the area JSON for the picker. Text watchers, photo results and the
 * picker all lead to detectionAll, which turns the submit image on or off. Submitting uploads the
 * local images in a fixed chain (emblem, portrait, then each qualification entry), posts all
 * entries as one JSON array and routes to SMS verification or the status screen.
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
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.EchoeQualificationBean;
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
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.CreditShowHintDialog;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 信用资质 -- 证明材料
 */
public class QualificationCertificationActivity extends HttpActivity implements View.OnClickListener, BottomPopDialog.ButtomDialogListener {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.id_card)
    EditText id_card;
    @BindView(R.id.bankCard_id)
    EditText bankCard_id;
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
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CreditShowHintDialog creditShowHintDialog;

    /**
     * Separate from mHandler, this handler only carries the debounced delayRun, which
     * TextChangedListener reposts on each edit and detectionAll cancels once the form passes.
     */
    private Handler handler = new Handler();

    /**
     * Current form state read by every check and upload step; initModel creates it, the echo reply
     * replaces it, and the upload chain overwrites local image paths in it with server URLs.
     */
    private SubmitQualificationBean submitQualificationBean;//提交申请参数数据 一维数组
    private QualificationTypeBean qualificationTypeBean;//提交申请参数数据 二维数组
    private QualificationCertificationAdapter adapter;

    // 省市区联动picker需要的数据
    private static final int MSG_LOAD_DATA = 1;//数据初始化
    private static final int MSG_LOAD_SUCCESS = 2;//数据加载成功
    private static final int MSG_LOAD_FAILED = 3;//数据加载失败
    /**
     * Set on the main thread once initJsonData finishes; until then a tap on the address field
     * does nothing, because the picker lists are still being filled.
     */
    private boolean isLoaded = false;
    /**
     * The three lists run in parallel: options2Items.get(p) holds the cities of province p and
     * options3Items.get(p).get(c) the areas of city c, so picker indexes map straight back into
     * jsonBean.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Parsed area tree used by the picker's id lookup; initJsonData and getAddressCode each assign
     * it when they parse the asset.
     */
    private JsonBean jsonBean;
    private Thread thread;
    /**
     * True only while the last detectionAll found the form complete and valid; the submit tap does
     * nothing otherwise.
     */
    private boolean isclick = false;
    // 图片底部弹窗需要的参数

    private final int TAG_PHOTODIALOG = 11;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album pick.
     */
    private int CAMERA_RESULT = 100;
    private int CHOOSE_PHOTO = 200;
    private BottomPopDialog photodialog;
    private BottomPopBean photoBean;
    /**
     * File the camera writes into; set by toCamera and carried across activity recreation through
     * the saved state.
     */
    private File photoFile;
    private String mold;// contract:合同资质 card:身份证
    private int parentPosition;// 资质选择父坐标
    private int childPosition = 0;// 资质选择子坐标
    private int contPosition = 0;// 身份证坐标 0:国徽面 1:人像面
    /**
     * Applicant type from the intent, 1 when absent; sent as the echo request's type and stored as
     * the model's applicantType.
     */
    private int cooperation;//类型
    /**
     * Indexes of the picked province, city and area within the picker lists.
     */
    private int locationProvince, locationCity, locationArea;
    /**
     * Numeric ids from jsonBean for those picks, copied into the form model.
     */
    private int domicileProvince, domicileCity, domicileArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualificationcertification;
    }

    @Override
    protected void initView() {
        // The intent must carry this bean, as initModel and the echo reply both read its list.
        qualificationTypeBean = getIntent().getParcelableExtra("QualificationTypeBean");
        cooperation = getIntent().getIntExtra("cooperation", 1);

        // Only posts a message; the area JSON is parsed on a worker thread started from mHandler,
        // so the rest of initView does not wait for it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // initRecycler must run before initModel, which passes the new entries to the adapter.
        initRecycler();
        initModel();
        // Asks the server for data already on file for this applicant type; the reply rebuilds the
        // form model and fills the fields.
        echeoData(cooperation + "");
        setTitle();
        // setUnclickable leaves the address field reachable only by clicks, which setOnListener
        // then routes to the area picker.
        setUnclickable();
        setOnListener();
        setTextChangedListener();
        initHintDialog();
        // initPhotoData must come first, because the bottom dialog is built with photoBean.
        initPhotoData();
        initPhotoBottompop();
    }

    private void setTitle() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("资质认证");
    }

    /**
     * Wires the qualification list: each row's child adapter reports add and delete taps with the
     * row index and the photo index inside that row.
     */
    private void initRecycler() {
        //新增
        QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener addListener = new QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener() {
            @Override
            public void addPhotos(int position, int childPosition) {
                // mold and the two positions tell onActivityResult to append the chosen image to
                // this row's list rather than to an ID card slot.
                mold = "contract";
                takePhotos();
                parentPosition = position;
                QualificationCertificationActivity.this.childPosition = childPosition;
            }
        };
        //删除
        QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener deleteListener = new QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener() {
            @Override
            public void deletePhotos(int position, int childPosition) {
                // Removes the photo at childPosition from row position's image list, refreshes the
                // adapter with that list and rechecks whether the form can be submitted.
                ArrayList<String> lists = submitQualificationBean.getList().get(position).getQualificationImg();
                lists.remove(childPosition);
                adapter.setData(submitQualificationBean.getList(), lists);
                detectionAll();
            }
        };
        // The adapter is created with both listeners, so every row can report its add and delete
        // taps back to this activity.
        adapter = new QualificationCertificationAdapter(this, addListener, deleteListener);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    /**
     * Loads the applicant's stored form data for type getType. On reply it builds a new form
     * model: text fields and ID card image URLs from the reply, one empty entry per checked
     * qualification type, and province, city and area ids recovered from the address text.
     */
    private void echeoData(String getType) {
        HttpManager.getInstance().echoeQualification(getType).
                compose(this.<EchoeQualificationBean>bindRecycler()).
                subscribe(new BaseSubscriber(new HttpOnNextListener<EchoeQualificationBean>() {
                    @Override
                    public void onNext(EchoeQualificationBean echoeQualificationBean) {
                        // The entries come from the intent's type list again, not from the reply.
                        List<QualificationTypeBean.ListBean> data = qualificationTypeBean.getList();
                        submitQualificationBean = new SubmitQualificationBean();
                        submitQualificationBean.setAddress(echoeQualificationBean.getAddress());
                        submitQualificationBean.setIdNo(echoeQualificationBean.getIdNo());
                        submitQualificationBean.setCardNo(echoeQualificationBean.getCardNo());
                        submitQualificationBean.setPhone(echoeQualificationBean.getPhone());
                        submitQualificationBean.setName(echoeQualificationBean.getName());
                        // A reply missing the portrait or emblem file leaves that slot empty ("").
                        submitQualificationBean.setIdCardPortraitImg(echoeQualificationBean.getPortraitFile() != null ? echoeQualificationBean.getPortraitFile().getUrl() : "");
                        submitQualificationBean.setIdCardEmblemImg(echoeQualificationBean.getEmblemFile() != null ? echoeQualificationBean.getEmblemFile().getUrl() : "");
                        submitQualificationBean.setApplicantType(cooperation);
                        // Same entry building as initModel: only types with isIscheck set get a
                        // row, each with a fresh empty image list.
                        List<SubmitQualificationBean.ListBean> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isIscheck()) {
                                ArrayList<String> pashs = new ArrayList<>();
                                SubmitQualificationBean.ListBean listBean = new SubmitQualificationBean.ListBean();
                                listBean.setTitle(data.get(i).getName());
                                listBean.setTitleKey(data.get(i).getType());
                                listBean.setQualificationImg(pashs);
                                list.add(listBean);
                            }
                        }
                        submitQualificationBean.setList(list);
                        adapter.setData(list);
                        // The address is expected as three space-separated parts, the same form
                        // the picker writes. A shorter address, or a lookup that returns null,
                        // throws here, and the catch leaves province, city and area as the new
                        // bean has them.
                        try {
                            String str[] = echoeQualificationBean.getAddress().split(" ");
                            HashMap<String, String> s = getAddressCode(str[0].trim(), str[1].trim(), str[2].trim());
                            // The map holds the ids as strings, so each is parsed to an int for
                            // the model.
                            submitQualificationBean.setProvince(Integer.parseInt(s.get("province")));
                            submitQualificationBean.setCity(Integer.parseInt(s.get("city")));
                            submitQualificationBean.setArea(Integer.parseInt(s.get("district")));
                        } catch (Exception e) {
                        }
                        // If the text watchers are already attached, each setText schedules the
                        // debounced detectionAll.
                        name.setText(submitQualificationBean.getName());
                        phone.setText(submitQualificationBean.getPhone());
                        address.setText(submitQualificationBean.getAddress());

                        id_card.setText(submitQualificationBean.getIdNo());
                        bankCard_id.setText(submitQualificationBean.getCardNo());
                        if (submitQualificationBean.getIdCardEmblemImg() != null
                                && !submitQualificationBean.getIdCardEmblemImg().equals(""))
                            Glide.with(QualificationCertificationActivity.this).load(submitQualificationBean.getIdCardEmblemImg()).override(800, 800).centerCrop().into(photo_background1);
                        if (submitQualificationBean.getIdCardPortraitImg() != null &&
                                !submitQualificationBean.getIdCardPortraitImg().equals(""))
                            Glide.with(QualificationCertificationActivity.this).load(submitQualificationBean.getIdCardPortraitImg()).override(800, 800).centerCrop().into(photo_background2);
                        // refreshPage calls equals on both image slots, and both were set above to
                        // a URL or to an empty string.
                        refreshPage();
                    }
                }, this, this));
    }

    /**
     * 获取省市区Id
     */
    private HashMap<String, String> getAddressCode(String provinceName, String cityName, String areaName) {
        // Maps province, city and area names to their ids in the area JSON asset, returning a map
        // keyed province, city and district, or null when a name has no match. The parsed tree is
        // also stored in jsonBean.
        String JsonData = JsonFileReader.getJson(this, "tanwin_area.json").replaceAll("\r\n", "");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        List<JsonBean.ProvinceBean> provincelist = jsonBean.getProvince();
        for (int j = 0; j < provincelist.size(); j++) {
            if (provincelist.get(j).getName().equals(provinceName)) {
                for (int k = 0; k < provincelist.get(j).getCity().size(); k++) {
                    // cityName has every 市 character removed before the compare, while the JSON
                    // city name is compared as stored.
                    if (provincelist.get(j).getCity().get(k).getName().equals(cityName.replaceAll("市", ""))) {
                        for (int l = 0; l < provincelist.get(j).getCity().get(k).getArea().size(); l++) {
                            if (provincelist.get(j).getCity().get(k).getArea().get(l).getName().equals(areaName)) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("province", provincelist.get(j).getId());
                                map.put("city", provincelist.get(j).getCity().get(k).getId());
                                map.put("district", provincelist.get(j).getCity().get(k).getArea().get(l).getId());
                                return map;
                            }
                        }
                        // Once the city is found, no other city of the province is tried, even
                        // when its area list held no match; the same holds for the province at the
                        // outer break.
                        break;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Builds the first form model from the intent alone: one entry per checked qualification type,
     * each with an empty image list, shown in the adapter before the echo reply arrives.
     */
    private void initModel() {
        List<QualificationTypeBean.ListBean> data = qualificationTypeBean.getList();
        submitQualificationBean = new SubmitQualificationBean();
        List<SubmitQualificationBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isIscheck()) {
                ArrayList<String> pashs = new ArrayList<>();
                SubmitQualificationBean.ListBean listBean = new SubmitQualificationBean.ListBean();
                listBean.setTitle(data.get(i).getName());
                listBean.setTitleKey(data.get(i).getType());
                listBean.setQualificationImg(pashs);
                list.add(listBean);
            }
        }
        submitQualificationBean.setList(list);
        adapter.setData(list);
        // Both ID card slots start as empty strings, the value every check here treats as no
        // photo; detectionAll, refreshPage and onClick call equals on them.
        submitQualificationBean.setIdCardPortraitImg("");
        submitQualificationBean.setIdCardEmblemImg("");
    }

    /**
     * 图片、文本检测
     */
    private void detectionAll() {
        // Sets the submit image and isclick from the whole form: the five text fields must be
        // non-empty, isRulesright must pass, and both ID card images must be set.
        String name_s = name.getText().toString();
        String address_s = address.getText().toString();
        String phone_s = phone.getText().toString();
        String id_card_s = id_card.getText().toString();
        String bankCard_id_s = bankCard_id.getText().toString();
        // The && chain short-circuits, so isRulesright and its toasts only run once all five
        // fields hold text, and the image checks come after it.
        if (!name_s.equals("") && !address_s.equals("") && !phone_s.equals("") && !id_card_s.equals("") && !bankCard_id_s.equals("")
                && isRulesright() && !submitQualificationBean.getIdCardPortraitImg().equals("") && !submitQualificationBean.getIdCardEmblemImg().equals("")) {
            submit_iv.setImageResource(R.mipmap.aredit_submit_positive);
            isclick = true;
            // Any pending debounced check is dropped, as this result already reflects the current
            // text.
            handler.removeCallbacks(delayRun);
        } else {
            submit_iv.setImageResource(R.mipmap.aredit_submit_passive);
            isclick = false;
        }
    }

    /**
     * 合同资质 照片检测
     * 多维数组判断
     */
    private boolean hasPhoto(List<SubmitQualificationBean.ListBean> ds) {
        boolean istrue = true;
        for (int i = 0; i < ds.size(); i++) {
            if (ds.get(i).getQualificationImg() == null || ds.get(i).getQualificationImg().equals("")) {//字段为空
                istrue = false;
                break;
            } else if (!(ds.get(i).getQualificationImg().size() > 0)) {//长度为0
                istrue = false;
                break;
            }
        }
        return istrue;
    }

    /**
     * 检测输入规范
     */
    private boolean isRulesright() {
        // Checks phone, ID number and bank card format, showing a toast for each failure. All
        // three checks run even after one fails, so several toasts can be queued at once.
        boolean istrue = true;
        String pho = phone.getText().toString();
        String card = id_card.getText().toString();
        String bankCard = bankCard_id.getText().toString();
        if (!AppUtil.validPhoneNum("2", pho)) {
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue = false;
        }
        // IDCardValidate returns a message string; only the exact success text counts as valid,
        // and any other text is shown as the error.
        if (!AppUtil.IDCardValidate(card).equals("正确")) {
            ToastUtils.showToast(this, AppUtil.IDCardValidate(card));
            istrue = false;
        }
        if (!AppUtil.isBankNumber(bankCard)) {
            ToastUtils.showToast(this, "银行卡号不正确");
            istrue = false;
        }
        return istrue;
    }

    /**
     * 增加文本改变监听
     */
    private void setTextChangedListener() {
        // The address field gets no watcher; it is not typed into, and the picker calls
        // detectionAll itself after setting it.
        name.addTextChangedListener(new TextChangedListener());
        phone.addTextChangedListener(new TextChangedListener());
        id_card.addTextChangedListener(new TextChangedListener());
        bankCard_id.addTextChangedListener(new TextChangedListener());
        submit_iv.setOnClickListener(this);
    }

    /**
     * 底部弹窗点击实现
     * BottomPopDialog
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        // Handles a choice in the photo bottom dialog; tag 11 is the tag it was created with in
        // initPhotoBottompop. Position follows the order of body items in initPhotoData: 0 leads
        // to the camera, 1 to the album.
        switch (tag) {
            case 11:
                switch (position) {
                    case 0:
                        replacePhoroOrCorver();
                        break;
                    case 1:
                        // The album is opened 450 ms after the choice, on a new main-thread
                        // Handler, not at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectFromAlbum();
                            }
                        }, 450);
                        break;
                }
                break;
        }
    }

    /**
     * 省市区联动picker  部分数据初始化
     */
    private void initJsonData() {//解析数据
        // Runs on the worker thread started by mHandler. It parses the area asset into jsonBean
        // and fills the three picker lists in the same order, e.g. the areas of province 2's city
        // 5 land in options3Items.get(2).get(5).
        String JsonData = new GetJsonDataUtil().getJson(this, "tanwin_area.json").replaceAll("\r\n", "");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        /**
         * 添加省份数据
         */
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {
            options1Items.add("" + jsonBean.getProvince().get(i).getName());
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_list = new ArrayList<>();//该城市的所有地区列表
            for (int c = 0; c < jsonBean.getProvince().get(i).getCity().size(); c++) {
                cityList.add(jsonBean.getProvince().get(i).getCity().get(c).getName());
                ArrayList<String> area_List_add = new ArrayList<String>();
                for (int a = 0; a < jsonBean.getProvince().get(i).getCity().get(c).getArea().size(); a++) {
                    area_List_add.add(jsonBean.getProvince().get(i).getCity().get(c).getArea().get(a).getName());
                }
                area_list.add(area_List_add);
            }
            options3Items.add(area_list);
            options2Items.add(cityList);
        }
        // The message is handled on the thread mHandler belongs to, which sets isLoaded there
        // rather than on this worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);//数据解析完成
    }

    /**
     * Created on the main thread with the activity, so its messages run there: MSG_LOAD_DATA
     * starts the parse and MSG_LOAD_SUCCESS enables the picker.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field keeps a repeated MSG_LOAD_DATA from starting a second
                    // parse, which would append every list a second time.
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
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * 设置控件不可被点击
     */
    private void setUnclickable() {
        // The address box cannot gain focus or show a cursor, so a tap only reaches onClick, which
        // opens the area picker.
        address.setCursorVisible(false);// 隐藏光标
        address.setFocusable(false);// 是否可以获取焦点
        address.setFocusableInTouchMode(false);// 是否可以触摸
    }

    /**
     * 设置监听
     */
    private void setOnListener() {
        address.setOnClickListener(this);

        photo_background1.setOnClickListener(this);
        photo_background2.setOnClickListener(this);
        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Routes taps: address opens the picker, each ID card image previews its photo or asks for
        // a new one, submit starts the upload chain, and the delete buttons clear a slot.
        switch (view.getId()) {
            case R.id.address:
                // Taps made before the area parse finishes are ignored.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.photo_background1:
                // photo_background1 is the emblem slot (contPosition 0) and photo_background2 the
                // portrait slot (1); the hint dialog returns that number as its tag.
                mold = "card";
                if (submitQualificationBean.getIdCardEmblemImg().equals("")) {
                    showHintMessage(R.mipmap.showhint_background1, 0);
                } else
                    previewPicture(submitQualificationBean.getIdCardEmblemImg());
                break;
            case R.id.photo_background2:
                mold = "card";
                if (submitQualificationBean.getIdCardPortraitImg().equals("")) {
                    showHintMessage(R.mipmap.showhint_background1, 1);
                } else
                    previewPicture(submitQualificationBean.getIdCardPortraitImg());
                break;
            case R.id.submit_iv:
                // The typed text is copied into the model here; the address and its ids were
                // already set by the picker or by the echo reply.
                if (isclick) {
                    String name_s = name.getText().toString();
                    String phone_s = phone.getText().toString();
                    String id_card_s = id_card.getText().toString();
                    String bankCard_id_s = bankCard_id.getText().toString();
                    submitQualificationBean.setName(name_s);
                    submitQualificationBean.setPhone(phone_s);
                    submitQualificationBean.setIdNo(id_card_s);
                    submitQualificationBean.setCardNo(bankCard_id_s);
                    // Resets the qualification entry index, so uploadfile3 starts from the first
                    // entry.
                    updataPageSize = 0;
                    uploadfile1(submitQualificationBean.getIdCardEmblemImg());
                }
                break;
            case R.id.delete1:
                // contPosition picks the slot, and callBackShow with an empty string clears it,
                // hides its delete button and rechecks the form.
                contPosition = 0;
                callBackShow("");
                break;
            case R.id.delete2:
                contPosition = 1;
                callBackShow("");
                break;
        }
    }

    /**
     * The emblem side is uploaded first, the portrait side second and the qualification photos
     * third, then the records are submitted. Each step runs from the previous step's success
     * callback, so the server URLs are in place before updataContract reads them. Paths that are
     * already network URLs skip compression and upload.
     */
    private void uploadfile1(String path) {
        // The emblem slot holds a URL when it came from the echo reply or from an earlier
        // successful upload on this screen.
        if (isNetUrl(path)) {
           uploadfile2(submitQualificationBean.getIdCardPortraitImg());
        } else {
            ArrayList<String> lists = new ArrayList<>();
            lists.add(path);
            pd = CustomProgressDialog.createDialog(this);
            pd.show();
            // Tiny compresses the single file and reports the output paths; those paths, not the
            // original, are uploaded.
            File[] files = new File[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                File file = new File(lists.get(i));
                files[i] = file;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                    // The dialog is dismissed before isSuccess is checked. On compression failure,
                    // nothing is uploaded.
                    pd.dismiss();
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance().uploadFiles(outfile)
                            .compose(QualificationCertificationActivity.this.<UploadFilesBean>bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean o) {
                                    // Only the first returned URL is used, as one file was sent;
                                    // it replaces the local path before the next step reads the
                                    // model.
                                    submitQualificationBean.setIdCardEmblemImg(o.getList().get(0).getUrl());
                                    uploadfile2(submitQualificationBean.getIdCardPortraitImg());
                                }
                            }, QualificationCertificationActivity.this, QualificationCertificationActivity.this));
                }
            });
        }
    }

    /**
     * Same pattern as uploadfile1, for the portrait slot; on success, or when the slot already
     * holds a URL, it hands over to uploadfile3.
     */
    private void uploadfile2(String path) {
        if (isNetUrl(path)) {
            uploadfile3();
        } else {
            ArrayList<String> lists = new ArrayList<>();
            lists.add(path);
            pd = CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                File file = new File(lists.get(i));
                files[i] = file;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                    pd.dismiss();
                    // A failed compression ends the chain here, so no later step runs and nothing
                    // is submitted.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance().uploadFiles(outfile)
                            .compose(QualificationCertificationActivity.this.<UploadFilesBean>bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean o) {
                                    submitQualificationBean.setIdCardPortraitImg(o.getList().get(0).getUrl());
                                    uploadfile3();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An upload error dismisses the progress dialog again after
                                    // the subscriber's own error handling.
                                    super.onError(e);
                                    pd.dismiss();
                                }
                            }, QualificationCertificationActivity.this, QualificationCertificationActivity.this));
                }
            });
        }
    }

    /**
     * Uploads the local photos of the qualification entry at updataPageSize, replaces each local
     * path in its list with the returned URL, then goes on to the next entry. Once no entry is
     * left, the records are submitted.
     */
    private void uploadfile3() {
        // The method calls itself, either directly for an entry with nothing to upload or from the
        // upload callback, so one entry's upload finishes before the next begins.
        if (updataPageSize < submitQualificationBean.getList().size()) {
            final ArrayList<String> lists = submitQualificationBean.getList().get(updataPageSize).getQualificationImg();
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                // Only local paths are collected, keeping their order within the entry.
                if (!isNetUrl(lists.get(i))) {
                    paths.add(lists.get(i));
                }
            }
            // An entry whose images are all URLs needs no upload, e.g. one with no photos at all.
            if (paths.size() == 0) {
                updataPageSize += 1;
                uploadfile3();
                return;
            }
            pd = CustomProgressDialog.createDialog(this);
            pd.show();
            File[] files = new File[paths.size()];
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                files[i] = file;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                    pd.dismiss();
                    // A failed compression stops the chain at this entry, and updataContract is
                    // not reached.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    HttpManager.getInstance().uploadFiles(outfile)
                            .compose(QualificationCertificationActivity.this.<UploadFilesBean>bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                                @Override
                                public void onNext(UploadFilesBean o) {
                                    // One URL comes back per file, in the order the local paths
                                    // were sent.
                                    int j = 0;
                                    // E.g. lists [url, /a.jpg, /b.jpg] sends two files and, with
                                    // replies r0 and r1, becomes [url, r0, r1]; the list the paths
                                    // were taken from is the one rewritten.
                                    for (int i = 0; i < lists.size(); i++) {
                                        if (!isNetUrl(lists.get(i))) {
                                            lists.set(i, o.getList().get(j++).getUrl());
                                        }
                                    }
                                    updataPageSize += 1;
                                    uploadfile3();
                                }
                            }, QualificationCertificationActivity.this, QualificationCertificationActivity.this));
                }
            });
        } else {
            updataContract();
        }
    }

    /**
     * Index of the qualification entry uploadfile3 is working on; the submit tap sets it to 0.
     */
    private int updataPageSize = 0;

    /**
     * 组装合同资质数据并提交
     */
    private void updataContract() {
        // The qualification image lists hold only URLs at this point, because uploadfile3 has
        // replaced every local path with its uploaded URL.
        List<SubmitQualificationBean.ListBean> list = submitQualificationBean.getList();
        // Builds one record per qualification entry, each repeating the shared applicant data and
        // ID card URLs together with that entry's type key and image list; e.g. two entries give a
        // JSON array of two objects.
        List<SubmitQualificationABean> data = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            SubmitQualificationABean submitQualificationABean = new SubmitQualificationABean();
            submitQualificationABean.setApplicantType(submitQualificationBean.getApplicantType());
            submitQualificationABean.setProvince(submitQualificationBean.getProvince());
            submitQualificationABean.setCity(submitQualificationBean.getCity());
            submitQualificationABean.setArea(submitQualificationBean.getArea());
            submitQualificationABean.setAddress(submitQualificationBean.getAddress());
            submitQualificationABean.setIdNo(submitQualificationBean.getIdNo());
            submitQualificationABean.setName(submitQualificationBean.getName());
            submitQualificationABean.setPhone(submitQualificationBean.getPhone());
            submitQualificationABean.setType(submitQualificationBean.getList().get(i).getTitleKey());
            submitQualificationABean.setCardNo(submitQualificationBean.getCardNo());
            submitQualificationABean.setIdCardEmblemImg(submitQualificationBean.getIdCardEmblemImg());
            submitQualificationABean.setIdCardPortraitImg(submitQualificationBean.getIdCardPortraitImg());
            submitQualificationABean.setQualificationImg(submitQualificationBean.getList().get(i).getQualificationImg());
            data.add(submitQualificationABean);
        }
        // The whole array is sent as one JSON string in a single request.
        String json = gson.toJson(data);
        submit(json);
    }

    /**
     * 提交信用资质审核
     */
    private void submit(String data) {
        // Posts the records. A reply step of checkCode moves on to SMS verification with the
        // submitted phone number; any other step loads the qualification state and routes from
        // there.
        HttpManager.getInstance().applyQualification(data).compose(this.<QualificationBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<QualificationBean>() {
                    @Override
                    public void onNext(QualificationBean o) {
                        if (o.getStep().equals("checkCode")) {
                            startActivity(new Intent(QualificationCertificationActivity.this, SMSCertificationActivity.class)
                                    .putExtra("phone",submitQualificationBean.getPhone()));
                            // This screen is closed once SMS verification has been started.
                            finish();
                        } else {
                            initpage();
                        }
                    }
                }, this, this));
    }

    /**
     * 选择后的回执
     */
    private void callBackShow(String pash) {
        // Stores path in the ID card slot chosen by contPosition (0 emblem, 1 portrait), where an
        // empty path clears the slot; any other contPosition changes nothing but still refreshes
        // and rechecks.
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

    /**
     * 刷新页面
     */
    private void refreshPage() {
        // Shows each ID card slot: an empty value gives the placeholder image and hides the delete
        // button, and anything else is loaded with Glide, whether a local file path or a URL.
        if (submitQualificationBean.getIdCardEmblemImg().equals("")) {
            delete1.setVisibility(View.GONE);
            photo_background1.setImageResource(R.mipmap.credit_viewpager_background1);
        } else {
            delete1.setVisibility(View.VISIBLE);
            Glide.with(this).load(submitQualificationBean.getIdCardEmblemImg()).override(800, 800).centerCrop().into(photo_background1);
        }
        if (submitQualificationBean.getIdCardPortraitImg().equals("")) {
            delete2.setVisibility(View.GONE);
            photo_background2.setImageResource(R.mipmap.credit_viewpager_background2);
        } else {
            delete2.setVisibility(View.VISIBLE);
            Glide.with(this).load(submitQualificationBean.getIdCardPortraitImg()).override(800, 800).centerCrop().into(photo_background2);
        }
    }

    /**
     * Saves what onActivityResult needs to route a result if the activity is recreated while the
     * camera or album is open: the camera output file, mold, and the row and ID slot positions.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putString("mold", mold);
        outState.putInt("parentPosition", parentPosition);
        outState.putInt("contPosition", contPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // photoFile is only restored when one was saved, that is, when the camera had been
        // started.
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
        mold = savedInstanceState.getString("mold");
        parentPosition = savedInstanceState.getInt("parentPosition", parentPosition);
        contPosition = savedInstanceState.getInt("contPosition", contPosition);
    }

    /**
     * 返回成功后
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            // photoFile is set in toCamera just before the camera starts, and is restored from the
            // saved instance state if the activity was recreated meanwhile.
            String path = photoFile.getPath();
            if (mold.equals("contract")) { //合同资质
                int ppk = parentPosition;
                int cpk = childPosition;
                // The new path is appended to the end of the image list of the row given by
                // parentPosition, and the adapter is refreshed with it.
                ArrayList<String> lists = submitQualificationBean.getList().get(ppk).getQualificationImg();
                lists.add(path);
                adapter.setData(submitQualificationBean.getList(), lists);
            }
            if (mold.equals("card")) { //身份证
                callBackShow(path);
            }
        } else if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            String pash;
            // From API 19 the returned Uri is resolved to a file path with getNewPath, and on
            // older versions with getOldPath; the result is then routed by mold as for the camera.
            if (Build.VERSION.SDK_INT >= 19) {

                pash = GetPathFromUri4kitkat.getNewPath(this, data.getData());

            } else {
                pash = GetPathFromUri4kitkat.getOldPath(this, data.getData());
            }
            if (mold.equals("contract")) { //合同资质
                int ppk = parentPosition;
                int cpk = childPosition;
                ArrayList<String> lists = submitQualificationBean.getList().get(ppk).getQualificationImg();
                lists.add(pash);
                adapter.setData(submitQualificationBean.getList(), lists);
            }
            if (mold.equals("card")) { //身份证
                callBackShow(pash);
            }
        }
        // The form is rechecked after every result, including a cancelled one.
        detectionAll();
    }

    /**
     * 初始化提示框
     */
    private void initHintDialog() {
        creditShowHintDialog = CreditShowHintDialog.newInstance();
    }

    /**
     * 展示提示信息
     */
    private void showHintMessage(int resourceId, final int position) {
        // Shows the ID card hint only when it is not already added, so a second tap does nothing
        // while it is up; the position passed in comes back as the listener's tag.
        if (!creditShowHintDialog.isAdded()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("resourceId", resourceId);
            mBundle.putInt("tag", position);
            creditShowHintDialog.setArguments(mBundle);
            creditShowHintDialog.show(getFragmentManager(), "");
            creditShowHintDialog.setShowHintDialogListener(new CreditShowHintDialog.ShowHintDialogListener() {
                @Override
                public void onClick(final int tag) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The tag becomes contPosition 450 ms after the tap, before the photo
                            // dialog opens, so the result lands in the slot that was tapped.
                            contPosition = tag;
                            takePhotos();
                        }
                    }, 450);
                }
            });
        }
    }

    /**
     * 拍照 、 相册 选择提示框
     */
    private void takePhotos() {
        // The same bottom dialog instance is reused and is shown only when not already added, so
        // repeated taps open one dialog.
        if (!photodialog.isAdded()) {
            photodialog.show(getFragmentManager(), TAG_PHOTODIALOG + "");
        }
    }

    /**
     * 初始化拍照 、 相册 底部菜单弹窗
     */
    private void initPhotoBottompop() {
        // Created with tag 11, which onClick(int, int, String, int) checks.
        photodialog = BottomPopDialog.newInstance(this, photoBean, 11);
    }

    /**
     * 初始化拍照 、 相册 底部菜单弹窗数据
     */
    private void initPhotoData() {
        // Two items are added in order, take photo then album, and onClick relies on their
        // positions 0 and 1.
        photoBean = new BottomPopBean();
        photoBean.setTitle("请选择");
        photoBean.setBottomText("取消");
        List<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<BottomPopBean.BottomPopbodyBean>();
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
     * 省市区联动
     */
    private void showPickerView() {
        // Opens the three-level area picker over the parsed lists. The pick is written as
        // province, city and area into the field and the model, and the three names are matched
        // back to indexes to look up their numeric ids in jsonBean.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Single spaces join the three names, and echeoData splits a stored address on the
                // same character.
                String address_str = options1Items.get(options1) + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                address.setText(address_str);
                submitQualificationBean.setAddress(address_str);
                // Each loop keeps the last index whose name matches, and the city and area loops
                // use the index found one level up, so a province with no match leaves
                // locationProvince at its previous value.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).equals(address_str.split(" ")[0])) {
                        locationProvince = i;
                        // The index is mapped to the province id in jsonBean, as last parsed by
                        // initJsonData or getAddressCode.
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId()) ;
                        submitQualificationBean.setProvince(domicileProvince);
                    }
                }
                for (int i = 0; i < options2Items.get(locationProvince).size(); i++) {
                    if (options2Items.get(locationProvince).get(i).equals(address_str.split(" ")[1])) {
                        locationCity = i;
                        domicileCity = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId()) ;
                        submitQualificationBean.setCity(domicileCity);
                    }
                }
                for (int i = 0; i < options3Items.get(locationProvince).get(locationCity).size(); i++) {
                    if (options3Items.get(locationProvince).get(locationCity).get(i).equals(address_str.split(" ")[2])) {
                        locationArea = i;
                        domicileArea = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId()) ;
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

        // The lists are passed as initJsonData filled them; the picker is only reachable once
        // isLoaded is true.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 检测文本是否以改变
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
            // Debounces typing: each change cancels the pending check and schedules a new one 800
            // ms later, so three characters typed 200 ms apart run detectionAll once, 800 ms after
            // the last.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);

        }
    }

    //在run方法中定义要执行的操作
    private Runnable delayRun = new Runnable() {
        // Posted on handler by TextChangedListener, and removed by detectionAll when the form
        // passes.
        @Override
        public void run() {
            // 检测全部是否可以提交
            detectionAll();
        }
    };

    public void replacePhoroOrCorver() {
        // Requests with code 1 any camera permissions that NeedPermissions reports as missing; the
        // camera only opens here when none are missing.
        List<String> nopers = new NeedPermissions(this).cameraPermissions();
        if (nopers.size() > 0) {
            String[] qx = new String[nopers.size()];
            for (int i = 0; i < nopers.size(); i++) {
                qx[i] = nopers.get(i);
            }
            ActivityCompat.requestPermissions(this, qx, 1);
        } else {
            toCamera();
        }
    }

    /**
     * 预览图片
     */
    private void previewPicture(String url) {
        // Opens the single image in the pager at index 0.
        ArrayList<String> gridImages = new ArrayList<>();
        gridImages.add(url);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", gridImages);
        intent.putExtra("image_index", 0);
        // ImagePagerActivity gets type 0 for a URL and 1 for a local path.
        if (isNetUrl(url)){
            intent.putExtra("type", 0);
        }else{
            intent.putExtra("type", 1);
        }

        startActivity(intent);
    }

    /**
     * 调起相机
     */
    public void toCamera() {
        // Starts the camera writing into a new file from FileStorage; the file is stored in
        // photoFile before the camera activity starts.
        Intent intent = new Intent();
        File file = new FileStorage().createIconFile();
        Uri imageUri;
        // From API 23 the file is exposed through the app's FileProvider authority with read
        // permission granted; older versions pass a file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            imageUri = FileProvider.getUriForFile(this,
                    "com.selrotix.tanwinpb.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        photoFile = file;
        startActivityForResult(intent, CAMERA_RESULT);
    }

    private void selectFromAlbum() {
        // Opens the album only once write access to external storage is granted; otherwise it
        // requests that permission with code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    private void openAlbum() {
        // GET_CONTENT with an image MIME type; onActivityResult turns the returned Uri into a file
        // path.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    private boolean isNetUrl( String url ) {
        boolean reault = false;
        if ( url != null ){
            if ( url.toLowerCase().startsWith("http")
                    || url.toLowerCase().startsWith("rtsp")
                    || url.toLowerCase().startsWith("mms") ) {
                reault = true;
            }
        }
        return reault;
    }

    private void initpage() {
        // Fetches the qualification state and opens RootActivity with it for status 0, 1 or 2; for
        // any other status RootActivity starts without these extras. This activity then finishes
        // with a slide transition.
        HttpManager.getInstance().aptitudeState().compose(this.<AptitudeStateBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AptitudeStateBean>() {
                    @Override
                    public void onNext(AptitudeStateBean aptitudeStateBean) {
                        Intent intent = new Intent(QualificationCertificationActivity.this, RootActivity.class);
                        switch (aptitudeStateBean.getStatus()) {
                            case 0:
                                intent.putExtra("status", 0);
                                intent.putExtra("list", aptitudeStateBean);
                                break;
                            case 1:
                                intent.putExtra("status", 1);
                                intent.putExtra("list", aptitudeStateBean);
                                break;
                            case 2:
                                intent.putExtra("status", 2);
                                intent.putExtra("list", aptitudeStateBean);
                                break;
                        }
                        startActivity(intent);
                        QualificationCertificationActivity.this.overridePendingTransition(R.anim.right_exit, R.anim.left);
                        finish();
                    }
                }, this, this));
    }
}
