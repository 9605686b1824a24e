package com.selrotix.tanwinpb.support;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.db.ImageDaoOpe;
import com.selrotix.tanwinpb.db.InstallForecastDaoOpe;
import com.selrotix.tanwinpb.db.ProjectResourceDaoOpe;
import com.selrotix.tanwinpb.db.SurveydDataDaoOpe;
import com.selrotix.tanwinpb.db.VideoDaoOpe;
import com.selrotix.tanwinpb.utils.AppUtil;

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

    /**
     * Empties the local survey tables: the app keeps one database session for the whole process,
     * so rows would otherwise outlive the test that wrote them.
     */
    public static void clearDb() {
        Context context = RuntimeEnvironment.getApplication();
        ProjectResourceDaoOpe.deleteAllData(context);
        SurveydDataDaoOpe.deleteAllData(context);
        InstallForecastDaoOpe.deleteAllData(context);
        ImageDaoOpe.deleteAllData(context);
        VideoDaoOpe.deleteAllData(context);
    }

    /** Chooses the row showing this text in the bottom list the screen shows under this tag. */
    public static void pick(Activity activity, String tag, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        ViewGroup body = (ViewGroup) dialog.getView().findViewById(R.id.bottom_pop_body);
        for (int i = 0; i < body.getChildCount(); i++) {
            if (text.equals(((TextView) body.getChildAt(i)).getText().toString())) {
                body.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " under " + tag);
    }
}
