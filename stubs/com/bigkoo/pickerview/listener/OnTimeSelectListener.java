/* Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): gets the Date a TimePickerView's user confirmed. Not the real library. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
