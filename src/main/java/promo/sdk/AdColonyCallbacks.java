/*
 * Receives AdColony availability, ad-finished and reward callbacks. It logs each outcome and keeps
 * the AdColonyVideo singleton's adAvailable flag current, so isReady tells whether an ad can play.
 * A successful reward reaches the singleton's reward listener only while
 * AdBannerHelper.rewardPending is set.
 */
package promo.sdk;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class AdColonyCallbacks
        implements AdColonyAdAvailabilityListener, AdColonyAdListener, AdColonyV4VCListener {
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
        if (ad != null) {
            if (ad.noFill())
                AdLog.log("AC: Load Error = noFill", "VideoAD");
            if (ad.shown())
                AdLog.log("AC: Close:Play Finished", "VideoAD");
            if (ad.skipped())
                AdLog.log("AC: Close:Play Skipped", "VideoAD");
            if (ad.canceled())
                AdLog.log("AC: Close:Play Canceled", "VideoAD");
        }
        // A finished, skipped or failed ad is used up, so readiness stays false until an
        // availability change reports true again.
        AdColonyVideo.getInstance().adAvailable = false;
    }

    public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
        AdColonyVideo.getInstance().adAvailable = available;
    }

    public void onAdColonyAdStarted(AdColonyAd ad) {
        AdColonyVideo.getInstance().adAvailable = false;
    }

    public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
        if ((reward != null) && (reward.success()) && (AdColonyVideo.getInstance().rewardListener != null) && (AdBannerHelper.rewardPending))
            AdColonyVideo.getInstance().rewardListener.reward(AdColonyVideo.getInstance().context);
		// Cleared whether or not the reward succeeded or a listener was set.
		AdBannerHelper.rewardPending=false;
    }
}
