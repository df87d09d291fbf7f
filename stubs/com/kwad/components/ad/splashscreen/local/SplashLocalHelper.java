// Stand-in for the Kuaishou ad SDK's SplashLocalHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalHelper {
    public static int getLocalShowType(com.kwad.sdk.core.response.model.AdInfo adInfo) { return 0; }
}
