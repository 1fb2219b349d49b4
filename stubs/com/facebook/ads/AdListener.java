// Stand-in for the Facebook Audience Network SDK, which no registry serves: the load result and
// click events of an ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
