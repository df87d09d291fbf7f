package app.sdk.common.support.base.net.logging;

import app.log.AppLogger;

/** Receives the logging interceptor's lines and writes them to the app log. */
public class EventCollector {
    public void log(int type, String tag, String message) {
        AppLogger.logAtLevel(type, tag, message);
    }
}
