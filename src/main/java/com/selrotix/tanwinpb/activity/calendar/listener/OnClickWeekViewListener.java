/*
 * Callback contract whose single method receives the LocalDate of a current-week click.
 */
package com.selrotix.tanwinpb.activity.calendar.listener;

import org.joda.time.LocalDate;

/**
  * 周视图点击监听
 */

public interface OnClickWeekViewListener {
    void onClickCurrentWeek(LocalDate localDate);
}
