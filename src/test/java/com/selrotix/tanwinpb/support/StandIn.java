package com.selrotix.tanwinpb.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.backend.StandInServer;
import com.selrotix.tanwinpb.http.HttpManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Test helper: starts the server stand-in on a data set the test writes, points the app at it,
 * and waits for answers that arrive on the IO thread and are delivered on the main looper.
 */
public final class StandIn {

    /**
     * Static helpers only; never instantiated.
     */
    private StandIn() {
    }

    /** A data set with the refusals and page size every test shares, plus the test's own JSON members. */
    public static JsonObject data(String members) {
        // Page size 2 makes paging show up with a few rows. members must be non-empty JSON members
        // without braces, because a comma comes before them.
        return new JsonParser().parse("{\"pageSize\": 2, \"ok\": \"操作成功\","
                + "\"refusals\": {\"wrongPassword\": {\"code\": 1001, \"msg\": \"账号或密码错误\"},"
                + "\"wrongCode\": {\"code\": 1002, \"msg\": \"验证码错误\"},"
                + "\"unknownUser\": {\"code\": 1003, \"msg\": \"用户不存在\"},"
                + "\"unknownPath\": {\"code\": 404, \"msg\": \"接口不存在\"}},"
                + members + "}").getAsJsonObject();
    }

    public static StandInServer start(JsonObject data) throws Exception {
        // Static state is reset before the server starts, so the app under test sees a fresh
        // process.
        freshProcess();
        StandInServer server = StandInServer.start(data);
        // The app reads its base URL from this property. setNull makes the next call build a
        // client with the new URL.
        System.setProperty("api.base.url", server.url());
        HttpManager.setNull();
        return server;
    }

    /**
     * Stops the stand-in; first runs what the test left on the main looper (such as ButterKnife
     * re-enabling clicks after the last one), and the answers to calls still in flight until none
     * arrives for a moment, so the next test starts clean.
     */
    public static void stop(StandInServer server) {
        // Idles at least once. The 50 ms sleep lets IO-thread answers post to the looper, and the
        // loop goes on while new work keeps arriving.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
        server.stop();
        // Clears the URL and the client so no later test reaches this stopped server.
        System.clearProperty("api.base.url");
        HttpManager.setNull();
    }

    /**
     * Robolectric keeps static state from one test to the next, where a real start of the app
     * begins with none: screens an earlier test left open would still be on the default event bus,
     * and ButterKnife would still be waiting to re-enable clicks after that test's last click.
     */
    private static void freshProcess() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default bus unset, the next EventBus.getDefault() builds a bus with no
        // subscribers.
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Clicks are accepted at once again, as at a real start.
        clicks.set(null, true);
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline of 10 000 ms. The condition is checked after each idle, and the 10
        // ms sleep lets the IO thread deliver.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for the answer");
    }

    /** Makes the data set refuse this path with the code and message the server would answer. */
    public static JsonObject refuse(JsonObject data, String path, int code, String msg) {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("code", code);
        refusal.addProperty("msg", msg);
        // Adds or replaces the refusal under the path as key. Changes the given data and returns
        // it for chaining.
        data.getAsJsonObject("refusals").add(path, refusal);
        return data;
    }
}
