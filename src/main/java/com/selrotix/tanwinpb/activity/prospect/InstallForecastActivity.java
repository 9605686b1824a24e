/*
 * Loads the project's DBInstallForecast row using the "projectId" extra, or creates one carrying
 * that id, and fills the two fields from it. The submit click and onDestroy both copy the fields
 * back into that same object and store it with saveDb. getSurveyMap then reads three more local
 * sources for the same project: ProjectResourceDaoOpe, SurveydDataDaoOpe and a Gson JSON string in
 * SharedPreferences. It merges them with this row into one request map through put, which drops
 * empty values.
 */
package com.selrotix.tanwinpb.activity.prospect;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.db.InstallForecastDaoOpe;
import com.selrotix.tanwinpb.db.ProjectResourceDaoOpe;
import com.selrotix.tanwinpb.db.SurveydDataDaoOpe;
import com.selrotix.tanwinpb.entity.DBInstallForecast;
import com.selrotix.tanwinpb.entity.DBProjectResource;
import com.selrotix.tanwinpb.entity.DBSurveydData;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.HashMap;

/**
 * Last step of the survey: the installed capacity forecast and other notes for the project, kept
 * in the local table. Submit sends the project's whole survey (its resource data, the survey
 * record, the survey form's draft and this forecast) to the server; once it is taken the survey
 * screens close.
 */
public class InstallForecastActivity extends HttpActivity {

    private TitleLayout titleLayout;
    private EditText installedcapacity_et;
    private EditText othersupplementary_et;

    private String projectId;
    /**
     * This is the row being edited. initView, saveDb, getSurveyMap and onDestroy all share it, and
     * it is non-null once initView has run.
     */
    private DBInstallForecast dbInstallForecast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_forecast;
    }

    @Override
    protected void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        installedcapacity_et = (EditText) findViewById(R.id.installedcapacity_et);
        othersupplementary_et = (EditText) findViewById(R.id.othersupplementary_et);
        titleLayout.setActivity(this);
        titleLayout.setTitle("安装预测");
        // If the extra is missing, projectId is null. It is then passed as is to the queries and
        // the new row, and put leaves it out of the request map.
        projectId = getIntent().getStringExtra("projectId");
        // A null result means no forecast was saved yet for this project. The new object carries
        // only the project id until the first saveDb stores it.
        dbInstallForecast = InstallForecastDaoOpe.queryByProjectId(this, projectId);
        if (dbInstallForecast == null) {
            dbInstallForecast = new DBInstallForecast();
            dbInstallForecast.setProjectId(projectId);
        } else {
            installedcapacity_et.setText(dbInstallForecast.getInstalledcapacity());
            othersupplementary_et.setText(dbInstallForecast.getOthersupplementary());
        }
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving before the check keeps what was typed even when the check fails. The
                // capacity is then read back from the object, so the check sees trimmed text; for
                // example, "  " counts as empty.
                saveDb();
                // Only the capacity is required. The notes may stay empty and are then left out of
                // the request.
                if (TextUtils.isEmpty(dbInstallForecast.getInstalledcapacity())) {
                    showMsg("请填写装机容量");
                    return;
                }
                submit();
            }
        });
    }

    /**
     * Inserts the forecast the first time and updates it afterwards.
     */
    private void saveDb() {
        dbInstallForecast.setInstalledcapacity(installedcapacity_et.getText().toString().trim());
        dbInstallForecast.setOthersupplementary(othersupplementary_et.getText().toString().trim());
        InstallForecastDaoOpe.saveData(this, dbInstallForecast);
    }

    private void submit() {
        HttpManager.getInstance().submitSurvey(getSurveyMap()).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean result) {
                        showMsg(result.getMsg());
                        if (result.getCode() == 0) {
                            // On code 0 the three earlier survey screens are closed by class
                            // through AppManager, and this one finishes, so the whole survey flow
                            // is left. On any other code everything stays open with the saved
                            // forecast.
                            AppManager.finishActivity(SurveydDataActivity.class);
                            AppManager.finishActivity(SurveydData1Activity.class);
                            AppManager.finishActivity(ResourcesProjectsActivity.class);
                            finish();
                        }
                    }
                }, this, this));
    }

    /**
     * The survey under the server's names, as the survey info answer gives them. The survey
     * record comes first and the survey form's draft after it, so the draft wins where both hold a
     * value; empty values are left out.
     */
    private HashMap<String, Object> getSurveyMap() {
        // Every value goes through put, so only non-empty strings enter the map, although it is
        // typed for Object values.
        HashMap<String, Object> map = new HashMap<>();
        put(map, "projectId", projectId);
        // Each source is optional. A missing resource row, a missing survey record or an empty
        // draft just leaves its keys out.
        DBProjectResource resource = ProjectResourceDaoOpe.queryByProjectId(this, projectId);
        if (resource != null) {
            put(map, "address", resource.getAddress());
            put(map, "province", resource.getProvince());
            put(map, "city", resource.getCity());
            put(map, "area", resource.getDistrict());
            put(map, "ownerName", resource.getProprietor());
            put(map, "ownerPhone", resource.getContact());
            // The resource screen keeps the owner's id card number in coordinate.
            put(map, "ownerIdCard", resource.getCoordinate());
            put(map, "toward", resource.getDirection());
            // A homeType of 0 counts as not chosen and is left out. Any other value is sent as
            // decimal text; for example, 2 becomes "2".
            put(map, "roofType", resource.getHomeType() == 0 ? null : resource.getHomeType() + "");
        }
        DBSurveydData surveyd = SurveydDataDaoOpe.queryByProjectId(this, projectId);
        if (surveyd != null) {
            put(map, "houseHeight", surveyd.getRoofHeight());
            put(map, "roofUse", key(surveyd.getRoofUseKey()));
            put(map, "roofObstacle", key(surveyd.getRoofBarrierKey()));
            put(map, "meterLocation", key(surveyd.getAmmeterLocationKey()));
            put(map, "meterPhaseLine", key(surveyd.getAmmeterPhaseKey()));
            put(map, "meterAmpereValue", surveyd.getAmmeterAmpere());
            put(map, "tileType", key(surveyd.getTileTypeKey()));
            // A null open flag is left out; otherwise its toString() text is sent.
            put(map, "tileCanOpened", surveyd.getTilingIsOpen() == null ? null : surveyd.getTilingIsOpen().toString());
            put(map, "tileParaA", surveyd.getTileSize());
            put(map, "tileParaB", surveyd.getTilePitch());
            put(map, "tileParaC", surveyd.getTileDepth());
            put(map, "parapetThickness", surveyd.getParapetWidth());
            put(map, "parapetHigh", surveyd.getParapetHeight());
            put(map, "sunRoomHigh", surveyd.getSunlightroomHeight());
            put(map, "roofParaA", surveyd.getRoofParameters_a());
            put(map, "roofParaB", surveyd.getRoofParameters_b());
            put(map, "roofParaH", surveyd.getRoofParameters_h());
            put(map, "roofParaθ", surveyd.getRoofParameters_o());
            put(map, "roofParaA1", surveyd.getRoofParameters_a1());
            put(map, "roofParaB1", surveyd.getRoofParameters_b1());
            put(map, "roofParaB2", surveyd.getRoofParameters_b2());
            put(map, "roofParaH1", surveyd.getRoofParameters_h1());
        }
        // The draft is read under "kancha2" followed by the project id; for example, project "15"
        // gives key "kancha215". An absent entry yields the default "" and the whole block is
        // skipped.
        String content = (String) SharedPreferencesUtils.get(getApplicationContext(), "kancha2" + projectId, "");
        if (!TextUtils.isEmpty(content)) {
            KanchaBean kanchaBean = new Gson().fromJson(content, KanchaBean.class);
            // Keys already set from the survey record are overwritten only by non-empty draft
            // values. For example, a record roof height of "3" with a draft room height of "4"
            // sends houseHeight "4", while an empty draft height keeps "3".
            put(map, "houseHeight", kanchaBean.getRoomHeight());
            put(map, "roofObstacle", kanchaBean.getRoombar());
            put(map, "meterPhaseLine", kanchaBean.getDingbiaoType());
            put(map, "bevelRoofType", kanchaBean.getZiroomType1());
            put(map, "tileType", kanchaBean.getWapianType());
            put(map, "tileDepth", kanchaBean.getWapianshen());
            put(map, "tileCanOpened", kanchaBean.getCanjie());
            put(map, "allTileCanOpened", kanchaBean.getQuancanjie());
            put(map, "flatRoofType", kanchaBean.getZiroomType2());
            put(map, "boardThickness", kanchaBean.getYuzhihou());
            put(map, "sunRoomType", kanchaBean.getZiroomType3());
            put(map, "materialType", kanchaBean.getCailiaotype());
            put(map, "sunRoomHigh", kanchaBean.getYanggao());
            put(map, "sunRoomBaseType", kanchaBean.getYangdiji());
            put(map, "crystalType", kanchaBean.getZujian());
            put(map, "boardNum", kanchaBean.getBanshu());
        }
        // The forecast goes last, under keys that no other source sets, so nothing earlier can
        // replace it.
        put(map, "capacity", dbInstallForecast.getInstalledcapacity());
        put(map, "remark", dbInstallForecast.getOthersupplementary());
        return map;
    }

    /** A choice key of the survey record as text; 0 means none was chosen. */
    private static String key(int key) {
        // For example, key 3 becomes "3", which put keeps, while 0 becomes null, which put drops.
        return key == 0 ? null : key + "";
    }

    private static void put(HashMap<String, Object> map, String name, String value) {
        // Empty or null values are skipped rather than stored, so an absent value never erases one
        // set by an earlier source.
        if (!TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    @Override
    protected void onDestroy() {
        // The EditText objects still hold their text after super.onDestroy, so saveDb writes the
        // final input. After a successful submit this stores the same values a second time.
        super.onDestroy();
        // What was typed is kept on leaving, as the other survey screens keep theirs.
        saveDb();
    }
}
