package promo.sdk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.ads.AdSize;

/**
 * The part the AdMob, Facebook and InMobi native views share, laid out like AppLovinNativeView: a
 * fixed design size (320x217 square, 320x100 long) that is scaled and moved, and for the rotated
 * types turned 90 degrees, to fit the requested rectangle. A subclass only starts its network's
 * load in loadAd and reports the result through adLoaded or adFailed.
 */
abstract class NativeUnitView extends RelativeLayout {
    protected final Activity activity;
    /**
     * Short network name that starts each log message, such as "AM".
     */
    private final String network;
    private final RelativeLayout container;
    private final RelativeLayout adView;
    private final int adWidth = 320;
    private final int adHeight;

    private boolean loaded = false;
    /**
     * Starts true because each subclass constructor begins the first load.
     */
    private boolean loading = true;
    private boolean visible = false;


    NativeUnitView(Activity activity, String network) {
        super(activity);
        this.activity = activity;
        this.network = network;

        container = new RelativeLayout(activity);
        container.setBackgroundColor(AdConfig.backgroundColor);

        boolean square = AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.SQUARE_ROTATION;
        adHeight = square ? 217 : 100;
        LayoutInflater inflater = LayoutInflater.from(activity);
        adView = (RelativeLayout) inflater.inflate(AdHelper.getLayoutId(activity, square ? "peldera_native_unit" : "peldera_native_unit_long"), null);

        LayoutParams params = new LayoutParams(adWidth, adHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(adView, params);

        if (square) {
            // With the 217 height this gives 43 px for both the text row and the icon side, and
            // 320 * 3 / 5 = 192 px for the text column. The other sides keep the layout's
            // match_parent.
            resize("nativeLyTx", LinearLayout.LayoutParams.MATCH_PARENT, adHeight / 5);
            resize("nativeAdIcon", adHeight / 5, adHeight / 5);
            resize("lyTx", adWidth * 3 / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            // Fixed widths 77 + 148 + 83 = 308 px, which fits inside the 320 design width.
            resize("nativeAdIcon", 77, 77);
            resize("nativeAdMedia", 148, 77);
            resize("nativeAdCallToAction", 83, 77);
        }
    }

    private void resize(String id, int width, int height) {
        View view = adView.findViewById(AdHelper.getId(activity, id));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Starts one load from the network. It must end in adLoaded or adFailed.
     */
    protected abstract void loadAd();

    protected Button getCallToAction() {
        return (Button) adView.findViewById(AdHelper.getId(activity, "nativeAdCallToAction"));
    }

    /**
     * Shows a loaded ad. When open is not null it runs on a tap anywhere on the ad, and a tap on
     * the call-to-action also sets nativeClicked. Any binding error turns the load back into not
     * loaded.
     */
    protected void adLoaded(String title, String callToAction, final Runnable open) {
        AdLog.log(network + ": Load Success", "NativeAD");
        loading = false;
        loaded = true;
        try {
            ((TextView) adView.findViewById(AdHelper.getId(activity, "nativeAdTitle"))).setText(title);
            Button ctaButton = getCallToAction();
            ctaButton.setText(callToAction);

            if (open != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open.run();
                    }
                });
                ctaButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open.run();
                        AdConfig.nativeClicked = true;
                    }
                });
            }
        } catch (Exception e) {
            loaded = false;
            e.printStackTrace();
        }
    }

    /**
     * Loaded stays false and loading clears, so the next isAdReady call retries.
     */
    protected void adFailed(String message) {
        AdLog.log(network + ": Load Failed!Meg=" + message, "NativeAD");
        loading = false;
    }

    private void reload(String where) {
        AdLog.log(network + ": Load in " + where + "...", "NativeAD");
        loading = true;
        loaded = false;
        loadAd();
    }

    /**
     * When idle and not loaded, this starts a new load as a side effect. The call still returns
     * false until that load completes.
     */
    public boolean isAdReady() {
        if (!loaded && !loading) {
            reload("Ready");
        }
        return loaded;
    }

    /**
     * Reloads only if the ad had been shown through updateLayout, so the next show gets a fresh
     * ad.
     */
    public void dismiss() {
        if (visible) {
            reload("Dismiss");
        }
        visible = false;
    }

    private static boolean isUpright() {
        return AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG;
    }

    /**
     * Returns {W, H, X, Y} with each -1 replaced by its default: the full screen, centered. The
     * rotated types measure on the turned screen, so there W defaults to the screen height and H
     * to the screen width.
     */
    private static int[] resolve(int Wpx, int Hpx, int Xpx, int Ypx) {
        int screenW = isUpright() ? AdSize.getScreenWidth() : AdSize.getScreenHeight();
        int screenH = isUpright() ? AdSize.getScreenHeight() : AdSize.getScreenWidth();
        int w = Wpx == -1 ? screenW : Wpx;
        int h = Hpx == -1 ? screenH : Hpx;
        return new int[]{w, h, Xpx == -1 ? (screenW - w) / 2 : Xpx, Ypx == -1 ? (screenH - h) / 2 : Ypx};
    }

    /**
     * Adds the background container over the target rectangle. Adding it while it still has a
     * parent throws, so the parent must be cleared first, as show() does with removeAllViews.
     */
    public void attachTo(int Wpx, int Hpx, int Xpx, int Ypx, RelativeLayout layout) {
        int[] r = resolve(Wpx, Hpx, Xpx, Ypx);
        if (isUpright()) {
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(r[0], r[1]);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Margins are measured from the bottom-left corner, so Ypx is a distance from the
            // bottom.
            containerParams.leftMargin = r[2];
            containerParams.bottomMargin = r[3];
            layout.addView(container, containerParams);
        } else {
            // In the rotated case the container's width and height are swapped. It is placed by
            // translation from the top-left, with Ypx on the X axis.
            layout.addView(container, new RelativeLayout.LayoutParams(r[1], r[0]));
            container.setTranslationX(r[3]);
            container.setTranslationY(r[2]);
        }
    }

    /**
     * Fits the design-size ad into the target rectangle (-1 means the default, as in attachTo).
     * The view must already be in a RelativeLayout, because its layout params are changed in
     * place.
     */
    public void updateLayout(int Wpx, int Hpx, int Xpx, int Ypx) {
        visible = true;
        int[] r = resolve(Wpx, Hpx, Xpx, Ypx);
        int w = r[0];
        int h = r[1];

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = adWidth;
        layoutParams.height = adHeight;
        setLayoutParams(layoutParams);

        // The same factor on X and Y, limited by whichever side is tighter. Example: 320x100 into
        // 960x300 gives 3.0; into 640x100 the height limits it to 1.0.
        float aspect = adWidth / (float) adHeight;
        boolean heightLimited = aspect < w / (float) h;
        setScaleX(heightLimited ? aspect * h / adWidth : w / (float) adWidth);
        setScaleY(heightLimited ? h / (float) adHeight : w / aspect / adHeight);

        // Scaling is about the view's center, so these offsets move that center to the target
        // center. Y is negated because Ypx counts up from the bottom edge.
        float offsetX = (adWidth - w) / 2.0f;
        float offsetY = (adHeight - h) / 2.0f;
        if (isUpright()) {
            setTranslationX(r[2] - offsetX);
            setTranslationY(-(r[3] - offsetY));
        } else {
            // Integer division, so an odd difference rounds toward zero before the rotation
            // shift. X and Y swap roles here.
            float rotationOffset = (w - h) / 2;
            setTranslationX(r[3] - offsetX - rotationOffset);
            setTranslationY(r[2] - offsetY + rotationOffset);
            setRotation(90);
        }
    }
}
