package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Reply to a multi-file upload: one row per uploaded file, in the order the files were sent.
 */
public class UploadFilesBean {

    /**
     * Rows match the sent files only by position. No row carries a file name or index, so
     * reordering breaks the match.
     */
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One uploaded file: the url it is served from.
     */
    public static class ListBean {
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
