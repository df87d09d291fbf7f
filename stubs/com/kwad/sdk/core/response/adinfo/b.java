// Stand-in for the Kuaishou ad SDK's b (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.response.adinfo;

public class b {
    public static boolean di(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
