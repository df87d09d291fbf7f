package app.core.base.common.analytics;

import sdk.listener.AnalyticsSdk;

/** Holds the analytics SDK the app registers at start; null until one is registered. */
public class ActionDispatcher {
    public static AnalyticsSdk analytics;
}
