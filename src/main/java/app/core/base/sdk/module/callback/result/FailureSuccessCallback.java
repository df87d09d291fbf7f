/*
 * Outcome callback: data and tag strings, or the Exception on failure.
 */
package app.core.base.sdk.module.callback.result;

public interface FailureSuccessCallback {
    void onSuccess(String data, String tag);
    void onFailure(Exception error);
}
