package com.bytedance.applog.log;

// Stand-in for the ByteDance AppLog SDK's LogInfo (not served by any registry): one log record
public class LogInfo {
    private String appId;
    private int level;
    private String thread;
    private String message;
    private Throwable throwable;

    public static Builder builder() { return new Builder(); }

    public String getAppId() { return appId; }

    public int getLevel() { return level; }

    public String getThread() { return thread; }

    public String getMessage() { return message; }

    public Throwable getThrowable() { return throwable; }

    public String toLiteString() { return "[" + thread + "] " + message; }

    public static class Builder {
        private final LogInfo info = new LogInfo();

        public Builder appId(String appId) { info.appId = appId; return this; }

        public Builder level(int level) { info.level = level; return this; }

        public Builder thread(String thread) { info.thread = thread; return this; }

        public Builder message(String message) { info.message = message; return this; }

        public Builder throwable(Throwable t) { info.throwable = t; return this; }

        public LogInfo build() { return info; }
    }
}
