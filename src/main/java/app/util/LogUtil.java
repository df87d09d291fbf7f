/*
 * Static, non-instantiable helpers that forward log calls to the LogManager singleton, each fixing
 * a priority (DEBUG, WARN or VERBOSE) and passing a tag, message and optional Throwable. A few do
 * extra work before forwarding: logDebugTrace and logObject can emit the current stack trace,
 * logDebugFormat and logIntArray build the message, and logList passes a tag list to
 * LogManager.addTags instead of logging.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;

import app.crypto.text.StringDecryptKt;
import logging.LogManager;

import com.l.y.StringDecoder;

import java.util.List;

public final class LogUtil {

    private LogUtil() {
    }

    /**
     * Compares module with a decoded constant; on a match the current call stack is logged as a
     * separate DEBUG entry before the message, so one call can produce two entries. A null module
     * throws NullPointerException from equals.
     */
    public static void logDebugTrace(@NonNull String module, String message) {
        if (module.equals(StringDecoder.decode(new byte[]{}, 195))) {
            LogManager.getInstance().log(Log.DEBUG, module, Log.getStackTraceString(new Throwable()), null);
        }
        LogManager.getInstance().log(Log.DEBUG, module, message, null);
    }

    public static void logDebugThrowable(String module, String message, Throwable tr) {
        LogManager.getInstance().log(Log.DEBUG, module, message, tr);
    }

    public static void logDebug(String module, String message) {
        LogManager.getInstance().log(Log.DEBUG, module, message, null);
    }

    public static void logWarnThrowable(String module, String message, Throwable tr) {
        LogManager.getInstance().log(Log.WARN, module, message, tr);
    }

    public static void logDebugError(String tag, String msg, Throwable thr) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, thr);
    }

    public static void logWarn(String module, String message) {
        LogManager.getInstance().log(Log.WARN, module, message, null);
    }

    /**
     * Only args[0] is used: if it is a String, the message is it plus a decoded constant,
     * otherwise the message is empty. An empty args array throws ArrayIndexOutOfBoundsException.
     */
    public static void logDebugFormat(String module, Object... args) {
        StringBuilder buf = new StringBuilder();
        if (args[0] instanceof String) {
            buf.append(args[0] + StringDecryptKt.decryptString(new byte[]{}, 219));
        }
        LogManager.getInstance().log(Log.DEBUG, module, buf.toString(), null);
    }

    public static void logList(List<String> whiteList) {
        LogManager.getInstance().addTags(whiteList);
    }

    public static void logDebugMessage(String tag, String msg) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    /**
     * Logs at WARN with an empty message, so only the Throwable's details carry content.
     */
    public static void logErrorThrowable(String module, Throwable tr) {
        LogManager.getInstance().log(Log.WARN, module, "", tr);
    }

    public static void logObject(String tag, Object msg) {
        // The class name of msg is compared with a decoded constant; on a match the stack trace
        // goes straight to android Log.d rather than through LogManager. A null msg throws
        // NullPointerException here.
        String actMsg = msg.getClass().getName();
        if (StringDecryptKt.decryptString(new byte[]{}, 45).equals(actMsg)) {
            String stackTrace = Log.getStackTraceString(new Throwable());
            Log.d(StringDecryptKt.decryptString(new byte[]{}, 81), stackTrace);
        }
        LogManager.getInstance().log(Log.DEBUG, tag, msg.toString(), null);
    }

    public static void logDebugException(String tag, String msg, Throwable tr) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, tr);
    }

    public static void logIntArray(String tag, int[] array) {
        // Arrays that are null or shorter than two elements are skipped without logging; only the
        // first two values are logged, e.g. {3, 7, 9} logs 3 and 7 between decoded separators.
        if (array != null && array.length >= 2) {
            LogManager.getInstance().log(Log.DEBUG, tag, StringDecoder.decode(new byte[]{}, 150) + array[0] + StringDecoder.decode(new byte[]{}, 17) + array[1], null);
        }
    }

    public static void logVerbose(String tag, String msg) {
        LogManager.getInstance().log(Log.VERBOSE, tag, msg, null);
    }

    public static void logVerboseThrowable(String module, String message, Throwable tr) {
        LogManager.getInstance().log(Log.VERBOSE, module, message, tr);
    }

}
