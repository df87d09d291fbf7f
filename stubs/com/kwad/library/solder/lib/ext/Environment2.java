// Stand-in for the Kuaishou ad SDK plugin library's loader settings (not served by any registry): the executor, retry count and the folder/file names the
// loader uses under the app's own storage.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public class Environment2 {
    private String name = "";
    private int maxRetries = 1;
    private boolean enabled;
    private boolean async;
    private ExecutorService executor;
    private int corePoolSize;

    public String getName() { return name; }
    public int getRetryCount() { return maxRetries; }
    public boolean isEnabled() { return enabled; }
    public boolean isAsync() { return async; }
    public ExecutorService getExecutor() { return executor; }
    public int getThreadPoolCoreSize() { return corePoolSize; }
    /** Installed plugins go under the app's private dir of this name. */
    public String getInstallDirName() { return "plugins"; }
    public String getFileName() { return "plugin.apk"; }
    public String getFileSuffix() { return ".tmp"; }
    public String getPluginSuffix() { return ".tmp"; }
    public String getTempDirName() { return "temp"; }
    public String getOutputDirName() { return "output"; }
    public String getOptimizedDirName() { return "dex"; }
    /** Installed files are re-checked, never trusted blindly. */
    public boolean isIgnoreInstalled() { return false; }
    public boolean isKeepFileName() { return false; }

    public static class Builder {
        private final Environment2 env = new Environment2();

        public Builder setName(String name) { env.name = name; return this; }
        public Builder setMaxRetries(int maxRetries) { env.maxRetries = maxRetries; return this; }
        public Builder setEnabled(boolean enabled) { env.enabled = enabled; return this; }
        public Builder setAsync(boolean async) { env.async = async; return this; }
        public Builder setExecutor(ExecutorService executor) { env.executor = executor; return this; }
        public Builder setCorePoolSize(int corePoolSize) { env.corePoolSize = corePoolSize; return this; }
        public Environment2 build() { return env; }
    }
    public static int getVersionCode() { return 0; }
}
