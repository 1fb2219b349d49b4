/** Stand-in for Unity Ads (not served by any registry): told when a video has played and when the ad closes. */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onVideoCompleted(String rewardItemKey, boolean skipped);

    void onHide();
}
