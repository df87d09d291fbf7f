// Stand-in for the Kuaishou ad SDK's PrefetchedAd (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.prefetch;

public class PrefetchedAd {
    public static com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public PrefetchedAd(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) { }
}
