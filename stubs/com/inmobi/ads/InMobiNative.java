// Stand-in for the InMobi SDK, which no registry serves: a native ad for a numeric placement id
// that can be loaded again and again. A positive id serves a fixed title and call to action at
// once; any other id (InMobi's counterpart of an empty one) fails. Either result is posted to the
// main looper, never delivered inside load. pause and resume have nothing to stop here.
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.NativeAdEventListener;

public class InMobiNative {
    private static final String CLICK_URL = "https://www.inmobi.com/";

    private final Context context;
    private final long placementId;
    private final NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId <= 0) {
                    listener.onAdLoadFailed(InMobiNative.this, new InMobiAdRequestStatus("Invalid placement id"));
                } else {
                    listener.onAdLoadSucceeded(InMobiNative.this);
                }
            }
        });
    }

    public String getAdTitle() {
        // A fixed title in this stub, unlike InMobi, which returns the loaded ad's own title.
        return "InMobi test ad";
    }

    public String getAdCtaText() {
        return "Install";
    }

    /**
     * Opens the click URL in a new task.
     */
    public void reportAdClickAndOpenLandingPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CLICK_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void pause() {
    }

    public void resume() {
    }
}
