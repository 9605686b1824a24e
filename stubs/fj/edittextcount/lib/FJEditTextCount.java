/* Stand-in for FJEditTextCount (fj.edittextcount.lib): a multi-line edit text with a live "typed/max" character count under it. Not the real library. */
package fj.edittextcount.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Takes android:hint and android:maxLength (default 100) from its layout attributes; typing past
 * the limit is refused and the count updates on every change.
 */
public class FJEditTextCount extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength};

    private final EditText editText;
    private final TextView countView;
    private final int maxLength;

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        maxLength = a.getInt(1, 100);
        a.recycle();

        int pad = dp(8);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setPadding(pad, pad, pad, pad);
        editText.setBackgroundColor(0x00000000);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(0xFF999999);
        countView.setPadding(pad, 0, pad, pad);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        showCount();
    }

    /** The text typed so far. */
    public String getText() {
        return editText.getText().toString();
    }

    private void showCount() {
        countView.setText(editText.length() + "/" + maxLength);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
