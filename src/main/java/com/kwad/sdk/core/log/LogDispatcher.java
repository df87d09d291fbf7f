/*
 * Static entry point for logging: each level method appends the caller's source location to the
 * message, and dispatch then hands a LogAction to every registered Logger, with the tag given a
 * fixed prefix. The logger list starts empty, so nothing is delivered until init installs
 * DefaultLogger and then calls registerCommercialLogger, or until addLogger adds one. Debug
 * messages take a separate route: logChunked splits them and logDebug sends them. The enabled flag
 * set by init is read by DefaultLogger, not here, so messages are still built and dispatched when
 * it is off.
 */
package com.kwad.sdk.core.log;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.core.log.api.Logger;
import com.lib.strings.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.AppLogger;

public final class LogDispatcher {
    public static boolean enabled = true;
    private static final Logger defaultLogger = new DefaultLogger();
    /**
     * Copy-on-write, so dispatch iterates a snapshot and loggers may be added while messages are
     * being sent.
     */
    private static final List<Logger> loggers = new CopyOnWriteArrayList<>();
    /**
     * Read once when the class loads; init does not change it.
     */
    private static boolean includeCallerInfo = LogSwitch.isDebug;

    public static void addLogger(Logger logger) {
        // Adding the same logger twice is ignored.
        if (!loggers.contains(logger)) {
            loggers.add(logger);
        }
    }

    private static String appendLocation(String msg) {
        return msg + StringDecoder.decode(new byte[]{}, 188) + callerLocation();
    }

    // Source file and line of the code that called the public logging method.
    private static String callerLocation() {
        if (!includeCallerInfo) {
            return "";
        }
        String cls = StringDecoder.decode(new byte[]{}, 71);
        int line = -1;
        // Frame 0 is this method, 1 is appendLocation and 2 is the public method, so frame 3 is
        // its caller; through a wrapper such as debug, frame 3 is the wrapper. With fewer frames,
        // the decoded default name and line -1 are used.
        StackTraceElement[] stes = new Throwable().getStackTrace();
        if (stes.length > 3) {
            cls = stes[3].getFileName();
            line = stes[3].getLineNumber();
        }
        return StringDecoder.decode(new byte[]{}, 88) + cls + ':' + line + ')';
    }

    /**
     * Null entries are skipped, and an exception from one logger is swallowed so the rest still
     * receive the message.
     */
    private static void dispatch(LogAction action) {
        for (Logger logger : loggers) {
            if (logger != null) {
                try {
                    action.apply(logger);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void verboseWithCaller(final String tag, String msg) {
        final String report = appendLocation(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                // mask true reaches DefaultLogger's three-argument v, which forwards without
                // checking enabled or debug.
                logger.v(LogDispatcher.tag(tag), report, true);
            }
        });
    }

    public static void w(final String tag, Throwable throwable) {
        final String report = appendLocation(AppLogger.stackTraceToString(throwable));
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.w(LogDispatcher.tag(tag), report, LogSwitch.isDebug);
            }
        });
    }

    public static void e(final String tag, String msg, Throwable throwable) {
        // The location is appended after the stack trace, not after msg.
        String appended = msg + "\n" + AppLogger.stackTraceToString(throwable);
        final String report = appendLocation(appended);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.e(LogDispatcher.tag(tag), report);
            }
        });
    }

    public static void printStackTrace(final Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogAction() {
                @Override
                public final void apply(Logger logger) {
                    logger.printStackTraceOnly(throwable);
                }
            });
        }
        // In debug builds the throwable is rethrown, wrapped, after all loggers have seen it, even
        // when it is null; printStackTraceOnly never throws.
        if (LogSwitch.isDebug) {
            throw new RuntimeException(throwable);
        }
    }

    public static void printStackTraceOnly(final Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogAction() {
                @Override
                public final void apply(Logger logger) {
                    logger.printStackTraceOnly(throwable);
                }
            });
        }
    }

    private static String prefixTag(String tag) {
        return StringDecoder.decode(new byte[]{}, 55) + tag;
    }

    public static void v(final String tag, String msg) {
        final String report = appendLocation(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.v(LogDispatcher.tag(tag), report);
            }
        });
    }

    public static void d(String tag, String msg) {
        // prefixTag is applied here, before chunking, so logDebug passes the tag to loggers
        // unchanged.
        logChunked(prefixTag(tag), appendLocation(msg));
    }

    public static void i(final String tag, String msg) {
        final String report = appendLocation(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.i(LogDispatcher.tag(tag), report);
            }
        });
    }

    public static void w(final String tag, String msg) {
        final String report = appendLocation(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.w(LogDispatcher.tag(tag), report);
            }
        });
    }

    public static void e(final String tag, String msg) {
        final String report = appendLocation(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.e(LogDispatcher.tag(tag), report);
            }
        });
    }

    private static void logDebug(final String tag, final String msg) {
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger logger) {
                logger.d(tag, msg);
            }
        });
    }

    public static void init(boolean isDebug) {
        enabled = isDebug;
        // Clearing drops any loggers added earlier through addLogger.
        loggers.clear();
        loggers.add(defaultLogger);
        registerCommercialLogger();
    }

    // The SDK's callers use these longer names for d/i/w/e as well.
    public static void debug(String tag, String msg) { d(tag, msg); }
    public static void info(String tag, String msg) { i(tag, msg); }
    public static void warn(String tag, String msg) { w(tag, msg); }
    public static void error(String tag, String msg) { e(tag, msg); }
    public static void errorWithThrowable(String tag, String msg, Throwable throwable) { e(tag, msg, throwable); }
    public static String getStackTraceString(Throwable throwable) { return AppLogger.stackTraceToString(throwable); }

    /**
     * Called inside each action, so every logger gets the prefixed tag.
     */
    public static String tag(String suffix) {
        return prefixTag(suffix);
    }

    @ForInvoker(methodId = "registerLogger")
    private static void registerCommercialLogger() {
        com.kwad.sdk.commercial.logger.CommercialLogger.register();
    }

    public interface LogAction {
        void apply(Logger logger);
    }

    // Debug messages are passed on in pieces of at most 4000 characters.
    private static void logChunked(String tag, String msg) {
        // Example: a 9000-character message is sent as pieces of 4000, 4000 and 1000, with one
        // recursion per piece; a null message is passed on once as null.
        if (msg != null && msg.length() > 4000) {
            logDebug(tag, msg.substring(0, 4000));
            logChunked(tag, msg.substring(4000));
        } else {
            logDebug(tag, msg);
        }
    }
}
