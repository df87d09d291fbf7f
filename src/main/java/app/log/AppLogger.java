/*
 * Offers static logging calls that forward to TagLogger wrappers, each around a BlockLogger
 * obtained from TaggedLogger for a trimmed tag. Most static methods write through currentLogger,
 * which getCurrentLogger creates on demand and which initLogger or setCurrentLogger replace.
 * getTagLogger hands out one cached TagLogger per trimmed tag from tagLoggers, and the current
 * logger is built separately rather than taken from that cache. The deprecated tag-and-message
 * methods format their arguments into a pattern from the string decoders and, whatever their
 * names, all reach the delegate at verbose level.
 */
package app.log;

import android.text.TextUtils;

import com.crypto.strings.StringDecoder;
import app.crypto.text.StringDecryptKt;
import app.logging.BlockLogger;
import app.logging.TaggedLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class AppLogger {

    /**
     * Keyed by the trimmed tag, so "net" and " net " share one TagLogger.
     */
    private static HashMap<String, TagLogger> tagLoggers = new HashMap<>(32);
    private static TagLogger currentLogger;
    /**
     * Maps each raw tag to its trimmed form, so trim runs once per distinct raw tag whose trimmed
     * form is non-empty.
     */
    private static HashMap<String, String> trimmedTags = new HashMap<>(32);

    private AppLogger() {
    }

    private static String resolveTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        } else {
            // The lookup runs without the lock; only the put is synchronized. A tag that trims to
            // empty, such as "  ", stores "" and so misses the cache and is trimmed again on every
            // call.
            String realTag = trimmedTags.get(tag);
            if (TextUtils.isEmpty(realTag)) {
                synchronized (trimmedTags) {
                    realTag = tag.trim();
                    trimmedTags.put(tag, realTag);
                }
            }

            return realTag;
        }
    }

    public synchronized static void initLogger(String tag) {
        String resolvedTag = resolveTag(tag);
        // Reads as currentLogger == null || (tag differs && tag non-empty). With no logger, even
        // an empty tag creates one, but once a logger exists an empty tag never replaces it. For
        // example, with current "net", initLogger(" ui ") switches to "ui", while initLogger("")
        // keeps "net".
        if (currentLogger == null || !TagLogger.getTagName(currentLogger).equals(resolvedTag) && !TextUtils.isEmpty(resolvedTag)) {
            currentLogger = new TagLogger(resolvedTag);
        }
    }

    public static TagLogger getTagLogger(String tag) {
        String realTag = resolveTag(tag);
        TagLogger logger = tagLoggers.get(realTag);
        if (logger != null) {
            return logger;
        } else {
            synchronized (tagLoggers) {
                // Checked again under the lock so that two threads missing together still create
                // only one TagLogger per tag.
                logger = tagLoggers.get(realTag);
                if (logger != null) {
                    return logger;
                } else {
                    logger = new TagLogger(realTag);
                    tagLoggers.put(realTag, logger);
                    return logger;
                }
            }
        }
    }

    public static TagLogger forTag(String tag) {
        return getTagLogger(tag);
    }

    public static TagLogger getCurrentLogger() {
        // This null test is unlocked; initLogger is synchronized and tests currentLogger again
        // before creating, so a second caller with the same tag keeps the first caller's logger.
        if (currentLogger == null) {
            initLogger(StringDecoder.decryptString(new byte[]{}, 225));
        }

        return currentLogger;
    }

    public synchronized static void setCurrentLogger(TagLogger logger) {
        // A null argument leaves currentLogger unchanged.
        if (logger != null) {
            currentLogger = logger;
        }
    }

    public static String stackTraceToString(Throwable tr) {
        if (tr == null) {
            return "";
        } else {
            // Network failures are not worth a stack trace
            for (Throwable cause = tr; cause != null; cause = cause.getCause()) {
                // Every cause in the chain is checked, so an UnknownHostException wrapped in, say,
                // a RuntimeException still yields an empty string.
                if (cause instanceof UnknownHostException) {
                    return "";
                }
            }

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // printStackTrace writes the causes too; the flush ensures the text is in the
            // StringWriter before it is read.
            tr.printStackTrace(pw);
            pw.flush();
            String storeContent = sw.toString();
            return storeContent;
        }
    }

    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    public static int logAtLevel(int logLevel, String tag, String msg) {
        // Always passes bucket 0 and returns whatever logNative returns.
        return logNative(0, logLevel, tag, msg);
    }

    public static int logNative(int bucket, int priority, String tag, String msg) {
        return 0;
    }

    @Deprecated
    public static int logVerbose(String tag, String msg) {
        // Reaches the delegate through verboseFormatted, with tag and msg as the two format
        // arguments.
        getCurrentLogger().verboseFormatted(StringDecoder.decryptString(new byte[]{}, 105), new Object[]{tag, msg});
        return 0;
    }

    public static void logErrorMessage(String msg) {
        getCurrentLogger().error(msg);
    }

    // The forms other callers use: setTag(msg) logs an error line, logMessage an info line.
    public static void setTag(String msg) {
        logErrorMessage(msg);
    }

    public static void logMessage(String msg) {
        logInfoMessage(msg);
    }

    public static void logMessage(String tag, String msg) {
        logInfoTagged(tag, msg);
    }

    public static void logError(Throwable tr, String msg) {
        // No format arguments are passed, so a msg containing a specifier such as %d makes
        // String.format throw MissingFormatArgumentException.
        logErrorFormatted(tr, msg);
    }

    public static void error(Throwable tr, String msg) {
        logErrorFormatted(tr, msg);
    }

    @Deprecated
    public static int logInfoTagged(String tag, String msg) {
        getCurrentLogger().debugFormatted(StringDecryptKt.decryptString(new byte[]{}, 96), new Object[]{tag, msg});
        return 0;
    }

    public static void log(String msg) {
        logInfoMessage(msg);
    }

    public static void logTraceMessage(String msg) {
        logVerboseMessage(msg);
    }

    public static void logVerboseMessage(String msg) {
        getCurrentLogger().verbose(msg);
    }

    @Deprecated
    public static int logWarning(String tag, String msg) {
        // Despite the name, this goes through infoFormatted, which writes at verbose level.
        getCurrentLogger().infoFormatted(StringDecryptKt.decryptString(new byte[]{}, 196), new Object[]{tag, msg});
        return 0;
    }

    public static void logWarnMessage(String msg) {
        getCurrentLogger().warn(msg);
    }

    @Deprecated
    public static int logError(String tag, String msg) {
        // infoLine also ends in verbose, so this error form is written at verbose level.
        getCurrentLogger().infoLine(StringDecoder.decryptString(new byte[]{}, 139), new Object[]{tag, msg});
        return 0;
    }

    @Deprecated
    public static int logFatalTagged(String tag, String msg) {
        getCurrentLogger().warnFormatted(StringDecryptKt.decryptString(new byte[]{}, 7), new Object[]{tag, msg});
        return 0;
    }

    public static int logTraceTagged(String tag, String msg) {
        getCurrentLogger().debugFormatted(StringDecoder.decryptString(new byte[]{}, 214), new Object[]{tag, msg});
        return 0;
    }

    public static void logInfoMessage(String msg) {
        getCurrentLogger().info(msg);
    }

    public static void logDebugMessage(String msg) {
        getCurrentLogger().debug(msg);
    }

    public static int logTraceWithThrowable(String msg, Throwable tr) {
        // The decoded string is passed as the tag, and the throwable reaches the delegate's warn
        // call intact.
        getCurrentLogger().warnWithThrowable(StringDecoder.decryptString(new byte[]{}, 119), msg, tr);
        return 0;
    }

    public static int logDebugWithThrowable(String tag, String msg, Throwable tr) {
        // The throwable is appended by its toString after a newline, so no stack trace is kept:
        // msg "fail" with new IOException("x") gives "fail\njava.io.IOException: x", and a null tr
        // appends "null".
        getCurrentLogger().infoFormatted(StringDecoder.decryptString(new byte[]{}, 13), new Object[]{ tag, msg + '\n' + tr });
        return 0;
    }

    public static int logInfoWithThrowable(String tag, String msg, Throwable tr) {
        getCurrentLogger().infoLine(StringDecoder.decryptString(new byte[]{}, 53), new Object[]{tag, msg + '\n' + tr});
        return 0;
    }

    public static int logInfoLine(String tag, String msg, Throwable tr) {
        getCurrentLogger().infoLine(StringDecoder.decryptString(new byte[]{}, 83), new Object[]{ tag, msg + '\n' + tr });
        return 0;
    }

    public static int logWarnWithThrowable(String tag, String msg, Throwable tr) {
        getCurrentLogger().verboseFormatted(StringDecryptKt.decryptString(new byte[]{}, 123), new Object[]{tag, msg + '\n' + tr});
        return 0;
    }

    public static int logErrorWithThrowable(String tag, String msg, Throwable tr) {
        getCurrentLogger().infoLine(StringDecryptKt.decryptString(new byte[]{}, 47), new Object[]{tag, msg + '\n' + tr});
        return 0;
    }

    public static void logErrorFormatted(Throwable tr, String msg, Object... objects) {
        // msg is the format pattern and objects are its arguments; the formatted text is logged at
        // error level with an empty tag and the throwable.
        getCurrentLogger().errorFormatted(tr, msg, objects);
    }

    public static int logFatalWithThrowable(String tag, String msg, Throwable tr) {
        getCurrentLogger().warnFormatted(StringDecoder.decryptString(new byte[]{}, 45), new Object[]{tag, msg + '\n' + tr});
        return 0;
    }

    /**
     * Wraps one BlockLogger for one tag; each level method such as warn or debug adds an empty tag
     * and a null throwable before reaching the delegate's method of the same level.
     */
    public static class TagLogger {
        private final String tagName;
        private final BlockLogger delegate;

        /**
         * Private, so only AppLogger creates instances; the delegate is fetched once here for the
         * tag.
         */
        private TagLogger(String tag) {
            this.tagName = tag;
            this.delegate = TaggedLogger.getInstance().forTag(tag);
        }

        public static String getTagName(TagLogger logger) {
            return logger.tagName;
        }

        public void errorFormatted(Throwable tr, String msg, Object... objects) {
            // The only formatted method that keeps both its level and the throwable; the four
            // other Formatted methods and infoLine all log at verbose.
            String vmsg = String.format(msg, objects);
            this.delegate.error("", vmsg, tr);
        }

        public void warnFormatted(String msg, Object... objects) {
            this.verbose(String.format(msg, objects));
        }

        public void verboseFormatted(String msg, Object... objects) {
            this.verbose(String.format(msg, objects));
        }

        public void infoFormatted(String msg, Object... objects) {
            this.verbose(String.format(msg, objects));
        }

        public void infoLine(String msg, Object... objects) {
            this.verbose(String.format(msg, objects));
        }

        public void debugFormatted(String msg, Object... objects) {
            this.verbose(String.format(msg, objects));
        }

        public void info(String msg) {
            this.infoTagged("", msg);
        }

        public void infoTagged(String tag, String msg) {
            this.infoWithThrowable(tag, msg, (Throwable) null);
        }

        public void infoWithThrowable(String tag, String msg, Throwable tr) {
            this.delegate.info(tag, msg, tr);
        }

        /** Finest-level line (verbose). */
        public void trace(String msg) {
            verbose(msg);
        }

        /** A line for what must never happen (error level). */
        public void wtf(String msg) {
            error(msg);
        }

        public void verbose(String msg) {
            this.verboseTagged("", msg);
        }

        public void verboseTagged(String tag, String msg) {
            this.verboseWithThrowable(tag, msg, (Throwable) null);
        }

        public void verboseWithThrowable(String tag, String msg, Throwable tr) {
            this.delegate.verbose(tag, msg, tr);
        }

        public void warn(String msg) {
            this.warnTagged("", msg);
        }

        public void warnTagged(String tag, String msg) {
            this.warnWithThrowable(tag, msg, (Throwable) null);
        }

        public void warnWithThrowable(String tag, String msg, Throwable tr) {
            this.delegate.warn(tag, msg, tr);
        }

        public void debug(String msg) {
            this.debugTagged("", msg);
        }

        public void debugTagged(String tag, String msg) {
            this.debugWithThrowable(tag, msg, (Throwable) null);
        }

        public void debugWithThrowable(String tag, String msg, Throwable tr) {
            this.delegate.debug(tag, msg, tr);
        }

        public void error(String msg) {
            this.errorTagged("", msg);
        }

        public void errorTagged(String tag, String msg) {
            this.errorWithThrowable(tag, msg, (Throwable) null);
        }

        public void errorWithThrowable(String tag, String msg, Throwable tr) {
            this.delegate.error(tag, msg, tr);
        }

    }
}
