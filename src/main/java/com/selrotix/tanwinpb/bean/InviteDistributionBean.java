/*
 * A mutable holder for the invite-distribution page; each field has a public setter and getter
 * that store and return it unchanged, with no checks.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Invite-distribution page: share url, partner count and the scrolling invite lines.
 */
public class InviteDistributionBean {

    private String distributionShareUrl;
    /**
     * A primitive int, so a count that was never set reads 0, while the String fields and the list
     * stay null.
     */
    private int distributorCount;
    /**
     * The list getter returns the stored list itself, so changes made through it alter this bean.
     */
    private List<String> list;
    private String title;
    private String img;
    private String desc;

    public void setDistributionShareUrl(String distributionShareUrl) {
        this.distributionShareUrl = distributionShareUrl;
    }

    public void setDistributorCount(int distributorCount) {
        this.distributorCount = distributorCount;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDistributionShareUrl() {
        return distributionShareUrl;
    }

    public int getDistributorCount() {
        return distributorCount;
    }

    public List<String> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }
}
