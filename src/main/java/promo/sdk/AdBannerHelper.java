/*
 * Keeps all ad state in static fields for the process, acting on whichever activity onCreate,
 * onResume, attach or requestBanner last made current. onCreate starts the control config, the
 * video networks and native ads once, and saves the start time only after native ads have read the
 * previous one. onResume moves the overlay to the resumed activity and counts one game-ad call.
 * Control-config slots become image views in a single RelativeLayout overlay made on first use,
 * and each onBackPressed closes one layer: the dialog, the promo or the native ad. onDestroy drops
 * every view reference and clears initialized, so the next onCreate starts over.
 */
package promo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldera.stgm.GameApplication;
import com.peldera.stgm.RewardListener;
import com.peldera.stgm.ads.AdBannerType;
import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.ads.AdSize;
import com.peldera.stgm.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.game.UMGameAgent;

/**
 * What SDK runs: the lifecycle, the video networks and native ads, and the control config's
 * slots (banner, full-screen promo, icons, promo and developer ads, gift wall), whose images the
 * SDK puts in one overlay on the current activity's decor view.
 */
public class AdBannerHelper {
    /**
     * Set by onCreate, attach and requestBanner; overlay() and showBanner build their views on
     * this activity.
     */
    public static Activity currentActivity = null;
    /**
     * When true, create, resume and pause are also passed to UMGameAgent.
     */
    public static boolean useUmengGame = false;
    /**
     * When true, each onResume re-reads AdSize and resizes an existing banner to the new
     * bannerSize, keeping its position rules.
     */
    public static boolean rotateBanner = false;
    /**
     * Set by playVideo; a network pays a finished video only while it is set.
     */
    public static boolean rewardPending = false;

    /**
     * Set by initForActivities and never cleared; together with initialized it turns a later
     * onCreate into a plain attach.
     */
    private static boolean forActivities = false;
    /**
     * True from the end of a full onCreate until onDestroy.
     */
    private static boolean initialized = false;

    /**
     * Parent of every SDK view; a view has one parent, so the overlay sits on one decor view at a
     * time and attach moves it.
     */
    private static RelativeLayout overlay = null;
    private static ImageView banner = null;
    /**
     * Position chosen through setBannerPosition; used when the banner is first built, otherwise
     * the banner goes bottom-centre.
     */
    private static RelativeLayout.LayoutParams bannerParams = null;
    private static boolean smallBanner = false;
    private static ImageView optIcon = null;
    private static ImageView stickeeZ = null;
    private static int stickeeZGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    /**
     * The promo layer now shown, or null; onBackPressed closes it only when no dialog is showing.
     */
    private static View fullScreen = null;
    /**
     * At most one SDK dialog is tracked; each method that opens one calls closeDialog first.
     */
    private static Dialog dialog = null;
    private static boolean nativeShown = false;
    /**
     * Counts showGameAd calls for the whole process and is not reset by onDestroy, so the
     * frequency carries across activities.
     */
    private static int gameAdCalls = 0;
    /**
     * Gifts earned on the gift wall and not yet claimed through isGiftAdAvailable.
     */
    private static int gifts = 0;

    public static void onCreate(Activity activity) {
        // A later activity of a game that uses several only gets the SDK's views.
        if (forActivities && initialized) {
            attach(activity);
            return;
        }
        // Must be set before any view is built, since overlay() creates and attaches on
        // currentActivity.
        currentActivity = activity;
        AdSize.init(activity);
        // load comes before download, so this start works from the saved copy while the download
        // runs in the background.
        ControlConfig.load();
        ControlConfig.download(activity);

        AdColonyVideo.getInstance().init(activity);
        // AppLovin starts only when its unit id in the control config is non-empty; the other
        // three networks are started on every full onCreate.
        if (AdHelper.isEnabled("applovin")) {
            AppLovinVideoAds.getInstance().init(activity);
        }
        UnityVideoAds.init(activity);
        VungleVideoAds.getInstance().init(activity);

        // NativeAdManager reads the previous start's time, so this one is saved after it.
        NativeAdManager.init(activity);
        GameApplication.getInstance().getConfiguration().setLastInitTime(System.currentTimeMillis());

        if (useUmengGame) {
            UMGameAgent.init(activity);
        }
        // Marks the one-time setup as done; after this a later onCreate only attaches, if
        // initForActivities was called.
        initialized = true;

        // Started from a push notification: show its promo.
        Intent intent = activity.getIntent();
        // Only action decides; img may be null, and then the promo is a black screen with just the
        // close button, opening action when tapped.
        if (intent != null && intent.getStringExtra("action") != null) {
            showPromo(activity, intent.getStringExtra("img"), intent.getStringExtra("action"));
        }
    }

    /**
     * id is the frequency handed to showGameAd.
     */
    public static void onResume(Activity activity, int id) {
        // Attach first so the overlay and any banner resize land on this activity.
        attach(activity);
        if (rotateBanner) {
            AdSize.init(activity);
            if (banner != null) {
                int[] size = bannerSize();
                banner.getLayoutParams().width = size[0];
                banner.getLayoutParams().height = size[1];
                banner.requestLayout();
            }
        }
        AdColonyVideo.getInstance().resume(activity);
        UnityVideoAds.updateActivity(activity);
        VungleVideoAds.getInstance().resume();
        NativeAdManager.resume();
        // A native ad clicked before the pause is hidden on return, and the flag is reset so this
        // happens once per click.
        if (AdConfig.nativeClicked) {
            hideNativeAd();
            AdConfig.nativeClicked = false;
        }
        if (useUmengGame) {
            UMGameAgent.onResume(activity);
        }
        // Each resume counts as one game-ad call; with id 3 and no other showGameAd calls, the
        // promo shows on the 3rd, 6th, 9th resume.
        showGameAd(activity, id);
    }

    public static void onPause(Activity activity) {
        AdColonyVideo.getInstance().pause();
        NativeAdManager.pause();
        if (useUmengGame) {
            UMGameAgent.onPause(activity);
        }
    }

    /**
     * Releases the SDK's views and native ads; the next onCreate starts the SDK again.
     */
    public static void onDestroy(Activity activity) {
        // The dialog belongs to this activity's window, so it is dismissed before the activity
        // goes.
        closeDialog();
        NativeAdManager.destroy(activity);
        // The overlay is removed from whatever parent it has, even another activity's decor view.
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        // With these references gone the static fields no longer hold this activity's views;
        // overlay() will build a fresh overlay.
        overlay = null;
        banner = null;
        optIcon = null;
        stickeeZ = null;
        fullScreen = null;
        nativeShown = false;
        initialized = false;
        // Stays null until the next onCreate, onResume or requestBanner sets it.
        currentActivity = null;
    }

    /**
     * Checked at the start of onCreate, so it takes effect on the first onCreate after a completed
     * one.
     */
    public static void initForActivities() {
        forActivities = true;
    }

    /**
     * Takes the SDK's views off this activity; the networks stay.
     */
    public static void onDestroyForActivities(Activity activity) {
        // Removes the overlay only when it sits on this activity's decor, so destroying a
        // background activity leaves it on the current one.
        if (overlay != null && overlay.getParent() == activity.getWindow().getDecorView()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public static GameApplication getApplication() {
        return GameApplication.getInstance();
    }

    /**
     * Makes activity the current one and moves the SDK's views onto it.
     */
    private static void attach(Activity activity) {
        // The current activity changes even when no overlay exists yet.
        currentActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Nothing happens when the overlay is not made yet or already on this decor; otherwise it
        // leaves its old parent first, since adding a view that has a parent throws.
        if (overlay != null && overlay.getParent() != decor) {
            if (overlay.getParent() != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The overlay of the SDK's views on the current activity, made on first use.
     */
    private static RelativeLayout overlay() {
        // A new overlay has no parent, so attach adds it to currentActivity's decor at once.
        if (overlay == null) {
            overlay = new RelativeLayout(currentActivity);
            attach(currentActivity);
        }
        return overlay;
    }

    /**
     * An image view of a cached image that opens link when tapped.
     */
    private static ImageView imageView(Context context, String image, final String link) {
        ImageView view = new ImageView(context);
        // A missing cached image leaves the view empty instead of failing.
        Bitmap bitmap = AdHelper.loadImage(image);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the tapped view's context, so the link opens from whichever activity holds
                // the overlay at that moment.
                AdHelper.openLink(v.getContext(), link);
            }
        });
        return view;
    }

    /**
     * A slot of the control config shown in the overlay: its image, opening its link; null when
     * its switch is off.
     */
    private static ImageView addSlot(Activity activity, String key, ImageView old, RelativeLayout.LayoutParams params) {
        // A switched-off slot returns null before any view work.
        if (!ControlConfig.isOn(key)) {
            return null;
        }
        // Attach first so overlay() adds to this activity's decor.
        attach(activity);
        // The slot's previous view is removed, so repeated calls replace rather than stack.
        if (old != null) {
            overlay().removeView(old);
        }
        ConfigEntry entry = ControlConfig.get(key);
        ImageView view = imageView(activity, entry.text, entry.link);
        overlay().addView(view, params);
        return view;
    }

    // Banner

    public static boolean getBannerSwitch() {
        return ControlConfig.isOn("banner");
    }

    /**
     * Width and height in px: AdSize's banner, or 320x50 dp for a small banner.
     */
    private static int[] bannerSize() {
        // Example: at density 2 a small banner is 640 x 100 px; the int casts truncate any
        // fraction.
        if (smallBanner) {
            return new int[]{(int) (320 * AdSize.getDensity()), (int) (50 * AdSize.getDensity())};
        }
        // Entries 1 and 2 of AdSize's banner layout are taken as width and height.
        int[] layout = AdSize.getBannerLayout();
        return new int[]{layout[1], layout[2]};
    }

    /**
     * Both arguments are RelativeLayout rule verbs added without an anchor; their sizes come from
     * bannerSize at this moment.
     */
    private static RelativeLayout.LayoutParams bannerParams(int vertical, int horizontal) {
        int[] size = bannerSize();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
        params.addRule(vertical);
        params.addRule(horizontal);
        return params;
    }

    public static void showBanner() {
        // The banner view is built once; later calls only make it visible.
        if (banner == null) {
            RelativeLayout.LayoutParams params = bannerParams != null ? bannerParams
                    : bannerParams(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
            // Null while the banner switch is off, so the next call tries again.
            banner = addSlot(currentActivity, "banner", null, params);
        }
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    public static void hideBanner() {
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Remembered for a banner built later and applied at once to an existing one.
     */
    public static void setBannerPosition(RelativeLayout.LayoutParams params) {
        bannerParams = params;
        if (banner != null) {
            banner.setLayoutParams(params);
        }
    }

    /**
     * Any type not matched below, CENTER_BOTTOM among them, goes bottom-centre.
     */
    public static void requestBanner(Activity activity, AdBannerType type) {
        // The banner is built on this activity if it does not exist yet.
        currentActivity = activity;
        if (type == AdBannerType.LEFT_CENTER) {
            setBannerPosition(bannerParams(RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT));
        } else if (type == AdBannerType.RIGHT_CENTER) {
            setBannerPosition(bannerParams(RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT));
        } else if (type == AdBannerType.CENTER_TOP) {
            setBannerPosition(bannerParams(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL));
        } else {
            setBannerPosition(bannerParams(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL));
        }
        showBanner();
    }

    /**
     * true shows the banner at the top, false at the bottom.
     */
    public static void showBannerWithType(boolean top) {
        requestBanner(currentActivity, top ? AdBannerType.CENTER_TOP : AdBannerType.CENTER_BOTTOM);
    }

    /**
     * Read at the next bannerSize call; an existing banner keeps its size until requestBanner or a
     * rotating onResume.
     */
    public static void setSmallBanner(boolean small) {
        smallBanner = small;
    }

    public static boolean isSmallScreen() {
        return AdSize.isSmallScreen();
    }

    // Full-screen promo

    public static void showFullScreen(Activity activity) {
        // Gated by AdConfig.fullScreenEnabled, not by a control-config switch.
        if (AdConfig.fullScreenEnabled) {
            ConfigEntry entry = ControlConfig.get("full_screen");
            showPromo(activity, entry.text, entry.link);
        }
    }

    /**
     * Shows the full-screen promo on every frequence-th call; -1 takes the game_ad value.
     */
    public static void showGameAd(Activity activity, int frequence) {
        // -1 reads the game_ad value; a result of 0 or below never shows the promo.
        if (frequence == -1) {
            frequence = ControlConfig.toInt(AdHelper.getControlValue(activity, "game_ad"));
        }
        // The count rises even when frequence is 0 or below. Example: frequence 4 with calls 1 to
        // 8 shows the promo at calls 4 and 8.
        gameAdCalls++;
        if (frequence > 0 && gameAdCalls % frequence == 0) {
            showFullScreen(activity);
        }
    }

    /**
     * A full-screen image that opens link, with a close control.
     */
    private static void showPromo(Activity activity, String image, String link) {
        attach(activity);
        // Only one promo is shown at a time; an open one is replaced.
        closePromo();
        RelativeLayout promo = new RelativeLayout(activity);
        promo.setBackgroundColor(Color.BLACK);
        // Takes the touches meant for the game below.
        promo.setClickable(true);
        promo.addView(imageView(activity, image, link), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePromo();
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        promo.addView(close, closeParams);
        // Added after the banner and icons already in the overlay, so a RelativeLayout draws it
        // above them.
        overlay().addView(promo, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        fullScreen = promo;
    }

    private static void closePromo() {
        if (fullScreen != null) {
            overlay().removeView(fullScreen);
            fullScreen = null;
        }
    }

    // Icons

    /**
     * x and y are dp from the right and bottom edges.
     */
    public static void addOptIcon(Activity activity, int x, int y) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Example: x 20 at density 2 gives a 40 px margin from the right edge.
        params.rightMargin = (int) (x * AdSize.getDensity());
        params.bottomMargin = (int) (y * AdSize.getDensity());
        // Passing the old icon replaces it instead of adding a second one.
        optIcon = addSlot(activity, "opt_icon", optIcon, params);
    }

    public static void showOptIcon(Activity activity) {
        if (optIcon == null) {
            // The first call uses 20 and 105 dp; later calls only unhide, keeping the first
            // position.
            addOptIcon(activity, 20, 105);
        } else {
            optIcon.setVisibility(View.VISIBLE);
        }
    }

    public static void hideOptIcon() {
        if (optIcon != null) {
            optIcon.setVisibility(View.GONE);
        }
    }

    public static boolean isOptIconShown(Activity activity) {
        return optIcon != null && optIcon.getVisibility() == View.VISIBLE;
    }

    public static void setStickeeZPosition(int gravity) {
        stickeeZGravity = gravity;
    }

    public static void showStickeeZ(Activity activity) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Gravity is split into its two axes; anything but LEFT or RIGHT, TOP or BOTTOM centres on
        // that axis. Example: the default LEFT | CENTER_VERTICAL gives ALIGN_PARENT_LEFT and
        // CENTER_VERTICAL.
        int horizontal = stickeeZGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = stickeeZGravity & Gravity.VERTICAL_GRAVITY_MASK;
        params.addRule(horizontal == Gravity.LEFT ? RelativeLayout.ALIGN_PARENT_LEFT
                : horizontal == Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(vertical == Gravity.TOP ? RelativeLayout.ALIGN_PARENT_TOP
                : vertical == Gravity.BOTTOM ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_VERTICAL);
        stickeeZ = addSlot(activity, "stickeez", stickeeZ, params);
    }

    // Promo and developer ads, gift wall

    public static boolean getProAdSwitch() {
        return ControlConfig.isOn("pro_ad");
    }

    public static void proAdClick() {
        if (getProAdSwitch()) {
            // Opens from the application context; openLink adds FLAG_ACTIVITY_NEW_TASK, which
            // starting an activity outside an activity needs.
            AdHelper.openLink(getApplication(), ControlConfig.get("pro_ad").link);
        }
    }

    public static boolean getDevAdSwitch() {
        return ControlConfig.isOn("dev_ad");
    }

    public static void devAdClick() {
        if (getDevAdSwitch()) {
            AdHelper.openLink(getApplication(), ControlConfig.get("dev_ad").link);
        }
    }

    /**
     * The gift wall: opening one of its games earns a gift.
     */
    public static void showGiftAd(Activity activity) {
        if (ControlConfig.isOn("gift")) {
            closeDialog();
            // Each run of this callback banks one gift for isGiftAdAvailable.
            dialog = MoreGames.show(activity, "Gift", new Runnable() {
                @Override
                public void run() {
                    gifts++;
                }
            });
        }
    }

    /**
     * True once for each earned gift.
     */
    public static boolean isGiftAdAvailable(Context context) {
        // Consumes one gift per true result; with 2 banked, three calls return true, true, false.
        if (gifts > 0) {
            gifts--;
            return true;
        }
        return false;
    }

    // Exit dialog, back key and more games

    public static void showExitDialog(final Activity activity, final OnExitListener listener) {
        // Replaces any open SDK dialog.
        closeDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // listener must not be null; it runs when the Exit button is pressed.
                        listener.onExit();
                    }
                })
                .setNegativeButton("Continue", null);
        // The More games button is added only when MoreGames reports it available.
        if (MoreGames.isAvailable()) {
            builder.setNeutralButton("More games", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // showMoreGames closes this dialog before opening the list.
                    showMoreGames(activity);
                }
            });
        }
        dialog = builder.show();
    }

    /**
     * Continues the game.
     */
    public static void exitExtra() {
        closeDialog();
    }

    public static void showMoreGames(Activity activity) {
        closeDialog();
        // The null callback means this list banks no gift, unlike showGiftAd.
        dialog = MoreGames.show(activity, "More games", null);
    }

    /**
     * Closes the SDK's open dialog or overlay; false when none is open.
     */
    public static boolean onBackPressed() {
        // The order fixes what one press closes: the dialog first, then the promo, then the native
        // ad.
        if (dialog != null && dialog.isShowing()) {
            closeDialog();
        } else if (fullScreen != null) {
            closePromo();
        } else if (nativeShown) {
            hideNativeAd();
        } else {
            // False lets the host run its own back handling.
            return false;
        }
        return true;
    }

    private static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // Video

    public static void setRewardListener(RewardListener listener) {
        // All four networks get the same listener, so the reward does not depend on which one
        // plays.
        AdColonyVideo.getInstance().setRewardListener(listener);
        AppLovinVideoAds.getInstance().setRewardListener(listener);
        UnityVideoAds.setRewardListener(listener);
        VungleVideoAds.getInstance().setRewardListener(listener);
    }

    /**
     * Shows the first ready of AdColony, AppLovin, Unity and Vungle.
     */
    public static void playVideo(Context context, boolean reward) {
        // Set even when no network is ready; the Unity and Vungle listeners clear it when their
        // video closes.
        rewardPending = reward;
        // Fixed priority: AdColony, AppLovin, Unity, Vungle; when none is ready nothing plays.
        if (AdColonyVideo.getInstance().isReady()) {
            AdColonyVideo.getInstance().showAd();
        } else if (AppLovinVideoAds.getInstance().isReady()) {
            AppLovinVideoAds.getInstance().showAd();
        } else if (UnityVideoAds.isReady()) {
            UnityVideoAds.showAd();
        } else if (VungleVideoAds.getInstance().isReady()) {
            VungleVideoAds.getInstance().showAd();
        }
    }

    public static boolean canPlayVideo() {
        return AdColonyVideo.getInstance().isReady() || AppLovinVideoAds.getInstance().isReady()
                || UnityVideoAds.isReady() || VungleVideoAds.getInstance().isReady();
    }

    // Native ads

    public static void setNativeBgColor(int color) {
        AdConfig.backgroundColor = color;
    }

    public static void setNativeAdType(AdNativeType type) {
        AdConfig.nativeType = type;
    }

    public static void showNativeAd(int left, int top, int width, int height) {
        // NativeAdManager.show takes width and height before left and top, the reverse of this
        // method's order.
        NativeAdManager.show(width, height, left, top);
        nativeShown = true;
    }

    /**
     * A banner that the native ad hid comes back.
     */
    public static void hideNativeAd() {
        NativeAdManager.hide();
        nativeShown = false;
        // autoHideBanner marks a banner the native ad hid; it is cleared here so the banner is
        // restored once.
        if (AdConfig.autoHideBanner) {
            AdConfig.autoHideBanner = false;
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
        }
    }

    public static boolean isNativeLoaded() {
        return NativeAdManager.isAdReady();
    }

    public static boolean getNativeWithBanner() {
        // withBanner and withNgs are ints; any value above 0 counts as on.
        return AdConfig.withBanner > 0;
    }

    public static boolean getNativeWithNgs() {
        return AdConfig.withNgs > 0;
    }

    public static void setResourcePackageName(String packageName) {
        AdHelper.setResourcePackageName(packageName);
    }
}
