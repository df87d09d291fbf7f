// Stand-in for the Kuaishou ad SDK's InterstitialAdHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.interstitial.helper;

public class InterstitialAdHelper {
    public static int getCloseCountdownSeconds(com.kwad.sdk.core.response.model.AdInfo p0) { return 0; }
}
