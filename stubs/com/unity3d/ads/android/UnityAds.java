/** Stand-in for Unity Ads (not served by any registry): once initialised with a game id, a video is always ready and plays through at once. */
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UnityAds {
    private static String gameId = null;
    private static IUnityAdsListener listener = null;
    private static String zone = null;
    private static boolean showing = false;

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    /** Nothing is drawn on screen here, so the stand-in has no use for the activity. */
    public static void changeActivity(Activity activity) {
    }

    public static void setZone(String zoneId) {
        zone = zoneId;
    }

    public static boolean canShowAds() {
        // Readiness here rests only on the game id, unlike Unity Ads, which also waits for a
        // fetched video.
        return !TextUtils.isEmpty(gameId) && !showing;
    }

    /** Plays a video through; the zone set last is reported as the reward item key. */
    public static void show() {
        if (!canShowAds()) {
            return;
        }
        showing = true;
        final String rewardItemKey = zone;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoCompleted(rewardItemKey, false);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                showing = false;
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
    }
}
