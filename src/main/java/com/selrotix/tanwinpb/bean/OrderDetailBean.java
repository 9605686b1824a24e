/*
 * Holds the details of one order as plain fields: owner contact and address, dates for each stage,
 * grid connection and arrival status, capacity values, settlement text and installer contacts.
 * Nested ReasonVO pairs a date with a reason and backs both acceptance lists, while BuilderList
 * pairs a name with a phone. Nothing is computed or validated: dates, capacities and the
 * settlement total are Strings stored as given, and the getters return the stored references
 * directly.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

public class OrderDetailBean {
    /**
     * No field is required; object fields start null and int fields start at 0.
     */
    private String projectNo;
    /**
     * date and checkDate are separate text values; nothing here orders or compares the stage
     * dates.
     */
    private String date;
    private String ownerName;
    private String ownerPhone;
    private String address;
    private String checkDate;
    private String ongridStatus;
    private String waitOngridInfo;
    private String ongridAcceptanceDate;//并网验收-并网通过日期
    private String preOngridAcceptanceDate;//并网验收-申请并网日期
    /**
     * Both acceptance lists hold ReasonVO entries and stay null until set, so an order with no
     * reasons reads null unless an empty list was passed in.
     */
    private List<ReasonVO> ongrildAcceptanceList;//并网验收-不合格原因列表
    private String preAdmissionDate;
    private String preGoodsArrivalTime;
    /**
     * arrivalStatus and arrivalStatusStr are held separately; nothing here derives the text from
     * the raw value, so the two can disagree.
     */
    private String arrivalStatusStr;
    private String meterPhaseLine;
    private List<ReasonVO> completeAcceptanceList;//完工验收-不合格原因列表
    private String statusStr;
    private String settleRecordStr;
    /**
     * An int stored as given; this class gives it no meaning and checks no range.
     */
    private int statusColor;
    private String enterName;//安装商家名称
    private String arrivalStatus;
    /**
     * Reads 0 until set, so an unset id cannot be told from an id of 0.
     */
    private int orderId;
    /**
     * A plain int count with no lower bound enforced; negative values are stored as given.
     */
    private int componentCount;//并网验收-组件投入数
    /**
     * capacity and preCapacity are both text, so comparing confirmed with estimated capacity
     * requires parsing them first.
     */
    private String capacity;//确认容量
    private String completeAcceptanceDate;//完工验收-验收日期
    /**
     * The total is text, so any currency or decimal format is kept exactly as supplied.
     */
    private String settleResult;//结算-合计
    private String preCapacity;//预估容量
    private List<BuilderList> builderList;//安装商家联系人列表

    public String getArrivalStatus() {
        return arrivalStatus;
    }

    public void setArrivalStatus(String arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public String getPreCapacity() {
        return preCapacity;
    }

    public void setPreCapacity(String preCapacity) {
        this.preCapacity = preCapacity;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCompleteAcceptanceDate() {
        return completeAcceptanceDate;
    }

    public void setCompleteAcceptanceDate(String completeAcceptanceDate) {
        this.completeAcceptanceDate = completeAcceptanceDate;
    }

    public String getSettleResult() {
        return settleResult;
    }

    public void setSettleResult(String settleResult) {
        this.settleResult = settleResult;
    }

    public String getSettleRecordStr() {
        return settleRecordStr;
    }

    public void setSettleRecordStr(String settleRecordStr) {
        this.settleRecordStr = settleRecordStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getWaitOngridInfo() {
        return waitOngridInfo;
    }

    public void setWaitOngridInfo(String waitOngridInfo) {
        this.waitOngridInfo = waitOngridInfo;
    }

    public String getOngridAcceptanceDate() {
        return ongridAcceptanceDate;
    }

    public void setOngridAcceptanceDate(String ongridAcceptanceDate) {
        this.ongridAcceptanceDate = ongridAcceptanceDate;
    }

    public String getPreOngridAcceptanceDate() {
        return preOngridAcceptanceDate;
    }

    public void setPreOngridAcceptanceDate(String preOngridAcceptanceDate) {
        this.preOngridAcceptanceDate = preOngridAcceptanceDate;
    }

    public List<ReasonVO> getOngrildAcceptanceList() {
        return ongrildAcceptanceList;
    }

    public void setOngrildAcceptanceList(List<ReasonVO> ongrildAcceptanceList) {
        this.ongrildAcceptanceList = ongrildAcceptanceList;
    }

    public String getOngridStatus() {
        return ongridStatus;
    }

    public void setOngridStatus(String ongridStatus) {
        this.ongridStatus = ongridStatus;
    }

    public String getPreAdmissionDate() {
        return preAdmissionDate;
    }

    public void setPreAdmissionDate(String preAdmissionDate) {
        this.preAdmissionDate = preAdmissionDate;
    }

    public String getPreGoodsArrivalTime() {
        return preGoodsArrivalTime;
    }

    public void setPreGoodsArrivalTime(String preGoodsArrivalTime) {
        this.preGoodsArrivalTime = preGoodsArrivalTime;
    }

    public String getMeterPhaseLine() {
        return meterPhaseLine;
    }

    public void setMeterPhaseLine(String meterPhaseLine) {
        this.meterPhaseLine = meterPhaseLine;
    }

    public String getArrivalStatusStr() {
        return arrivalStatusStr;
    }

    public void setArrivalStatusStr(String arrivalStatusStr) {
        this.arrivalStatusStr = arrivalStatusStr;
    }

    /**
     * One dated reason entry; date is text, and list order is whatever the setter received, with
     * no sorting by date here.
     */
    public static class ReasonVO {
        private String date;
        private String reason;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    public int getComponentCount() {
        return componentCount;
    }

    public void setComponentCount(int componentCount) {
        this.componentCount = componentCount;
    }

    public List<ReasonVO> getCompleteAcceptanceList() {
        return completeAcceptanceList;
    }

    public void setCompleteAcceptanceList(List<ReasonVO> completeAcceptanceList) {
        this.completeAcceptanceList = completeAcceptanceList;
    }

    /**
     * Returns the stored list itself, so adding a contact through it changes this bean.
     */
    public List<BuilderList> getBuilderList() {
        return builderList;
    }

    public void setBuilderList(List<BuilderList> builderList) {
        this.builderList = builderList;
    }

    /**
     * A single contact entry of name and phone, both text; the builderList field holds a list of
     * these.
     */
    public static class BuilderList {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The phone is stored as text with no format check, so leading zeros or a plus sign are
         * kept.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
