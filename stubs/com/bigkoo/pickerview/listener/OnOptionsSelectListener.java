/* Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): gets the three wheel indexes an OptionsPickerView's user confirmed. Not the real library. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes of the unused levels are 0; v is the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
