// Stand-in for the Kuaishou ad SDK's InterstitialConfig (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.interstitial.config;

public class InterstitialConfig {
    public static boolean isClickEnabled() { return false; }
}
