package com.selrotix.tanwinpb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selrotix.core.base.BaseApplication;
import com.selrotix.tanwinpb.bean.UserBean;

/**
 * The signed-in user (kept in the app's preferences) and small helpers the screens share.
 */
public class AppUtil {

    private static final String USER_PREFS = "user_info";
    private static final String USER_KEY = "user";

    public static void saveUserInfo(Context context, UserBean userBean) {
        prefs(context).edit().putString(USER_KEY, new Gson().toJson(userBean)).apply();
    }

    /**
     * @return the signed-in user, or null when nobody is signed in
     */
    public static UserBean getUserInfo(Context context) {
        String json = prefs(context).getString(USER_KEY, null);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static void clearUserInfo(Context context) {
        prefs(context).edit().remove(USER_KEY).apply();
    }

    /**
     * @return the signed-in user's session token, or "" when nobody is signed in
     */
    public static String getToken() {
        UserBean user = getUserInfo(BaseApplication.app);
        return user == null || user.getT() == null ? "" : user.getT();
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Puts the cursor after the text already in the field.
     */
    public static void setSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }
}
