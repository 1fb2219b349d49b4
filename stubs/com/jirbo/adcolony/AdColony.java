/** Stand-in for AdColony's SDK (not served by any registry): a configured zone has a video ready at once, and listeners hear about it on the main looper. */
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
    private static final List<AdColonyAdAvailabilityListener> availabilityListeners =
            new ArrayList<AdColonyAdAvailabilityListener>();
    private static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
    /** The zone V4VC ads play from: the first one configured. */
    private static String zoneId = null;
    private static boolean available = false;

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        if (TextUtils.isEmpty(appId) || zoneIds == null || zoneIds.length == 0 || TextUtils.isEmpty(zoneIds[0])) {
            return;
        }
        zoneId = zoneIds[0];
        postAvailability(true);
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        availabilityListeners.add(listener);
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    /** Nothing plays in the background here, so there is nothing to pause or resume. */
    public static void pause() {
    }

    public static void resume(Activity activity) {
    }

    /** Plays the zone's video through: started, unavailable, rewarded, finished, then the next video is available. */
    static void play(final AdColonyV4VCAd ad) {
        if (zoneId == null || !available) {
            ad.noFill = true;
            postToListener(ad, false);
            return;
        }
        available = false;
        ad.shown = true;
        postToListener(ad, true);
        postAvailability(false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The reward always reports success in this stub, unlike AdColony, where a view
                // can end unrewarded.
                AdColonyV4VCReward reward = new AdColonyV4VCReward(true);
                for (AdColonyV4VCListener listener : new ArrayList<AdColonyV4VCListener>(v4vcListeners)) {
                    listener.onAdColonyV4VCReward(reward);
                }
            }
        });
        postToListener(ad, false);
        postAvailability(true);
    }

    /** Tells the ad's listener, if it has one, that the ad started or that the attempt ended. */
    private static void postToListener(final AdColonyAd ad, final boolean started) {
        if (ad.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    ad.listener.onAdColonyAdStarted(ad);
                } else {
                    ad.listener.onAdColonyAdAttemptFinished(ad);
                }
            }
        });
    }

    private static void postAvailability(final boolean nowAvailable) {
        final String zone = zoneId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                available = nowAvailable;
                for (AdColonyAdAvailabilityListener listener
                        : new ArrayList<AdColonyAdAvailabilityListener>(availabilityListeners)) {
                    listener.onAdColonyAdAvailabilityChange(nowAvailable, zone);
                }
            }
        });
    }
}
