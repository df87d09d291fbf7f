/*
 * Sends solder error logs to AppLogger, building each message from two strings with buildMessage.
 * logInfo and logErrorWithDetail forward to the e overloads, so info messages are also logged as
 * errors.
 */
package com.kwad.library.solder.lib;

import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

public final class SolderLog {
    public static void e(String str, String str2) {
        AppLogger.logError(StringDecoder.decode(new byte[]{}, 154), buildMessage(str, str2));
    }

    public static void e(String str, Throwable th) {
        // This overload has no second message part, so an empty string fills it.
        AppLogger.logErrorWithThrowable(StringDecoder.decode(new byte[]{}, 195), buildMessage(str, ""), th);
    }

    public static void e(String str, String str2, Throwable th) {
        AppLogger.logErrorWithThrowable(StringDecoder.decode(new byte[]{}, 165), buildMessage(str, str2), th);
    }

    // Callers also use these names.
    public static void logInfo(String str, String str2) { e(str, str2); }
    public static void logErrorWithDetail(String str, String str2, Throwable th) { e(str, str2, th); }

    private static String defaultTag() {
        return "";
    }

    /**
     * defaultTag returns an empty string, so the appended tag adds nothing to the message.
     */
    private static String buildMessage(String str, String str2) {
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 123)).append(str).append(StringDecoder.decode(new byte[]{}, 103)).append(str2).append(StringDecryptKt.decryptString(new byte[]{}, 95)).append(defaultTag()).toString();
    }
}
