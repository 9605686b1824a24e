/*
 * Chooses the start-up path from the stored "isFirst" preference. On "0" it shows a four-page
 * guide banner whose enter button marks the guide as seen and opens login. On "1" it shows a
 * splash image and preloads the home screen. It then either fetches the aptitude state and opens
 * the root screen after one second, or opens login after two seconds, depending on
 * AppUtil.isExamine(). Any other stored value leaves the screen as it is.
 */
package com.selrotix.tanwinpb.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.ReactPreLoader.HomeReactPreLoader;
import com.selrotix.tanwinpb.activity.home.RootActivity;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.BarUtils;

public class SplashActivity extends HttpActivity {
    @BindView(R.id.banner_guide_content)
    BGABanner banner;
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.splash_rl)
    RelativeLayout splashRl;

    private String isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        BarUtils.fullScreen(this);
        // Swipe-back is turned off so the splash cannot be dismissed by a gesture.
        getSwipeBackLayout().setEnableGesture(false);
        // Reads "0" when the key has never been written, so a fresh install takes the guide
        // branch.
        isFirst = (String) SharedPreferencesUtils.get(SplashActivity.this, "isFirst", "0");
        if (isFirst.equals("0")) {
            splashRl.setVisibility(View.VISIBLE);
            splashIv.setVisibility(View.GONE);
            BGALocalImageSize mImg = new BGALocalImageSize(720, 1280, 320, 640);
            banner.setData(mImg, ImageView.ScaleType.CENTER_CROP, R.mipmap.sp1, R.mipmap.sp2, R.mipmap.sp3, R.mipmap.sp4);
            // Writes "1" before leaving, so the next launch takes the splash branch.
            banner.setEnterSkipViewIdAndDelegate(R.id.go_tv, 0, () -> {
                SharedPreferencesUtils.put(SplashActivity.this, "isFirst", "1");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            });
        } else if (isFirst.equals("1")) {
            HomeReactPreLoader.init(this);
            splashRl.setVisibility(View.GONE);
            splashIv.setVisibility(View.VISIBLE);
            if (AppUtil.isExamine()) {
                initpage();
            } else {
                //停留2s
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }, 2000);
            }
        }
    }

    private void initpage() {
        // The root screen opens only after this request reaches onNext.
        HttpManager.getInstance().aptitudeState().compose(bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<AptitudeStateBean>() {
            @Override
            public void onNext(AptitudeStateBean aptitudeStateBean) {
                Intent intent = new Intent(SplashActivity.this, RootActivity.class);
                // Statuses 0, 1 and 2 each add that status and the whole bean; any other status
                // opens the root screen with no extras.
                switch (aptitudeStateBean.getStatus()) {
                    case 0:
                        intent.putExtra("status", 0);
                        intent.putExtra("list", aptitudeStateBean);
                        break;
                    case 1:
                        intent.putExtra("status", 1);
                        intent.putExtra("list", aptitudeStateBean);
                        break;
                    case 2:
                        intent.putExtra("status", 2);
                        intent.putExtra("list", aptitudeStateBean);
                        break;
                }
                //停留1s
                new Handler().postDelayed(() -> {
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_in, android.R.anim.fade_out);
                    finish();
                }, 1000);
            }
        }, SplashActivity.this, SplashActivity.this));
    }
}
