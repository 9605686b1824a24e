package com.selrotix.tanwinpb.lianlianpay.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers around LianLian pay: the order as the JSON text the SDK takes, the SDK's answer as JSON,
 * and the plain dialog that reports an answer to the user.
 */
public class BaseHelper {

    /**
     * The object's fields as a JSON object, by field name; null fields are left out.
     */
    public static String toJSONString(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Reads the SDK's answer. Text that is not a JSON object gives an empty object, so optString
     * on it gives "" and the caller treats it as an unknown answer.
     */
    public static JSONObject string2JSON(String str) {
        // Null gives the same empty object as malformed text, so callers need no separate null
        // check.
        if (str == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Shows a dialog with one "确定" button that closes it.
     */
    public static void showDialog(Context context, String strTitle, String strText, int icon) {
        // Call on the main thread with a Context that can show windows, such as an Activity. The
        // null listener makes the button just close the dialog.
        new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(strTitle)
                .setMessage(strText)
                .setPositiveButton("确定", null)
                .show();
    }
}
