package promo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.peldera.stgm.GameApplication;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the example game as Android would. The SDK keeps its state in statics, as in one
 * process: each test begins as a new process would, with them at their zero values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkCase {
    @Before
    public void freshProcess() throws Exception {
        // Only these classes are reset; static state anywhere else carries over between tests.
        for (Class<?> c : new Class<?>[]{AdBannerHelper.class, NativeAdManager.class, AdConfig.class, AdHelper.class,
                AdColonyVideo.class, AppLovinVideoAds.class, UnityVideoAds.class, VungleVideoAds.class,
                com.jirbo.adcolony.AdColony.class, com.unity3d.ads.android.UnityAds.class,
                com.vungle.publisher.VunglePub.class, com.applovin.sdk.AppLovinSdk.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Static finals are skipped, since Field.set cannot change them even after
                // setAccessible.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    // Slot 0 of a new one-element array holds the type's zero value, e.g. 0 for
                    // int, false for boolean and null for an object. A plain set(null, null) would
                    // fail on primitives.
                    f.set(null, Array.get(Array.newInstance(f.getType(), 1), 0));
                }
            }
        }
    }

    /**
     * Joining here lets a download started by this test end before the next test resets the
     * statics.
     */
    @After
    public void joinDownload() throws Exception {
        idle();
    }

    /**
     * Saves the control config as the promo server's download would (single quotes allowed).
     */
    static void saveConfig(String json) throws Exception {
        FileOutputStream out = new FileOutputStream(GameApplication.CONFIG + "/" + ControlConfig.FILE_NAME);
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    /**
     * Lets the background download finish, then runs what was posted to the main looper.
     */
    static void idle() throws Exception {
        // Null when no download has been started.
        if (ControlConfig.download != null) {
            ControlConfig.download.join();
        }
        // This runs after the join, so callbacks the download posted to the main looper run as
        // well.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ExampleActivity start() throws Exception {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the game once to download the server's config and images, then again to read them.
     */
    static ExampleActivity startDownloaded() throws Exception {
        start();
        // The first activity is destroyed before the second starts, as when the game is closed and
        // reopened.
        AdBannerHelper.onDestroy(AdBannerHelper.currentActivity);
        return start();
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Only visible views count, but the children of a hidden group are still searched. Results
        // come in tree order, root first, so get(0) is the first match in that order.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    static <T extends View> List<T> find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    static Intent nextStarted() {
        // Each call takes the oldest started activity not yet read, and gives null once none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
