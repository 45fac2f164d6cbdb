/*
 * Application subclass whose onCreate runs once per process, before any activity, and sets up
 * shared services. It first publishes itself in the static CONTEXT, then initializes the
 * preference and toast helpers. Next it registers Bmob, Umeng analytics and Mobile Ads with the
 * ids from AppConfig_web. Finally it installs one configured OkHttp client for all OkHttpUtils
 * requests.
 */
package com.elradex.mp3.downloader;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import cn.bmob.v3.Bmob;

import com.google.android.gms.ads.MobileAds;
import com.elradex.mp3.downloader.http.HttpInterceptors_web;
import com.elradex.mp3.downloader.utils.Preferences_web;
import com.elradex.mp3.downloader.utils.ToastUtils_web;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BrowserApplication extends MultiDexApplication {

    /**
     * HttpClient_web reads this to get the WebView user agent, so it stays null until onCreate has
     * run.
     */
    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();

        CONTEXT = this;

        Preferences_web.init(this);

        ToastUtils_web.init(this);

        Bmob.initialize(this, AppConfig_web.BMOB_ID);

        UMConfigure.init(this, AppConfig_web.UMENG_ID, "google", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        MobileAds.initialize(this, AppConfig_web.ADMOB_ID);

        //======ok_http_util_jar
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptors_web())
                .build();
        // Every OkHttpUtils request in HttpClient_web goes through this client, so each gets
        // 60-second connect, read and write timeouts and passes through HttpInterceptors_web.
        OkHttpUtils.initClient(client);

    }
}
