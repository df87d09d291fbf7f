package com.qq.e.comm.util;

// Stand-in for the GDT (YLH) ad SDK's GDTLogger (not served by any registry): logs to logcat
import android.util.Log;

public final class GDTLogger {
    private static final String TAG = "gdt";

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void i(String msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void w(String msg) { Log.w(TAG, String.valueOf(msg)); }
    public static void w(String msg, Throwable t) { Log.w(TAG, String.valueOf(msg), t); }
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void e(String msg, Throwable t) { Log.e(TAG, String.valueOf(msg), t); }
}
