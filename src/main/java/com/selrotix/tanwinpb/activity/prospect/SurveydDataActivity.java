/*
 * Shows a site-survey form for one project, fills it from the stored survey row, validates the
 * entries and saves them back. The project id and home type arrive in the launching Intent: home
 * type 2 adds parapet and sunlight-room fields, and home type 1 hides them. Picker fields are
 * filled by BottomPopDialog and TilesParametersDialog callbacks, and typed fields by the keyboard.
 * Each change leads to detectionAll, which validates, copies the views into dbSurveydData and
 * lights or greys confirm. Confirm, cancel and onDestroy write dbSurveydData through
 * SurveydDataDaoOpe, inserting the first time and updating afterwards.
 */
package com.selrotix.tanwinpb.activity.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.survey.TilesParametersDialog;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.RoofParametersBean;
import com.selrotix.tanwinpb.bean.TilesParametersBean;
import com.selrotix.tanwinpb.db.SurveydDataDaoOpe;
import com.selrotix.tanwinpb.entity.DBSurveydData;
import com.selrotix.tanwinpb.utils.SoftKeyBoardListener;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.DecimalEditText;
import com.selrotix.tanwinpb.view.ExpandLayout;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//勘察
public class SurveydDataActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {
    /**
     * These fields are filled by SurveydDataActivity$$ViewBinder when onCreate calls
     * ButterKnife.bind. They stay package-private because that binder assigns them directly.
     */
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    /**
     * Typed numeric inputs are DecimalEditText. Their text is checked by checkNumber and copied
     * into the entity by getSurveydData.
     */
    @BindView(R.id.roofheight_et)
    DecimalEditText roofheight_et;
    /**
     * This and the other plain EditText pickers are made non-focusable in setUnclickable, so their
     * text comes only from dialog callbacks through setText.
     */
    @BindView(R.id.roofuse_et)
    EditText roofuse_et;
    @BindView(R.id.roofbarrier_et)
    EditText roofbarrier_et;
    @BindView(R.id.ammeterlocation_et)
    EditText ammeterlocation_et;
    @BindView(R.id.ammeterphase_et)
    EditText ammeterphase_et;
    @BindView(R.id.ammeterampere_et)
    DecimalEditText ammeterampere_et;
    @BindView(R.id.tiletype_et)
    EditText tiletype_et;
    @BindView(R.id.parapetwidth_et)
    DecimalEditText parapetwidth_et;
    @BindView(R.id.parapetheight_et)
    DecimalEditText parapetheight_et;
    @BindView(R.id.sunlightroomheight_et)
    DecimalEditText sunlightroomheight_et;
    @BindView(R.id.tilesparameters_et)
    EditText tilesparameters_et;
    /**
     * Its checked state is mirrored into tiletIsopen and dbSurveydData by the listener set in
     * initView.
     */
    @BindView(R.id.tilingisopen_button)
    SwitchButton tilingisopen_button;

    /**
     * Rows for the parapet and sunlight-room inputs. loadDifferentPages hides them for home type 1
     * and shows them for home type 2.
     */
    @BindView(R.id.parapetwidth_rl)
    RelativeLayout parapetwidth_rl;
    @BindView(R.id.parapetheight_rl)
    RelativeLayout parapetheight_rl;
    @BindView(R.id.sunlightroomheight_rl)
    RelativeLayout sunlightroomheight_rl;

    /**
     * Set by typing or by the tiles dialog. detectionAll requires all three to be non-empty and to
     * pass checkNumber.
     */
    @BindView(R.id.tile_size_et)
    DecimalEditText tile_size_et;
    @BindView(R.id.tile_pitch_et)
    DecimalEditText tile_pitch_et;
    @BindView(R.id.tile_depth_et)
    DecimalEditText tile_depth_et;

    /**
     * detectionAll swaps this image between the highlighted and greyed drawables, in step with
     * isclick.
     */
    @BindView(R.id.confirm)
    ImageView confirm;
    @BindView(R.id.cancel)
    ImageView cancel;

    @BindView(R.id.title)
    LinearLayout title;

    @BindView(R.id.roofuse_arrow)
    ImageView roofuseArrow;
    @BindView(R.id.roofuse_rl)
    RelativeLayout roofuseRl;

    @BindView(R.id.roofbarrier_arrow)
    ImageView roofbarrierArrow;

    /**
     * Tapping this row toggles the expand layout; it does not open the barrier picker dialog.
     */
    @BindView(R.id.roofbarrier_rl)
    RelativeLayout roofbarrierRl;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.expand)
    ExpandLayout expand;

    @BindView(R.id.tiletype_arrow)
    ImageView tiletypeArrow;
    @BindView(R.id.tiletype_rl)
    RelativeLayout tiletypeRl;

    @BindView(R.id.tilingisopen_rl)
    RelativeLayout tilingisopenRl;
    @BindView(R.id.tilesparameters_rl)
    RelativeLayout tilesparametersRl;

    @BindView(R.id.tile_size_tv)
    TextView tileSizeTv;
    @BindView(R.id.tile_size_rl)
    RelativeLayout tileSizeRl;

    @BindView(R.id.tile_pitch_tv)
    TextView tilePitchTv;
    @BindView(R.id.tile_pitch_rl)
    RelativeLayout tilePitchRl;

    @BindView(R.id.tile_depth_tv)
    TextView tileDepthTv;
    @BindView(R.id.tile_depth_rl)
    RelativeLayout tileDepthRl;

    @BindView(R.id.ammeterlocation_arrow)
    ImageView ammeterlocationArrow;
    @BindView(R.id.ammeterlocation_rl)
    RelativeLayout ammeterlocationRl;

    @BindView(R.id.ammeterphase_arrow)
    ImageView ammeterphaseArrow;
    @BindView(R.id.ammeterphase_rl)
    RelativeLayout ammeterphaseRl;

    @BindView(R.id.ammeterampere_tv)
    TextView ammeterampereTv;
    @BindView(R.id.ammeterampere_rl)
    RelativeLayout ammeterampereRl;

    @BindView(R.id.roofheight_tv)
    TextView roofheightTv;
    @BindView(R.id.roofheight_rl)
    RelativeLayout roofheightRl;

    @BindView(R.id.parapetwidth_tv)
    TextView parapetwidthTv;
    @BindView(R.id.parapetheight_tv)
    TextView parapetheightTv;
    @BindView(R.id.sunlightroomheight_tv)
    TextView sunlightroomheightTv;

    /**
     * A multi-select tag list of barrier labels; a change in its selection rewrites the text of
     * roofbarrier_et.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    /**
     * Mirrors the roof switch. showDefaultValue reads a null stored flag as false.
     */
    private boolean tiletIsopen = false;
    /**
     * Set only by detectionAll. The confirm handler saves and moves on only while this is true.
     */
    private boolean isclick=false;//下一步是否可点击

    //上传数据
    private String projectId;
    /**
     * The single entity this screen edits. loadDb loads or creates it, getSurveydData refreshes it
     * from the views, and SurveydDataDaoOpe writes it. getSurveydData returns this same object,
     * not a copy.
     */
    private DBSurveydData dbSurveydData;
    /**
     * One dialog per picker, built once from the beans on the next line and shown by UnifyOnclick.
     */
    private BottomPopDialog roofusedialog, roofbarrierdialog, ammeterlocationdialog, ammeterphasedialog, tiletypedialog;
    private BottomPopBean roofuseBean, roofbarrierBean, ammeterlocationBean, ammeterphaseBean, tiletypeBean;
    /**
     * Keys chosen in the pickers, saved together with their labels. They start at 0, which
     * detectionAll treats as not chosen. Every menu key is between 1 and 5 or is 99, so any real
     * pick passes that test.
     */
    private int roofuseKey, roofbarrierKey, ammeterlocationKey, ammeterphaseKey, tiletypeKey;
    private String roofuseValue, roofbarrierValue, ammeterlocationValue, ammeterphaseValue, tiletypeValue;

    /**
     * Tags handed to BottomPopDialog.newInstance and returned as onClick's tag to identify the
     * picker that answered. For example, a phase pick arrives with tag 3.
     */
    private final int TAG_ROOFUSE = 0;
    private final int TAG_ROOFBARRIER = 1;
    private final int TAG_AMMETERLOCATION = 2;
    private final int TAG_AMMETRPHASE = 3;
    private final int TAG_TILETYPR = 4;

    /**
     * Set by checkEdittext after each check of its field. detectionAll needs the roof-height and
     * ampere flags, and for home type 2 also the two parapet flags and the sunlight-room flag.
     */
    private boolean roofheight_isclick = false;             //是否输入正确的格式(true--输入正确) 屋顶高度
    private boolean sunlightroomheight_isclick = false;     //阳光房高度
    private boolean ammeterampere_isclick = false;          //电流安培值
    private boolean parapetwidth_isclick;   //女儿墙宽度
    private boolean parapetheight_isclick; //女儿墙高度

    /**
     * Read from the "home_type" extra in loadDifferentPages. Only the values 1 and 2 change which
     * fields are shown, validated and saved.
     */
    int homeType;//房屋形式

    private TilesParametersDialog tilesParametersDialog;
    /**
     * Seeded from the stored row in showDefaultValue before initTilesParameters passes this same
     * object to the dialog. It is updated again when the dialog confirms.
     */
    TilesParametersBean tilesParametersBean = new TilesParametersBean();
    /**
     * Receives a type only in showDefaultValue, and only when all stored roof parameters for the
     * home type are filled.
     */
    RoofParametersBean roofParametersBean = new RoofParametersBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surveydata;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("勘察");

        // loadDifferentPages must run before loadDb. It sets projectId, which the query needs, and
        // homeType, which decides which stored fields showDefaultValue restores.
        loadDifferentPages();
        loadDb();

        listeningTokeyboard();

        setUnclickable();

        // The menu beans must exist before the dialog init calls below build dialogs from them.
        initRoofuseData();
        initRoofbarrierData();
        initAmmeterlocationData();
        initAmmeterphaseData();
        initTiletypeData();


        initRoofuseBottompop();
        initRoofbarrierBottompop();
        initAmmeterlocationBottompop();
        initAmmeterphaseBottompop();
        initTiletypeBottompop();
        initTilesParameters();



        // Both calls read homeType, which loadDifferentPages has already set.
        setNumberKeyboard();

        // Text listeners are attached only after loadDb, so the stored values set by
        // showDefaultValue queue no delayed checks. showDefaultValue runs detectionAll itself
        // instead.
        setTextChangedListener();

        // 屋顶减光 button
        tilingisopen_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag is written into dbSurveydData at once as well as kept in tiletIsopen,
                // and getSurveydData copies it again on each save.
                tiletIsopen = isChecked;
                dbSurveydData.setTilingIsOpen(tiletIsopen);
            }
        });

        //确认按钮
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detectionAll revalidates and copies the views into dbSurveydData. If it leaves
                // isclick false, the tap does nothing. For a home type other than 1 or 2, isclick
                // is never set true.
                detectionAll();

                if(isclick){
                    // The first save inserts and flips hasDefaultValue, so coming back and
                    // confirming again updates the row instead.
                    if (hasDefaultValue) {
                        SurveydDataDaoOpe.updateData(SurveydDataActivity.this, dbSurveydData);
                    } else {
                        SurveydDataDaoOpe.insertData(SurveydDataActivity.this, dbSurveydData);
                        hasDefaultValue = true;
                    }
                    // Only projectId is passed on. This screen is not finished here, so it stays
                    // underneath the next one.
                    Intent intent1 = new Intent(SurveydDataActivity.this, InstallForecastActivity.class);
                    intent1.putExtra("projectId", projectId);
                    startActivity(intent1);
                }
            }
        });
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel saves the current entries without validating them, then closes. onDestroy
                // then saves once more, as an update.
                getSurveydData();
                if (hasDefaultValue) {
                    SurveydDataDaoOpe.updateData(SurveydDataActivity.this, dbSurveydData);
                } else {
                    SurveydDataDaoOpe.insertData(SurveydDataActivity.this, dbSurveydData);
                    hasDefaultValue = true;
                }
                finish();
            }
        });
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {
            @Override
            public void onCompleteClick() {
                // The complete action in the title bar closes both this screen and
                // ResourcesProjectsActivity through AppManager.
                AppManager.finishActivity(SurveydDataActivity.class);
                AppManager.finishActivity(ResourcesProjectsActivity.class);
            }
        });

        roofbarrierRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens or collapses the expand layout. The barrier picker dialog still opens from
                // roofbarrier_et itself.
                expand.toggleExpand();

            }
        });

        // Starts collapsed, and the click callback below does nothing with the state it receives.
        expand.initExpand(false);
        expand.setClick(new ExpandLayout.OnClickboolean() {
            @Override
            public void onClickboolean(boolean s) {

            }
        });
        // Labels for the tag list. This list is separate from the keyed menu built in
        // initRoofbarrierData.
        List<String> vals = new ArrayList<>();
        vals.add("热水器");
        vals.add("烟囱");
        vals.add("高树建筑物");
        vals.add("屋顶避雷设施");
        vals.add("无");

        idFlowlayout.setAdapter(new TagAdapter<String>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates one tag view per label without attaching it to the parent, leaving the
                // flow layout to add it.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_tv, idFlowlayout, false);
                tv.setText(vals.get(position));
                return tv;
            }
        });

        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the text of roofbarrier_et changes here. roofbarrierKey and
                // roofbarrierValue, which getSurveydData saves, keep what the picker dialog last
                // set. For example, selecting 烟囱 and 无 gives "烟囱 无 " with a trailing space, in the
                // order the set returns them. An empty selection gives "".
                List<Integer> list = new ArrayList<Integer>(selectPosSet);
                String value = "";
                for (int i = 0; i < selectPosSet.size(); i++) {
                    value += vals.get(list.get(i)) + " ";
                }
                roofbarrier_et.setText(value);
            }
        });
    }

    /**
     * Gives the numeric fields the phone-class input type. The parapet and sunlight-room inputs
     * get it only for home type 2, when their rows are visible.
     */
    private void setNumberKeyboard() {
        roofheight_et.setInputType(InputType.TYPE_CLASS_PHONE);
        tile_size_et.setInputType(InputType.TYPE_CLASS_PHONE);
        tile_pitch_et.setInputType(InputType.TYPE_CLASS_PHONE);
        tile_depth_et.setInputType(InputType.TYPE_CLASS_PHONE);
        ammeterampere_et.setInputType(InputType.TYPE_CLASS_PHONE);
        if (homeType == 2) {
            parapetwidth_et.setInputType(InputType.TYPE_CLASS_PHONE);
            parapetheight_et.setInputType(InputType.TYPE_CLASS_PHONE);
            sunlightroomheight_et.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    /**
     * Each numeric field gets its own TextChangedListener, but all of them share handler and
     * delayRun. Typing in any field therefore restarts one common 800 ms timer.
     */
    private void setTextChangedListener() {
        roofheight_et.addTextChangedListener(new TextChangedListener());
        ammeterampere_et.addTextChangedListener(new TextChangedListener());
        tile_size_et.addTextChangedListener(new TextChangedListener());
        tile_pitch_et.addTextChangedListener(new TextChangedListener());
        tile_depth_et.addTextChangedListener(new TextChangedListener());
        if (homeType == 2) {
            parapetwidth_et.addTextChangedListener(new TextChangedListener());
            parapetheight_et.addTextChangedListener(new TextChangedListener());
            sunlightroomheight_et.addTextChangedListener(new TextChangedListener());
        }
    }

    /**
     * Saving here follows super.onDestroy(). A row inserted by the confirm or cancel button has set
     * hasDefaultValue, so it is updated here, not inserted again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSurveydData();
        if (hasDefaultValue) {
            SurveydDataDaoOpe.updateData(this, dbSurveydData);
        } else {
            // This runs only when loadDb found no row and no button has saved one, so it inserts
            // the first row for projectId.
            SurveydDataDaoOpe.insertData(this, dbSurveydData);
        }
    }

    /**
     * True once a row exists for projectId, either loaded in loadDb or inserted by a save. Every
     * save path uses it to choose update over insert.
     */
    private boolean hasDefaultValue = false;

    private void loadDb() {
        // On null, a fresh DBSurveydData holds the entries until the first save inserts it.
        dbSurveydData = SurveydDataDaoOpe.queryByProjectId(this, projectId);//获取数据库数据
        if (dbSurveydData != null) {
            // showDefaultValue ends by running detectionAll, so a complete, valid stored row
            // lights confirm as soon as the screen opens.
            showDefaultValue(dbSurveydData);
            hasDefaultValue = true;
        } else {
            hasDefaultValue = false;
            dbSurveydData = new DBSurveydData();
        }
    }


    /**
     * Copies the stored row into the views and into the picker key and value fields, so saving
     * without changes writes the same values back.
     */
    private void showDefaultValue(DBSurveydData dbSurveydData) {//显示默认值
        roofheight_et.setText(dbSurveydData.getRoofHeight());//设置屋顶高度
        roofuse_et.setText(dbSurveydData.getRoofUseValue());//设置屋顶用途
        roofbarrier_et.setText(dbSurveydData.getRoofBarrierValue());//设置屋顶障碍物
        ammeterlocation_et.setText(dbSurveydData.getAmmeterLocationValue());//设置电表位置
        ammeterphase_et.setText(dbSurveydData.getAmmeterPhaseValue());//电表相位
        ammeterampere_et.setText(dbSurveydData.getAmmeterAmpere());//电流安培值
        tiletype_et.setText(dbSurveydData.getTileTypeValue());//瓦片分类
        tile_size_et.setText(dbSurveydData.getTileSize());//获取尺寸
        tile_pitch_et.setText(dbSurveydData.getTilePitch());//获取间距
        tile_depth_et.setText(dbSurveydData.getTileDepth());//获取横条距离


        // The stored flag is a nullable Boolean. Null turns the switch off and sets tiletIsopen to
        // false.
        if (dbSurveydData.getTilingIsOpen()!=null){
            tilingisopen_button.setChecked(dbSurveydData.getTilingIsOpen());
            tiletIsopen=dbSurveydData.getTilingIsOpen();
        }else {
            tilingisopen_button.setChecked(false);
            tiletIsopen=false;
        }

        // Seeds the bean that initTilesParameters later hands to TilesParametersDialog with the
        // stored size, pitch and depth.
        tilesParametersBean.setTileSize(dbSurveydData.getTileSize());
        tilesParametersBean.setTilePitch(dbSurveydData.getTilePitch());
        tilesParametersBean.setTileDepth(dbSurveydData.getTileDepth());

        // Restores the picker state directly, because the setText calls above only changed what is
        // displayed.
        roofuseKey = dbSurveydData.getRoofUseKey();//获取默认值
        roofuseValue = dbSurveydData.getRoofUseValue();
        roofbarrierKey = dbSurveydData.getRoofBarrierKey();
        roofbarrierValue = dbSurveydData.getRoofBarrierValue();
        ammeterlocationKey = dbSurveydData.getAmmeterLocationKey();
        ammeterlocationValue = dbSurveydData.getAmmeterLocationValue();
        ammeterphaseKey = dbSurveydData.getAmmeterPhaseKey();
        ammeterphaseValue = dbSurveydData.getAmmeterPhaseValue();
        tiletypeKey = dbSurveydData.getTileTypeKey();
        tiletypeValue = dbSurveydData.getTileTypeValue();
        // Type 1 needs a, b, o and h all to be non-null and non-empty. Otherwise the bean's type
        // is left as it was.
        if (homeType == 1) {
            if (dbSurveydData.getRoofParameters_a()!=null&&!dbSurveydData.getRoofParameters_a().equals("")&&
                    dbSurveydData.getRoofParameters_b()!=null&&!dbSurveydData.getRoofParameters_b().equals("")&&
                    dbSurveydData.getRoofParameters_o()!=null&&!dbSurveydData.getRoofParameters_o().equals("")&&
                    dbSurveydData.getRoofParameters_h()!=null&&!dbSurveydData.getRoofParameters_h().equals("")
            ){
                roofParametersBean.setType(1);

            }

        } else if (homeType == 2) {
            // Parapet and sunlight-room values are restored only for home type 2, the type whose
            // rows are visible.
            parapetwidth_et.setText(dbSurveydData.getParapetWidth());
            parapetheight_et.setText(dbSurveydData.getParapetHeight());
            sunlightroomheight_et.setText(dbSurveydData.getSunlightroomHeight());
            // Type 2 needs eight parameters filled: a, a1, b, b1, b2, o, h and h1.
            if (dbSurveydData.getRoofParameters_a()!=null&&!dbSurveydData.getRoofParameters_a().equals("")&&
                    dbSurveydData.getRoofParameters_a1()!=null&&!dbSurveydData.getRoofParameters_a1().equals("")&&
                    dbSurveydData.getRoofParameters_b()!=null&&!dbSurveydData.getRoofParameters_b().equals("")&&
                    dbSurveydData.getRoofParameters_b1()!=null&&!dbSurveydData.getRoofParameters_b1().equals("")&&
                    dbSurveydData.getRoofParameters_b2()!=null&&!dbSurveydData.getRoofParameters_b2().equals("")&&
                    dbSurveydData.getRoofParameters_o()!=null&&!dbSurveydData.getRoofParameters_o().equals("")&&
                    dbSurveydData.getRoofParameters_h()!=null&&!dbSurveydData.getRoofParameters_h().equals("")&&
                    dbSurveydData.getRoofParameters_h1()!=null&&!dbSurveydData.getRoofParameters_h1().equals("")

            ){
                roofParametersBean.setType(2);

            }

        }

        // Validates the loaded values at once. A stored value that fails checkNumber shows its
        // toast now and keeps confirm greyed.
        detectionAll();

    }

    /**
     * Registers a soft-keyboard listener whose show and hide callbacks are both empty, so keyboard
     * changes leave this form as it is.
     */
    private void listeningTokeyboard() {
        new SoftKeyBoardListener(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * Picker fields take no focus and show no cursor, so a tap runs their UnifyOnclick listener
     * instead of raising the keyboard.
     */
    private void setUnclickable() {
        roofuse_et.setCursorVisible(false);
        roofuse_et.setFocusable(false);
        roofuse_et.setFocusableInTouchMode(false);

        roofbarrier_et.setCursorVisible(false);
        roofbarrier_et.setFocusable(false);
        roofbarrier_et.setFocusableInTouchMode(false);

        ammeterlocation_et.setCursorVisible(false);
        ammeterlocation_et.setFocusable(false);
        ammeterlocation_et.setFocusableInTouchMode(false);

        ammeterphase_et.setCursorVisible(false);
        ammeterphase_et.setFocusable(false);
        ammeterphase_et.setFocusableInTouchMode(false);

        tiletype_et.setCursorVisible(false);
        tiletype_et.setFocusable(false);
        tiletype_et.setFocusableInTouchMode(false);

        tilesparameters_et.setCursorVisible(false);
        tilesparameters_et.setFocusable(false);
        tilesparameters_et.setFocusableInTouchMode(false);
    }

    /**
     * Reads projectId and homeType from the launching Intent's extras and sets the visibility of
     * the parapet and sunlight-room rows. Types 3 to 7, and any other value, change nothing here,
     * so those rows keep the visibility the layout gives them.
     */
    private void loadDifferentPages() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        projectId = bundle.getString("projectId");
        homeType = bundle.getInt("home_type");
        if (homeType == 1) {
            parapetwidth_rl.setVisibility(View.GONE);
            parapetheight_rl.setVisibility(View.GONE);
            sunlightroomheight_rl.setVisibility(View.GONE);
        } else if (homeType == 2) {
            parapetwidth_rl.setVisibility(View.VISIBLE);
            parapetheight_rl.setVisibility(View.VISIBLE);
            sunlightroomheight_rl.setVisibility(View.VISIBLE);
        } else if (homeType == 3) {

        } else if (homeType == 4) {

        } else if (homeType == 5) {

        } else if (homeType == 6) {

        } else if (homeType == 7) {

        }
    }

    /**
     * Builds the roof-use menu with keys 1 to 3 and 99 for the last entry. A pick comes back
     * through onClick with TAG_ROOFUSE.
     */
    private void initRoofuseData() {
        roofuseBean = new BottomPopBean();
        roofuseBean.setTitle("屋顶用途");
        roofuseBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("堆放杂物");
        roofuseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("住人");
        roofuseList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("闲置");
        roofuseList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(99);
        bottomPopbodyBean4.setValue("其它");
        roofuseList.add(bottomPopbodyBean4);
        roofuseBean.setBody(roofuseList);
    }

    /**
     * The barrier menu uses keys 1 to 5, with 99 for its last entry.
     */
    private void initRoofbarrierData() {
        roofbarrierBean = new BottomPopBean();
        roofbarrierBean.setTitle("屋顶障碍物");
        roofbarrierBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> roofbarrierList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("热水器");
        roofbarrierList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("烟囱");
        roofbarrierList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("高树");
        roofbarrierList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(4);
        bottomPopbodyBean4.setValue("建筑物");
        roofbarrierList.add(bottomPopbodyBean4);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean5 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean5.setKey(5);
        bottomPopbodyBean5.setValue("屋顶避雷设施");
        roofbarrierList.add(bottomPopbodyBean5);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean6 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean6.setKey(99);
        bottomPopbodyBean6.setValue("无");
        roofbarrierList.add(bottomPopbodyBean6);

        roofbarrierBean.setBody(roofbarrierList);
    }

    /**
     * The meter-location menu uses keys 1 to 4, then 99.
     */
    private void initAmmeterlocationData() {
        ammeterlocationBean = new BottomPopBean();
        ammeterlocationBean.setTitle("电表位置");
        ammeterlocationBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> ammeterlocationList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("一楼外墙");
        ammeterlocationList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("一楼室内");
        ammeterlocationList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("单元通道");
        ammeterlocationList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(4);
        bottomPopbodyBean4.setValue("地下室");
        ammeterlocationList.add(bottomPopbodyBean4);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean5 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean5.setKey(99);
        bottomPopbodyBean5.setValue("其它");
        ammeterlocationList.add(bottomPopbodyBean5);

        ammeterlocationBean.setBody(ammeterlocationList);
    }

    /**
     * The phase menu has only two entries, with keys 1 and 2.
     */
    private void initAmmeterphaseData() {
        ammeterphaseBean = new BottomPopBean();
        ammeterphaseBean.setTitle("电表相位");
        ammeterphaseBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> ammeterphaseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("单相");
        ammeterphaseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("三相");
        ammeterphaseList.add(bottomPopbodyBean2);
        ammeterphaseBean.setBody(ammeterphaseList);
    }

    /**
     * The tile-type menu uses keys 1 to 4, and none of them is 99.
     */
    private void initTiletypeData() {
        tiletypeBean = new BottomPopBean();
        tiletypeBean.setTitle("瓦片分类");
        tiletypeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("玻璃瓦");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("小青瓦");
        tiletypeList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("平瓦");
        tiletypeList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(4);
        bottomPopbodyBean4.setValue("其他瓦");
        tiletypeList.add(bottomPopbodyBean4);
        tiletypeBean.setBody(tiletypeList);
    }

    /**
     * Each picker dialog is created once with this activity, its menu bean and its tag, then
     * reused for every tap through UnifyOnclick.
     */
    private void initRoofuseBottompop() {
        roofusedialog = BottomPopDialog.newInstance(SurveydDataActivity.this, roofuseBean, TAG_ROOFUSE);
        roofuse_et.setOnClickListener(new UnifyOnclick());
    }

    private void initRoofbarrierBottompop() {
        roofbarrierdialog = BottomPopDialog.newInstance(SurveydDataActivity.this, roofbarrierBean, TAG_ROOFBARRIER);
        roofbarrier_et.setOnClickListener(new UnifyOnclick());
    }

    private void initAmmeterlocationBottompop() {
        ammeterlocationdialog = BottomPopDialog.newInstance(SurveydDataActivity.this, ammeterlocationBean, TAG_AMMETERLOCATION);
        ammeterlocation_et.setOnClickListener(new UnifyOnclick());
    }

    private void initAmmeterphaseBottompop() {
        ammeterphasedialog = BottomPopDialog.newInstance(SurveydDataActivity.this, ammeterphaseBean, TAG_AMMETRPHASE);
        ammeterphase_et.setOnClickListener(new UnifyOnclick());
    }

    private void initTiletypeBottompop() {
        tiletypedialog = BottomPopDialog.newInstance(SurveydDataActivity.this, tiletypeBean, TAG_TILETYPR);
        tiletype_et.setOnClickListener(new UnifyOnclick());
    }


    /**
     * Confirming in the tiles dialog copies its three values into tilesParametersBean and into the
     * tile fields. Those setText calls fire the tile fields' TextChangedListener, so detectionAll
     * runs 800 ms later.
     */
    private void initTilesParameters() {
        tilesParametersDialog = TilesParametersDialog.newInstance(tilesParametersBean);
        tilesParametersDialog.setClickButtonCallBack(new TilesParametersDialog.ClickConfirmCallBack() {
            @Override
            public void onClick(boolean isclick, TilesParametersBean bean) {
                // When the dialog reports false, the bean and the fields keep their values.
                if (isclick) {
                    tilesParametersBean.setTileSize(bean.getTileSize());
                    tilesParametersBean.setTilePitch(bean.getTilePitch());
                    tilesParametersBean.setTileDepth(bean.getTileDepth());
                    tile_size_et.setText(bean.getTileSize());
                    tile_pitch_et.setText(bean.getTilePitch());
                    tile_depth_et.setText(bean.getTileDepth());
                }
            }
        });
        tilesparameters_et.setOnClickListener(new UnifyOnclick());
    }

    /**
     * Copies every view and picker value into dbSurveydData and returns that same object. Parapet
     * and sunlight-room text is copied only for home type 2. If an exception occurs partway
     * through, the values set so far stay in place and the entity is still returned.
     */
    private DBSurveydData getSurveydData() {//存数据
        try {
            dbSurveydData.setRoofHeight(roofheight_et.getText().toString().trim());               //设置屋顶高度
            dbSurveydData.setRoofUseKey(roofuseKey);                                              //设置屋顶用途key
            dbSurveydData.setRoofUseValue(roofuseValue);                                          //设置屋顶用途value
            dbSurveydData.setRoofBarrierKey(roofbarrierKey);                                      //设置屋顶障碍物key
            dbSurveydData.setRoofBarrierValue(roofbarrierValue);                                  //设置屋顶障碍物value
            dbSurveydData.setAmmeterLocationKey(ammeterlocationKey);                              //设置电表位置key
            dbSurveydData.setAmmeterLocationValue(ammeterlocationValue);                          //设置电表位置value
            dbSurveydData.setAmmeterPhaseKey(ammeterphaseKey);                                    //设置电表相key
            dbSurveydData.setAmmeterPhaseValue(ammeterphaseValue);                                //设置电表相value
            dbSurveydData.setAmmeterAmpere(ammeterampere_et.getText().toString().trim());         //设置电流安培值
            dbSurveydData.setTileDepth(tile_depth_et.getText().toString().trim());                //设置横条深度
            dbSurveydData.setTilePitch(tile_pitch_et.getText().toString().trim());                //设置横条间距
            dbSurveydData.setTileSize(tile_size_et.getText().toString().trim());                   //设置横条尺寸
            dbSurveydData.setTileTypeKey(tiletypeKey);                                            //设置瓦片分类key
            dbSurveydData.setTileTypeValue(tiletypeValue);                                        //设置瓦片分类value
            dbSurveydData.setTilingIsOpen(tiletIsopen);                                            //设置是否开启屋顶减光
            dbSurveydData.setProjectId(projectId);
            // Set to 1 first and replaced by 2 below, so any home type other than 2 saves type 1.
            dbSurveydData.setRoofParameters_type(1);
            if (homeType == 2) {
                dbSurveydData.setParapetWidth(parapetwidth_et.getText().toString().trim());        //设置女儿墙宽度
                dbSurveydData.setParapetHeight(parapetheight_et.getText().toString().trim());      //设置女儿墙高度
                dbSurveydData.setSunlightroomHeight(sunlightroomheight_et.getText().toString().trim());//阳光房高度
                dbSurveydData.setRoofParameters_type(2);
            }
        } catch (Exception e) {

        }
        return dbSurveydData;                                                                             //返回数据
    }

    /**
     * One listener class serves all six picker fields. It dispatches on the tapped view's id and
     * shows that field's dialog under a fixed tag string.
     */
    class UnifyOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The isAdded check stops a second tap from showing a dialog already on screen.
            switch (v.getId()) {
                case R.id.roofuse_et:
                    if (!roofusedialog.isAdded()) {
                        roofusedialog.show(getFragmentManager(), "0");
                    }
                    break;
                case R.id.roofbarrier_et:
                    if (!roofbarrierdialog.isAdded()) {
                        roofbarrierdialog.show(getFragmentManager(), "1");
                    }
                    break;
                case R.id.ammeterlocation_et:
                    if (!ammeterlocationdialog.isAdded()) {
                        ammeterlocationdialog.show(getFragmentManager(), "2");
                    }
                    break;
                case R.id.ammeterphase_et:
                    if (!ammeterphasedialog.isAdded()) {
                        ammeterphasedialog.show(getFragmentManager(), "3");
                    }
                    break;
                case R.id.tiletype_et:
                    if (!tiletypedialog.isAdded()) {
                        tiletypedialog.show(getFragmentManager(), "4");
                    }
                    break;
                case R.id.tilesparameters_et:
                    if (!tilesParametersDialog.isAdded()) {
                        tilesParametersDialog.show(getFragmentManager(), "5");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 对每个控件进行检测是否可以做到输入正确的数据
     */
    class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Restarts the shared timer on every edit. For example, typing "3" and then "3.5" within
         * half a second runs detectionAll only once, 800 ms after the second edit.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // delayRun is assigned when the activity object is built, so it is already set by the
            // time any text changes.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法

            handler.postDelayed(delayRun, 800);
        }
    }

    /**
     * 检测编辑框编写数据是否正确并将数据对应变成相应的true false
     */
    public void checkEdittext(DecimalEditText et, String viewName, String value) {
        // Empty text leaves the field's flag as it was and shows no toast. detectionAll still
        // rejects empty text through its own equals("") checks.
        if ((et.getText().toString() != null) && !(et.getText().toString().equals(""))) {
            // value is the toast message. For example, a roof height of "abc" fails checkNumber,
            // clears roofheight_isclick and shows the roof-height message, while "12.5" passes and
            // sets the flag.
            boolean number = checkNumber(et.getText().toString().trim());
            if (!number) {
                // The tile field names match no case here, so a bad tile value only gets the
                // toast. detectionAll checks the tile values again with checkNumber.
                switch (viewName) {
                    case "roofheight_et":
                        roofheight_isclick = false;
                        break;
                    case "sunlightroomheight_et":
                        sunlightroomheight_isclick = false;
                        break;
                    case "ammeterampere_et":
                        ammeterampere_isclick = false;
                        break;
                    case "parapetwidth_et":
                        parapetwidth_isclick = false;
                        break;
                    case "parapetheight_et":
                        parapetheight_isclick = false;
                        break;
                    default:
                        break;
                }
                ToastUtils.showToast(SurveydDataActivity.this, value);
            } else {
                switch (viewName) {
                    case "roofheight_et":
                        roofheight_isclick = true;
                        break;
                    case "sunlightroomheight_et":
                        sunlightroomheight_isclick = true;
                        break;
                    case "ammeterampere_et":
                        ammeterampere_isclick = true;
                        break;
                    case "parapetwidth_et":
                        parapetwidth_isclick = true;
                        break;
                    case "parapetheight_et":
                        parapetheight_isclick = true;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 判断输入正确
     */
    private boolean checkNumber(String numStr) {

        //判断输入的字符为数字或者小数点
        boolean value = false;
        // Worked cases: "120" passes the digit loop, "12a" fails at 'a', "12." ends with a dot and
        // stays false, and "12.5" reaches the pattern and matches.
        if (numStr != null && numStr != "") {
            // Without a dot, every character must be a digit; the loop scans from the last
            // character backwards.
            if (!numStr.contains(".")) {
                //若是不存在"."，需要判断都是数字的情况
                for (int i = numStr.length(); --i >= 0; ) {
                    if (!Character.isDigit(numStr.charAt(i))) {
                        return value;
                    }
                }
                return true;
            } else {
                // Text ending in a dot is rejected before the pattern is tried, so a half-typed
                // "12." never counts as valid.
                if (!numStr.substring(numStr.length() - 1, numStr.length()).equals(".")) {
                    // 有"."的情况，判断除小数点以外，是否都为数字
                    Pattern pattern = Pattern.compile("^[0-9]+.?[0-9]*$");
                    Matcher isNum = pattern.matcher(numStr);
                    value = isNum.matches();
                }

            }
        }

        return value;
    }


    private Handler handler = new Handler();//创建延迟线程的handler对象

    /**
     * 全部检测 该方法包括全部对输入文本判断的控件
     */
    private void detectionAll() {
        // Each check can show its own toast, so several bad fields produce several messages in one
        // pass.
        checkEdittext(roofheight_et, "roofheight_et", "请输入正确格式的房屋总高");
        checkEdittext(ammeterampere_et, "ammeterampere_et", "请输入正确格式的电流安培值");
        checkEdittext(tile_size_et, "tile_size_et", "请输入正确格式的横条尺寸");
        checkEdittext(tile_pitch_et, "tile_pitch_et", "请输入正确格式的间距");
        checkEdittext(tile_depth_et, "tile_depth_et", "请输入正确格式的瓦片到横条深度");
        if (homeType == 2) {
            checkEdittext(parapetwidth_et, "parapetwidth_et", "请输入正确格式的女儿墙厚度");
            checkEdittext(parapetheight_et, "parapetheight_et", "请输入正确格式的女儿墙高度");
            checkEdittext(sunlightroomheight_et, "sunlightroomheight_et", "请输入正确格式的阳光房高度");
        }
        // Copies the views into dbSurveydData first. surveydData is that same object, so both
        // names in the conditions below read the values just copied.
        DBSurveydData surveydData = getSurveydData();
        // For home type 2, the gate needs every text value non-empty, every picker key non-zero,
        // the tile values numeric and all five typed-field flags true.
        if (homeType == 2) {
            // A null getter value, such as a field never set, throws inside the condition. The
            // catch then leaves isclick and the confirm image as they were.
            try {
                if (!dbSurveydData.getRoofHeight().equals("") && dbSurveydData.getRoofUseKey() != 0 && dbSurveydData.getRoofBarrierKey() != 0 && dbSurveydData.getAmmeterLocationKey() != 0
                        && !dbSurveydData.getAmmeterAmpere().equals("") && dbSurveydData.getAmmeterPhaseKey() != 0 && dbSurveydData.getTileTypeKey() != 0 && !dbSurveydData.getTilingIsOpen().equals("")
                        && !dbSurveydData.getParapetWidth().equals("") && !dbSurveydData.getParapetHeight().equals("") && !dbSurveydData.getSunlightroomHeight().equals("")
                        && !surveydData.getTileSize().equals("") && !surveydData.getTilePitch().equals("") && !surveydData.getTileDepth().equals("")
                        && checkNumber(surveydData.getTileSize()) && checkNumber(surveydData.getTilePitch()) && checkNumber(surveydData.getTileDepth())
                        && roofheight_isclick && ammeterampere_isclick && parapetwidth_isclick && parapetheight_isclick && sunlightroomheight_isclick) {
                    //高亮
                    confirm.setImageResource(R.mipmap.next_buttom_y1);
                    // The image and isclick are set together, so what is shown matches what the
                    // confirm handler allows.
                    isclick=true;
                } else {
                    //置灰
                    confirm.setImageResource(R.mipmap.next_buttom_n1);
                    isclick=false;
                }
            } catch (Exception e) {

            }
        } else if (homeType == 1) {
            try {
                // Home type 1 uses the same gate without the parapet and sunlight-room parts, and
                // needs only the roof-height and ampere flags.
                if (!dbSurveydData.getRoofHeight().equals("") && dbSurveydData.getRoofUseKey() != 0 && dbSurveydData.getRoofBarrierKey() != 0 && dbSurveydData.getAmmeterLocationKey() != 0
                        && !dbSurveydData.getAmmeterAmpere().equals("") && dbSurveydData.getAmmeterPhaseKey() != 0 && dbSurveydData.getTileTypeKey() != 0 && !dbSurveydData.getTilingIsOpen().equals("")
                        && !surveydData.getTileSize().equals("") && !surveydData.getTilePitch().equals("") && !surveydData.getTileDepth().equals("")
                        && checkNumber(surveydData.getTileSize()) && checkNumber(surveydData.getTilePitch()) && checkNumber(surveydData.getTileDepth())
                        && roofheight_isclick && ammeterampere_isclick) {
                    //高亮
                    confirm.setImageResource(R.mipmap.next_buttom_y1);
                    isclick=true;
                } else {
                    //置灰
                    confirm.setImageResource(R.mipmap.next_buttom_n1);
                    isclick=false;
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * 延迟执行全部检测
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // Runs on the handler's thread once 800 ms pass with no edits; onPause removes it if
            // it is still pending.
            detectionAll();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SurveydDataActivity$$ViewBinder, after the base
        // class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending delayed check, so no validation or toast fires while the screen is
        // paused.
        handler.removeCallbacks(delayRun);
    }

    /**
     * Callback from every BottomPopDialog: tag tells which picker answered, and key and value are
     * the chosen entry. For example, choosing 三相 in the phase dialog arrives with tag 3 and key 2,
     * which is stored in ammeterphaseKey and shown in ammeterphase_et.
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        switch (tag) {
            case TAG_ROOFUSE:
                roofuseKey = key;
                roofuseValue = value;
                roofuse_et.setText(roofuseValue);
                // Picker fields have no text listener, so validation runs immediately here instead
                // of after the 800 ms delay.
                detectionAll();
                break;
            case TAG_ROOFBARRIER:
                roofbarrierKey = key;
                roofbarrierValue = value;
                roofbarrier_et.setText(roofbarrierValue);
                detectionAll();
                break;
            case TAG_AMMETERLOCATION:
                ammeterlocationKey = key;
                ammeterlocationValue = value;
                ammeterlocation_et.setText(ammeterlocationValue);
                detectionAll();
                break;
            case TAG_AMMETRPHASE:
                ammeterphaseKey = key;
                ammeterphaseValue = value;
                ammeterphase_et.setText(ammeterphaseValue);
                detectionAll();
                break;
            case TAG_TILETYPR:
                tiletypeKey = key;
                tiletypeValue = value;
                tiletype_et.setText(tiletypeValue);
                detectionAll();
                break;
            default:
                break;
        }

    }
}
