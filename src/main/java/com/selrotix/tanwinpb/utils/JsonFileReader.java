package com.selrotix.tanwinpb.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole text file from the app's assets, such as the province/city/district list
 * tanwin_area.json.
 */
public class JsonFileReader {

    /**
     * @return the file's text (UTF-8), or "" when it cannot be read
     */
    public static String getJson(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // Collects all the bytes first and decodes once, so a UTF-8 character split across two
            // reads stays whole. Line breaks are kept.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset or failed read gives "".
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
