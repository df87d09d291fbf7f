package app.messaging;

import app.core.base.sdk.module.callback.AdCallback;

/**
 * Where the host hands the ad box its handler for a key's fallback offer: when the box has no ad for a key it may
 * get an offer (JSON) instead, which goes to this handler with a callback for its results. Null until the host sets
 * one; the box then drops the offer.
 */
public abstract class ActionDispatcher {
    public static volatile ActionDispatcher instance;

    public abstract void setCallback(AdCallback callback);

    public abstract void dispatch(String json);
}
