package promo.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.peldera.stgm.GameApplication;

import java.io.File;

/**
 * Resource look-ups by name, cached images and the control config's values.
 */
public class AdHelper {
    /**
     * Null or empty means the context's own package.
     */
    private static String resourcePackageName = null;

    public static void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    /**
     * The id of a resource of the given type, looked up in the package set by
     * setResourcePackageName, else in the context's own; 0 when there is none.
     */
    private static int getIdentifier(Context context, String name, String type) {
        String pkg = TextUtils.isEmpty(resourcePackageName) ? context.getPackageName() : resourcePackageName;
        return context.getResources().getIdentifier(name, type, pkg);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name);
    }

    public static int getResourceId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        // Needs GameApplication to be created; before then getInstance returns null.
        return new BitmapDrawable(GameApplication.getInstance().getResources(), bitmap);
    }

    /**
     * Decodes a file cached in GameApplication.CONFIG; null when it is missing.
     */
    public static Bitmap loadBitmap(String fname) {
        return BitmapFactory.decodeFile(GameApplication.CONFIG + File.separator + fname);
    }

    /**
     * The cached image of a URL, under the name PushNotifier gives it.
     */
    public static Bitmap loadImage(String url) {
        return url == null ? null : loadBitmap(imageName(url));
    }

    static String imageName(String url) {
        // Only the part after the last slash is hashed, so two URLs ending in /pic.png share one
        // cached image.
        int urlIdx = url.lastIndexOf('/');
        // A slash at index 0 is not split on; hashCode can be negative, giving names like "img--"
        // followed by digits.
        return "img-" + (urlIdx > 0 ? url.substring(urlIdx + 1) : url).hashCode();
    }

    /**
     * The value of a control config entry; null when the saved config has none.
     */
    public static String getControlValue(Context context, String key) {
        ConfigEntry entry = ControlConfig.get(key);
        return entry == null ? null : entry.value;
    }

    /**
     * True when the network's unit id in the control config is not empty.
     */
    public static boolean isEnabled(String name) {
        // Passes null as context, which getControlValue does not use.
        return !TextUtils.isEmpty(getControlValue(null, name));
    }

    /**
     * Opens a link with a VIEW intent; nothing happens when it is empty or nothing handles it.
     */
    public static void openLink(Context context, String url) {
        // Empty or null links, such as an unset slot's, do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A missing handler or a malformed URL is logged instead of thrown.
        try {
            // NEW_TASK is needed because the context may be the application rather than an
            // activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            AdLog.log("Open failed: " + url, "AdHelper");
        }
    }
}
