// Stand-in for the Kuaishou ad SDK's PageEventCallback (not served by any registry): a reward page part asked for its
// tips' height and told when the page pauses.
package com.kwad.components.ad.reward.listener;

public interface PageEventCallback {
    int getTipsHeight();
    void onPause();
}
