package com.elradex.mp3.downloader.utils;

import android.content.Context;

public class ToastUtils_web {

    private static Context context;

    /**
     * Keeps the application context, so toasts outlive any activity.
     */
    public static void init(Context context) {
        // Null until init runs; an activity passed in is not kept.
        ToastUtils_web.context = context.getApplicationContext();
    }
}
