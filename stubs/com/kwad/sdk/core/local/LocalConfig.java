// Stand-in for the Kuaishou ad SDK's LocalConfig (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.local;

public class LocalConfig {
    public static boolean isOrientationSwitchEnabled() { return false; }
}
