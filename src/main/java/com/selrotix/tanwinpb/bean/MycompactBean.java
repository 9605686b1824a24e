/*
 * Holds the list of the user's contracts, each a plain record with setters and getters and no
 * checks.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * The user's contracts.
 */
public class MycompactBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contract; type is "00" for a person and "01" to "03" for enterprise contracts.
     */
    public static class ListBean {

        /**
         * An int, so an id that was never set reads 0.
         */
        private int id;
        private String name;
        /**
         * Kept as a String so the leading zero in codes such as "00" and "01" survives; comparing
         * against "1" would not match "01".
         */
        private String type;
        private String url;
        /**
         * A primitive boolean, so a contract whose flag was never set reads as unsigned.
         */
        private boolean signed;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSigned() {
            return signed;
        }
    }
}
