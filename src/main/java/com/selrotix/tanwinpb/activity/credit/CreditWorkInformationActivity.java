/*
 * Collects the work and household part of a project's credit material: text fields, a marriage
 * status and a down-payment choice made in two bottom dialogs, and a province, city and area
 * picked from a three-level wheel built from a bundled area JSON file. Each change to these inputs
 * calls initCondition, which enables the next button only when the ID card, home address,
 * registration location, marriage and down-payment labels are all filled. The next button saves
 * the inputs through initData and opens CreditFamilyIncomeActivity, passing whether the status is
 * married. A server request on start records the project's capacity flag.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.MyApplication;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.CreditMaterialBean;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.bean.ProjectCreditMaterialInfoBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.JsonFileReader;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * Screen for the work section of the credit material. A draft is persisted as JSON in
 * SharedPreferences under projectId + "creditWorkInfo", so each project keeps its own draft. It is
 * written on next, back and destroy, and read back in initView.
 */
public class CreditWorkInformationActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {

    @BindView(R.id.edt_profession)
    EditText edtProfession;
    @BindView(R.id.edt_work)
    EditText edtWork;
    @BindView(R.id.edt_work_location)
    EditText edtWorkLocation;
    @BindView(R.id.edt_home_location)
    EditText edtHomeLocation;
    @BindView(R.id.edt_id_card)
    EditText edt_id_card;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.layout_location)
    RelativeLayout layoutLocation;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    /**
     * Not read or written by any method shown here.
     */
    boolean isAgree = true;
    @BindView(R.id.tv_registration_location)
    TextView tvRegistrationLocation;
    @BindView(R.id.marriage)
    TextView marriage;
    @BindView(R.id.down_payment)
    TextView down_payment;
    private JsonBean jsonBean;
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds the text seen by beforeTextChanged. afterTextChanged uses it to decide which input
     * limit applies.
     */
    private CharSequence temp;//监听前的文本
    /**
     * This offset and editEnd are captured in afterTextChanged and bound the character range that
     * gets removed when an edit is rejected.
     */
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    /**
     * Length limit used when the earlier text has no decimal point.
     */
    private final int beforeMaxNum = 8;
    /**
     * Length limit used when the earlier text already contains a decimal point.
     */
    private final int afterMaxNum = 11;
    /**
     * Saved as the living location. It is replaced by the picker's "province city area" text, or
     * by the draft's value in initAddData.
     */
    private String locationText = "请选择";
    /**
     * Set to true by initStyle, and by initAddData when the draft's status is not -1.
     */
    boolean isSelect = false;
    boolean isHaveSpouse = false;
    /**
     * Uses the marriage dialog keys, 1 to 4, in the order 未婚, 已婚, 离异, 丧偶. The value 2 (已婚) is the
     * only one treated as having a spouse.
     */
    private int martalStatus = 1;
    private BottomPopBean marriageBottomPopBean;
    private BottomPopBean downPaymentBottomPopBean;
    private static final String MARRIAGEDIALOG_TAG = "marriagedialog";
    private static final String DOWNPAYMENTDIALOG_TAG = "downPaymentdialog";
    private BottomPopDialog marriageDialog;
    private BottomPopDialog downPaymentDialog;
    /**
     * true matches dialog key 1 (愿意), and false matches key 2 (不愿意).
     */
    boolean downPayment = true;
    private CreditMaterialBean.WorkInformationBean workInformationBean;
    private String projectId;
    /**
     * Set from the server's capacity flag in projectCreditMaterialInfo.
     */
    boolean isHave ;
    //省
    private int domicileProvince;
    /**
     * The domicile* fields hold the id values from the area JSON, while the location* fields below
     * hold the list indexes of the same choice in the picker lists.
     */
    private int domicileCity;
    private int domicileArea;
    private int locationArea;
    private int locationCity;
    private int locationProvince;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_work_information;
    }

    @Override
    protected void initView() {
        // The watchers are added before any draft text is set, so restoring the fields below also
        // runs initCondition. Both calls pass false, so only the button check runs, not the
        // decimal limits.
        MyApplication.addActivity(this);
        editTextChange(edtHomeLocation, false);
        editTextChange(edt_id_card, false);
        // Starts disabled; initCondition at the end of initView decides the real state once all
        // labels are filled.
        next.setEnabled(false);
        // Used as a prefix for the draft key, so a missing extra gives the key
        // "nullcreditWorkInfo".
        projectId = getIntent().getStringExtra("projectId");
        initMarriageBottompop();
        initDownPaymentBottompop();
        titleLayout.setActivity(this);
        titleLayout.setTitle("征信材料");
        initJsonData();
        if (!SharedPreferencesUtils.get(this, projectId+"creditWorkInfo", "").toString().equals("")) {
            Gson gson = new Gson();
            workInformationBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, projectId+"creditWorkInfo", "")), CreditMaterialBean.WorkInformationBean.class);
            initAddData();
        } else {
            downPayment = true;
            martalStatus = 1;
            marriage.setText("未婚");
            down_payment.setText("愿意");
            // An empty registration location keeps next disabled until a place is picked.
            tvRegistrationLocation.setText("");
        }
        projectCreditMaterialInfo(projectId);
        initCondition();
    }

    private void initMarriageData() {
        marriageBottomPopBean = new BottomPopBean();
        marriageBottomPopBean.setTitle("婚姻状态");
        marriageBottomPopBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> bottomPopList = new ArrayList<>();
        // Each entry's key is what onClick receives as key for tag 0 and stores in martalStatus;
        // the value is the label shown.
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("未婚");
        bottomPopList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("已婚");
        bottomPopList.add(bottomPopbodyBea2);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("离异");
        bottomPopList.add(bottomPopbodyBean3);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean4 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean4.setKey(4);
        bottomPopbodyBean4.setValue("丧偶");
        bottomPopList.add(bottomPopbodyBean4);
        marriageBottomPopBean.setBody(bottomPopList);
    }

    private void initDownPaymentData() {
        downPaymentBottomPopBean = new BottomPopBean();
        downPaymentBottomPopBean.setTitle("首付意愿");
        downPaymentBottomPopBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> bottomPopList = new ArrayList<>();
        // Key 1 becomes downPayment true and key 2 becomes false in onClick.
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("愿意");
        bottomPopList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("不愿意");
        bottomPopList.add(bottomPopbodyBea2);
        downPaymentBottomPopBean.setBody(bottomPopList);
    }

    private void initMarriageBottompop() {
        initMarriageData();
        // The last argument is the tag that onClick receives, 0 for this dialog. It lets one
        // callback tell the two dialogs apart.
        marriageDialog = BottomPopDialog.newInstance(this, marriageBottomPopBean, 0);
        marriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // executePendingTransactions commits the show right away, so isAdded is already
                // true on a fast second tap and the fragment is not added twice.
                if (!marriageDialog.isAdded()) {
                    marriageDialog.show(getFragmentManager(), MARRIAGEDIALOG_TAG);
                    getFragmentManager().executePendingTransactions();
                }

            }
        });
    }

    private void initDownPaymentBottompop() {
        initDownPaymentData();
        // Tag 1 routes this dialog's choice to the down-payment branch of onClick.
        downPaymentDialog = BottomPopDialog.newInstance(this, downPaymentBottomPopBean, 1);
        down_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!downPaymentDialog.isAdded()) {
                    downPaymentDialog.show(getFragmentManager(), DOWNPAYMENTDIALOG_TAG);
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the draft after the activity is torn down, so it keeps the last state of the
        // fields even without pressing next or back.
        initData();
    }

    @OnClick({R.id.layout_location, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_location:
                showPickerView();
                break;
            case R.id.next:
                // Saves the draft before leaving, so returning to this screen later restores the
                // same inputs.
                initData();
                //判断是否婚姻状态是否已结婚
                if (martalStatus == 2) {
                    isHaveSpouse = true;
                } else {
                    isHaveSpouse = false;
                }
                startActivity(new Intent(this, CreditFamilyIncomeActivity.class).putExtra("isHaveSpouse", isHaveSpouse).putExtra("projectId", projectId));
                break;
        }
    }

    /**
     * Records a marriage choice made through an image selector: it stores the status and spouse
     * flag, shows the selected icon, and rechecks the next button.
     */
    public void initStyle(int status, ImageView imageView, boolean isHave) {
        isSelect = true;
        martalStatus = status;
        isHaveSpouse = isHave;
        imageView.setImageResource(R.mipmap.select);
        initCondition();
    }

    //从本地获取草稿
    private void initAddData() {
        edtWork.setText(workInformationBean.getCompany());
        AppUtil.setSelection(edtWork);
        edtProfession.setText(workInformationBean.getPost());
        AppUtil.setSelection(edtWork);
        edtWorkLocation.setText(workInformationBean.getCompanyAddress());
        AppUtil.setSelection(edtWork);
        edtHomeLocation.setText(workInformationBean.getFamilyAddress());
        AppUtil.setSelection(edtWork);
        edt_id_card.setText(workInformationBean.getIdCard());
        AppUtil.setSelection(edtWork);
        // martalStatus is assigned again at the end of this method from the same getter, so both
        // reads give the same value.
        martalStatus=workInformationBean.getMartalStatus();
        AppUtil.setSelection(edtWork);
        downPayment=workInformationBean.isDownPayment();
        AppUtil.setSelection(edtWork);
        // A status outside 1 to 4, such as -1, leaves the marriage label as it already was.
        switch (martalStatus){
            case 1:
                marriage.setText("未婚");
                break;
            case 2:
                marriage.setText("已婚");
                break;
            case 3:
                marriage.setText("离异");
                break;
            case 4:
                marriage.setText("丧偶");
                break;
        }
        if (downPayment){
            down_payment.setText("愿意");
        }else if (downPayment==false){
            down_payment.setText("不愿意");
        }
        // Both a null and an empty living location clear the label, which keeps next disabled.
        if (workInformationBean.getLocationLive()!=null&&!workInformationBean.getLocationLive().equals("")){
            tvRegistrationLocation.setText(workInformationBean.getLocationLive());
        }else{
            tvRegistrationLocation.setText("");
        }
        if (workInformationBean.getMartalStatus()!=-1){
            isSelect = true;
        }
        // This is copied even when null, and initData writes it back unchanged.
        locationText=workInformationBean.getLocationLive();
        // Restoring both the ids and the list indexes keeps the saved choice intact when the draft
        // is saved again without reopening the picker.
        domicileProvince=workInformationBean.getDomicileProvince();
        domicileCity=workInformationBean.getDomicileCity();
        domicileArea=workInformationBean.getDomicileArea();
        locationProvince=workInformationBean.getLocationProvince();
        locationCity=workInformationBean.getLocationCity();
        locationArea=workInformationBean.getLocationArea();
        martalStatus=workInformationBean.getMartalStatus();
    }

    //页面结束实体化所有数据
    public void initData() {
        // A new bean is built on each call, so the stored draft is always replaced in full, never
        // merged.
        workInformationBean = new CreditMaterialBean.WorkInformationBean();
        workInformationBean.setCompany(edtWork.getText().toString());
        workInformationBean.setPost(edtProfession.getText().toString());
        workInformationBean.setCompanyAddress(edtWorkLocation.getText().toString());
        workInformationBean.setFamilyAddress(edtHomeLocation.getText().toString());
        workInformationBean.setIdCard(edt_id_card.getText().toString());
        workInformationBean.setMartalStatus(martalStatus);
        workInformationBean.setDownPayment(downPayment);
        workInformationBean.setDomicileProvince(domicileProvince);
        workInformationBean.setDomicileCity( domicileCity );
        workInformationBean.setDomicileArea( domicileArea );
        workInformationBean.setMartalStatus(martalStatus);
        workInformationBean.setDownPayment(downPayment);
        // Stores the picker's display text; the six numeric fields hold its ids and indexes.
        workInformationBean.setLocationLive(locationText);
        workInformationBean.setLocationProvince(locationProvince);
        workInformationBean.setLocationCity(locationCity);
        workInformationBean.setLocationArea(locationArea);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(workInformationBean);
        SharedPreferencesUtils.put(this, projectId+"creditWorkInfo", jsonStr);
    }

    @Override
    public void onBackPressed() {
        initData();
        // The draft is saved first. The activity then closes through MyApplication.finishActivity
        // rather than the default back handling.
        MyApplication.finishActivity();
    }

    public void initCondition() {
        // Work, profession and work address are not checked here, so next can be enabled while
        // they are empty.
        if (edt_id_card.getText().toString().equals("") || edtHomeLocation.getText().toString().equals("") || tvRegistrationLocation.getText().toString().equals("")||marriage.getText().toString().equals("")||down_payment.getText().toString().equals("")){
            next.setImageResource(R.mipmap.next_buttom_n);
            next.setEnabled(false);
        } else {
            next.setImageResource(R.mipmap.next_buttom_y);
            next.setEnabled(true);
        }
    }
    public void editTextChange(final EditText editText, final boolean isHave) {
        /**
         * 更新下一步按钮状态；isHave 为 true 时按小数格式限制输入：
         * 最多一个小数点，小数点后最多两位，并限制总位数。
         */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, before any limit below may change the text again.
                initCondition();
                if (isHave) {

                    editStart = editText.getSelectionStart();
                    editEnd = editText.getSelectionEnd();
                    int b = 0;
                    // Counts the dots in the new text, so b == 2 means a second dot was just
                    // entered.
                    String[] split = s.toString().split("");
                    for (String t : split) {
                        if (t.equals(".")) {
                            b++;
                        }
                    }

                    //首位输入点
                    if (temp.toString().equals(".")) {
                        // Removes the range from just before the cursor to the selection end,
                        // which is the character just typed. It then puts the shortened text back
                        // and restores the cursor offset.
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        editText.setText(s);
                        editText.setSelection(tempSelection);
                    }
                    //存在点之后限制位数
                    else if (temp.toString().contains(".")) {

                        /**
                         * 输入容许的位数
                         */
                        String[] strings = s.toString().split("\\.");
                        // The last part after a dot is the decimals. For example "12.345" splits
                        // into "12" and "345", and length 3 exceeds 2, so the typed "5" is
                        // removed.
                        if (strings[strings.length - 1].length() > 2) {
                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(s);
                            editText.setSelection(tempSelection);
                        }
                        /*
                        输入的位数加上小数点后的位数
                         */
                        else if (temp.length() > afterMaxNum) {

                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(s);
                            editText.setSelection(tempSelection);

                        }
                        else if (b == 2) {
                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(s);
                            editText.setSelection(tempSelection);

                        }
                    }
                    //其他情况
                    else {
                        // With no dot in the earlier text, an edit is rejected once that text is
                        // already longer than 8 characters.
                        if (temp.length() > beforeMaxNum) {
                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(s);
                            editText.setSelection(tempSelection);
                        }
                    }
                }
            }
        });
    }

    private void initJsonData() {  //解析数据
        /*
          遍历一级标题下的所有二级标题
          再遍历二级标题下的所有三级标题
          以list的index为键值对应
         */
        String JsonData = JsonFileReader.getJson(this, "tanwin_area.json").replaceAll("\r\n", "");
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        // Builds three parallel lists by index: options2Items.get(i) holds the cities of province
        // i, and options3Items.get(i).get(j) holds the areas of city j. The picker needs this
        // shape to link its wheels.
        for (int i = 0; i < jsonBean.getProvince().size(); i++) {//遍历第一项

            options1Items.add(jsonBean.getProvince().get(i).getName());
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<>();//遍历第二项
            for (int j = 0; j < jsonBean.getProvince().get(i).getCity().size(); j++) {
                //遍历第二项选项
                city.add(jsonBean.getProvince().get(i).getCity().get(j).getName());
                ArrayList<String> areas = new ArrayList<>();
                for (int k = 0; k < jsonBean.getProvince().get(i).getCity().get(j).getArea().size(); k++) {
                    //遍历第三项选项
                    areas.add(jsonBean.getProvince().get(i).getCity().get(j).getArea().get(k).getName());
                }
                area.add(areas);
            }
            options3Items.add(area);
            options2Items.add(city);
        }
    }

    private void showPickerView() { // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String locationText = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(option2)
                        + " " + options3Items.get(options1).get(option2).get(options3);
                // The indexes are found again by matching names. For example, choosing the third
                // province sets locationProvince to 2 and domicileProvince to that province's id
                // from the JSON. If two names are equal, the last match wins.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (options1Items.get(i).equals(locationText.split(" ")[0])) {
                        locationProvince = i;
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                    }
                }
                // Searches only the cities of the province found above, so the city index is
                // relative to that province.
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
                // The qualified name is needed because the local variable of the same name hides
                // the field.
                CreditWorkInformationActivity.this.locationText = locationText;
                tvRegistrationLocation.setText(locationText);
                initCondition();
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(29, 10, 0)
                .build();
        // The three lists must already be filled by initJsonData, which initView calls before any
        // click can open this picker.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
    //征信材料
    private void projectCreditMaterialInfo(String projectId) {
        HttpManager.getInstance().projectCreditMaterialInfo(projectId)
                .compose(this.<ProjectCreditMaterialInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectCreditMaterialInfoBean>() {
                    @Override
                    public void onNext(ProjectCreditMaterialInfoBean projectCreditMaterialInfoBean) {
                        // Only the flag is stored; nothing else in the response is used here.
                        isHave = projectCreditMaterialInfoBean.isCapacityFlag();
                        if (!isHave) {

                        }
                    }
                }, this, this));
    }

    @Override
    public void onClick(int position, int key, String value, int tag) {
        // tag identifies the dialog through the value passed to newInstance: 0 for marriage and 1
        // for down payment.
        switch (tag) {
            case 0:
                marriage.setText(value);
                martalStatus = key;
                initCondition();
                break;
            case 1:
                down_payment.setText(value);
                // Keys other than 1 or 2 change the label but leave downPayment unchanged.
                if (key == 1) {
                    downPayment = true;
                } else if (key == 2) {
                    downPayment = false;
                }
                initCondition();
                break;
        }
    }
}
