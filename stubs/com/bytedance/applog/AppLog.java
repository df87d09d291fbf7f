// Stand-in for ByteDance's AppLog (attribution/analytics SDK, not served by any registry): called members only;
// it records nothing and sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    private static final IAppLogInstance INSTANCE = new IAppLogInstance() {
    };

    private AppLog() {
    }

    public static IAppLogInstance getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
