/*
 * Holds the news list reply, whose articles sit two levels down: the top object holds a data
 * object, which holds the records list. All three types are plain holders with setters and
 * getters.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * News list reply, not wrapped in HttpResult.
 */
public class NewsBean {

    /**
     * May be null when never set, so getData().getRecords() needs a null check on data first, and
     * records itself may also be null.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One article: title, abstract text and picture url.
         */
        public static class RecordsBean {

            /**
             * id is a String, so it is compared as text and kept exactly as received.
             */
            private String id;
            private String title;
            private String abstracts;
            private String picture;

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAbstracts(String abstracts) {
                this.abstracts = abstracts;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAbstracts() {
                return abstracts;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
