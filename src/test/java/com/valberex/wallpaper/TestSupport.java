package com.valberex.wallpaper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ConfigServer;

/** What the tests share: the local config server, the main looper, and the screens' texts. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The config server of stubs/ on the port that the base URL setting names. */
    public static ConfigServer server(String data) throws IOException {
        String file = "stubs/backend/config.json";
        if (data != null) {
            File temp = File.createTempFile("config", ".json");
            Files.write(temp.toPath(), data.getBytes("UTF-8"));
            file = temp.getPath();
        }
        return new ConfigServer(ConfigServer.DEFAULT_PORT, file).start();
    }

    /** Runs the main looper, moving the clock on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity that the given one started, after running the looper for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        Intent start = intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent;
        return Robolectric.buildActivity(type, start).setup();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
