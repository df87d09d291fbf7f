// Stand-in for the Kuaishou ad SDK's EndCardAction (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.endcard2;

public interface EndCardAction {
}
