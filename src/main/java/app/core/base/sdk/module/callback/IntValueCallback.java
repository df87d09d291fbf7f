/*
 * Callback that reports a single int value through onCount.
 */
package app.core.base.sdk.module.callback;

public interface IntValueCallback {
    void onCount(int value);
}
