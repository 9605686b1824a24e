package com.selrotix.tanwinpb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the appointment screens, as the Chinese text they show: "2024年03月05日" for a whole
 * day and "2024年03月05日 14:30" for a time of day.
 */
public class DateUtil {

    private static final String DAY = "yyyy年MM月dd日";
    private static final String DAY_TIME = "yyyy年MM月dd日 HH:mm";

    /**
     * 当前日期，例如 2024年03月05日
     */
    public static String getNow() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /**
     * 当前日期和时间，例如 2024年03月05日 14:30
     */
    public static String getNow2() {
        return new SimpleDateFormat(DAY_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Days in the given month (1 to 12) of the current year, so February follows leap years.
     */
    public static int getDay(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month is 1-based while Calendar's months start at 0. For example, 2 gives 29 in 2024 and
        // 28 in 2023.
        calendar.set(getYear(), month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whether the end is not before the start. Whole days compare by date, other slots by date and
     * time; padded or unpadded numbers and surrounding spaces are both read. Text that is not a
     * date of that kind counts as not in order.
     */
    public static boolean isDateCompare(boolean allDay, String startDate, String overDate) {
        // Single M and d also read two-digit values, so both "2024年03月05日" and "2024年3月5日" parse.
        SimpleDateFormat format = new SimpleDateFormat(allDay ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm", Locale.CHINA);
        try {
            Date start = format.parse(startDate.trim());
            Date over = format.parse(overDate.trim());
            // Equal times count as in order.
            return !over.before(start);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
