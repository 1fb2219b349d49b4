/*
 * Publishes the running Application through a static field set in onCreate, so code without a
 * Context can reach it, and builds its Configuration once on first request.
 */
package com.peldera.stgm;

import android.app.Application;

/**
 * The process's application, reachable statically, with the SDK's configuration.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance = null;
    private Configuration configuration = null;

    public static BaseApplication getInstance() {
        // Null until onCreate has run for this process.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Configuration getConfiguration() {
        if (configuration == null) {
            configuration = new Configuration(this);
        }
        return configuration;
    }
}
