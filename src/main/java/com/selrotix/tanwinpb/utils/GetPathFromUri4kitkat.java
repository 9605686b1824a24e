package com.selrotix.tanwinpb.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri an album or file picker returns into a file path the screens can read and upload.
 * Android 4.4 and later hand out document Uris (getNewPath); earlier versions media Uris
 * (getOldPath). When a provider gives no path of its own, the content is copied into the app's
 * cache and that copy's path is returned.
 */
public class GetPathFromUri4kitkat {

    /**
     * Only static helpers; no instances.
     */
    private GetPathFromUri4kitkat() {
    }

    /**
     * For Android 4.4 and later.
     *
     * @return the file's path, or null when the Uri cannot be read
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getNewPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        // Only document-provider Uris are split by authority here; media store and file Uris go
        // the pre-4.4 way.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/photo.jpg"
                String[] split = docId.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds the file path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = getDataColumn(context, contentUri, null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42", "video:7", "audio:3"
                String[] split = docId.split(":", 2);
                // A media type other than image, video or audio leaves contentUri null, so path
                // stays null.
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    // Selects the row by the number after the colon: "image:42" queries image row
                    // 42.
                    path = getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
        } else {
            path = getOldPath(context, uri);
        }
        // A path the app cannot read is also replaced by a cache copy. If the copy fails too, the
        // original path, readable or not, or null is returned.
        if (path == null || !new File(path).canRead()) {
            String copy = copyToCache(context, uri);
            if (copy != null) {
                path = copy;
            }
        }
        return path;
    }

    /**
     * For Android before 4.4: a "content" Uri of the media store or a "file" Uri.
     *
     * @return the file's path, or null when the Uri cannot be read
     */
    public static String getOldPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri's path is returned as it is, without checking that the file exists.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // A content Uri with no "_data" value is read through the resolver into a cache copy.
            String path = getDataColumn(context, uri, null, null);
            return path != null ? path : copyToCache(context, uri);
        }
        // Any other scheme gives null.
        return null;
    }

    /**
     * The "_data" column (the file path) of the row the Uri and selection name, or null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first matching row is used.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no such column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies what the Uri points at into a new file in the app's cache.
     *
     * @return the copy's path, or null when the content cannot be read
     */
    private static String copyToCache(Context context, Uri uri) {
        // A null or unknown MIME type gives a null extension, and the copy is then named ".jpg"
        // whatever it holds.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Every call writes a new file into "picked". Nothing here deletes the copies.
        File file = new File(dir, System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null instead of throwing when the provider fails.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            // Removes a partly written copy so no truncated file is left behind.
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
