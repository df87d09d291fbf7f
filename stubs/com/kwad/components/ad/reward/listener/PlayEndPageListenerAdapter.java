// Stand-in for the Kuaishou ad SDK's PlayEndPageListenerAdapter (not served by any registry): a play-end page listener
// whose steps do nothing unless the subclass takes them.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    @Override
    public int getPriority() { return 0; }

    public void onPlayEndPage() { }
}
