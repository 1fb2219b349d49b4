// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves: the native ad an
// AdLoader serves, with a fixed headline and call to action. performClick opens its click URL.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class NativeAd {
    private static final String CLICK_URL = "https://admob.google.com/";

    private final Context context;
    private boolean destroyed = false;

    /**
     * Built by AdLoader; the real SDK's ads come only from a loader too.
     */
    public NativeAd(Context context) {
        this.context = context;
    }

    public String getHeadline() {
        // A fixed headline in this stub, unlike the SDK, which returns the loaded ad's own
        // headline.
        return "AdMob test ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Opens the click URL in a new task. A destroyed ad does nothing.
     */
    public void performClick(Bundle clickData) {
        if (destroyed) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CLICK_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
