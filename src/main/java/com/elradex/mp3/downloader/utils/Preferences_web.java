package com.elradex.mp3.downloader.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences_web {

    private static SharedPreferences preferences;

    /**
     * Keeps the app's preferences; called once from the application class.
     */
    public static void init(Context context) {
        // One private file named after the package; the field stays null until this runs.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
