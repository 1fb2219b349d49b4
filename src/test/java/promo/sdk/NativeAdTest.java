/*
 * Checks the native ad flow end to end. For each of the four networks named in native_ctrl, a
 * configured id loads an ad whose view shows in the game with that network's title. Back hides it,
 * and a click on its call to action opens a link, after which resuming the game removes it.
 * Control gates leave native ads unloaded and log why. A first start waits, and the next start
 * initialises.
 */
package promo.sdk;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldera.stgm.GameApplication;
import com.peldera.stgm.SDK;
import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class NativeAdTest extends SdkCase {
    /**
     * Starts the game a while after a previous start, with this native_ctrl and network ids.
     */
    private static ExampleActivity startWith(String nativeCtrl, String ids) throws Exception {
        // The ids string begins with a comma, so it adds entries after native_ctrl. For example,
        // admob gives a native_ctrl entry '{exe=on}{admob=1}' followed by {'key': 'admob',
        // 'value': '42'}.
        saveConfig("{'entries': [{'key': 'native_ctrl', 'value': '" + nativeCtrl + "'}" + ids + "]}");
        // This marks the start as a later one; firstStartWaitsAndTheNextInitialises shows that a
        // first start leaves native ads unloaded.
        GameApplication.getInstance().getConfiguration().setLastInitTime(1);
        SDK.setNativeAdType(AdNativeType.SQUARE);
        return start();
    }

    @Test
    public void eachNetworkShowsItsAdInTheOverlayAndHides() throws Exception {
        // These are parallel arrays indexed by i: the view class the network's ad appears in, the
        // title that network serves, and its key in both native_ctrl and the id entry.
        Class<?>[] views = {AppLovinNativeView.class, AdMobNativeView.class, FacebookNativeView.class, InMobiNativeView.class};
        String[] titles = {"AppLovin Ad", "AdMob test ad", "Facebook test ad", "InMobi test ad"};
        String[] names = {"applovin", "admob", "facebook", "inmobi"};
        for (int i = 0; i < names.length; i++) {
            // Resetting the statics on each pass keeps one network's loaded ad or config from
            // carrying into the next.
            freshProcess();
            ExampleActivity game = startWith("{exe=on}{" + names[i] + "=1}", ", {'key': '" + names[i] + "', 'value': '42'}");
            assertTrue(names[i], SDK.getNativeLoaded());
            SDK.nativeAdShow(-1, -1, -1, -1);
            // find returns only visible views, so get(0) throws when the ad view is not shown.
            View ad = find(game, views[i].asSubclass(View.class)).get(0);
            assertEquals(titles[i], find(ad, TextView.class).get(0).getText().toString());
            // True means back was used to close the ad, which is then detached from the layout.
            assertTrue(SDK.onBackPressed());
            assertNull(ad.getParent());

            // A click on the ad's call to action opens it; back in the game, the ad is gone.
            idle();
            SDK.nativeAdShow(-1, -1, -1, -1);
            // The call to action is the first visible Button inside the ad view.
            find(ad, Button.class).get(0).performClick();
            assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
            SDK.onResume(game);
            assertNull(ad.getParent());
            // With the ad already gone, back has nothing to close and is left to the game.
            assertFalse(SDK.onBackPressed());
            SDK.onDestroy(game);
        }
    }

    @Test
    public void controlGatesLeaveNativeAdsUninitialised() throws Exception {
        // Each case pairs a native_ctrl value with the log text it must produce. exe=0 switches
        // ads off, withBanner=1 names no network, admob=1 has no admob id (only applovin's), and
        // an empty value carries no control at all.
        String[][] cases = {
                {"{exe=0}{applovin=1}", "Server have close the native AD"},
                {"{exe=on}{withBanner=1}", "Weight is all close"},
                {"{exe=on}{admob=1}", "Weight or ID is all close"},
                {"", "Server lost information about native_ctrl"}};
        for (String[] c : cases) {
            freshProcess();
            // Clearing the log makes get(0) the first NativeAD message of this start.
            ShadowLog.clear();
            startWith(c[0], ", {'key': 'applovin', 'value': '42'}");
            assertFalse(c[0], SDK.getNativeLoaded());
            assertTrue(c[1], ShadowLog.getLogsForTag("NativeAD").get(0).msg.contains(c[1]));
        }
    }

    @Test
    public void firstStartWaitsAndTheNextInitialises() throws Exception {
        // No config is saved and no last init time is set, so this is a first start.
        SDK.setNativeAdType(AdNativeType.LONG);
        ExampleActivity game = start();
        assertFalse(SDK.getNativeLoaded());
        SDK.onDestroy(game);
        game = start();
        assertTrue(SDK.getNativeLoaded());

        // Closed while its native ad shows, the game shows one again at its next start.
        SDK.nativeAdShow(-1, -1, -1, -1);
        SDK.onDestroy(game);
        game = start();
        SDK.nativeAdShow(-1, -1, -1, -1);
        // The sum is 1 whichever of the two view classes holds the ad, so the test fails only if
        // both show or neither does.
        assertEquals(1, find(game, AppLovinNativeView.class).size() + find(game, NativeUnitView.class).size());
    }
}
