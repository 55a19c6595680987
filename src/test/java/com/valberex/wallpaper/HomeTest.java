/*
 * Each test resets shared state, opens MainActivity and works on the HomeFrament page. The tests
 * cover the tab pager and the category chips that slice the wallpaper grid. They also cover the
 * switch between the static bz set and the dynamic dt set, which keeps the chosen chip. The last
 * two check the preview screen's download and close, and the category buttons that open BzActivity
 * on a slice.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.valberex.wallpaper.activty.BzActivity;
import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.ad.AdConfig;
import com.valberex.wallpaper.adapter.ImageAdapter;
import com.valberex.wallpaper.fragment.HomeFrament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/** The main screen's tabs, the home wallpapers, the categories and the preview. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private void openHome() {
        main = TestSupport.open(MainActivity.class, null).get();
        home = TestSupport.fragment(main, HomeFrament.class).getView();
    }

    private List<String> grid() {
        // The paths the home grid currently shows.
        return ((ImageAdapter) ((RecyclerView) home.findViewById(R.id.rv1)).getAdapter()).getData();
    }

    private static String url(String kind, int n) {
        return String.format("file:///android_asset/img/%s%02d.png", kind, n);
    }

    @Test
    public void tabsChangePagesAndVacationTwoAsksForTheFullScreenVideo() {
        // Set before opening. The asserts below check the two fields that
        // AdManager.loadFullVideoAd writes, which shows the full-screen ad was asked for.
        AdConfig.vacation = 2;
        openHome();
        assertFalse(AdActivity.onlyOneVideo);
        assertTrue(AdActivity.lastShowDialog > 0);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        // Visits each of the four tabs once, out of order, ending on the first.
        for (int tab : new int[] {2, 1, 3, 0}) {
            TestSupport.clickTab(main.findViewById(R.id.tabs), tab);
            assertEquals(tab, pager.getCurrentItem());
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void chipsSliceTheGridAndTheSwitchReloadsTheOtherFile() {
        openHome();
        // The all chip: the whole 90-item set, starting at bz01.
        assertEquals(90, grid().size());
        assertEquals(url("bz", 1), grid().get(0));
        // Chip 2 narrows the grid to 30 items starting at bz31.
        TestSupport.clickItem(home.findViewById(R.id.rv), 2);
        assertEquals(30, grid().size());
        assertEquals(url("bz", 31), grid().get(0));

        // Switching to dynamic keeps chip 2, so the grid now starts at dt31, and the header and
        // switch images change.
        TestSupport.click(home.findViewById(R.id.qib2));
        assertEquals(url("dt", 31), grid().get(0));
        assertEquals(R.mipmap.tab1_dthead, shadowOf(((ImageView) home.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.tab1_dts, shadowOf(((ImageView) home.findViewById(R.id.qib2)).getDrawable()).getCreatedFromResId());
        TestSupport.click(home.findViewById(R.id.qib1));
        assertEquals(url("bz", 31), grid().get(0));
        // Chip 0 brings back all 90.
        TestSupport.clickItem(home.findViewById(R.id.rv), 0);
        assertEquals(90, grid().size());
    }

    @Test
    public void tapOpensThePreviewWhichDownloadsAndCloses() {
        openHome();
        TestSupport.clickItem(home.findViewById(R.id.rv1), 4);
        Intent intent = TestSupport.nextStarted(main);
        // The index is 0-based: item 4 is bz05, the fifth picture.
        assertEquals(4, intent.getIntExtra("index", -1));
        ImagePreviewActivity preview = TestSupport.open(ImagePreviewActivity.class, intent).get();
        View root = preview.findViewById(android.R.id.content);
        assertEquals(4, ((ViewPager) ((android.view.ViewGroup) ((android.view.ViewGroup) root).getChildAt(0)).getChildAt(0)).getCurrentItem());

        TestSupport.click(TestSupport.viewWithText(root, "下载"));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The download is asynchronous; the toast marks its end.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        File[] saved = pictures.listFiles();
        // Exactly one new file: named after the source picture, not empty, with its full path in
        // the toast.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("bz05.png"));
        assertTrue(saved[0].length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getAbsolutePath()));

        TestSupport.click(TestSupport.viewWithText(root, "关闭"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void categoryButtonsOpenTheirSliceAfterTheAdStep() {
        openHome();
        // With the static set shown, qib3 opens 30 items starting at bz01 under the title 热门排行.
        TestSupport.click(home.findViewById(R.id.qib3));
        BzActivity bz = TestSupport.open(BzActivity.class, TestSupport.nextStarted(main)).get();
        assertTrue(TestSupport.texts(bz.getWindow().getDecorView()).contains("热门排行"));
        RecyclerView list = bz.findViewById(R.id.rv1);
        List<String> shown = ((ImageAdapter) list.getAdapter()).getData();
        assertEquals(30, shown.size());
        assertEquals(url("bz", 1), shown.get(0));

        // Switching to dynamic first makes qib6 open the dt set: 20 items from dt71.
        TestSupport.click(home.findViewById(R.id.qib2));
        TestSupport.click(home.findViewById(R.id.qib6));
        bz = TestSupport.open(BzActivity.class, TestSupport.nextStarted(main)).get();
        assertTrue(TestSupport.texts(bz.getWindow().getDecorView()).contains("新品选择"));
        list = bz.findViewById(R.id.rv1);
        shown = ((ImageAdapter) list.getAdapter()).getData();
        assertEquals(20, shown.size());
        assertEquals(url("dt", 71), shown.get(0));
        TestSupport.clickItem(list, 3);
        Intent preview = TestSupport.nextStarted(bz);
        assertEquals(3, preview.getIntExtra("index", -1));
        // Item 3 of a slice starting at dt71 is dt74; it is passed as index 3 together with the
        // whole list.
        assertEquals(url("dt", 74), preview.getStringArrayListExtra("images").get(3));
    }
}
