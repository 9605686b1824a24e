package com.selrotix.tanwinpb.support;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.ReactPreLoader.HomeReactPreLoader;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.utils.AppUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the signed-in user as sign-in leaves it, and what a screen shows or starts.
 */
public final class Screens {

    private Screens() {
    }

    /** Stores a signed-in user as LoginActivity does after the server accepted the password. */
    public static void signIn(String phone, String token, String roleSign) {
        UserBean user = new UserBean();
        user.setPhone(phone);
        user.setT(token);
        user.setRoleSign(roleSign);
        AppUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Lays out a list so that its rows exist, and returns how many rows it shows. */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** The screen the app asked to start last, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the preloaded home React view, as sign-in does, so the next screen builds its own. */
    public static void resetHome() {
        HomeReactPreLoader.onDestroy();
        HomeReactPreLoader.CACHE_VIEW_MAP.clear();
        HomeReactPreLoader.CACHE_MANAGE_MAP.clear();
    }

    /** Signs in on the login screen as a user does and returns the home screen it opens. */
    public static Intent signInOnLogin(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_pas)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The first view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
