// Stand-in for the Kuaishou ad SDK's PlayableListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.listener;

public interface PlayableListener {
    void onPlayableVisibility(com.kwad.components.core.playable.PlayableSource type, PlayableConfig playableConfig);
}
