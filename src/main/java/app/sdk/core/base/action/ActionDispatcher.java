package app.sdk.core.base.action;

import sdk.listener.AnalyticsSdk;
import sdk.listener.Manager;

/** Where the host hands the ad layer its analytics SDK and its view manager; both stay null until the host sets them. */
public final class ActionDispatcher {
    public static volatile AnalyticsSdk analyticsSdk;
    public static volatile Manager manager;

    private ActionDispatcher() {
    }
}
