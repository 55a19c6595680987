package com.valberex.wallpaper.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads and shows full-screen video ads over the activity last set.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Activity activity;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The full-screen dialog ad: once a run, and not within AdDelay of the last one, unless
     * force is set.
     */
    public void loadFullVideoAd(boolean force) {
        long now = System.currentTimeMillis();
        if (!force && (!AdActivity.onlyOneVideo || now - AdActivity.lastShowDialog < AdActivity.AdDelay)) {
            return;
        }
        AdActivity.onlyOneVideo = false;
        AdActivity.lastShowDialog = now;
        showVideo(AdConfig.getVideoCodeId(), () -> { });
    }

    /**
     * afterAd runs once the ad closes, or at once when none can be had.
     */
    void showVideo(String codeId, Runnable afterAd) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                afterAd.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> {
                    AdActivity.lastWatchVideo = System.currentTimeMillis();
                    afterAd.run();
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
