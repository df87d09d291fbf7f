/*
 * Declares operations keyed by a request id string: setup with a Context and varargs values,
 * binding an AdConfig and ProcessingListener to a LifecycleOwner, with or without an AdViewBinder,
 * and adding or removing listeners.
 */
package app.lifecycle.binder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ads.loader.config.AdConfig;
import app.ads.ui.card.AdViewBinder;

public interface BinderController {
    void initialize(Context context, String... values);

    void bindWithCallback(LifecycleOwner lifecycleOwner, String requestId, AdConfig config, ProcessingListener listener);

    void bindWithStatus(LifecycleOwner owner, String requestId, AdConfig config, AdViewBinder binder, ProcessingListener processingListener);

    void registerListener(LifecycleOwner owner, String requestId, ProcessingListener listener);

    void unregisterListener(LifecycleOwner owner, String requestId, ProcessingListener listener);

    /**
     * Reports per request id only; owner and listener play no part in this query.
     */
    boolean isBound(String requestId);
}
