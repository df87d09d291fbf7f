// Stand-in for the Kuaishou ad SDK's RequestExecutor (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.request;

public class RequestExecutor {
    public static java.lang.Object submit(java.lang.Object p0) { return null; }
}
