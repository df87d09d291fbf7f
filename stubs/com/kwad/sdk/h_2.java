// Stand-in for the Kuaishou ad SDK's h_2 (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk;

public class h_2 {
    public static String Aa() { return null; }
    public static String Ab() { return null; }
}
