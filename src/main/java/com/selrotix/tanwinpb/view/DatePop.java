/*
 * Shows a bottom popup with wheel pickers for year, month, day and, unless the type is "2", hour
 * and minute, then reports the chosen labels as one concatenated string. The constructor fills
 * five label lists once. Each show() call builds a new PopupWindow and binds those lists to
 * LoopView wheels. While the popup is open bgView is shown as a dimmed backdrop, and the dismiss
 * listener hides it again. The days list is shared state: the month wheel rewrites it in place, so
 * its length carries over to later show() calls.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DatePop {
    private Context context;
    /**
     * Replaced by a new window on each show() call; the click handlers dismiss whatever window
     * this field holds when they run.
     */
    public PopupWindow popupWindow;
    private OnDatePopClickListener onDatePopClickListener;
    private View bgView;
    /**
     * Label lists indexed by wheel position; the sure handler maps each wheel's selected index
     * back to a label here, so each list and its wheel must hold the same entries.
     */
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    public interface OnDatePopClickListener {
        /**
         * Receives the concatenated labels plus the pos and isStart values that were passed to
         * show(), unchanged.
         */
        void onSelectDate(String date, int pos, boolean isStart);
    }
    public DatePop(View bgView, Context context, OnDatePopClickListener onDatePopClickListener) {
        this.bgView = bgView;
        this.context = context;
        this.onDatePopClickListener = onDatePopClickListener;
        for (int i=0; i<30; i++) {
            // Index 0 is the current year from DateUtil, so the wheel covers that year and the 29
            // after it.
            years.add((DateUtil.getYear() + i) + "年");
        }
        for (int i=1; i<13; i++) {
            months.add(i + "月");
        }
        for (int i=1; i<32; i++) {
            days.add(i + "日");
        }
        // Values run 0..23 and 0..59, so midnight and minute zero can be picked.
        for (int i=0; i<24; i++) {
            hours.add(i + "时");
        }
        for (int i=0; i<60; i++) {
            minutes.add(i + "分");
        }
    }
    /**
     * type "1" reports date and time. Any other value reports only the date, and only "2" also
     * hides the hour and minute wheels.
     */
    public void show(final String type, final int pos, final boolean isStart) {
        bgView.setVisibility(View.VISIBLE);
        // 0.3*255 is 76.5, which the cast truncates to alpha 76.
        bgView.getBackground().setAlpha((int) (0.3*255));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_date, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView sureTv = (TextView) contentView.findViewById(R.id.pop_date_sure_tv);
        TextView cancleTv = (TextView) contentView.findViewById(R.id.pop_date_cancle_tv);
        final LoopView yearLp = (LoopView) contentView.findViewById(R.id.pop_date_year_lp);
        final LoopView monthLp = (LoopView) contentView.findViewById(R.id.pop_date_month_lp);
        final LoopView dayLp = (LoopView) contentView.findViewById(R.id.pop_date_day_lp);
        final LoopView hourLp = (LoopView) contentView.findViewById(R.id.pop_date_hour_lp);
        final LoopView mintueLp = (LoopView) contentView.findViewById(R.id.pop_date_mintue_lp);
        View v = contentView.findViewById(R.id.bg_chick_v);

        yearLp.setTextSize(14);
        monthLp.setTextSize(14);
        dayLp.setTextSize(14);
        hourLp.setTextSize(14);
        mintueLp.setTextSize(14);

        yearLp.setItems(years);
        monthLp.setItems(months);
        dayLp.setItems(days);
        hourLp.setItems(hours);
        mintueLp.setItems(minutes);
        // Only the year wheel gets a start position, and index 0 is the current year.
        yearLp.setInitPosition(0);
        if (type.equals("2")) {
            hourLp.setVisibility(View.GONE);
            mintueLp.setVisibility(View.GONE);
        }

        // LoopView indexes are 0-based, so index 0 asks getMonthOfDays for month 1. Until this
        // fires, the day wheel shows whatever the days list held when show() ran.
        monthLp.setListener(index -> dayLp.setItems(getMonthOfDays(index + 1)));
        sureTv.setOnClickListener(view -> {
            if (type.equals("1")){
                // With every wheel at index 0 this yields the current year's label followed by
                // 1月1日0时0分.
                onDatePopClickListener.onSelectDate(years.get(yearLp.getSelectedItem()) + months.get(monthLp.getSelectedItem()) + days.get(dayLp.getSelectedItem()) + hours.get(hourLp.getSelectedItem()) + minutes.get(mintueLp.getSelectedItem()), pos, isStart);
            }else {
                onDatePopClickListener.onSelectDate(years.get(yearLp.getSelectedItem()) + months.get(monthLp.getSelectedItem()) + days.get(dayLp.getSelectedItem()), pos, isStart);
            }
            popupWindow.dismiss();
        });
        cancleTv.setOnClickListener(view -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> {
            bgView.setVisibility(View.GONE);
        });
        v.setOnClickListener(v1 -> popupWindow.dismiss());
        // A background drawable together with the focusable and outside-touchable flags lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Gravity.BOTTOM with zero offsets places the full-width popup against the bottom edge.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears and refills the shared days list with 1 through DateUtil.getDay(month) and returns
     * that same list. The day wheel and the sure handler therefore read identical entries.
     */
    private List<String> getMonthOfDays(int month) {
        days.clear();
        for (int i=1; i<DateUtil.getDay(month) + 1; i++) {
            days.add(i + "日");
        }
        return days;
    }
}
