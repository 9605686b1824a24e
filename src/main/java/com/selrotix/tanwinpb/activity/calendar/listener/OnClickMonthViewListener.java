/*
 * Callback contract with three methods, each given a LocalDate, for last-month, current-month and
 * next-month clicks.
 */
package com.selrotix.tanwinpb.activity.calendar.listener;

import org.joda.time.LocalDate;

/**
  * 月视图点击监听
 */

public interface OnClickMonthViewListener {
    void onClickLastMonth(LocalDate localDate);
    void onClickCurrentMonth(LocalDate localDate);
    void onClickNextMonth(LocalDate localDate);
}
