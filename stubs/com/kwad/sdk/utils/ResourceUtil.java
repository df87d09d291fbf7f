// Stand-in for the Kuaishou ad SDK's ResourceUtil (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class ResourceUtil {
    public static java.lang.String getErrorMessage(android.content.Context p0) { return null; }
}
