package com.selrotix.tanwinpb.activity.visa;

import java.util.List;

/**
 * The face-sign video records of a project.
 */
public class VideolistModel {

    private List<videoitem> videoList;

    public void setVideoList(List<videoitem> videoList) {
        this.videoList = videoList;
    }

    public List<videoitem> getVideoList() {
        return videoList;
    }

    /**
     * One recorded video.
     */
    public static class videoitem {
    }
}
