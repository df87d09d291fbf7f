/*
 * Callback that carries either a message string or a bare done signal.
 */
package app.core.base.sdk.module.callback;

public interface StringOrDoneCallback {
    void onMessage(String message);
    void onDone();
}
