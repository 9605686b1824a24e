/*
 * Shows the home screen: a rotating image banner with its own page indicator, and a non-scrolling
 * list, both filled from one home page request. initView starts that request and builds the list,
 * and the response then sets the banner pages, the indicator count and the adapter data. Tapping a
 * list item opens NewSingleActivity or TaskEngineActivity, and the title back area opens
 * NoticeCenterActivity.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.MyApplication;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;
import com.selrotix.tanwinpb.adapter.HomeAdapter;
import com.selrotix.tanwinpb.bean.HomePageBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.task.NewSingleActivity;
import com.selrotix.tanwinpb.task.TaskEngineActivity;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class HomePageActivity extends HttpActivity {


    @BindView(R.id.banner)
    MZBannerView banner;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.title_back_rl)
    RelativeLayout title_back_rl;

    private HomeAdapter homeAdapter;

    /**
     * Groups from the last response; null until it arrives, and indexed by parentPosition on item
     * clicks.
     */
    private List<HomePageBean.ListBean> list;

    /**
     * Banner entries from the last response, one page per entry.
     */
    private List<HomePageBean.IndexUrlBean> indexUrl;

    @Override
    protected int getLayoutId() { return R.layout.activity_homepage; }

    @Override
    protected void initView() {

        // The response handler uses homeAdapter, which initRecycler creates, so the adapter must
        // exist by the time the data is handled.
        getHomePageInfo();

        initRecycler();
    }

    private void initRecycler(){

        homeAdapter=new HomeAdapter(HomePageActivity.this);
        CustomLinearLayoutManager linearLayoutManager=new CustomLinearLayoutManager(HomePageActivity.this);
        // Scrolling is turned off in the layout manager, so the list does not scroll on its own.
        linearLayoutManager.setScrollEnabled(false);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPosition, int childPosition,int buttonType) {

                // buttonType 10 opens NewSingleActivity with no extras. Any other type passes
                // list[parentPosition] as a Parcelable plus childPosition, so parent 2 and child 0
                // send the third group and position 0.
                if (buttonType==10){
                    Intent intent = new Intent(HomePageActivity.this, NewSingleActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(HomePageActivity.this, TaskEngineActivity.class);
                    intent.putExtra("homepagelist",(Parcelable) list.get(parentPosition));
                    intent.putExtra("position",childPosition);
                    startActivity(intent);
                }
            }
        });
    }

    public class BannerViewHolder implements MZViewHolder<HomePageBean.IndexUrlBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomePageBean.IndexUrlBean indexUrl) {
            // 数据绑定
            Glide.with(MyApplication.app)
                    .load(indexUrl.getImg())
                    .centerCrop()
                    .error(R.mipmap.back22)
                    .into(mImageView);
        }
    }

    private void setBanner(){

        // A new BannerViewHolder is created for each page of indexUrl.
        banner.setPages(this.indexUrl, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the separate indicator in step with the selected banner page.
                pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        banner.setBannerPageClickListener((v, position) -> {
        });
        // Pages advance every 5000 ms; the banner's built-in indicator is hidden because
        // pageIndicatorView is used instead.
        banner.setDelayedTime(5000);
        //设置指示器隐藏
        banner.setIndicatorVisible(false);

        banner.setDuration(2500);

        banner.start();
    }

    private void getHomePageInfo() {

        HttpManager.getInstance().getHomePageInfo().compose(this.<HomePageBean>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<HomePageBean>() {

            @Override
            public void onNext(HomePageBean homePageBean) {

                // Both lists are stored before setBanner and the adapter use them; an empty
                // indexUrl gives an indicator count of 0.
                list=homePageBean.getList();
                indexUrl=homePageBean.getIndexUrl();

                setBanner();
                pageIndicatorView.setSelection(0);
                pageIndicatorView.setCount(indexUrl.size());
                homeAdapter.setData(list);
            }
        },this,this));
    }


    @OnClick({R.id.title_back_rl})
    public void onClick(View view){

        // Only the title back area is bound here; it opens the notice center.
        switch (view.getId()){

            case R.id.title_back_rl:

                startActivity(new Intent(this, NoticeCenterActivity.class));
                break;
        }
    }
}
