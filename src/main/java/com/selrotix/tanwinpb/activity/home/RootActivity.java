/*
 * Runs the main screen: a bottom bar switching a home fragment that wraps a preloaded React Native
 * root view, a workbench fragment picked by the view type of the AptitudeStateBean from the launch
 * intent, and a mine fragment. On start it requests permissions, checks for a newer version on
 * Wi-Fi, may show a red-packet dialog, and queries qualification state for two hint dialogs. Host
 * lifecycle and back presses are forwarded to the React instance manager. EventBus events switch
 * tabs, open the notice center or change orientation, and isActive with redPacketPending lets a
 * delayed red-packet dialog wait for onResume.
 */
package com.selrotix.tanwinpb.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.UMShareAPI;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.ReactPreLoader.HomeReactPreLoader;
import com.selrotix.tanwinpb.activity.NoticeCenterActivity;
import com.selrotix.tanwinpb.activity.mine.AgentListctivity;
import com.selrotix.tanwinpb.activity.mine.PersonCertifyActivity;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.HomeSelectMessageEvent;
import com.selrotix.tanwinpb.bean.MessageCenterEvent;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.ScalDeviceScreen;
import com.selrotix.tanwinpb.bean.UpdateBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.BottomBar;
import com.selrotix.tanwinpb.view.InviteSalesmanHintDialog;
import com.selrotix.tanwinpb.view.RealnameAuthenticationHintDialog;
import com.selrotix.tanwinpb.view.RedPacketDialog;
import com.selrotix.tanwinpb.view.UpdateAppDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class RootActivity extends HttpActivity implements DefaultHardwareBackBtnHandler {
    /**
     * Filled by RootActivity$$ViewBinder; initbottomBar hands this container's id to the bottom
     * bar as the place where tab fragments are shown.
     */
    @BindView(R.id.contentContainer)
    FrameLayout contentContainer;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;
    private Fragment homeFragment, mineFragment;
    private Fragment workbenchFragment;
    private RedPacketDialog redPacketDialog;
    private String money;
    private UpdateAppDialog updateAppDialog;
    /**
     * Armed by the first back key press and reset by a 2-second timer; a second press while armed
     * exits the app.
     */
    private boolean isExit = false;
    private InviteSalesmanHintDialog inviteSalesmanHintDialog;
    private RealnameAuthenticationHintDialog realnameAuthenticationHintDialog;
    /**
     * Tab index written to the saved state; only the position-0 click callback assigns it, so
     * otherwise it keeps 0.
     */
    private int fragmentPosition = 0;
    /**
     * Read from the launch intent extra "list" in initView and must be non-null there, since
     * isRedPacket and getViewType are called on it without a check.
     */
    private AptitudeStateBean aptitudeStateBean;
    /**
     * True between onResume and onPause; the delayed red-packet task reads it to decide whether to
     * show now or defer.
     */
    private boolean isActive = false;
    /**
     * Set when the red-packet delay ends while paused; onResume clears it and schedules the dialog
     * again.
     */
    private boolean redPacketPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_root;
    }

    @Override
    protected void initView() {
        // Registered before anything else so events posted during startup reach the subscribers;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Turns off the swipe-back gesture so the root screen cannot be swiped away.
        getSwipeBackLayout().setEnableGesture(false);
        aptitudeStateBean = getIntent().getParcelableExtra("list");


        // Both come from HomeReactPreLoader, built here when no earlier screen preloaded them. They
        // must be assigned before initbottomBar, because HomeFragment receives mReactRootView.
        HomeReactPreLoader.init(this);
        mReactRootView = HomeReactPreLoader.getRootView();
        mReactInstanceManager = HomeReactPreLoader.getManager();
        initbottomBar(0);
        getPermissions();
        initDialog();
        initupdate();
        // Must run before showRedEnvelope, whose delayed task calls redPacketDialog.isAdded.
        initRedEnvelopeDialog();
        if (aptitudeStateBean.isRedPacket()) {
            showRedEnvelope();
        }
        // Its response callbacks use inviteSalesmanHintDialog and
        // realnameAuthenticationHintDialog, which are created on the next two lines.
        initContractData();
        initInviteSalesmanHintDialog();
        initRealnameAuthenticationHintDialog();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Rebuilds the tabs with the saved index before the superclass restore runs.
        fragmentPosition = savedInstanceState.getInt("fragmentPosition");
        initbottomBar(fragmentPosition);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the tab index that onRestoreInstanceState reads back under the same key.
        outState.putInt("fragmentPosition", fragmentPosition);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeSelectMessageEvent event) {
        // The event carries the position as a string, so a non-numeric value makes
        // Integer.parseInt throw. The bar is made visible, switched, given a matching checked
        // index and invalidated so the new selection is redrawn.
        showbottombar(true);
        bottomBar.switchFragment(Integer.parseInt(event.getPosition()));
        bottomBar.currentCheckedIndex = Integer.parseInt(event.getPosition());
        bottomBar.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goMsg(MessageCenterEvent messageCenterEvent) {
        // Opens the notice center for each MessageCenterEvent; the event's contents are not read.
        startActivity(new Intent(this, NoticeCenterActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scalDeviceScreen(ScalDeviceScreen screenState) {
        // A screen state of 0 requests portrait; every other value requests landscape.
        if (screenState.getScreenState() == 0) {
            //需要竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            //需要横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JavaScript does not handle back; it goes straight to the
        // superclass so it does not re-enter the onBackPressed override below and loop back into
        // React.
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Cleared first so a red-packet task firing during the pause defers itself.
        isActive = false;
        super.onPause();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Replays a red-packet dialog that came due while paused; the flag is reset first so later
        // resumes do not schedule it again.
        if (redPacketPending) {
            redPacketPending = false;
            showRedEnvelope();
        }

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        // Only when a root view is still held: unmounts the JavaScript app, drops the reference,
        // then resets the preloader and empties its two caches.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
            HomeReactPreLoader.onDestroy();
            HomeReactPreLoader.CACHE_VIEW_MAP.clear();
            HomeReactPreLoader.CACHE_MANAGE_MAP.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // While a manager exists, back presses go to React first, and React calls
        // invokeDefaultOnBackPressed if it does not consume them.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so Umeng share or login flows started from this
        // activity receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initRedEnvelopeDialog() {
        redPacketDialog = new RedPacketDialog(this);
    }

    /**
     * Waits one second, then shows the dialog only if the activity is resumed and the dialog is
     * not already added. Example: when resumed at launch, the dialog shows after 1000 ms; when
     * paused at 800 ms, the task sets redPacketPending and onResume starts a new one-second wait.
     */
    private void showRedEnvelope() {
        // The no-argument Handler uses the calling thread's looper; both callers, initView and
        // onResume, run on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActive) {
                    redPacketPending = true;
                    return;
                }
                if (!redPacketDialog.isAdded()) {
                    redPacketDialog.show(getSupportFragmentManager(), "");
                }
            }
        }, 1000);
    }

    /**
     * Update path: the update dialog is shown only after both storage permissions are granted; a
     * partial grant just toasts, and a denial opens the system permission settings with a toast.
     */
    public void getPermiss(UpdateBean updateBean) {

        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            showUpdate(updateBean);
                            return;
                        }
                        ToastUtils.showToast(RootActivity.this, "部分权限未授予，可能导致app无法正常使用！");
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings((RootActivity.this));
                            ToastUtils.showToast(RootActivity.this, "获取权限失败，请添加权限！");
                        } else {
                            XXPermissions.gotoPermissionSettings(RootActivity.this);
                            ToastUtils.showToast(RootActivity.this, "获取权限失败，请添加权限！");
                        }
                    }
                });
    }


    private void initDialog() {
        //版本更新
        updateAppDialog = UpdateAppDialog.newInstance(this);
    }

    private void initupdate() {


        // checkNet is true only on Wi-Fi, so the version check is skipped on mobile data or with
        // no network.
        if (checkNet(this)) {

            HttpManager.getInstance().update()
                    .compose(this.<UpdateBean>bindRecycler())
                    .subscribe(new BaseSubscriber<UpdateBean>(new HttpOnNextListener<UpdateBean>() {
                        @Override
                        public void onNext(final UpdateBean updateBean) {
                            // Versions compare as integers, so getAndroid must hold a numeric
                            // string. Example: "12" against a local versionCode of 11 starts the
                            // permission request and then the update dialog; an equal or lower
                            // value does nothing.
                            int localVersion = getLocalVersion(RootActivity.this);
                            int serviceversion = Integer.parseInt(updateBean.getAndroid());
                            if (serviceversion > localVersion) {
                                getPermiss(updateBean);

                            }
                        }
                    }, this, this));
        }
    }

    private int getLocalVersion(Context ctx) {
        // Stays 0 if the package lookup fails (the error is only logged), which makes any positive
        // server version count as newer.
        int localversion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localversion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localversion;
    }

    private void showUpdate(UpdateBean updateBean) {
        Bundle downLoadDesignsBundle = new Bundle();
        // The dialog receives only the download URL, under the key "url".
        downLoadDesignsBundle.putString("url", updateBean.getUrl());

        updateAppDialog.setArguments(downLoadDesignsBundle);
        updateAppDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 查询资质状态，提示业务员邀请和实名认证
     */
    private void initContractData() {
        HttpManager.getInstance().aptitudeState()
                .compose(this.<AptitudeStateBean>bindRecycler())
                .subscribe(new BaseSubscriber<AptitudeStateBean>(new HttpOnNextListener<AptitudeStateBean>() {
                    @Override
                    public void onNext(AptitudeStateBean aptitudeStateBean) {
                        // The response parameter shadows the aptitudeStateBean field, which keeps
                        // the launch intent's value. An invite count of 3 yields the message
                        // "有3家公司邀请你成为业务员"; 0 or less shows nothing.
                        int inviteCount = aptitudeStateBean.getInviteCount();

                        if (inviteCount > 0) {
                            showHintMessage("有"
                                    + inviteCount +
                                    "家公司邀请你成为业务员");

                        }
                        // Checked independently of the invite count, so one response can show both
                        // hint dialogs.
                        boolean remind = aptitudeStateBean.isRemind();
                        if (remind) {
                            showRealnameAuthenticationHintMessage("您还没有实名认证，请前往实名认证");
                        }
                    }
                }, this, this));
    }


    public boolean checkNet(Context context) {
        boolean netState = false;
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network netState stays false; only TYPE_WIFI sets it true, and mobile or
        // any other type returns false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            int nType = info.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netState = true;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netState = false;
            }
        }


        return netState;
    }

    private void initInviteSalesmanHintDialog() {
        inviteSalesmanHintDialog = InviteSalesmanHintDialog.newInstance();
    }

    private void showHintMessage(String message) {
        // The message is set and the dialog shown only when it is not already added; the click
        // listener is replaced on every call either way.
        if (!inviteSalesmanHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            inviteSalesmanHintDialog.setArguments(bundle);
            inviteSalesmanHintDialog.show(getSupportFragmentManager(), "");
        }
        inviteSalesmanHintDialog.setShowHintDialogListener(new InviteSalesmanHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick(final boolean state) {
                // After a 450 ms delay, a true state opens the agent list; false does nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state) {
                            startActivity(new Intent(RootActivity.this, AgentListctivity.class));
                        }
                    }
                }, 450);
            }
        });
    }

    private void initRealnameAuthenticationHintDialog() {
        realnameAuthenticationHintDialog = RealnameAuthenticationHintDialog.newInstance();
    }

    private void showRealnameAuthenticationHintMessage(String message) {
        if (!realnameAuthenticationHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            realnameAuthenticationHintDialog.setArguments(bundle);
            realnameAuthenticationHintDialog.show(getSupportFragmentManager(), "");
        }
        realnameAuthenticationHintDialog.setShowHintDialogListener(new RealnameAuthenticationHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick(final boolean state) {
                // After 450 ms, a true state opens real-name certification; in both cases
                // remindrealAuthName then reports the reminder as read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state) {
                            startActivity(new Intent(RootActivity.this, PersonCertifyActivity.class));
                        }
                        remindrealAuthName();
                    }
                }, 450);
            }
        });
    }

    /**
     * 已读实名认证提醒
     */
    private void remindrealAuthName() {
        HttpManager.getInstance().remindrealAuthName()
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        // A code of 0 counts as success; any other code shows the server's
                        // message.
                        if (o.getCode() != 0) {
                            showMsg(o.getMsg());
                        }
                    }
                }, null, this));
    }


    /**
     * Startup request for camera, microphone, storage and fine location; granting all does nothing
     * more, a partial grant toasts a warning, and a denial opens the system permission settings
     * with a toast.
     */
    private void getPermissions() {
        XXPermissions.with(this)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    return;
                }
                ToastUtils.showToast(RootActivity.this, "部分权限未授予，可能导致app无法正常使用！");
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if (quick) {
                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.gotoPermissionSettings((RootActivity.this));
                    ToastUtils.showToast(RootActivity.this, "获取权限失败，请添加权限！");
                } else {
                    XXPermissions.gotoPermissionSettings(RootActivity.this);
                    ToastUtils.showToast(RootActivity.this, "获取权限失败，请添加权限！");
                }
            }
        });
    }


    /**
     * status selects the initially checked tab, and the home tab wraps mReactRootView, so that
     * must be set first. View type 1 gives NoFunctionWorkbenchFragment, and 2 or 3 gives a
     * WorkbenchFragment that receives the aptitude bean as its argument; any other value leaves
     * workbenchFragment as it was.
     */
    private void initbottomBar(int status) {
        Bundle bundle = new Bundle();
        homeFragment = HomeFragment.newInstance(mReactRootView);
        switch (aptitudeStateBean.getViewType()) {
            case 1:
                workbenchFragment = NoFunctionWorkbenchFragment.newInstance();
                break;
            case 2:
            case 3:
                workbenchFragment = WorkbenchFragment.newInstance();
                bundle.putParcelable("aptitudeStateBean", aptitudeStateBean);
                workbenchFragment.setArguments(bundle);
                break;
        }


        mineFragment = MineFragment.newInstance();

        // Item order fixes the tab indexes: 0 home, 1 workbench, 2 mine. These match
        // setFirstChecked, fragmentPosition and the positions carried by HomeSelectMessageEvent.
        bottomBar.setContainer(R.id.contentContainer)
                .setFirstChecked(status)
                .setTitleBeforeAndAfterColor("#666666", "#3164FF")
                .addItem(homeFragment, "首页", R.mipmap.ic_home_n, R.mipmap.ic_home_y)
                .addItem(workbenchFragment, "工作台", R.mipmap.ic_workbench_n, R.mipmap.ic_workbench_y)
                .addItem(mineFragment, "我的", R.mipmap.ic_mine_n, R.mipmap.ic_mine_y)
                .build();
        bottomBar.setOnClickCallBack(new BottomBar.OnClickCallBack() {
            @Override
            public void onClick(int position) {
                // Selecting the home tab hides the bottom bar and records index 0; clicks on other
                // tabs change neither, and onMessageEvent shows the bar again.
                if (position == 0) {
                    showbottombar(false);
                    fragmentPosition = position;
                }

            }
        });

    }

    /**
     * Posts the change through runOnUiThread so it can be called from any thread; false uses GONE,
     * so the hidden bar also gives up its layout space.
     */
    public void showbottombar(boolean show) {
        if (show) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomBar.setVisibility(View.VISIBLE);
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomBar.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press only toasts and arms isExit for 2000 ms, returning false without passing
        // the key on. A second press inside that window calls AppManager.AppExit and then falls
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击的是返回键
            if (!isExit) {
                isExit = true;
                ToastUtils.showToast(RootActivity.this, "再按一次退出程序");
                Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                isExit = false;
                            }
                        });
                return false;
            } else {
                AppManager.AppExit(this);
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
