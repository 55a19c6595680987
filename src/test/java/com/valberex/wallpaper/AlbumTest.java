/*
 * Drives the album tab under Robolectric from an empty list to playback. Storage access is first
 * denied, so the make button opens the all-files settings screen. Once access is granted, a pick
 * of three pictures starts nothing, while five start the maker with five paths. The maker saves
 * with transition 2 and filter 3, after which one record exists and the resumed main screen lists
 * it. Tapping it opens the player on the movie path, where back leaves full screen before it
 * closes the screen.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valberex.wallpaper.activty.MakeAlbumActivity;
import com.valberex.wallpaper.activty.SimplePlayer;
import com.valberex.wallpaper.entity.DzxcModel;
import com.valberex.wallpaper.fragment.Tab2Frament;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Pick pictures, make the album, and play it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Any media source reports a 5000 ms duration and no preparation delay, so the player can
        // reach playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static String picture(int n) {
        return "file:///android_asset/img/bz0" + n + ".png";
    }

    /** Taps make and answers the system picker with that many pictures. */
    private void pick(View page, int count) {
        TestSupport.click(page.findViewById(R.id.qib1));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The picker is started for a result; the one-element array lets the lambda hand the
        // request out.
        TestSupport.waitUntil(() -> (request[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());
        // The first URI starts the clip and items 2..count are appended, so it holds count
        // pictures in order.
        ClipData clip = ClipData.newRawUri("", Uri.parse(picture(1)));
        for (int i = 2; i <= count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse(picture(i))));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(request[0].intent, Activity.RESULT_OK, data);
        // Runs the work the result posted before the caller checks it.
        TestSupport.idle();
    }

    @Test
    public void makeAnAlbumFromPickedPicturesThenPlayIt() throws Exception {
        controller = TestSupport.open(MainActivity.class, null);
        main = controller.get();
        TestSupport.clickTab(main.findViewById(R.id.tabs), 1);
        View page = TestSupport.fragment(main, Tab2Frament.class).getView();
        assertTrue(TestSupport.texts(page).contains("还没有相册，点击上方按钮制作"));

        TestSupport.storageManager(false);
        TestSupport.click(page.findViewById(R.id.qib1));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        TestSupport.storageManager(true);
        pick(page, 3);
        // Three pictures start nothing; only the five-picture pick below yields the maker intent.
        assertNull(shadowOf(main).getNextStartedActivity());
        pick(page, 5);
        Intent make = TestSupport.nextStarted(main);
        assertEquals(5, ((List<?>) make.getSerializableExtra("models")).size());

        MakeAlbumActivity maker = TestSupport.open(MakeAlbumActivity.class, make).get();
        TestSupport.clickItem(maker.findViewById(R.id.rvTurn), 2);
        TestSupport.clickItem(maker.findViewById(R.id.rvFilter), 3);
        TestSupport.click(TestSupport.viewWithText(maker.getWindow().getDecorView(), "保存"));
        // Recording calls back asynchronously, and finishing happens only after the record is
        // saved, so the query below sees it.
        TestSupport.waitUntil(maker::isFinishing);
        List<DzxcModel> albums = LitePal.findAll(DzxcModel.class);
        assertEquals(1, albums.size());
        assertEquals(picture(4), albums.get(0).image4);
        // The file is read as UTF-8 text and must begin with the transition name, the filter name
        // and the first picture, one per line.
        String movie = new String(Files.readAllBytes(new File(albums.get(0).path).toPath()), "UTF-8");
        assertTrue(movie.startsWith("SCALE_TRANS\nSnowMovieFilter\n" + picture(1)));

        // The album list is expected to refresh on resume and pick up the new record.
        controller.pause().resume();
        RecyclerView list = page.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        TestSupport.clickItem(list, 0);
        Intent play = TestSupport.nextStarted(main);
        assertEquals("电子相册", play.getStringExtra("title"));
        assertEquals(albums.get(0).path, play.getStringExtra("rawId"));

        ActivityController<SimplePlayer> playing = TestSupport.open(SimplePlayer.class, play);
        SimplePlayer player = playing.get();
        assertTrue(TestSupport.texts(player.getWindow().getDecorView()).contains("电子相册"));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        TestSupport.waitUntil(video::isPlaying);
        TestSupport.click(TestSupport.viewWithText(video, "全屏"));
        assertTrue(video.isFullScreen());
        // The first back only leaves full screen; the second finishes the screen.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        playing.pause().stop().destroy();
        // Destroying the player screen must clear the player manager's current player.
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
    }
}
