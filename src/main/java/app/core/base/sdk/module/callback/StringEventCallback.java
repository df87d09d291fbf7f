/*
 * Listener that receives a key string at begin, retry, skip and end.
 */
package app.core.base.sdk.module.callback;

public interface StringEventCallback {
    void onBegin(String key);
    void onRetryEvent(String key);
    void onSkipEvent(String key);
    void onEnd(String key);
}
