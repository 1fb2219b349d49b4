// Stand-in for the Facebook Audience Network SDK, which no registry serves: the ad that
// AdListener callbacks name.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
