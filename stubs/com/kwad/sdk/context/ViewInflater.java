// Stand-in for the Kuaishou ad SDK's ViewInflater (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.context;

public class ViewInflater {
    public static java.lang.Object inflate(android.content.Context p0, int p1, com.kwad.sdk.core.view.AdBaseFrameLayout p2, boolean p3) { return null; }
}
