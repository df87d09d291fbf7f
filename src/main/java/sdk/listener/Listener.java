/*
 * Declares one setter that takes a splash-finish callback.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.SplashFinishCallback;

public interface Listener {
    void setSessionListener(SplashFinishCallback listener);
}
