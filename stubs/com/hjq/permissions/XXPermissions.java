/* Stand-in for XXPermissions (com.hjq.permissions): asks Android's own runtime-permission API and reports the outcome. Not the real library. */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@code XXPermissions.with(activity).permission(...).request(callback)}. Permissions already held
 * (or every one, before Android 6) are reported granted at once; the others are asked for through
 * a headless fragment, whose result is reported as granted and/or denied lists.
 */
public final class XXPermissions {

    private static final String TAG = "com.hjq.permissions.request";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        if (names != null) {
            for (String name : names) {
                if (name != null && !permissions.contains(name)) {
                    permissions.add(name);
                }
            }
        }
        return this;
    }

    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.hasPermission(new ArrayList<>(permissions), true);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.callback = callback;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG + System.nanoTime()).commitAllowingStateLoss();
    }

    /** Opens this app's page in the system settings, where permissions can be switched on. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Headless fragment that receives the system's answer; it removes itself afterwards. */
    public static final class RequestFragment extends Fragment {
        private static final int CODE = 0x5150;

        List<String> asked;
        List<String> missing;
        OnPermission callback;
        private boolean requested;

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                done();
                return;
            }
            if (!requested) {
                requested = true;
                requestPermissions(missing.toArray(new String[0]), CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != CODE) {
                return;
            }
            List<String> granted = new ArrayList<>(asked);
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            Activity activity = getActivity();
            List<String> answered = Arrays.asList(names);
            for (String p : missing) {
                int i = answered.indexOf(p);
                if (i < 0 || i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(p);
                    denied.add(p);
                    if (activity != null && !activity.shouldShowRequestPermissionRationale(p)) {
                        quick = true;
                    }
                }
            }
            OnPermission cb = callback;
            done();
            if (cb == null) {
                return;
            }
            if (denied.isEmpty()) {
                cb.hasPermission(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                cb.hasPermission(granted, false);
            }
            cb.noPermission(denied, quick);
        }

        private void done() {
            callback = null;
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
