package promo.sdk;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Facebook native ad shown in the shared native unit layout. Each load makes a new NativeAd with
 * the control config's "facebook" placement id. Facebook handles the click itself: only the
 * registered call-to-action opens the ad, and its onAdClicked sets nativeClicked.
 */
public class FacebookNativeView extends NativeUnitView {
    private NativeAd nativeAd = null;

    public FacebookNativeView(Activity activity) {
        super(activity, "FB");
        loadAd();
        AdLog.log("FB: Init Success", "NativeAD");
    }

    @Override
    protected void loadAd() {
        // Destroying the previous ad also unregisters the call-to-action from it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        final NativeAd ad = new NativeAd(activity, AdHelper.getControlValue(activity, "facebook"));
        ad.setAdListener(new AdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                adFailed(adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                adLoaded(ad.getAdTitle(), ad.getAdCallToAction(), null);
                ad.registerViewForInteraction(getCallToAction());
            }

            @Override
            public void onAdClicked(Ad a) {
                AdConfig.nativeClicked = true;
            }
        });
        nativeAd = ad;
        ad.loadAd();
    }

    /**
     * Facebook's counterpart of updateLayout: NativeAdManager calls it once the view is added to
     * layout.
     */
    public void attachToAfter(int Wpx, int Hpx, int Xpx, int Ypx, RelativeLayout layout) {
        updateLayout(Wpx, Hpx, Xpx, Ypx);
    }
}
