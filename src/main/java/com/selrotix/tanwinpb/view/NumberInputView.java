package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Input for a six-digit SMS code: digits only, at most six, and it tells its listener how many
 * digits are entered after every change.
 */
public class NumberInputView extends EditText {

    private TextChange textChange;

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML. The length filter also cuts pasted text at
        // six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setGravity(Gravity.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChange != null) {
                    // The listener gets the count, not the digits. For example, after typing 1, 2,
                    // 3 it hears 3. It also fires for setText.
                    textChange.onChange(s.length());
                }
            }
        });
    }

    public void setTextChange(TextChange textChange) {
        this.textChange = textChange;
    }

    /**
     * @return the digits entered so far
     */
    public String getCurrentNumber() {
        return getText().toString();
    }

    public interface TextChange {
        void onChange(int current);
    }
}
