// Stand-in for the Kuaishou ad SDK's RewardTachikomaPageManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.dialog;

public class RewardTachikomaPageManager extends com.kwad.components.core.webview.tachikoma.TachikomaPageManager {
    public RewardTachikomaPageManager(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { }
}
