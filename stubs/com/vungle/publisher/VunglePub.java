/** Stand-in for Vungle's SDK (not served by any registry): once initialised with an app id, an ad is always playable and is viewed through at once. */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private String appId = null;
    private EventListener[] listeners = new EventListener[0];

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners == null ? new EventListener[0] : listeners.clone();
    }

    public boolean isAdPlayable() {
        // Playable here whenever an app id is set, unlike Vungle, which also needs an ad cached.
        return !TextUtils.isEmpty(appId);
    }

    /** Nothing plays in the background here, so there is nothing to resume. */
    public void onResume() {
    }

    public void playAd() {
        if (!isAdPlayable()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onAdEnd(true, false);
                }
            }
        });
    }
}
