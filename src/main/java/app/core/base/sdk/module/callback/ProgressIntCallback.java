/*
 * Callback that reports one int value through onPercent.
 */
package app.core.base.sdk.module.callback;

public interface ProgressIntCallback {
    void onPercent(int value);
}
