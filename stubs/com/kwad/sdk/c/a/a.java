// Stand-in for the Kuaishou ad SDK's a (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.c.a;

public interface a {
    static int aC(android.content.Context p0) { return 0; }
}
