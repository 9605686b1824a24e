/*
 * Holds the user's video settings, saved as JSON under video_setting. Every field defaults to an
 * empty string, so a fresh instance makes the activity pick its default profile.
 */
package com.selrotix.tanwinpb.activity.visa;

public class VideoSettingModel {
    private String Resolving = "";
    private String bitRate = "";
    private String frame = "";

    public String getResolving() {
        return Resolving;
    }

    public void setResolving(String resolving) {
        Resolving = resolving;
    }

    public String getBitRate() {
        return bitRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
