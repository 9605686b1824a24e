package com.selrotix.tanwinpb.http;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Saves what HttpManager.downloadFile answered into a new file in the app's own download folder
 * (external when mounted, else private). Runs on the thread that calls it, so call it off the
 * main thread.
 */
public class DownLoadManager {

    /**
     * Writes the whole body to a file named by the time of the download, with the extension of
     * the body's content type when it has a known one (e.g. ".mp4", ".jpg", ".pdf").
     *
     * @return the file, or null when it could not be written
     */
    public static File writeResponseBodyToDisk(Context context, ResponseBody body) {
        File dir = null;
        // Even when storage is mounted, getExternalFilesDir can return null, hence the fallback
        // below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The device time zone sets the name. Locale.CHINA keeps its digits the same whatever the
        // device locale.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        String ext = extensionOf(body.contentType());
        File file = new File(dir, name + ext);
        // Two downloads within the same millisecond get a counter, so neither overwrites the other.
        for (int i = 1; file.exists(); i++) {
            // For example name.mp4, then name_1.mp4, then name_2.mp4.
            file = new File(dir, name + "_" + i + ext);
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return file;
        } catch (IOException e) {
            // Deletes the partly written file so a failed download leaves nothing truncated
            // behind.
            file.delete();
            return null;
        } finally {
            close(in);
            close(out);
            // The body is closed on every path, success or failure, so its connection is released.
            body.close();
        }
    }

    private static String extensionOf(MediaType type) {
        if (type == null) {
            return "";
        }
        // Parameters are dropped, so "text/plain; charset=utf-8" is looked up as "text/plain". An
        // unknown type gives no extension.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type.type() + "/" + type.subtype());
        return ext == null ? "" : "." + ext;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing left to do with a stream that will not close.
            }
        }
    }
}
