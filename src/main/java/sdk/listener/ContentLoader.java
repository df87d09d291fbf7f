/*
 * Declares init, start, stop and string load calls, a callback attachment, and an int version
 * getter.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.StringOrDoneCallback;

public interface ContentLoader {
    void init();

    void start();

    void attach(StringOrDoneCallback callback);

    void stop();

    int getVersion();

    void load(String content);
}
