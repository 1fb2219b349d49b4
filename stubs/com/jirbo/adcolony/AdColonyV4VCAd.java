/** Stand-in for AdColony's SDK (not served by any registry): a video-for-virtual-currency ad from the configured zone. */
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    public AdColonyV4VCAd() {
    }

    /** The listener hears when this ad starts and when the attempt to show it ends. */
    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    /** Plays the configured zone's video; does nothing when no video is available. */
    public void show() {
        AdColony.play(this);
    }
}
