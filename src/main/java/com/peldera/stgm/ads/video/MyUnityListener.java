/*
 * Takes Unity's video callbacks for the activity given at construction. A completed, unskipped
 * video pays the shared reward listener only while a reward request is pending. Closing the video
 * clears that flag, so one request pays at most once.
 */
package com.peldera.stgm.ads.video;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;

import promo.sdk.AdBannerHelper;
import promo.sdk.AdLog;
import promo.sdk.UnityVideoAds;

/**
 * Pays the reward for a completed Unity video.
 */
public class MyUnityListener implements IUnityAdsListener {
    private final Activity activity;

    public MyUnityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoCompleted(String rewardItemKey, boolean skipped) {
        // A skipped video pays nothing.
        if (!skipped && (UnityVideoAds.rewardListener != null) && (AdBannerHelper.rewardPending)) {
            UnityVideoAds.rewardListener.reward(activity);
        }
    }

    @Override
    public void onHide() {
        AdLog.log("U3: Close", "VideoAD");
        AdBannerHelper.rewardPending = false;
    }
}
