package com.bytedance.applog.log;

// Stand-in for the ByteDance AppLog SDK's ILogProcessor (not served by any registry): a log sink
public interface ILogProcessor {
    void onLog(LogInfo logInfo);
}
