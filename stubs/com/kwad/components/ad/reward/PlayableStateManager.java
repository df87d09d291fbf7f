// Stand-in for the Kuaishou ad SDK's PlayableStateManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class PlayableStateManager {
    public static com.kwad.components.ad.reward.PlayableStateManager getInstance() { return null; }
    public static void dismissPlayable() { }
}
