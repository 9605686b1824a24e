/*
 * Builds the home qualification tab: a rotating banner with its own page indicator, a short news
 * list, a contract reminder row, and prompt dialogs, all driven by the state bean and status
 * handed to newInstance. initView registers the clicks and starts three network loads: news, home
 * page banner data and qualification types. Their callbacks fill the fields data, list/indexUrl
 * and qualificationTypeBean, which later clicks read. It then uses the state bean to decide
 * whether to show the reminder row, the invitation dialog and the real-name dialog. Each request
 * is composed with bindRecycler and subscribed through a BaseSubscriber that receives this
 * fragment and its activity.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.GlideRoundTransform;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.AgentListctivity;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.activity.mine.PersonCertifyActivity;
import com.selrotix.tanwinpb.activity.qualification.QualificationActivity;
import com.selrotix.tanwinpb.adapter.NewsAdapter;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.HomePageBean;
import com.selrotix.tanwinpb.bean.NewsBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.view.AddPartnerDialog;
import com.selrotix.tanwinpb.view.InviteSalesmanHintDialog;
import com.selrotix.tanwinpb.view.RealnameAuthenticationHintDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class QualificationFragment extends HttpFragment {
    private static final String KEY = "EXTRA";
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.my_apply_qualification)
    TextView my_apply_qualification;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.add_ualification_iv)
    ImageView add_ualification_iv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.contract)
    TextView contract;
    @BindView(R.id.contract_ll)
    LinearLayout contract_ll;
    private AddPartnerDialog addPartnerDialog;
    private InviteSalesmanHintDialog inviteSalesmanHintDialog;
    private NewsAdapter newsAdapter;
    /**
     * The last news response, kept so a tap on a list row can map its position back to a record;
     * it stays null until getlist's callback runs.
     */
    private NewsBean data;
    private AptitudeStateBean aptitudeStateBean;
    /**
     * Status value from newInstance: 0 creates the add-partner dialog and hides the apply entry,
     * while 1 shows the apply entry; both load qualification types, and any other value does
     * neither.
     */
    private int status;
    private List<HomePageBean.ListBean> list;
    private List<HomePageBean.IndexUrlBean> indexUrl;
    /**
     * Filled by initAddPartnerData's callback and passed to AddRoleActivity on a plus-icon tap;
     * before that response arrives, the extra sent is null.
     */
    private QualificationTypeBean qualificationTypeBean;
    private RealnameAuthenticationHintDialog realnameAuthenticationHintDialog;

    public QualificationFragment() {
    }

    /**
     * Both arguments are written straight into fields rather than into an arguments Bundle.
     */
    public static QualificationFragment newInstance(AptitudeStateBean aptitudeStateBean,int status) {
        QualificationFragment qualificationFragment = new QualificationFragment();
        qualificationFragment.aptitudeStateBean = aptitudeStateBean;
        qualificationFragment.status = status;
        return qualificationFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qualification;
    }

    @Override
    protected void initView() {
        add_ualification_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddRoleActivity.class).putExtra("QualificationTypeBean",qualificationTypeBean));
            }
        });
        my_apply_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),QualificationActivity.class));
            }
        });
        getlist();
        getHomePageInfo();
        newsAdapter=new NewsAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(newsAdapter);
        initInviteSalesmanHintDialog();
        initRealnameAuthenticationHintDialog();
        newsAdapter.setOnClickListener(new NewsAdapter.ClickListener() {
            @Override
            public void click(int position) {
                // The position indexes the records of the stored response, the same list getlist
                // handed to the adapter.
                NewsBean.DataBean.RecordsBean recordsBean = data.getData().getRecords().get(position);
                //跳转到网页
                Intent intent = new Intent(getActivity(), BannerInfoActivity.class);
                // The record's id is appended as the id query parameter of a fixed article page
                // address, which BannerInfoActivity receives as "url".
                intent.putExtra("url","http://api.solar.example/ty/article.html?from=index&id="+recordsBean.getId());
                startActivity(intent);
            }
        });

        // Qualification types are loaded for status 0 and 1 alike; only status 0 prepares the
        // add-partner dialog.
        if (status==0){
            initAddPartnerDialog();
            initAddPartnerData();
            my_apply_qualification.setVisibility(View.GONE);
        }else if(status==1){
            my_apply_qualification.setVisibility(View.VISIBLE);
            initAddPartnerData();
        }
        //message  如果有内容,就显示合同提醒栏,若无不显示
        if (aptitudeStateBean != null && !aptitudeStateBean.equals("") && !(aptitudeStateBean.getMessage().equals(""))) {
            contract_ll.setVisibility(View.VISIBLE);
            contract.setText(aptitudeStateBean.getMessage());
        }else {
            contract_ll.setVisibility(View.GONE);
        }

        // A missing bean counts as no invitations; for example, a count of 2 shows the invitation
        // dialog with 2 in its text.
        int inviteCount = aptitudeStateBean != null ? aptitudeStateBean.getInviteCount() : 0;  //大于0  有邀请
        if (inviteCount > 0){
            showHintMessage("有" + inviteCount + "家公司邀请你成为业务员");
        }

        // A missing bean means no real-name prompt, so with a bean that has both a positive invite
        // count and remind set, both dialogs are requested in this call.
        boolean remind = aptitudeStateBean != null && aptitudeStateBean.isRemind();   //remind   是否提醒实名认证  true提醒   false  不提醒
        if (remind){
            showRealnameAuthenticationHintMessage("您还没有实名认证，请前往实名认证");
        }
    }

    @OnClick({R.id.contract_ll})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.contract_ll:
                //判断   message里面的内容
                String message = aptitudeStateBean.getMessage();
                // An empty message does nothing. A message containing the fixed marker text opens
                // RemitVerificationActivity, and any other message opens the contract list.
                if (!(message.equals(""))){
                    if (message.contains("打款待验证")){
                        //跳转到打款页面
                        startActivity(new Intent(getActivity(), RemitVerificationActivity.class));
                    }else {
                        //否则去合同列表页面
                        startActivity(new Intent(getActivity(), MycompactActivity.class));
                    }
                }

                break;
        }
    }

    /**
     * 首页信息
     */
    private void getHomePageInfo() {
        HttpManager.getInstance().getHomePageInfo().compose(this.bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<HomePageBean>() {
            @Override
            public void onNext(HomePageBean homePageBean) {
                // Both lists come from the same response; indexUrl feeds the banner pages and the
                // indicator count.
                list = homePageBean.getList();
                indexUrl = homePageBean.getIndexUrl();
                // 设置Banner图
                setBanner();
                // The indicator starts on the first dot and shows one dot per banner entry; for
                // example, 3 entries give 3 dots with the first selected.
                pageIndicatorView.setSelection(0);
                pageIndicatorView.setCount(indexUrl.size());
            }
        }, this, getActivity()));
    }

    /**
     * 配置Banner图
     */
    private void setBanner() {
        // Each banner page is drawn by a new BannerViewHolder and bound to one IndexUrlBean from
        // indexUrl.
        banner.setPages(indexUrl, new MZHolderCreator<BannerViewHolder>() {
            //创建ViewHolder
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Because the banner's built-in indicator is hidden below, this listener keeps the
        // separate pageIndicatorView in step with the selected page.
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageIndicatorView.setSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

            }
        });
        //设置banner切换延时
        banner.setDelayedTime(5000);
        //隐藏指示器
        banner.setIndicatorVisible(false);
        //设置banner切换滑动速度
        banner.setDuration(2500);
        // Started only after pages, listeners and timings are set.
        banner.start();
    }

    /**
     * Banner图的ViewHolder
     */
    public class BannerViewHolder implements MZViewHolder<HomePageBean.IndexUrlBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, final HomePageBean.IndexUrlBean indexUrl) {
            // Loads the image with corners rounded at radius 10, and falls back to the back22
            // image if loading fails.
            Glide.with(getActivity()).load(indexUrl.getImg())
                    .transform(new GlideRoundTransform(getActivity(),10))
                    .error(R.mipmap.back22)
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only addresses with a recognised network prefix open the page viewer; any
                    // other value, including null, leaves the tap with no effect.
                    if (isNetUrl(indexUrl.getUrl())) {
                        Intent intent = new Intent(getActivity(), BannerInfoActivity.class);
                        intent.putExtra("url", indexUrl.getUrl());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void initAddPartnerData() {
        // Stores the qualification types for the plus icon; the field keeps its previous value
        // until a response arrives.
        HttpManager.getInstance().getQualification().compose(this.bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<QualificationTypeBean>() {
            @Override
            public void onNext(QualificationTypeBean qualificationTypeBean) {
               QualificationFragment.this.qualificationTypeBean = qualificationTypeBean;
            }
        }, this, getActivity()));
    }

    private void initAddPartnerDialog() {
        addPartnerDialog = AddPartnerDialog.newInstance(getActivity());
    }

    /**
     * The dialog is shown only if it is not already added, but the listener is replaced on every
     * call. The chosen types are checked 400 ms after the dialog's click, and at least one checked
     * role is needed to open QualificationCertificationActivity; otherwise a message is shown.
     */
    private void showAddPartnerDialog(final QualificationTypeBean qualificationTypeBean) {
        if (!addPartnerDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("QualificationTypeBean",qualificationTypeBean);
            addPartnerDialog.setArguments(bundle);
            addPartnerDialog.show(getChildFragmentManager(), "  ");
        }
        addPartnerDialog.setShowHintDialogListener(new AddPartnerDialog.addPartnerDialogListener() {
            @Override
            public void onClick(final QualificationTypeBean  qualificationTypeBean) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isCheck(qualificationTypeBean)){
                            Intent intent = new Intent(getActivity(), QualificationCertificationActivity.class);
                            intent.putExtra("QualificationTypeBean", qualificationTypeBean);
                            startActivity(intent);
                        }else {
                            showMsg("请至少选择一种角色");
                        }
                    }
                }, 400);
            }
        });
    }

    /**
     * Returns at the first checked entry; for example, entries unchecked, checked, unchecked stop
     * at index 1 with true, and an empty list gives false.
     */
    public boolean isCheck(QualificationTypeBean qualificationTypeBean) {
        boolean ischeck = false;
        for (int i = 0; i < qualificationTypeBean.getList().size(); i++) {
            if (qualificationTypeBean.getList().get(i).isIscheck()) {
                ischeck = true;
                break;
            }
        }
        return ischeck;
    }

    private boolean isNetUrl(String string) {
        boolean reault = false;
        // 不分大小写
        if (string != null && (string.toLowerCase().startsWith("http") || string.toLowerCase().startsWith("rtsp")
                || string.toLowerCase().startsWith("mms"))) {
            reault = true;
        }
        return reault;
    }

    private void getlist(){

        // Uses its own HttpManager built with a separate base address instead of the shared
        // instance. The records go to the adapter, and the whole response is kept in data for row
        // taps.
        new HttpManager("http://api.crm.example").getNews("53",1,3)
                .compose(this.bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<NewsBean>() {
            @Override
            public void onNext(NewsBean o) {
                newsAdapter.setData(o.getData().getRecords());
                data = o;
            }
        }, this, getActivity()));
    }

    private void initInviteSalesmanHintDialog() {
        inviteSalesmanHintDialog = InviteSalesmanHintDialog.newInstance();
    }

    private void initRealnameAuthenticationHintDialog(){
        realnameAuthenticationHintDialog = RealnameAuthenticationHintDialog.newInstance();
    }

    /**
     * The message goes in through the dialog's arguments and the dialog is shown only if not
     * already added. 450 ms after the user answers, a confirm opens PersonCertifyActivity, and
     * either answer then calls remindrealAuthName.
     */
    private void showRealnameAuthenticationHintMessage(final String message) {
        if (!realnameAuthenticationHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            realnameAuthenticationHintDialog.setArguments(bundle);
            realnameAuthenticationHintDialog.show(getFragmentManager(), "");
        }

        realnameAuthenticationHintDialog.setShowHintDialogListener(new RealnameAuthenticationHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick(final boolean state) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state){
                            //跳转到实名认证页面
                            startActivity(new Intent(getActivity(), PersonCertifyActivity.class));
                        }
                        //提醒实名认证
                        remindrealAuthName();
                    }
                }, 450);
            }
        });
    }

    /**
     * Shows the invitation message only if the dialog is not already added; 450 ms after a
     * confirming answer it opens AgentListctivity, and a declining answer does nothing.
     */
    private void showHintMessage(final String message) {
        if (!inviteSalesmanHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            inviteSalesmanHintDialog.setArguments(bundle);
            inviteSalesmanHintDialog.show(getFragmentManager(), "");
        }

        inviteSalesmanHintDialog.setShowHintDialogListener(new InviteSalesmanHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick(final boolean state) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state){
                            startActivity(new Intent( getActivity(), AgentListctivity.class));
                        }
                    }
                }, 450);
            }
        });
    }

    /**提醒实名认证*/
    private void remindrealAuthName() {
        // A response code of 0 is silent; any other code shows the server's message.
        HttpManager.getInstance().remindrealAuthName().compose(this.bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                if (o.getCode() != 0) {
                    showMsg(o.getMsg());
                }
            }
        }, this, getActivity()));
    }

}
