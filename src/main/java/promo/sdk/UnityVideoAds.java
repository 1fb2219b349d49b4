/*
 * Static wrapper for Unity Ads. init starts the SDK with the configured game id and a listener.
 * After that, showAd plays the "rewardedVideoZone" zone whenever the SDK can show ads.
 * updateActivity points the SDK at a new foreground activity.
 */
package promo.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.peldera.stgm.RewardListener;
import com.peldera.stgm.ads.video.MyUnityListener;
import com.unity3d.ads.android.UnityAds;

public class UnityVideoAds {
    private static boolean initialized = false;
    public static RewardListener rewardListener;
    private static Activity activity = null;

    public static void showAd() {
        if (isReady()) {
            AdLog.log("U3: Show Ad!", "VideoAD");
            UnityAds.setZone("rewardedVideoZone");
            UnityAds.show();
        }
    }

    public static void init(Activity activity) {
        // With no game id set, initialized stays false, so isReady and showAd do nothing.
        if (TextUtils.isEmpty(AdConfig.unityGameId)) {
            return;
        }
        AdLog.log("U3: Load Ad!" + AdConfig.unityGameId, "VideoAD");
        UnityAds.init(activity, AdConfig.unityGameId, new MyUnityListener(activity));
        UnityAds.changeActivity(activity);
        UnityVideoAds.activity = activity;

        initialized = true;
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    public static boolean isReady() {
        return initialized && UnityAds.canShowAds();
    }

    public static void updateActivity(Activity activity) {
        UnityAds.changeActivity(activity);
    }
}
