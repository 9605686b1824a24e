/*
 * Shows the user's profile screen. On view creation it requests the profile/earnings data, which
 * fills the name, phone, avatar, qualification text and verification badge, and shows or hides the
 * role and upgrade rows. It also requests qualification types and keeps them for the add-role
 * screen. All taps go through one onClick switch on the view id, and most of them open an
 * activity. The avatar tap picks and crops an image, shows it, compresses it and uploads it.
 * Responses write myEarningsBean, qualificationTypeBean and isCalify, and onClick reads them, so
 * some taps do nothing until the matching response has arrived.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wyp.avatarstudio.AvatarStudio;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.GlideCircleTransform;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.login.SettingActivity;
import com.selrotix.tanwinpb.activity.mine.AboutUsActivity;
import com.selrotix.tanwinpb.activity.mine.AddBankCardActivity;
import com.selrotix.tanwinpb.activity.mine.CertificationActivity;
import com.selrotix.tanwinpb.activity.mine.MyEarningsActivity;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.activity.mine.NewBanksListActivity;
import com.selrotix.tanwinpb.activity.mine.PersonCertifyActivity;
import com.selrotix.tanwinpb.activity.mine.ReputationActivity;
import com.selrotix.tanwinpb.activity.mine.UpdateGrageActivity;
import com.selrotix.tanwinpb.activity.qualification.QualificationActivity;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.bean.MyEarningsBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.BindCardHintDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;

public class MineFragment extends HttpFragment {


    /**
     * The last profile response; it stays null until initData's onNext runs.
     */
    private MyEarningsBean myEarningsBean;
    /**
     * These fields are assigned by the generated view binder, which writes them directly, so they
     * cannot be private.
     */
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.my_earning_ll)
    LinearLayout my_earning_ll;
    @BindView(R.id.my_reputation_ll)
    LinearLayout my_reputation_ll;
    @BindView(R.id.my_aptitude_ll)
    LinearLayout my_aptitude_ll;
    @BindView(R.id.my_recommend_ll)
    LinearLayout my_recommend_ll;
    @BindView(R.id.my_aptitude_tv)
    TextView my_aptitude_tv;
    @BindView(R.id.realname_authentication)
    ImageView realname_authentication;
    @BindView(R.id.headimage)
    ImageView headimage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_role_ll)
    LinearLayout my_role_ll;
    @BindView(R.id.my_upgrade_ll)
    LinearLayout my_upgrade_ll;
    /**
     * Created once in initView and reused for every empty bank-list response.
     */
    private BindCardHintDialog showHintDialog;
    /**
     * Stays null until the qualification request answers; until then a tap on the role row is
     * ignored.
     */
    private QualificationTypeBean qualificationTypeBean;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The two requests are started independently, so their responses can arrive in either
        // order. The dialog is created here, before any click can call getBanks.
        initData();
        initHintDialog();
        initAddPartnerData();
    }

    private void initAddPartnerData() {
        // Only stores the response. Nothing is drawn from it until the role row is tapped.
        HttpManager.getInstance().getQualification().compose(bindRecycler())
                .subscribe(new BaseSubscriber<QualificationTypeBean>(new HttpOnNextListener<QualificationTypeBean>() {
                    @Override
                    public void onNext(QualificationTypeBean baseBean) {
                        qualificationTypeBean = baseBean;
                    }
                }, MineFragment.this, getActivity()));
    }

    private void initData() {
        HttpManager.getInstance().mineData().compose(bindRecycler())
                .subscribe(new BaseSubscriber<MyEarningsBean>(new HttpOnNextListener<MyEarningsBean>() {
                    @Override
                    public void onNext(MyEarningsBean o) {
                        // Stored so that the real-name tap can later check whether the account is
                        // an agent.
                        myEarningsBean = o;
                        my_aptitude_tv.setText(o.getQuali());
                        // The badge state comes from comparing the returned name with a fixed
                        // unverified marker text. If the name equals the marker, the "_n" icon is
                        // shown and isCalify is false; any other name gives the "_y" icon and
                        // true. A null name would throw here.
                        if (o.getName().equals("未认证")) {
                            realname_authentication.setImageResource(R.mipmap.realname_authentication_n);
                            isCalify = false;
                        } else {
                            realname_authentication.setImageResource(R.mipmap.realname_authentication_y);
                            isCalify = true;
                        }
                        // A row set to GONE receives no clicks, so its onClick case can only run
                        // while the server flag is true.
                        if (o.isRoleFlag()) {
                            my_role_ll.setVisibility(View.VISIBLE);
                        } else {
                            my_role_ll.setVisibility(View.GONE);
                        }
                        if (o.isPromoteFlag()) {
                            my_upgrade_ll.setVisibility(View.VISIBLE);
                        } else {
                            my_upgrade_ll.setVisibility(View.GONE);
                        }
                        name.setText(o.getName());
                        phone.setText(o.getPhone());
//                        glide 加载头像
                        Glide.with(getActivity()).load(o.getHeadUrl())
                                .transform(new GlideCircleTransform(getActivity()))
                                .error(R.mipmap.head_image)
                                .placeholder(R.mipmap.head_image)
                                .into(headimage);
                    }
                }, null, getActivity()));
    }

    /**
     * Written only by initData's response and false by default. onClick pairs it with the null
     * check on myEarningsBean to tell "not loaded yet" apart from "unverified".
     */
    boolean isCalify = false;

    /**
     * The binder attaches listeners only to the ids listed here. A case in the switch fires only
     * if its id is also in this list.
     */
    @OnClick({R.id.realname_authentication, R.id.headimage, R.id.my_earning_ll,
            R.id.my_reputation_ll, R.id.my_aptitude_ll, R.id.my_recommend_ll, R.id.my_setting
            , R.id.my_contract_ll, R.id.my_bankno_ll, R.id.my_aboutus_ll, R.id.my_role_ll, R.id.my_upgrade_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_earning_ll://我的收益
                startActivity(new Intent(getActivity(), MyEarningsActivity.class));

                break;
            // getBanks decides between opening withdrawal and prompting the user to bind a card.
            case R.id.withdraw://提现
                getBanks();
                break;
            case R.id.my_reputation_ll://我的信誉
                startActivity(new Intent(getActivity(), ReputationActivity.class));
                break;
            case R.id.my_aptitude_ll://我的资质
                startActivity(new Intent(getActivity(), QualificationActivity.class));
                break;
            case R.id.my_recommend_ll://推荐有奖
                showMsg("暂未开通");
                break;
            case R.id.realname_authentication://实名认证
                // Tapping the badge opens certification while the user is unverified and the mine
                // data has arrived, and the certification view once verified. Before the first
                // response the tap does nothing.
                if (!isCalify && myEarningsBean != null) {
                    //判断是否为企业，跳入不同认证
                    if (myEarningsBean.isAgent()) {
                        // Agent accounts are sent to this certification screen; all other accounts
                        // go to personal certification.
                        startActivity(new Intent(getActivity(), QiyequalifyActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), PersonCertifyActivity.class));

                    }
                } else if (isCalify) {
                    // Once verified, the tap opens a view of the existing certification instead of
                    // a new one.
                    startActivity(new Intent(getActivity(), CertificationActivity.class));
                }
                break;
            case R.id.headimage://头像
                // Opens a picker that crops to a 1:1 aspect. The output size is 50 dp on each
                // side, converted to pixels by AppUtil.dip2px. The three texts are the picker's
                // button labels.
                new AvatarStudio.Builder(getActivity())
                        .needCrop(true)
                        .setTextColor(Color.parseColor("#007AFF"))
                        .dimEnabled(true)
                        .setAspect(1, 1).setOutput(AppUtil.dip2px(getActivity(), 50.0F), AppUtil.dip2px(getActivity(), 50.0F))
                        .setText("打开相机", "从相册中选取", "取消")
                        .show(new AvatarStudio.CallBack() {
                            @Override
                            public void callback(String uri) {
                                // The picked file is shown at once, before compression and upload,
                                // so the avatar changes on screen even if the upload later fails.
                                Glide.with(getActivity()).load(new File(uri))
                                        .transform(new GlideCircleTransform(getActivity()))
                                        .error(R.mipmap.head_image)
                                        .placeholder(R.mipmap.head_image)
                                        .into(headimage);
                                // Tiny's batch API takes an array, so the single file is wrapped
                                // in a one-element array.
                                File[] f = {new File(uri)};
                                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                                // Compression runs on the single picked file. The output paths are
                                // uploaded only when compression succeeds.
                                Tiny.getInstance().source(f).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
                                    @Override
                                    public void callback(boolean isSuccess, Bitmap[] bitmap, String[] outfile) {
                                        if (isSuccess && outfile != null) {
                                            uploadHeadimage(outfile);
                                        }
                                    }
                                });

                            }
                        });
                break;
            case R.id.my_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.my_contract_ll://我的合同
                startActivity(new Intent(getActivity(), MycompactActivity.class));
                break;
            case R.id.my_bankno_ll://银行卡管理
                startActivity(new Intent(getActivity(), NewBanksListActivity.class));
                break;
            case R.id.my_aboutus_ll://关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));

                break;
            case R.id.my_role_ll://添加角色
                // Until the qualification response has arrived, the tap is ignored. The stored
                // bean is then passed to the add-role screen under the key
                // "QualificationTypeBean".
                if (qualificationTypeBean != null) {
                    startActivity(new Intent(getActivity(), AddRoleActivity.class).
                            putExtra("QualificationTypeBean", qualificationTypeBean));
                }
                break;
            case R.id.my_upgrade_ll://升级代理
                startActivity(new Intent(getActivity(), UpdateGrageActivity.class));
                break;
        }
    }

    /**
     * Sends the compressed files. The response is ignored because the avatar was already shown
     * from the local file.
     */
    private void uploadHeadimage(String[] outfile) {
        HttpManager.getInstance().uploadHeadImage(outfile).compose(bindRecycler())
                .subscribe(new BaseSubscriber<UploadFilesBean>(new HttpOnNextListener<UploadFilesBean>() {
                    @Override
                    public void onNext(UploadFilesBean uploadFilesBean) {

                    }
                }, null, getActivity()));
    }

    private void initHintDialog() {
        showHintDialog = BindCardHintDialog.newInstance();
    }

    /**
     * 获取银行卡列表
     */
    public void getBanks() {
        // On success the first bank card opens withdrawal; otherwise the user is prompted to add a
        // card.
        HttpManager.getInstance().getBanksList(false).compose(bindRecycler())
                .subscribe(new BaseSubscriber<BanksListBean>(new HttpOnNextListener<BanksListBean>() {
                    @Override
                    public void onNext(BanksListBean o) {
                        // The cards are used only when the list is non-null and non-empty. For
                        // example, with three cards the card at index 0 is passed as the
                        // "BanksListBean" extra, and the cast needs that element to be Parcelable.
                        if ((o.getList() != null) &&
                                (!o.getList().equals("")) &&
                                (o.getList().size() > 0)) {
                            Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                            intent.putExtra("BanksListBean", (Parcelable) o.getList().get(0));
                            startActivity(intent);
                        } else {
                            // Stops the same dialog fragment instance from being added a second
                            // time while it is already showing.
                            if (!showHintDialog.isAdded()) {
                                showHintDialog.show(getFragmentManager(), "");
                            }
                            // The listener is set again on each empty response, replacing the
                            // earlier one.
                            showHintDialog.setShowHintDialogListener(new BindCardHintDialog.ShowHintDialogListener() {
                                @Override
                                public void onClick() {
                                    // AddBankCardActivity starts 450 ms after the dialog's click.
                                    // The delayed post runs on the thread that creates this
                                    // Handler.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(getActivity(), AddBankCardActivity.class));
                                        }
                                    }, 450);

                                }
                            });
                        }
                    }
                }, MineFragment.this, getActivity()));
    }

    /**
     * Only calls super. The screen's data is not refreshed here; it is loaded in initView only.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
