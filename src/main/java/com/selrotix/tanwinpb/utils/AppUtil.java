package com.selrotix.tanwinpb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selrotix.core.base.BaseApplication;
import com.selrotix.tanwinpb.bean.UserBean;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The signed-in user (kept in the app's preferences) and small helpers the screens share.
 */
public class AppUtil {

    private static final String USER_PREFS = "user_info";
    private static final String USER_KEY = "user";

    /**
     * Exactly 11 digits after trimming, with the second digit 3 to 9, e.g. "13812345678".
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A fixed line, with or without its area code: "0571-88886666", "057188886666", "88886666".
     */
    private static final Pattern FIXED_LINE = Pattern.compile("^(0\\d{2,3}-?)?[2-9]\\d{6,7}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * The first two digits of an ID card number: the province-level division it was issued in.
     */
    private static final Set<String> ID_REGIONS = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static void saveUserInfo(Context context, UserBean userBean) {
        // apply() updates the in-memory value at once and writes to disk later, so getUserInfo
        // called right after already sees the new user.
        prefs(context).edit().putString(USER_KEY, new Gson().toJson(userBean)).apply();
    }

    /**
     * @return the signed-in user, or null when nobody is signed in
     */
    public static UserBean getUserInfo(Context context) {
        String json = prefs(context).getString(USER_KEY, null);
        // Returns null when nothing is stored; nothing else is treated as signed out.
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

    /**
     * @return whether a signed-in user (with a session token) is stored, so the splash can go
     * straight on without signing in
     */
    public static boolean isExamine() {
        UserBean user = getUserInfo(BaseApplication.app);
        return user != null && !TextUtils.isEmpty(user.getT());
    }

    public static int dip2px(Context context, float dpValue) {
        // The added 0.5 rounds non-negative values to the nearest pixel, e.g. 3dp at density 1.5
        // is 4.5 + 0.5, which gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Puts the cursor after the text already in the field.
     */
    public static void setSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Keeps Chinese characters and Chinese punctuation out of the field from now on, e.g. for
     * passwords and codes; text already in it stays. Filters set before stay in place.
     */
    public static void setEdNoChinaese(EditText editText) {
        InputFilter noChinese = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                // The builder is made only at the first Chinese character; from then on,
                // everything that is not Chinese is copied into it.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isChinese(c)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // Null tells the framework to accept the input unchanged, so text with no Chinese
                // characters passes untouched.
                return kept;
            }
        };
        InputFilter[] old = editText.getFilters();
        // The old filters keep their order and this one runs last.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = noChinese;
        editText.setFilters(filters);
    }

    private static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * @return whether the text is a mainland mobile number: 11 digits starting 13 to 19
     */
    public static boolean validatePhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Checks a phone number by kind: "2" takes a mobile number or a fixed line (with or without
     * its area code); any other kind takes mobile numbers only.
     */
    public static boolean validPhoneNum(String type, String phone) {
        if (phone == null) {
            return false;
        }
        String number = phone.trim();
        if ("2".equals(type)) {
            return MOBILE.matcher(number).matches() || FIXED_LINE.matcher(number).matches();
        }
        return MOBILE.matcher(number).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * @return whether the text is a bank card number: 16 to 19 digits whose last digit is the
     * Luhn check digit of the others
     */
    public static boolean isBankNumber(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        // Only spaces are removed, so "6222 0210 …" is accepted but dashes are not.
        String number = cardNo.replace(" ", "");
        if (!number.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Working from the last digit leftwards, every second digit is doubled, and its digits are
        // summed when the result is over 9, e.g. 7 → 14 → 5.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * Checks a resident ID card number (18 characters): region, date of birth and check digit.
     *
     * @return "正确" when it is valid, otherwise what is wrong with it
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.trim().isEmpty()) {
            return "请输入身份证号码";
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码除最后一位外都应为数字，最后一位为数字或X";
        }
        // Only the first two of the six region digits are checked.
        if (!ID_REGIONS.contains(id.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        String birth = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates like "20230230" instead of rolling them into March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (Integer.parseInt(birth.substring(0, 4)) < 1900 || birthday.after(new Date())) {
            return "身份证生日不在有效范围";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex above guarantees these 17 characters are digits.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder picks the expected last character, e.g. a remainder of 0 expects '1' and a
        // remainder of 2 expects 'X'.
        if (id.charAt(17) != ID_CHECK_CODES.charAt(sum % 11)) {
            return "身份证校验码错误，不是合法的身份证号码";
        }
        return "正确";
    }

    /**
     * The device's own IPv4 address on its current network, which payment requests send along.
     *
     * @return e.g. "192.168.1.23", or "127.0.0.1" when the device has no network address
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "127.0.0.1";
            }
            for (NetworkInterface nif : Collections.list(interfaces)) {
                // Interfaces are checked in the order the system lists them; the first
                // non-loopback IPv4 address wins, and IPv6 addresses are never returned.
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "127.0.0.1";
        }
        return "127.0.0.1";
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the stored user readable only by this app.
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }
}
