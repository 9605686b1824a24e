package com.selrotix.tanwinpb.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from the app's assets line by line, for the area pickers that parse
 * tanwin_area.json.
 */
public class GetJsonDataUtil {

    /**
     * @return the file's text (UTF-8) with its lines joined as they are, or "" when it cannot be
     * read
     */
    public String getJson(Context context, String fileName) {
        StringBuilder json = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            // readLine drops each line break and none is put back, so the lines "{" and "}" become
            // "{}". JSON needs no whitespace between tokens.
            for (String line; (line = reader.readLine()) != null; ) {
                json.append(line);
            }
        } catch (IOException e) {
            // A missing asset or failed read gives "" rather than the part read so far, so callers
            // never parse half a file.
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return json.toString();
    }
}
