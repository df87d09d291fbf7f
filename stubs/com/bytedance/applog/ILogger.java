// Stand-in for ByteDance AppLog's ILogger (not served by any registry): the log sink an app may set on InitConfig.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
