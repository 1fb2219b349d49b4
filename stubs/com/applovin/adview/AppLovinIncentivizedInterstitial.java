/** Stand-in for AppLovin's SDK (not served by any registry): a rewarded interstitial that loads at once when the app has an AppLovin SDK key. */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private static final int NO_SDK_KEY = -1;

    private final Context context;
    /** The preloaded ad, or null when none is ready. */
    private AppLovinAd ad = null;

    private AppLovinIncentivizedInterstitial(Context context) {
        this.context = context;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(context);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        final boolean configured = !TextUtils.isEmpty(AppLovinSdk.getInstance(context).getSdkKey());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!configured) {
                    if (listener != null) {
                        listener.failedToReceiveAd(NO_SDK_KEY);
                    }
                    return;
                }
                ad = new AppLovinAd() {
                };
                if (listener != null) {
                    listener.adReceived(ad);
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /** Shows the preloaded ad, which is then used up; does nothing when none is ready. */
    public void show(Activity activity, Object rewardListener, Object videoPlaybackListener,
            final AppLovinAdDisplayListener displayListener, Object clickListener) {
        if (ad == null) {
            return;
        }
        final AppLovinAd shown = ad;
        ad = null;
        if (displayListener == null) {
            return;
        }
        // This stub draws no ad and never calls the reward, playback or click listener, unlike
        // AppLovin. adDisplayed and adHidden simply follow at once.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayListener.adDisplayed(shown);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayListener.adHidden(shown);
            }
        });
    }
}
