// Stand-in for the JPush SDK's entry point (cn.jpush.android.api; not served by any registry): with no push
// service there is no registration, so the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
