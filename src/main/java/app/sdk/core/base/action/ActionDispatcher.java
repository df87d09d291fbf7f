package app.sdk.core.base.action;

import sdk.listener.AnalyticsSdk;
import sdk.listener.Manager;
import sdk.listener.Navigator;
import sdk.listener.Sharer;

/** Where the host hands the ad layer its analytics SDK, its view manager and its share channel; they stay null until the host sets them. */
public final class ActionDispatcher {
    public static volatile AnalyticsSdk analyticsSdk;
    public static volatile Manager manager;
    /** The host's share channel (the remote-config share links go through it). */
    public static volatile Sharer sharer;
    /** The host's dialog/toast navigator (the ad input dialog goes through it). */
    public static volatile Navigator navigator;

    private ActionDispatcher() {
    }
}
