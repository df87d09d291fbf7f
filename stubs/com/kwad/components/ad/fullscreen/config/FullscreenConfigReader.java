// Stand-in for the Kuaishou ad SDK's FullscreenConfigReader (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.fullscreen.config;

public class FullscreenConfigReader {
    public static int getShowCountLimit() { return 0; }
}
