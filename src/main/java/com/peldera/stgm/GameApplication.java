package com.peldera.stgm;

/**
 * The application a game's manifest names. CONFIG is the folder of the cached control config,
 * its images and the "slen" file.
 */
public class GameApplication extends BaseApplication {
    /**
     * Null until the application's onCreate has run.
     */
    public static String CONFIG = null;

    public static GameApplication getInstance() {
        // The cast fails when the manifest names another BaseApplication subclass; before onCreate
        // this returns null.
        return (GameApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CONFIG = getFilesDir().getPath();
    }
}
