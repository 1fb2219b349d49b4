package promo.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.Button;

import com.peldera.stgm.GameApplication;
import com.peldera.stgm.SDK;
import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

public class ControlConfigTest extends SdkCase {
    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void firstStartDownloadsAndTheNextReadsIt() throws Exception {
        SDK.setNativeAdType(AdNativeType.SQUARE);
        start();
        assertFalse(SDK.getBannerSwitch());
        assertNull(AdConfig.unityGameId);
        assertTrue(new File(GameApplication.CONFIG, ControlConfig.FILE_NAME).exists());
        assertNotNull(AdHelper.loadImage("banner.png"));

        AdBannerHelper.onDestroy(AdBannerHelper.currentActivity);
        start();
        assertTrue(SDK.getBannerSwitch());
        assertEquals("12345", AdConfig.unityGameId);
        assertEquals("example-adcolony-zone", AdConfig.acZoneId);
        assertTrue(SDK.canPlayVideo());
        // native_ctrl reached NativeAdManager, which weighs the networks it names.
        assertTrue(SDK.getNativeWithBanner());
        assertTrue(SDK.getNativeLoaded());
    }

    @Test
    public void pushIsPostedOnceAndItsTapShowsThePromo() throws Exception {
        start();
        assertEquals(1, notifications().size());
        Notification push = notifications().getAllNotifications().get(0);
        assertEquals("New level pack", push.tickerText);
        manager().cancelAll();

        // A tap starts the game with the push's promo over it.
        ExampleActivity game = Robolectric.buildActivity(ExampleActivity.class, shadowOf(push.contentIntent).getSavedIntent()).setup().get();
        idle();
        assertEquals("Close", find(game, Button.class).get(0).getText().toString());

        AdBannerHelper.onDestroy(AdBannerHelper.currentActivity);
        start();
        assertEquals(0, notifications().size());
        assertNull(new PushMessageLoader(RuntimeEnvironment.getApplication()).load());
    }

    @Test
    public void missingOrMalformedConfigLeavesEverySwitchOff() throws Exception {
        for (String saved : new String[]{null, "{'entries': [ {'key': 'banner',", "[1, 2]"}) {
            freshProcess();
            if (saved != null) {
                saveConfig(saved);
            }
            start();
            assertFalse(SDK.getBannerSwitch());
            assertFalse(SDK.canShowMoreGames());
            assertFalse(AdConfig.fullScreenEnabled);
            assertFalse(AdHelper.isEnabled("applovin"));
        }
    }
}
