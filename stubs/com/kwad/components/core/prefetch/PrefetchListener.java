// Stand-in for the Kuaishou ad SDK's PrefetchListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.prefetch;

public interface PrefetchListener {
    void onAdsLoaded(java.util.List<AdItem> adItems);
    void onRequestResult(int adNum);
    void onError(int code, String message);
}
