package com.valberex.wallpaper.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valberex.wallpaper.base.BaseActivity;

import java.util.List;

/**
 * Screen with banner ads. The static fields pace the video and dialog ads over the whole run.
 */
public abstract class AdActivity extends BaseActivity {
    /** When a video ad was last watched to its close, in ms. */
    public static long lastWatchVideo = 0;
    /** When the full-screen dialog ad was last shown, in ms. */
    public static long lastShowDialog = 0;
    /** True while this run's one full-screen dialog ad is still to come. */
    public static boolean onlyOneVideo = true;
    /** Least time between two video ads, in ms. */
    public static int AdDelay = 0;

    protected void showSecondPageAd_TwoBanner(ViewGroup banner1, ViewGroup banner2) {
        if (AdConfig.adDisable) {
            return;
        }
        loadBanner(banner1);
        loadBanner(banner2);
    }

    private void loadBanner(ViewGroup container) {
        if (container == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 60)
                .build();
        TTAdManagerHolder.get().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                container.removeAllViews();
                if (ads != null && !ads.isEmpty()) {
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }
}
