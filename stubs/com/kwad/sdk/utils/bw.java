// Stand-in for the Kuaishou ad SDK's bw (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class bw {
    public static java.lang.Object runOnUiThread(java.lang.Object p0) { return null; }
    public static java.lang.Object a(java.lang.Object p0, java.lang.Object p1, long p2) { return null; }
}
