/*
 * Callback contract whose single method receives a LocalDate when the month view changes.
 */
package com.selrotix.tanwinpb.activity.calendar.listener;

import org.joda.time.LocalDate;

/**
 * 月视图改变监听
 */
public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(LocalDate date);
    }
