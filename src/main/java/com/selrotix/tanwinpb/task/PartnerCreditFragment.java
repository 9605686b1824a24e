package com.selrotix.tanwinpb.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolder;
import com.selrotix.tanwinpb.Base.BaseViewpager.ViewPagerHolderCreator;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.WrapContentHeightViewPager;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class PartnerCreditFragment extends HttpFragment {
    /**
     * Single argument key shared by newInstance, which writes it, and onCreate, which reads it.
     */
    private static final String KEY = "EXTRA";
    @BindView(R.id.activity_common_view_pager)
    CommonViewPager mCommonViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;
    private String projectId;
    private EchoCreditBean echoCreditBean;
    /**
     * The outer pager is held only as a field and not in the arguments bundle, so it is null on a
     * fragment rebuilt from its arguments alone, which is why initView checks it.
     */
    private WrapContentHeightViewPager viewPager;


    /**
     * The first parameter is stored under KEY and read back in onCreate as projectId, the ID that
     * echoCredit sends.
     */
    public static PartnerCreditFragment newInstance(String image, WrapContentHeightViewPager viewPager) {

        Bundle args = new Bundle();
        args.putString(KEY, image);
        PartnerCreditFragment fragment = new PartnerCreditFragment();
        fragment.setArguments(args);
        fragment.viewPager = viewPager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, for example after the plain constructor, projectId stays null and is
        // still passed to echoCredit.
        if (bundle != null) {
            projectId = bundle.getString(KEY);
        }
    }

    @Override
    public void initView() {
        // Registers this fragment's root view with the outer pager at index 1; this is skipped
        // when no outer pager was given.
        if (viewPager != null) {
            viewPager.setObjectForPosition(mFragmentView, 1);
        }
        // The pager and its listener are set up before the request starts, so the response
        // callback finds them ready.
        initViewPager();
        initData();
    }

    private void initViewPager() {
        // Pages start from a null list; the creator hands out a new MyPagerHolder whenever one is
        // asked for, and real data arrives later through setPages in echoCredit.
        mCommonViewPager.setPages(null, new ViewPagerHolderCreator<MyPagerHolder>() {
            @Override
            public MyPagerHolder createViewHolder() {
                return new MyPagerHolder();
            }
        });

        mCommonViewPager.setOnPageChangeListener(new CommonViewPager.PageChangeListener() {
            @Override
            public void onChange(int position) {
                // Keeps the indicator dot and pagePosition in step with the visible page; onClick
                // depends on pagePosition to choose the lender entry.
                pageIndicatorView.setSelection(position);
                pagePosition = position;
            }
        });

    }

    private void initData() {
        echoCredit(projectId);


    }

    private void echoCredit(String id) {
        // Requests the credit data for the given ID, composing bindRecycler in before subscribing;
        // BaseSubscriber delivers the parsed result to onNext.
        HttpManager.getInstance()
                .echoCredit(id)
                .compose(this.<EchoCreditBean>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<EchoCreditBean>() {
                    @Override
                    public void onNext(final EchoCreditBean result) {
                        // The empty view is shown when the lender list is null or has no entries;
                        // any non-empty list shows the scroll view instead.
                        if (result.getLenderInfoList() == null || result.getLenderInfoList().equals("") || result.getLenderInfoList().size() <= 0) {
                            no_data.setVisibility(View.VISIBLE);
                            overScrollView.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.GONE);
                            overScrollView.setVisibility(View.VISIBLE);
                        }
                        // Stored so onClick can read the list later; setPages and setCount run on
                        // both branches, so a null or empty list sets the indicator to 0, while a
                        // list of 3 entries gives three pages and 3 dots.
                        echoCreditBean = result;
                        mCommonViewPager.setPages(result.getLenderInfoList());
                        pageIndicatorView.setCount(result.getLenderInfoList() == null ? 0 : result.getLenderInfoList().size());


                    }
                }, this, getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnercredit;
    }

    /**
     * Index of the page currently shown, 0 until the first page change; read by
     * MyPagerHolder.onClick.
     */
    private int pagePosition = 0;

    /**
     * Builds and fills one pager page: five image slots, each paired with a delete icon, mapped in
     * order to getGrantAuthImg, getOneselfSignImg, getIdBackImg, getIdFrontImg and getHandHeldImg
     * of a lender entry. The view fields are assigned in createView and used in onBind, so
     * createView must run first on the same holder.
     */
    public class MyPagerHolder implements ViewPagerHolder<EchoCreditBean.LenderInfoListBean>, View.OnClickListener {
        private ImageView photo_background1;
        private ImageView photo_background2;
        private ImageView photo_background3;
        private ImageView photo_background4;
        private ImageView photo_background5;
        private ImageView delete1;
        private ImageView delete2;
        private ImageView delete3;
        private ImageView delete4;
        private ImageView delete5;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.credit_viewpager_item, null);
            photo_background1 = (ImageView) view.findViewById(R.id.photo_background1);
            photo_background2 = (ImageView) view.findViewById(R.id.photo_background2);
            photo_background3 = (ImageView) view.findViewById(R.id.photo_background3);
            photo_background4 = (ImageView) view.findViewById(R.id.photo_background4);
            photo_background5 = (ImageView) view.findViewById(R.id.photo_background5);
            delete1 = (ImageView) view.findViewById(R.id.delete1);
            delete2 = (ImageView) view.findViewById(R.id.delete2);
            delete3 = (ImageView) view.findViewById(R.id.delete3);
            delete4 = (ImageView) view.findViewById(R.id.delete4);
            delete5 = (ImageView) view.findViewById(R.id.delete5);
            return view;
        }

        @Override
        public void onBind(final Context context, final int position, final EchoCreditBean.LenderInfoListBean data) {
            // Each of the five slots follows the same rule: an empty URL string shows that slot's
            // bundled placeholder, otherwise Glide loads the URL resized to 800 by 800 and
            // center-cropped into the slot.
            if (data.getGrantAuthImg().getUrl().equals("")) {
                delete1.setVisibility(View.GONE);
                photo_background1.setImageResource(R.mipmap.credit_viewpager_background1);
            } else {
                delete1.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getGrantAuthImg().getUrl()).override(800, 800).centerCrop().into(photo_background1);
            }
            if (data.getOneselfSignImg().getUrl().equals("")) {
                delete2.setVisibility(View.GONE);
                photo_background2.setImageResource(R.mipmap.credit_viewpager_background2);
            } else {
                delete2.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getOneselfSignImg().getUrl()).override(800, 800).centerCrop().into(photo_background2);
            }
            if (data.getIdBackImg().getUrl().equals("")) {
                delete3.setVisibility(View.GONE);
                photo_background3.setImageResource(R.mipmap.credit_viewpager_background3);
            } else {
                delete3.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getIdBackImg().getUrl()).override(800, 800).centerCrop().into(photo_background3);
            }
            if (data.getIdFrontImg().getUrl().equals("")) {
                delete4.setVisibility(View.GONE);
                photo_background4.setImageResource(R.mipmap.credit_viewpager_background4);
            } else {
                delete4.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getIdFrontImg().getUrl()).override(800, 800).centerCrop().into(photo_background4);
            }
            if (data.getHandHeldImg().getUrl().equals("")) {
                delete5.setVisibility(View.GONE);
                photo_background5.setImageResource(R.mipmap.credit_viewpager_background5);
            } else {
                delete5.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getHandHeldImg().getUrl()).override(800, 800).centerCrop().into(photo_background5);
            }
            // These run after the five branches, so every delete icon ends up GONE whatever the
            // URLs, overriding any VISIBLE set above.
            delete1.setVisibility(View.GONE);
            delete2.setVisibility(View.GONE);
            delete3.setVisibility(View.GONE);
            delete4.setVisibility(View.GONE);
            delete5.setVisibility(View.GONE);
            // All ten views share this holder as their click listener; onClick tells them apart by
            // view ID.
            photo_background1.setOnClickListener(this);
            photo_background2.setOnClickListener(this);
            photo_background3.setOnClickListener(this);
            photo_background4.setOnClickListener(this);
            photo_background5.setOnClickListener(this);

            // Each delete icon is tagged with the page index it was bound for.
            delete1.setTag(position);
            delete2.setTag(position);
            delete3.setTag(position);
            delete4.setTag(position);
            delete5.setTag(position);
            delete1.setOnClickListener(this);
            delete2.setOnClickListener(this);
            delete3.setOnClickListener(this);
            delete4.setOnClickListener(this);
            delete5.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the list from the last stored response, so it requires echoCredit to have
            // delivered one before any page is tapped.
            final List<EchoCreditBean.LenderInfoListBean> lenderInfoList = echoCreditBean.getLenderInfoList();
            final EchoCreditBean.LenderInfoListBean lenderInfoListBean = lenderInfoList.get(0);
            // Only the five photo IDs have cases; a tap on a delete icon matches none and does
            // nothing here.
            switch (view.getId()) {
                case R.id.photo_background1:
                    // The URL comes from the entry at pagePosition, the page last reported by the
                    // change listener, not from the position passed to onBind.
                    previewPicture(lenderInfoList.get(pagePosition).getGrantAuthImg().getUrl());
                    break;
                case R.id.photo_background2:
                    previewPicture(lenderInfoList.get(pagePosition).getOneselfSignImg().getUrl());
                    break;
                case R.id.photo_background3:
                    previewPicture(lenderInfoList.get(pagePosition).getIdBackImg().getUrl());

                    break;
                case R.id.photo_background4:
                    previewPicture(lenderInfoList.get(pagePosition).getIdFrontImg().getUrl());

                    break;
                case R.id.photo_background5:
                    previewPicture(lenderInfoList.get(pagePosition).getHandHeldImg().getUrl());

                    break;
            }
        }
    }

    /**
     * Opens ImagePagerActivity with a one-item image list starting at index 0; type is 0 for a
     * network URL and 1 otherwise, so an empty string gives type 1.
     */
    private void previewPicture(String uri) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(uri);
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_urls", photos);
        intent.putExtra("image_index", 0);
        if (isNetUrl(uri)) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        startActivity(intent);
    }

    private boolean isNetUrl(String url) {
        boolean reault = false;
        if (url != null && (url.toLowerCase().startsWith("http")
                || url.toLowerCase().startsWith("rtsp")
                || url.toLowerCase().startsWith("mms"))) {
            reault = true;
        }
        return reault;
    }

}
