package com.selrotix.tanwinpb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.http.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README, "Start"): runs the app's start path in Robolectric against the server
 * stand-in on a data file (system property start.data, default stubs/backend/demo-data.json). It
 * starts the manifest's launcher activity three times, as a user opening the app would: the first
 * start shows the guide, whose button is tapped; the second shows the splash, whose timer leads to
 * sign-in, where the data file's first user signs in; the third finds that user stored and goes
 * home. Each time it lets the timers run, follows the screens the app opens, prints the screen it
 * reached and saves a screenshot of it under target/. Not a test: it runs only when named
 * (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Controllers of every activity shown since the last closeAll. launch clears them first, so
     * each start begins with no screen of an earlier start still resumed.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory. A missing file fails here, before the
        // server starts.
        String file = System.getProperty("start.data", "stubs/backend/demo-data.json");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        // The data file's first user signs in; an empty "users" array throws here.
        JsonObject user = data.getAsJsonArray("users").get(0).getAsJsonObject();
        StandInServer server = StandInServer.start(data);
        // Set, and HttpManager reset, before any activity starts. The property is cleared in the
        // finally block so it does not outlive this run in the same JVM.
        System.setProperty("api.base.url", server.url());
        HttpManager.setNull();
        System.out.println("START stand-in server at " + server.url() + " on " + file);
        try {
            // The first start is expected to show the guide, so go_tv must exist on the launcher's
            // layout.
            Activity guide = launch("first start");
            guide.findViewById(R.id.go_tv).performClick();
            report("first start, guide button tapped", follow(guide), "start-1");

            // follow lets the splash timer run until the app settles on sign-in.
            Activity login = follow(launch("second start"));
            report("second start", login, "start-2");
            ((EditText) login.findViewById(R.id.edt_phone)).setText(user.get("phone").getAsString());
            ((EditText) login.findViewById(R.id.edt_pas)).setText(user.get("password").getAsString());
            login.findViewById(R.id.tv_login).performClick();
            Activity home = follow(login);
            report("second start, signed in as " + user.get("phone").getAsString(), home, "start-3");
            // The tour runs before the third start because launch closes every activity the tour
            // opened.
            tour(home);

            report("third start", follow(launch("third start")), "start-4");
        } finally {
            // Activities are torn down before the server stops, and this runs even when a step
            // throws.
            closeAll();
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    /** Closes what is open, as leaving the app does, and starts the launcher activity. */
    private Activity launch(String which) throws Exception {
        // Closing first makes this start look like a fresh open of the app rather than a second
        // task on top.
        closeAll();
        HttpManager.setNull();
        Application app = RuntimeEnvironment.getApplication();
        // This is the manifest's launcher activity. A null intent would fail in show on
        // getComponent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = show(launcher);
        System.out.println("START " + which + ": launcher " + activity.getClass().getSimpleName()
                + (activity.findViewById(R.id.splash_rl).getVisibility() == View.VISIBLE ? " shows the guide" : " shows the splash"));
        return activity;
    }

    /**
     * setup() runs create, start, post-create and resume. The controller is kept so closeAll can
     * destroy the activity later.
     */
    private Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** Lets timers and answers run, and follows each screen the app opens until it stays on one. */
    private Activity follow(Activity activity) throws Exception {
        Activity current = activity;
        // Each step advances 100 ms of looper time. Opening a screen resets step to 0, so the loop
        // ends only after 100 quiet steps: 10 s of looper time and at least 2 s of real time (100
        // × 20 ms) with nothing new started.
        for (int step = 0; step < 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // getNextStartedActivity consumes the intent, so each started screen is shown once.
            // Only the latest screen's starts are checked.
            Intent next = shadowOf(current).getNextStartedActivity();
            // Intents without a component are passed over, since show needs a class name.
            if (next != null && next.getComponent() != null) {
                current = show(next);
                step = 0;
            }
        }
        return current;
    }

    /** Opens the workbench and mine tabs and each of their entries, printing the screen each reaches. */
    private void tour(Activity home) throws Exception {
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.bottomBar);
        // Tab indices follow the order of bottomBar's children.
        tabs.getChildAt(1).performClick();
        follow(home);
        RecyclerView entries = (RecyclerView) home.findViewById(R.id.recycler_view);
        // An exact, tall size so the RecyclerView binds child views for the entries. Entries that
        // do not fit in 4000 px get no child and are not clicked.
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1080, 4000);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            // Runs the click's posted work before checking what it started.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            System.out.println("START workbench entry " + ((TextView) entries.getChildAt(i).findViewById(R.id.chlid_tv)).getText()
                    + ": " + (next == null ? "stays (" + ShadowToast.getTextOfLatestToast() + ")" : "reached " + show(next).getClass().getName()));
        }
        tabs.getChildAt(2).performClick();
        follow(home);
        for (int row : new int[]{R.id.my_earning_ll, R.id.my_reputation_ll, R.id.my_aptitude_ll, R.id.my_contract_ll,
                R.id.my_bankno_ll, R.id.my_aboutus_ll, R.id.my_setting}) {
            home.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            System.out.println("START mine row " + home.getResources().getResourceEntryName(row) + ": reached "
                    + (next == null ? "nothing" : show(next).getClass().getName()));
        }
    }

    private void report(String which, Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The size comes from the layout done under the configured qualifiers. createBitmap throws
        // if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named like "start-2-<activity simple name>.png". The target directory must
        // already exist.
        File png = new File("target", name + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START " + which + ": reached " + activity.getClass().getName() + " (screenshot " + png.getPath() + ")");
    }

    private void closeAll() {
        for (ActivityController<?> controller : open) {
            // Lifecycle order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
        // Cleared so a later closeAll does not destroy the same controllers twice.
        open.clear();
    }
}
