/*
 * Single no-argument onFinish hook that signals completion to a listener.
 */
package app.core.base.sdk.module.callback;

public interface AdFinishCallback {
    void onFinish();
}
