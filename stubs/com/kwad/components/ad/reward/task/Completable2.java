// Stand-in for the Kuaishou ad SDK's Completable2 (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.task;

public interface Completable2 {
    boolean isCompleted();
    String getTitle();
    String getSubtitle();
}
