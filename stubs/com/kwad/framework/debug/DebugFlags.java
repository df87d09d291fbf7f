// Stand-in for the Kuaishou ad SDK's DebugFlags (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.framework.debug;


public class DebugFlags {
    public static boolean isDebug;
}
