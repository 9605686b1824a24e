/*
 * Wraps a list of recorded reasons. Each row holds a date, the reason text, and a thumbnail url
 * and a full image url for its photo; the classes only store and return values.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Reasons recorded for a project, each with an optional photo.
 */
public class Reason {

    private List<Reasonlist> list;

    public void setList(List<Reasonlist> list) {
        this.list = list;
    }

    public List<Reasonlist> getList() {
        return list;
    }

    public static class Reasonlist {

        private String date;
        private String reason;
        /**
         * Held apart from url below; both stay null unless set, so a reason without a photo has
         * neither.
         */
        private String thumbUrl;
        private String url;

        public void setDate(String date) {
            this.date = date;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDate() {
            return date;
        }

        public String getReason() {
            return reason;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
