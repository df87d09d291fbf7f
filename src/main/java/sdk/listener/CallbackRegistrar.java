/*
 * Lets a caller register one AdFinishCallback through setFinishListener.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.AdFinishCallback;

public interface CallbackRegistrar {
    void setFinishListener(AdFinishCallback listener);
}
