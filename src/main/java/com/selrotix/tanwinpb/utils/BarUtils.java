package com.selrotix.tanwinpb.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar helpers for the screens: a see-through status bar with the page drawn beneath it, and
 * a solid status-bar colour while a page is swiped back.
 */
public class BarUtils {

    private BarUtils() {
    }

    /**
     * Lets the page fill the whole screen: the status bar turns transparent and the content is laid
     * out beneath it. Before Android 4.4 nothing changes.
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared, or the system keeps its own tint and
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // Existing flags are kept. LAYOUT_STABLE keeps the layout from jumping when the bars
            // show or hide.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4 has no setStatusBarColor, so the translucent flag is the only way to
            // draw under the bar there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Paints the status bar in the given colour, so it matches the page's title bar while the page
     * is swiped away.
     *
     * @param alpha opacity of the colour, 0 (clear) to 255 (solid)
     */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clamped, e.g. 300 becomes 255 and -5 becomes 0. The colour's own alpha is ignored.
        int a = Math.max(0, Math.min(255, alpha));
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
