package com.valberex.wallpaper.ad;

import com.valberex.wallpaper.base.BaseFragment;

/**
 * Page whose actions wait for a video ad: fragmentAdClose() runs when the ad closes, and at once
 * when ads are off, no ad can be had, or the last one was watched within AdDelay.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void fragmentAdClose();

    protected void showVideoAd() {
        if (AdConfig.adDisable || System.currentTimeMillis() - AdActivity.lastWatchVideo < AdActivity.AdDelay) {
            fragmentAdClose();
            return;
        }
        AdManager.getInstance().setActivity(mActivity).showVideo(AdConfig.getVideoCodeId(), this::fragmentAdClose);
    }
}
