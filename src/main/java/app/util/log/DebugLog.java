/*
 * Logs errors, warnings and debug messages only while logging is enabled. isEnabled decides once:
 * it calls a static String method by reflection and hashes the result with HashUtil. It compares
 * that hash to a stored hex digest and caches the outcome in loggingState, so later calls return
 * at once.
 */
package app.util.log;

import android.util.Log;

import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class DebugLog {
    // -1: not checked yet, 1: enabled, 0: disabled
    public static int loggingState = -1;

    static {
        StringDecryptKt.decryptString(new byte[] {}, 191);
    }

    public static void error(String tag, Throwable ignored) {
        if (isEnabled()) {
            // The parameter named tag is logged as the message, and the log tag itself comes from
            // the decoded string.
            Log.e(StringDecryptKt.decryptString(new byte[] {}, 77), tag, ignored);
        }
    }

    public static void warn(String tag, Throwable ignored) {
        if (isEnabled()) {
            Log.w(StringDecoder.decode(new byte[] {}, 232), tag, ignored);
        }
    }

    public static void debug(String tag) {
        if (isEnabled()) {
            Log.d(StringDecoder.decode(new byte[] {}, 172), tag);
        }
    }

    /**
     * Invokes a static String(String) method looked up by name; null on any failure.
     */
    public static String callStatic(String tag) {
        try {
            return (String) Class.forName(StringDecoder.decode(new byte[] {}, 20))
                    .getDeclaredMethod(StringDecryptKt.decryptString(new byte[] {}, 82), String.class).invoke(null, tag);
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean isEnabled() {
        if (loggingState == 1) {
            return true;
        } else if (loggingState == 0) {
            return false;
        }

        // A null result, a hash mismatch or any thrown error stores 0. Later calls then return
        // false without repeating the reflective lookup.
        if (loggingState == -1) {
            try {
                String result = callStatic(StringDecoder.decode(new byte[] {}, 48));
                // The stored digest is the receiver of equals, so a null from hashHex simply
                // compares false.
                if (result != null && StringDecoder.decode(new byte[] {}, 214).equals(HashUtil.hashHex(result))) {
                    loggingState = 1;
                    return true;
                }
            } catch (Throwable ignored) {
            }
            loggingState = 0;
        }

        return false;
    }
}
