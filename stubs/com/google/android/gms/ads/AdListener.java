// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves: the ad events an
// AdLoader reports besides the loaded ad itself. Only the load failure is kept.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
