// Stand-in for the Kuaishou ad SDK's PlayableController (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.playable;

public class PlayableController {
    public void addListener(java.lang.Object p0) { }
    public void removeListener(java.lang.Object p0) { }
    public void registerJsPageListener(java.lang.Object p0) { }
    public void unregisterJsPageListener(java.lang.Object p0) { }
}
