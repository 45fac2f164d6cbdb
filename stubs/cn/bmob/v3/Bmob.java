// Stand-in for the Bmob backend SDK, whose served build loads a native library on initialize and
// cannot run on the JVM: it only keeps the application id it is given.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    private static String applicationId;

    public static void initialize(Context context, String applicationId) {
        Bmob.applicationId = applicationId;
    }
}
