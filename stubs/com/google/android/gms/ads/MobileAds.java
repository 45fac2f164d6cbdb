// Stand-in for the AdMob ad service: initialize does nothing, and no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
