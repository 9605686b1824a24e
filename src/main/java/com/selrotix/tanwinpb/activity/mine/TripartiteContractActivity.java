/*
 * Screen that loads three-party contract figures for one project, lets the user pick a loan term,
 * and submits the figures to obtain a contract to sign. initView reads projectId, starts the data
 * request, installs text and keyboard listeners, then locks most fields against editing and hides
 * the first-payment row. When the data arrives, onNext fills the fields and the year options and
 * runs detectionAll, which sets isclick and the submit button background. Edits to the amount
 * fields and year picks re-run that check. onClick sends the data only while isclick is true, and
 * a successful submit replaces this screen with TripartiteSignContractActivity.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.SubmitContractDataBean;
import com.selrotix.tanwinpb.bean.TripartiteContractDataBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.SoftKeyBoardListener;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * 三方合同生成
 */
public class TripartiteContractActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.unitPrice)
    EditText unitPrice;
    @BindView(R.id.capacity)
    EditText capacity;
    @BindView(R.id.totalPrice)
    EditText totalPrice;
    @BindView(R.id.otherPrice)
    EditText otherPrice;
    @BindView(R.id.firstMoney)
    EditText firstMoney;
    @BindView(R.id.restMoney)
    EditText restMoney;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.discountMoney)
    EditText discountMoney;
    @BindView(R.id.firstMoney_rl)
    RelativeLayout firstMoney_rl;
    @BindView(R.id.year_rl)
    RelativeLayout year_rl;
    @BindView(R.id.submit_iv)
    TextView submit_iv;

    private TripartiteContractDataBean contractDataBean;//合同数据对象
    private int projectId;

    /**
     * Created with the constructing thread's Looper, so delayRun runs on the UI thread, where it
     * may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Set only by detectionAll; it is true once restMoney and year both hold text, and it gates
     * submission in onClick.
     */
    private boolean isclick = false;
    /**
     * Year choices as strings, filled from the loaded yearList; the picker is shown only when this
     * list is non-empty.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private int focusEdittext = 1;// 焦点在那个edittext上

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tripartitecontract;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("生成合同");
        // -1 is used when the launching intent carries no projectId, and that value is still sent
        // in both requests.
        projectId = getIntent().getIntExtra("projectId", -1);
        initData();
        setTextChangedListener();
        listeningTokeyboard();

        // These fields only display server values; with focus turned off, taps neither focus them
        // nor raise the keyboard, so their text changes only through setText.
        unitPrice.setCursorVisible(false);
        unitPrice.setFocusable(false);//禁止获取焦点 EditText不可编辑
        unitPrice.setFocusableInTouchMode(false);

        capacity.setCursorVisible(false);
        capacity.setFocusable(false);//禁止获取焦点 EditText不可编辑
        capacity.setFocusableInTouchMode(false);

        totalPrice.setCursorVisible(false);
        totalPrice.setFocusable(false);//禁止获取焦点 EditText不可编辑
        totalPrice.setFocusableInTouchMode(false);

        otherPrice.setCursorVisible(false);
        otherPrice.setFocusable(false);//禁止获取焦点 EditText不可编辑
        otherPrice.setFocusableInTouchMode(false);

        year.setCursorVisible(false);
        year.setFocusable(false);//禁止获取焦点 EditText不可编辑
        year.setFocusableInTouchMode(false);

        discountMoney.setCursorVisible(false);
        discountMoney.setFocusable(false);//禁止获取焦点 EditText不可编辑
        discountMoney.setFocusableInTouchMode(false);

        restMoney.setCursorVisible(false);
        restMoney.setFocusable(false);//禁止获取焦点 EditText不可编辑
        restMoney.setFocusableInTouchMode(false);

        // The first-payment row is hidden, and its click case in onClick does nothing.
        firstMoney_rl.setVisibility(View.GONE);
    }

    private void initData() {
        HttpManager.getInstance().getTripartiteContractData(projectId).compose(TripartiteContractActivity.this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<TripartiteContractDataBean>() {
                    @Override
                    public void onNext(TripartiteContractDataBean tripartiteContractDataBean) {
                        contractDataBean = tripartiteContractDataBean;
                        unitPrice.setText(tripartiteContractDataBean.getUnitPrice());
                        capacity.setText(tripartiteContractDataBean.getCapacity());
                        totalPrice.setText(tripartiteContractDataBean.getTotalPrice());
                        otherPrice.setText(tripartiteContractDataBean.getOtherPrice());
                        // restMoney.setText fires its TextChangedListener, which posts delayRun to
                        // run 800 ms later; the direct detectionAll call below judges the fields
                        // right away.
                        restMoney.setText(tripartiteContractDataBean.getRestMoney());
                        discountMoney.setText(tripartiteContractDataBean.getDiscountMoney());
                        // Each year value is turned into a string for the picker; a repeated load
                        // would append to the list rather than replace it.
                        for (int i = 0; i < tripartiteContractDataBean.getYearList().size(); i++) {
                            options1Items.add("" + tripartiteContractDataBean.getYearList().get(i));
                        }
                        // year is not filled from the response, so this check passes here only if
                        // year already holds text; otherwise submit stays disabled until a term is
                        // picked.
                        detectionAll();
                    }
                }, TripartiteContractActivity.this, TripartiteContractActivity.this));
    }

    @OnClick({R.id.submit_iv, R.id.year_rl, R.id.firstMoney_rl, R.id.restMoney_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_iv:
                // Taps while the required fields are empty are ignored silently.
                if (isclick) {
                    submitData();
                }
                break;
            case R.id.firstMoney_rl:
                break;
            case R.id.year_rl:
                // The picker is not shown before the year list has loaded, or when that list is
                // empty.
                if (options1Items.size() > 0) {
                    showPickerView();
                }
                break;
            default:
                break;
        }
    }

    //最后提交数据
    private void submitData() {
        // All four values are sent as trimmed strings; no numeric parsing or checking happens
        // here.
        String firstMoneys = firstMoney.getText().toString().trim();
        String restMoneys = restMoney.getText().toString().trim();
        String years = year.getText().toString().trim();
        String discountMoneys = discountMoney.getText().toString().trim();

        HttpManager.getInstance().submitTripartiteContractData(projectId, firstMoneys, restMoneys, years, discountMoneys).compose(TripartiteContractActivity.this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SubmitContractDataBean>() {
                    @Override
                    public void onNext(SubmitContractDataBean contractDataBean) {
                        // The response and projectId are passed on, and finish removes this screen
                        // so that back navigation skips it.
                        startActivity(new Intent(TripartiteContractActivity.this, TripartiteSignContractActivity.class).putExtra("SubmitContractDataBean", contractDataBean).putExtra("id", projectId));
                        finish();
                    }
                }, TripartiteContractActivity.this, TripartiteContractActivity.this));
    }

    //判断输入框中内容是否合法
    private void detectionAll() {
        String firstMoneys = firstMoney.getText().toString();
        String restMoneys = restMoney.getText().toString();
        String years = year.getText().toString();
        // Only restMoney and year decide validity; for example, restMoney "5000" with year ""
        // disables submit, and any year text then enables it.
        if (!restMoneys.equals("") && !years.equals("")) {
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground);
            isclick = true;
            // Drops any pending delayed check because the result is already settled; the failure
            // branch leaves a pending check to run.
            handler.removeCallbacks(delayRun);
        } else {
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            isclick = false;
        }
    }

    /**
     * 开启输入法弹出和隐藏的监听
     */
    private void listeningTokeyboard() {
        new SoftKeyBoardListener(this);
        //设置软键盘的监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                calculationAmount();
            }
        });
    }

    private void calculationAmount() {
    }

    /**
     * Shared by both TextChangedListener instances, so edits in either field cancel the same
     * pending check.
     */
    private Runnable delayRun = new Runnable() {//输入框延迟操作
        @Override
        public void run() {
            detectionAll();
        }
    };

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
                handler.removeCallbacks(delayRun);
            }
            // Each edit cancels the pending check and reschedules it, so typing 1, 2 and 3 less
            // than 800 ms apart runs detectionAll once, 800 ms after the 3.
            handler.postDelayed(delayRun, 800);

        }
    }

    private void setTextChangedListener() {
        firstMoney.addTextChangedListener(new TextChangedListener());
        restMoney.addTextChangedListener(new TextChangedListener());
        firstMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusEdittext = 1;
                }
            }
        });
        restMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusEdittext = 2;
                }
            }
        });
    }

    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(TripartiteContractActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen index into options1Items, the list given to setPicker
                // below.
                year.setText("" + options1Items.get(options1));
                detectionAll();
            }
        })
                .setTitleText("选择贷款年限")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only one column is used; the second and third levels are null.
        pvOptions.setPicker(options1Items, null, null);
        pvOptions.show();
    }
}
