// Stand-in for the Kuaishou ad SDK's PlayableStateListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.listener;

public class PlayableStateListener {
    public void onRequestShow() { }
    public void onRequestHide() { }
    public void onOpenPlayable(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableOpenInfo p1) { }
}
