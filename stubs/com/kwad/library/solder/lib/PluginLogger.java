// Stand-in for the Kuaishou ad SDK plugin library's plugin logger (not served by any registry): hands on to SolderLog.
package com.kwad.library.solder.lib;

public class PluginLogger {
    public static void logError(String msg, Throwable e) { SolderLog.e(msg, e); }
    public static void logInfo(String tag, String msg) { SolderLog.e(tag, msg); }
}
