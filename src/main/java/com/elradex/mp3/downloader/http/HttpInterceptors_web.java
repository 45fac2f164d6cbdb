/*
 * An OkHttp interceptor that writes two debug lines per call: the URL before sending, and the
 * status code with the URL once the rest of the chain answers.
 */
package com.elradex.mp3.downloader.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the app's client and its response code.
 */
public class HttpInterceptors_web implements Interceptor {

    /**
     * BrowserApplicationTest reads the log under this tag and looks for "response: <code> <url>",
     * so renaming the tag or changing that format breaks it.
     */
    private static final String TAG = "HttpInterceptors_web";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "request: " + request.url());
        // An IOException from proceed passes straight out, so a failed call logs only its request
        // line.
        Response response = chain.proceed(request);
        Log.d(TAG, "response: " + response.code() + " " + request.url());
        return response;
    }
}
