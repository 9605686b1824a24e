package com.selrotix.tanwinpb.bean;

/**
 * Reply to signing a contract: the url of the signed contract page.
 */
public class SignContractBean {

    /**
     * Null until set; nothing here checks that it forms a URL.
     */
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
