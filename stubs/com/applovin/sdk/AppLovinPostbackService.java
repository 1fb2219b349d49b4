/** Stand-in for AppLovin's SDK (not served by any registry): sends tracking postbacks; there is no network here, so each one is reported as sent. */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinPostbackService {
    AppLovinPostbackService() {
    }

    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPostbackSuccess(url);
            }
        });
    }
}
