package promo.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * AdMob native ad shown in the shared native unit layout. Each load asks for one ad with the
 * control config's "admob" unit id.
 */
public class AdMobNativeView extends NativeUnitView {
    /**
     * Kept so destroy can release it; null before the first load and after destroy.
     */
    private NativeAd nativeAd = null;

    public AdMobNativeView(Activity activity) {
        super(activity, "AM");
        // The success line is logged once the request is sent, before any ad arrives.
        loadAd();
        AdLog.log("AM: Init Success", "NativeAD");
    }

    @Override
    protected void loadAd() {
        // The unit id is read on every load, so a newer control config applies to the next
        // request.
        AdLoader adLoader = new AdLoader.Builder(activity, AdHelper.getControlValue(activity, "admob"))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(final NativeAd ad) {
                        // The previous ad is no longer shown once a new one arrives.
                        destroy();
                        nativeAd = ad;
                        // adLoaded gets the headline, the call to action and a click action that
                        // forwards the tap to the ad.
                        adLoaded(ad.getHeadline(), ad.getCallToAction(), new Runnable() {
                            @Override
                            public void run() {
                                ad.performClick(new Bundle());
                            }
                        });
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The numeric error code is passed on as text.
                        adFailed(String.valueOf(errorCode));
                    }
                })
                .build();
        // One ad per request, with a fresh request each time.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * AdMob's native ads run nothing between frames, so there is nothing to pause; NativeAdManager
     * still calls this with the activity's lifecycle.
     */
    public void pause() {
    }

    /**
     * Nothing to restart, matching pause.
     */
    public void resume() {
    }

    /**
     * Releases the current ad; a second call does nothing since the field is cleared.
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
