/*
 * Runs a survey form whose visible rows depend on a room type passed in the intent, and keeps
 * every entered value in one KanchaBean. initView wires the shared rows and restores a bean saved
 * in SharedPreferences under "kancha2" plus the project id. It then calls xie, ping and/or yang to
 * show and fill the rows for that room type. Picker rows open BottomPopDialogs created with int
 * tags, and onClick switches on those tags to store the chosen key; text fields write back through
 * TextWatchers. Each change reruns desc, which sets the confirm image, and confirm saves the bean
 * and opens InstallForecastActivity only when desc returns true.
 */
package com.selrotix.tanwinpb.activity.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.enums.MeterPhaseLineEnum;
import com.selrotix.tanwinpb.enums.RoofObstacleEnum;
import com.selrotix.tanwinpb.enums.TileTypeEnum;
import com.selrotix.tanwinpb.enums.ZiRoomTypeEnum;
import com.selrotix.tanwinpb.enums.ZiRoomTypeEnum2;
import com.selrotix.tanwinpb.enums.ZiRoomTypeEnum3;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.DecimalEditText;
import com.selrotix.tanwinpb.view.ExpandLayout;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements ButtomDialogListener so every picker dialog, each created with this activity in
 * newInstance, reports its choice to onClick here.
 */
public class SurveydData1Activity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {
    /**
     * These fields are package-visible so the binder in this package can assign them; each one is
     * null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.roofuse_arrow)
    TextView roofuseArrow;
    /**
     * The watcher on this field writes RoomHeight, one of the three values desc requires for every
     * room type.
     */
    @BindView(R.id.roofheight)
    EditText roofheight;
    @BindView(R.id.roofuse_rl)
    RelativeLayout roofuseRl;
    @BindView(R.id.roofbarrier_arrow)
    ImageView roofbarrierArrow;
    @BindView(R.id.roofbarrier)
    TextView roofbarrier;
    @BindView(R.id.roofbarrier_rl)
    RelativeLayout roofbarrierRl;
    /**
     * Holds the obstacle tags; each selection change rewrites both Roombar and the roofbarrier
     * text.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.expand)
    ExpandLayout expand;
    @BindView(R.id.tiletype_arrow)
    ImageView tiletypeArrow;
    @BindView(R.id.pingtype)
            TextView pingtype;
    @BindView(R.id.tiletype_rl)
    RelativeLayout tiletypeRl;
    @BindView(R.id.wapiantype_arrow)
    ImageView wapiantypeArrow;
    @BindView(R.id.wapiantype)
    TextView wapiantype;
    @BindView(R.id.wapiantype_rl)
    RelativeLayout wapiantypeRl;
    @BindView(R.id.wacaoshen_arrow)
    TextView wacaoshenArrow;
    @BindView(R.id.wacaoshen)
    DecimalEditText wacaoshen;
    @BindView(R.id.wacaoshen_rl)
    RelativeLayout wacaoshenRl;
    @BindView(R.id.ammeterlocation_arrow)
    ImageView ammeterlocationArrow;
    @BindView(R.id.dianbiaotype)
            TextView dianbiaotype;
    @BindView(R.id.ammeterlocation_rl)
    RelativeLayout ammeterlocationRl;
    @BindView(R.id.canjie_arrow)
    ImageView canjieArrow;
    @BindView(R.id.canjie)
    TextView canjie;
    @BindView(R.id.canjie_rl)
    RelativeLayout canjieRl;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.confirm)
    ImageView confirm;
    @BindView(R.id.wudingtypename)
    TextView wudingtypename;
    @BindView(R.id.pingtype2)
    TextView pingtype2;
    @BindView(R.id.tiletype2_rl)
    RelativeLayout tiletype2Rl;
    @BindView(R.id.yuzhihou)
    DecimalEditText yuzhihou;
    @BindView(R.id.yuzhihou_rl)
    RelativeLayout yuzhihouRl;
    @BindView(R.id.tiletype_arrow2)
    ImageView tiletypeArrow2;
    @BindView(R.id.cailiaotype)
            TextView cailiaotype;
    @BindView(R.id.cailiao_rl)
    RelativeLayout cailiaoRl;
    @BindView(R.id.yangguang)
    DecimalEditText yangguang;
    @BindView(R.id.yangguang_rl)
    RelativeLayout yangguangRl;
    @BindView(R.id.wudingtypename3)
    TextView wudingtypename3;
    @BindView(R.id.pingtype3)
    TextView pingtype3;
    @BindView(R.id.tiletype3_rl)
    RelativeLayout tiletype3Rl;
    @BindView(R.id.yuzi_arrow)
            TextView yuziArrow;
    @BindView(R.id.tiletype3_arrow)
    ImageView tiletype3Arrow;
    @BindView(R.id.cailiao_arrow)
    ImageView cailiaoArrow;
    @BindView(R.id.yangguang_arrow)
    TextView yangguangArrow;
    @BindView(R.id.yangdiji_arrow)
    ImageView yangdijiArrow;
    @BindView(R.id.yangdijitype)
    TextView yangdijitype;
    @BindView(R.id.yangdiji_rl)
    RelativeLayout yangdijiRl;
    @BindView(R.id.qucanjie_arrow)
    ImageView qucanjieArrow;
    @BindView(R.id.qucanjie)
    TextView qucanjie;
    @BindView(R.id.qucanjie_rl)
    RelativeLayout qucanjieRl;
    @BindView(R.id.content)
    OverScrollView content;
    /**
     * Dialogs are created when their section is set up: dianbtypedialog in initView and the rest
     * in xie, ping or yang. A dialog whose section is never set up stays null, and its row gets no
     * click listener.
     */
    private BottomPopDialog dianbtypedialog;
    private BottomPopDialog canjiedialog;
    private BottomPopDialog tiletypedialog;
    private BottomPopDialog wuding1dialog;
    private BottomPopDialog wuding2dialog;
    private BottomPopDialog wuding3dialog;
    private BottomPopDialog cailiaotypedialog;
    private BottomPopDialog quanwadialog;
    private BottomPopDialog dijidialog;
    /**
     * Each bean holds the title, the cancel text and the key/value option list for one dialog; it
     * is built by an init method just before its dialog is created.
     */
    private BottomPopBean tiletypeBean;
    private BottomPopBean canjieBean;
    private BottomPopBean wuding1typeBean;
    private BottomPopBean wuding2typeBean;
    private BottomPopBean wuding3typeBean;
    private BottomPopBean cailiaotypeBean;
    private BottomPopBean quanwaBean;
    private BottomPopBean dijiBean;
    private BottomPopBean dianbtypeBean;
    /**
     * Copied from the intent's "projectId" extra in initView and passed on to
     * InstallForecastActivity; the same extra also goes into kanchaBean, whose project id forms
     * the SharedPreferences key.
     */
    private String projectId;

    /**
     * desc shows its completion prompt only while this is true; it starts out false.
     */
    private boolean isclick = false;

    @Override
    protected int getLayoutId() {
        // Layout id for this screen; it must contain every id the binder looks up, or binding
        // throws.
        return R.layout.activity_surveydata1;
    }

    /**
     * Holds every value entered on the form. It is replaced wholesale in initView. Listeners read
     * this field at call time, so they always write to whichever instance is current.
     */
    KanchaBean kanchaBean;

    //保存勘察 临时数据
    public void saveModel() {
        // Serialises the whole bean to JSON and stores it under "kancha2" plus the bean's project
        // id, which is the key initView reads, so reopening the screen for the same project
        // restores the form.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(kanchaBean);
        SharedPreferencesUtils.put(getApplicationContext(), "kancha2"+kanchaBean.getProjectId(), jsonStr);
    }

    //清除勘察 临时数据
    public void clearModel() {
        // Removes the entry saveModel wrote, using the same key, so the next initView for this
        // project starts from a fresh KanchaBean.
        SharedPreferencesUtils.remove(getApplicationContext(), "kancha2"+kanchaBean.getProjectId());
    }

    /**
     * Shows the rows whose values desc checks for room types 1, 4, 6 and 7, builds their four
     * pickers, fills the rows from saved values and attaches the row listeners and the depth
     * watcher.
     */
    public void xie() {//屋顶
        // The four beans must exist before the newInstance calls below, which receive them.
        init1wuding();
        initTiletypeData();
        initcanjieData();
        quancanjieData();
        // Tags used here: wuding1dialog 4, quanwadialog 9, tiletypedialog 5, canjiedialog 1. In
        // onClick, tag 4 is TAG_TILETYPR, which writes ZiroomType1 and pingtype, and tag 5 is
        // TAG_WUDING, which writes WapianType and wapiantype.
        wuding1dialog = BottomPopDialog.newInstance(this, wuding1typeBean, 4);
        quanwadialog=BottomPopDialog.newInstance(this, quanwaBean, 9);
        tiletypedialog = BottomPopDialog.newInstance(this, tiletypeBean, 5);
        canjiedialog = BottomPopDialog.newInstance(this, canjieBean, 1);
        wapiantypeRl.setVisibility(View.VISIBLE);
        wacaoshenRl.setVisibility(View.VISIBLE);
        canjieRl.setVisibility(View.VISIBLE);
        tiletypeRl.setVisibility(View.VISIBLE);
        qucanjieRl.setVisibility(View.VISIBLE);
        // Only 1, 4 and 5, the keys offered by tiletypeBean, are turned back into text; any other
        // saved value leaves wapiantype as it was.
        if (TextUtils.isEmpty(kanchaBean.getWapianType())) {
        } else {
            if ("1".equals(kanchaBean.getWapianType())||"4".equals(kanchaBean.getWapianType())||"5".equals(kanchaBean.getWapianType())) {
                wapiantype.setText(TileTypeEnum.ofType(Integer.valueOf(Integer.parseInt(kanchaBean.getWapianType()))).getInfo());
            }
        }
        if (TextUtils.isEmpty(kanchaBean.getWapianshen())) {
        } else {
            // wacaoshen gets its saved text before its watcher is added below, so this restore
            // neither writes the bean nor runs desc.
            wacaoshen.setText(kanchaBean.getWapianshen());
        }
        if (TextUtils.isEmpty(kanchaBean.getCanjie())) {
        } else {
            // onClick stores Canjie as "true" or "false"; only "true" shows the first label, and
            // any other saved text shows the second.
            canjie.setText("true".equals(kanchaBean.getCanjie()) ? "可揭开" : "不可揭开");
        }
        if (TextUtils.isEmpty(kanchaBean.getQuancanjie())) {
        } else {
            qucanjie.setText("true".equals(kanchaBean.getQuancanjie()) ? "可揭开" : "不可揭开");
        }
        if (TextUtils.isEmpty(kanchaBean.getZiroomType1())) {
        } else {
            // Integer.parseInt throws NumberFormatException if the saved ZiroomType1 is not a
            // whole number; the decimal keys that onClick stores always parse.
            pingtype.setText(ZiRoomTypeEnum.ofType(Integer.valueOf(Integer.parseInt(kanchaBean.getZiroomType1()))).getInfo());
        }
        // This row opens wuding1dialog (tag 4), whose choice onClick shows in pingtype.
        tiletypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show commits a fragment transaction; running pending transactions right away
                // makes isAdded true at once, so a quick second tap does not add the dialog twice.
                if (!wuding1dialog.isAdded()) {
                    // The string is the FragmentManager tag, which is separate from the int tag
                    // passed to newInstance that onClick switches on.
                    wuding1dialog.show(getFragmentManager(), "5");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });

        // Same show-once pattern, for canjiedialog (tag 1).
        canjieRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canjiedialog.isAdded()) {
                    canjiedialog.show(getFragmentManager(), "1");
                    getFragmentManager().executePendingTransactions();

                }
            }
        });
        // This row opens quanwadialog (tag 9), which the TAG_QUAN case in onClick handles.
        qucanjieRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!quanwadialog.isAdded()) {
                    quanwadialog.show(getFragmentManager(), "9");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });

        // From here on, each edit stores the text in Wapianshen and reruns desc; a deletion that
        // empties the field stores an empty string, which desc treats as missing.
        wacaoshen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                kanchaBean.setWapianshen(wacaoshen.getText().toString());
                desc(false);
            }
        });
        // This row opens tiletypedialog (tag 5), whose choice onClick stores as WapianType.
        wapiantypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tiletypedialog.isAdded()) {
                    tiletypedialog.show(getFragmentManager(), "4");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

    /**
     * Sets up the shared rows, loads or creates kanchaBean, restores the shared fields, runs desc
     * once, and only then calls the section methods, because those methods read the loaded bean's
     * saved values to fill their rows.
     */
    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("勘察");
        // This first bean is replaced by the saved or fresh bean assigned further down.
        kanchaBean = new KanchaBean();
        // dianbtypeBean must exist before the newInstance call below; its keys 1 to 4 are stored
        // as DingbiaoType by onClick case 0.
        initdianbtypeData();
        dianbtypedialog = BottomPopDialog.newInstance(this,

                dianbtypeBean, 0);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // desc(true) both refreshes the confirm image and gives the answer; only a
                // complete form is saved and moves on, and this activity is not finished, so it
                // stays beneath InstallForecastActivity.
                if (desc(true)) {
                    // Saving before starting the next screen means the entries are restored when
                    // this project's form is opened again.
                    saveModel();
                    Intent intent = new Intent(SurveydData1Activity.this, InstallForecastActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title's complete action closes this screen and ResourcesProjectsActivity through
        // AppManager, without saving the form.
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {

            @Override
            public void onCompleteClick() {
                AppManager.finishActivity(SurveydData1Activity.class);
                AppManager.finishActivity(ResourcesProjectsActivity.class);
            }
        });
        roofbarrierRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand.toggleExpand();
            }
        });

        // The obstacle section starts collapsed; roofbarrierRl toggles it.
        expand.initExpand(false);

        expand.setClick(new ExpandLayout.OnClickboolean() {
            @Override
            public void onClickboolean(boolean s) {

            }
        });
        // vals and ids are parallel lists: the tag at position i shows vals[i] and stores ids[i].
        // Positions 0 to 4 store "1" to "5", and position 5 stores "99", which the select listener
        // treats as exclusive.
        final List<String> vals = new ArrayList<>();
        vals.add(RoofObstacleEnum.WATER_HEATER.getInfo());
        vals.add(RoofObstacleEnum.CHIMNEY.getInfo());
        vals.add(RoofObstacleEnum.TREES.getInfo());
        vals.add(RoofObstacleEnum.TREESS.getInfo());
        vals.add(RoofObstacleEnum.BUILDING.getInfo());
        vals.add(RoofObstacleEnum.LIGHTNING_PROTECTION.getInfo());
        final List<String> ids = new ArrayList<>();
        ids.add("1");
        ids.add("2");
        ids.add("3");
        ids.add("4");
        ids.add("5");
        ids.add("99");
        TagAdapter tagAdapter = new TagAdapter<String>(vals) {


            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag view is inflated from flow_tv without being attached, and its label is
                // taken from vals by position.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_tv,
                        idFlowlayout, false);
                tv.setText(vals.get(position));
                return tv;

            }

            // Recolours the view with id tv inside the tag view, so the TextView from flow_tv
            // needs that id.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view.findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.hint_grey));
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set is copied to a list so entries can be read by index; ids are joined in
                // the set's iteration order, which is not necessarily sorted.
                List<Integer> list = new ArrayList<>(selectPosSet);
                StringBuffer selectedIds = new StringBuffer();
                StringBuffer selectedNames = new StringBuffer();
                boolean iswu = false;
                int i = 0;
                // Looks only for the "99" id and stops at the first match.
                for (; i < selectPosSet.size(); i++) {
                    if ("99".equals(ids.get(list.get(i)))) {
                        iswu = true;
                        break;
                    }
                }
                // Choosing "99" clears every other selection: the adapter is reset to position 5
                // alone, and only "99" is recorded. For example, positions {0, 5} give a Roombar
                // of "99", not "1,99".
                if (iswu) {
                    Set<Integer> setss = new HashSet<Integer>();
                    setss.add(5);
                    tagAdapter.setSelectedList(setss);
                    selectedIds = new StringBuffer();
                    selectedNames = new StringBuffer();
                    selectedIds.append(ids.get(5) + ",");
                    selectedNames.append(vals.get(5) + ",");

                } else {
                    // Otherwise each selected position adds its id and label, each followed by a
                    // comma; for example, {0, 2} gives "1,3," and the two matching labels.
                    for (i = 0; i < selectPosSet.size(); i++) {
                        selectedIds.append(ids.get(list.get(i)) + ",");
                        selectedNames.append(vals.get(list.get(i)) + ",");
                    }
                }


                // Drops the last comma; with nothing selected both buffers stay empty, so Roombar
                // becomes an empty string, which desc treats as missing.
                if (selectedIds.length() > 0) {
                    selectedIds.deleteCharAt(selectedIds.length() - 1);
                }
                if (selectedNames.length() > 0) {
                    selectedNames.deleteCharAt(selectedNames.length() - 1);
                }
                // The labels and the id list are written together, so the displayed text and the
                // stored Roombar describe the same selection.
                roofbarrier.setText(selectedNames);
                kanchaBean.setRoombar(selectedIds.toString());
                desc(false);
            }
        });
        // Shows dianbtypedialog (tag 0) once; onClick stores its choice as DingbiaoType.
        ammeterlocationRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dianbtypedialog.isAdded()) {
                    dianbtypedialog.show(getFragmentManager(), "0");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
        // Registered before the bean is loaded below, so roofheight.setText during the restore
        // fires this watcher, which writes the same height back into the loaded bean and runs
        // desc.
        roofheight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                kanchaBean.setRoomHeight(roofheight.getText().toString());
                desc(false);
            }
        });
        // The project id and home_type are read from the intent every time, and the next lines
        // overwrite any saved copies of both.
        projectId=getIntent().getStringExtra("projectId");
        // The "" default means no form was saved; any other value is parsed as KanchaBean JSON.
        String content = (String) SharedPreferencesUtils.get(getApplicationContext(),"kancha2"+ projectId, "");
        if (content!=null&&!("").equals(content)) {
            Gson gson = new Gson();
            kanchaBean = gson.fromJson(String.valueOf(content), KanchaBean.class);
            // home_type defaults to 0 when the extra is absent; 0 matches no case in the switch
            // below or in desc, so no section is shown and desc returns false.
            kanchaBean.setRoomType(getIntent().getIntExtra("home_type", 0));
            kanchaBean.setProjectId(getIntent().getStringExtra("projectId"));
        } else {
            kanchaBean = new KanchaBean();
            kanchaBean.setRoomType(getIntent().getIntExtra("home_type", 0));
            kanchaBean.setProjectId(getIntent().getStringExtra("projectId"));
        }
        if (TextUtils.isEmpty(kanchaBean.getRoomHeight())) {
        } else {
            roofheight.setText(kanchaBean.getRoomHeight());
        }
        if (TextUtils.isEmpty(kanchaBean.getRoombar())) {
        } else {
            // Rebuilds the tag selection from the saved id list: each id is looked up in ids, its
            // position is selected and its label is collected. For example, "2,99" selects
            // positions 1 and 5 and shows both labels; ids not found in the list are skipped.
            StringBuffer joined = new StringBuffer();
            roofbarrier.setText(kanchaBean.getRoombar());
            String[] parts = kanchaBean.getRoombar().split(",");
            Set<Integer> setss = new HashSet<Integer>();
            for (int i = 0; i < parts.length; i++) {
                for (int j = 0; j < ids.size(); j++) {
                    if (parts[i].equals(ids.get(j))) {
                        setss.add(j);
                        joined.append(vals.get(j) + ",");
                    }
                }
            }
            tagAdapter.setSelectedList(setss);
            // Strips the trailing comma; if no saved id matched, joined stays empty and the
            // displayed text is cleared.
            if (joined.length() > 1) {
                joined.deleteCharAt(joined.length() - 1);
            }
            // The labels replace the raw ids that were set a few lines above.
            roofbarrier.setText(joined);
        }
        if (TextUtils.isEmpty(kanchaBean.getDingbiaoType())) {
        } else {
            // DingbiaoType holds a key from dianbtypeBean (1 to 4), which MeterPhaseLineEnum turns
            // back into text; parseInt throws NumberFormatException on a non-numeric saved value.
            dianbiaotype.setText(MeterPhaseLineEnum.ofType(Integer.valueOf(Integer.parseInt(kanchaBean.getDingbiaoType()))).getInfo());
        }
        // desc reads only kanchaBean, so running it before the section methods already gives the
        // right confirm image for a fully restored form.
        desc(false);

        // Room types map to sections as follows: 1 xie, 2 ping, 3 yang, 4 yang and xie, 5 yang and
        // ping, 6 ping and xie, 7 all three. desc checks the matching field groups, and any other
        // value shows no section.
        switch (kanchaBean.getRoomType()) {
            case 1:
                xie();
                break;
            case 2:
                ping();
                break;
            case 3:
                yang();
                break;
            case 4:
                yang();
                xie();
                break;
            case 5:
                yang();
                ping();
                break;
            case 6:
                ping();
                xie();
                break;
            case 7:
                yang();
                ping();
                xie();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the four rows for room types 3, 4, 5 and 7, builds three pickers with tags 7, 8 and
     * 10, fills Cailiaotype, Yanggao, ZiroomType3 and Yangdiji from the bean, and adds the row
     * listeners and the yangguang watcher.
     */
    private void yang() {
        initcailiao();
        init3wuding();
        initdiji();
        // wuding3dialog's tag 8 is TAG_WUDING3 in onClick, which stores ZiroomType3; dijidialog's
        // tag 10 is TAG_DIJI, which stores Yangdiji.
        wuding3dialog = BottomPopDialog.newInstance(this,

                wuding3typeBean, 8);
        dijidialog = BottomPopDialog.newInstance(this,
                dijiBean, 10);
        tiletype3Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!wuding3dialog.isAdded()) {
                    wuding3dialog.show(getFragmentManager(), "8");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
        if (TextUtils.isEmpty(kanchaBean.getZiroomType3())) {
        } else {
            pingtype3.setText(ZiRoomTypeEnum3.ofType(Integer.valueOf(Integer.parseInt(kanchaBean.getZiroomType3()))).getInfo());
        }
        if (TextUtils.isEmpty(kanchaBean.getCailiaotype())) {
        } else {
            // Cailiaotype holds cailiaotypeBean's key: "0" shows the first label, and any other
            // value shows the second.
            cailiaotype.setText(kanchaBean.getCailiaotype().equals("0") ? "热镀锌" : "不锈钢");
        }
        if (TextUtils.isEmpty(kanchaBean.getYanggao())) {
        } else {
            yangguang.setText(kanchaBean.getYanggao());
        }
        if (TextUtils.isEmpty(kanchaBean.getYangdiji())) {
        } else {
            // Yangdiji is turned back into text through ZiRoomTypeEnum2, the enum ping uses for
            // ZiroomType2; the dijiBean keys 0 and 1 are what onClick stores here.
            yangdijitype.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(kanchaBean.getYangdiji()))).getInfo());
        }
        cailiaotypedialog = BottomPopDialog.newInstance(this,
                cailiaotypeBean, 7);
        cailiaoRl.setVisibility(View.VISIBLE);
        yangguangRl.setVisibility(View.VISIBLE);
        tiletype3Rl.setVisibility(View.VISIBLE);
        yangdijiRl.setVisibility(View.VISIBLE);
        cailiaoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cailiaotypedialog.isAdded()) {
                    cailiaotypedialog.show(getFragmentManager(), "7");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
        yangdijiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!dijidialog.isAdded()) {
                    dijidialog.show(getFragmentManager(), "10");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });

        // Added after yangguang's restore, so the restore does not fire it; later edits store
        // Yanggao and rerun desc.
        yangguang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                kanchaBean.setYanggao(yangguang.getText().toString());
                desc(false);
            }
        });
    }

    /**
     * Shows the two rows for room types 2, 5, 6 and 7, builds wuding2dialog (tag 6, TAG_WUDING2 in
     * onClick, which stores ZiroomType2), restores ZiroomType2 and Yuzhihou, and tracks edits to
     * yuzhihou.
     */
    private void ping() {
        yuzhihouRl.setVisibility(View.VISIBLE);
        tiletype2Rl.setVisibility(View.VISIBLE);
        init2wuding();
        wuding2dialog = BottomPopDialog.newInstance(this,

                wuding2typeBean, 6);
        tiletype2Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!wuding2dialog.isAdded()) {
                    wuding2dialog.show(getFragmentManager(), "6");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });

        if (TextUtils.isEmpty(kanchaBean.getZiroomType2())) {
        } else {
            pingtype2.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(kanchaBean.getZiroomType2()))).getInfo());
        }
        if (TextUtils.isEmpty(kanchaBean.getYuzhihou())) {
        } else {
            // Restored before the watcher below is added, so this setText does not run desc.
            yuzhihou.setText(kanchaBean.getYuzhihou());
        }
        yuzhihou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                kanchaBean.setYuzhihou(yuzhihou.getText().toString());
                desc(false);
            }
        });
    }

    /**
     * canjieBean and quanwaBean hold the same two options, keys 1 and 0. onClick turns key 0 into
     * "false" for Canjie and key 1 into "true" for Quancanjie, so both store "true" for key 1 and
     * "false" for key 0.
     */
    private void initcanjieData() {
        canjieBean = new BottomPopBean();
        canjieBean.setTitle("是否可揭");
        canjieBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("可揭开");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(0);
        bottomPopbodyBean2.setValue("不可揭开");
        tiletypeList.add(bottomPopbodyBean2);
        canjieBean.setBody(tiletypeList);
    }
    /**
     * Built the same way as canjieBean, but it feeds quanwadialog, whose result is stored as
     * Quancanjie.
     */
    private void quancanjieData() {
        quanwaBean = new BottomPopBean();
        quanwaBean.setTitle("是否可揭");
        quanwaBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("可揭开");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(0);
        bottomPopbodyBean2.setValue("不可揭开");
        tiletypeList.add(bottomPopbodyBean2);
        quanwaBean.setBody(tiletypeList);
    }

    /**
     * Returns true only when Roombar, RoomHeight and DingbiaoType are non-empty and every field of
     * the room type's sections is too, and sets confirm's image to match. For example, room type 2
     * with the three shared fields plus Yuzhihou and ZiroomType2 filled returns true.
     */
    public boolean desc(Boolean click) {
        boolean flag = false;
        // A missing shared field goes straight to the else branch at the end, whatever the room
        // type.
        if (!TextUtils.isEmpty(kanchaBean.getRoombar()) && !TextUtils.isEmpty(kanchaBean.getRoomHeight()) && !TextUtils.isEmpty(kanchaBean.getDingbiaoType()))
            switch (kanchaBean.getRoomType()) {
                // Case 1 checks xie's five fields, case 2 ping's two and case 3 yang's four; the
                // combined cases below check the union of their sections' fields.
                case 1:
                    if (!TextUtils.isEmpty(kanchaBean.getWapianType()) && !TextUtils.isEmpty(kanchaBean.getWapianshen()) &&
                            !TextUtils.isEmpty(kanchaBean.getCanjie()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType1()) &&
                            !TextUtils.isEmpty(kanchaBean.getQuancanjie())) {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;

                case 2:
                    if (!TextUtils.isEmpty(kanchaBean.getYuzhihou()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType2())
                            )
                    {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(kanchaBean.getYanggao()) &&
                            !TextUtils.isEmpty(kanchaBean.getCailiaotype()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType3())&&
                            !TextUtils.isEmpty(kanchaBean.getYangdiji())) {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;
                // yang plus xie, nine fields in total.
                case 4:
                    if (
                            !TextUtils.isEmpty(kanchaBean.getYanggao()) &&
                                    !TextUtils.isEmpty(kanchaBean.getCailiaotype()) &&
                                    !TextUtils.isEmpty(kanchaBean.getZiroomType3()) &&
                                    !TextUtils.isEmpty(kanchaBean.getWapianType()) &&
                                    !TextUtils.isEmpty(kanchaBean.getWapianshen()) &&
                                    !TextUtils.isEmpty(kanchaBean.getCanjie()) &&
                                    !TextUtils.isEmpty(kanchaBean.getZiroomType1()) &&
                                    !TextUtils.isEmpty(kanchaBean.getQuancanjie())&&
                                    !TextUtils.isEmpty(kanchaBean.getYangdiji())) {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;
                case 5:
                    if (!TextUtils.isEmpty(kanchaBean.getYanggao()) &&
                            !TextUtils.isEmpty(kanchaBean.getCailiaotype()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType3())&&
                            !TextUtils.isEmpty(kanchaBean.getYuzhihou())&&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType2())&&
                            !TextUtils.isEmpty(kanchaBean.getYangdiji()))
                    {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;

                case 6:
                    if (!TextUtils.isEmpty(kanchaBean.getYuzhihou()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType2())&&
                            !TextUtils.isEmpty(kanchaBean.getWapianType()) &&
                            !TextUtils.isEmpty(kanchaBean.getWapianshen()) &&
                            !TextUtils.isEmpty(kanchaBean.getCanjie()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType1()) &&
                            !TextUtils.isEmpty(kanchaBean.getQuancanjie()))
                    {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;
                // All three sections, eleven fields in total.
                case 7:
                    if (!TextUtils.isEmpty(kanchaBean.getYuzhihou()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType2())&&
                            !TextUtils.isEmpty(kanchaBean.getWapianType()) &&
                            !TextUtils.isEmpty(kanchaBean.getWapianshen()) &&
                            !TextUtils.isEmpty(kanchaBean.getCanjie()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType1()) &&
                            !TextUtils.isEmpty(kanchaBean.getYanggao()) &&
                            !TextUtils.isEmpty(kanchaBean.getCailiaotype()) &&
                            !TextUtils.isEmpty(kanchaBean.getZiroomType3())&&
                            !TextUtils.isEmpty(kanchaBean.getQuancanjie())&&
                            !TextUtils.isEmpty(kanchaBean.getYangdiji()))
                    {
                        flag = true;
                        confirm.setImageResource(R.mipmap.next_buttom_y1);
                    } else {
                        if (isclick) {
                            showMsg("请补全数据");
                        }
                        flag = false;
                        confirm.setImageResource(R.mipmap.next_buttom_n1);
                    }
                    break;
            }
        else {
            // The prompt appears only while isclick is true; the image always switches to the
            // not-ready one here.
            if (isclick) {
                showMsg("请补全数据");
            }
            flag = false;
            confirm.setImageResource(R.mipmap.next_buttom_n1);
        }
        // flag is false on every path except a matched case whose fields are all filled; an
        // unmatched room type also leaves the confirm image unchanged.
        return flag;
    }

    /**
     * Meter type keys are 1 to 4, and onClick stores them as decimal text in DingbiaoType.
     */
    private void initdianbtypeData() {
        dianbtypeBean = new BottomPopBean();
        dianbtypeBean.setTitle("电表类型");
        dianbtypeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("居民单相");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(2);
        bottomPopbodyBean2.setValue("居民三相");
        tiletypeList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("商用单相");
        tiletypeList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(4);
        bottomPopbodyBean4.setValue("商用三相");
        tiletypeList.add(bottomPopbodyBean4);
        dianbtypeBean.setBody(tiletypeList);
    }

    /**
     * Keys 0 and 1; onClick tag 4 stores the key as ZiroomType1, which xie later turns back into
     * text through ZiRoomTypeEnum.
     */
    private void init1wuding() {
        wuding1typeBean = new BottomPopBean();
        wuding1typeBean.setTitle("屋顶类型");
        wuding1typeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(0);
        bottomPopbodyBean.setValue("木梁");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(1);
        bottomPopbodyBean2.setValue("水泥现浇");
        tiletypeList.add(bottomPopbodyBean2);
        wuding1typeBean.setBody(tiletypeList);
    }

    /**
     * Keys 0 and 1 for wuding2dialog; on restore, ping turns them back into text through
     * ZiRoomTypeEnum2.
     */
    private void init2wuding() {
        wuding2typeBean = new BottomPopBean();
        wuding2typeBean.setTitle("屋顶类型");
        wuding2typeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(0);
        bottomPopbodyBean.setValue("预制板");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(1);
        bottomPopbodyBean2.setValue("水泥现浇");
        tiletypeList.add(bottomPopbodyBean2);
        wuding2typeBean.setBody(tiletypeList);
    }

    /**
     * Three options, keys 0 to 2, which yang turns back into text through ZiRoomTypeEnum3.
     */
    private void init3wuding() {
        wuding3typeBean = new BottomPopBean();
        wuding3typeBean.setTitle("阳光房类型");
        wuding3typeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(0);
        bottomPopbodyBean.setValue("彩钢棚");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(1);
        bottomPopbodyBean2.setValue("导水槽式");
        tiletypeList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(2);
        bottomPopbodyBean3.setValue("打胶式");
        tiletypeList.add(bottomPopbodyBean3);
        wuding3typeBean.setBody(tiletypeList);
    }

    /**
     * Keys 0 and 1, stored as Yangdiji and restored through ZiRoomTypeEnum2.
     */
    private void initdiji() {
        dijiBean = new BottomPopBean();
        dijiBean.setTitle("阳光房地基");
        dijiBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(0);
        bottomPopbodyBean.setValue("预制板");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(1);
        bottomPopbodyBean2.setValue("水泥现浇");
        tiletypeList.add(bottomPopbodyBean2);
        dijiBean.setBody(tiletypeList);
    }

    /**
     * Keys 0 and 1 match the check of "0" against any other value that yang uses when it restores
     * Cailiaotype.
     */
    private void initcailiao() {
        cailiaotypeBean = new BottomPopBean();
        cailiaotypeBean.setTitle("材料类型");
        cailiaotypeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(0);
        bottomPopbodyBean.setValue("热镀锌");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(1);
        bottomPopbodyBean2.setValue("不锈钢");
        tiletypeList.add(bottomPopbodyBean2);
        cailiaotypeBean.setBody(tiletypeList);
    }

    /**
     * Only defers to the base class; nothing here saves the form, and in this class only the
     * confirm path calls saveModel.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * These values match the int tags passed to newInstance: 0 meter type, 1 canjie, 4
     * wuding1dialog, 5 tiletypedialog, 6 wuding2dialog, 7 cailiao, 8 wuding3dialog, 9
     * quanwadialog, 10 diji. A new picker needs an unused number that is the same in its
     * newInstance call and in its onClick case.
     */
    private final int TAG_ROOFUSE = 0;
    private final int TAG_ROOFBARRIER = 1;
    private final int TAG_AMMETERLOCATION = 2;
    private final int TAG_AMMETRPHASE = 3;
    private final int TAG_TILETYPR = 4;
    private final int TAG_WUDING = 5;
    private final int TAG_WUDING2 = 6;
    private final int TAG_WUDING3 = 8;
    private final int TAG_CAILIAO = 7;
    private final int TAG_QUAN = 9;
    private final int TAG_DIJI = 10;

    @Override
    public void onClick(int position, int key, String value, int tag) {
        switch (tag) {
            case 0:
                dianbiaotype.setText(value);
                kanchaBean.setDingbiaoType(key + "");
                desc(false);
                break;
            case 1:
                canjie.setText(value);
                // Key 0 becomes "false" and any other key becomes "true"; TAG_QUAN below maps only
                // key 1 to "true", which gives the same result for these two-option lists.
                kanchaBean.setCanjie(key == 0 ? "false" : "true");
                desc(false);
                break;
            case TAG_TILETYPR:
                pingtype.setText(value);
                kanchaBean.setZiroomType1(key + "");
                desc(false);
                break;
            case TAG_WUDING:
                wapiantype.setText(value);
                kanchaBean.setWapianType(key + "");
                desc(false);
                break;
            case TAG_WUDING2:
                pingtype2.setText(value);
                kanchaBean.setZiroomType2(key + "");
                desc(false);
                break;
            case TAG_CAILIAO:
                kanchaBean.setCailiaotype(key + "");
                cailiaotype.setText(value);
                desc(false);
                break;
            case TAG_WUDING3:
                pingtype3.setText(value);
                kanchaBean.setZiroomType3(key + "");
                desc(false);
                break;
            case TAG_QUAN:
                qucanjie.setText(value);
                kanchaBean.setQuancanjie(key == 1 ? "true" : "false");
                desc(false);
                break;
            case TAG_DIJI:
                yangdijitype.setText(value);
                kanchaBean.setYangdiji(key + "");
                desc(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Keys 1, 5 and 4 are the only WapianType values that xie turns back into text when it
     * restores the form.
     */
    private void initTiletypeData() {
        tiletypeBean = new BottomPopBean();
        tiletypeBean.setTitle("瓦片类型");
        tiletypeBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("琉璃瓦");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean2.setKey(5);
        bottomPopbodyBean2.setValue("黑瓦");
        tiletypeList.add(bottomPopbodyBean2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(4);
        bottomPopbodyBean3.setValue("其他瓦");
        tiletypeList.add(bottomPopbodyBean3);
        tiletypeBean.setBody(tiletypeList);
    }
}
