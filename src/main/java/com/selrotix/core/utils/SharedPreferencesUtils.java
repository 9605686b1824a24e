package com.selrotix.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small values kept across starts (flags, drafts as JSON, search history) in one preferences file;
 * a value is read back with the type of the default given.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";
    private static final String SEARCH_HISTORY = "search_history";
    /**
     * Separates the entries of the search history, which is stored as one string.
     */
    private static final String SEPARATOR = "\u0001";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * @return the saved search words in the order saved; empty when none
     */
    public static List<String> getSearchHistory(Context context) {
        String saved = prefs(context).getString(SEARCH_HISTORY, "");
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }

    public static void saveSearchHistory(Context context, List<String> history) {
        StringBuilder joined = new StringBuilder();
        for (String word : history) {
            if (joined.length() > 0) {
                joined.append(SEPARATOR);
            }
            joined.append(word);
        }
        prefs(context).edit().putString(SEARCH_HISTORY, joined.toString()).apply();
    }

    public static void clearSearchHistory(Context context) {
        prefs(context).edit().remove(SEARCH_HISTORY).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
