package app.core.sdk.base.action;

import app.core.sdk.base.action.config.ActionConfig;

/** Holds the payment-amount record the app registers; null until one is registered. */
public class ActionDispatcher {
    public static ActionConfig config;
}
