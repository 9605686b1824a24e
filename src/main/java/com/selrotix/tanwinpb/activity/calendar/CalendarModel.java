package com.selrotix.tanwinpb.activity.calendar;

/**
 * A day of the schedule that has entries, as the calendar marks it: the date (yyyy-MM-dd) and
 * whether it has already passed.
 */
public class CalendarModel {

    private String date;
    /**
     * True once the day has passed; the calendar then draws its dot grey instead of blue.
     */
    private boolean expired;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
