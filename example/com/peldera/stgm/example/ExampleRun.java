package com.peldera.stgm.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the example game under its GameApplication, as Android would, with Android's log on
 * standard output: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        // Sends Android's log calls to standard output, so the SDK's messages show in the test
        // run.
        ShadowLog.stream = System.out;
        // The first start downloads the control config in the background; the second reads it.
        for (int start = 1; start <= 2; start++) {
            System.out.println("--- start " + start);
            ActivityController<ExampleActivity> game = Robolectric.buildActivity(ExampleActivity.class).create().start().resume();
            // Gives the background download time to finish before the main looper runs what was
            // posted to it.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // Each start ends with destroy, so the next one begins with a fresh activity.
            game.pause().stop().destroy();
        }
    }
}
