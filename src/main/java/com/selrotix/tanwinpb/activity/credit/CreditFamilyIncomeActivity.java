/*
 * A credit-application screen for family income, housing, car and optional spouse details, saved
 * per project in shared preferences as JSON. initView reads projectId and isHaveSpouse from the
 * intent, restores any saved bean into the fields, and builds the house-type dialog, the has-car
 * dialog and a date picker. Every text change and dialog choice reruns initCondition, which
 * enables the next button only when all required fields are filled. initData copies the fields
 * into a new bean and saves it on next, back, up and destroy, so the input survives leaving the
 * screen.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.MyApplication;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.CreditMaterialBean;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//家庭收入
public class CreditFamilyIncomeActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.edt_self_income)
    EditText edtSelfIncome;
    @BindView(R.id.edt_self_other_income)
    EditText edtSelfOtherIncome;
    @BindView(R.id.edt_family_all_income)
    EditText edtFamilyAllIncome;
    @BindView(R.id.edt_family_liabilities)
    EditText edtFamilyLiabilities;
    @BindView(R.id.edt_to_out_guarantee)
    EditText edtToOutGuarantee;
    @BindView(R.id.layout_liabilities)
    RelativeLayout layoutLiabilities;
    @BindView(R.id.layout_live)
    RelativeLayout layoutLive;
    @BindView(R.id.layout_location)
    RelativeLayout layoutLocation;
    @BindView(R.id.edt_car_date)
    EditText edtCarDate;
    @BindView(R.id.edt_car_money)
    EditText edtCarMoney;
    @BindView(R.id.edt_car_less_money)
    EditText edtCarLessMoney;
    @BindView(R.id.tv_up)
    ImageView tvUp;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_car_information)
    LinearLayout layoutCarInformation;
    @BindView(R.id.edt_liabilities)
    EditText edtLiabilities;
    @BindView(R.id.edt_live_money)
    EditText edtLiveMoney;
    @BindView(R.id.have_car)
    TextView have_car;
    @BindView(R.id.edt_spouse_name)
    EditText edt_spouse_name;
    @BindView(R.id.edt_id_card)
    EditText edt_id_card;
    @BindView(R.id.spouse_income)
    EditText spouse_income;
    @BindView(R.id.spouse_organization)
    EditText spouse_organization;
    @BindView(R.id.spouse_duty)
    EditText spouse_duty;
    @BindView(R.id.spouse_info)
    LinearLayout spouse_info;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;

    /**
     * Set from the restored bean's car flag in initAddData.
     */
    boolean isHave = true;
    boolean isSelect = false;
    /**
     * Holds the CharSequence passed to the latest beforeTextChanged of any watched field. It is
     * shared by all watchers and read in afterTextChanged.
     */
    private CharSequence temp;
    private int editStart;
    private int editEnd;
    /**
     * Length limit checked against temp when it holds no dot, and exceeding it shows a toast.
     * afterMaxNum is the limit used when a dot is present.
     */
    private final int beforeMaxNum = 8;
    private final int afterMaxNum = 11;
    private BottomPopDialog roofusedialog;
    private BottomPopBean roofuseBean;
    private TimePickerView pvTime;
    /**
     * Restored from preferences in initView, and replaced with a fresh snapshot on each initData.
     */
    private CreditMaterialBean.FamilyIncomeBean familyIncomeBean;
    private CreditMaterialBean.WorkInformationBean workInformationBean;
    private String projectId;
    /**
     * Read from the intent. It controls whether the spouse section is shown and required, and it
     * is passed on to the next screen.
     */
    private boolean isHaveSpouse;
    /**
     * Holds 1 to 3, matching the keys of the house-type items, and stays at the int default 0
     * until a type is chosen or restored.
     */
    private int houseSituation;
    /**
     * Decides whether initCondition requires the three car fields. It is set from the restored
     * bean, the has-car dialog key, or the have_car label in initData.
     */
    private boolean hasCar;

    /**
     * Tag given to the house-type dialog so onClick can tell it apart from the has-car dialog,
     * which uses tag 1.
     */
    private final int TAG_ROOFUSE = 10;

    /*是否有车辆 dialog*/
    private BottomPopDialog haveCarDialog;
    private static final String HAVECARDIALOG_TAG = "haveCarDialog";
    private BottomPopBean haveCarBottomPopBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_family_income;
    }

    @Override
    protected void initView() {
        // Used as the prefix of the preferences key, so each project keeps its own saved form.
        projectId = getIntent().getStringExtra("projectId");
        MyApplication.addActivity(this);
        // The car date cannot be typed into. Its only input is the date picker opened by its
        // click.
        edtCarDate.setCursorVisible(false);
        edtCarDate.setFocusable(false);
        edtCarDate.setFocusableInTouchMode(false);
        isHaveSpouse = getIntent().getBooleanExtra("isHaveSpouse", false);
        if (isHaveSpouse) {
            spouse_info.setVisibility(View.VISIBLE);
        } else {
            spouse_info.setVisibility(View.GONE);
        }
        // Starts disabled, and only initCondition turns it on.
        tvNext.setEnabled(false);
        // Watchers are attached before restoring, so the setText calls in initAddData run
        // initCondition and the button state reflects the restored data.
        initEdtListener();
        // An empty stored string means nothing has been saved for this project yet, so the car
        // section starts hidden and labelled 无.
        if (!SharedPreferencesUtils.get(CreditFamilyIncomeActivity.this, projectId + "creditFamily", "").toString().equals("")) {
            Gson gson = new Gson();
            familyIncomeBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(CreditFamilyIncomeActivity.this, projectId + "creditFamily", ""))
                    , CreditMaterialBean.FamilyIncomeBean.class);

            initAddData();
        } else {
            have_car.setText("无");
            layoutCarInformation.setVisibility(View.GONE);
            hasCar = false;
        }

        titleLayout.setActivity(this);
        titleLayout.setTitle("征信材料");
        // The house-type data must exist before its dialog is built from roofuseBean on the next
        // line.
        initRoofuseData();
        initRoofuseBottompop();
        initHaveCarBottompop();
        initTimePicker();
    }

    /*房屋类型*/
    private void initRoofuseBottompop() {
        // Built from roofuseBean, so initRoofuseData must run first.
        roofusedialog = BottomPopDialog.newInstance(this, roofuseBean, TAG_ROOFUSE);
    }

    /*是否有车辆*/
    private void initHaveCarData() {
        // onClick switches on keys 1 (有) and 2 (无) to show or hide the car section.
        haveCarBottomPopBean = new BottomPopBean();
        haveCarBottomPopBean.setTitle("有无车辆");
        haveCarBottomPopBean.setBottomText("取消");

        ArrayList<BottomPopBean.BottomPopbodyBean> bottomPopList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("有");
        bottomPopList.add(bottomPopbodyBean);

        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("无");
        bottomPopList.add(bottomPopbodyBea2);

        haveCarBottomPopBean.setBody(bottomPopList);
    }

    private void initHaveCarBottompop() {
        initHaveCarData();
        // Tag 1 is how onClick recognises choices from this dialog.
        haveCarDialog = BottomPopDialog.newInstance(this, haveCarBottomPopBean, 1);
        have_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents adding the same dialog fragment twice.
                if (!haveCarDialog.isAdded()) {
                    haveCarDialog.show(getFragmentManager(), HAVECARDIALOG_TAG);
                    // Runs the show transaction at once, so isAdded is already true if the label
                    // is tapped again quickly.
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

    /*房屋类型*/
    private void initRoofuseData() {
        roofuseBean = new BottomPopBean();
        roofuseBean.setTitle("房屋类型");
        roofuseBean.setBottomText("取消");

        // Item order matters because onClick maps list position p to houseSituation p + 1.
        // Position 0 (自建房) becomes 1, which matches the keys set here and the labels in
        // initAddData.
        ArrayList<BottomPopBean.BottomPopbodyBean> roofuseList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("自建房");
        roofuseList.add(bottomPopbodyBean);

        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("商品房");
        roofuseList.add(bottomPopbodyBea2);

        BottomPopBean.BottomPopbodyBean bottomPopbodyBean3 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean3.setKey(3);
        bottomPopbodyBean3.setValue("其他");
        roofuseList.add(bottomPopbodyBean3);

        roofuseBean.setBody(roofuseList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the current field values even when the screen closes without using the buttons.
        initData();
    }

    @OnClick({R.id.edt_car_date, R.id.layout_live, R.id.tv_next, R.id.tv_up})
    public void onViewClicked(View view) {
        // All four ids are wired to this method by the generated binder.
        switch (view.getId()) {
            case R.id.edt_car_date:
                pvTime.show();
                break;
            case R.id.layout_live:
                // Skips show while the dialog is already attached.
                if (!roofusedialog.isAdded()) {
                    roofusedialog.show(getFragmentManager(), "" + TAG_ROOFUSE);
                }
                break;
            case R.id.tv_next:
                // Saves first, then opens the next step with the same spouse flag and project id.
                initData();
                startActivity(new Intent(CreditFamilyIncomeActivity.this, VisaInterviewActivity.class).
                        putExtra("isHaveSpouse", isHaveSpouse).putExtra("projectId", projectId));
                break;
            case R.id.tv_up:
                // Saves and returns to the previous screen.
                initData();
                finish();
                break;
        }
    }

    private void initTimePicker() {
        // Shows only year, month and day, and writes the pick as a yyyy-MM-dd string into the car
        // date field, which then triggers its watcher.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateText = format.format(date);
                edtCarDate.setText(dateText);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0x00000000)//设置外部遮罩颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // Together with setOutSideCancelable(false), neither the back key nor a tap outside
        // dismisses the picker.
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }


    /**
     * 保存数据
     * */
    public void initData() {
        // A new bean is built each time with every field copied from the current widgets, so
        // fields left empty are saved as empty strings.
        familyIncomeBean = new CreditMaterialBean.FamilyIncomeBean();
        familyIncomeBean.setWage(edtSelfIncome.getText().toString());
        familyIncomeBean.setOrderIncome(edtSelfOtherIncome.getText().toString());
        familyIncomeBean.setFamilyIncome(edtFamilyAllIncome.getText().toString());
        familyIncomeBean.setFamilyDebt(edtFamilyLiabilities.getText().toString());
        familyIncomeBean.setExternalGuarantee(edtToOutGuarantee.getText().toString());
        familyIncomeBean.setRepaymentMonth(edtLiabilities.getText().toString());
        // Saved as 0 if no house type was ever chosen or restored.
        familyIncomeBean.setHouseSituation(houseSituation);
        familyIncomeBean.setHouseValue(edtLiveMoney.getText().toString());
        // The car flag is read from the label text, not from hasCar, and hasCar is then updated to
        // match.
        if (have_car.getText().toString().equals("有")) {
            familyIncomeBean.setHasCar(true);
            hasCar = true;
        } else {
            familyIncomeBean.setHasCar(false);
            hasCar = false;
        }
        familyIncomeBean.setCarBuyYear(edtCarDate.getText().toString());
        familyIncomeBean.setCarPrice(edtCarMoney.getText().toString());
        familyIncomeBean.setCarLoanBalance(edtCarLessMoney.getText().toString());
        familyIncomeBean.setMateName(edt_spouse_name.getText().toString());
        familyIncomeBean.setMateIdCard(edt_id_card.getText().toString());
        familyIncomeBean.setMateWage(spouse_income.getText().toString());
        familyIncomeBean.setMateCompany(spouse_organization.getText().toString());
        familyIncomeBean.setMatePost(spouse_duty.getText().toString());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(familyIncomeBean);
        // This is the same key initView reads, so the next visit for this project restores this
        // snapshot.
        SharedPreferencesUtils.put(CreditFamilyIncomeActivity.this, projectId + "creditFamily", jsonStr);
    }

    /**
     * Enables tvNext only when every required field is non-empty. Required fields are the seven
     * amount fields, a chosen house type (label no longer 请选择), the three car fields when hasCar
     * is set, and the spouse name, ID card and income when isHaveSpouse is set. Spouse company and
     * post are never required, and the background drawable follows the enabled state.
     */
    public void initCondition() {
        if (edtSelfIncome.getText().toString().equals("") ||
                edtSelfOtherIncome.getText().toString().equals("") ||
                edtFamilyAllIncome.getText().toString().equals("") ||
                edtFamilyLiabilities.getText().toString().equals("") ||
                edtToOutGuarantee.getText().toString().equals("") ||
                edtLiabilities.getText().toString().equals("") ||
                tvLiveType.getText().equals("请选择") ||
                edtLiveMoney.getText().toString().equals("") ||
                (hasCar && (edtCarDate.getText().toString().equals("") || edtCarMoney.getText().toString().equals("") || edtCarLessMoney.getText().toString().equals("")))) {
            tvNext.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            tvNext.setEnabled(false);
        } else {
            // Spouse fields are checked only after the general fields pass.
            if (isHaveSpouse) {
                if (edt_spouse_name.getText().toString().equals("") ||
                        edt_id_card.getText().toString().equals("") ||
                        spouse_income.getText().toString().equals("")) {
                    tvNext.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setBackgroundResource(R.drawable.shape_taskbottombackground);
                    tvNext.setEnabled(true);
                }
            } else {
                tvNext.setBackgroundResource(R.drawable.shape_taskbottombackground);
                tvNext.setEnabled(true);
            }

        }
    }

    /**
     * 数据回显
     *
     * */
    private void initAddData() {
        // Each setText fires that field's watcher, so initCondition reruns for every restored
        // value.
        edtSelfIncome.setText(familyIncomeBean.getWage());
        AppUtil.setSelection(edtSelfIncome);
        edtSelfOtherIncome.setText(familyIncomeBean.getOrderIncome());
        AppUtil.setSelection(edtSelfOtherIncome);
        edtFamilyAllIncome.setText(familyIncomeBean.getFamilyIncome());
        AppUtil.setSelection(edtFamilyAllIncome);
        edtFamilyLiabilities.setText(familyIncomeBean.getFamilyDebt());
        AppUtil.setSelection(edtFamilyLiabilities);
        edtToOutGuarantee.setText(familyIncomeBean.getExternalGuarantee());
        AppUtil.setSelection(edtToOutGuarantee);
        edtLiabilities.setText(familyIncomeBean.getRepaymentMonth());
        AppUtil.setSelection(edtLiabilities);
        // Values other than 1 to 3, such as 0 when no type was saved, leave the house label
        // unchanged.
        houseSituation = familyIncomeBean.getHouseSituation();
        switch (familyIncomeBean.getHouseSituation()) {
            case 1:
                tvLiveType.setText("自建房");
                break;
            case 2:
                tvLiveType.setText("商品房");
                break;
            case 3:
                tvLiveType.setText("其他");
                break;
        }
        // The saved flag drives both the label and the visibility of the car section.
        if (familyIncomeBean.isHasCar()) {
            have_car.setText("有");
            layoutCarInformation.setVisibility(View.VISIBLE);
            hasCar = true;
        } else {
            have_car.setText("无");
            layoutCarInformation.setVisibility(View.GONE);
            hasCar = false;
        }
        edtLiveMoney.setText(familyIncomeBean.getHouseValue());
        AppUtil.setSelection(edtLiveMoney);
        edt_spouse_name.setText(familyIncomeBean.getMateName());
        AppUtil.setSelection(edt_spouse_name);
        edt_id_card.setText(familyIncomeBean.getMateIdCard());
        AppUtil.setSelection(edt_id_card);
        spouse_income.setText(familyIncomeBean.getMateWage());
        AppUtil.setSelection(spouse_income);
        spouse_organization.setText(familyIncomeBean.getMateCompany());
        AppUtil.setSelection(spouse_organization);
        spouse_duty.setText(familyIncomeBean.getMatePost());
        AppUtil.setSelection(spouse_duty);
        // isHave mirrors the same car flag, and the car section visibility is set again here.
        if (!familyIncomeBean.isHasCar()) {
            layoutCarInformation.setVisibility(View.GONE);
            isHave = false;
        } else {
            layoutCarInformation.setVisibility(View.VISIBLE);
            isHave = true;
        }
        // The car fields are restored last, after hasCar is set, so the final initCondition run
        // from these setText calls uses the right car requirement.
        edtCarDate.setText(familyIncomeBean.getCarBuyYear());
        AppUtil.setSelection(edtCarDate);
        edtCarMoney.setText(familyIncomeBean.getCarPrice());
        AppUtil.setSelection(edtCarMoney);
        edtCarLessMoney.setText(familyIncomeBean.getCarLoanBalance());
        AppUtil.setSelection(edtCarLessMoney);
    }

    /**
     * true marks amount fields that get the number-format checks. Names, ID card, company, post
     * and car date only rerun initCondition.
     */
    private void initEdtListener() {
        editTextChange(edtSelfIncome, true);
        editTextChange(edtSelfOtherIncome, true);
        editTextChange(edtFamilyAllIncome, true);
        editTextChange(edtFamilyLiabilities, true);
        editTextChange(edtToOutGuarantee, true);
        editTextChange(edtLiabilities, true);
        editTextChange(edtLiveMoney, true);
        editTextChange(edt_spouse_name, false);
        editTextChange(edt_id_card, false);
        editTextChange(spouse_income, true);
        editTextChange(spouse_organization, false);
        editTextChange(spouse_duty, false);
        editTextChange(edtCarDate, false);
        editTextChange(edtCarMoney, true);
        editTextChange(edtCarLessMoney, true);
    }

    @Override
    public void onBackPressed() {
        initData();
        MyApplication.finishActivity();
    }

    /**
     * Attaches a watcher that reruns initCondition after every change. For amount fields, it also
     * deletes the character before the cursor when the text breaks the format: a lone dot, a
     * second dot, more than two decimals, or too many characters.
     */
    public void editTextChange(EditText editText, boolean isHave) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // A single temp field is shared, so it reflects whichever watched field changed
                // last.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs for every field before any trimming.
                initCondition();
                if (isHave) {
                    int dotCount = 0;
                    // Each rejection below deletes the character just before editStart and writes
                    // the edited text back into the field.
                    editStart = editText.getSelectionStart();
                    editEnd = editText.getSelectionEnd();
                    // split("") yields one string per character, so dotCount counts the dots in
                    // the new text; for example, 1.2. gives 2.
                    String[] inputString = editable.toString().split("");
                    for (String s : inputString) {
                        if (s.equals(".")) {
                            dotCount++;
                        }
                    }
                    // When temp is exactly "." the dot is removed.
                    if (temp.toString().equals(".")) {
                        editable.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        editText.setText(editable);
                        editText.setSelection(tempSelection);
                    } else if (temp.toString().contains(".")) {
                        // Splitting on dots drops trailing empty pieces, so 12. yields one piece
                        // and passes the decimals check.
                        String[] inputStrings = editable.toString().split("\\.");
                        if (temp.toString().split("\\.").length - 1 == 2) {
                            editable.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(editable);
                            editText.setSelection(tempSelection);
                        } else if (inputStrings.length != 1 && inputStrings[inputStrings.length - 1].length() > 2) {
                            editable.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(editable);
                            editText.setSelection(tempSelection);
                        } else if (temp.length() > afterMaxNum) {
                            editable.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(editable);
                            editText.setSelection(tempSelection);
                            Toast.makeText(CreditFamilyIncomeActivity.this, "超出最大输入限制", Toast.LENGTH_SHORT).show();
                        } else if (dotCount == 2) {
                            editable.delete(editStart - 1, editEnd);
                            int tempSelection = editStart;
                            editText.setText(editable);
                            editText.setSelection(tempSelection);
                        }
                    } else if (temp.length() > beforeMaxNum) {
                        editable.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        editText.setText(editable);
                        editText.setSelection(tempSelection);
                        Toast.makeText(CreditFamilyIncomeActivity.this, "超出最大输入限制", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(int position, int key, String value, int tag) {
        switch (tag) {
            case TAG_ROOFUSE:
                // position is 0-based and houseSituation is 1-based, so position 1 becomes 2
                // (商品房).
                houseSituation = position + 1;
                tvLiveType.setText(value);
                initCondition();
                break;
            case 1:
                // initData later reads this label text to save the car flag.
                have_car.setText(value);
                // Key 1 shows the car section and makes its fields required, while key 2 hides it
                // and drops the requirement.
                switch (key) {
                    case 1:
                        layoutCarInformation.setVisibility(View.VISIBLE);
                        hasCar = true;
                        break;
                    case 2:
                        layoutCarInformation.setVisibility(View.GONE);
                        hasCar = false;
                        break;
                }
                // Rechecks the button because the car requirement may have just changed.
                initCondition();
                break;
        }
    }
}
