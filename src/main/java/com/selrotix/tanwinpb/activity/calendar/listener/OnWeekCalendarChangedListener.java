/*
 * Callback contract whose single method receives a LocalDate when the week view changes.
 */
package com.selrotix.tanwinpb.activity.calendar.listener;

import org.joda.time.LocalDate;

/**
  * 周视图改变监听
 */

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(LocalDate date);
}
