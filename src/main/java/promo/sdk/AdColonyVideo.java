/*
 * Holds one process-wide AdColony wrapper. init configures the SDK for the configured app and zone
 * and registers AdColonyCallbacks, which then toggles adAvailable. showAd plays a rewarded ad only
 * when both configured and adAvailable are true, so nothing plays before init succeeds. pause and
 * resume forward activity lifecycle events to the SDK.
 */
package promo.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.peldera.stgm.RewardListener;

public class AdColonyVideo {
    private static AdColonyVideo instance = null;
    public RewardListener rewardListener = null;
    public Context context = null;
    public boolean configured = false;
    /**
     * Written by AdColonyCallbacks, not by this class.
     */
    public boolean adAvailable = false;

    public static AdColonyVideo getInstance() {
        if (instance == null) {
            instance = new AdColonyVideo();
        }
        return instance;
    }

    public void pause() {
        AdColony.pause();
    }

    public void init(Activity activity) {
        // Below API level 14 init does nothing, so configured stays false and isReady always
        // returns false.
        if (Build.VERSION.SDK_INT >= 14) {
            if (TextUtils.isEmpty(AdConfig.acAppId) || TextUtils.isEmpty(AdConfig.acZoneId)) {
                AdLog.log("AC: ID is Null!", "VideoAD");
                return;
            }
            AdLog.log("AC: Load Ad!" + AdConfig.acAppId + "/" + AdConfig.acZoneId,
                    "VideoAD");
            AdColony.configure(activity, "version:1.0,store:google", AdConfig.acAppId,
                    new String[]{AdConfig.acZoneId});

            this.context = activity;
            AdColonyCallbacks callbacks = new AdColonyCallbacks();
            AdColony.addAdAvailabilityListener(callbacks);
            AdColony.addV4VCListener(callbacks);

            this.configured = true;
        }
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public boolean isReady() {
        return this.configured && this.adAvailable;
    }

    public void showAd() {
        if (isReady()) {
            AdLog.log("AC: Show Ad!", "VideoAD");
            // A new callbacks object is attached as the ad listener, so the start and finish
            // events also clear adAvailable.
            AdColonyV4VCAd ad = new AdColonyV4VCAd().withListener(new AdColonyCallbacks());
            ad.show();
        }
    }

    public void resume(Activity activity) {
        AdColony.resume(activity);
    }
}
