// Stand-in for the Kuaishou ad SDK's UiThreadUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class UiThreadUtils {
    public static java.lang.Object runOnUiThread(java.lang.Object p0) { return null; }
    public static java.lang.Object runOnUiThreadDelay(java.lang.Object p0, long p1) { return null; }
}
