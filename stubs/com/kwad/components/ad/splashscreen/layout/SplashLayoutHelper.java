// Stand-in for the Kuaishou ad SDK's SplashLayoutHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.layout;

public class SplashLayoutHelper {
    public static boolean isSkipOnRight(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
