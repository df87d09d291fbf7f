// Stand-in for the Kuaishou ad SDK's Logger (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.log;

public class Logger {
    public static void d(java.lang.String p0, java.lang.String p1) { }
}
