/*
 * Declares a single setter for a task-finish callback.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.TaskFinishCallback;

public interface Handler2 {
    void setEventListener(TaskFinishCallback callback);
}
