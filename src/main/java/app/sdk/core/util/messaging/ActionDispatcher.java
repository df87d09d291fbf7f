package app.sdk.core.util.messaging;

import sdk.listener.Sharer;

/** Where the host hands the ad config its link sharer; null until the host sets one. */
public final class ActionDispatcher {
    public static volatile Sharer sharer;

    private ActionDispatcher() {
    }
}
