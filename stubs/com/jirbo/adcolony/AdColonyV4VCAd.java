/** Stand-in for AdColony's SDK (not served by any registry): a video-for-virtual-currency ad from the configured zone. */
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    public AdColonyV4VCAd() {
    }

    /** Plays the configured zone's video; does nothing when no video is available. */
    public void show() {
        AdColony.play(this);
    }
}
