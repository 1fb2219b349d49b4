/** Stand-in for AppLovin's SDK (not served by any registry): told whether a native ad load succeeded. */
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {
    void onNativeAdsFailedToLoad(int errorCode);

    void onNativeAdsLoaded(List<AppLovinNativeAd> ads);
}
