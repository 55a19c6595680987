/*
 * Drives the first launch under Robolectric: the consent dialog on StartActivity, then the
 * LauncherActivity splash that fetches remote config from a local ConfigServer before it hands
 * over to MainActivity. Each test begins with TestSupport.reset so that ad state left in static
 * fields by an earlier test is cleared. Each server is stopped in a finally block so that the
 * shared default port is free again for the next test. The config tests all go through
 * splashReachesMain and then read the result from AdConfig, AdActivity and the ad SDK's static
 * state.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;
import com.valberex.wallpaper.activty.LauncherActivity;
import com.valberex.wallpaper.activty.StartActivity;
import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.ad.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import backend.ConfigServer;

/** First start with the consent dialog, then the splash and its remote config. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog was ever shown and when the latest one has been
        // dismissed, so assertNull can check that the dialog was skipped.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void declineClosesAgreeOpensSplashAndLaterStartsSkipTheDialog() {
        StartActivity first = TestSupport.open(StartActivity.class, null).get();
        ((AlertDialog) consent()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        // Declining finishes the activity and starts nothing.
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Declining stored nothing that skips the dialog, so a second start shows it again, and
        // accepting starts the splash.
        StartActivity second = TestSupport.open(StartActivity.class, null).get();
        ((AlertDialog) consent()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // After acceptance, a third start shows no dialog, goes straight to the splash and
        // finishes itself.
        StartActivity later = TestSupport.open(StartActivity.class, null).get();
        assertNull(consent());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    private static void splashReachesMain() {
        LauncherActivity splash = TestSupport.open(LauncherActivity.class, null).get();
        // The splash only starts MainActivity once its config request is done, so this waits
        // instead of reading the intent at once.
        Intent next = TestSupport.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartStoresTheConfigAndStartsTheAdSdk() throws Exception {
        // With null data the server serves the bundled stubs/backend/config.json, and the values
        // asserted below come from that file.
        ConfigServer server = TestSupport.server(null);
        try {
            splashReachesMain();
        } finally {
            server.stop();
        }
        assertEquals("5246810", AdConfig.getAdAppId());
        assertEquals("887100001", AdConfig.getSplashCodeId());
        assertEquals("946200002", AdConfig.getVideoCodeId());
        assertEquals("946200004", AdConfig.getBannerCodeId());
        assertEquals(60000, AdActivity.AdDelay);
        assertEquals(1, AdConfig.vacation);
        assertFalse(AdConfig.adDisable);
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals("5246810", TTAdSdk.getAdConfig().getAppId());
    }

    @Test
    public void closeAdLeavesTheAdSdkUninitialised() throws Exception {
        // closeAd 1 turns ads off, so the SDK stays uninitialised, and the stored vacation ends up
        // as 2 even though the served value is 0.
        ConfigServer server = TestSupport.server("{\"configs\":{\"wallpaper.odiqt.dynamic\":{\"closeAd\":1,\"vacation\":0,"
                + "\"obj\":{\"appName\":\"77\",\"huawei\":\"88\",\"adMode\":\"2\"}}},\"policies\":[]}");
        try {
            splashReachesMain();
        } finally {
            server.stop();
        }
        assertTrue(AdConfig.adDisable);
        assertEquals(2, AdConfig.vacation);
        assertFalse(TTAdSdk.isInitSuccess());
    }

    @Test
    public void laterStartRefreshesWithTheStoredAppIdAndStatusZeroTurnsAdsOff() throws Exception {
        // Presetting the app id makes this a later start, and the served config is keyed by that
        // id instead of by the first-start key.
        AdConfig.setAdAppId("5246810");
        AdConfig.setSplashCodeId("887100001");
        ConfigServer server = TestSupport.server("{\"configs\":{\"5246810\":{\"closeAd\":0,\"vacation\":1,"
                + "\"obj\":{\"status\":\"0\",\"huawei\":\"1.4\"}}},\"policies\":[]}");
        try {
            splashReachesMain();
        } finally {
            server.stop();
        }
        assertTrue(AdConfig.adDisable);
        assertEquals(0, AdConfig.vacation);
        // The stored splash code id is kept across the refresh.
        assertEquals("887100001", AdConfig.getSplashCodeId());
        assertFalse(TTAdSdk.isInitSuccess());
    }

    @Test
    public void unreachableServerIsTriedThreeTimesThenMainOpensWithAdsOff() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // Takes the config port with a server that answers every request with 503 and no body
        // (length -1) and counts the requests.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", ConfigServer.DEFAULT_PORT), 0);
        down.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            splashReachesMain();
        } finally {
            down.stop(0);
        }
        // Three requests means two retries after the first failure, and MainActivity still opens,
        // with ads off.
        assertEquals(3, tries.get());
        assertTrue(AdConfig.adDisable);
    }
}
