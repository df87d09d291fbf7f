// Stand-in for the JPush scenarios SDK (cn.jpush.android.scenarios.api; not served by any registry): keeps the
// callback the app sets; with no push service no scenario ever arrives.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public final class JScenarios {
    private static volatile JScenariosCallback callback;

    public static void setCallBack(Context context, JScenariosCallback cb) {
        callback = cb;
    }

    public static void init(Context context) {
    }
}
