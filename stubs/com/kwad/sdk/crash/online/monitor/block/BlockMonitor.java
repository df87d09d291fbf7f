// Stand-in for the Kuaishou ad SDK's BlockMonitor (not served by any registry): the main-thread block monitor.
// Starting it records the config it runs with; it starts once.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

public class BlockMonitor {
    private static volatile MonitorConfig running;

    public static synchronized void start(MonitorConfig config) {
        if (running == null && config != null) running = config;
    }

    public static MonitorConfig getRunningConfig() { return running; }
}
