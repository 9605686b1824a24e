/*
 * Holds one row's flags and texts, filled either through the constructor or through setters.
 * Nothing here enforces that title rows leave the slot fields empty, or that isGood is "1" or "2".
 */
package com.selrotix.tanwinpb.mimpl;

/**
 * One row of the appointment-time list: either a section title (receiving or construction) or a
 * time slot of kind isGood ("1" receiving, "2" construction) with its start and end dates.
 */
public class TimeOfAppointmentBean {

    private boolean isTitle;
    private boolean isConstruction;
    private String title;
    private boolean allDay;
    /**
     * This is a String, not a number. Compare it with "1".equals(getIsGood()), which also gives
     * false when it is null.
     */
    private String isGood;
    private String startDate;
    /**
     * Both dates are kept as text and never parsed or compared, so an overDate earlier than
     * startDate passes through unchanged.
     */
    private String overDate;

    public TimeOfAppointmentBean() {
    }

    /**
     * isTitle and isConstruction are adjacent booleans, and allDay comes right after title, so
     * swapped arguments still compile. Keep the order exactly as the fields are declared.
     */
    public TimeOfAppointmentBean(boolean isTitle, boolean isConstruction, String title, boolean allDay,
                                 String isGood, String startDate, String overDate) {
        this.isTitle = isTitle;
        this.isConstruction = isConstruction;
        this.title = title;
        this.allDay = allDay;
        this.isGood = isGood;
        this.startDate = startDate;
        this.overDate = overDate;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public void setIsConstruction(boolean isConstruction) {
        this.isConstruction = isConstruction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setIsGood(String isGood) {
        this.isGood = isGood;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isConstruction() {
        return isConstruction;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public String getIsGood() {
        return isGood;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getOverDate() {
        return overDate;
    }
}
