/*
 * The clear button lives in the right compound-drawable slot. init loads and sizes it, and
 * updateDeleteIcon puts it in that slot or takes it out after every text change and focus change,
 * keeping the other three slots as they are. onTouchEvent finds a tap on it by comparing the touch
 * x with the icon's left edge, and only while isDeleteIconShown sees this exact drawable in that
 * slot.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An input field with a clear button at its right end: the button shows while the field has focus
 * and text, and a tap on it empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable deleteIcon;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (deleteIcon != null) {
            // The icon is a square 1.2 times the text size, so 40 px text gives a 48 px icon;
            // setCompoundDrawables draws with the bounds set here.
            int size = (int) (getTextSize() * 1.2f);
            deleteIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // Sets the starting state for the text present at construction, since the watcher only
        // hears later changes.
        updateDeleteIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even when text remains.
        updateDeleteIcon();
    }

    /**
     * A touch released over the clear button empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the shown check, a tap at the right edge would clear the field while the icon is
        // hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && isDeleteIconShown()) {
            // Example: width 600, right padding 20 and icon 48 give iconLeft 532, so any x from
            // 532 on clears, padding included.
            int iconLeft = getWidth() - getPaddingRight() - deleteIcon.getBounds().width();
            if (event.getX() >= iconLeft) {
                // The watcher hears the empty text and hides the icon; returning true stops the
                // release reaching the default handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isDeleteIconShown() {
        // Index 2 is the right slot, compared by identity with the loaded icon.
        return deleteIcon != null && getCompoundDrawables()[2] == deleteIcon;
    }

    private void updateDeleteIcon() {
        if (deleteIcon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Slots 0, 1 and 3 are left, top and bottom.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }
}
