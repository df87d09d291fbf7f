// Stand-in for the Kuaishou ad SDK's ToastUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class ToastUtils {
    public static boolean show(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return false; }
}
