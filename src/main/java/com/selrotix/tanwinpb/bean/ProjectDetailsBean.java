/*
 * Holds what the project detail page shows: ids and dates, four name and phone pairs (owner,
 * agentUser, enter, contactUser), document links, batch and bevel text, and three lists for action
 * button codes, status tags and reasons. Every setter and getter stores and returns its value
 * unchanged, and no value is derived or validated.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Project detail page data: owner, contacts, status tags, reasons and the action button codes.
 */
public class ProjectDetailsBean {

    /**
     * Two separate int ids; each reads 0 when never set, and the class keeps no link between
     * projectId and taskProjectId.
     */
    private int projectId;
    private int taskProjectId;
    /**
     * projectNo is a String beside the int projectId, so it can hold letters and leading zeros
     * that the int id cannot.
     */
    private String projectNo;
    /**
     * projectDate is kept as the text received, with no date parsing.
     */
    private String projectDate;
    private String ownerName;
    private String ownerPhone;
    private String address;
    private String agentUserName;
    private String agentUserPhone;
    private String enterName;
    private String enterPhone;
    private String contactUserName;
    private String contactUserPhone;
    private String contractUrl;
    private String designFileUrl;
    private String goodsBatchNo;
    /**
     * bevel is held as a String, and no unit or format is assumed here.
     */
    private String bevel;
    /**
     * A list of boxed Integers, so an element may be null, and unboxing a null element into an int
     * throws NullPointerException. Compare elements with equals rather than ==, because ==
     * compares references.
     */
    private List<Integer> buttons;
    private List<StatusListBean> statusList;
    /**
     * Reasons are kept separate from the status tags; each pairs an int reasonType with info text.
     */
    private List<ReasonListBean> reasonList;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setTaskProjectId(int taskProjectId) {
        this.taskProjectId = taskProjectId;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public void setProjectDate(String projectDate) {
        this.projectDate = projectDate;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public void setAgentUserPhone(String agentUserPhone) {
        this.agentUserPhone = agentUserPhone;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public void setEnterPhone(String enterPhone) {
        this.enterPhone = enterPhone;
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setDesignFileUrl(String designFileUrl) {
        this.designFileUrl = designFileUrl;
    }

    public void setGoodsBatchNo(String goodsBatchNo) {
        this.goodsBatchNo = goodsBatchNo;
    }

    public void setBevel(String bevel) {
        this.bevel = bevel;
    }

    /**
     * Setters store the given reference as is, so a later change to a list passed in also shows
     * through this bean.
     */
    public void setButtons(List<Integer> buttons) {
        this.buttons = buttons;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    public void setReasonList(List<ReasonListBean> reasonList) {
        this.reasonList = reasonList;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getTaskProjectId() {
        return taskProjectId;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public String getProjectDate() {
        return projectDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public String getAgentUserPhone() {
        return agentUserPhone;
    }

    public String getEnterName() {
        return enterName;
    }

    public String getEnterPhone() {
        return enterPhone;
    }

    public String getContactUserName() {
        return contactUserName;
    }

    public String getContactUserPhone() {
        return contactUserPhone;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getDesignFileUrl() {
        return designFileUrl;
    }

    public String getGoodsBatchNo() {
        return goodsBatchNo;
    }

    public String getBevel() {
        return bevel;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean; it returns null when never set.
     */
    public List<Integer> getButtons() {
        return buttons;
    }

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public List<ReasonListBean> getReasonList() {
        return reasonList;
    }

    /**
     * A status tag; colorType 1 to 6 picks its background.
     */
    public static class StatusListBean {

        /**
         * A primitive int, so a tag whose colour code was never set reads 0, which lies outside
         * the 1 to 6 that pick a background.
         */
        private int colorType;
        private String info;

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getColorType() {
            return colorType;
        }

        public String getInfo() {
            return info;
        }
    }

    public static class ReasonListBean {

        /**
         * reasonType is a primitive int that reads 0 when never set; this class gives no meaning
         * to any of its values.
         */
        private int reasonType;
        private String info;

        public void setReasonType(int reasonType) {
            this.reasonType = reasonType;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getReasonType() {
            return reasonType;
        }

        public String getInfo() {
            return info;
        }
    }
}
