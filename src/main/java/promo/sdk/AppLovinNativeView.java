/*
 * Shows one AppLovin native ad in a fixed-size inflated layout, then scales and moves it onto a
 * rectangle the caller gives; for the rotated type it also turns the ad. The constructor sizes the
 * layout for the configured native type and starts a load. The load callback binds the first ad
 * into the icon, media, title and button views and posts its impression. The loaded and loading
 * flags track the one outstanding request, which isAdReady restarts after a failure and dismiss
 * restarts after a display. Callers run attachTo to add a colored backdrop, add this view to the
 * same layout, then call updateLayout.
 */
package promo.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.ads.AdSize;

import java.io.File;
import java.util.List;

public class AppLovinNativeView extends RelativeLayout {
    private AppLovinNativeAd nativeAd;
    private Activity activity = null;
    /**
     * Backdrop that attachTo sizes to the target rectangle; this view is not placed inside it.
     */
    private RelativeLayout container = null;
    private RelativeLayout adView = null;
    /**
     * Unscaled size in pixels, 320 by 217 for square types and 320 by 100 otherwise; updateLayout
     * scales from it.
     */
    private int adWidth = 0;
    private int adHeight = 0;

    private boolean loaded = false;
    /**
     * True at first because the constructor loads. Both flags false means the last request failed,
     * which isAdReady takes as the cue to retry.
     */
    private boolean loading = true;
    /**
     * Set by updateLayout and cleared by dismiss, so only a displayed ad triggers a reload.
     */
    private boolean visible = false;


    public AppLovinNativeView(Activity activity) {
        super(activity);
        this.activity = activity;

        container = new RelativeLayout(this.activity);
        container.setBackgroundColor(AdConfig.backgroundColor);

        if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.SQUARE_ROTATION) {
            adWidth = 320;
            adHeight = 217;


        } else {
            adWidth = 320;
            adHeight = 100;
        }
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adView = (RelativeLayout) inflater.inflate(AdHelper.getLayoutId(this.activity, (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.SQUARE_ROTATION) ? "peldera_native_unit" : "peldera_native_unit_long"), null);

        // The unit keeps its base size and is centred here; its on-screen size comes only from the
        // scale set in updateLayout.
        LayoutParams params = new LayoutParams(adWidth, adHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(adView, params);

        if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.SQUARE_ROTATION) {

            LinearLayout lyText = (LinearLayout) adView.findViewById(AdHelper.getId(activity, "nativeLyTx"));
            LinearLayout.LayoutParams lyTextParams = (LinearLayout.LayoutParams) lyText.getLayoutParams();

            // 217 / 5 is 43 in integer division; the icon below gets the same 43 by 43 to fill
            // this text row.
            lyTextParams.height = adHeight / 5;
            lyText.setLayoutParams(lyTextParams);


            //Icon Layout
            ImageView icon = (ImageView) adView.findViewById(AdHelper.getId(activity, "nativeAdIcon"));
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            iconParams.width = adHeight / 5;
            iconParams.height = adHeight / 5;
            icon.setLayoutParams(iconParams);


            LinearLayout lyTx = (LinearLayout) adView.findViewById(AdHelper.getId(activity, "lyTx"));
            LinearLayout.LayoutParams lyTxParams = (LinearLayout.LayoutParams) lyTx.getLayoutParams();
            lyTxParams.width = adWidth * 3 / 5;
            lyTx.setLayoutParams(lyTxParams);
        } else {
            //Icon Layout
            ImageView icon = (ImageView) adView.findViewById(AdHelper.getId(activity, "nativeAdIcon"));
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // One 77-pixel row: icon 77, media 148 and button 83 wide use 308 of the 320 pixels.
            iconParams.width = 77;
            iconParams.height = 77;
            icon.setLayoutParams(iconParams);

            //Image Layout
            ImageView image = (ImageView) adView.findViewById(AdHelper.getId(activity, "nativeAdMedia"));
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) image.getLayoutParams();
            imageParams.width = 148;
            imageParams.height = 77;
            image.setLayoutParams(imageParams);

            //Button Layout
            Button btn = (Button) adView.findViewById(AdHelper.getId(activity, "nativeAdCallToAction"));
            LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
            btnParams.width = 83;
            btnParams.height = 77;
            btn.setLayoutParams(btnParams);
        }
        loadAd();
        AdLog.log("AL: Init Success", "NativeAD");
    }


    /**
     * Fire-and-forget postback; success and failure are ignored, so nothing retries here.
     */
    private void trackImpression(final AppLovinNativeAd nativeAd) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        String url = nativeAd.getImpressionTrackingUrl();
        sdk.getPostbackService().dispatchPostbackAsync(url, new AppLovinPostbackListener() {
            @Override
            public void onPostbackSuccess(String s) {

            }

            @Override
            public void onPostbackFailure(String s, int i) {

            }
        });
    }

    /**
     * Runs inside the load callback, so the impression is posted when the ad loads rather than
     * when it is laid out. An exception here is caught there and clears loaded.
     */
    private void bindAd(List<AppLovinNativeAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }

        // Only the first ad of the loaded set is shown.
        nativeAd = ads.get(0);

        // update our view elements with the metadata from the app lovin ad native object.
        ImageView icon = (ImageView) adView.findViewById(AdHelper.getId(activity, "nativeAdIcon"));
        ImageView adMedia = (ImageView) adView.findViewById(AdHelper.getId(activity, "nativeAdMedia"));
        TextView title = (TextView) adView.findViewById(AdHelper.getId(activity, "nativeAdTitle"));
        Button ctaButton = (Button) adView.findViewById(AdHelper.getId(activity, "nativeAdCallToAction"));

        String iconUrl = nativeAd.getIconUrl();
        String adImageUrl = nativeAd.getImageUrl();

        // Stripping the file scheme leaves a plain path for File and BitmapFactory.
        if (iconUrl != null && iconUrl.startsWith("file://")) {
            iconUrl = iconUrl.substring("file://".length());
        }
        if (adImageUrl != null && adImageUrl.startsWith("file://")) {
            adImageUrl = adImageUrl.substring("file://".length());
        }

        // A missing or empty path leaves the view's layout background untouched.
        if (!TextUtils.isEmpty(iconUrl)) {
            File file = new File(iconUrl);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(iconUrl);
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    icon.setBackground(AdHelper.toDrawable(bitmap));
                } else {
                    icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }

        }

        if (!TextUtils.isEmpty(adImageUrl)) {
            File file = new File(adImageUrl);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(adImageUrl);
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    adMedia.setBackground(AdHelper.toDrawable(bitmap));
                } else {
                    adMedia.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }

        title.setText(nativeAd.getTitle());
        ctaButton.setText(nativeAd.getCtaText());

        // Bind native ad events
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.launchClickTarget(adView.getContext());

            }
        });

        ctaButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.launchClickTarget(adView.getContext());
                AdConfig.nativeClicked = true;
            }
        });

        // Track the impression of the current ad
        trackImpression(nativeAd);

    }

    private void loadAd() {
        // Asks for one ad; a later load replaces nativeAd and rebinds the same views.
        AppLovinSdk.getInstance(activity).getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                AdLog.log("AL: Load Failed!Meg=" + errorCode, "NativeAD:");
                loading = false;
            }

            @Override
            public void onNativeAdsLoaded(List ads) {
                AdLog.log("AL: Load Success", "NativeAD");
                loading = false;
                // Set before binding so a bind exception can clear it, leaving both flags false
                // for isAdReady to retry.
                loaded = true;
                try {
                    bindAd(ads);
                } catch (Exception e) {
                    loaded = false;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A dismiss without a prior updateLayout only clears visible and loads nothing.
     */
    public void dismiss() {
        if (this.visible) {
            AdLog.log("AL: Load in Dismiss...", "NativeAD");
            loading = true;
            loaded = false;
            loadAd();
        }
        this.visible = false;
    }

    public void updateLayout(int Wpx, int Hpx, int Xpx, int Ypx) {
        this.visible = true;
        // -1 selects a default: full screen for size, centred for position. For the rotated type
        // the screen's width and height swap roles, since the view is turned 90 degrees.
        if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
            if (Wpx == -1) {
                Wpx = AdSize.getScreenWidth();
            }
            if (Hpx == -1) {
                Hpx = AdSize.getScreenHeight();
            }
            if (Xpx == -1) {
                Xpx = (AdSize.getScreenWidth() - Wpx) / 2;
            }
            if (Ypx == -1) {
                Ypx = (AdSize.getScreenHeight() - Hpx) / 2;
            }
        } else {
            if (Wpx == -1) {
                Wpx = AdSize.getScreenHeight();
            }
            if (Hpx == -1) {
                Hpx = AdSize.getScreenWidth();
            }
            if (Xpx == -1) {
                Xpx = (AdSize.getScreenHeight() - Wpx) / 2;
            }
            if (Ypx == -1) {
                Ypx = (AdSize.getScreenWidth() - Hpx) / 2;
            }
        }

        // Assumes this view already sits in a RelativeLayout; the caller adds it before calling
        // here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = adWidth;
        layoutParams.height = adHeight;
        setLayoutParams(layoutParams);

        float scaleX;
        float scaleY;

        float adAspect = adWidth * 1.0f / (adHeight * 1.0f);
        float targetAspect = Wpx * 1.0f / (Hpx * 1.0f);

        // Fits the ad inside the target while keeping its aspect, with equal X and Y factors. For
        // 320 by 100 (aspect 3.2) in 640 by 400 (1.6), the else branch gives 640 / 320 = 2 and 640
        // / 3.2 / 100 = 2. In 640 by 100 (6.4) the first branch gives 100 / 100 = 1.
        if (adAspect < targetAspect) {
            scaleX = adAspect * Hpx / adWidth;
            scaleY = Hpx / (float) adHeight;
        } else {
            scaleX = Wpx / (float) adWidth;
            scaleY = Wpx / adAspect / adHeight;
        }

        setScaleX(scaleX);
        setScaleY(scaleY);

        // Scaling pivots on the view's centre, so these offsets put that centre mid-target. With
        // adWidth 320, Wpx 640 and Xpx 0, offsetX is -160 and the translation is 160, centring the
        // ad at 320.
        float offsetX = (adWidth - Wpx) / 2.0f;
        float offsetY = (adHeight - Hpx) / 2.0f;
        if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
            setTranslationX(Xpx - offsetX);
            // Ypx is measured up from the bottom edge the caller aligns to, hence the negation.
            setTranslationY(-(Ypx - offsetY));

        } else {
            // Integer division happens before widening to float. After the 90-degree turn the axes
            // swap, so Ypx drives the X translation and Xpx the Y.
            float rotationOffset = (Wpx - Hpx) / 2;
            setTranslationX(Ypx - offsetX - rotationOffset);
            setTranslationY(Xpx - offsetY + rotationOffset);
            setRotation(90);
        }

    }


    /**
     * Uses the same -1 defaults as updateLayout so the backdrop and the ad cover one rectangle;
     * the ad view added later draws above it.
     */
    public void attachTo(int Wpx, int Hpx, int Xpx, int Ypx, RelativeLayout layout) {
        if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
            if (Wpx == -1) {
                Wpx = AdSize.getScreenWidth();
            }
            if (Hpx == -1) {
                Hpx = AdSize.getScreenHeight();
            }
            if (Xpx == -1) {
                Xpx = (AdSize.getScreenWidth() - Wpx) / 2;
            }
            if (Ypx == -1) {
                Ypx = (AdSize.getScreenHeight() - Hpx) / 2;
            }

            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(Wpx, Hpx);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            containerParams.leftMargin = Xpx;
            containerParams.bottomMargin = Ypx;

            layout.addView(container, containerParams);


        } else {
            if (Wpx == -1) {
                Wpx = AdSize.getScreenHeight();
            }
            if (Hpx == -1) {
                Hpx = AdSize.getScreenWidth();
            }
            if (Xpx == -1) {
                Xpx = (AdSize.getScreenHeight() - Wpx) / 2;
            }
            if (Ypx == -1) {
                Ypx = (AdSize.getScreenWidth() - Hpx) / 2;
            }

            // Given in the rotated frame, so the screen footprint is Hpx wide and Wpx tall, placed
            // by translation.
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(Hpx, Wpx);
            layout.addView(container, containerParams);
            container.setTranslationX(Ypx);
            container.setTranslationY(Xpx);
        }
    }


    public boolean isAdReady() {
        // Starts a new load after a failure yet returns false, so readiness shows up only on a
        // later call.
        if (!loaded && !loading) {
            AdLog.log("AL: Load in Ready...", "NativeAD");
            loading = true;
            loaded = false;
            loadAd();
        }
        return loaded;
    }
}
