// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves: the request that
// AdLoader.loadAd takes. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
