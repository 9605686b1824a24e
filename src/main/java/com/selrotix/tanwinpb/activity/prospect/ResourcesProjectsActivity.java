/*
 * Shows and saves the first survey form for one project: location, address, owner, ID card,
 * contact, facing direction and roof type. On the first open for a project it fetches the survey
 * from the server and copies it into local database records and a preference entry, then fills the
 * form from them; on later opens it fills the form from the local project record alone. Each edit,
 * keyboard hide and roof-type choice reruns checkData, which enables the next button only when all
 * seven inputs are filled and the contact number is valid. Province, city and district lists for
 * the location picker are parsed on a background thread and reported back through a Handler. The
 * form is written back to the database when moving on and again in onDestroy.
 */
package com.selrotix.tanwinpb.activity.prospect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.bean.SurveyInfoBean;
import com.selrotix.tanwinpb.db.ImageDaoOpe;
import com.selrotix.tanwinpb.db.InstallForecastDaoOpe;
import com.selrotix.tanwinpb.db.ProjectResourceDaoOpe;
import com.selrotix.tanwinpb.db.SurveydDataDaoOpe;
import com.selrotix.tanwinpb.db.VideoDaoOpe;
import com.selrotix.tanwinpb.entity.DBImageResource;
import com.selrotix.tanwinpb.entity.DBInstallForecast;
import com.selrotix.tanwinpb.entity.DBProjectResource;
import com.selrotix.tanwinpb.entity.DBSurveydData;
import com.selrotix.tanwinpb.entity.DBVideoResource;
import com.selrotix.tanwinpb.enums.MeterLocationEnum;
import com.selrotix.tanwinpb.enums.MeterPhaseLineEnum;
import com.selrotix.tanwinpb.enums.RoofObstacleEnum;
import com.selrotix.tanwinpb.enums.RoofTypeEnum;
import com.selrotix.tanwinpb.enums.RoofUseEnum;
import com.selrotix.tanwinpb.enums.TileTypeEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.GetJsonDataUtil;
import com.selrotix.tanwinpb.utils.SoftKeyBoardListener;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;

/**
 * The roof-type BottomPopDialog reports the picked option through the onClick callback declared by
 * ButtomDialogListener.
 */
public class ResourcesProjectsActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.dl_iv)
    ImageView dl_iv;
    @BindView(R.id.dl_et)
    TextView dl_et;
    @BindView(R.id.dl_rl)
    RelativeLayout dl_rl;
    @BindView(R.id.address_et)
    EditTextWithDel address_et;
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    @BindView(R.id.proprietor_et)
    EditText proprietor_et;
    @BindView(R.id.proprietor_rl)
    RelativeLayout proprietor_rl;
    @BindView(R.id.contact_et)
    EditText contact_et;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.contact_rl)
    RelativeLayout contact_rl;
    @BindView(R.id.wmcx_et)
    EditText wmcx_et;
    @BindView(R.id.xview)
    View xview;
    @BindView(R.id.wmcx_rl)
    RelativeLayout wmcx_rl;
    @BindView(R.id.id_tv)
    TextView id_tv;
    @BindView(R.id.id_et)
    EditText id_et;
    @BindView(R.id.id_hint)
    TextView id_hint;
    @BindView(R.id.wmcxview)
    View wmcxview;
    @BindView(R.id.id_rl)
    RelativeLayout id_rl;
    @BindView(R.id.type_iv)
    ImageView type_iv;
    @BindView(R.id.type_et)
    EditText type_et;
    @BindView(R.id.type_rl)
    RelativeLayout type_rl;
    @BindView(R.id.OverScrollView)
    OverScrollView OverScrollView;
    @BindView(R.id.next_iv)
    ImageView next_iv;


    /**
     * Image and video rows for the project, loaded and kept in step with the server list in
     * insertDB.
     */
    private List<DBImageResource> dbImageResources;
    private List<DBVideoResource> dbvideoResources;
    private DBSurveydData dbSurveydData;
    private DBInstallForecast dbInstallForecast;
    /**
     * dbProjectResource is the working record that setDbData fills from the widgets and updateDb
     * stores; dbProjectResource1 holds what loadDb read from the database.
     */
    private DBProjectResource dbProjectResource, dbProjectResource1;
    /**
     * Set to true on the main thread once initJsonData has filled the three picker lists.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private Timer timer;
    private Thread thread;
    /**
     * key and value hold the chosen roof type; key goes to the next screen as home_type and both
     * are saved as homeType and homeValue.
     */
    private int key;
    private String value;


    /**
     * Parallel lists for the picker: options1Items.get(i) is province i, options2Items.get(i)
     * lists its cities, and options3Items.get(i).get(j) lists the districts of city j.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private BottomPopBean roofTypebottomPopBean;
    private BottomPopDialog roofTypedialog;
    private final static String ROOFTYPEDIALOG_TAG = "roofTypedialog";
    private final static String COMPASSDIALOG_TAG = "CompassDialog";
    /**
     * Recomputed by checkData; the next button does nothing while it is false.
     */
    private boolean canClick = false;
    private List<String> editList;
    private boolean onlyHint = true;
    /**
     * Read per project from preferences; true means the server survey still has to be copied
     * locally.
     */
    private boolean isEcho = true;
    private String projectId;
    /**
     * location* are indices into the picker lists; domicile* are the matching ids from the area
     * JSON, which setDbData stores as province, city and district.
     */
    private int locationProvince, domicileProvince;
    private int locationCity, domicileCity;
    private int locationArea, domicileArea;
    private boolean hasDefaultValue = false;

    /**
     * Record whether a local row already existed, so the echo path chooses update over insert.
     */
    boolean hasSurveydData = false;
    boolean hasProjectResourceData = false;
    boolean hasInstallForecastData = false;
    boolean hasImageResources = false;
    boolean hasVideoResources = false;

    private JsonBean jsonBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_resources_projects;
    }

    @Override
    protected void initView() {
        projectId = getIntent().getStringExtra("projectId");
        // A project with no stored preference counts as not yet echoed, so the first open takes
        // the server path.
        isEcho = (Boolean) SharedPreferencesUtils.get(this, projectId, true);
        dbProjectResource = new DBProjectResource();
        titleLayout.setActivity(this);
        titleLayout.setTitle("勘察");
        initRoofTypeBottompop();
        // The roof-type dialog is set up first because the server or database data loaded from
        // here can overwrite type_et.
        initInternet(projectId);
        //监听键盘的弹出
        listeningTokeyboard();
        OverScrollView.setFocusable(true);
        OverScrollView.setFocusableInTouchMode(true);
        OverScrollView.requestFocus();
        // checkData runs again before the click is acted on, so canClick reflects the current
        // inputs and not an earlier check.
        next_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
                if (canClick) {
                    // The form is copied into the record and written to the database before the
                    // next survey screen opens.
                    setDbData();
                    updateDb();
                    Intent intent = new Intent(ResourcesProjectsActivity.this, SurveydData1Activity.class);
                    intent.putExtra("home_type", key);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
            }
        });
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {
            @Override
            public void onCompleteClick() {
                AppManager.finishActivity(ResourcesProjectsActivity.class);
            }
        });
        // Starts the background parse of the area data, which the location picker needs.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        dl_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the location row opens the three-level picker; the list is built from
                // the lists that initJsonData fills.
                showPickerView();
            }
        });
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Joins the picked names with spaces, for example province index 2, city 0 and
                // district 3 give "P C D" taken from those positions.
                String locationText = options1Items.get(options1) + " " + options2Items.get(options1).get(options2) + " " + options3Items.get(options1).get(options2).get(options3);
                dl_et.setText(locationText);

                // Finds the province index again by matching the first space-separated name, then
                // reads that province's id from jsonBean; a later equal name would win.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).equals(locationText.split(" ")[0])) {
                        locationProvince = i;
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                    }
                }

                // Same lookup for the city within the found province, using the second name.
                for (int i = 0; i < options2Items.get(locationProvince).size(); i++) {
                    if (options2Items.get(locationProvince).get(i).equals(locationText.split(" ")[1])) {
                        locationCity = i;
                        domicileCity = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId());
                    }
                }

                // Same lookup for the district within the found city; the id is read from the same
                // province, city and district positions of jsonBean.
                for (int i = 0; i < options3Items.get(locationProvince).get(locationCity).size(); i++) {
                    if (options3Items.get(locationProvince).get(locationCity).get(i).equals(locationText.split(" ")[2])) {
                        locationArea = i;
                        domicileArea = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId());
                    }
                }
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(29, 10, 0)
                .build();

        // The three lists must stay index-aligned, as initJsonData builds them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    private void initJsonData() {

        // Runs on the worker thread that the Handler starts, so file reading and parsing stay off
        // the main thread.
        String JsonData = new GetJsonDataUtil().getJson(this, "tanwin_area.json");

        // Line breaks are stripped from the text before Gson parses it.
        JsonData = JsonData.replaceAll("\r\n", "");

        Gson gson = new Gson(); //创建gson对象
        jsonBean = gson.fromJson(JsonData, JsonBean.class);

        // For each province, one list of city names and one list of district lists are appended,
        // so position i in all three outer lists refers to the same province.
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {//遍历省份
            options1Items.add("" + jsonBean.getProvince().get(i).getName());//省份名称
            ArrayList<String> city = new ArrayList<>();

            ArrayList<ArrayList<String>> area = new ArrayList<>();

            for (int j = 0; j < jsonBean.getProvince().get(i).getCity().size(); j++) {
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
        // Posting back to mHandler moves the isLoaded update onto the thread that created the
        // Handler.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {//处理Json数据handler
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Only records that the lists are ready; nothing else reads the message.
                    isLoaded = true;
                    break;

            }
        }
    };

    private void initInternet(String projectId) {
        // The first visit copies the server survey into local storage; later visits trust the
        // local database.
        if (isEcho) {
            HttpManager.getInstance().surveyInfo(projectId).compose(this.<SurveyInfoBean>bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SurveyInfoBean>() {
                        @Override
                        public void onNext(SurveyInfoBean info) {
                            // Cleared as soon as a response arrives, so later opens of this
                            // project take the loadDb branch.
                            SharedPreferencesUtils.put(ResourcesProjectsActivity.this, projectId, false);
                            if (info.isHasInfo()) {

                                // Any of these queries may return null when nothing is stored yet
                                // for the project.
                                dbProjectResource = ProjectResourceDaoOpe.queryByProjectId(ResourcesProjectsActivity.this, projectId);
                                dbSurveydData = SurveydDataDaoOpe.queryByProjectId(ResourcesProjectsActivity.this, projectId);
                                dbInstallForecast = InstallForecastDaoOpe.queryByProjectId(ResourcesProjectsActivity.this, projectId);
                                dbImageResources = ImageDaoOpe.queryByProjectId(ResourcesProjectsActivity.this, projectId);
                                dbvideoResources = VideoDaoOpe.queryByProjectId(ResourcesProjectsActivity.this, projectId);

                                // A missing record or list is replaced with an empty one, and its
                                // flag records that it must be inserted instead of updated.
                                if (dbSurveydData == null) {
                                    hasSurveydData = false;
                                    dbSurveydData = new DBSurveydData();
                                } else {
                                    hasSurveydData = true;
                                }

                                if (dbProjectResource == null) {
                                    hasProjectResourceData = false;
                                    dbProjectResource = new DBProjectResource();
                                } else {
                                    hasProjectResourceData = true;
                                }

                                if (dbInstallForecast == null) {
                                    hasInstallForecastData = false;
                                    dbInstallForecast = new DBInstallForecast();
                                } else {
                                    hasInstallForecastData = true;
                                }

                                if (dbImageResources == null) {
                                    hasImageResources = false;
                                    dbImageResources = new ArrayList<>();
                                } else {
                                    hasImageResources = true;
                                }

                                if (dbvideoResources == null) {
                                    hasVideoResources = false;
                                    dbvideoResources = new ArrayList<>();
                                } else {
                                    hasVideoResources = true;
                                }

                                // insertDB needs the non-null records and lists created above, and
                                // it must fill them before they are stored below.
                                insertDB(info);
                                saveDB(info);
                                // Each record is inserted or updated according to whether it
                                // existed before this response.
                                if (!hasProjectResourceData) {
                                    ProjectResourceDaoOpe.insertData(ResourcesProjectsActivity.this, dbProjectResource);
                                } else {
                                    ProjectResourceDaoOpe.updateData(ResourcesProjectsActivity.this, dbProjectResource);
                                }

                                if (!hasSurveydData) {
                                    SurveydDataDaoOpe.insertData(ResourcesProjectsActivity.this, dbSurveydData);
                                } else {
                                    SurveydDataDaoOpe.updateData(ResourcesProjectsActivity.this, dbSurveydData);
                                }

                                if (!hasInstallForecastData) {
                                    InstallForecastDaoOpe.insertData(ResourcesProjectsActivity.this, dbInstallForecast);
                                } else {
                                    InstallForecastDaoOpe.updateData(ResourcesProjectsActivity.this, dbInstallForecast);
                                }
                                // The form shows the merged record and the next button state is
                                // computed for it.
                                showDefaultValue(dbProjectResource);
                                checkData();
                            } else {
                                // When the server has no survey, the form falls back to whatever
                                // is stored locally.
                                loadDb();
                                checkData();
                            }
                        }
                    }, this, this));
        } else {
            // The request still goes out, but its result is not used; the form is filled from the
            // database at once.
            HttpManager.getInstance().surveyInfo(projectId).compose(this.<SurveyInfoBean>bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SurveyInfoBean>() {
                        @Override
                        public void onNext(SurveyInfoBean info) {

                        }
                    }, this, this));
            loadDb();
            checkData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the current form when the activity is destroyed, using the same two steps as the
        // next button.
        setDbData();
        updateDb();
    }

    /**
     * Copies the server's roof, tile, sunroom and meter fields into a KanchaBean and stores it as
     * JSON, for use outside this screen.
     */
    private void saveDB(SurveyInfoBean info) {
        SurveyInfoBean.ProjectInfoBean projectInfo = info.getProjectInfo();
        KanchaBean kanchaBean = new KanchaBean();
        kanchaBean.setProjectId(projectId);
        // An empty roof type or "0" leaves the roof type unset; any other value must be integer
        // text or parseInt throws.
        if (!TextUtils.isEmpty(projectInfo.getRoofType()) && !projectInfo.getRoofType().equals("0")) {
            kanchaBean.setRoomType(Integer.parseInt(projectInfo.getRoofType()));
            kanchaBean.setRoomTypeValue(RoofTypeEnum.ofType(Integer.parseInt(projectInfo.getRoofType())).getInfo());
        }
            kanchaBean.setRoomHeight(projectInfo.getHouseHeight());
        if (!TextUtils.isEmpty(projectInfo.getRoofObstacle())) {
            kanchaBean.setRoombar(projectInfo.getRoofObstacle());
        }
        if (!TextUtils.isEmpty(projectInfo.getMeterPhaseLine())) {
            kanchaBean.setDingbiaoType(projectInfo.getMeterPhaseLine());
        }
        kanchaBean.setZiroomType1(projectInfo.getBevelRoofType());
        kanchaBean.setWapianType(projectInfo.getTileType());
        kanchaBean.setWapianshen(projectInfo.getTileDepth());
        // A null tile-opened value is stored as an empty string.
        kanchaBean.setCanjie(projectInfo.getTileCanOpened() != null ? projectInfo.getTileCanOpened() : "");
        kanchaBean.setZiroomType2(projectInfo.getFlatRoofType());
        kanchaBean.setYuzhihou(projectInfo.getBoardThickness());
        kanchaBean.setZiroomType3(projectInfo.getSunRoomType());
        kanchaBean.setCailiaotype(projectInfo.getMaterialType());
        kanchaBean.setYanggao(projectInfo.getSunRoomHigh());
        kanchaBean.setQuancanjie(projectInfo.getAllTileCanOpened());
        kanchaBean.setYangdiji(projectInfo.getSunRoomBaseType());
            kanchaBean.setZujian(projectInfo.getCrystalType());
            kanchaBean.setBanshu(projectInfo.getBoardNum());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(kanchaBean);
        // Stored under "kancha2" followed by the project id, so each project has its own entry.
        SharedPreferencesUtils.put(getApplicationContext(), "kancha2" + kanchaBean.getProjectId(), jsonStr);
    }

    @SuppressLint("StaticFieldLeak")
    private void insertDB(final SurveyInfoBean info) {
        final SurveyInfoBean.ProjectInfoBean projectInfo = info.getProjectInfo();
        dbProjectResource.setProjectId(projectId);
        dbProjectResource.setAddress(projectInfo.getAddress());
        dbProjectResource.setProvince(projectInfo.getProvince() + "");
        projectInfo.getProvinceStr();

        dbProjectResource.setCity(projectInfo.getCity() + "");
        dbProjectResource.setDistrict(projectInfo.getArea() + "");
        dbProjectResource.setLocation(projectInfo.getProvinceStr() + " " + projectInfo.getCityStr() + " " + projectInfo.getAreaStr());
        dbProjectResource.setProprietor(projectInfo.getOwnerName());
        dbProjectResource.setContact(projectInfo.getOwnerPhone());
        dbProjectResource.setCoordinate(projectInfo.getOwnerIdCard());
        dbProjectResource.setDirection(projectInfo.getToward());
        // The angle is set to -1 here, not taken from the server data.
        dbProjectResource.setAngle(-1);
        // Both coordinates are parsed only when the longitude is non-empty and the latitude is not
        // an empty string; otherwise the record keeps its earlier values.
        if (!TextUtils.isEmpty(projectInfo.getLongitude()) && !projectInfo.getLatitude().equals("")) {
            dbProjectResource.setLongitude(Double.parseDouble(projectInfo.getLongitude()));
            dbProjectResource.setLatitude(Double.parseDouble(projectInfo.getLatitude()));
        }
        if (!TextUtils.isEmpty(projectInfo.getRoofType())) {
            if (!projectInfo.getRoofType().equals("0")) {
                dbProjectResource.setHomeType(Integer.parseInt(projectInfo.getRoofType()));
                dbProjectResource.setHomeValue(RoofTypeEnum.ofType(Integer.parseInt(projectInfo.getRoofType())).getInfo());
            }
        }
        dbSurveydData.setProjectId(projectId);
        dbSurveydData.setRoofHeight(projectInfo.getHouseHeight());
        if (!TextUtils.isEmpty(projectInfo.getRoofUse())) {
            // Each enum field keeps both the numeric key and the text from the matching enum's
            // getInfo.
            dbSurveydData.setRoofUseKey(Integer.parseInt(projectInfo.getRoofUse()));
            dbSurveydData.setRoofUseValue(RoofUseEnum.ofType(Integer.parseInt(projectInfo.getRoofUse())).getInfo());
        }
        if (!TextUtils.isEmpty(projectInfo.getRoofObstacle())) {
            dbSurveydData.setRoofBarrierKey(Integer.parseInt(projectInfo.getRoofObstacle()));
            dbSurveydData.setRoofBarrierValue(RoofObstacleEnum.ofType(Integer.parseInt(projectInfo.getRoofObstacle())).getInfo());
        }
        if (!TextUtils.isEmpty(projectInfo.getMeterLocation())) {
            dbSurveydData.setAmmeterLocationKey(Integer.parseInt(projectInfo.getMeterLocation()));
            dbSurveydData.setAmmeterLocationValue(MeterLocationEnum.ofType(Integer.parseInt(projectInfo.getMeterLocation())).getInfo());
        }
        if (!TextUtils.isEmpty(projectInfo.getMeterPhaseLine())) {
            dbSurveydData.setAmmeterPhaseKey(Integer.parseInt(projectInfo.getMeterPhaseLine()));
            dbSurveydData.setAmmeterPhaseValue(MeterPhaseLineEnum.ofType(Integer.parseInt(projectInfo.getMeterPhaseLine())).getInfo());
        }
        dbSurveydData.setAmmeterAmpere(projectInfo.getMeterAmpereValue());
        if (!TextUtils.isEmpty(projectInfo.getRoofType())) {
            // Roof type 1 maps to parameter type 1, and every other roof type maps to 2.
            dbSurveydData.setRoofParameters_type(Integer.parseInt(projectInfo.getRoofType()) == 1 ? 1 : 2);
        }
        dbSurveydData.setRoofParameters_a(projectInfo.getRoofParaA());
        dbSurveydData.setRoofParameters_b(projectInfo.getRoofParaB());
        dbSurveydData.setRoofParameters_h(projectInfo.getRoofParaH());
        dbSurveydData.setRoofParameters_o(projectInfo.getRoofParaθ());
        if (!TextUtils.isEmpty(projectInfo.getTileType())) {
            dbSurveydData.setTileTypeKey(Integer.parseInt(projectInfo.getTileType()));
            dbSurveydData.setTileTypeValue(TileTypeEnum.ofType(Integer.parseInt(projectInfo.getTileType())).getInfo());
        }
        if (!TextUtils.isEmpty(projectInfo.isTileCanOpened())) {
            dbSurveydData.setTilingIsOpen(Boolean.parseBoolean(projectInfo.isTileCanOpened()));
        }
        dbSurveydData.setTileSize(projectInfo.getTileParaA());
        dbSurveydData.setTilePitch(projectInfo.getTileParaB());
        dbSurveydData.setTileDepth(projectInfo.getTileParaC());
        if (!TextUtils.isEmpty(projectInfo.getRoofType())) {
            // The extra roof, parapet and sunroom sizes are copied only when the roof type is not
            // 1.
            if (Integer.parseInt(projectInfo.getRoofType()) != 1) {
                dbSurveydData.setRoofParameters_a1(projectInfo.getRoofParaA1());
                dbSurveydData.setRoofParameters_b1(projectInfo.getRoofParaB1());
                dbSurveydData.setRoofParameters_h1(projectInfo.getRoofParaH1());
                dbSurveydData.setRoofParameters_b2(projectInfo.getRoofParaB2());
                dbSurveydData.setParapetWidth(projectInfo.getParapetThickness());
                dbSurveydData.setParapetHeight(projectInfo.getParapetHigh());
                dbSurveydData.setSunlightroomHeight(projectInfo.getSunRoomHigh());
            }
        }
        dbInstallForecast.setProjectId(projectId);
        dbInstallForecast.setInstalledcapacity(projectInfo.getCapacity());
        dbInstallForecast.setOthersupplementary(projectInfo.getRemark());
        List<SurveyInfoBean.ProjectInfoBean.ProjectImgsBean> projectImgs = projectInfo.getProjectImgs();
        List<SurveyInfoBean.ProjectInfoBean.ProjectImgsBean> projectVideos = projectInfo.getOtherImgs();
        boolean hasUpdateVideo = false;
        // Decides whether the local video rows must be replaced by the server list.
        if (projectVideos != null && projectVideos.size() > 0) {
            if (dbvideoResources.size() > 0) {
                for (int i = 0; i < projectVideos.size(); i++) {
                    boolean hasdate = true;
                    for (int j = 0; j < dbvideoResources.size(); j++) {
                        if (projectVideos.get(i).getUrl().equals(dbvideoResources.get(j).getNetURL())) {
                            hasdate = false;
                            break;
                        } else {
                            hasdate = true;
                        }
                    }
                    // The flag is overwritten for each server video, so only the last one decides:
                    // true when its url is not among the local rows.
                    hasUpdateVideo = hasdate;
                }
            } else {
                hasUpdateVideo = true;
            }

        } else {
            hasUpdateVideo = false;
        }
        // Replacement deletes all local video rows for the list and inserts one row per server
        // url, marked as loaded.
        if (hasUpdateVideo) {
            VideoDaoOpe.deleteDatas(this, dbvideoResources);
            dbvideoResources.clear();
            for (int i = 0; i < projectVideos.size(); i++) {
                DBVideoResource dbVideoResource = new DBVideoResource();
                    dbVideoResource.setNetURL(projectVideos.get(i).getUrl());
                    dbVideoResource.setProjectId(projectId);
                    dbVideoResource.setHasLoad(true);
                    dbvideoResources.add(dbVideoResource);
                }
                VideoDaoOpe.insertData(this, dbvideoResources);
        }
        boolean hasUpdateImage = false;
        // Compares image urls by position. The first mismatch returns from the whole method, which
        // skips the image sync. More server images than local rows replace the local rows.
        if (projectImgs != null && projectImgs.size() > 0) {
            if (dbImageResources.size() > 0) {
                for (int i = 0; i < projectImgs.size(); i++) {
                    if (i >= dbImageResources.size()) {
                        hasUpdateImage = true;
                        break;
                    }
                    if (projectImgs.get(i).getUrl().equals(dbImageResources.get(i).getNetURL())) {
                        hasUpdateImage = false;
                    } else {
                        return;
                    }
                }
            } else {
                hasUpdateImage = true;
            }

        } else {
            hasUpdateImage = false;
        }
        // Image rows are replaced the same way as the video rows.
        if (hasUpdateImage) {
            ImageDaoOpe.deleteDatas(this, dbImageResources);
            dbImageResources.clear();
            for (int i = 0; i < projectImgs.size(); i++) {
                DBImageResource dbImageResource = new DBImageResource();
                    dbImageResource.setNetURL(projectImgs.get(i).getUrl());
                    dbImageResource.setProjectId(projectId);
                    dbImageResource.setHasLoad(true);
                    dbImageResources.add(dbImageResource);
                }
                ImageDaoOpe.insertData(this, dbImageResources);
        }

    }

    /**
     * Deletes the project's existing row, if any, and inserts the working record, so the table
     * holds the current form for this project.
     */
    private void updateDb() {
        DBProjectResource dbpr = ProjectResourceDaoOpe.queryByProjectId(this, projectId);
        if (dbpr != null) {
            ProjectResourceDaoOpe.deleteData(this, dbpr);
        }
        ProjectResourceDaoOpe.insertData(this, dbProjectResource);
    }

    /**
     * Copies the form into the working record; location ids come from the picker or from
     * showDefaultValue and stay 0 if neither has run.
     */
    private void setDbData() {
        dbProjectResource.setAddress(address_et.getText().toString());
        dbProjectResource.setProvince(domicileProvince + "");
        dbProjectResource.setCity(domicileCity + "");
        dbProjectResource.setDistrict(domicileArea + "");
        dbProjectResource.setLocation(dl_et.getText().toString());
        dbProjectResource.setProprietor(proprietor_et.getText().toString());
        // The id card field is stored in coordinate.
        dbProjectResource.setCoordinate(id_et.getText().toString().trim());
        dbProjectResource.setContact(contact_et.getText().toString().trim());
        dbProjectResource.setHomeType(key);
        dbProjectResource.setHomeValue(value);
        dbProjectResource.setDirection(wmcx_et.getText().toString());
        dbProjectResource.setProjectId(projectId);
    }

    /**
     * When a stored record exists it becomes the working record and fills the form; otherwise the
     * form starts from a blank record.
     */
    private void loadDb() {
        dbProjectResource1 = ProjectResourceDaoOpe.queryByProjectId(this, projectId);
        if (dbProjectResource1 != null) {
            dbProjectResource = dbProjectResource1;
            showDefaultValue(dbProjectResource1);
            hasDefaultValue = true;
        } else {
            dbProjectResource = new DBProjectResource();
            hasDefaultValue = false;
        }
    }

    /**
     * Converts decimal degrees to a degrees-minutes-seconds string by repeatedly multiplying the
     * fractional part by 60, for example 30.5 gives minutes 30.0 and seconds 0.0, so the result is
     * 30°30'0".
     */
    public String DDtoDMS(Double degree) {
        String[] array = degree.toString().split("[.]");
//        分离出整数部分和小数部分,整数部分是度数
        String degrees = array[0];

//        小数部分的值乘以60
        Double m = Double.parseDouble("0." + array[1]) * 60;
        String[] array1 = m.toString().split("[.]");

//        分离出整数部分和小数部分,整数部分是分
        String minutes = array1[0];

//        小数部分的值乘以60
        Double s = Double.parseDouble("0." + array1[1]) * 60;
//        只保留整数部分,舍弃小数部分
        String seconds = s.toString().split("[.]")[0];

        // Seconds are cut to their integer part, not rounded.
        String dms = degrees + "°" + minutes + "'" + seconds + "\"";//度分秒
        return dms;
    }

    /**
     * 监听键盘的弹出
     */
    private void listeningTokeyboard() {
        // Each time the soft keyboard hides, the form is checked again, which updates the next
        // button after typing.
        new SoftKeyBoardListener(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                checkData();
            }
        });
    }

    /**
     * 检查信息填写是否正确
     */
    private void checkData() {
        // The contact format is checked only once all fields are filled, so an incomplete form
        // shows no format toast.
        if (isAllwrite()) {
            if (isRulesright()) {
                next_iv.setImageResource(R.mipmap.next_buttom_y);
                canClick = true;
                onlyHint = true;
            } else {
                next_iv.setImageResource(R.mipmap.next_buttom_n);
                canClick = false;
            }
        } else {
            next_iv.setImageResource(R.mipmap.next_buttom_n);
            canClick = false;
        }

        // The age warning is updated only for 18-character ID text; at any other length the hint
        // keeps its previous visibility.
        String idcard = id_et.getText().toString().trim();
        if (idcard.length() == 18) {
            if (getAge(idcard) >= 60) {
                id_hint.setVisibility(View.VISIBLE);
                id_hint.setText("超过60岁");
            } else {
                id_hint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the birth date from the ID number and returns the current calendar year minus the
     * birth year.
     */
    private int getAge(String idcard) {
        int age = 0;
        try {
            // Characters 7 to 14 of the ID number hold the birth date as yyyyMMdd.
            String birthday = idcard.substring(6, 14); //通过获取身份证的年月日字符串
            Date birthdate = new SimpleDateFormat("yyyyMMdd").parse(birthday); //把字符串转成date时间
            GregorianCalendar currentDay = new GregorianCalendar();
            currentDay.setTime(birthdate);
            int year = currentDay.get(Calendar.YEAR);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            String nowyear = simpleDateFormat.format(new Date());
            //计算当前时间比出生年月日大多少
            age = Integer.parseInt(nowyear) - year;
        } catch (ParseException e) {

            // On a date that does not parse, 0 is returned, which keeps the over-60 hint hidden.
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Puts a stored record into the form and restores key, value and the three location ids from
     * it.
     */
    private void showDefaultValue(DBProjectResource dbProjectResource) {
        address_et.setText(dbProjectResource.getAddress());
        proprietor_et.setText(dbProjectResource.getProprietor());
        id_et.setText(dbProjectResource.getCoordinate());
        contact_et.setText(dbProjectResource.getContact());
        type_et.setText(dbProjectResource.getHomeValue());
        dl_et.setText(dbProjectResource.getLocation());
        wmcx_et.setText(dbProjectResource.getDirection());
        key = dbProjectResource.getHomeType();
        value = dbProjectResource.getHomeValue();
        // Province, city and district must hold integer text, as setDbData writes them; any other
        // text makes parseInt throw.
        domicileProvince = Integer.parseInt(dbProjectResource.getProvince());
        domicileCity = Integer.parseInt(dbProjectResource.getCity());
        domicileArea = Integer.parseInt(dbProjectResource.getDistrict());
    }

    /**
     * Returns false if any of the seven inputs is empty; ID and contact are trimmed first, so text
     * of only spaces counts as empty for those two.
     */
    private boolean isAllwrite() {
        boolean allWrite = true;
        List<String> edittext = getEdittext();
        for (String s : edittext) {
            if (s.equals("")) {
                allWrite = false;
            }
        }
        return allWrite;
    }

    /**
     * Checks only the contact number at index 5; an empty value passes here because isAllwrite
     * already rejects it.
     */
    private boolean isRulesright() {
        boolean istrue = true;
        List<String> edittext = getEdittext();
        if (!AppUtil.validPhoneNum("2", edittext.get(5))) {
            if (!edittext.get(5).equals("")) {
                ToastUtils.showToast(this, "请输入正确格式号码");
                istrue = false;
            }
        }
        return istrue;
    }

    /**
     * 初始化屋面底部弹框
     */
    private void initRoofTypeBottompop() {
        // The option list must exist before the dialog is created from it.
        initRoofTypeData();
        roofTypedialog = BottomPopDialog.newInstance(this, roofTypebottomPopBean, 0);
        // The roof type is picked only through the dialog, so the field takes no focus and opens
        // no keyboard.
        type_et.setCursorVisible(false);//隐藏光标
        type_et.setFocusable(false);
        type_et.setFocusableInTouchMode(false);
        type_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded stops a second tap from showing the dialog twice, and
                // executePendingTransactions commits the show at once so that check is current.
                if (!roofTypedialog.isAdded()) {
                    roofTypedialog.show(getFragmentManager(), ROOFTYPEDIALOG_TAG);
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

    /**
     * 屋面底部弹框数据
     */
    private void initRoofTypeData() {
        // The roof-type options have keys 1 to 7; the chosen key is what insertDB, setDbData and
        // the next screen receive.
        roofTypebottomPopBean = new BottomPopBean();
        roofTypebottomPopBean.setTitle("房面类型");
        roofTypebottomPopBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> bottomPopList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("斜屋顶");
        bottomPopList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("平屋顶");
        bottomPopList.add(bottomPopbodyBea2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("阳光房");
        bottomPopList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(4);
        bottomPopbodyBean4.setValue("阳光房+斜屋顶");
        bottomPopList.add(bottomPopbodyBean4);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean5 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean5.setKey(5);
        bottomPopbodyBean5.setValue("阳光房+平屋顶");
        bottomPopList.add(bottomPopbodyBean5);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean6 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean6.setKey(6);
        bottomPopbodyBean6.setValue("斜屋顶+平屋顶");
        bottomPopList.add(bottomPopbodyBean6);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean7 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean7.setKey(7);
        bottomPopbodyBean7.setValue("斜屋顶+平屋顶+阳光房");
        bottomPopList.add(bottomPopbodyBean7);

        roofTypebottomPopBean.setBody(bottomPopList);
    }

    /**
     * 选择类型返回值
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        // Keeps the chosen key and text, shows the text and rechecks the form, since the roof type
        // is one of the required inputs.
        this.key = key;
        this.value = value;
        type_et.setText(value);
        checkData();
    }

    /**
     * 获取所有输入框内的内容
     */
    public List<String> getEdittext() {
        // A new list is built on every call; the order is fixed because isRulesright reads the
        // contact number at index 5.
        editList = new ArrayList<>();
        editList.add(dl_et.getText().toString());
        editList.add(wmcx_et.getText().toString());
        editList.add(address_et.getText().toString());
        editList.add(proprietor_et.getText().toString());
        editList.add(id_et.getText().toString().trim());
        editList.add(contact_et.getText().toString().trim());
        editList.add(type_et.getText().toString());
        return editList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ResourcesProjectsActivity$$ViewBinder;
        // the activity's layout must already be set as its content view.
        ButterKnife.bind(this);
    }
}
