/** Stand-in for AppLovin's SDK (not served by any registry): configured when the manifest carries an applovin.sdk.key, and then serves native ads at once. */
package com.applovin.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdService;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
    private static final int NO_SDK_KEY = -1;
    private static AppLovinSdk instance = null;

    private final Context context;
    private final AppLovinPostbackService postbackService = new AppLovinPostbackService();
    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService() {
        @Override
        public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
            final boolean configured = !TextUtils.isEmpty(getSdkKey());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!configured) {
                        listener.onNativeAdsFailedToLoad(NO_SDK_KEY);
                        return;
                    }
                    // Every ad here is the same fixed text-only ad, unlike AppLovin, whose native
                    // ads come from its servers.
                    List<AppLovinNativeAd> ads = new ArrayList<AppLovinNativeAd>();
                    for (int i = 0; i < count; i++) {
                        ads.add(new ServedNativeAd());
                    }
                    listener.onNativeAdsLoaded(ads);
                }
            });
        }
    };

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new AppLovinSdk(appContext);
        }
        return instance;
    }

    /** The key from the manifest's applovin.sdk.key meta-data, or null when there is none. */
    public String getSdkKey() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("applovin.sdk.key");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }

    public AppLovinPostbackService getPostbackService() {
        return postbackService;
    }

    /** The native ad served to a configured app: text only, no icon or image. */
    private static class ServedNativeAd implements AppLovinNativeAd {
        private static final String CLICK_URL = "https://www.applovin.com/";

        @Override
        public String getImpressionTrackingUrl() {
            return CLICK_URL;
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImageUrl() {
            return "";
        }

        @Override
        public String getTitle() {
            return "AppLovin Ad";
        }

        @Override
        public String getCtaText() {
            return "Open";
        }

        @Override
        public void launchClickTarget(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CLICK_URL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No browser installed: there is nothing to open the link with.
            }
        }
    }
}
