// Stand-in for the Kuaishou ad SDK's f (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.service.a;

public class f {
    public static java.lang.Object getApiVersion() { return null; }
    public static java.lang.Object getApiVersionCode() { return null; }
}
