// Small working replacement for the okhttputils library (not served by any registry): GET requests
// run asynchronously on the client given to initClient, with callbacks on the main looper.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Runs the task on the main looper. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static class GetBuilder {
        private final Request.Builder request = new Request.Builder();

        public GetBuilder url(String url) {
            request.url(url);
            return this;
        }

        public GetBuilder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            if (client == null) {
                client = new OkHttpClient();
            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(call, e, callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + request.url());
                        }
                        // Every callback here gets id 0, since this builder has no id() setter; in
                        // okhttputils, an id set with id() on the request builder is passed to
                        // each callback.
                        final T result = callback.parseNetworkResponse(response, 0);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, 0);
                                callback.onAfter(0);
                            }
                        });
                    } catch (Exception e) {
                        fail(call, e, callback);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void fail(final Call call, final Exception e, final Callback<?> callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, 0);
                    callback.onAfter(0);
                }
            });
        }
    }
}
