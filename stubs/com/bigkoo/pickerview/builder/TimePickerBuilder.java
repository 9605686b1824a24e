/* Stand-in for Android-PickerView (com.bigkoo.pickerview.builder): collects a time picker's settings and builds the TimePickerView. Not the real library. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final TimePickerView view;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        view = new TimePickerView(context, listener);
    }

    /** Year, month, day, hour, minute, second: which get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        view.setType(type);
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        view.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        view.setDividerColor(color);
        return this;
    }

    /** In sp. */
    public TimePickerBuilder setContentTextSize(int size) {
        view.setContentTextSize(size);
        return this;
    }

    /** Colour of the mask behind the picker. */
    public TimePickerBuilder setBackgroundId(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        view.setOutSideCancelable(cancelable);
        return this;
    }

    /** In sp. */
    public TimePickerBuilder setTitleSize(int size) {
        view.setTitleSize(size);
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        view.setTitleText(text);
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        view.setCyclic(cyclic);
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        view.setCenterLabel(centerLabel);
        return this;
    }

    public TimePickerView build() {
        return view;
    }
}
