/*
 * Holds one staff member's details as plain String fields with setters and getters; nothing is
 * parsed or checked.
 */
package com.selrotix.tanwinpb.bean;

/**
 * One staff member's details; roleIds is a comma separated list of role ids.
 */
public class PersonDetails {

    private String userName;
    private String userPhone;
    private String contactPhone;
    /**
     * profitPrice stays text; any arithmetic on it needs parsing first, and that parsing fails on
     * values that are not numbers.
     */
    private String profitPrice;
    private String memo;
    private String headUrl;
    /**
     * Kept as one String, so a caller that wants single ids must split it on commas; for example,
     * "3,7" gives "3" and "7", and spaces may need trimming.
     */
    private String roleIds;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setProfitPrice(String profitPrice) {
        this.profitPrice = profitPrice;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProfitPrice() {
        return profitPrice;
    }

    public String getMemo() {
        return memo;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRoleIds() {
        return roleIds;
    }
}
