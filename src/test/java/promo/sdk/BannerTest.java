package promo.sdk;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldera.stgm.SDK;
import com.peldera.stgm.ads.AdBannerType;
import com.peldera.stgm.ads.AdSize;
import com.peldera.stgm.example.ExampleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BannerTest extends SdkCase {
    @Test
    public void bannerShowsItsImageAtTheBottomAndMovesByType() throws Exception {
        ExampleActivity game = startDownloaded();
        SDK.showBanner(game);
        ImageView banner = find(game, ImageView.class).get(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(AdSize.getBannerLayout()[1], params.width);
        assertEquals(AdSize.getBannerLayout()[2], params.height);
        assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNotNull(banner.getDrawable());

        SDK.adRequestBanner(game, AdBannerType.CENTER_TOP);
        params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        banner.performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.peldera.example.racer", open.getDataString());

        SDK.hideBanner(game);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerSizeFollowsSmallBannerAndRotationAndComesBackAfterTheNativeAdThatHidIt() throws Exception {
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-port");
        ExampleActivity game = startDownloaded();
        SDK.setRotateBanner();
        SDK.showBanner(game);
        ImageView banner = find(game, ImageView.class).get(0);
        assertEquals(480, banner.getLayoutParams().width);

        RuntimeEnvironment.setQualifiers("w800dp-h480dp-land");
        SDK.onResume(game);
        assertEquals(400, banner.getLayoutParams().width);
        assertEquals(72, banner.getLayoutParams().height);

        SDK.setSmallBanner(true);
        SDK.onResume(game);
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(50, banner.getLayoutParams().height);

        // As NativeAdManager does when it shows an AdMob ad.
        AdConfig.autoHideBanner = true;
        SDK.hideBanner(game);
        SDK.nativeAdHide();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
