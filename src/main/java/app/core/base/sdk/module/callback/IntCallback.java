/*
 * Callback that reports a single int through onIndexChanged.
 */
package app.core.base.sdk.module.callback;

public interface IntCallback {
    void onIndexChanged(int index);
}
