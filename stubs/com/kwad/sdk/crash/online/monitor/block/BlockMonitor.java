// Stand-in for the Kuaishou ad SDK's BlockMonitor (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.crash.online.monitor.block;


public class BlockMonitor {
    public static void start(Object a0) { }
}
