/*
 * Callback contract whose single method receives a Joda-Time LocalDate for a calendar change.
 */
package com.selrotix.tanwinpb.activity.calendar.listener;

import org.joda.time.LocalDate;

/**
  * 日历改变监听
 */

public interface OnCalendarChangedListener {
    void onCalendarChanged(LocalDate date);
}
