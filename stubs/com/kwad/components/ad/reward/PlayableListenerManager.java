// Stand-in for the Kuaishou ad SDK's PlayableListenerManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class PlayableListenerManager {
    public static com.kwad.components.ad.reward.PlayableListenerManager getInstance() { return null; }
    public static void addListener(com.kwad.components.ad.reward.listener.PlayableStateListener p0) { }
    public static void removeListener(com.kwad.components.ad.reward.listener.PlayableStateListener p0) { }
}
