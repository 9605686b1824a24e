package com.selrotix.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens, oldest first: every activity is pushed when it is created and dropped
 * when it is destroyed, so a screen can close other screens by class, or all of them on logout and
 * exit. The application registers it once with {@link #register(Application)}.
 */
public class AppManager {

    /**
     * Holds strong references to screens until they are destroyed. It is touched from lifecycle
     * callbacks on the main thread.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Appended on creation, so the last entry is the newest screen.
            activityStack.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Has no effect when finishActivity already removed the screen.
            activityStack.remove(activity);
        }
    };

    private AppManager() {
    }

    /**
     * Starts tracking the application's activities. A new application starts with an empty stack.
     */
    public static void register(Application application) {
        // Clearing and unregistering first means a repeated register neither doubles the callbacks
        // nor counts a screen twice.
        activityStack.clear();
        application.unregisterActivityLifecycleCallbacks(CALLBACKS);
        application.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * @return the most recently created screen that is still open, or null when none is tracked
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * Finishes the given screen and stops tracking it.
     */
    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Dropped at once, so currentActivity stops returning it before its destroy arrives.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open screen of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the list. Only exact class matches
        // count, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every tracked screen. A screen started just before this call is created later, so
     * it stays open.
     */
    public static void finishAllActivity() {
        // finish() does not destroy at once, so the list is cleared here rather than by callbacks.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Leaves the app: closes every screen, which ends the task.
     */
    public static void AppExit(Context context) {
        finishAllActivity();
    }
}
