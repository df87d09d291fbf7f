// Stand-in for the Kuaishou ad SDK's w (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class w {
    public static boolean N(java.io.File p0) { return false; }
}
