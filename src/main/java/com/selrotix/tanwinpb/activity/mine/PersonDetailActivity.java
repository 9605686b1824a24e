/*
 * Shows one person's details and role assignment, and saves edits to them. initView sets up the
 * title bar and a three-column role grid holding a fixed list of five unselected roles, then
 * requests the person named by the "id" intent extra. The response fills the text fields and
 * avatar, ticks each role whose id appears in the comma-separated role ids, and stores the bean in
 * de. The title bar's save action calls sumbit, which needs de, so saving before a non-null
 * response arrives only shows an error message.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.GlideCircleTransform;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.JueseAdapter;
import com.selrotix.tanwinpb.bean.PersonDetails;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.RolelistBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonDetailActivity extends HttpActivity {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.pde_img)
    ImageView pdeImg;
    @BindView(R.id.pde_name)
    TextView pdeName;
    @BindView(R.id.pde_phone)
    TextView pdePhone;
    @BindView(R.id.pde_phone2)
    TextView pdePhone2;
    @BindView(R.id.pde_bili)
    EditText pdeBili;
    @BindView(R.id.pde_beizhu)
    EditText pdeBeizhu;
    @BindView(R.id.jueselist)
    RecyclerView jueselist;
    /**
     * Holds the role list and reports which roles are ticked through getSelectedData.
     */
    JueseAdapter adapter;
    /**
     * Set only by a non-null detail response; sumbit reads the contact phone and the user phone
     * from it.
     */
    PersonDetails de;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initView() {
        this.titleLayout.setActivity(this);
        this.titleLayout.setTitle("人员详情");
        this.titleLayout.setComplete("保存");
        pdeBili.clearFocus();
        pdeBeizhu.clearFocus();
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                // A null de means the detail request has not returned or returned nothing, so
                // submitting is refused.
                if(de!=null)
                sumbit();
                else showMsg("数据错误");
            }
        });
        adapter = new JueseAdapter(getApplicationContext());
        // With three columns the five roles fill one full row and part of a second.
        jueselist.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        jueselist.setAdapter(adapter);

        // Final so the response callback can tick entries in the same list the adapter already
        // shows; role ids are strings so they compare directly with the split response ids.
        final List<RolelistBean.Role> roles = new ArrayList<>();
        RolelistBean.Role r1 = new RolelistBean.Role("22", "市场", false);
        RolelistBean.Role r2 = new RolelistBean.Role("42", "勘察设计", false);
        RolelistBean.Role r3 = new RolelistBean.Role("23", "施工", false);
        RolelistBean.Role r4 = new RolelistBean.Role("41", "风控", false);
        RolelistBean.Role r5 = new RolelistBean.Role("24", "并网", false);
        roles.add(r1);
        roles.add(r2);
        roles.add(r3);
        roles.add(r4);
        roles.add(r5);
        adapter.setData(roles);
        HttpManager.getInstance().personDetails(getIntent().getStringExtra("id")).compose(bindRecycler()).subscribe(new BaseSubscriber<PersonDetails>(new HttpOnNextListener<PersonDetails>() {
            @Override
            public void onNext(PersonDetails bean) {
                if (bean != null) {
                    de = bean;
                    titleLayout.setTitle(bean.getUserName());
                    pdePhone.setText("电话号码:" + bean.getContactPhone());
                    pdePhone2.setText("登录账号:" + bean.getUserPhone());
                    pdeName.setText(bean.getUserName());
                    pdeBili.setText(bean.getProfitPrice());
                    pdeBeizhu.setText(bean.getMemo());
                    Glide.with(getApplicationContext())
                            .load(bean.getHeadUrl())
                            .transform(new GlideCircleTransform(getApplicationContext()))
                            .error(R.mipmap.head_image)
                            .placeholder(R.mipmap.head_image)
                            .into(pdeImg);
                    //为角色选中
                    String[] ss =bean.getRoleIds().split(",");
                    // Each returned role id is compared with every role; e.g. "22,24" ticks the
                    // first and fifth roles, while an id not in the list, such as "99", ticks
                    // nothing. Matches only add ticks and never clear one.
                    for (int i = 0; i < ss.length; i++) {
                        for (int j = 0; j <roles.size() ; j++) {
                         if(ss[i].equals(roles.get(j).getRoleId()))
                         roles.get(j).setSelected(true);
                        }
                    }
                    // Passing the same list again makes the grid show the new ticks.
                    adapter.setData(roles);
                } else showMsg("数据错误");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, PersonDetailActivity.this, getApplicationContext()));
    }
    /**
     * Checks the share ratio first, then that at least one role is ticked, and only then sends the
     * request.
     */
    private void sumbit() {
        // Only the ratio is required here; the memo may be left empty.
        if(TextUtils.isEmpty(pdeBili.getText().toString()))
            showMsg("请填写分润比例");
        else {
            // An empty string from the adapter means no role is ticked, which blocks the request.
            String s = adapter.getSelectedData();
            // The name is taken from the view, but both phone numbers come from de, because the
            // phone views hold prefixed label text rather than bare numbers.
            if (!"".equals(s)) HttpManager.getInstance().addjuese(pdeName.getText().toString(),de.getContactPhone(),s,pdeBili.getText().toString(),de.getUserPhone(),pdeBeizhu.getText().toString())
                    .compose(bindRecycler()).subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                @Override
                public void onNext(ResultBean resultBean) {
                    // On success the screen closes; failures fall through to the base onError.
                    showMsg("保存成功");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, PersonDetailActivity.this, getApplicationContext()));
            else showMsg("请添加角色");
        }
    }
}
