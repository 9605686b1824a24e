/* Stand-in for Agora RTC (io.agora.rtc): the call event handler the app registers; the engine stand-in calls it. Not the real SDK. */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Call statistics handed over when the channel is left; there is no call service, so none are counted. */
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }
}
