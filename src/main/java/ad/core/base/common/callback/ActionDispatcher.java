package ad.core.base.common.callback;

import ad.core.base.common.callback.listener.DisplayLimiter;
import ad.core.base.common.callback.listener.LoadTracker;
import ad.core.base.common.callback.listener.StartupListener;

/**
 * Where the host hands the ad plugin manager its hooks: told when the box attaches, a limiter asked before a unit
 * opens, and a tracker reset with the limiter when a network is set up. Each stays null until the host sets it.
 */
public final class ActionDispatcher {
    public static volatile StartupListener listener;
    public static volatile DisplayLimiter displayLimiter;
    public static volatile LoadTracker loadTracker;

    private ActionDispatcher() {
    }
}
