/*
 * Picks one of up to four native ad networks and shows its view inside a full-screen container on
 * the activity's decor view. init checks timing, device and screen conditions and reads a
 * brace-delimited control string into per-network weights. It then creates a view for each
 * weighted and enabled network, followed by the container. show draws a ready network at random in
 * proportion to its weight and lays it out on the requested rectangle; hide empties the container
 * and dismisses each created view. All state is static: show does nothing before a successful
 * init, and destroy resets it for the next init.
 */
package promo.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peldera.stgm.BaseApplication;
import com.peldera.stgm.GameApplication;
import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.ads.AdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NativeAdManager {
    /**
     * Null until init succeeds; show and hide do nothing while it is null.
     */
    private static RelativeLayout bannerContainer = null;

    private static AdMobNativeView admobView = null;
    private static FacebookNativeView facebookView = null;
    private static InMobiNativeView inMobiView = null;
    private static AppLovinNativeView appLovinView = null;

    /**
     * -1 means not configured; such a network is skipped by init and show.
     */
    private static int admobWeight = -1;
    private static int facebookWeight = -1;
    private static int inMobiWeight = -1;
    private static int appLovinWeight = -1;

    /**
     * Blocks a second show until hide or destroy clears it.
     */
    private static boolean showing = false;



    /**
     * Collects each {name=value} segment of the control value; for {exe=on}{admob=3} the map holds
     * exe to on and admob to 3. Segments without '=', or starting with it, are skipped. The value
     * splits at the first '=', a repeated name keeps its last value, and a null or blank value
     * gives an empty map.
     */
    private static Map<String, String> parseControlConfig(Context context, String key) {
        String raw = AdHelper.getControlValue(context, key);
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null && !"".equals(raw.trim())) {

            String rest = raw.trim();
            int index = rest.indexOf('{');

            while (index >= 0) {
                int end = rest.indexOf('}');
                // No closing brace left, or one at the very start, ends the scan.
                if (end <= 0) {
                    break;
                }
                String pair = rest.substring(index + 1, end);

                if (!TextUtils.isEmpty(pair)) {
                    int equalIndex = pair.indexOf("=");
                    if (equalIndex > 0) {
                        String name = pair.substring(0, equalIndex).trim();
                        String value = pair.substring(equalIndex + 1).trim();
                        map.put(name, value);
                    }
                }
                // Continues after the consumed segment.
                rest = rest.substring(end + 1);
                index = rest.indexOf('{');
            }
            return map;
        }

        return map;
    }

    /**
     * removeAllViews takes out the ad view and its backdrop; the AppLovin view's dismiss then
     * loads a fresh ad if it had been laid out.
     */
    public static void hide() {
        if (bannerContainer != null) {
            showing = false;
            bannerContainer.setVisibility(View.GONE);
            bannerContainer.removeAllViews();

            if (admobView != null) {
                admobView.dismiss();
            }
            if (facebookView != null) {
                facebookView.dismiss();
            }
            if (inMobiView != null) {
                inMobiView.dismiss();
            }
            if (appLovinView != null) {
                appLovinView.dismiss();
            }

        }
    }


    public static void show(int Wpx, int Hpx, int Xpx, int Ypx) {
        if (bannerContainer == null) {
            AdLog.log("Show Failed: not Init yet", "NativeAD");
            return;
        }
        if (showing) {
            AdLog.log("Show Failed: It's already show now !!!", "NativeAD");
            return;
        }
        showing = true;

        bannerContainer.setVisibility(View.VISIBLE);
        bannerContainer.removeAllViews();

        // Sums the weights of networks that are configured and ready now; an unready one adds
        // nothing.
        double totalWeight = 0;

        if (admobWeight != -1 && admobView != null && admobView.isAdReady()) {
            totalWeight += admobWeight;
        }
        if (facebookWeight != -1 && facebookView != null && facebookView.isAdReady()) {
            totalWeight += facebookWeight;
        }
        if (inMobiWeight != -1 && inMobiView != null && inMobiView.isAdReady()) {
            totalWeight += inMobiWeight;
        }
        if (appLovinWeight != -1 && appLovinView != null && appLovinView.isAdReady()) {
            totalWeight += appLovinWeight;
        }

        // Turns the sum into a random threshold in [0, total). The branches below add weights in a
        // fixed order (Facebook, AdMob, InMobi, AppLovin), and the first whose running sum reaches
        // the threshold wins. Facebook 2 and AdMob 3 with a draw of 0.5 give 2.5: Facebook's 2
        // falls short, AdMob's 5 reaches it. With a zero total, the first ready network wins even
        // at weight 0.
        totalWeight *= new Random().nextDouble();

        // Reset on every show and set again only when AdMob is picked.
        AdConfig.autoHideBanner = false;
        double m = 0;
        RelativeLayout.LayoutParams params;


        if (facebookWeight != -1 && facebookView != null && facebookView.isAdReady()) {
            m += facebookWeight;
            if (m >= totalWeight) {
                AdLog.log("Show: FB", "NativeAD");

                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                // Rotated types stay top-aligned; the AppLovin view places them by translation
                // instead.
                if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // The backdrop goes in first so the ad view added after it draws on top.
                facebookView.attachTo(Wpx, Hpx, Xpx, Ypx, bannerContainer);
                bannerContainer.addView(facebookView, params);
                facebookView.attachToAfter(Wpx, Hpx, Xpx, Ypx, bannerContainer);
                return;
            }
        }
        if (admobWeight != -1 && admobView != null && admobView.isAdReady()) {
            m += admobWeight;
            if (m >= totalWeight) {
                AdLog.log("Show: AM,auto Hide Banner", "NativeAD");
                // Picking AdMob also hides the regular banner and records that this was automatic.
                AdConfig.autoHideBanner = true;
                AdBannerHelper.hideBanner();
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                admobView.attachTo(Wpx, Hpx, Xpx, Ypx, bannerContainer);
                bannerContainer.addView(admobView, params);
                admobView.updateLayout(Wpx, Hpx, Xpx, Ypx);
                return;
            }
        }

        if (inMobiWeight != -1 && inMobiView != null && inMobiView.isAdReady()) {
            m += inMobiWeight;
            if (m >= totalWeight) {
                AdLog.log("Show: IM", "NativeAD");
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                inMobiView.attachTo(Wpx, Hpx, Xpx, Ypx, bannerContainer);
                bannerContainer.addView(inMobiView, params);
                inMobiView.updateLayout(Wpx, Hpx, Xpx, Ypx);
                return;
            }
        }


        if (appLovinWeight != -1 && appLovinView != null && appLovinView.isAdReady()) {
            m += appLovinWeight;
            if (m >= totalWeight) {
                AdLog.log("Show: AL", "NativeAD");
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (AdConfig.nativeType == AdNativeType.SQUARE || AdConfig.nativeType == AdNativeType.LONG) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                // updateLayout must follow addView, since it reads the RelativeLayout parameters
                // addView assigns.
                appLovinView.attachTo(Wpx, Hpx, Xpx, Ypx, bannerContainer);
                bannerContainer.addView(appLovinView, params);
                appLovinView.updateLayout(Wpx, Hpx, Xpx, Ypx);
                return;
            }
        }

        // showing stays true on this path, so later show calls are refused until hide resets it.
        AdLog.log("Show Failed: No ad available !!", "NativeAD");

    }

    /**
     * Each failed check returns before anything is created.
     */
    public static void init(Activity activity) {
        if (AdConfig.nativeType == null) {
            AdLog.log("Init Failed: native type is null !!!", "NativeAD");
            return;
        }
        long lastInitTime = GameApplication.getInstance().getConfiguration().getLastInitTime();

        long now = System.currentTimeMillis();
        // A missing time (0 or less) or one no more than adDelay milliseconds ago blocks init.
        if (lastInitTime <= 0 || (now - lastInitTime <= AdConfig.adDelay)) {
            AdLog.log("Init Failed: Ad should delay for :" + AdConfig.adDelay + "!!!", "NativeAD");
            return;
        }
        // The scale, translation and rotation setters used for placement need API 11.
        if (BaseApplication.getInstance().getConfiguration().getSdkVersion() < 11) {
            AdLog.log("Init Failed: Client Device SDK Version is :" + BaseApplication.getInstance().getConfiguration().getSdkVersion() + "!!!", "NativeAD");
            return;
        }
        // Either side under 320 pixels is rejected; 320 is the AppLovin layout's base width.
        if (AdSize.getScreenWidth() < 320 || AdSize.getScreenHeight() < 320) {
            AdLog.log("Init Failed: Small Screen !!", "NativeAD");
            return;
        }

        Map<String, String> map = parseControlConfig(activity, "native_ctrl");
        if (map.size() == 0 || TextUtils.isEmpty(map.get("exe"))) {
            AdLog.log("Init Failed: Server lost information about native_ctrl !!", "NativeAD");
            return;
        }
        String state = map.get("exe");
        // Accepts true or on in any case, or a positive integer: 2 passes, while 0 and -3 do not.
        if (!state.equalsIgnoreCase("true") && !state.equalsIgnoreCase("on") && !(isInteger(state) && Integer.parseInt(state) > 0)) {
            AdLog.log("Init Failed: Server have close the native AD !!", "NativeAD");
            return;
        }

        // Missing or non-numeric values give 0 for the two flags and -1, meaning off, for each
        // weight; a configured -1 also turns a network off.
        AdConfig.withBanner = (!TextUtils.isEmpty(map.get("withBanner")) && isInteger(map.get("withBanner"))) ? Integer.parseInt(map.get("withBanner")) : 0;

        AdConfig.withNgs = (!TextUtils.isEmpty(map.get("withNgs")) && isInteger(map.get("withNgs"))) ? Integer.parseInt(map.get("withNgs")) : 0;

        admobWeight = (!TextUtils.isEmpty(map.get("admob")) && isInteger(map.get("admob"))) ? Integer.parseInt(map.get("admob")) : -1;

        facebookWeight = (!TextUtils.isEmpty(map.get("facebook")) && isInteger(map.get("facebook"))) ? Integer.parseInt(map.get("facebook")) : -1;

        inMobiWeight = (!TextUtils.isEmpty(map.get("inmobi")) && isInteger(map.get("inmobi"))) ? Integer.parseInt(map.get("inmobi")) : -1;

        appLovinWeight = (!TextUtils.isEmpty(map.get("applovin")) && isInteger(map.get("applovin"))) ? Integer.parseInt(map.get("applovin")) : -1;

        if (admobWeight == -1 && facebookWeight == -1 && inMobiWeight == -1 && appLovinWeight == -1) {
            AdLog.log("Init Failed: Weight is all close !!", "NativeAD");
            return;
        }

        // A view needs a weight and the network enabled; constructing the AppLovin view starts its
        // first load at once.
        if (admobWeight != -1 && AdHelper.isEnabled("admob")) {
            admobView = new AdMobNativeView(activity);
        }
        if (facebookWeight != -1 && AdHelper.isEnabled("facebook")) {
            facebookView = new FacebookNativeView(activity);
        }
        if (inMobiWeight != -1 && AdHelper.isEnabled("inmobi")) {
            inMobiView = new InMobiNativeView(activity);
        }
        if (appLovinWeight != -1 && AdHelper.isEnabled("applovin")) {
            appLovinView = new AppLovinNativeView(activity);
        }

        if (admobView == null && facebookView == null && inMobiView == null && appLovinView == null) {
            AdLog.log("Init Failed: Weight or ID is all close !!", "NativeAD");
            return;
        }

        // Created only once some view exists. It fills the decor view, so show's coordinates are
        // window-relative.
        bannerContainer = new RelativeLayout(activity);

        ViewGroup.LayoutParams bannerLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        content.addView(bannerContainer, bannerLayout);
        AdLog.log("Init Success!!", "NativeAD");

    }


    /**
     * Clears autoHideBanner, then stops at the first ready view, so views after it are not queried
     * and their isAdReady side effects do not run.
     */
    public static boolean isAdReady() {
        AdConfig.autoHideBanner = false;
        return ((bannerContainer != null && admobView != null && admobView.isAdReady()) || (facebookView != null && facebookView.isAdReady()) || (appLovinView != null && appLovinView.isAdReady()) || (inMobiView != null && inMobiView.isAdReady()));
    }

    /**
     * True for anything Integer.parseInt accepts, including a sign; null and out-of-range text
     * give false.
     */
    private static boolean isInteger(String str) {
        boolean isInteger = false;
        try {
            Integer.parseInt(str);
            isInteger = true;
        } catch (NumberFormatException ex) {

        }
        return isInteger;
    }

    /**
     * Only the AdMob and InMobi views take pause and resume.
     */
    public static void pause() {
        if (admobView != null) {
            admobView.pause();
        }
        if (inMobiView != null) {
            inMobiView.pause();
        }
    }

    /**
     * Teardown exceptions are printed and swallowed, so the view references, the container and the
     * showing flag are always cleared afterwards.
     */
    public static void destroy(Activity activity) {
        try {
            if (admobView != null) {
                admobView.destroy();
            }

            // init added the container to the decor view, so it is removed from that parent.
            ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
            content.removeView(bannerContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        admobView = null;
        facebookView = null;
        inMobiView = null;
        appLovinView = null;
        bannerContainer = null;
        showing = false;
    }

    public static void resume() {
        if (admobView != null) {
            admobView.resume();
        }
        if (inMobiView != null) {
            inMobiView.resume();
        }
    }
}
