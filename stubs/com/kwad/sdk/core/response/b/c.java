// Stand-in for the Kuaishou ad SDK's c (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.response.b;

public class c {
    public static boolean u(com.kwad.sdk.core.response.model.AdResultData p0) { return false; }
    public static com.kwad.sdk.core.response.model.AdResultData a(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return null; }
}
