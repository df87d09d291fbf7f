/*
 * Declares init, play, stop and seek by tag, an int state getter, and callback attachment.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.StringOrDoneCallback;

public interface Player {
    int getState();

    void init();

    void play();

    void stop();

    void attach(StringOrDoneCallback callback);

    void seek(String tag);
}
