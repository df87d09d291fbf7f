// Stand-in for the Kuaishou ad SDK's ObiwanLogReporter (not served by any registry): a logger of the SDK's log
// dispatcher that hands each line to the Obiwan log component; the component's plugin never loads here, so each line
// ends with the dispatcher's other loggers.
package com.kwad.components.offline.obiwan;

import com.kwad.sdk.core.log.api.Logger;

public class ObiwanLogReporter implements Logger {
    private final Object log;

    public ObiwanLogReporter(Object log) { this.log = log; }

    @Override public void v(String tag, String msg) { }
    @Override public void v(String tag, String msg, boolean mask) { }
    @Override public void d(String tag, String msg) { }
    @Override public void i(String tag, String msg) { }
    @Override public void w(String tag, String msg) { }
    @Override public void w(String tag, String msg, boolean mask) { }
    @Override public void e(String tag, String msg) { }
    @Override public void printStackTraceOnly(Throwable e) { }
}
