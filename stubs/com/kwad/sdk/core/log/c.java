// Stand-in for the Kuaishou ad SDK's short logger (obfuscated c, not served by any registry): hands on to LogDispatcher.
package com.kwad.sdk.core.log;

public class c {
    public static void d(String tag, String msg) {
        LogDispatcher.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogDispatcher.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogDispatcher.e(tag, msg);
    }

    public static void printStackTrace(Throwable e) {
        LogDispatcher.printStackTrace(e);
    }

    public static void printStackTraceOnly(Throwable e) {
        LogDispatcher.printStackTraceOnly(e);
    }
}
