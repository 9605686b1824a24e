/*
 * Form for applying as a super partner: company name, contact name, phone and a region chosen from
 * a three-level picker. initView posts MSG_LOAD_DATA to mHandler, which starts one background
 * thread to parse the region JSON from assets into jsonBean and three index-aligned lists, then
 * posts MSG_LOAD_SUCCESS back to set isLoaded. The region row opens the picker only after that
 * flag is set. A pick writes the names into area_tv and the matching ids into the domicile fields.
 * Submit checks that every field is non-empty and the phone is valid, then sends only the area id
 * along with the text fields.
 */
package com.selrotix.tanwinpb.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.JsonBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.GetJsonDataUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * 申请成为超级合伙人
 */

public class SuperPartnerActivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;    //titleLayout
    @BindView(R.id.enterprise_name)
    EditText enterprise_name; //企业名字
    @BindView(R.id.name)
    EditText name;  //联系人姓名
    @BindView(R.id.phone)
    EditText phone; //联系电话
    @BindView(R.id.area_tv)
    TextView area_tv;   //地区显示
    @BindView(R.id.area_ll)
    LinearLayout area_ll;   //地区

    /**
     * Worker thread for parsing; kept so a repeated load message does not start a second parse.
     */
    private Thread thread;
    /**
     * Message codes switched on in mHandler.handleMessage.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Handler handler = new Handler();
    private boolean isLoaded = false;
    /**
     * Province names; options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the area names of city j, all filled at matching indices.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * 地区数据
     */
    private JsonBean jsonBean;
    /**
     * Positions of the chosen province, city and area in the lists above, used to reach the same
     * entries in jsonBean.
     */
    private int locationProvince;
    private int locationCity;
    private int locationArea;
    /**
     * Numeric ids parsed from jsonBean for the chosen entries; only domicileArea is submitted.
     */
    private int domicileProvince;   //居住省
    private int domicileCity;       //居住市
    private int domicileArea;       //居住区

    @Override
    protected int getLayoutId() {
        return R.layout.activity_superpartner;
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("申请成为超级合伙人");
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {
            @Override
            public void onCompleteClick() {
                finish();
            }
        });
        // Loading goes through the handler, so the parse starts on its own thread instead of
        // blocking screen setup.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.area_ll, R.id.positive})
    public void setOnclick(View v) {
        switch (v.getId()) {
            case R.id.area_ll:
                // Taps before parsing finishes do nothing.
                if (isLoaded)
                    showPickerView();
                break;
            case R.id.positive:
                String enterprise_names = enterprise_name.getText().toString().trim();
                String names = name.getText().toString().trim();
                String phones = phone.getText().toString().trim();
                String area_tvs = area_tv.getText().toString().trim();
                // Each value is trimmed first, so whitespace-only input counts as empty and
                // triggers the fill-in prompt.
                if (!enterprise_names.equals("") && !names.equals("") && !phones.equals("") && !area_tvs.equals("")) {
                    if (AppUtil.validPhoneNum("2", phones)) {
                        // Sends domicileArea as picked, so the request carries the area id rather
                        // than the province or city.
                        submitData(enterprise_names, names, phones, domicileArea);
                    } else {
                        ToastUtils.showToast(this, "请输入正确格式号码");
                    }
                } else {
                    ToastUtils.showToast(this, "请填写完善后再提交");
                }
                break;
        }
    }

    private boolean isclick = false;

    /**
     *提交数据
     */
    private void submitData(String enterprise_names, String names, String phones, int domicileArea) {
        HttpManager.getInstance().applyAgent(enterprise_names, names, phones, domicileArea
        ).compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            finish();
                        } else {
                            showMsg(resultBean.getMsg());
                        }
                    }
                }, SuperPartnerActivity.this, SuperPartnerActivity.this));
    }

    /**
     * 地区选择
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the three chosen names with single spaces, e.g. indices (2, 0, 1) give
                // "province city area" from those positions.
                String tx = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                area_tv.setText(tx);
                //遍历找到相应的id
                for (int i = 0; i < options1Items.size(); i++) {
                    // The name is matched back from the split text; the loop does not stop at a
                    // match, so if two provinces share a name the last one wins.
                    if (options1Items.get(i).equals(tx.split(" ")[0])) {
                        locationProvince = i;
                        // The id is stored as a string in jsonBean; Integer.valueOf throws
                        // NumberFormatException if it is not numeric.
                        domicileProvince = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getId());
                    }
                }
                // Relies on locationProvince set by the loop above, so these loops must run in
                // this order.
                for (int i = 0; i < options2Items.get(locationProvince).size(); i++) {
                    if (options2Items.get(locationProvince).get(i).equals(tx.split(" ")[1])) {
                        locationCity = i;
                        domicileCity = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getId());
                    }
                }
                // Uses both indices found above to reach the area list of the chosen city.
                for (int i = 0; i < options3Items.get(locationProvince).get(locationCity).size(); i++) {
                    if (options3Items.get(locationProvince).get(locationCity).get(i).equals(tx.split(" ")[2])) {
                        locationArea = i;
                        domicileArea = Integer.valueOf(jsonBean.getProvince().get(locationProvince).getCity().get(locationCity).getArea().get(locationArea).getId());
                    }
                }
            }
        })
                .setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .setSelectOptions(29, 10, 0).build();

        // The three lists must stay index-aligned, because the picker uses the first two
        // selections to choose which sub-list to show.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * 加载地区数据的Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against repeated load messages, so parsing runs at most once per
                    // activity.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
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
                    // Runs on the thread that created mHandler, so the picker is enabled only
                    // after the worker thread has filled the lists.
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * 从assets目录读取地区数据
     */
    private void initJsonData() {//解析数据
        // Runs on the worker thread; carriage-return/line-feed pairs are stripped before Gson
        // parses the text.
        String JsonData = new GetJsonDataUtil().getJson(this, "tanwin_area.json").replaceAll("\r\n", "");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        jsonBean = gson.fromJson(JsonData, JsonBean.class);
        // For each province, builds its city list and a parallel list of area lists, one inner
        // list per city.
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
            // Both lists are appended in the same iteration, so index i in options2Items and
            // options3Items refers to the same province.
            options3Items.add(area);
            options2Items.add(city);
        }
        // Signals the main-thread handler that the lists are complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

}
