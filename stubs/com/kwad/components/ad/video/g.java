// Stand-in for the Kuaishou ad SDK's banner scene holder (obfuscated g) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.video;

public class g {
    public static com.kwad.sdk.api.KsScene F;
}
