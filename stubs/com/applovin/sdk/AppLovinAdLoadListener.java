/** Stand-in for AppLovin's SDK (not served by any registry): told whether an ad load succeeded. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
