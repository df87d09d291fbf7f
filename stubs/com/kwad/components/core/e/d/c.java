// Stand-in for the Kuaishou ad SDK's apk download helper (obfuscated c) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.e.d;

public class c {
    public c(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
}
