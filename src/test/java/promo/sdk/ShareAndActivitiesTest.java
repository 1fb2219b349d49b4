/*
 * Checks the texts the SDK hands to Android's share sheet, and how its views move between
 * activities. The second test starts a second activity after a downloaded start with a banner. It
 * expects that activity to become current and to get the same banner without any video network
 * being set up again. Destroying the second activity detaches the banner while video stays
 * playable.
 */
package promo.sdk;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ImageView;

import com.peldera.stgm.SDK;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ShareAndActivitiesTest extends SdkCase {
    /**
     * Each call takes the next started intent, so every share must be checked before the next one
     * is made.
     */
    private static String shared() {
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareTexts() throws Exception {
        ExampleActivity game = start();
        SDK.shareScoreInLevel(game, "Level 3", "1200", null);
        // Only the prefix is compared, because the text goes on after "on my ".
        assertTrue(shared().startsWith("I scored 1200 in Level 3 of #Peldera Example# on my "));
        SDK.shareFinishGame(game, null);
        assertTrue(shared().startsWith("I have finished #Peldera Example# on my "));
        SDK.share(game, "Beat my score!", null);
        assertEquals("Beat my score!", shared());
    }

    @Test
    public void laterActivitiesGetTheSdksViewsButNoNewNetworks() throws Exception {
        SDK.initForActivitys();
        ExampleActivity first = startDownloaded();
        SDK.showBanner(first);
        ImageView banner = find(first, ImageView.class).get(0);
        ShadowLog.clear();

        ExampleActivity second = start();
        assertSame(second, AdBannerHelper.currentActivity);
        // An empty VideoAD log means the second start set up no video network.
        assertTrue(ShadowLog.getLogsForTag("VideoAD").isEmpty());
        // The banner's container now sits in the second activity's decor view.
        assertSame(second.getWindow().getDecorView(), banner.getParent().getParent());

        SDK.onDestroyForActivitys(second);
        assertNull(banner.getParent().getParent());
        // The video networks set up by the first activity are still usable.
        assertTrue(SDK.canPlayVideo());
    }
}
