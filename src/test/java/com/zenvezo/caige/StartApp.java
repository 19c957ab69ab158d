package com.zenvezo.caige;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the host does: launches UnityActivity, with Android's log on stdout. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Sends Robolectric's captured Android log lines to the console, so the app's startup can
        // be watched.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(UnityActivity.class).setup();
    }
}
