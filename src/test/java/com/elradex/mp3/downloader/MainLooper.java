package com.elradex.mp3.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until an asynchronous job is done, as an app's main thread would. */
public class MainLooper {

    public static void await(Callable<Boolean> done) throws Exception {
        // Ten-second limit; the final check fails the test instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        // done is checked before each wait, so a job that has already finished returns at once.
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }
}
