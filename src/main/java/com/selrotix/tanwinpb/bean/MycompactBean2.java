/*
 * Holds contracts offered for selection as records of id, name and viewer url, with setters and
 * getters and no checks.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Contracts offered for selection, each with a viewer url.
 */
public class MycompactBean2 {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * An int id that reads 0 when never set; unlike the records in MycompactBean, these carry
         * no type or signed flag.
         */
        private int id;
        private String name;
        private String url;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
