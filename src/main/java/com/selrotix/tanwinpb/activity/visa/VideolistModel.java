package com.selrotix.tanwinpb.activity.visa;

import java.util.List;

/**
 * The face-sign video records of a project.
 */
public class VideolistModel {

    /**
     * Null until set, not an empty list. The getters below return their fields as they are, and
     * either may be null.
     */
    private List<videoitem> videoList;

    public void setVideoList(List<videoitem> videoList) {
        this.videoList = videoList;
    }

    public List<videoitem> getVideoList() {
        return videoList;
    }

    /**
     * One recorded video: where it plays from and its cover picture, the two values a recording
     * is uploaded with (HttpManager.updateVideo).
     */
    public static class videoitem {
        private String url;
        private String surfacePlotUrl;

        public String getUrl() {
            return url;
        }

        public String getSurfacePlotUrl() {
            return surfacePlotUrl;
        }
    }
}
