/*
 * Form screen for reporting a new order: owner name, phone, region, detailed address, payment
 * method, cooperation mode, contact person and contact phone. The region picker reads an area JSON
 * file on a worker thread started through mHandler, and the picker opens only after isLoaded is
 * set. Typing in any watched field restarts one shared 0.8 s timer whose end runs detectionAll,
 * which switches the submit image and the isclick flag. Payment and mode rows come from bottom
 * dialogs that call back onClick(position, key, value, tag), and submitting calls
 * HttpManager.addPartner and closes the screen when the result code is 0.
 */
package com.selrotix.tanwinpb.task;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.GetJsonDataUtil;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * 报新单
 */
public class NewSingleActivity extends HttpActivity implements View.OnClickListener, BottomPopDialog.ButtomDialogListener {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;   //标题
    @BindView(R.id.name)
    EditText name;             //业主名称
    @BindView(R.id.phone)
    EditText phone;            //联系方式
    @BindView(R.id.address)
    EditText address;          //项目所在地
    @BindView(R.id.detailed_address)
    EditText detailed_address; //详细地址
    @BindView(R.id.pay)
    EditText pay;              //付款方式
    @BindView(R.id.settlement)
    EditText settlement;       //合作模式
    @BindView(R.id.submit_iv)
    ImageView submit_iv;       //提交按钮
    @BindView(R.id.view)
    View view;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.pay_iv)
    ImageView payIv;
    @BindView(R.id.settlement_iv)
    ImageView settlementIv;
    @BindView(R.id.img_select1)
    ImageView imgSelect1;
    @BindView(R.id.img_select2)
    ImageView imgSelect2;
    @BindView(R.id.OverScrollView)
    OverScrollView OverScrollView;
    @BindView(R.id.ywlxr)
    EditText ywlxr;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.lxrphone)
    EditText lxrphone;
    @BindView(R.id.view2)
    View view2;

    /**
     * These match the tag passed to BottomPopDialog.newInstance and come back as the tag argument
     * of the dialog callback.
     */
    private final int TAG_PAY = 0;
    private final int TAG_SETTLEMENT = 1;
    /**
     * payKey becomes payType on submit; settlementValue is 0 or 1 from the two option images and
     * becomes settleType.
     */
    private int payKey, settlementValue = 0, settlementuseKey;
    private String payValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsingle;
    }

    /**
     * Main-thread handler used only to delay and cancel delayRun.
     */
    private Handler handler = new Handler();

    private BottomPopBean payBean, settlementBean;
    private BottomPopDialog payDialog, settlementdialog;
    //    城市数据
    private JsonBean jsonBean;
    /**
     * Set on the main thread once the area lists are filled; the address tap is ignored until
     * then.
     */
    private boolean isLoaded = false;
    /**
     * Province names; options2Items and options3Items share its index, and each nested list shares
     * the city index.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    //    按地级市分层
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //    按县区分层
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //        户籍
    private int domicileProvince;
    /**
     * domicileProvince, domicileCity and domicileArea hold ids parsed from the JSON; only
     * domicileArea is sent, as areaId.
     */
    private int domicileCity;
    private int domicileArea;
    //当前位置省份Index
    private int locationProvince;
    //    当前位置地级市Index
    private int locationCity;
    //    当前位置县区Index
    private int locationArea;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;

    @Override
    protected void initView() {
        // Order matters: each BottomPopBean must be built before the dialog that is created from
        // it.
        setTitle();
        setUnclickable();
        setOnListener();
        initPayData();
        initSettlementData();
        initPayBottompop();
        initSettlementBottompop();
        // Starts the area parse through mHandler, which runs it on a new thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        setTextChangedListener();
        // The two images act as a radio pair: the first sets settlementValue to 0, the second to
        // 1.
        imgSelect1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imgSelect1.setImageResource(R.mipmap.blue_lan_selected);
                imgSelect2.setImageResource(R.mipmap.blue_lan_noselect);
                settlementValue = 0;
            }

        });
        imgSelect2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imgSelect2.setImageResource(R.mipmap.blue_lan_selected);
                imgSelect1.setImageResource(R.mipmap.blue_lan_noselect);
                settlementValue = 1;
            }

        });

    }

    private void setTitle() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("报新单");
    }

    /**
     * The picker-backed fields take no focus or cursor, so a tap only reaches onClick to open a
     * picker instead of the keyboard.
     */
    private void setUnclickable() {
        address.setCursorVisible(false);
        address.setFocusable(false);
        address.setFocusableInTouchMode(false);
        pay.setCursorVisible(false);
        pay.setFocusable(false);
        pay.setFocusableInTouchMode(false);
        pay.setCursorVisible(false);
        pay.setFocusable(false);
        pay.setFocusableInTouchMode(false);
        settlement.setCursorVisible(false);
        settlement.setFocusable(false);
        settlement.setFocusableInTouchMode(false);
    }

    /**
     * All four go to this activity's onClick, which switches on the view id.
     */
    private void setOnListener() {
        address.setOnClickListener(this);
        pay.setOnClickListener(this);
        settlement.setOnClickListener(this);
        submit_iv.setOnClickListener(this);
    }

    //    付款方式数据
    private void initPayData() {
        // The keys set here, 0 and 1, are what the dialog returns and what payKey stores.
        payBean = new BottomPopBean();
        payBean.setTitle("付款方式");
        payBean.setBottomText("取消");

        ArrayList<BottomPopBean.BottomPopbodyBean> ammeterphaseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(0);
        bottomPopbodyBean.setValue("贷款建站");
        ammeterphaseList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(1);
        bottomPopbodyBea2.setValue("全款建站");
        ammeterphaseList.add(bottomPopbodyBea2);
        payBean.setBody(ammeterphaseList);

    }

    //    合作模式数据
    private void initSettlementData() {
        settlementBean = new BottomPopBean();
        settlementBean.setTitle("合作模式");
        settlementBean.setBottomText("取消");

        ArrayList<BottomPopBean.BottomPopbodyBean> tiletypeList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        // Here the first row has key 1 and the second key 0, so the key, not the row position,
        // carries the chosen mode.
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("业务开发");
        tiletypeList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(0);
        bottomPopbodyBea2.setValue("光伏贷");
        tiletypeList.add(bottomPopbodyBea2);
        settlementBean.setBody(tiletypeList);

    }

    private void initPayBottompop() {
        // The third argument is the tag that comes back in the callback, and 0 selects the TAG_PAY
        // branch.
        payDialog = BottomPopDialog.newInstance(this, payBean, 0);//底部弹出框
    }

    private void initSettlementBottompop() {
        settlementdialog = BottomPopDialog.newInstance(this, settlementBean, 1);//底部弹出框
    }

    // 所有必填项有效时才允许提交
    private void detectionAll() {

        String names = name.getText().toString();
        String phones = phone.getText().toString();
        String detailed_addresss = detailed_address.getText().toString();

        String addresss = address.getText().toString();
        String pays = pay.getText().toString();
        String ywlxrs = ywlxr.getText().toString();
        String lxrphones = lxrphone.getText().toString();


        // The settlement field is not part of this check, so submit can be enabled without a mode
        // text.
        if (names.equals("") || ywlxrs.equals("") || lxrphones.equals("") ||
                detailed_addresss.equals("") || addresss.equals("") ||
                pays.equals("") || !isRulesright()) {
            submit_iv.setImageResource(R.mipmap.aredit_submit_passive);
            isclick = false;
        } else {
            submit_iv.setImageResource(R.mipmap.aredit_submit_positive);
            isclick = true;
            // Cancels any pending timer so an already-valid form is not checked again.
            handler.removeCallbacks(delayRun);
        }
    }

    private boolean isRulesright() {
        boolean istrue = true;
        String pho = phone.getText().toString();
        String ph2o = lxrphone.getText().toString();

        // An empty number passes here; emptiness is left to detectionAll, and a non-empty invalid
        // number shows a toast on each check.
        if (!AppUtil.validPhoneNum("2", pho) && !pho.equals("")) {
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue = false;
        }
        if (!AppUtil.validPhoneNum("2", ph2o) && !ph2o.equals("")) {
            ToastUtils.showToast(this, "请输入正确格式号码");
            istrue = false;
        }

        return istrue;
    }

    /**
     * Builds a three-level picker over the parsed lists; on confirm it writes "province city area"
     * into address and resolves the chosen area's ids.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String locationText = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                address.setText(locationText);
                // Recovers the indexes by matching the space-separated names again, then reads the
                // id strings from jsonBean; Integer.valueOf throws if an id is not numeric.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).equals(locationText.split(" ")[0])) {
                        locationProvince = i;
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                    }
                }
                // Uses locationProvince from the loop above, so the three loops must run in this
                // order.
                for (int i = 0; i < options2Items.get(locationProvince).size(); i++) {
                    if (options2Items.get(locationProvince).get(i).equals(locationText.split(" ")[1])) {
                        locationCity = i;
                        domicileCity = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId());
                    }
                }
                for (int i = 0; i < options3Items.get(locationProvince).get(locationCity).size(); i++) {
                    if (options3Items.get(locationProvince).get(locationCity).get(i).equals(locationText.split(" ")[2])) {
                        locationArea = i;
                        domicileArea = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId());
                    }
                }
                // Setting the address text also fires its watcher; this call gives an immediate
                // check as well.
                detectionAll();

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(29, 10, 0)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    private void initJsonData() {//解析数据
        // Runs on the worker thread started by mHandler, so it must not touch views; it only fills
        // lists and posts a message.
        String JsonData = new GetJsonDataUtil().getJson(this, "tanwin_area.json");
        // Carriage-return/line-feed pairs are removed before Gson parses the text.
        JsonData = JsonData.replaceAll("\r\n", "");
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        // For province i, one city list and one list of area lists are built, then added at index
        // i in both outer lists; for example, a province with two cities adds a two-name city list
        // and a two-entry area list.
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {
            options1Items.add(jsonBean.getProvince().get(i).getName() + "");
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
        // The message is handled on the main thread, where isLoaded is set, so the flag changes
        // only on that thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A null thread means no parse has started yet.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are filled only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTextChangedListener() {
        // Each field gets its own watcher, but all share delayRun, so typing in any field restarts
        // the same timer.
        name.addTextChangedListener(new TextChangedListener());
        phone.addTextChangedListener(new TextChangedListener());
        detailed_address.addTextChangedListener(new TextChangedListener());
        address.addTextChangedListener(new TextChangedListener());
        pay.addTextChangedListener(new TextChangedListener());
        ywlxr.addTextChangedListener(new TextChangedListener());
        lxrphone.addTextChangedListener(new TextChangedListener());
    }

    class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //若上次计时未完成，则取消上次计时后再重新启动计时
            if (delayRun != null) {
                handler.removeCallbacks(delayRun);
            }
            // Example: edits at 0, 300 and 500 ms each cancel the pending run, so detectionAll
            // runs once, at 1300 ms.
            handler.postDelayed(delayRun, 800);      //0.8s为一个计时单位
        }
    }

    /**
     * One shared instance, so removeCallbacks in the watcher and in detectionAll cancels exactly
     * the pending check.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            detectionAll();
        }
    };

    /**
     * Set only by detectionAll; a tap on submit does nothing while it is false.
     */
    private boolean isclick = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address:
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.pay:

                // isAdded keeps a fast double tap from showing the same dialog fragment twice.
                if (!payDialog.isAdded()) payDialog.show(getFragmentManager(), "0");
                break;
            case R.id.settlement:

                if (!settlementdialog.isAdded()) settlementdialog.show(getFragmentManager(), "1");
                break;


            case R.id.submit_iv:
                // Texts are read again at tap time; payKey, settlementValue and domicileArea come
                // from the earlier selections.
                if (isclick) {
                    String names = name.getText().toString();
                    String phones = phone.getText().toString();
                    String detailed_addresss = detailed_address.getText().toString();
                    String ywlxrs = ywlxr.getText().toString();
                    String ywlxrphone = lxrphone.getText().toString();
                    submitData(names, phones, detailed_addresss, payKey, settlementValue, domicileArea, ywlxrs, ywlxrphone);
                }
                break;
        }
    }

    //提交数据  ownerName业主名称 ownerPhone业主联系电话 address详细地址 payType付款方式 settleType合作模式 areaId县区
    private void submitData(String ownerName, String ownerPhone, String address, int payType, int settleType, int areaId, String lxr, String lxrphone) {
        // An areaId of 9999 stops the request and asks the user to choose a region.
        if (areaId == 9999) {
            showMsg("请选择区域");
            return;
        }
        HttpManager.getInstance().addPartner(ownerName, ownerPhone, address, payType, settleType, areaId, lxr, lxrphone).compose(bindRecycler()).subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean result) {
                // Code 0 closes the screen; any other code shows the server message and keeps the
                // form.
                if (result.getCode() == 0) {
                    finish();
                } else {
                    showMsg(result.getMsg());
                }
            }
        }, this, NewSingleActivity.this));
    }

    @Override
    public void onClick(int position, int key, String value, int tag) {
        switch (tag) {
            case TAG_PAY:
                payKey = key;
                payValue = value;
                // Setting the text fires the pay watcher too; detectionAll below checks at once
                // rather than after the delay.
                pay.setText(payValue);
                detectionAll();
                break;
            case TAG_SETTLEMENT:
                settlementuseKey = key;
                settlement.setText(value);
                detectionAll();
                break;
            default:
                break;
        }
    }

}
