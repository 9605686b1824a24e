package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Which project list filters are offered (codes 10 to 50) and the selectable statuses.
 */
public class ConditionListBean {

    /**
     * These are boxed Integers. Codes 10 to 50 fall in the cached range, so == happens to match,
     * but values above 127 need equals or intValue.
     */
    private List<Integer> conditionList;
    private List<ConditionStatusListBean> conditionStatusList;

    public List<Integer> getConditionList() {
        return conditionList;
    }

    public List<ConditionStatusListBean> getConditionStatusList() {
        return conditionStatusList;
    }

    /**
     * One project status the list can be filtered by.
     */
    public static class ConditionStatusListBean {

        private int projectStatus;
        private String info;
        private boolean check;

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public String getInfo() {
            return info;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
