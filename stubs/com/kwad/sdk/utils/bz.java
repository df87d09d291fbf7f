// Stand-in for the Kuaishou ad SDK's bz (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class bz {
    public static boolean o(android.view.View p0, int p1) { return false; }
}
