/** Stand-in for AdColony's SDK (not served by any registry): told when an ad starts and when an attempt to show it ends. */
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdAttemptFinished(AdColonyAd ad);

    void onAdColonyAdStarted(AdColonyAd ad);
}
