package com.selrotix.tanwinpb.activity.calendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.tanwinpb.activity.calendar.CalendarModel;
import com.selrotix.tanwinpb.activity.calendar.listener.OnCalendarChangedListener;
import com.selrotix.tanwinpb.activity.calendar.listener.OnClickMonthViewListener;
import com.selrotix.tanwinpb.activity.calendar.listener.OnClickWeekViewListener;
import com.selrotix.tanwinpb.activity.calendar.listener.OnMonthCalendarChangedListener;
import com.selrotix.tanwinpb.activity.calendar.listener.OnWeekCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历：a month view that folds into a week view. Weeks start on Sunday. Tapping a day selects it
 * (a grey day of the last or next month turns to that month); swiping left or right turns the
 * month or the week, swiping up folds the month into the selected day's week and swiping down
 * opens it again. Days given by setPoint carry a dot, grey once they have passed. Every change of
 * the selected day goes to the OnCalendarChangedListener.
 */
public class Calendar extends LinearLayout implements OnClickMonthViewListener, OnClickWeekViewListener,
        OnMonthCalendarChangedListener, OnWeekCalendarChangedListener {

    private static final int BLUE = Color.parseColor("#3164FF");
    private static final int TEXT = Color.parseColor("#333333");
    private static final int GREY = Color.parseColor("#A1A9B9");
    private static final int LIGHT = Color.parseColor("#D5D9E0");
    /**
     * Sunday comes first, matching weekStart and the column order of both views.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView monthView;
    private final WeekView weekView;
    private final int touchSlop;
    /**
     * The selected day. The month view always shows its month and the week view its week.
     */
    private LocalDate selectedDate = new LocalDate();
    /**
     * Days with entries (yyyy-MM-dd) and whether each has passed.
     */
    private final Map<String, Boolean> points = new HashMap<>();
    private OnCalendarChangedListener onCalendarChangedListener;
    private boolean isWeek;
    private float downX;
    private float downY;

    public Calendar(Context context) {
        this(context, null);
    }

    public Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Moves shorter than this count as taps, not swipes.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextColor(GREY);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            weekBar.addView(tv, new LayoutParams(0, dp(32), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = new MonthView(context, this);
        weekView = new WeekView(context, this);
        weekView.setVisibility(GONE);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Both views are filled now, so either one is ready when the calendar folds or opens.
        monthView.refresh();
        weekView.refresh();
    }

    /**
     * The listener hears the selected day at once, then on every change.
     */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        if (listener != null) {
            // Called at once, so the listener starts from the current selection without waiting
            // for a tap.
            listener.onCalendarChanged(selectedDate);
        }
    }

    /**
     * Marks these days with a dot, replacing the days marked before.
     */
    public void setPoint(List<CalendarModel> list) {
        // Cleared first, so a null or empty list removes every dot.
        points.clear();
        if (list != null) {
            for (CalendarModel model : list) {
                // Entries without a date are skipped; for a repeated date the last entry's state
                // wins.
                if (model.getDate() != null) {
                    // Keys must be yyyy-MM-dd, zero-padded, as bindDay looks them up; any other
                    // form draws no dot.
                    points.put(model.getDate(), model.isExpired());
                }
            }
        }
        monthView.refresh();
        weekView.refresh();
    }

    @Override
    public void onClickLastMonth(LocalDate localDate) {
        // All three taps select the day; redrawing the month from it turns the view when the day
        // was grey.
        selectInMonth(localDate);
    }

    @Override
    public void onClickCurrentMonth(LocalDate localDate) {
        selectInMonth(localDate);
    }

    @Override
    public void onClickNextMonth(LocalDate localDate) {
        selectInMonth(localDate);
    }

    @Override
    public void onClickCurrentWeek(LocalDate localDate) {
        selectInWeek(localDate);
    }

    /**
     * The month view moved: the week view follows it.
     */
    @Override
    public void onMonthCalendarChanged(LocalDate date) {
        // selectInMonth has already redrawn the month view, so only the week view needs to follow
        // here.
        weekView.refresh();
        notifyChanged();
    }

    /**
     * The week view moved: the month view follows it.
     */
    @Override
    public void onWeekCalendarChanged(LocalDate date) {
        monthView.refresh();
        notifyChanged();
    }

    private void selectInMonth(LocalDate date) {
        selectedDate = date;
        monthView.refresh();
        // Goes through onMonthCalendarChanged so the week view redraws and the listener hears the
        // new day.
        onMonthCalendarChanged(date);
    }

    private void selectInWeek(LocalDate date) {
        selectedDate = date;
        weekView.refresh();
        onWeekCalendarChanged(date);
    }

    private void notifyChanged() {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChanged(selectedDate);
        }
    }

    /**
     * 翻页：1 is the next month or week, -1 the previous one. A month turn keeps the day of the
     * month where the new month has it, else takes its last day.
     */
    private void turn(int step) {
        if (isWeek) {
            // plusWeeks keeps the weekday, so the same column stays selected.
            selectInWeek(selectedDate.plusWeeks(step));
        } else {
            // Joda clamps the day: January 31 plus one month is February 28, or 29 in a leap year.
            selectInMonth(selectedDate.plusMonths(step));
        }
    }

    /**
     * 折叠：true shows the selected day's week only, false the whole month.
     */
    private void setWeek(boolean week) {
        // Only visibility changes; both views stay filled from selectedDate, so the week shown is
        // always the selected day's.
        isWeek = week;
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
    }

    /**
     * Taps go on to the days; a drag past the touch slop is taken here as a swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The start is recorded here because a child that takes the DOWN keeps it from
                // onTouchEvent.
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a move passes the slop in either direction the gesture comes here, and the
                // day under the finger gets no click.
                return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seen here when no child took the DOWN, for example a touch on the week bar.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // Mostly sideways beats mostly vertical, and a left swipe (dx < 0) goes forward. With
            // a slop of 24, dx -80 and dy 20 turn to the next month or week.
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop) {
                turn(dx < 0 ? 1 : -1);
            } else if (Math.abs(dy) > touchSlop) {
                // Up (dy < 0) folds into the week and down opens the month; repeating a fold sets
                // the same state again.
                setWeek(dy < 0);
            }
        }
        // Always true, so the rest of the gesture, up to ACTION_UP, keeps coming here.
        return true;
    }

    /**
     * Shows one day in a cell: grey when it lies outside the month shown, blue when it is today,
     * white on blue when selected, with a dot under it when it has entries.
     */
    private void bindDay(TextView cell, LocalDate date, boolean otherMonth) {
        // The click handlers read the cell's date back from this tag.
        cell.setTag(date);
        cell.setText(String.valueOf(date.getDayOfMonth()));
        boolean selected = date.equals(selectedDate);
        if (selected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(BLUE);
            bg.setCornerRadius(dp(6));
            cell.setBackground(bg);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            // Days of another month stay light grey even when one is today.
            cell.setTextColor(otherMonth ? LIGHT : date.equals(new LocalDate()) ? BLUE : TEXT);
        }
        // Looked up by the same yyyy-MM-dd key that setPoint stores.
        Boolean expired = points.get(date.toString("yyyy-MM-dd"));
        GradientDrawable dot = null;
        if (expired != null) {
            dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // White on the selected blue; otherwise grey once the day has passed and blue while it
            // is still to come.
            dot.setColor(selected ? Color.WHITE : expired ? GREY : BLUE);
            dot.setSize(dp(4), dp(4));
        }
        // Cells are bound again on every refresh; a null dot clears the one left from the day
        // shown before.
        cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
    }

    private TextView newCell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cell.setPadding(0, dp(4), 0, dp(4));
        cell.setCompoundDrawablePadding(dp(2));
        return cell;
    }

    private int dp(float value) {
        // The cast truncates: at density 1.5, dp(4) is 6 px, while dp(3) gives 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * First day (Sunday) of the week holding the date.
     */
    private static LocalDate weekStart(LocalDate date) {
        // Joda numbers Monday 1 to Sunday 7, so % 7 makes Sunday 0: a Wednesday (3) steps back
        // three days, and a Sunday stays put.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    /**
     * 月视图：six weeks from the Sunday on or before the first of the selected day's month.
     */
    private class MonthView extends LinearLayout implements View.OnClickListener {

        /**
         * Six rows of seven fit any month: a 31-day month that starts on a Saturday reaches the
         * sixth row.
         */
        private final TextView[] cells = new TextView[42];
        private final OnClickMonthViewListener listener;

        MonthView(Context context, OnClickMonthViewListener listener) {
            super(context);
            this.listener = listener;
            setOrientation(VERTICAL);
            for (int row = 0; row < 6; row++) {
                LinearLayout week = new LinearLayout(context);
                for (int col = 0; col < 7; col++) {
                    TextView cell = newCell();
                    cell.setOnClickListener(this);
                    cells[row * 7 + col] = cell;
                    week.addView(cell, new LayoutParams(0, dp(44), 1));
                }
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void refresh() {
            // Starts at the Sunday on or before the first, so up to six leading days belong to the
            // month before.
            LocalDate start = weekStart(selectedDate.withDayOfMonth(1));
            for (int i = 0; i < cells.length; i++) {
                LocalDate date = start.plusDays(i);
                // Comparing the month alone is enough, because 42 days never span the same month
                // of two years.
                bindDay(cells[i], date, date.getMonthOfYear() != selectedDate.getMonthOfYear());
            }
        }

        @Override
        public void onClick(View v) {
            LocalDate date = (LocalDate) v.getTag();
            LocalDate first = selectedDate.withDayOfMonth(1);
            // Days after the month's last day belong to the next month; in a 30-day month that is
            // from the 31st grid day after the first onward.
            if (date.isBefore(first)) {
                listener.onClickLastMonth(date);
            } else if (date.isAfter(first.plusMonths(1).minusDays(1))) {
                listener.onClickNextMonth(date);
            } else {
                listener.onClickCurrentMonth(date);
            }
        }
    }

    /**
     * 周视图：the Sunday-to-Saturday week of the selected day.
     */
    private class WeekView extends LinearLayout implements View.OnClickListener {

        private final TextView[] cells = new TextView[7];
        private final OnClickWeekViewListener listener;

        WeekView(Context context, OnClickWeekViewListener listener) {
            super(context);
            this.listener = listener;
            for (int col = 0; col < 7; col++) {
                TextView cell = newCell();
                cell.setOnClickListener(this);
                cells[col] = cell;
                addView(cell, new LayoutParams(0, dp(44), 1));
            }
        }

        void refresh() {
            LocalDate start = weekStart(selectedDate);
            for (int i = 0; i < cells.length; i++) {
                // Week cells are never greyed, even when the week reaches into another month.
                bindDay(cells[i], start.plusDays(i), false);
            }
        }

        @Override
        public void onClick(View v) {
            listener.onClickCurrentWeek((LocalDate) v.getTag());
        }
    }
}
