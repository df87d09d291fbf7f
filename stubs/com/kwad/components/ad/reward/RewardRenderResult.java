// Stand-in for the Kuaishou ad SDK's RewardRenderResult (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public final class RewardRenderResult {
    public static final int DEFAULT = 0;
    public static final int FULLSCREEN_TK = 1;
    public static final int LIVE_TK = 2;
    public static final int TK_IMAGE = 3;
}
