/*
 * Callback that delivers one status string together with a boolean result.
 */
package app.core.base.sdk.module.callback;

public interface BooleanResultCallback {
    void onResult(String status, boolean result);
}
