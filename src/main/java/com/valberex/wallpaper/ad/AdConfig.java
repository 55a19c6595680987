package com.valberex.wallpaper.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.valberex.wallpaper.App;

/**
 * Ad switches of this run, and the ad app id and code ids from the config server, which are
 * kept so that a later start only refreshes the switches.
 */
public class AdConfig {
    public static boolean adDisable = false;
    public static int vacation = 0;
    /** Umeng app key: a plain setting, no real key is bundled. */
    public static String UmengId = "wallpaper_umeng_key";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getAdAppId() {
        return prefs().getString("appId", "1");
    }

    public static void setAdAppId(String id) {
        put("appId", id);
    }

    public static String getSplashCodeId() {
        return prefs().getString("splash", "");
    }

    public static void setSplashCodeId(String id) {
        put("splash", id);
    }

    public static String getVideoCodeId() {
        return prefs().getString("video", "");
    }

    public static void setVideoCodeId(String id) {
        put("video", id);
    }

    public static String getDialogCodeId() {
        return prefs().getString("dialog", "");
    }

    public static void setDialogCodeId(String id) {
        put("dialog", id);
    }

    public static String getBannerCodeId() {
        return prefs().getString("banner", "");
    }

    public static void setBannerCodeId(String id) {
        put("banner", id);
    }

    public static String getFeedCodeId() {
        return prefs().getString("feed", "");
    }

    public static void setFeedCodeId(String id) {
        put("feed", id);
    }
}
