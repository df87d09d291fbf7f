// Stand-in for the Kuaishou ad SDK's AdDataModel (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.live;

public class AdDataModel {
    public static java.lang.Object fromTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
