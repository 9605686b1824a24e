package com.selrotix.tanwinpb.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions a screen needs before it opens the camera, and which of them are not granted yet.
 */
public class NeedPermissions {

    private final Context context;

    public NeedPermissions(Context context) {
        this.context = context;
    }

    /**
     * The camera itself; before Android 4.4 also storage, because the photo file (see FileStorage)
     * lies on external storage that then needs permission even for the app's own folder.
     *
     * @return the permissions still missing, in that order; empty when all are granted
     */
    public List<String> cameraPermissions() {
        // CAMERA always comes first, so a request for the returned list asks for the camera first.
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            // Checked one by one so only the missing permissions are returned, ready to pass to a
            // permission request.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
