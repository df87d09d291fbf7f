/*
 * No-argument onFinish hook with the same shape as TaskFinishCallback.
 */
package app.core.base.sdk.module.callback;

public interface SplashFinishCallback {
    void onFinish();
}
