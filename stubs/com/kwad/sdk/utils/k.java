// Stand-in for the Kuaishou ad SDK's k (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class k {
    public static void ap(java.lang.String p0, java.lang.String p1) { }
}
