// Stand-in for the Kuaishou ad SDK's LocalAdStore (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.local;

public class LocalAdStore {
    public static boolean isNextRewardAdPreviewEnabled() { return false; }
    public static void save(java.lang.Object p0, java.lang.Object p1) { }
}
