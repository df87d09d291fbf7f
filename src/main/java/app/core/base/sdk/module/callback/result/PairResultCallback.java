/*
 * Outcome callback: name and options on success, message and count otherwise.
 */
package app.core.base.sdk.module.callback.result;

public interface PairResultCallback {
    void onSuccess(String name, String options);
    void onFailed(String message, int errorCount);
}
