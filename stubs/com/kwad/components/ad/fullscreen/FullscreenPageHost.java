// Stand-in for the Kuaishou ad SDK's full-screen video page host (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.fullscreen;

public class FullscreenPageHost {
    public boolean isPresenterDelayed;
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo() { return null; }
    public boolean isLandscape() { return false; }
}
