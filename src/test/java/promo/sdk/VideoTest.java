package promo.sdk;

import static org.junit.Assert.*;

import android.content.Context;

import com.peldera.stgm.RewardListener;
import com.peldera.stgm.SDK;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;

/**
 * Each test installs a RewardListener after start and counts how many rewards arrive and for which
 * context.
 */
public class VideoTest extends SdkCase {
    private int rewards;
    private Context rewarded;

    private ExampleActivity startWith(String ids) throws Exception {
        saveConfig("{'entries': [" + ids + "]}");
        ExampleActivity game = start();
        // The count is reset after start so only rewards from the test's own calls are counted.
        rewards = 0;
        SDK.setRewardListener(new RewardListener() {
            @Override
            public void reward(Context context) {
                rewards++;
                rewarded = context;
            }
        });
        return game;
    }

    @Test
    public void eachNetworkPaysOneRewardPerPlayVideo() throws Exception {
        // These are parallel arrays: the config entries that set up one video network, and a
        // direct showAd call on that same network that bypasses playVideo.
        String[] ids = {
                "{'key': 'acAppId', 'value': 'app'}, {'key': 'acZoneId', 'value': 'zone'}",
                "{'key': 'applovin', 'value': 'zone'}",
                "{'key': 'unityGameId', 'value': '12345'}",
                "{'key': 'vungleAppId', 'value': 'app'}"};
        Runnable[] showAgain = {
                () -> AdColonyVideo.getInstance().showAd(),
                () -> AppLovinVideoAds.getInstance().showAd(),
                () -> UnityVideoAds.showAd(),
                () -> VungleVideoAds.getInstance().showAd()};
        for (int i = 0; i < ids.length; i++) {
            // A fresh process on each pass leaves only this pass's network configured.
            freshProcess();
            ExampleActivity game = startWith(ids[i]);
            assertTrue(ids[i], SDK.canPlayVideo());
            SDK.playVideo(game);
            // Display and close callbacks are posted to the main looper, so the reward arrives
            // only once idle runs them.
            idle();
            assertEquals(ids[i], 1, rewards);
            assertSame(ids[i], game, rewarded);
            // A video the game did not ask for through playVideo pays nothing.
            showAgain[i].run();
            idle();
            assertEquals(ids[i], 1, rewards);
            // Playing used up the loaded video, yet the network can play again.
            assertTrue(ids[i], SDK.canPlayVideo());
        }
    }

    @Test
    public void withoutIdsNoVideoPlays() throws Exception {
        // The config has only a banner entry, so no video network gets an id.
        ExampleActivity game = startWith("{'key': 'banner', 'value': 'on'}");
        assertFalse(SDK.canPlayVideo());
        SDK.playVideo(game);
        idle();
        assertEquals(0, rewards);
    }
}
