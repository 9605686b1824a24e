/* Stand-in for Android-PickerView (com.bigkoo.pickerview.builder): collects an options picker's settings and builds the OptionsPickerView. Not the real library. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final OptionsPickerView view;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        view = new OptionsPickerView(context, listener);
    }

    public OptionsPickerBuilder setTitleText(String text) {
        view.setTitleText(text);
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        view.setDividerColor(color);
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        view.setTextColorCenter(color);
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        view.setContentTextSize(size);
        return this;
    }

    /** Initial selection; clamped to the data given to setPicker. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        view.setSelectOptions(option1, option2, option3);
        return this;
    }

    public OptionsPickerView build() {
        return view;
    }
}
