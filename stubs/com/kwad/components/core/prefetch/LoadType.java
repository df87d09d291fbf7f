// Stand-in for the Kuaishou ad SDK's LoadType (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.prefetch;

public class LoadType {
    public static int AGGREGATION;
    public static int SINGLE;
}
