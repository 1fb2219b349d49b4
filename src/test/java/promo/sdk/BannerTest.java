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
    public void smallBannerIs320x50AndComesBackAfterTheNativeAdThatHidIt() throws Exception {
        ExampleActivity game = startDownloaded();
        SDK.setSmallBanner(true);
        SDK.showBanner(game);
        ImageView banner = find(game, ImageView.class).get(0);
        assertEquals((int) (320 * AdSize.getDensity()), banner.getLayoutParams().width);
        assertEquals((int) (50 * AdSize.getDensity()), banner.getLayoutParams().height);

        // As NativeAdManager does when it shows an AdMob ad.
        AdConfig.autoHideBanner = true;
        SDK.hideBanner(game);
        SDK.nativeAdHide();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
