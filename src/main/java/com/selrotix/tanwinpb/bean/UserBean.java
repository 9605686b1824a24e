/*
 * Plain holder for the seven strings of a signed-in user. Each setter stores its argument
 * unchanged and each getter hands it back, with no checks or defaults, so a field stays null until
 * its setter runs.
 */
package com.selrotix.tanwinpb.bean;

/**
 * The signed-in user as the login calls answer it: token, phone, name, role sign, default
 * channels and share link.
 */
public class UserBean {

    private String t;
    private String phone;
    private String name;
    /**
     * Kept as raw text. Nothing here maps it to a fixed set of roles, so any comparison is left to
     * the caller.
     */
    private String roleSign;
    private String partnerName;
    private String buildChannelName;
    /**
     * Stored exactly as given, with no check that it is a well-formed url.
     */
    private String shareUrl;

    public void setT(String t) {
        this.t = t;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoleSign(String roleSign) {
        this.roleSign = roleSign;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setBuildChannelName(String buildChannelName) {
        this.buildChannelName = buildChannelName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getT() {
        return t;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getRoleSign() {
        return roleSign;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getBuildChannelName() {
        return buildChannelName;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
