/*
 * Wraps a list of partner channels, each an id and partner name pair held in the nested entity
 * class.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

public class ChannelUserChangeListBean {



    /**
     * Null until set; the getter returns this same list object, so changes made through it show in
     * the bean.
     */
    private List<PartnerChannelListEntity> partnerChannelList;

    public void setPartnerChannelList(List<PartnerChannelListEntity> partnerChannelList) {
        this.partnerChannelList = partnerChannelList;
    }

    public List<PartnerChannelListEntity> getPartnerChannelList() {
        return partnerChannelList;
    }

    /**
     * partnerChannelId reads 0 and partnerName null until their setters run.
     */
    public static class PartnerChannelListEntity {
        private int partnerChannelId;
        private String partnerName;

        public void setPartnerChannelId(int partnerChannelId) {
            this.partnerChannelId = partnerChannelId;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public int getPartnerChannelId() {
            return partnerChannelId;
        }

        public String getPartnerName() {
            return partnerName;
        }
    }
}
