// Stand-in for the Kuaishou ad SDK's b (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.f;

public class b {
    public void bt() { }
    public void a(double p0) { }
}
