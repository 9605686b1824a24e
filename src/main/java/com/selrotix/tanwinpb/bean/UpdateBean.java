package com.selrotix.tanwinpb.bean;

/**
 * App update info: the latest Android version code (as text) and the download url.
 */
public class UpdateBean {

    /**
     * The version code is held as text. Compare it as a number, since "10" sorts before "9" as a
     * string.
     */
    private String android;
    private String url;

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAndroid() {
        return android;
    }

    public String getUrl() {
        return url;
    }
}
