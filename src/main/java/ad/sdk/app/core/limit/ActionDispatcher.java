package ad.sdk.app.core.limit;

import sdk.listener.Display2;

/** Where the host hands the ad box its display limiter (asked before a key opens); null until the host sets it. */
public final class ActionDispatcher {
    public static volatile Display2 display;

    private ActionDispatcher() {
    }
}
