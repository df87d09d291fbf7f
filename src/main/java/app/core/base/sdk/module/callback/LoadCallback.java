/*
 * Two-outcome callback: a key string on success, a reason string on failure.
 */
package app.core.base.sdk.module.callback;

public interface LoadCallback {
    void loadSuccess(String key);
    void loadFailed(String reason);
}
