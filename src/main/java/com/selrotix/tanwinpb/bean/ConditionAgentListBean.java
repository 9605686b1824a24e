/*
 * One row type serves both agents and salesmen. A row fills one pair of fields, agentUserId with
 * agentCompanyName or userId with userName. The other pair keeps its Java default, 0 or null.
 * check is the only field with a setter and marks the chosen filter row.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Agents or salesmen offered as project list filters.
 */
public class ConditionAgentListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An agent (agentUserId, agentCompanyName) or a salesman (userId, userName) row.
     */
    public static class ListBean {

        /**
         * 0 is also the value when this id is absent, so a 0 here does not prove a real id.
         */
        private int agentUserId;
        private String agentCompanyName;
        private int userId;
        private String userName;
        private boolean check;

        /**
         * Marks or clears this row as a selected filter.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getAgentUserId() {
            return agentUserId;
        }

        public String getAgentCompanyName() {
            return agentCompanyName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
