/*
 * Outcome callback: a bare success, or an int code with a message.
 */
package app.core.base.sdk.module.callback.result;

public interface ResultCallback {
    void onSuccess();
    void onFailed(int code, String message);
}
