// Stand-in for the JPush (JiGuang) SDK's data-collection consent switch (cn.jiguang.api.utils; not served by any
// registry): keeps the consent the app gives or withdraws.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean enabled) {
        auth = enabled;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
