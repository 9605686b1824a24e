package com.selrotix.tanwinpb.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.ReactPreLoader.HomeReactPreLoader;
import com.selrotix.tanwinpb.activity.login.LoginActivity;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.db.ImageDaoOpe;
import com.selrotix.tanwinpb.db.InstallForecastDaoOpe;
import com.selrotix.tanwinpb.db.ProjectResourceDaoOpe;
import com.selrotix.tanwinpb.db.SurveydDataDaoOpe;
import com.selrotix.tanwinpb.db.VideoDaoOpe;
import com.selrotix.tanwinpb.utils.AppUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the signed-in user as sign-in leaves it, and what a screen shows or starts.
 */
public final class Screens {

    /**
     * Static helpers only; never instantiated.
     */
    private Screens() {
    }

    /** Stores a signed-in user as LoginActivity does after the server accepted the password. */
    public static void signIn(String phone, String token, String roleSign) {
        // Only phone, token and role are set, so screens that read other user fields find them
        // unset.
        UserBean user = new UserBean();
        user.setPhone(phone);
        user.setT(token);
        user.setRoleSign(roleSign);
        // Screens read the user from this store, so call this before building the activity under
        // test.
        AppUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Lays out a list so that its rows exist, and returns how many rows it shows. */
    public static int rows(RecyclerView list) {
        // A RecyclerView creates its rows only when measured and laid out. The list gets an exact
        // 1080 x 4000 px box, so only rows that fit in 4000 px are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** The screen the app asked to start last, or null. */
    public static Intent started() {
        // This takes the intent off the queue, so a second call returns the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Writes a small real JPEG into the app's cache, as a camera or the gallery would hold one. */
    public static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            writePhoto(out);
        }
        return file.getAbsolutePath();
    }

    /** Writes a small real JPEG, as a camera writes where it was asked to. */
    public static void writePhoto(OutputStream out) {
        // A 64 x 48 bitmap filled with one colour is enough for decoders to read it as a real
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        // Quality 90. The caller owns the stream and closes it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /**
     * Answers the screen the activity started for a result last (a picker, the camera, the
     * scanner) as that screen would, and returns the request it answered.
     */
    public static Intent answer(Activity activity, int resultCode, Intent data) {
        // This takes the pending request off the queue. The result reaches onActivityResult under
        // that request's code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        return request.intent;
    }

    /**
     * The file behind a camera output Uri of the app's FileProvider: the file utils.FileStorage
     * made for the photo, under Pictures/icon of the external or the private files.
     */
    public static File cameraFile(Uri output) {
        Context app = RuntimeEnvironment.getApplication();
        // The external pictures folder is checked first. If the file is not there, the path under
        // the private files folder is returned, even if that file does not exist either.
        File external = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(external, "icon/" + output.getLastPathSegment());
        return file.exists() ? file : new File(app.getFilesDir(), "Pictures/icon/" + output.getLastPathSegment());
    }

    /**
     * Lets the app use the camera: grants the permissions and drops the roots FileProvider keeps
     * for the whole process, since each test has its own files folder.
     */
    public static void allowCamera(String... permissions) throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // FileProvider caches its path roots per authority in a static field. Left alone, the
        // roots would still point at the first test's folders. The lookup throws if the field is
        // not there.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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
        // Runs the click that opened the list so its dialog fragment is attached before the lookup
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        ViewGroup body = (ViewGroup) dialog.getView().findViewById(R.id.bottom_pop_body);
        for (int i = 0; i < body.getChildCount(); i++) {
            // Every child of the body is read as a TextView, and the text must match exactly.
            if (text.equals(((TextView) body.getChildAt(i)).getText().toString())) {
                body.getChildAt(i).performClick();
                // Runs the click's effects before the caller checks them.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No row matched. The message names the tag and text so the failure shows what was
        // searched.
        throw new AssertionError("no row " + text + " under " + tag);
    }

    /** Drops the preloaded home React view, as sign-in does, so the next screen builds its own. */
    public static void resetHome() {
        // onDestroy runs before the maps are cleared, while the cached views are still in them.
        HomeReactPreLoader.onDestroy();
        HomeReactPreLoader.CACHE_VIEW_MAP.clear();
        HomeReactPreLoader.CACHE_MANAGE_MAP.clear();
    }

    /** Signs in on the login screen as a user does and returns the home screen it opens. */
    public static Intent signInOnLogin(String phone, String password) throws InterruptedException {
        // setup() takes the screen through create, start and resume, so its views exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_pas)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // The sign-in answer comes off the IO thread. peek leaves the intent queued, so the next
        // line still gets it.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The first view showing exactly this text in the windows the app shows (pop-ups too), newest first, or null. */
    public static View inWindows(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // The window list ends with the newest window, so it is walked backwards to search pop-ups
        // before the screens under them.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = withText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // Depth-first. A parent that matches is returned before its children are searched.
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
