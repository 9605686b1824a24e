/*
 * Carries the mine page summary as plain fields with setters and getters; nothing is derived or
 * checked, so the page decides how each value is shown.
 */
package com.selrotix.tanwinpb.bean;

/**
 * Mine page summary: name, phone, avatar, qualification text and role, upgrade, agent flags.
 */
public class MyEarningsBean {

    private String name;
    private String phone;
    /**
     * headUrl is held as a String, with no check that it is a link.
     */
    private String headUrl;
    private String quali;
    /**
     * The three flags are primitive booleans, so any flag never set reads as false. Their getters
     * use the is prefix: isRoleFlag, isPromoteFlag and isAgent.
     */
    private boolean roleFlag;
    private boolean promoteFlag;
    private boolean agent;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setQuali(String quali) {
        this.quali = quali;
    }

    public void setRoleFlag(boolean roleFlag) {
        this.roleFlag = roleFlag;
    }

    public void setPromoteFlag(boolean promoteFlag) {
        this.promoteFlag = promoteFlag;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getQuali() {
        return quali;
    }

    public boolean isRoleFlag() {
        return roleFlag;
    }

    public boolean isPromoteFlag() {
        return promoteFlag;
    }

    public boolean isAgent() {
        return agent;
    }
}
