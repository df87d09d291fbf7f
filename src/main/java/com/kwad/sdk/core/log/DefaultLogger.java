/*
 * Default Logger that forwards to AppLogger only while LogDispatcher.enabled is set; d, the
 * two-argument v and printStackTraceOnly also require LogSwitch.isDebug. The three-argument
 * overloads skip the enabled flag, so LogDispatcher decides through the arguments it passes.
 */
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.api.Logger;

import app.log.AppLogger;

public final class DefaultLogger
        implements Logger {

    @Override
    public final void d(String tag, String msg) {
        if (LogDispatcher.enabled && LogSwitch.isDebug) {
            AppLogger.logWarning(tag, msg);
        }
    }

    @Override
    public final void e(String tag, String msg) {
        if (LogDispatcher.enabled) {
            AppLogger.logInfoTagged(tag, msg);
        }
    }

    @Override
    public final void i(String tag, String msg) {
        if (LogDispatcher.enabled) {
            AppLogger.logFatalTagged(tag, msg);
        }
    }

    @Override
    public final void printStackTraceOnly(Throwable msg) {
        if (LogDispatcher.enabled && LogSwitch.isDebug) {
            if (msg != null) {
                msg.printStackTrace();
            }
        }
    }

    @Override
    public final void v(String tag, String msg) {
        if (LogDispatcher.enabled && LogSwitch.isDebug) {
            AppLogger.logTraceTagged(tag, msg);
        }
    }

    @Override
    public final void w(String tag, String msg) {
        if (LogDispatcher.enabled) {
            AppLogger.logError(tag, msg);
        }
    }

    /**
     * Checks no flag and ignores mask, so it always forwards; LogDispatcher.verboseWithCaller uses
     * it.
     */
    @Override
    public final void v(String tag, String msg, boolean mask) {
        AppLogger.logTraceTagged(tag, msg);
    }

    @Override
    public final void w(String tag, String msg, boolean mask) {
        // Here mask alone decides; LogDispatcher passes LogSwitch.isDebug when it logs a
        // Throwable.
        if (mask) {
            AppLogger.logError(tag, msg);
        }
    }
}
