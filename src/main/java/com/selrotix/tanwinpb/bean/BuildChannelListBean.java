/*
 * Wraps a list of build channels, each an id and name pair held in the nested entity class.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

public class BuildChannelListBean {


    /**
     * Null until set; the getter returns this same list object, so changes made through it show in
     * the bean.
     */
    private List<BuildChannelListEntity> buildChannelList;

    public void setBuildChannelList(List<BuildChannelListEntity> buildChannelList) {
        this.buildChannelList = buildChannelList;
    }

    public List<BuildChannelListEntity> getBuildChannelList() {
        return buildChannelList;
    }

    /**
     * buildChannelId reads 0 and buildChannelName null until their setters run.
     */
    public static class BuildChannelListEntity {
        private int buildChannelId;
        private String buildChannelName;

        public void setBuildChannelId(int buildChannelId) {
            this.buildChannelId = buildChannelId;
        }

        public void setBuildChannelName(String buildChannelName) {
            this.buildChannelName = buildChannelName;
        }

        public int getBuildChannelId() {
            return buildChannelId;
        }

        public String getBuildChannelName() {
            return buildChannelName;
        }
    }
}
