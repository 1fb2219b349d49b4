/*
 * Checks that a plain start of the example game runs the SDK under GameApplication. It also checks
 * that the started activity becomes the SDK's current one and that screen width and density have
 * been measured.
 */
package promo.sdk;

import static org.junit.Assert.*;

import com.peldera.stgm.GameApplication;
import com.peldera.stgm.SDK;
import com.peldera.stgm.example.ExampleActivity;
import com.peldera.stgm.ads.AdSize;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends SdkCase {
    @Test
    public void exampleStartRunsTheSdkUnderGameApplication() throws Exception {
        ExampleActivity game = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertSame(RuntimeEnvironment.getApplication(), SDK.getApplication());
        assertSame(game, AdBannerHelper.currentActivity);
        assertTrue(AdSize.getScreenWidth() > 0 && AdSize.getDensity() > 0);
    }
}
