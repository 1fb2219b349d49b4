/*
 * Connects the SDK to an Activity's lifecycle. The SDK hears of create and resume after the
 * framework's own work, and of pause and destroy before it. The back key reaches the system only
 * when the SDK leaves it unhandled.
 */
package com.peldera.stgm.example;

import android.app.Activity;
import android.os.Bundle;

import com.peldera.stgm.SDK;

/**
 * A game's Activity doing the host's part: it calls the SDK from its own lifecycle.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDK.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK.onResume(this);
    }

    @Override
    protected void onPause() {
        SDK.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        SDK.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A true result means the SDK consumed the press, so the default handling, which finishes
        // the activity, is skipped.
        if (!SDK.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
