package com.selrotix.tanwinpb.bean;

/**
 * Reply to a single file upload: the url the file is served from.
 */
public class UploadFileBean {

    /**
     * Holds the address exactly as the reply gave it. Nothing here checks or resolves it.
     */
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
