package com.peldera.stgm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The device's SDK level and the time the SDK last initialised, kept across starts.
 */
public class Configuration {
    /**
     * Key in the private "peldera_sdk" preferences file.
     */
    private static final String LAST_INIT_TIME = "lastInitTime";
    private final SharedPreferences prefs;

    public Configuration(Context context) {
        prefs = context.getSharedPreferences("peldera_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The running device's API level, not a stored value.
     */
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 0 before the first start.
     */
    public long getLastInitTime() {
        return prefs.getLong(LAST_INIT_TIME, 0);
    }

    public void setLastInitTime(long time) {
        // commit writes synchronously, so the time is on disk before the call returns.
        prefs.edit().putLong(LAST_INIT_TIME, time).commit();
    }
}
