/*
 * Gathers the helpers the Robolectric tests share. reset() puts the app's and the ad SDK's static
 * state back to a fresh start, and server() starts the backend ConfigServer on its default port,
 * serving either the stub file or given JSON. idle, click and clickTab run posted looper work.
 * waitUntil, which nextStarted builds on, is how tests wait for work done on background threads:
 * it alternates 100 ms of looper time with 10 ms of real sleep and fails after 15 s of wall time.
 * texts and viewWithText walk view trees depth-first to find what a user would read.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.ad.AdConfig;
import com.valberex.wallpaper.ad.TTAdManagerHolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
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

    /** Clears what the app keeps in static fields over a run, as a new process would. */
    public static void reset() throws ReflectiveOperationException {
        AdConfig.adDisable = false;
        AdConfig.vacation = 0;
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        AdActivity.AdDelay = 0;
        // The SDK's init flag and config and the holder's sInit are private statics, so reflection
        // resets them and isInitSuccess reads false until a test initialises the SDK again.
        setStatic(TTAdSdk.class, "initSuccess", false);
        setStatic(TTAdSdk.class, "config", null);
        setStatic(TTAdManagerHolder.class, "sInit", false);
        // Adds an external storage directory so that the download path has somewhere to point.
        ShadowEnvironment.addExternalDir("storage");
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null target is used because the field is static.
        field.set(null, value);
    }

    /** Grants or refuses the all-files access that MANAGE_EXTERNAL_STORAGE asks for. */
    public static void storageManager(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this app's uid and package, and MODE_IGNORED is what refusal looks
        // like to the app.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** The config server of stubs/ on the port that the base URL setting names. */
    public static ConfigServer server(String data) throws IOException {
        String file = "stubs/backend/config.json";
        // JSON that is given is written as UTF-8 to a temp file, which the server then serves in
        // place of the stub.
        if (data != null) {
            File temp = File.createTempFile("config", ".json");
            Files.write(temp.toPath(), data.getBytes("UTF-8"));
            file = temp.getPath();
        }
        // Every server binds DEFAULT_PORT, so a caller must stop one before starting the next.
        return new ConfigServer(ConfigServer.DEFAULT_PORT, file).start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, moving the clock on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 15 s limit is measured in real time, not in looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Advancing looper time lets delayed posts fire, and the short real sleep gives
            // background threads time to post their results.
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
        // The array carries the value out of the lambda; getNextStartedActivity removes the intent
        // it returns, so it must be kept from the call that found it.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        Intent start = intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent;
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, start).setup();
    }

    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Throws instead of returning null so that a missing fragment fails the test at this
        // point.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view; its debouncing listener takes the next tap after the looper ran. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the row at the position, as a user would. */
    public static void clickItem(RecyclerView list, int position) {
        // Lays the list out at 1080 by 20000 px so that the rows these tests tap have view
        // holders; a row without one would give null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the tab at the position of a QMUITabSegment. */
    public static void clickTab(QMUITabSegment tabs, int position) {
        // The segment's first child holds the tab views in order.
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up at (5,5), 50 ms apart, as a real tap would.
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // One second of looper time lets the tab switch and its page change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static View viewWithText(View view, String text) {
        // Returns the first match in depth-first order, or null if none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are not VISIBLE are skipped together with all their children, so only what is
        // shown counts, and empty texts are left out.
        if (view.getVisibility() == View.VISIBLE) {
            // QMUIQQFaceView is not a TextView, so its text is read separately.
            CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                    : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
            if (text != null && text.length() > 0) {
                out.add(text.toString());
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
