/*
 * Holds the salesmen read from a response as a list of entries, each pairing an int id with a
 * name.
 */
package com.selrotix.tanwinpb.mimpl;

import java.util.List;

/**
 * The salesmen a user can assign projects to.
 */
public class SalesmanBean {

    /**
     * Null until setSalesmanList is called, so callers must check it before iterating.
     */
    private List<SalesmanListBean> salesmanList;

    public void setSalesmanList(List<SalesmanListBean> salesmanList) {
        this.salesmanList = salesmanList;
    }

    public List<SalesmanListBean> getSalesmanList() {
        return salesmanList;
    }

    /**
     * One salesman: id and name.
     */
    public static class SalesmanListBean {
        private int salesmanId;
        private String salesmanName;

        public SalesmanListBean() {
        }

        /**
         * Use this constructor to build an entry in code. The no-arg constructor leaves the id 0
         * and the name null.
         */
        public SalesmanListBean(int salesmanId, String salesmanName) {
            this.salesmanId = salesmanId;
            this.salesmanName = salesmanName;
        }

        public void setSalesmanId(int salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public int getSalesmanId() {
            return salesmanId;
        }

        public String getSalesmanName() {
            return salesmanName;
        }
    }
}
