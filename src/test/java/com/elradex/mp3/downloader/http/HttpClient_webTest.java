/*
 * Runs HttpClient_web's file download and title lookup against a MockWebServer. Each call reports
 * through a Recorder, which writes every callback into events and marks any that arrive off the
 * main looper. The exact event lists therefore also prove delivery on the main thread. download
 * and lookUp start one request and idle the main looper through MainLooper.await until finish or a
 * new event arrives; progress keeps the last reported fraction.
 */
package com.elradex.mp3.downloader.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.webkit.WebSettings;

import com.elradex.mp3.downloader.BrowserApplication;
import com.elradex.mp3.downloader.MainLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6 and J7: downloads and title lookups through the app's client. */
@RunWith(RobolectricTestRunner.class)
public class HttpClient_webTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Callback names in arrival order, such as "success <value>", "fail <exception>" and "finish".
     */
    private final List<String> events = new ArrayList<>();
    private float progress;

    @Test
    public void downloadSavesBodyWithProgressAndUserAgent() throws Exception {
        // 100000 bytes take many reads to save, and the non-zero last byte shows the tail was
        // written too.
        byte[] body = new byte[100000];
        body[99999] = 7;
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        // This directory does not exist yet, so the download must create it before saving.
        File dir = new File(folder.getRoot(), "new");

        download(dir.getPath());

        File file = new File(dir, "song.mp3");
        // Exactly one success carrying the saved file, then finish; a callback off the main looper
        // would carry a prefix and fail the match.
        assertEquals("[success " + file + ", finish]", events.toString());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The last progress must be exactly 1, reached only when all 100000 of 100000 bytes are
        // counted.
        assertEquals(1f, progress, 0f);
        // The request must carry the WebView default user agent of the app's context.
        assertEquals(WebSettings.getDefaultUserAgent(BrowserApplication.CONTEXT),
                server.takeRequest().getHeader("User-Agent"));
    }

    @Test
    public void downloadErrorStatusFails() throws Exception {
        // A 404 must end in a failure and then finish, with no success between them.
        server.enqueue(new MockResponse().setResponseCode(404));
        download(folder.getRoot().getPath());
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail"));
        assertEquals("finish", events.get(1));
    }

    @Test
    public void titleLookupGivesFirstOwnTextOrFails() throws Exception {
        // Only h4 elements with that class count, and only the first; the expected "First" leaves
        // out the nested b text and the trailing space.
        server.enqueue(new MockResponse().setBody("<h4>Other</h4><h4 class='video-title-selected'>First <b>x</b></h4>"
                + "<h4 class='video-title-selected'>Second</h4>"));
        // No h4 of that class here, so the second lookup must fail.
        server.enqueue(new MockResponse().setBody("<h4>Other</h4>"));
        lookUp();
        lookUp();
        assertEquals("success First", events.get(0));
        assertEquals("finish", events.get(1));
        assertTrue(events.get(2), events.get(2).startsWith("fail"));
        assertEquals("finish", events.get(3));
    }

    private void download(String dir) throws Exception {
        HttpClient_web.downloadFile(server.url("/song").toString(), dir, "song.mp3", new Recorder<File>() {
            @Override
            public void onProgress(float fraction) {
                progress = fraction;
            }
        });
        // Waits for finish, which follows success or fail.
        MainLooper.await(() -> events.contains("finish"));
    }

    private void lookUp() throws Exception {
        // Waits for the first event after those already recorded, so each lookup waits only for
        // its own callbacks.
        final int before = events.size();
        HttpClient_web.getFileName(new Recorder<String>(), server.url("/page").toString());
        MainLooper.await(() -> events.size() > before);
    }

    private class Recorder<T> extends HttpCallback_web<T> {
        @Override
        public void onSuccess(T t) {
            record("success " + t);
        }

        @Override
        public void onFail(Exception e) {
            record("fail " + e);
        }

        @Override
        public void onFinish() {
            record("finish");
        }
    }

    private void record(String event) {
        // Events from any other thread get a prefix, so any exact comparison fails when a callback
        // is not delivered on the main looper.
        events.add(Looper.myLooper() == Looper.getMainLooper() ? event : "off the main looper: " + event);
    }
}
