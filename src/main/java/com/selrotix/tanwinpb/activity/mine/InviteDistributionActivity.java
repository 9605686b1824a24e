/*
 * Shows the invite-distribution page: one request fills a QR code for the share url, a flipping
 * list of text items and a distributor count. The same response is kept for sharing. initView
 * switches the screen to full-screen and starts that request. Clicks on back, share and the card
 * all go through onClick. Share does nothing until the response has arrived; after that it opens a
 * share panel for the WEIXIN and WEIXIN_CIRCLE targets, filled with the url, title, thumbnail and
 * description from the response. The QR bitmap is held in a field so onDestroy can recycle it.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.InviteDistributionBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.BarUtils;
import com.selrotix.tanwinpb.utils.QrcodeUtils;

/**
 * Description :  邀请分销合伙人
 */

public class InviteDistributionActivity extends HttpActivity {

    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.title_back_rl)
    RelativeLayout title_back_rl;
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitedistribution;
    }

    @Override
    protected void initView() {
        // Full-screen is applied before the request starts, so the layout is already in its final
        // mode when data arrives.
        BarUtils.fullScreen(this);
        initData();
    }

    private void initData() {
        // Goes through bindRecycler and BaseSubscriber, with this activity passed as both extra
        // arguments.
        HttpManager.getInstance().getInviteDistribution().
                compose(bindRecycler()).
                subscribe(new BaseSubscriber<InviteDistributionBean>(new HttpOnNextListener<InviteDistributionBean>() {
                    @Override
                    public void onNext(InviteDistributionBean o) {
                        setQRCode(o);
                        setViewFlipper(o);
                        count.setText(o.getDistributorCount() +"");
                        // Stored after the views are filled. Until this line runs,
                        // inviteDistributionBean is null and the share click returns early.
                        inviteDistributionBean = o;
                    }
                }, this, this));
    }

    private void setViewFlipper(InviteDistributionBean o) {
        // Items are added only when the list is non-null and has at least one entry. Otherwise the
        // flipper stays empty and never starts.
        if(o.getList()!=null&&!o.getList().equals("")&&o.getList().size()>0){
            for (int i =0;i<o.getList().size();i++){
                // Inflates one row per string and adds it as a flipper child. The in and out
                // animations are set again on every pass, with the same values each time.
                View inflate = LayoutInflater.from(this).inflate(R.layout.invitedistribution_item, null);
                TextView tv = (TextView) inflate.findViewById(R.id.text);
                tv.setText(o.getList().get(i));
                viewFlipper.addView(inflate);
                viewFlipper.setInAnimation(this, R.anim.viewflipper_in);
                viewFlipper.setOutAnimation(this, R.anim.viewflipper_out);
            }
            // Auto flipping starts only after all children have been added.
            viewFlipper.startFlipping();
        }
    }

    private Bitmap bitmap;
    private void setQRCode(InviteDistributionBean o) {
        try {
            // The QR side is 95 dp converted to pixels for this screen. A WriterException from
            // encoding is only printed, and the image view keeps whatever it showed before.
            bitmap= QrcodeUtils.createQRCode(o.getDistributionShareUrl(), AppUtil.dip2px(InviteDistributionActivity.this,95));
            if (bitmap !=null){
                qrcode.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_back_rl,R.id.share,R.id.card_view})
    public void onClick(View view) {
        // One handler for the three views bound with @OnClick, told apart by view id.
        switch (view.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.share:
                // Passes the stored response, which is null until the request succeeds.
                share(inviteDistributionBean);
                break;
            case R.id.card_view:
                startActivity(new Intent(InviteDistributionActivity.this,DistributionPartnerActivity.class));
                break;
            default:
                break;
        }
    }

    private InviteDistributionBean inviteDistributionBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the QR bitmap at most once and drops the reference; the isRecycled check keeps
        // an already recycled bitmap from being recycled again.
        if (bitmap != null&&!bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap =null;
        }
    }

    private void share(InviteDistributionBean bean) {
        // data not loaded yet
        if (bean == null) {
            return;
        }
        // The shared link is the same url that is encoded in the QR code.
        UMWeb web = new UMWeb(bean.getDistributionShareUrl());
        web.setTitle(bean.getTitle());//标题
        web.setThumb(new UMImage(this, bean.getImg()));  //缩略图
        web.setDescription(bean.getDesc());//描述
        // Only WEIXIN and WEIXIN_CIRCLE are offered. Result, error and cancel each show a message,
        // and onStart does nothing.
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showMsg("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Appends the throwable's text to the failure message.
                        showMsg("分享失败    " + throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showMsg("您取消了分享");
                    }
                }).open();
    }
}
