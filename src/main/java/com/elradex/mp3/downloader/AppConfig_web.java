/*
 * Static identifiers for the backend, analytics and ad services; BrowserApplication passes
 * BMOB_ID, UMENG_ID and ADMOB_ID to their initializers when the process starts.
 */
package com.elradex.mp3.downloader;

public class AppConfig_web {

    // Bmob ApplicationId
    public static final String BMOB_ID = "YOUR_BMOB_APP_ID";
    public final static String UMENG_ID = "YOUR_UMENG_APP_KEY";
    public static int AD_POPUP_NUM = 5;

    public static String ADMOB_ID = "YOUR_ADMOB_APP_ID";

    public static String ADMOB_POPUP_ID = "YOUR_ADMOB_POPUP_UNIT_ID";

    public static String NATIVE_ID = "YOUR_ADMOB_NATIVE_UNIT_ID";

    public static String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";

}
