/*
 * Screen that lists the user's qualification records as swipeable pages with a page indicator, or
 * shows an empty state when there are none. initView starts two independent requests: one loads
 * the records and builds the pager, and the other stores the qualification types needed by the
 * title bar action. The first response drives everything visible. It toggles the data and empty
 * containers, fills the agent name, and shows or clears the title action based on the
 * applicantType of the current page. currentIndex is shared between the page-change listener and
 * each page holder's onBind, so that a page can clear the title action only when it is the one on
 * screen.
 */
package com.selrotix.tanwinpb.activity.qualification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rd.PageIndicatorView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolder;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolderCreator;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.QualificationCertificationEnterpriseActivity;
import com.selrotix.tanwinpb.activity.mine.AgentListctivity;
import com.selrotix.tanwinpb.adapter.CreditAuditRvAdapter;
import com.selrotix.tanwinpb.bean.MyQualificationBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.enums.RoleEnum;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

/**
 * View fields are assigned by the matching QualificationActivity$$ViewBinder, so they are usable
 * in initView but not before binding.
 */
public class QualificationActivity extends HttpActivity {

    @BindView(R.id.activity_common_view_pager)
    CommonViewPager mCommonViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.has_data)
    LinearLayout has_data;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.belong_agent_ll)
    LinearLayout belong_agent_ll;
    @BindView(R.id.belong_agent)
    TextView belong_agent;
    /**
     * Filled only when the type request succeeds. It stays null until then, and that null is what
     * the title action passes on if it is tapped early.
     */
    private QualificationTypeBean qualificationTypeBean;
    /**
     * Index of the page on screen. It is reset to 0 when records arrive and then tracks swipes.
     */
    private int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification;
    }

    @Override
    protected void initView() {
        // Both requests run concurrently and their responses may arrive in either order, so
        // neither response handler relies on the other having finished.
        initData();
        initAddPartnerData();
        titleLayout.setActivity(this);
        titleLayout.setTitle("资质认证");
        // The title action opens enterprise certification, passing the stored types and a
        // cooperation value of 3, and then closes this screen so back does not return here.
        titleLayout.setOnCompleteClickListener(new TitleLayout.OnCompleteClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(QualificationActivity.this, QualificationCertificationEnterpriseActivity.class);
                intent.putExtra("QualificationTypeBean", qualificationTypeBean);
                intent.putExtra("cooperation", 3);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        HttpManager.getInstance().myQualification()
                .compose(this.<MyQualificationBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyQualificationBean>() {
                    @Override
                    public void onNext(final MyQualificationBean myQualificationBean) {
                        // The pager is built only for a non-null list with at least one record; a
                        // null or empty list shows the no_data container instead.
                        if (myQualificationBean.getList() != null && !myQualificationBean.getList().equals("") && myQualificationBean.getList().size() > 0) {
                            has_data.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            // Reset before the pager is built so that onBind compares against page
                            // 0 while the first pages are being bound.
                            currentIndex = 0;
                            initViewPager(myQualificationBean);
                            pageIndicatorView.setCount(myQualificationBean.getList().size());
                            pageIndicatorView.setSelection(0);
                            // The title action is decided by the first record, because page 0 is
                            // selected. For example, a first record with applicantType 1 shows
                            // "企业认证" in blue, while 2 shows empty text.
                            if (myQualificationBean.getList().get(0).getApplicantType() == 1) {
                                titleLayout.setComplete("企业认证");
                                titleLayout.setCompleteColor(Color.parseColor("#3164FF"));
                            } else {
                                titleLayout.setComplete("");
                            }
                        } else {
                            has_data.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                        // Runs in both branches, so the agent name and its click target are set
                        // even when there are no records.
                        belong_agent.setText(myQualificationBean.getAgentName());
                        // Tapping the agent row opens the agent list screen. No data is passed
                        // along with it.
                        belong_agent_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myQualificationBean != null) {
                                    Intent intent1 = new Intent(QualificationActivity.this, AgentListctivity.class);
                                    startActivity(intent1);
                                }
                            }
                        });
                    }
                }, this, this));
    }

    private void initAddPartnerData() {
        HttpManager.getInstance().getQualification()
                .compose(this.<QualificationTypeBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<QualificationTypeBean>() {
                    @Override
                    public void onNext(QualificationTypeBean qualificationTypeBean) {
                        // Written to the activity field, not the parameter that shadows it, so the
                        // title action can read it later.
                        QualificationActivity.this.qualificationTypeBean = qualificationTypeBean;
                    }
                }, this, this));
    }

    /**
     * Hands the whole record list to the pager and creates one MyPagerHolder per page through the
     * creator.
     */
    private void initViewPager(final MyQualificationBean myQualificationBean) {
        mCommonViewPager.setPages(myQualificationBean.getList(), new ViewPagerHolderCreator<MyPagerHolder>() {
            @Override
            public MyPagerHolder createViewHolder() {
                return new MyPagerHolder();
            }

        });
        // Repeats the title rule from the first response for each newly selected page. For
        // example, swiping to index 2 whose record has applicantType 1 shows the blue action, and
        // any other type clears it.
        mCommonViewPager.setOnPageChangeListener(new CommonViewPager.PageChangeListener() {
            @Override
            public void onChange(int index) {
                currentIndex = index;
                pageIndicatorView.setSelection(index);
                if (myQualificationBean.getList().get(index).getApplicantType() == 1) {
                    titleLayout.setComplete("企业认证");
                    titleLayout.setCompleteColor(Color.parseColor("#3164FF"));
                } else {
                    titleLayout.setComplete("");
                }
            }
        });
    }

    /**
     * Fills one pager page from a ListBean. createView must run before onBind because onBind
     * writes into the views that createView caches.
     */
    public class MyPagerHolder implements ViewPagerHolder<MyQualificationBean.ListBean> {
        private TextView name;
        private TextView apply;
        private TextView phone;
        private TextView address;
        private TextView id_card;
        private TextView submit_date;
        private TextView authentication_date;
        private TextView enterprise_name;
        private TextView corporate_account;
        private TextView legalperson_id;
        private TextView corporate_bank;
        private TextView corporate_bank_name;
        private TextView corporate_bank_fullname;
        private TextView corporate_bank_province;
        private TextView corporate_bank_city;
        private TextView legalperson_name;
        private RelativeLayout id_card_rl;
        private RelativeLayout name_rl;
        private RelativeLayout phone_rl;
        private LinearLayout enterprise_name_ll;
        private RecyclerView recycler;
        private RelativeLayout authentication_date_rl;
        private CreditAuditRvAdapter rvAdapter;
        private TextView reason;
        private LinearLayout root_view;

        /**
         * The view is inflated with no parent, and references to its child views are kept in the
         * holder fields for onBind to fill.
         */
        @Override
        public View createView(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.myqualification_viewpager_item, null);
            name = (TextView) inflate.findViewById(R.id.name);
            apply = (TextView) inflate.findViewById(R.id.apply);
            phone = (TextView) inflate.findViewById(R.id.phone);
            address = (TextView) inflate.findViewById(R.id.address);
            id_card = (TextView) inflate.findViewById(R.id.id_card);
            submit_date = (TextView) inflate.findViewById(R.id.submit_date);
            authentication_date = (TextView) inflate.findViewById(R.id.authentication_date);
            enterprise_name = (TextView) inflate.findViewById(R.id.enterprise_name);
            corporate_account = (TextView) inflate.findViewById(R.id.corporate_account);
            legalperson_id = (TextView) inflate.findViewById(R.id.legalperson_id);
            corporate_bank = (TextView) inflate.findViewById(R.id.corporate_bank);
            corporate_bank_name = (TextView) inflate.findViewById(R.id.corporate_bank_name);
            corporate_bank_fullname = (TextView) inflate.findViewById(R.id.corporate_bank_fullname);
            corporate_bank_province = (TextView) inflate.findViewById(R.id.corporate_bank_province);
            corporate_bank_city = (TextView) inflate.findViewById(R.id.corporate_bank_city);
            legalperson_name = (TextView) inflate.findViewById(R.id.legalperson_name);
            id_card_rl = (RelativeLayout) inflate.findViewById(R.id.id_card_rl);
            name_rl = (RelativeLayout) inflate.findViewById(R.id.name_rl);
            phone_rl = (RelativeLayout) inflate.findViewById(R.id.phone_rl);
            enterprise_name_ll = (LinearLayout) inflate.findViewById(R.id.enterprise_name_ll);
            recycler = (RecyclerView) inflate.findViewById(R.id.recycler_view);
            authentication_date_rl = (RelativeLayout) inflate.findViewById(R.id.authentication_date_rl);
            reason = (TextView) inflate.findViewById(R.id.reason);
            root_view = (LinearLayout) inflate.findViewById(R.id.root_view);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, MyQualificationBean.ListBean data) {
            // Each bind creates a new two-column grid manager and adapter. Scrolling is turned off
            // so that the grid does not scroll on its own inside the page.
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 2);
            rvAdapter = new CreditAuditRvAdapter();
            gridLayoutManager.setScrollEnabled(false);
            recycler.setLayoutManager(gridLayoutManager);
            recycler.setAdapter(rvAdapter);
            recycler.setNestedScrollingEnabled(false);

            // The list holds exactly two photos, portrait first and emblem second. A record
            // missing either file object fails here before any text is set.
            ArrayList<String> urls = new ArrayList<>();
            urls.add(data.getPortraitFile().getUrl());
            urls.add(data.getEmblemFile().getUrl());
            rvAdapter.setPhotos(urls);
            name.setText(data.getName());
            // The type string is parsed as an integer and mapped through RoleEnum to its label. A
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            apply.setText(RoleEnum.ofType(Integer.valueOf(data.getType())).getInfo());
            phone.setText(data.getPhone());
            address.setText(data.getAddress());
            id_card.setText(data.getIdNo());
            submit_date.setText(data.getApplyTime());

            // applicantType 1 shows the personal id, name and phone rows and hides the enterprise
            // block. Type 2 does the reverse and fills the company and bank fields. Any other
            // value changes no visibility.
            if (data.getApplicantType() == 1) {
                enterprise_name_ll.setVisibility(View.GONE);
                id_card_rl.setVisibility(View.VISIBLE);
                name_rl.setVisibility(View.VISIBLE);
                phone_rl.setVisibility(View.VISIBLE);
            } else if (data.getApplicantType() == 2) {
                id_card_rl.setVisibility(View.GONE);
                name_rl.setVisibility(View.GONE);
                phone_rl.setVisibility(View.GONE);
                enterprise_name_ll.setVisibility(View.VISIBLE);
                enterprise_name.setText(data.getEntName());
                corporate_account.setText(data.getAccountName());
                legalperson_id.setText(data.getIdNo());
                corporate_bank.setText(data.getCardNo());
                corporate_bank_name.setText(data.getBank());
                corporate_bank_fullname.setText(data.getBranch());
                corporate_bank_province.setText(data.getCardProvince());
                corporate_bank_city.setText(data.getCardCity());
                legalperson_name.setText(data.getName());
                //企业认证则TitleLayout上不显示企业认证
                if (position == currentIndex) {
                    titleLayout.setComplete("");
                }
            }

            // The authentication date row appears only when the handle time is non-null and
            // non-empty. Otherwise it is hidden, so no stale date shows.
            if (data.getHandleTime() != null && !data.getHandleTime().equals("")) {
                authentication_date.setText(data.getHandleTime());
                authentication_date_rl.setVisibility(View.VISIBLE);
            } else {
                authentication_date_rl.setVisibility(View.GONE);
            }
            // Status chooses the page background: 0, 1 and 2 each map to their own image. Only
            // status 2 writes the reason text, and any other status leaves the background
            // unchanged.
            switch (data.getStatus()) {
                case 0:
                    root_view.setBackgroundResource(R.mipmap.certificationing);
                    break;
                case 1:
                    root_view.setBackgroundResource(R.mipmap.certification_qualified);
                    break;
                case 2:
                    root_view.setBackgroundResource(R.mipmap.certification_disqualified);
                    reason.setText(data.getReason());
                    break;
            }
        }
    }

}
