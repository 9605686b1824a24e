/*
 * Holds one page of notice-center messages as a plain list of message records. Each record has
 * setters and getters only, and every field is kept as a String, so codes, dates and links are
 * neither parsed nor checked here.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Page of station messages for the notice center.
 */
public class MsgListBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message; typeNum is the type code "1", "2" or "3" and url is opened for type "3".
     */
    public static class ListBean {

        private String type;
        /**
         * A String, so callers testing for a type code must compare text such as "3", not a
         * number.
         */
        private String typeNum;
        /**
         * The date is kept as the text received; no format is assumed or checked.
         */
        private String date;
        private String info;
        private String title;
        private String url;

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeNum(String typeNum) {
            this.typeNum = typeNum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public String getTypeNum() {
            return typeNum;
        }

        public String getDate() {
            return date;
        }

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
