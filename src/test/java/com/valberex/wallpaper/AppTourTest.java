/*
 * Finds the launcher activity through the package manager, then opens each screen from the intent
 * the previous one started until a MainActivity appears, printing each screen's texts. Any showing
 * AlertDialog gets its positive button pressed, which is how consent gets agreed. The test then
 * reads the tab titles and checks the screen order, the four titles and the stored agreed flag.
 * The config server is stopped in finally, even when an assertion fails.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.ConfigServer;

/**
 * Starts the app from its manifest's launcher activity with the config server running, agrees
 * to the consent dialog, follows each screen that starts the next and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTourTest {
    @Test
    public void startReachesMainWithItsFourTabs() throws Exception {
        ConfigServer server = TestSupport.server(null);
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The first matching launcher entry is taken.
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            Intent intent = new Intent().setClassName(app, launcher.activityInfo.name);
            Activity screen = null;
            List<String> reached = new ArrayList<>();
            while (!(screen instanceof MainActivity)) {
                // asSubclass fails at once if the started component is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screen = TestSupport.open(type, intent).get();
                reached.add(type.getSimpleName());
                System.out.println("screen " + type.getSimpleName() + ": " + TestSupport.texts(screen.getWindow().getDecorView()));
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a showing AlertDialog is answered, so a screen without one passes straight
                // on.
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    System.out.println("  dialog: " + TestSupport.texts(dialog.getWindow().getDecorView()));
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                // MainActivity ends the loop, so no next intent is read from it.
                if (!(screen instanceof MainActivity)) {
                    intent = TestSupport.nextStarted(screen);
                }
            }
            QMUITabSegment tabs = screen.findViewById(R.id.tabs);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(tabs.getTab(i).getText().toString());
            }
            System.out.println("tabs: " + titles);
            assertEquals(List.of("StartActivity", "LauncherActivity", "MainActivity"), reached);
            assertEquals(List.of("首页", "电子相册", "动漫铃声", "个人中心"), titles);
            // Shows that the positive answer reached the consent code that writes agreed.
            assertTrue(screen.getSharedPreferences("privacy", 0).getBoolean("agreed", false));
        } finally {
            server.stop();
        }
    }
}
