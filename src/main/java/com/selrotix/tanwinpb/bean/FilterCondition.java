/*
 * Holds six filter values, all Strings and null until set; toString renders every field on one
 * line.
 */
package com.selrotix.tanwinpb.bean;

public class FilterCondition {
    private String agentUserId;  //渠道商id
    private String salesmanId;  //业务员id
    private String areaId;  //区县id
    /**
     * The joined string is stored as given; nothing here splits it or removes duplicates.
     */
    private String statusList;  //进度状态，多个以逗号分隔
    /**
     * Dates are kept as text with no parsing, so nothing here checks their format or that
     * startDate comes before endDate.
     */
    private String startDate;  //开始日期
    private String endDate;  //结束日期

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getStatusList() {
        return statusList;
    }

    public void setStatusList(String statusList) {
        this.statusList = statusList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Each field is wrapped in single quotes, and a null field prints as the word null: an unset
     * areaId gives areaId='null', which looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "FilterCondition{" +
                "agentUserId='" + agentUserId + '\'' +
                ", salesmanId='" + salesmanId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", statusList='" + statusList + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
