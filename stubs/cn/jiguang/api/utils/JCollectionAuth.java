// Stand-in for the JiGuang core SDK's JCollectionAuth (not served by any registry): called members only; it
// collects nothing either way.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
