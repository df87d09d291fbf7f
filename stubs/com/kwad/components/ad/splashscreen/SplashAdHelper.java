// Stand-in for the Kuaishou ad SDK's SplashAdHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen;

public class SplashAdHelper {
    public String getActionText() { return null; }
    public java.lang.Object getIconStyle() { return null; }
    public static com.kwad.components.ad.splashscreen.SplashAdHelper create(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.response.model.AdInfo p1, java.lang.Object p2, int p3) { return null; }
}
