/*
 * Single-method callback that passes one notification message string.
 */
package app.core.base.sdk.module.callback.result;

public interface StringCallbackExt {
    void onNotify(String message);
}
