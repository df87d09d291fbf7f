/*
 * No-argument onFinish hook with the same shape as AdFinishCallback.
 */
package app.core.base.sdk.module.callback;

public interface LoadFinishCallback {
    void onFinish();
}
