/** Stand-in for AppLovin's SDK (not served by any registry): one native ad's texts, image URLs and click target. */
package com.applovin.nativeAds;

import android.content.Context;

public interface AppLovinNativeAd {
    String getImpressionTrackingUrl();

    String getIconUrl();

    String getImageUrl();

    String getTitle();

    String getCtaText();

    /** Opens the ad's click URL in a new task. */
    void launchClickTarget(Context context);
}
