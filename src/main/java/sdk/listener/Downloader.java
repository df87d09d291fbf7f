/*
 * Declares methods to attach a string-event callback, init, and open, download or send by tag,
 * plus pause, cancel and close.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.StringEventCallback;

public interface Downloader {
    void attachListener(StringEventCallback callback);

    void pause();

    void cancel();

    void init();

    void open(String tag);

    void download(String tag);

    void sendMessage(String tag);

    void close();
}
