/*
 * Carries a list of past acceptance records, each with a pass flag, a date, a remark and its
 * photos as FilesEntity rows holding one url each; the classes only store and return values.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Earlier acceptance results of a project, each with its photos.
 */
public class ProjectOngridAcceptanceListBean {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        /**
         * A boolean defaults to false, so a record whose pass was never set reads as failed
         * through isPass.
         */
        private boolean pass;
        private String date;
        private String remark;
        /**
         * Null until setFiles is called, so a record without photos may have a null list rather
         * than an empty one.
         */
        private List<FilesEntity> files;

        public void setPass(boolean pass) {
            this.pass = pass;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setFiles(List<FilesEntity> files) {
            this.files = files;
        }

        public boolean isPass() {
            return pass;
        }

        public String getDate() {
            return date;
        }

        public String getRemark() {
            return remark;
        }

        public List<FilesEntity> getFiles() {
            return files;
        }

        public static class FilesEntity {

            private String url;

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
