// Stand-in for the Kuaishou ad SDK's AppMarketUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class AppMarketUtils {
    public static boolean openMarketUrl(android.content.Context p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) { return false; }
    public static boolean openDefaultMarket(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return false; }
}
