// Stand-in for the JPush scenarios SDK's JScenarios (not served by any registry): called members only; it keeps
// the callback and never calls it (no scenario arrives).
package cn.jpush.android.scenarios.api;

import android.content.Context;

public final class JScenarios {
    private JScenarios() {
    }

    public static void setCallBack(Context context, JScenariosCallBack callBack) {
    }

    public static void init(Context context) {
    }
}
