package com.bytedance.applog.log;

// Stand-in for the ByteDance AppLog SDK's LoggerImpl (not served by any registry): logs to logcat
import android.util.Log;

public class LoggerImpl {
    private static final LoggerImpl GLOBAL = new LoggerImpl();
    private static final String TAG = "applog";

    public static LoggerImpl global() { return GLOBAL; }

    private static String fmt(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : msg + " " + java.util.Arrays.toString(args);
    }

    public void debug(String msg, Object... args) { Log.d(TAG, fmt(msg, args)); }

    public void info(String msg, Object... args) { Log.i(TAG, fmt(msg, args)); }

    public void warn(String msg, Object... args) { Log.w(TAG, fmt(msg, args)); }

    public void error(String msg, Object... args) { Log.e(TAG, fmt(msg, args)); }

    public void error(int category, String msg, Object... args) { Log.e(TAG, fmt(msg, args)); }

    public void error(int category, String msg, Throwable t, Object... args) { Log.e(TAG, fmt(msg, args), t); }
}
