/*
 * Listener with four string-detail events: loading, loaded, retry and skipped.
 */
package app.core.base.sdk.module.callback;

public interface StringCallback {
    void onLoading(String detail);
    void onLoaded(String detail);
    void onRetry(String detail);
    void onSkipped(String detail);
}
