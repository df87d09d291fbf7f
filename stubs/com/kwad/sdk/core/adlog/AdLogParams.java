// Stand-in for the Kuaishou ad SDK's AdLogParams (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.adlog;

public class AdLogParams {
    public static class AdLogExtra {
        public int localShowType;
    }
}
