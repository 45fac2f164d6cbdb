/*
 * Checks that the manifest's application is BrowserApplication and that it publishes itself as
 * CONTEXT. It then sends one title lookup through HttpClient_web to a MockWebServer. The callback
 * fills a list that MainLooper.await polls while idling the main looper. Last come the parsed
 * title and the interceptor's log line for the 200 response, which shows HttpInterceptors_web sits
 * on the client's chain.
 */
package com.elradex.mp3.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elradex.mp3.downloader.http.HttpCallback_web;
import com.elradex.mp3.downloader.http.HttpClient_web;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** J1: the host creates the app from the manifest, and its client carries later requests. */
@RunWith(RobolectricTestRunner.class)
public class BrowserApplicationTest {

    /**
     * As a JUnit rule the server starts before the test and shuts down after it, so each run gets
     * a fresh port.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void appStartsAndItsClientCarriesRequests() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BrowserApplication);
        assertSame(RuntimeEnvironment.getApplication(), BrowserApplication.CONTEXT);

        // One h4 of class video-title-selected whose own text is "Song", the title expected back.
        server.enqueue(new MockResponse().setBody("<h4 class='video-title-selected'>Song</h4>"));
        final List<String> titles = new ArrayList<>();
        HttpClient_web.getFileName(new HttpCallback_web<String>() {
            @Override
            public void onSuccess(String title) {
                titles.add(title);
            }

            @Override
            public void onFail(Exception e) {
                // Failure is recorded too, so the wait ends at once and the assertion below shows
                // the exception instead of timing out.
                titles.add("failed: " + e);
            }
        }, server.url("/page").toString());
        // Callbacks are posted to the main looper, which the test thread must idle itself; await
        // does so until the list fills or ten seconds pass.
        MainLooper.await(() -> !titles.isEmpty());

        assertEquals("[Song]", titles.toString());
        String log = ShadowLog.getLogsForTag("HttpInterceptors_web").toString();
        // The whole log is the failure message, so a mismatch shows every line that was logged.
        assertTrue(log, log.contains("response: 200 " + server.url("/page")));
    }
}
