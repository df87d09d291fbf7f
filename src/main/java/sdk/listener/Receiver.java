/*
 * Declares one setter that takes a dialog-finish callback.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.DialogFinishCallback;

public interface Receiver {
    void setActivityHooks(DialogFinishCallback callback);
}
