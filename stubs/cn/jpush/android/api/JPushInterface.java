// Stand-in for the JPush SDK's JPushInterface (not served by any registry): called members only; no device is
// registered, so the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
