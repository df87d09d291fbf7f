/*
 * Declares setters for a code, an enabled flag and a listener, plus init, refresh, reset, string
 * lookup by key, a mode getter and a callback-based fetch.
 */
package sdk.listener;

import android.content.Context;
import callback.Callbacks.ConfigCallback;
import app.core.base.sdk.module.callback.StringIntCallback;

public interface Config {
    void setCode(int code);

    void init(Context context);

    void refresh();

    void setEnabled(boolean enabled);

    String getValue(String key);

    int getMode();

    void reset();

    void fetch(String tag, String tag1, StringIntCallback callback);

    void setListener(ConfigCallback callback);
}
