package com.selrotix.tanwinpb.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard opens or closes over a screen, with its height in pixels. It
 * watches how much of the window stays visible: a drop of more than a fifth of the screen counts as
 * the keyboard opening, the same rise as it closing.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // Can be 0 before the window is laid out. The first layout then sets the baseline and
        // reports nothing.
        visibleHeight = currentVisibleHeight();
    }

    /**
     * Starts reporting the keyboard of the activity's window to the listener, until the window
     * goes away.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        final SoftKeyBoardListener keyboard = new SoftKeyBoardListener(activity);
        keyboard.listener = listener;
        // The listener is never removed. It holds the instance for as long as the decor view
        // lives.
        keyboard.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keyboard.onLayout();
            }
        });
    }

    private void onLayout() {
        int height = currentVisibleHeight();
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        // On a 1920 px screen the threshold is 384. A 700 px keyboard shrinking the visible height
        // from 1848 to 1148 is a change of 700, which reports keyBoardShow(700).
        int threshold = rootView.getResources().getDisplayMetrics().heightPixels / 5;
        int change = visibleHeight - height;
        // The baseline only moves when a change is reported, so small shifts add up against the
        // old height.
        if (change > threshold) {
            visibleHeight = height;
            if (listener != null) {
                listener.keyBoardShow(change);
            }
        } else if (-change > threshold) {
            visibleHeight = height;
            if (listener != null) {
                listener.keyBoardHide(-change);
            }
        }
    }

    private int currentVisibleHeight() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height the keyboard's height
         */
        void keyBoardShow(int height);

        /**
         * @param height the height the window got back
         */
        void keyBoardHide(int height);
    }
}
