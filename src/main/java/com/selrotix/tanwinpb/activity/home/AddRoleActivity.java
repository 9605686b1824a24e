/*
 * Screen where a registering user picks one or more roles and a cooperation mode before going on
 * to qualification certification. It reads a QualificationTypeBean from the intent and lists its
 * entries in a RecyclerView; tapping an entry flips its check flag in place and refreshes the
 * adapter. A bottom dialog sets cooperation to 1 (personal) or 2 (enterprise) and updates the
 * label. The positive button requires at least one checked entry, then opens the personal or
 * enterprise certification screen with the bean and cooperation, and finishes this one.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.AddPartnerAdapter;
import com.selrotix.tanwinpb.bean.BottomPopBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.view.BottomPopDialog;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * 注册用户的时候选择的角色界面
 * 在这个界面动态显示用户需要完善的信息
 */
public class AddRoleActivity extends HttpActivity implements BottomPopDialog.ButtomDialogListener {
    /**
     * Shared with the adapter; its list's check flags are mutated in place by item taps and read
     * by isCheck.
     */
    private QualificationTypeBean qualificationTypeBean;
    private AddPartnerAdapter addPartnerAdapter;

    @BindView(R.id.select)
    RecyclerView recyclerView;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.positive)
    TextView positive;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addrole;
    }

    @BindView(R.id.cooperation_model)
    LinearLayout cooperation_model;
    @BindView(R.id.cooperation_model_tv)
    TextView cooperation_model_tv;
    private BottomPopBean bottomPopBean;
    private BottomPopDialog dialog;
    /**
     * 1 means personal and 2 enterprise; the default of 1 matches the initial label set in
     * initView.
     */
    private int cooperation = 1;
    //创建Bottompop的Tag标记
    private String TYPEDIALOG_TAG = "TAG";


    /**
     * The bean must be read before initRecyclerView, because the adapter is built from it.
     */
    @Override
    protected void initView() {
        cooperation_model_tv.setText("我是个人");
        titleLayout.setTitle("申请成为创客");
        titleLayout.setOnTitleCliclListener(new TitleLayout.OnTitleCliclListener() {
            @Override
            public void onCompleteClick() {
                finish();
            }
        });
        //从上一个界面获取bean  主要实现在当前的界面动态的显示选择的角色需要完善什么信息
        qualificationTypeBean = getIntent().getParcelableExtra("QualificationTypeBean");
        initRecyclerView();
    }


    /**
     * Returns true at the first checked entry, so flags [false, true, false] stop at index 1; an
     * empty list gives false.
     */
    public boolean isCheck(QualificationTypeBean qualificationTypeBean) {
        boolean isCheck = false;
        for (int i = 0; i < qualificationTypeBean.getList().size(); i++) {
            if (qualificationTypeBean.getList().get(i).isIscheck()) {
                isCheck = true;
                break;
            }
        }
        return isCheck;
    }


    private void initRecyclerView() {
        //注册的时候选择的角色分类
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addPartnerAdapter = new AddPartnerAdapter(this, qualificationTypeBean);
        recyclerView.setAdapter(addPartnerAdapter);
        addPartnerAdapter.setOnItemListener(new AddPartnerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Flips the tapped entry's flag, then hands the same bean back to the adapter so
                // the list redraws with the new state.
                qualificationTypeBean.getList().get(position).setIscheck(!qualificationTypeBean.getList().get(position).isIscheck());
                addPartnerAdapter.setData(qualificationTypeBean);
            }
        });
    }

    /**
     * 创建一组BottomPopbodyBean装入BottompopBean中
     */
    private void initRoofTypeData() {
        // Option order matters: the dialog callback switches on position, so index 0 must stay
        // personal and index 1 enterprise, matching keys 1 and 2 and the cooperation values.
        bottomPopBean = new BottomPopBean();
        bottomPopBean.setTitle("合作模式");
        bottomPopBean.setBottomText("取消");
        ArrayList<BottomPopBean.BottomPopbodyBean> bottomPopList = new ArrayList<>();
        BottomPopBean.BottomPopbodyBean bottomPopbodyBean = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBean.setKey(1);
        bottomPopbodyBean.setValue("个人");
        bottomPopList.add(bottomPopbodyBean);
        BottomPopBean.BottomPopbodyBean bottomPopbodyBea2 = new BottomPopBean.BottomPopbodyBean();
        bottomPopbodyBea2.setKey(2);
        bottomPopbodyBea2.setValue("企业");
        bottomPopList.add(bottomPopbodyBea2);
        bottomPopBean.setBody(bottomPopList);

    }


    /**
     * Each call rebuilds the data and a new dialog. It also replaces the bound click listener on
     * cooperation_model, so later taps use this listener and reuse that dialog without rebuilding
     * it.
     */
    private void initRoofTypeBottompop() {
        initRoofTypeData();
        dialog = BottomPopDialog.newInstance(this, bottomPopBean, 0);
        cooperation_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing a fragment that is already added throws; running pending transactions at
                // once lets isAdded see the show before a quick second tap.
                if (!dialog.isAdded()) {
                    dialog.show(getFragmentManager(), TYPEDIALOG_TAG);
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

    @OnClick({R.id.positive, R.id.cooperation_model})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positive:
                // At least one role must be checked, or only a message is shown and nothing is
                // opened.
                if (isCheck(qualificationTypeBean)) {
                    //如果是个人
                    if(cooperation==1) {
                        Intent intent = new Intent(this, QualificationCertificationActivity.class);
                        intent.putExtra("QualificationTypeBean", qualificationTypeBean);
                        intent.putExtra("cooperation", cooperation);
                        startActivity(intent);
                        finish();
                        //如果是企业
                    }else if (cooperation==2){
                        //用Gson把bean存入SharedPreferences后再读出
                        Gson gson = new Gson();
                        // In the enterprise case the bean is written as JSON under a preferences
                        // key, then read back and parsed into a new instance, which is what the
                        // next screen receives; the JSON string stays stored.
                        String jsonStr = gson.toJson(qualificationTypeBean);
                        SharedPreferencesUtils.put(this,"qualificationtypebean",jsonStr);
                        QualificationTypeBean qualificationTypeBean1 = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(this, "qualificationtypebean", "")), QualificationTypeBean.class);
                        Intent intent = new Intent(this, QualificationCertificationEnterpriseActivity.class);
                        intent.putExtra("QualificationTypeBean", qualificationTypeBean1);
                        intent.putExtra("cooperation", cooperation);
                        startActivity(intent);
                        // Finishing after starting the next screen removes this one from the back
                        // stack.
                        finish();
                    }
                } else {
                    showMsg("请至少选择一种角色");
                }
                break;
            case R.id.cooperation_model:
                // Only the first tap comes here; after this call the view's listener is the one
                // set in initRoofTypeBottompop.
                initRoofTypeBottompop();
                if (!dialog.isAdded()) {
                    dialog.show(getFragmentManager(), TYPEDIALOG_TAG);
                    getFragmentManager().executePendingTransactions();
                }
                break;
        }
    }

    /**
     * Dialog selection callback; only position is used, so position 0 selects personal (1),
     * position 1 selects enterprise (2), and any other position leaves the label and cooperation
     * unchanged.
     */
    @Override
    public void onClick(int position, int key, String value, int tag) {
        switch (position) {
            case 0://个人
                cooperation_model_tv.setText("我是个人");
                cooperation = 1;
                break;
            case 1://企业
                cooperation_model_tv.setText("我是企业");
                cooperation = 2;
                break;
        }
    }
}
