// Stand-in for the Kuaishou ad SDK's AdConfigManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.manager;

public class AdConfigManager {
    public static com.kwad.components.core.manager.AdConfigManager getInstance() { return null; }
    public static boolean isPaused() { return false; }
    public static void setTaskCountdown(int p0) { }
    public static void setTaskCompleted(boolean p0) { }
}
