/* Stand-in for Agora RTC (io.agora.rtc): an engine with no call service behind it; joining succeeds alone in the channel (no remote party), the local view is a placeholder. Not the real SDK. */
package io.agora.rtc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {

    private static RtcEngine instance;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private boolean videoEnabled;
    private int videoProfile;
    private boolean swapWidthAndHeight;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private String channel;
    private int localUid;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    /** Each call makes a fresh engine for the given handler; an older one stops reporting. */
    public static synchronized RtcEngine create(Context context, String appId,
            IRtcEngineEventHandler handler) {
        // Declares no exception here, unlike the SDK's create, which throws Exception.
        destroy();
        instance = new RtcEngine(context, appId, handler);
        return instance;
    }

    /** Drops the engine; callbacks still queued are not delivered. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            instance = null;
        }
    }

    /** A dark surface with a caption standing where camera video would be. */
    public static SurfaceView CreateRendererView(Context context) {
        return new PlaceholderSurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        this.videoProfile = profile;
        this.swapWidthAndHeight = swapWidthAndHeight;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        // Only stored; unlike the SDK, this stub renders nothing into the canvas's view.
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    /** Joins alone: success is reported to the handler on the main thread; a uid of 0 gets 1. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int uid) {
        final long start = SystemClock.elapsedRealtime();
        channel = channelName;
        // For a uid of 0 the SDK assigns a uid of its own; this stub always uses 1.
        localUid = uid != 0 ? uid : 1;
        final int joinedUid = localUid;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName,
                        joinedUid, (int) (SystemClock.elapsedRealtime() - start));
            }
        });
        return 0;
    }

    /** Leaves the joined channel and reports it to the handler; does nothing when not joined. */
    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /** There is no camera behind the placeholder, so there is nothing to switch. */
    public int switchCamera() {
        return 0;
    }

    private void post(final Runnable event) {
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    event.run();
                }
            }
        });
    }

    private static class PlaceholderSurfaceView extends SurfaceView {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlaceholderSurfaceView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.DKGRAY);
            canvas.drawText("No video in this build", getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
