/*
 * Single no-argument onFinish hook, shaped like the other finish callbacks.
 */
package app.core.base.sdk.module.callback;

public interface DialogFinishCallback {
    void onFinish();
}
