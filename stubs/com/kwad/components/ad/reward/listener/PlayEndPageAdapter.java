// Stand-in for the Kuaishou ad SDK's PlayEndPageAdapter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageAdapter implements PlayEndPageListener {
    @Override
    public int getPriority() { return 0; }
    public void onPlayEndPageShow() { }
    public android.content.Context getContext() { return null; }
}
