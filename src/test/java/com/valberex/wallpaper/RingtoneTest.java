/*
 * Exercises the ringtone tab's chip-selected list, the BoFangActivity player and its download
 * button. setUp gives every media source a fixed duration so that the seek bar maximum and the
 * total time are predictable. pollers() finds the player's polling thread by class name, which
 * lets the test see one start with the player and end on pause. The download test switches the
 * all-files permission through TestSupport.storageManager and compares the saved file byte for
 * byte with the bundled asset.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valberex.wallpaper.activty.BoFangActivity;
import com.valberex.wallpaper.ad.AdConfig;
import com.valberex.wallpaper.adapter.LsAdapter;
import com.valberex.wallpaper.entity.DmlsModel;
import com.valberex.wallpaper.fragment.Tab3Frament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The ringtone list, the player and the download. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // 185000 ms is 3 min 5 s, hence the 03:05 total below; the second argument is a zero
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(185000, 0));
    }

    private static List<DmlsModel> rows(View page) {
        // Reads the rows straight from the adapter of the list under rv1, not from its views.
        return ((LsAdapter) ((RecyclerView) page.findViewById(R.id.rv1)).getAdapter()).getData();
    }

    @Test
    public void chipsShowTheirWindowAndATapOpensThePlayerAfterTheAdStep() {
        MainActivity main = TestSupport.open(MainActivity.class, null).get();
        TestSupport.clickTab(main.findViewById(R.id.tabs), 2);
        View page = TestSupport.fragment(main, Tab3Frament.class).getView();
        // The first chip shows ten rows starting at number 01.
        assertEquals(10, rows(page).size());
        assertEquals("动漫铃声01", rows(page).get(0).title);
        // Chip 1 switches to a 20-row window starting at 11, and chip 3's window ends at 70, so it
        // covers 51 to 70.
        TestSupport.clickItem(page.findViewById(R.id.rv), 1);
        assertEquals(20, rows(page).size());
        assertEquals("动漫铃声11", rows(page).get(0).title);
        TestSupport.clickItem(page.findViewById(R.id.rv), 3);
        assertEquals("动漫铃声70", rows(page).get(19).title);

        // Ads are switched off before the tap so that the ad step does not hold up the player
        // start asserted below.
        AdConfig.adDisable = true;
        // Row 4 of the 51 to 70 window is number 55.
        TestSupport.clickItem(page.findViewById(R.id.rv1), 4);
        Intent player = TestSupport.nextStarted(main);
        assertEquals(BoFangActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("动漫铃声55", player.getStringExtra("title1"));
        assertEquals("file:///android_asset/img/ls.png", player.getStringExtra("img"));
    }

    private static ActivityController<BoFangActivity> player() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoFangActivity.class)
                .putExtra("title1", "动漫铃声03").putExtra("img", "file:///android_asset/img/ls.png");
        ActivityController<BoFangActivity> controller = TestSupport.open(BoFangActivity.class, intent);
        // Runs the posted work so that playback has started before the test looks.
        TestSupport.idle();
        return controller;
    }

    /** The seek bar's polling threads that are alive now. */
    private static Set<Thread> pollers() {
        // Copies the thread set into a mutable set so that removeIf can filter it.
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps only live instances of BoFangActivity's nested MyThread, so dead pollers from
        // earlier tests drop out.
        threads.removeIf(thread -> !thread.getClass().getName().endsWith("BoFangActivity$MyThread") || !thread.isAlive());
        return threads;
    }

    private static int icon(ImageButton button) {
        // Identifies the shown icon by the resource id its drawable was created from.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysPausesResumesAndShowsTheTimes() throws Exception {
        Set<Thread> before = pollers();
        ActivityController<BoFangActivity> controller = player();
        BoFangActivity screen = controller.get();
        Set<Thread> polling = pollers();
        // Removing the pollers that were alive before leaves only the thread this player started,
        // and there must be exactly one.
        polling.removeAll(before);
        assertEquals(1, polling.size());
        assertTrue(TestSupport.texts(screen.getWindow().getDecorView()).contains("动漫铃声03"));
        ImageButton button = screen.findViewById(R.id.playorpause);
        assertEquals(R.mipmap.zhanting, icon(button));
        SeekBar seekBar = screen.findViewById(R.id.seekbar);
        assertEquals(185000, seekBar.getMax());
        // Waits for at least 1000 ms of progress so that the progress label has passed 00:00.
        TestSupport.waitUntil(() -> seekBar.getProgress() >= 1000);

        // Pausing swaps the icon to bofang and must end the poller; join waits up to 5 s for it to
        // exit.
        button.performClick();
        assertEquals(R.mipmap.bofang, icon(button));
        Thread poller = polling.iterator().next();
        poller.join(5000);
        assertFalse(poller.isAlive());
        button.performClick();
        assertEquals(R.mipmap.zhanting, icon(button));
        // Lets the resumed player's posted label updates run before the texts are read.
        TestSupport.idle();
        assertEquals("03:05", ((TextView) screen.findViewById(R.id.total)).getText().toString());
        // After at least one second of playback the label reads a whole-second value from 00:01 to
        // 00:09.
        assertTrue(((TextView) screen.findViewById(R.id.progress)).getText().toString().matches("00:0[1-9]"));
        // The player field is private, so reflection reads it to check that destroy took the
        // MediaPlayer to the END state.
        Field player = BoFangActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(screen)).getState());
    }

    @Test
    public void downloadCopiesTheTrackOnlyWithTheStoragePermission() throws Exception {
        ActivityController<BoFangActivity> controller = player();
        BoFangActivity screen = controller.get();
        File folder = new File(App.getContext().getDownloadPath());
        // Without all-files access the tap saves nothing and opens the system screen that grants
        // that permission.
        TestSupport.storageManager(false);
        TestSupport.click(screen.findViewById(R.id.xiazai));
        assertEquals(0, folder.listFiles().length);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

        // With access granted, the same tap copies voice/<title>.mp3 from the assets into the
        // folder and reports the saved path in a dialog.
        TestSupport.storageManager(true);
        TestSupport.click(screen.findViewById(R.id.xiazai));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp3"));
        try (InputStream asset = screen.getAssets().open("voice/动漫铃声03.mp3")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("下载成功，保存路径：" + saved[0].getPath()));
        // The success dialog leaves the player open.
        assertFalse(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
