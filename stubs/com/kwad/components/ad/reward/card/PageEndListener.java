// Stand-in for the Kuaishou ad SDK's PageEndListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.card;

public interface PageEndListener {
    void onPageEnd();
}
