// Stand-in for the Kuaishou ad SDK's c (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.d;

public class c {
    public static void printStackTraceOnly(java.lang.Exception p0) { }
    public static java.lang.Object i(java.lang.String p0, java.lang.String p1) { return null; }
    public static void d(java.lang.String p0, java.lang.String p1) { }
}
