/** Stand-in for AdColony's SDK (not served by any registry): told the outcome of a video-for-virtual-currency view. */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
