/*
 * Shows one partner's settlement split and lets the user pick a new split and submit it. initView
 * reads the partner id from the intent, and getdata fetches the partner's details. setData writes
 * those details to the text views and fills memId, both ratios and the picker's option list.
 * Choosing an option in showPickerView overwrites both ratios so they add up to 100. The submit
 * branch of onClick sends memId with the two ratios and closes the screen on success.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.graphics.Color;
import android.view.View;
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
import com.selrotix.tanwinpb.bean.DistributionProportionInfoBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * 结算比例设置
 */
public class DistributionProportionActivity extends HttpActivity {


    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.choose_proportion)
    RelativeLayout choose_proportion;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_proportion)
    TextView my_proportion;
    @BindView(R.id.offline_proportion)
    TextView offline_proportion;
    @BindView(R.id.offline_name)
    TextView offline_name;

    /**
     * Percentage options for the picker, held as numeric strings. setData fills the list, and it
     * stays empty until the details response arrives.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    private int memId;
    /**
     * Both ratios are kept as strings and sent unchanged. Until the user picks an option they hold
     * the values from the server.
     */
    private String partnerProjectRatio;
    private String projectRatio;
    private int partnerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distributionproportion;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("分销伙伴");
        // Set to -1 when the extra is missing; that value is passed to the request unchanged.
        partnerId = getIntent().getIntExtra("partnerId", -1);
        getdata();

    }


    /**
     * 获取数据
     */
    private void getdata() {
        HttpManager.getInstance().getDistributionProportionInfo(partnerId)
                .compose(this.<DistributionProportionInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<DistributionProportionInfoBean>() {
                    @Override
                    public void onNext(DistributionProportionInfoBean distributionProportionInfoBean) {
                        setData(distributionProportionInfoBean);
                    }
                }, this, this));
    }

    /**
     * 接收数据
     */
    private void setData(DistributionProportionInfoBean info) {
        name.setText(info.getName());
        phone.setText(info.getPhone());
        // The offline_name view shows the same name as the name view.
        offline_name.setText(info.getName());
        my_proportion.setText(info.getProjectRatio() + "%");
        offline_proportion.setText(info.getPartnerProjectRatio() + "%");
        memId=info.getMemId();
        partnerProjectRatio=info.getPartnerProjectRatio();
        projectRatio=info.getProjectRatio();
        // Options are appended rather than replaced, so each call to setData adds to the list.
        for (int i = 0; i < info.getSetRatioList().size(); i++) {
            options1Items.add(info.getSetRatioList().get(i));
        }

    }

    @OnClick({R.id.choose_proportion,R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_proportion:
                // Skipping an empty list keeps the picker from opening before the details load, or
                // when the server offers no options.
                if (options1Items.size() > 0) {
                    showPickerView();
                }
                break;
            case R.id.submit:
                HttpManager.getInstance().setDistributionProportion(memId,partnerProjectRatio,projectRatio)
                        .compose(this.<ResultBean>bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                            @Override
                            public void onNext(ResultBean result) {
                                // Code 0 counts as success and closes the screen. Any other code
                                // keeps the screen open and shows the server's message.
                                if (result.getCode()==0){
                                    finish();
                                }else {
                                    showMsg(result.getMsg());
                                }
                            }
                        }, this, this));
                break;
        }
    }


    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                my_proportion.setText(options1Items.get(options1) + "%");
                // The partner's share is the remainder of 100. For example, picking "70" shows 70%
                // and 30%, and stores projectRatio "70" and partnerProjectRatio "30". Each option
                // must be an integer string, or parseInt throws NumberFormatException.
                offline_proportion.setText((100 - Integer.parseInt(options1Items.get(options1))) + "%");
                projectRatio=options1Items.get(options1);
                partnerProjectRatio=100 - Integer.parseInt(options1Items.get(options1))+"";
            }
        })
                .setTitleText("选择比例范围")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only the first level is filled. Passing null for the other two gives a single-column
        // picker, which is why option2 and options3 are ignored above.
        pvOptions.setPicker(options1Items, null, null);
        pvOptions.show();
    }
}
