package com.selrotix.tanwinpb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selrotix.core.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks the photos a screen picked before they are uploaded: each one is decoded at most
 * MAX_SIDE px on its long side and written as a JPEG into the app's cache.
 */
public class ImageUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * @param paths the picked photos' file paths
     * @return the compressed copies' paths, in the same order; a photo that cannot be read or
     * written keeps its own path
     */
    public static List<String> compressBitmap(List<String> paths) {
        List<String> out = new ArrayList<>();
        if (paths == null) {
            return out;
        }
        // The index goes into the file name, so photos written in the same millisecond do not
        // share a name.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String compressed = compress(path, i);
            out.add(compressed == null ? path : compressed);
        }
        return out;
    }

    private static String compress(String path, int index) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels. A file that is not a decodable image
        // leaves the sizes at or below 0.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. 4000x3000 gives 4, decoded as
        // 1000x750. The result is never above MAX_SIDE, possibly well below it.
        while (Math.max(bounds.outWidth, bounds.outHeight) > MAX_SIDE * options.inSampleSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(BaseApplication.app.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // A small photo is still re-encoded as a JPEG at QUALITY.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // Frees the pixels whether the write worked or not; the bitmap is not used afterwards.
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    // the file is written or dropped already
                }
            }
        }
    }
}
