/*
 * No-argument onFinish hook, shaped like the other finish callbacks here.
 */
package app.core.base.sdk.module.callback;

public interface TaskFinishCallback {
    void onFinish();
}
