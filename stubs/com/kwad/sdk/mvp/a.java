// Stand-in for the Kuaishou ad SDK's MVP caller context (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.mvp;

public class a {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
}
