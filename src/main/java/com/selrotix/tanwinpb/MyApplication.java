package com.selrotix.tanwinpb;

import android.app.Activity;

import com.selrotix.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's application class; also keeps the screens of a multi-step form so the last step can
 * close them all.
 */
public class MyApplication extends BaseApplication {

    /**
     * Static, so it outlives each screen; added screens stay held until finishActivity clears
     * them.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every screen added with addActivity and forgets them.
     */
    public static void finishActivity() {
        for (Activity activity : activities) {
            // Screens already closing are skipped so finish is not asked twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
