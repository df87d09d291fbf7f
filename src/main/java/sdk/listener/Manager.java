/*
 * Declares a wide contract: string-keyed allow and enable queries, two checks each taking two
 * strings and three booleans, count, level and readiness queries, reporting with progress or
 * int-value callbacks, event logging, view display, and bulk clear and refresh.
 */
package sdk.listener;

import android.view.View;
import app.core.base.sdk.module.callback.IntValueCallback;
import app.core.base.sdk.module.callback.ProgressIntCallback;

public interface Manager {
    boolean isAllowed(String tag);

    void report(int code, String error, String message, ProgressIntCallback callback);

    int getCount();

    boolean checkFlags(String error, String tag, boolean message, boolean error1, boolean tag1);

    boolean isReady();

    int getLevel(boolean message);

    void showView(View view, int code, String error, String tag);

    void reportAction(int code, String error, String tag, IntValueCallback callback);

    void clearAll();

    boolean checkPermission(String error, String message, boolean tag, boolean message1, boolean error1);

    boolean isEnabled(String tag);

    void logEvent(int code, String error);

    void refreshAll();
}
