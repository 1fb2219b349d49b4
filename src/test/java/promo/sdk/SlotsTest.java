/*
 * Checks the promo slots against the server's downloaded config. The full-screen promo closes with
 * its button, and game ads follow a call counter and a frequence. The opt icon and StickeeZ icon
 * are placed by margins and parent rules, and the gift is granted from its wall. A config with
 * every switch off makes every show call leave no image, no dialog and no started activity.
 */
package promo.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldera.stgm.SDK;
import com.peldera.stgm.ads.AdSize;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SlotsTest extends SdkCase {
    @Test
    public void fullScreenPromoClosesAndGameAdShowsOnEveryFrequenceThCall() throws Exception {
        ExampleActivity game = startDownloaded();
        SDK.showFullScreen(game);
        // The full-screen promo's close button is the only visible Button.
        Button close = find(game, Button.class).get(0);
        close.performClick();
        assertTrue(find(game, Button.class).isEmpty());

        // The two starts' resumes made two calls already; -1 takes the server's game_ad, 3.
        int[] frequences = {2, 2, 2, 2, -1, -1, -1};
        boolean[] shown = new boolean[frequences.length];
        for (int i = 0; i < shown.length; i++) {
            SDK.showGameAd(game, frequences[i]);
            // Back returns true only when a game ad was open, so it both records whether one
            // showed and closes it before the next call.
            shown[i] = SDK.onBackPressed();
        }
        // Calls 3 to 6 use a frequence of 2, so calls 4 and 6 show. Calls 7 to 9 use 3, so only
        // call 9 shows. A single counter therefore runs across changes of frequence.
        assertArrayEquals(new boolean[]{false, true, false, true, false, false, true}, shown);
    }

    @Test
    public void optIconSitsFromTheRightAndBottomAndHides() throws Exception {
        ExampleActivity game = startDownloaded();
        SDK.addOptIcon(game, 30, 40);
        ImageView icon = find(game, ImageView.class).get(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // Margins are dp times density, truncated by the cast; a density of 1.5 gives 45 and 60
        // pixels.
        assertEquals((int) (30 * AdSize.getDensity()), params.rightMargin);
        assertEquals((int) (40 * AdSize.getDensity()), params.bottomMargin);
        // RelativeLayout stores a rule that is set as non-zero, so this checks the icon is
        // anchored to the right edge.
        assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertTrue(SDK.isShowOptIcon(game));

        SDK.hiddenOptIcon();
        assertFalse(SDK.isShowOptIcon(game));
        SDK.showOptIcon(game);
        assertTrue(SDK.isShowOptIcon(game));

        SDK.setStickeeZPosition(Gravity.RIGHT | Gravity.TOP);
        SDK.showStickeeZ(game);
        // Index 1 is used because the opt icon, shown again above, is still the first visible
        // ImageView.
        params = (RelativeLayout.LayoutParams) find(game, ImageView.class).get(1).getLayoutParams();
        assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void giftIsAvailableOnceForEachGameOpened() throws Exception {
        ExampleActivity game = startDownloaded();
        assertFalse(SDK.isGiftAdAvailable(game));
        SDK.showGiftAd(game);
        ShadowAlertDialog wall = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The wall lists two items, and clicking the first grants the gift.
        assertEquals(2, wall.getItems().length);
        wall.clickOnItem(0);
        assertTrue(SDK.isGiftAdAvailable(game));
        // The second check is false because the first one used up the gift.
        assertFalse(SDK.isGiftAdAvailable(game));
    }

    @Test
    public void switchesOffShowAndOpenNothing() throws Exception {
        // Each off entry still carries a link or image, so anything shown or opened despite the
        // switch would be caught below.
        saveConfig("{'entries': [{'key': 'banner', 'value': 'off', 'text': 'banner.png', 'link': 'market://x'},"
                + "{'key': 'full_screen', 'value': 'off', 'link': 'market://x'}, {'key': 'game_ad', 'value': '1'},"
                + "{'key': 'opt_icon', 'value': 'off'}, {'key': 'stickeez', 'value': 'off'},"
                + "{'key': 'pro_ad', 'value': 'off', 'link': 'market://x'}, {'key': 'gift', 'value': 'off'}]}");
        ExampleActivity game = start();
        SDK.showBanner(game);
        SDK.showFullScreen(game);
        SDK.showGameAd(game);
        SDK.addOptIcon(game);
        SDK.showStickeeZ(game);
        SDK.showGiftAd(game);
        SDK.proAdClick();
        assertTrue(find(game, ImageView.class).isEmpty());
        assertFalse(SDK.getBannerSwitch() || SDK.getProAdSwitch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(nextStarted());
    }
}
