// Stand-in for the Kuaishou ad SDK's IoUtils (not served by any registry): closing, main-thread posting and error text.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

public class IoUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    public static void runOnUiThread(Runnable task) {
        MAIN.post(task);
    }

    public static void postOnUiThread(Runnable task) {
        MAIN.post(task);
    }

    public static void runOnUiThreadDelay(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void runOnUiThreadDelayed(Runnable task, Object token, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void postDelayed(Runnable task, Object token, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void runDelayed(Runnable task, Object token, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void cancelOnUiThread(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void removeUiThreadCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void vibrate(Context context, Vibrator vibrator) {
    }

    public static void cancelVibrate(Context context, Vibrator vibrator) {
    }

    public static String describe(Throwable e) {
        return e == null ? "" : e.getClass().getName() + ": " + e.getMessage();
    }

    public static String toStackString(Throwable e) {
        if (e == null) return "";
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
