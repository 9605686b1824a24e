/*
 * Holds the seven string values of one WeChat Pay order. Each setter stores its argument unchanged
 * and each getter returns it with no parsing, so a field left unset reads back as null.
 */
package com.selrotix.tanwinpb.bean;

/**
 * WeChat Pay parameters for one order, as the server signs them for the client.
 */
public class WechatPayInfoBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String pkg;
    private String nonceStr;
    /**
     * Held as text rather than a number, so it is passed on exactly as received, with no parsing
     * or time conversion here.
     */
    private String timeStamp;
    /**
     * Never computed or checked in this class; it is only carried alongside the other six values.
     */
    private String paySign;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPkg() {
        return pkg;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
