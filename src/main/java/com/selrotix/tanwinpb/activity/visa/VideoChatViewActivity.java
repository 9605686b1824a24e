/*
 * Runs a video session for one project. On start it reads the project id and saved video settings,
 * then asks the server for the project's rule and for a channel. With those it brings up an
 * RtcEngine, shows the local camera and joins the channel. Until remote video arrives, a Timer
 * counts down the rule's wait time once per second; at zero a dialog offers to switch to
 * LocalViewActivity or to wait again. Engine events for remote join, mute and leave are fed back
 * into the view methods. The rule callback, the countdown and the dialog all share recLen, timer
 * and task, and onDestroy cancels whichever timer is current before leaving the channel and
 * destroying the engine.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.ProgectListActivity;
import com.selrotix.tanwinpb.http.HttpManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.Timer;
import java.util.TimerTask;

public class VideoChatViewActivity extends HttpActivity {
    @BindView(R.id.toaudio)
    ImageView toaudio;
    @BindView(R.id.line_togone)
    LinearLayout lineTogone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.activity_video_chat_view)
    RelativeLayout activityVideoChatView;
    @BindView(R.id.lin_torefresh)
    LinearLayout linTorefresh;
    /**
     * Seconds left in the wait countdown. The rule's manualWaitTime divided by 1000 replaces it,
     * so 30000 gives 30, and MyTask decrements it once per tick.
     */
    int recLen = 30;
    /**
     * A cancelled Timer cannot schedule again, so the retry path replaces both timer and task
     * instead of rescheduling these.
     */
    Timer timer = new Timer();
    MyTask task = new MyTask();
    /**
     * Stays empty unless the intent carries a non-empty projectId; an empty value blocks the
     * channel request and shows an error toast instead.
     */
    String projectId = "";
    /**
     * Replaced by the server's channel answer; joinChannel passes its token and channel key to the
     * engine.
     */
    AskVideo model = new AskVideo();
    VideoRuleModel ruleModel = new VideoRuleModel();
    /**
     * Set in initView, from saved JSON or defaults, before any engine setup reads its resolution.
     */
    VideoSettingModel settingModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected void initView() {
        // Only a non-null, non-empty extra replaces the default empty id.
        if (getIntent().getStringExtra("projectId") != null && !"".equals(getIntent().getStringExtra("projectId"))) {
            projectId = getIntent().getStringExtra("projectId");
        }
        // Settings are stored as JSON under the key video_setting. A missing or empty entry falls
        // back to a VideoSettingModel whose strings are all empty, which later selects the default
        // video profile.
        String JsonStr = (String) SharedPreferencesUtils.get(this, "video_setting", "");
        if (JsonStr == null || "".equals(JsonStr)) {
            //默认参数
            settingModel = new VideoSettingModel();
        } else {
            Gson gson = new Gson();
            settingModel = gson.fromJson(String.valueOf(JsonStr), VideoSettingModel.class);
        }


        // This rule request runs alongside the permission and channel steps below. Its answer
        // decides whether the switch to LocalViewActivity is offered, and how long the countdown
        // is.
        HttpManager.getInstance().getRule(projectId)
                .compose(this.<VideoRuleModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<VideoRuleModel>() {
                    @Override
                    public void onNext(VideoRuleModel s) {
                        ruleModel = s;
                        // manualWaitTime is in milliseconds, and integer division drops the
                        // remainder: 45500 becomes 45 seconds.
                        recLen = ruleModel.getManualWaitTime() / 1000;
                        // When manual signing is required the lineTogone row is hidden, otherwise
                        // it is shown; a relayout of linTorefresh is requested after each change.
                        if (ruleModel.getMustManual()) {
                            VideoChatViewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lineTogone.setVisibility(View.GONE);
                                    linTorefresh.requestLayout();
                                }
                            });
                        } else {
                            VideoChatViewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lineTogone.setVisibility(View.VISIBLE);
                                    linTorefresh.requestLayout();
                                }
                            });
                        }

                        if (ruleModel.getMustManual()) {
                            ToastUtils.showToast(VideoChatViewActivity.this, "必须人工面签");
                        } else {

                            // setOnClickListener makes a view clickable, so the earlier state is
                            // saved and restored here. The button stays disabled until
                            // onJoinChannelSuccess enables it.
                            final boolean clickable = toaudio.isClickable();
                            toaudio.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Stops the countdown and leaves the channel, then shows a
                                    // progress dialog and opens LocalViewActivity with the same
                                    // project id; pd is dismissed in onDestroy.
                                    timer.cancel();
                                    leaveChannel();
                                    //点击延时，跳转页面
                                    pd = CustomProgressDialog.createDialog(VideoChatViewActivity.this);
                                    pd.show();
                                    startActivity(new Intent(VideoChatViewActivity.this, LocalViewActivity.class).putExtra("projectId", projectId));
                                }
                            });
                            toaudio.setClickable(clickable);
                            // The countdown starts only when manual signing is not required. The
                            // first tick comes after one second, then one every second.
                            timer.schedule(task, 1000, 1000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, this, this));


        // Disabled so the switch button cannot act before the engine has joined a channel.
        toaudio.setClickable(false);
        // Ask for permissions at runtime.
        // 请求运行时需要的权限
        if (checkSelfPermission("android.permission.RECORD_AUDIO", PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission("android.permission.CAMERA", PERMISSION_REQ_ID_CAMERA)) {

            // Reached only when both permissions were already granted. Because && short-circuits,
            // the camera is checked, and possibly requested, only after audio is granted.
            // Otherwise the channel request is made from onRequestPermissionsResult.
            if (!"".equals(projectId)){
                HttpManager.getInstance().getVideoChannel(projectId)
                        .compose(this.<AskVideo>bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AskVideo>() {
                            @Override
                            public void onNext(AskVideo s) {

                                model = s;
                                // Engine setup needs the channel answer, so it starts only from
                                // this callback.
                                initAgoraEngineAndJoinChannel();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }, VideoChatViewActivity.this, VideoChatViewActivity.this));
            }else {
                ToastUtils.showToast(VideoChatViewActivity.this, "数据错误");
            }
        }
    }




    /**
     * Order matters: every later step uses the mRtcEngine that initializeAgoraEngine creates, and
     * the profile and local view are set before joining.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();

    }















    private static final String LOG_TAG = VideoChatViewActivity.class.getSimpleName();

    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    /**
     * The two request codes must differ so that onRequestPermissionsResult can tell which prompt
     * answered.
     */
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * prompt with requestCode and returns false, leaving the outcome to
     * onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult " + (grantResults.length > 0 ? grantResults[0] : "") + " " + requestCode);

        // Permissions are asked one at a time. A granted audio prompt triggers the camera check,
        // and a granted camera prompt fetches the channel and starts the engine. Any denial shows
        // a long toast and closes the screen.
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission("android.permission.CAMERA", PERMISSION_REQ_ID_CAMERA);
                } else {
                    showLongToast("No permission for " + Manifest.permission.RECORD_AUDIO);
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!"".equals(projectId)){
                        HttpManager.getInstance().getVideoChannel(projectId)
                                .compose(this.<AskVideo>bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AskVideo>() {
                                    @Override
                                    public void onNext(AskVideo s) {

                                        model = s;
                                        initAgoraEngineAndJoinChannel();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                }, VideoChatViewActivity.this, VideoChatViewActivity.this));
                    }else {
                        ToastUtils.showToast(VideoChatViewActivity.this, "数据错误");
                    }


                } else {
                    showLongToast("No permission for " + Manifest.permission.CAMERA);
                    finish();
                }
                break;
            }
        }
    }


    /**
     * Posts to the UI thread, so callers on any thread can use it.
     */
    public final void showLongToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoChatViewActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields always hold the latest timer and task, including a pair created by the retry
        // button, so cancelling them here stops the countdown in use.
        task.cancel();
        timer.cancel();
        leaveChannel();
        // RtcEngine.destroy is static and releases the engine. The field is then cleared so the
        // click handlers return early.
        RtcEngine.destroy();
        if (mRtcEngine != null) {
            mRtcEngine = null;
        }
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }


    }

    /**
     * Toggles the button's selected state, tinted with colorPrimary while selected, and mutes the
     * local video stream to match. While muted, the local surface is hidden and taken out of the
     * media overlay. Expects child 0 of the local container to be the SurfaceView added by
     * setupLocalVideo.
     */
    public void onLocalVideoMuteClicked(View view) {
        if (mRtcEngine == null) {
            return;
        }
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalVideoStream(iv.isSelected());

        FrameLayout container = (FrameLayout) findViewById(R.id.local_video_view_container);
        SurfaceView surface = (SurfaceView) container.getChildAt(0);
        surface.setZOrderMediaOverlay(!iv.isSelected());
        surface.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * Same toggle as the video button, but it only mutes or unmutes the local audio stream.
     */
    public void onLocalAudioMuteClicked(View view) {
        if (mRtcEngine == null) {
            return;
        }
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    public void onSwitchCameraClicked(View view) {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.switchCamera();
    }


    /**
     * Reports the exit to the server; finish runs right after subscribing, without waiting for the
     * reply.
     */
    public void onEncCallClicked(View view) {

        HttpManager.getInstance().leftVideoChannel(projectId)
                .compose(this.<String>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showToast(VideoChatViewActivity.this, "离开会话");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, this, this));
        finish();
    }


    private RtcEngine mRtcEngine;

    private void initializeAgoraEngine() {
        try {
            // A failure to create the engine is logged and rethrown as a RuntimeException, so the
            // screen does not go on without an engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    /**
     * Maps the saved resolution string to a profile number: 640*480 to 30, 720*480 to 40, 1280*720
     * to 50. Anything else, including the empty default, gets 30. Bit rate and frame settings are
     * not read here.
     */
    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        if ("640*480".equals(settingModel.getResolving())) {
            mRtcEngine.setVideoProfile(30, false);
        } else if ("720*480".equals(settingModel.getResolving())) {
            mRtcEngine.setVideoProfile(40, false);
        } else if ("1280*720".equals(settingModel.getResolving())) {
            mRtcEngine.setVideoProfile(50, false);
        } else {
            mRtcEngine.setVideoProfile(30, false);
        }
    }


    private void setupLocalVideo() {
        FrameLayout container = (FrameLayout) findViewById(R.id.local_video_view_container);
        // The renderer surface becomes child 0 of the local container, which
        // onLocalVideoMuteClicked reads later. The media overlay setting draws it above the remote
        // surface.
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, 3, 0));
    }

    private void joinChannel() {
        // Uses the token and channel key from the server's AskVideo answer, so model must be
        // filled before this runs.
        mRtcEngine.joinChannel(model.getToken(), model.getChannelKey(), "Extra Optional Data", 0);
    }

    /**
     * Once remote video arrives the wait is over: the countdown label and the lineTogone row are
     * hidden and the timer is stopped. Only the first remote user gets a surface; later calls
     * return once the container has a child. The uid is stored as the surface tag so that mute
     * events can be matched to it.
     */
    private void setupRemoteVideo(int uid) {
        time.setVisibility(View.GONE);
        timer.cancel();
        lineTogone.setVisibility(View.GONE);
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);

        if (container.getChildCount() >= 1) {
            return;
        }

        container.setVisibility(View.VISIBLE);

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, 3, uid));
        surface.setTag(uid); // for mark purpose
    }


    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            mRtcEngine.stopPreview();
        }

    }


    /**
     * Clears the remote view, leaves the channel and reports the exit to the server; on success it
     * opens ProgectListActivity. Leaving also leads to onLeaveChannel, which finishes this screen.
     */
    private void onRemoteUserLeft() {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        container.removeAllViews();
        leaveChannel();

        HttpManager.getInstance().leftVideoChannel(projectId)
                .compose(this.<String>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showToast(VideoChatViewActivity.this, "离开会话");
                        startActivity(new Intent(VideoChatViewActivity.this, ProgectListActivity.class));
                    }
                }, this, this));


    }


    /**
     * Both containers are made visible, but only a surface whose tag equals uid is hidden or
     * shown. With no remote surface yet, tag is null and nothing else changes.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        FrameLayout container2 = (FrameLayout) findViewById(R.id.local_video_view_container);

        SurfaceView surface = (SurfaceView) container.getChildAt(0);
        container.setVisibility(View.VISIBLE);
        container2.setVisibility(View.VISIBLE);
        Object tag = surface == null ? null : surface.getTag();
        if (tag != null && (int) tag == uid) {
            surface.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Callbacks that touch views post their work with runOnUiThread; onJoinChannelSuccess and
     * onLeaveChannel act directly in the callback.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            toaudio.setClickable(true);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft();
                }
            });
        }


        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            // Any completed leave of the channel closes this activity, including the one started
            // by onRemoteUserLeft.
            finish();
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
        }
    };


    /**
     * One countdown tick. It runs on the timer thread and posts its work to the UI thread, where
     * recLen is decremented and shown. When recLen drops below 1 the timer is cancelled and a
     * dialog offers to switch to LocalViewActivity (btn_1) or wait again (btn_2).
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            VideoChatViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    if (recLen < 10) {
                        // Both branches format the same way; with recLen 29 the label ends in
                        // 0:29.
                        time.setText("等待面签中  " + secondToTime(recLen));
                    } else {
                        time.setText("等待面签中  " + secondToTime(recLen));
                    }
                    if (recLen < 1) {
                        timer.cancel();
                        final Dialog normalDialog = new Dialog(VideoChatViewActivity.this);
                        View inflate = LayoutInflater.from(VideoChatViewActivity.this).inflate(R.layout.dialog_toaudio, null);

                        Button btn1 = (Button) inflate.findViewById(R.id.btn_1);
                        Button btn2 = (Button) inflate.findViewById(R.id.btn_2);

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                leaveChannel();
                                startActivity(new Intent(VideoChatViewActivity.this, LocalViewActivity.class).putExtra("projectId", projectId));
                                if (normalDialog.isShowing()) {
                                    normalDialog.dismiss();
                                }
                                finish();
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A cancelled Timer cannot schedule again and a TimerTask cannot
                                // be scheduled twice, so restarting needs a fresh pair. The new
                                // pair is stored in the fields so that onDestroy cancels it.
                                recLen = ruleModel.getManualWaitTime() / 1000;

                                timer = new Timer();
                                task = new MyTask();
                                //点击延时
                                if (normalDialog.isShowing()) {
                                    normalDialog.dismiss();
                                }
                                // The label is set at once in a different format, 00:00:30 for 30,
                                // until the first tick replaces it with minutes:seconds.
                                time.setText("00:00:" + recLen);
                                timer.schedule(task, 1000, 1000);
                            }
                        });

                        normalDialog.setContentView(inflate);
                        normalDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds, but returns only minutes:seconds,
     * with the seconds padded to two digits: 65 gives 1:05 and 75 gives 1:15. Only the minutes
     * within the hour reach the result, so 3700 gives 1:40.
     */
    public static String secondToTime(long second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        if (second < 10) {
            return minutes + ":0" + second;
        } else {
            return minutes + ":" + second;
        }
    }


}
