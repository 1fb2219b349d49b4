// Stand-in for the Facebook Audience Network SDK, which no registry serves: one native ad for a
// placement id. A non-empty id serves a fixed title and call to action at once; an empty or null
// id fails. Either result is posted to the main looper, never delivered inside loadAd. A tap on
// the registered view opens the click URL and reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class NativeAd implements Ad {
    private static final String CLICK_URL = "https://www.facebook.com/";

    private final Context context;
    private final String placementId;
    private AdListener listener = null;
    private View registeredView = null;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked here, not when posting, so an ad destroyed meanwhile stays silent.
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(NativeAd.this, new AdError(1002, "Invalid placement id"));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Facebook test ad";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    /**
     * Makes a tap on the view open the click URL in a new task, then report onAdClicked.
     */
    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CLICK_URL));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    /**
     * Unregisters the view and drops the listener, so no callback follows.
     */
    @Override
    public void destroy() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
        listener = null;
    }
}
