// Stand-in for the Kuaishou ad SDK's AdResultDataHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.response.adinfo;

public class AdResultDataHelper {
    public static com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(com.kwad.sdk.core.response.model.AdResultData p0) { return null; }
}
