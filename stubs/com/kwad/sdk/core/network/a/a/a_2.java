// Stand-in for the Kuaishou ad SDK's a_2 (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.network.a.a;

public class a_2 {
    public String msg;
}
