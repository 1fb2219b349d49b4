package promo.sdk;

import android.graphics.Color;

import com.peldera.stgm.ads.AdNativeType;

/**
 * Process-wide settings: the game sets some through SDK, the control config the ids and delays,
 * and NativeAdManager the rest.
 */
public class AdConfig {
    /**
     * Network ids filled from the control config; null until it supplies them.
     */
    public static String acAppId = null;
    public static String acZoneId = null;
    public static String unityGameId = null;
    public static String vungleAppId = null;
    /**
     * Milliseconds after the previous start before native ads may initialise.
     */
    public static long adDelay = 0;
    public static boolean fullScreenEnabled = false;

    /**
     * Null until the game calls setNativeAdType.
     */
    public static AdNativeType nativeType = null;
    public static int backgroundColor = Color.BLACK;
    public static int withBanner = 0;
    public static int withNgs = 0;
    /**
     * When true, the next hideNativeAd makes the banner visible and clears this.
     */
    public static boolean autoHideBanner = false;
    /**
     * When true, the next onResume hides the native ad and clears this.
     */
    public static boolean nativeClicked = false;
}
