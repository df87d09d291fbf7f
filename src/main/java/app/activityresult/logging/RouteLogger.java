/*
 * Writes router messages to the Android log at debug, info or warn level under one tag, the
 * class's simple name, joining the message and its arguments with spaces.
 */
package app.activityresult.logging;

import android.util.Log;

/** The router's log (Android log, one tag). */
public class RouteLogger {
    private static final RouteLogger INSTANCE = new RouteLogger();
    private static final String TAG = RouteLogger.class.getSimpleName();

    public static RouteLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    /**
     * For example, format("open", "a", 3) gives "open a 3"; a null message or argument prints as
     * null.
     */
    private static String format(String message, Object... args) {
        StringBuilder builder = new StringBuilder(String.valueOf(message));
        for (Object arg : args) builder.append(' ').append(arg);
        return builder.toString();
    }
}
