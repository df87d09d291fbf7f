// Stand-in for the Kuaishou ad SDK's ActivityMonitor (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.lifecycle;

public class ActivityMonitor {
    public static void getInstance() { }
    public static android.app.Activity getCurrentActivity() { return null; }
    public static void init() { }
    public static void register(com.kwad.sdk.core.lifecycle.ForegroundListener p0) { }
    public static void unregister(com.kwad.sdk.core.lifecycle.ForegroundListener p0) { }
    public static boolean isAppOnForeground() { return false; }
    public static void registerListener(com.kwad.sdk.core.lifecycle.ForegroundListener p0) { }
    public static void unregisterListener(com.kwad.sdk.core.lifecycle.ForegroundListener p0) { }
}
