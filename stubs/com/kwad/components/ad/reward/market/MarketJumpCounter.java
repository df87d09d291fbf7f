// Stand-in for the Kuaishou ad SDK's MarketJumpCounter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.market;

public class MarketJumpCounter {
    public static void onMarketOpened(android.content.Context p0) { }
    public static int getJumpCount() { return 0; }
}
