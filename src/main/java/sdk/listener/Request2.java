/*
 * Declares success, failure and retry notifications, init and cancel, a tag setter and a
 * state-callback setter.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.StateCallback;

public interface Request2 {
    void onSuccess();

    void cancel();

    void init();

    void onRetry();

    void onFailure();

    void setActivityCallbacks(StateCallback callback);

    void setTag(String tag);
}
