/** Stand-in for AdColony's SDK (not served by any registry): the reward reported after a video-for-virtual-currency view. */
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
    private final boolean success;

    AdColonyV4VCReward(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
