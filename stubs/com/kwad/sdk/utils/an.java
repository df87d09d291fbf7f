// Stand-in for the Kuaishou ad SDK's network state helper (obfuscated an) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class an {
    public static boolean isNetworkConnected(android.content.Context context) { return false; }
    public static boolean isWifiConnected(android.content.Context context) { return false; }
}
