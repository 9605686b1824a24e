/*
 * Holds house and power statistics at three time scales, today, month and total, all as text, plus
 * a list of per-member entries that each carry a name and that member's own house and power
 * totals. Nothing sums the member entries into the outer totals; each figure and each entry is set
 * independently.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

public class UserStatsBean {

    /**
     * Every figure is a String, so comparing or adding them needs parsing, and an unset figure is
     * null rather than zero.
     */
    private String monthHouse;
    private String monthPower;
    private String todayHouse;
    private String todayPower;
    private String totalHouse;
    private String totalPower;
    /**
     * Null until set, and returned as the same list instance the setter received.
     */
    private List<MemListEntity> memList;

    public void setMonthHouse(String monthHouse) {
        this.monthHouse = monthHouse;
    }

    public void setMonthPower(String monthPower) {
        this.monthPower = monthPower;
    }

    public void setTodayHouse(String todayHouse) {
        this.todayHouse = todayHouse;
    }

    public void setTodayPower(String todayPower) {
        this.todayPower = todayPower;
    }

    public void setTotalHouse(String totalHouse) {
        this.totalHouse = totalHouse;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }

    public void setMemList(List<MemListEntity> memList) {
        this.memList = memList;
    }

    public String getMonthHouse() {
        return monthHouse;
    }

    public String getMonthPower() {
        return monthPower;
    }

    public String getTodayHouse() {
        return todayHouse;
    }

    public String getTodayPower() {
        return todayPower;
    }

    public String getTotalHouse() {
        return totalHouse;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public List<MemListEntity> getMemList() {
        return memList;
    }

    /**
     * Its totalHouse and totalPower share names with the outer fields but are separate values for
     * one member.
     */
    public static class MemListEntity {
        private String memName;
        private String totalHouse;
        private String totalPower;

        public void setMemName(String memName) {
            this.memName = memName;
        }

        public void setTotalHouse(String totalHouse) {
            this.totalHouse = totalHouse;
        }

        public void setTotalPower(String totalPower) {
            this.totalPower = totalPower;
        }

        public String getMemName() {
            return memName;
        }

        public String getTotalHouse() {
            return totalHouse;
        }

        public String getTotalPower() {
            return totalPower;
        }
    }
}
