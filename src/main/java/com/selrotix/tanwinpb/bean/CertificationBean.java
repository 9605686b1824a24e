package com.selrotix.tanwinpb.bean;

/**
 * The user's real-name verification; status "已认证" means verified.
 */
public class CertificationBean {

    /**
     * status is text, not a flag. Compare it with equals, since == on strings compares references.
     */
    private String status;
    private String name;
    private String idNo;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }
}
