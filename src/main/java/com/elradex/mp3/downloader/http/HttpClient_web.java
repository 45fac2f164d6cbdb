/*
 * Static helpers that turn OkHttpUtils requests into HttpCallback_web events. downloadFile saves a
 * GET response to a file and forwards download progress. getFileName fetches an HTML page and
 * pulls a title text out of it. Both are asynchronous, and each forwards onAfter as onFinish after
 * the success or failure callback.
 */
package com.elradex.mp3.downloader.http;

import android.webkit.WebSettings;

import com.elradex.mp3.downloader.BrowserApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HttpClient_web {

    public static void downloadFile(String url, final String destFileDir, final String destFileName, final HttpCallback_web<File> callback) {
        // The User-Agent comes from BrowserApplication.CONTEXT, so this needs the application's
        // onCreate to have run first.
        OkHttpUtils.get().url(url).addHeader("User-Agent", WebSettings.getDefaultUserAgent(BrowserApplication.CONTEXT))
                .build().execute(new FileCallBack(destFileDir, destFileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress);
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(e);
            }

            @Override
            public void onAfter(int id) {
                callback.onFinish();
            }
        });
    }

    //异步
    public static void getFileName(final HttpCallback_web<String> callback, String url) {
        // No User-Agent is added here, unlike downloadFile, so this request goes out with only
        // what the shared client and its interceptor add.
        OkHttpUtils.get().url(url).build().execute(new Callback<String>() {

            @Override
            public String parseNetworkResponse(Response response, int i) throws Exception {
                // Parsing runs on the OkHttp worker thread.
                Document doc = Jsoup.parse(response.body().string());
                // Takes the first h4 with class video-title-selected and returns only its own
                // text, without text from child elements. If the page has no such element, first()
                // returns null and ownText throws here.
                return doc.select("h4.video-title-selected").first().ownText();
            }


            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onFail(e);
            }

            @Override
            public void onResponse(String response, int i) {
                callback.onSuccess(response);
            }

            @Override
            public void onAfter(int i) {
                callback.onFinish();
            }
        });
    }
}
