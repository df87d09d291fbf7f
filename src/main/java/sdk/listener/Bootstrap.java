/*
 * Declares a start taking a Context and map-result callback, plus onClose.
 */
package sdk.listener;

import android.content.Context;
import app.core.base.sdk.module.callback.MapResultCallback;

public interface Bootstrap {
    void onClose();

    void start(Context context, MapResultCallback callback);
}
