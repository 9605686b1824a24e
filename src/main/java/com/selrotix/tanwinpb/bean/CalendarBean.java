package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * The days of the schedule that have entries.
 */
public class CalendarBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A day (yyyy-MM-dd) that has entries.
     */
    public static class ListBean {

        /**
         * The date is yyyy-MM-dd text, so plain string comparison gives date order.
         */
        private String date;
        private boolean expired;

        public String getDate() {
            return date;
        }

        public boolean isExpired() {
            return expired;
        }
    }
}
