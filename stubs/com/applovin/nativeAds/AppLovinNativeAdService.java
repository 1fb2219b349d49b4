/** Stand-in for AppLovin's SDK (not served by any registry): loads native ads; obtained from AppLovinSdk.getNativeAdService(). */
package com.applovin.nativeAds;

public interface AppLovinNativeAdService {
    void loadNativeAds(int count, AppLovinNativeAdLoadListener listener);
}
