package promo.sdk;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

/**
 * InMobi native ad shown in the shared native unit layout. One InMobiNative, made with the control
 * config's "inmobi" placement id, is loaded again for each new ad.
 */
public class InMobiNativeView extends NativeUnitView {
    private final InMobiNative inMobiNative;

    public InMobiNativeView(Activity activity) {
        super(activity, "IM");
        inMobiNative = new InMobiNative(activity, placementId(AdHelper.getControlValue(activity, "inmobi")), new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(final InMobiNative ad) {
                adLoaded(ad.getAdTitle(), ad.getAdCtaText(), new Runnable() {
                    @Override
                    public void run() {
                        ad.reportAdClickAndOpenLandingPage();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
                adFailed(status.getMessage());
            }
        });
        loadAd();
        AdLog.log("IM: Init Success", "NativeAD");
    }

    /**
     * InMobi placement ids are numbers. A missing or non-numeric id gives 0, which InMobi answers
     * with a failed load.
     */
    private static long placementId(String id) {
        try {
            return Long.parseLong(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void loadAd() {
        inMobiNative.load();
    }

    public void pause() {
        inMobiNative.pause();
    }

    public void resume() {
        inMobiNative.resume();
    }
}
