// Stand-in for the Kuaishou ad SDK's OverlayView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.overlay;

public class OverlayView extends android.view.View {
    public OverlayView(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1, java.lang.Object p2) { super(p0); }
}
