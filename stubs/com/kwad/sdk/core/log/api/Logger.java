// Stand-in for the Kuaishou ad SDK's Logger (not served by any registry): one log sink of LogDispatcher.
package com.kwad.sdk.core.log.api;

public interface Logger {
    void v(String tag, String msg);
    void v(String tag, String msg, boolean mask);
    void d(String tag, String msg);
    void i(String tag, String msg);
    void w(String tag, String msg);
    void w(String tag, String msg, boolean mask);
    void e(String tag, String msg);
    void printStackTraceOnly(Throwable e);
}
