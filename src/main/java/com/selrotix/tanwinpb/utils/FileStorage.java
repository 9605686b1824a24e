package com.selrotix.tanwinpb.utils;

import android.content.Context;
import android.os.Environment;

import com.selrotix.core.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the camera writes the photos the screens take: a folder "icon" under the app's own
 * pictures folder on external storage (the FileProvider path "external-files-path" Pictures/icon),
 * or under its private files when no external storage is mounted.
 */
public class FileStorage {

    private final File iconDir;

    public FileStorage() {
        Context context = BaseApplication.app;
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null even while storage is mounted; the private
            // folder below covers that case.
            base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        iconDir = new File(base, "icon");
        if (!iconDir.exists()) {
            // The mkdirs result is not checked. If the folder is missing, createNewFile throws and
            // createIconFile returns null.
            iconDir.mkdirs();
        }
    }

    /**
     * Creates a new empty file for one photo, named by the time it was taken.
     *
     * @return the file, or null when it could not be created
     */
    public File createIconFile() {
        // Milliseconds keep two photos taken in the same second apart. If a file with that name
        // already exists, it is returned as is.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
        File file = new File(iconDir, name);
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
