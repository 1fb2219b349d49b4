package com.peldera.stgm.ads.video;

import com.vungle.publisher.EventListener;

import promo.sdk.AdBannerHelper;
import promo.sdk.AdLog;
import promo.sdk.VungleVideoAds;

/**
 * Pays the reward for a successful Vungle view.
 */
public class MyVungleListener implements EventListener {
    @Override
    public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Fetched on each end, so the current listener and activity are used.
        VungleVideoAds vungle = VungleVideoAds.getInstance();
        if (wasSuccessfulView && (vungle.rewardListener != null) && (AdBannerHelper.rewardPending)) {
            vungle.rewardListener.reward(vungle.activity);
        }
        AdLog.log("VG: Close", "VideoAD");
        // Cleared after every view so one request yields at most one reward.
        AdBannerHelper.rewardPending = false;
    }
}
