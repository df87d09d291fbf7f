// Stand-in for the Kuaishou ad SDK's SkipHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter;

public class SkipHelper {
    public static boolean shouldDelaySkip(com.kwad.components.ad.reward.PresenterContext p0) { return false; }
}
