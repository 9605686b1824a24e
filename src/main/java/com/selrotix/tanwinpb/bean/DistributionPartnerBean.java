/*
 * One page of partners, read through getters only. The list is null when absent.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * One page of distribution partners.
 */
public class DistributionPartnerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One partner.
     */
    public static class ListBean {

        /**
         * An int id, 0 when absent.
         */
        private int partnerId;
        private String name;
        private String phone;

        public int getPartnerId() {
            return partnerId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
