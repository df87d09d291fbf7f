// Stand-in for the Kuaishou ad SDK's AdConfig (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.config;

public class AdConfig {
    public static String getLogoUrl() { return null; }
}
